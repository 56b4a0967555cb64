/*
 * Assembles a square BookView whose side is size pixels by stacking a color layer, dust and frame
 * images and a cover layout inside one RelativeLayout. Every padding, height and text size is a
 * fraction of size, so the tile scales as a whole. It tags children with the ids BookView looks up
 * later: title text, color layer, new label, score layout, score text and stars text. The theme
 * only sets text shadows, and each build call makes a fresh set of views.
 */
package com.lorvilor.kom;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilor.kom.settings.ResultBundle;
import com.lorvilor.kom.theme.ThemeColors;
import com.lorvilor.kom.ui.BackgroundLoader;
import com.lorvilor.kom.util.TextShadows;

public class BookViewBuilder 
{
	private int size;
	private Context context;
	private ResultBundle theme;

	public BookViewBuilder(Context context, int size, ResultBundle theme)
	{
		this.context = context;
		this.size = size;
		this.theme = theme;
	}
	
	/**
	 * Each fraction is scaled by size and truncated to whole pixels; with size 500, a left
	 * fraction of 0.18f gives 90px.
	 */
	private RelativeLayout createPaddedLayout(float leftPercent, float topPercent, float rightPercent, float bottomPercent)
	{
		RelativeLayout layout = new RelativeLayout(context);
		layout.setPadding((int)(size*leftPercent), (int)(size*topPercent), (int)(size*rightPercent), (int)(size*bottomPercent));
		
		return layout;
	}
	
	private RelativeLayout createCoverLayout()
	{
		// The cover's padding keeps the title and info inside the drawn frame; with size 500 it is
		// 90, 115, 50 and 30 pixels.
		RelativeLayout coverLayout = createPaddedLayout(0.18f, 0.23f, 0.10f, 0.06f);
		
		RelativeLayout titleLayout = new RelativeLayout(context);
		titleLayout.setId(R.id.book_title_identifier);
		titleLayout.addView(createTitleView(), -1, -1);
		
		RelativeLayout infoLayout = new RelativeLayout(context);
		infoLayout.setId(R.id.book_info_identifier);
		
		// -1 is MATCH_PARENT, so the title band spans the padded width and is 20% of size tall,
		// pinned to the top; with size 500 that is 100px.
		RelativeLayout.LayoutParams titleLayoutParams = new RelativeLayout.LayoutParams(-1, (int)(size*0.20));
		titleLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		coverLayout.addView(titleLayout, titleLayoutParams);
		
		// The info band is pinned to the bottom at 46% of size, 230px for size 500, leaving the
		// space between the two bands empty.
		RelativeLayout.LayoutParams infoLayoutParams = new RelativeLayout.LayoutParams(-1, getInfoHeight());
		infoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		coverLayout.addView(infoLayout, infoLayoutParams);
		
		// Both the new label and the score layout fill the info band and overlap; BookView shows
		// one and hides the other.
		infoLayout.addView(createNewView(), -1, -1);	
		infoLayout.addView(createScoreLayout(), -1, -1);
		
		return coverLayout;
	}
	
	private int getInfoHeight()
	{
		// Shared by the cover and the score layout so the score rows are sized relative to the
		// same band.
		return (int)(size*0.46);
	}
	
	private RelativeLayout createColorLayout()
	{
		RelativeLayout colorLayout = createPaddedLayout(0.10f, 0.02f, 0.065f, 0.05f);
		
		RelativeLayout childLayout = new RelativeLayout(context);
		// BookView.setColor paints this inner layout, so the padding around it leaves the color
		// inset from the tile's edges.
		childLayout.setId(R.id.book_color_identifier);
		colorLayout.addView(childLayout, -1, -1);
		
		return colorLayout;
	}

	private ImageView createDustImage() {
		return BackgroundLoader.load(context, R.drawable.book_cover_dust_2x);
	}
	
	private ImageView createFrameImage() {
		return BackgroundLoader.load(context, R.drawable.book_cover_frame_2x);
	}

