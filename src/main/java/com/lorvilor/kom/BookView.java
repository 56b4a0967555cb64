/*
 * Updates the parts of a book tile built by BookViewBuilder, finding each child by the id the
 * builder gave it, so these methods only work on a view that came from BookViewBuilder.build(). It
 * fits the title to the tile's width and switches the info area between a new label and a score
 * with a star count. The size field is the tile's side in pixels, and every fitted text limit is a
 * fraction of it.
 */
package com.lorvilor.kom;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilor.kom.locale.NumberFormats;
import com.lorvilor.kom.locale.StringFormats;
import com.lorvilor.kom.render.TextMeasurer;

public class BookView extends RelativeLayout {
	private int size;

	public BookView(Context context, int size) {
		super(context);
		this.size = size;
	}
	
	public void setTitle(String title) { 
		TextView view = (TextView) findViewById(R.id.book_title_text_identifier);
		view.setText(title);
		
		// If the text overflows the space available, we make it smaller
		TextMeasurer textSizer = new TextMeasurer(getContext());
		// With size 500 the title may be at most 40px tall, matching the size the builder starts
		// it at, and at most 350px wide (the cast truncates).
		float maxTextSize = size * 0.08f;
		int maxTextWidth = (int)(size * 0.7);
		
		boolean textFits = textSizer.fitsWidth(view.getText().toString(), 
											  view.getTypeface(),
											  maxTextSize, maxTextWidth);
		
		
		// Text that already fits keeps the maximum size; otherwise the size comes from shrinkToFit
		// under the same font and limits.
		float preferredTextSize = textFits ? maxTextSize : textSizer.shrinkToFit(view.getText().toString(), 
												                                    view.getTypeface(),
												                                    maxTextSize, 
												                                    maxTextWidth);
		
		// Pixel units are needed because both limits are computed in pixels from size, not in
		// scaled points.
		view.setTextSize(TypedValue.COMPLEX_UNIT_PX, preferredTextSize);
	}

	public void setColor(int color)
	{
		View colorView = findViewById(R.id.book_color_identifier);
		colorView.setBackgroundColor(color);
	}

	public void showNewLabel() 
	{
		View newView = findViewById(R.id.book_new_text_identifier);
		newView.setVisibility(View.VISIBLE);
		
		View scoreView = findViewById(R.id.score_layout_identifier);
		// The new label and the score layout fill the same info area, so exactly one is made
		// visible; INVISIBLE keeps the hidden one's space so nothing shifts.
		scoreView.setVisibility(View.INVISIBLE);
	}

	public void showScore(int number, int maxNumber)
	{
		View newView = findViewById(R.id.book_new_text_identifier);
		newView.setVisibility(View.INVISIBLE);
		
		View scoreView = findViewById(R.id.score_layout_identifier);
		scoreView.setVisibility(View.VISIBLE);
		
		TextView scoreText = (TextView) findViewById(R.id.book_score_text_identifier);
		String scoreNumberText = NumberFormats.format(number);
		String scoreLabelText = getContext().getResources().getString(R.string.Score_colon_number);
		// The formatted number is inserted into the Score_colon_number string resource, so the
		// label's wording and order come from the locale's resources.
		String formattedScoreText = StringFormats.formatString(scoreLabelText, scoreNumberText);

		scoreText.setText(formattedScoreText);
		setScoreTextSize(scoreText);
		
		
		TextView starsText = (TextView) findViewById(R.id.book_stars_text_identifier);
		// With maxNumber 12 the text beside the star reads ": 12/27".
		String textExtension = ": " + Integer.toString(maxNumber) + "/" + Integer.toString(27);
		starsText.setText(textExtension);
	}

	private void setScoreTextSize(TextView scoreText) 
	{
		TextMeasurer textSizer = new TextMeasurer(getContext());
		// The score text is held to the same 70% width limit as the title.
		textSizer.fitTextView(scoreText, (int)(size * 0.7));
	}
}
