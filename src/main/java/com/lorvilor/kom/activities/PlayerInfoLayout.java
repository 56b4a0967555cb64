/*
 * Builds four equal player slots stacked vertically with gaps, laid over the bounds of the view
 * with the player-info bottom identifier inside the given RelativeLayout. buildSlots must run
 * before the slot getters, which return null until then. The target layout must contain that
 * anchor view for the alignment rules to resolve. Padding scales with the stored width, while
 * slots and gaps scale with the stored height.
 */
package com.lorvilor.kom.activities;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;

import com.lorvilor.kom.R;

public class PlayerInfoLayout {

	private LinearLayout slotList;
	private RelativeLayout slotOne;
	private RelativeLayout slotTwo;
	private RelativeLayout slotThree;
	private RelativeLayout slotFour;

	private Context context;
	/**
	 * Size used for all padding and slot measurements; padding follows the width, and slot and gap
	 * heights follow the height.
	 */
	private int width;
	private int height;

	public PlayerInfoLayout(Context context, int width, int height) {
		this.context = context;
		this.width = width;
		this.height = height;
	}

	public RelativeLayout getSlotOne() {
		return slotOne;
	}

	public void buildSlots(RelativeLayout contentLayout) {
		slotList = new LinearLayout(context);
		slotList.setOrientation(LinearLayout.VERTICAL);
		// The zero width and height are not used, because the four align rules fix all edges to
		// the anchor's bounds.
		RelativeLayout.LayoutParams topSuggestionLayoutParams = new RelativeLayout.LayoutParams(0, 0);
		topSuggestionLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.player_info_bottom_identifer);
		topSuggestionLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.player_info_bottom_identifer);
		topSuggestionLayoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.player_info_bottom_identifer);
		topSuggestionLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.player_info_bottom_identifer);
		contentLayout.addView(slotList, topSuggestionLayoutParams);
		
		int padding = (int) (0.042 * width);
		int topPadding = 0;
		int bottomPadding = (int) (0.029 * width);
		// Right padding of half the width confines the slots to the left part. With a width of
		// 1000, the slots start 42 px in and stop 500 px before the right edge.
		int paddingRight = (int) (0.5 * width);
		slotList.setPadding(padding, topPadding, paddingRight, bottomPadding);
		
		int slotHeight = (int) (0.21 * height);
		// Each of the five gaps gets a fifth of the height left after four slots and the bottom
		// padding. Example with width 1000 and height 500: slots are 105, bottom padding is 29,
		// and each gap is (500-420-29)*0.2 = 10.
		int gapSize = (int) ((height - 4 * slotHeight - bottomPadding) * 0.2);
		
		LayoutParams topSuggestionParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, slotHeight);
		LayoutParams suggestionGap = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, gapSize);
		
		slotOne = new RelativeLayout(context);
		slotTwo = new RelativeLayout(context);
		slotThree = new RelativeLayout(context);
		slotFour = new RelativeLayout(context);
		
		// Blank views act as the gaps: one above the first slot, one between each pair of slots,
		// and one below the last.
		slotList.addView(new View(context), suggestionGap);
		slotList.addView(slotOne, topSuggestionParams);
		slotList.addView(new View(context), suggestionGap);
		slotList.addView(slotTwo, topSuggestionParams);
		slotList.addView(new View(context), suggestionGap);
		slotList.addView(slotThree, topSuggestionParams);
		slotList.addView(new View(context), suggestionGap);
		slotList.addView(slotFour, topSuggestionParams);
		slotList.addView(new View(context), suggestionGap);
	}

	public RelativeLayout getSlotTwo() {
		return slotTwo;
	}

	public RelativeLayout getSlotThree() {
		return slotThree;
	}

	public RelativeLayout getSlotFour() {
		return slotFour;
	}
}
