/*
 * Builds a centred, multi-line text view for an equation chain: the equation itself, the next step
 * when the chain has one, and a final line asking for x. The text size is shrunk, when needed, so
 * that the equation line fits the view width.
 */
package com.lorvilor.kom.render;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lorvilor.kom.FontCache;
import com.lorvilor.kom.expression.EquationChain;
import com.lorvilor.kom.expression.Statement;
import com.lorvilor.kom.settings.ResultBundle;

public class EquationTextBuilder implements ItemRenderer {

    private Context context;

    private TextView textView;
    /**
     * The platform line separator joins the lines, so each break in the shown text comes from this
     * value.
     */
    private static String lineSeparator = System.getProperty("line.separator");

    public EquationTextBuilder(Context context) {
        this.context = context;
    }

    /**
     * Returns the given size when the text already fits maxWidth, and otherwise the smaller size
     * TextMeasurer finds for it.
     */
    private float fitTextSize(String text, Typeface typeface, float textSize, int maxWidth) {
        TextMeasurer measurer = new TextMeasurer(context);
        boolean fits = measurer.fitsWidth(text, typeface, textSize, maxWidth);

        if (fits) {
            return textSize;
        } else {
            return measurer.shrinkToFit(text, typeface, textSize, maxWidth);
        }
    }

    private void appendLine(StringBuilder sb, String line) {
        // The separator goes before each added line, so the text never ends with a trailing line
        // break.
        sb.append(lineSeparator).append(line);
    }

    @Override
    public View render(Statement model, ResultBundle resultBundle, int viewWidth, int viewHeight, float textSize) {
        final EquationChain chain = (EquationChain) model;

        Typeface typeface = FontCache.getInstance().getBold(context);
        textView = new TextView(context);
        textView.setTypeface(typeface);

        StringBuilder sb = new StringBuilder();
        sb.append(chain.equationText());

        // The size is fitted to the equation line only
        textSize = fitTextSize(sb.toString(), typeface, textSize, viewWidth);

        // The following lines are added after fitting, so they are not measured and may be wider
        // than the view at the chosen size.
        if (chain.hasNext()) {
            appendLine(sb, chain.getNextText());
        }

        appendLine(sb, "x = ?");

        textView.setText(sb.toString());
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        return textView;
    }
}
