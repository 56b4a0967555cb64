/*
 * Shows a character picture with an optional checked or unchecked mark drawn over it. Three
 * full-size images are stacked in one layout, the picture first and the two marks after it. The
 * public methods switch which mark, if any, is visible, and a new toggle starts with neither.
 */
package com.lorvilor.kom.ui;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvilor.kom.R;

public class CharacterToggle extends RelativeLayout {

    private ImageView uncheckedImage;
    private ImageView checkedImage;

    public CharacterToggle(Context context, int characterImageResId) {
        super(context);
        // Order matters: later children draw on top, so the marks cover the picture, and the
        // checked mark sits above the unchecked one.
        addImage(context, characterImageResId);
        addUncheckedImage(context);
        addCheckedImage(context);
        hideMarks();
    }

    private void addCheckedImage(Context context) {

        checkedImage = new ImageView(context);
        checkedImage.setImageResource(R.drawable.checked_character_2x);
        // FIT_XY stretches the mark to the toggle's full size regardless of aspect, matching the
        // picture below it.
        checkedImage.setScaleType(ImageView.ScaleType.FIT_XY);
        checkedImage.setAdjustViewBounds(true);
        addView(checkedImage, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    private void addImage(Context context, int characterImageResId) {

        ImageView imageView = new ImageView(context);
        imageView.setImageResource(characterImageResId);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setAdjustViewBounds(true);
        addView(imageView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    private void addUncheckedImage(Context context) {

        uncheckedImage = new ImageView(context);
        uncheckedImage.setImageResource(R.drawable.unchecked_character_2x);
        uncheckedImage.setScaleType(ImageView.ScaleType.FIT_XY);
        uncheckedImage.setAdjustViewBounds(true);
        addView(uncheckedImage, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void hideMarks() {
        // INVISIBLE rather than GONE keeps the marks in the layout, so the toggle's size does not
        // change as marks switch.
        checkedImage.setVisibility(INVISIBLE);
        uncheckedImage.setVisibility(INVISIBLE);
    }

    public void showChecked() {

        checkedImage.setVisibility(VISIBLE);
        uncheckedImage.setVisibility(INVISIBLE);
    }

    public void showUnchecked() {

        uncheckedImage.setVisibility(VISIBLE);
        checkedImage.setVisibility(INVISIBLE);
    }
}
