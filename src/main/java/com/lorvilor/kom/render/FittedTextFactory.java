/*
 * Renders an option as a bold TextView with a pixel text size. The size is the requested one, or,
 * when the text is too wide for 90% of the width, it is shrunk in 10% steps until it fits.
 */
package com.lorvilor.kom.render;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.lorvilor.kom.FontCache;
import com.lorvilor.kom.expression.Displayable;

public class FittedTextFactory implements OptionRenderer {

    private Context context;
    private TextView textView;
    private float maxSize; //Cannot grow larger than this
    /**
     * Set by renderOption; getMeasuredSize returns the value from the last call, or 0 before any
     * call.
     */
    private float fittedSize;

    public FittedTextFactory(Context context) {
        this.context = context;
    }

    private void fitText(String text, Typeface typeface, int width) {
        TextMeasurer measurer = new TextMeasurer(context);
        // fitsWidth is strict, so text exactly as wide as the space is shrunk.
        if (measurer.fitsWidth(text, typeface, maxSize, width)) {
            fittedSize = maxSize;
        } else {
            fittedSize = measurer.shrinkToFit(text, typeface, maxSize, width);
        }
    }

    @Override
    public float getMeasuredSize() {
        return fittedSize;
    }

    @Override
    public View renderOption(Displayable option, int width, int height, float textSize) {
        maxSize = textSize;
        String text = option.toText(context);
        Typeface bold = FontCache.getInstance().getBold(context);
        // Keeps 10% of the width as margin: 300 px gives 270.
        fitText(text, bold, (int)(0.9*width));
        // Each call builds a new TextView and replaces the stored one.
        textView = new TextView(context);
        textView.setTypeface(bold);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fittedSize);
        return textView;
    }

}
