/*
 * Builds an achievement banner: a RelativeLayout with the banner background, a medal image on the
 * left chosen by unlock state, and a title-and-description column to its right. buildBanner first
 * stores the target width and height in fields. The row, image and text builders size everything
 * from those fields, so buildBanner must be the entry point. Text sizes step down once when the
 * description is too wide.
 */
package com.lorvilor.kom.activities;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilor.kom.FontCache;
import com.lorvilor.kom.R;
import com.lorvilor.kom.achievement.Achievement;
import com.lorvilor.kom.render.TextMeasurer;
import com.lorvilor.kom.theme.ThemeColors;

public class MedalBannerBuilder {

	private Context context;
	/**
	 * Banner width and height, overwritten by each buildBanner call and zero before the first one.
	 */
	private int screenWidth;
	private int screenHeight;
	
	public MedalBannerBuilder(Context parent) {
		this.context = parent;
	}
	
	private RelativeLayout buildMedalRow(Achievement achievement) {
		RelativeLayout medalLayout = new RelativeLayout(context);
		// Padding is a tenth of the height on every side, and the medal square is 80% of the
		// height. For example, a height of 100 gives padding 10 and an 80x80 medal.
		int padding = (int) (screenHeight / 10);
		medalLayout.setPadding(padding, padding, padding, padding);
		
		RelativeLayout.LayoutParams medalParams = new RelativeLayout.LayoutParams((int)(screenHeight * 0.8), (int)(screenHeight * 0.8));
		medalParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		
		ImageView medalImage = createMedalImage(achievement);

		medalLayout.addView(medalImage, medalParams);
		RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The text column is placed to the right of the medal by the id that createMedalImage
		// sets; the rule resolves because both views share this layout.
		textParams.addRule(RelativeLayout.RIGHT_OF, R.id.medal_identifier);
		textParams.addRule(RelativeLayout.CENTER_VERTICAL);

		LinearLayout textLayout = createTextColumn(achievement);
		// The left padding keeps the text column one padding unit clear of the medal.
		textLayout.setPadding(padding, 0, 0, 0);
		medalLayout.addView(textLayout, textParams);
		return medalLayout;
	}

	private ImageView createMedalImage(Achievement achievement) {
		ImageView medal = new ImageView(context);
		medal.setImageResource(achievement.isUnlocked() ? R.drawable.medal_taken : R.drawable.medal_not_taken);
		medal.setScaleType(ScaleType.CENTER_INSIDE);
		medal.setAdjustViewBounds(true);
		medal.setId(R.id.medal_identifier);
		return medal;
	}
	
	private LinearLayout createTextColumn(Achievement achievement) {
		TextMeasurer measurer = new TextMeasurer(context);
		Typeface typeface = FontCache.getInstance().getSans(context);

		int widthToFit = (int) (0.72 * screenWidth);
		String text = achievement.getDescription();
		float descriptionTextSize = 0.16f * screenHeight; 
		
		float achievementTextSize = 0.2f * screenHeight;
		
		// Only the description is measured, at 16% of the height against 72% of the width. If it
		// is too wide, the sizes drop from 20%/16% to 17%/14% for title/description. For example,
		// a height of 100 gives 20 and 16 px, or 17 and 14 px.
		if(!measurer.fitsWidth(text, typeface, descriptionTextSize, widthToFit)) {
			descriptionTextSize = 0.14f * screenHeight;
			achievementTextSize = 0.17f * screenHeight;
		}
		
		TextView achievementTitle = new TextView(context);
		achievementTitle.setText(achievement.getTitle());
		achievementTitle.setTypeface(FontCache.getInstance().getBold(context));
		achievementTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, achievementTextSize);
		achievementTitle.setTextColor(ThemeColors.sand());
		achievementTitle.setGravity(Gravity.BOTTOM);
		
		TextView achievementDescription = new TextView(context);
		achievementDescription.setText(achievement.getDescription());
		achievementDescription.setTypeface(FontCache.getInstance().getSans(context));
		achievementDescription.setTextSize(TypedValue.COMPLEX_UNIT_PX, descriptionTextSize);
		achievementDescription.setTextColor(ThemeColors.sand());
		
		LinearLayout textLayout = new LinearLayout(context);
		textLayout.setOrientation(LinearLayout.VERTICAL);
		
		LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		textLayout.addView(achievementTitle, textParams);
		textLayout.addView(achievementDescription, textParams);
		return textLayout;
	}

	
	public RelativeLayout buildBanner(Achievement achievement, int pWidth, int pHeight) {
		// These must be set before buildMedalRow, because every size in the banner is derived from
		// them.
		this.screenWidth = pWidth;
		this.screenHeight = pHeight;

		RelativeLayout medalLayout = buildMedalRow(achievement);
		medalLayout.setBackgroundResource(R.drawable.banner_background);
		return medalLayout;
	}
}
