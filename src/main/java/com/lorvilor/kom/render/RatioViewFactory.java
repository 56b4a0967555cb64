/*
 * Renders a fraction option as a stacked numerator and denominator built by FractionBuilder with
 * the loaded typeface.
 */
package com.lorvilor.kom.render;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import com.lorvilor.kom.expression.Displayable;
import com.lorvilor.kom.expression.Fraction;
import com.lorvilor.kom.theme.TypefaceLoader;

public class RatioViewFactory implements OptionRenderer {
    private Context context;
    private float textSize;

    public RatioViewFactory(Context context) {
        this.context = context;
    }

    @Override
    public float getMeasuredSize() {
        return textSize;
    }

    @Override
    public View renderOption(Displayable displayable, int maxWidth, int maxHeight, float defaultTextSize) {
        // The reported size is 80% of the default, for example 32 for a default of 40, while the
        // fraction view itself is built with the full default size.
        textSize = defaultTextSize * 0.8f;

        Fraction fraction = (Fraction) displayable;
        // A new typeface is loaded on each call.
        Typeface typeface = new TypefaceLoader().loadTypeface(context);
        String numerator = Long.toString(fraction.getNumerator());
        String denominator = Long.toString(fraction.getDenominator());

        FractionBuilder fb = new FractionBuilder(context);
        fb.setTypeface(typeface).setSize(defaultTextSize);
        fb.setNumerator(numerator).setDenominator(denominator);
        return fb.createView();
    }
}