	private TextView createTitleView() 
	{
		TextView titleView = new TextView(context);
		// Starts at 8% of size, the same maximum BookView.setTitle fits against.
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size*0.08f);
		titleView.setTypeface(FontCache.getInstance().getBold(context));
		titleView.setGravity(Gravity.CENTER);
		titleView.setId(R.id.book_title_text_identifier);
		return titleView;
	}
	
	private TextView createNewView() {
		TextView newTextView = createBaseTextView();
		// Overrides the bold face from createBaseTextView so the new label is bold italic.
		newTextView.setTypeface(FontCache.getInstance().getBoldItalic(context));
		String newText = context.getResources().getString(R.string.Newe);
		newTextView.setText(newText);
		newTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size*0.08f);
		newTextView.setId(R.id.book_new_text_identifier);
		return newTextView;
	}
	
	private TextView createScoreView()
	{
		TextView scoreTextView = createBaseTextView();
		scoreTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size*0.07f);
		scoreTextView.setId(R.id.book_score_text_identifier);
		
		return scoreTextView;
	}
	
	private TextView createStarsView()
	{
		TextView starsTextView = createBaseTextView();
		starsTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size*0.07f);
		starsTextView.setId(R.id.book_stars_text_identifier);
		
		return starsTextView;
	}
	
	/**
	 * Common styling for the info texts: bold serif, themed small shadow, sand color and centered
	 * text.
	 */
	private TextView createBaseTextView()
	{
		TextView textView = new TextView(context);
		textView.setTypeface(FontCache.getInstance().getBold(context));
		TextShadows.setSmallShadow(textView, theme);
		textView.setTextColor(ThemeColors.sand());
		textView.setGravity(Gravity.CENTER);
		
		return textView;
	}
	
	private ImageView createStarImage() 
	{
		ImageView starView = new ImageView(context);
		starView.setImageResource(R.drawable.star_yellow_2x);
		starView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		starView.setAdjustViewBounds(true);
		
		return starView;
	}
	
	private RelativeLayout createScoreLayout()
	{
		RelativeLayout scoreLayout = new RelativeLayout(context);
		// Top and bottom padding of 5% of size keeps the score rows off the band's edges.
		scoreLayout.setPadding(0, (int)(size*0.05), 0, (int)(size*0.05));
		
		// Score text spans the width at the top at 45% of the info height; with size 500 that is
		// (int)(230*0.45) = 103px.
		RelativeLayout.LayoutParams scoreParams = new RelativeLayout.LayoutParams(-1, (int)(getInfoHeight()*0.45));
		scoreParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		// -2 is WRAP_CONTENT, so the star row is only as wide as the star and its text, which lets
		// CENTER_HORIZONTAL center them together at the bottom.
		RelativeLayout.LayoutParams starsParams = new RelativeLayout.LayoutParams(-2, (int)(getInfoHeight()*0.45));
		starsParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		starsParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		
		scoreLayout.addView(createScoreView(), scoreParams);
		scoreLayout.addView(createStarsLayout(), starsParams);
		scoreLayout.setId(R.id.score_layout_identifier);
		
		return scoreLayout;
	}
	
	private View createStarsLayout()
	{
		LinearLayout layout = new LinearLayout(context);
		layout.setGravity(Gravity.CENTER_VERTICAL);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		
		ImageView star = createStarImage();
		// The star is a square of 10% of size, 50px for size 500, and the stars text beside it
		// wraps its width and fills the row's height.
		int starSize = (int)(size*0.10);
		layout.addView(star, starSize, starSize);
		layout.addView(createStarsView(), -2, -1);
		
		return layout;
	}
	
	public BookView build()
	{
		BookView bookView = new BookView(context, size);
		
		RelativeLayout bookLayout = new RelativeLayout(context);
		RelativeLayout colorLayout = createColorLayout();
		RelativeLayout coverLayout = createCoverLayout();

		// Children draw in the order they are added, so the color is at the back, then dust, then
		// frame, with the cover's text on top.
		bookLayout.addView(colorLayout, -1, -1);
		bookLayout.addView(createDustImage(), -1, -1);
		bookLayout.addView(createFrameImage(), -1, -1);
		bookLayout.addView(coverLayout, -1, -1);
		
		// The stacked layout is fixed at size by size and centered, so a BookView laid out larger
		// than size keeps the tile square in its middle.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		bookView.addView(bookLayout, layoutParams);
		
		return bookView;
	}
	
}
