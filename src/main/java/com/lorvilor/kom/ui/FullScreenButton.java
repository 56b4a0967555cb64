package com.lorvilor.kom.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;

import com.lorvilor.kom.FontCache;
import com.lorvilor.kom.R;
import com.lorvilor.kom.render.TextMeasurer;
import com.lorvilor.kom.settings.ResultBundle;

public class FullScreenButton extends Button {

    private ResultBundle session;

    /**
     * Creates a styled button. The button shrinks the size of its text when the text
     * does not fit the measured width.
     *
     * @param session ResultBundle instance.
     * @param context will be used to create button view.
     */
    public FullScreenButton(Context context, ResultBundle session) {
        super(context);
        this.session = session;

        // Text starts at 6% of the session width, so a width of 1080 gives 64.8 px.
        float textSize = session.getWidth() * 0.06F;
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        setTypeface(FontCache.getInstance().getBold(getContext()));
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.drawable.kom_fs_button);
        setTextColor(Color.WHITE);
        setOnTouchListener(new FullScreenTouchListener(this));
    }

    private float fitTextSize(String string) {

        TextMeasurer measurer = new TextMeasurer(getContext());
        float textSize = getTextSize();
        // The allowed text width is 55% of the session width, so 1080 gives 594 px.
        int width = (int)(session.getWidth() * 0.55);
        if (!measurer.fitsWidth(string, FontCache.getInstance().getBold(getContext()), textSize, width)) {//does not fit, shrink the size
            return measurer.shrinkToFit(string, FontCache.getInstance().getBold(getContext()), textSize, width);
        }
        return textSize;
    }

    /**
     * Measuring starts from the current text size, so a size shrunk by an earlier call is the
     * starting point for the next call.
     */
    public void setTextAndAdjustSize(int stringResId) {

        String string = getContext().getResources().getString(stringResId);
        float newTextSize = fitTextSize(string);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize);
        setText(stringResId);
    }
}
