/*
 * Renders a problem statement as a bold, centred TextView. A ResourceOrText gives either a string
 * resource or its plain text, and any other statement gives its toText. The size is the given one
 * unless the text is wider than the full width, in which case it is cut in 10% steps.
 */
package com.lorvilor.kom.render;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lorvilor.kom.FontCache;
import com.lorvilor.kom.expression.ResourceOrText;
import com.lorvilor.kom.expression.Statement;
import com.lorvilor.kom.settings.ResultBundle;

public class TextCellFactory implements ItemRenderer {

    private Context context;
    private TextView textView;

    public TextCellFactory(Context context) {
        this.context = context;
    }

    private String resolveText(ResourceOrText text) {
        if (text.isFromResource()) {
            return context.getResources().getString(text.getResourceId());
        }
        return text.getText();
    }

    @Override
    public View render(Statement problemStatement, ResultBundle settings, int width, int height, float textSize) {
        textView= new TextView(context);
        Typeface bold = FontCache.getInstance().getBold(context);
        textView.setTypeface(bold);
        String text;
        if (problemStatement instanceof ResourceOrText) {
            text = resolveText((ResourceOrText) problemStatement);
        } else {
            text = problemStatement.toText(context);
        }

        textView.setText(text);
        textView.setGravity(Gravity.CENTER);

        Typeface typeface = FontCache.getInstance().getBold(context);

        TextMeasurer measurer = new TextMeasurer(context);
        // Unlike FittedTextFactory there is no 90% margin: with size 40 failing at 40 and 36 but
        // fitting at 32.4, 32.4 px is set.
        if (!measurer.fitsWidth(text, typeface, textSize, width)) {
            textSize = measurer.shrinkToFit(text, typeface, textSize, width);
        }
        // The size is in pixels, matching the value the measurer worked with.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        return textView;
    }

}
