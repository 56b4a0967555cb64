/*
 * Builds a centred two-line text view for a text answer: a first line taken from the answer's
 * values or text and a second line taken from a string resource or the answer's detail. render
 * stores the starting size, width and answer in fields, fitText shrinks the size so that each line
 * fits the width, and the view is then made with the fitted size. fitText and fitTextSize work
 * through the shared textSize and fittedSize fields rather than return values.
 */
package com.lorvilor.kom.render;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lorvilor.kom.FontCache;
import com.lorvilor.kom.answer.TextAnswer;
import com.lorvilor.kom.expression.Statement;
import com.lorvilor.kom.settings.ResultBundle;

public class TwoLineTextBuilder implements ItemRenderer {
    private static final String lineSeparator = System.getProperty("line.separator");
    private Context context;

    private TextView textView;
    private TextAnswer answer;
    private float textSize;
    private float fittedSize;
    private int maxWidth;

    public TwoLineTextBuilder(Context context) {
        this.context = context;
    }

    private String buildText(TextAnswer answer) {
        String firstLine = firstLine(answer);
        String secondLine = secondLine(answer);
        return firstLine + lineSeparator + secondLine;
    }

    /**
     * The first line is fitted from the starting size, and its result becomes the start for the
     * second line, so the final size fits both; for example a start of 60 might fit the first line
     * at 48 and the second at 40, giving 40.
     */
    private void fitText() {

        Typeface typeface = FontCache.getInstance().getBold(context);
        fitTextSize(firstLine(answer), typeface, maxWidth);

        textSize = fittedSize;
        fitTextSize(secondLine(answer), FontCache.getInstance().getBold(context), maxWidth);
    }

    /**
     * Writes its result to fittedSize: the current textSize when the text fits, otherwise the
     * smaller size TextMeasurer finds.
     */
    private void fitTextSize(String text, Typeface typeface, int maxWidth) {
        TextMeasurer measurer = new TextMeasurer(context);
        boolean fits = measurer.fitsWidth(text, typeface, textSize, maxWidth);

        if (fits) {
            fittedSize = textSize;
        } else {
            fittedSize = measurer.shrinkToFit(text, typeface, textSize, maxWidth);
        }
    }

    private String firstLine(TextAnswer answer) {
        // The first line is the answer's values joined for display when the answer uses values,
        // and its plain text otherwise.
        if (answer.isUsesValues()) {
            return answer.getValues().join(context);
        } else {
            return answer.getText();
        }
    }

    private String secondLine(TextAnswer answer) {
        // The second line comes from a string resource when the answer carries a resource id, and
        // from its detail string otherwise.
        if (answer.isUsesResourceId()) {
            return context.getResources().getString(answer.getResourceId());
        } else {
            return answer.getDetail();
        }
    }

    @Override
    public View render(Statement model, ResultBundle resultBundle, int viewWidth, int viewHeight, float textSize) {
        this.textSize = textSize;
        maxWidth = viewWidth;
        answer = (TextAnswer) model;
        // fitText reads textSize, maxWidth and answer, so these three must be assigned first.
        fitText();

        textView = new TextView(context);
        Typeface typeface = FontCache.getInstance().getBold(context);
        textView.setTypeface(typeface);
        textView.setText(buildText(answer));
        textView.setGravity(Gravity.CENTER);
        // The fitted size, not the starting size, is applied, so both lines fit the width.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fittedSize);

        return textView;
    }
}
