/*
 * Builds a three-star rating view: createRatingBar places three square ImageViews at the left,
 * centre and right of a RelativeLayout, choosing a filled or blank star for each. It then wraps
 * that bar in a right-aligned, padded frame. Stars fill from the right, so a rating of 1 fills
 * only the rightmost star.
 */
package com.lorvilor.kom.util;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvilor.kom.R;

public class StarRatingBuilder {
	
	private static ImageView filledStar(Context context) {
		ImageView star = createStarView(context);
		
		star.setImageResource(R.drawable.star_yellow_2x);
		
		return star;
	}

	private static ImageView emptyStar(Context context) {
		ImageView star = createStarView(context);
		
		star.setImageResource(R.drawable.star_blank_2x);
		
		return star;
	}

	/**
	 * Positions below 3 minus rating are blank: rating 2 leaves position 0 blank and fills 1 and
	 * 2. Rating 0 or less leaves all three blank, and 3 or more fills all three.
	 */
	private static ImageView starFor(Context context, int position, int rating) {
		if (position < 3 - rating) {
			return emptyStar(context);
		} else {
			return filledStar(context);
		}		
	}

	private static ImageView createStarView(Context context) {
		ImageView star = new ImageView(context);
		
		// Lets the view bounds follow the image's aspect ratio, while FIT_XY stretches the image
		// to fill the square size from the layout params.
		star.setAdjustViewBounds(true);
		star.setScaleType(ImageView.ScaleType.FIT_XY);

		return star;
	}

	
	public static RelativeLayout createRatingBar(Context context, int starSize, int rating) {
		RelativeLayout starRatingBar = new RelativeLayout(context);

		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(starSize, starSize);
		lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
		starRatingBar.addView(starFor(context, 0, rating), lp);

		lp = new RelativeLayout.LayoutParams(starSize, starSize);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		starRatingBar.addView(starFor(context, 1, rating), lp);

		lp = new RelativeLayout.LayoutParams(starSize, starSize);
		lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
		starRatingBar.addView(starFor(context, 2, rating), lp);
		
		RelativeLayout frame = new RelativeLayout(context);
		// The bar is 95 percent of three star widths, e.g. starSize 100 gives 285, so the outer
		// stars slightly overlap the middle one. MATCH_PARENT height gives CENTER_VERTICAL the
		// full frame height to centre in.
		lp = new RelativeLayout.LayoutParams((int)(starSize * 3d * 0.95d), RelativeLayout.LayoutParams.MATCH_PARENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		frame.addView(starRatingBar, lp);
		// Right padding of a fifth of a star, e.g. 20 for starSize 100, holds the right-aligned
		// bar off the frame's edge.
		frame.setPadding(0, 0, (int) (starSize * 0.2d), 0);
		
		return frame;
	}
}
