/*
 * Builds the view for a triangle-area question: a drawn right triangle on top and a bold caption
 * below that states the known area, or asks for it, and asks for the missing side. render first
 * picks the caption strings and the side labels from which of area, width or height the answer
 * hides, then builds the RightTriangleView with those labels and stacks it over a TextView in a
 * RelativeLayout. The two children share the preferred height by a fixed split, and the triangle's
 * labels and the caption use the same text size, taken from the preferred height.
 */
package com.lorvilor.kom.render;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilor.kom.FontCache;
import com.lorvilor.kom.R;
import com.lorvilor.kom.answer.TriangleAnswer;
import com.lorvilor.kom.expression.Statement;
import com.lorvilor.kom.settings.ResultBundle;

public class AreaDiagramBuilder implements ItemRenderer {
    private Context context;

    private RelativeLayout container;

    public AreaDiagramBuilder(Context context) {
        this.context = context;
    }

    /**
     * Returns a fixed 0.75 for any input, so the triangle gets the top three quarters of the
     * preferred height and the caption the bottom quarter.
     */
    private float measureRatio(String string1, String string2) {
        return 0.75f;
    }

    @Override
    public View render(Statement model, ResultBundle resultBundle, int viewWidth, int preferredHeight, float textSize) {

        TriangleAnswer ta = (TriangleAnswer) model;
        long width = ta.getWidth();
        long height = ta.getHeight();

        String widthText = Long.toString(width);
        String heightText = Long.toString(height);
        String areaText;
        String additionalString;

        // The hidden checks run in order, so a hidden area wins over hidden sides; only then is
        // the known area shown and a single side asked for.
        if (ta.isAreaHidden()) {
            areaText = context.getResources().getString(R.string.Area) + " = ?";
            additionalString = null;
        } else if (ta.isWidthHidden()) {
            // Asking for a side is only supported when the area is shown, since the side has to
            // come from it; otherwise this throws.
            if (ta.isShowArea()) {
                areaText = context.getResources().getString(R.string.Area)
                        + " = " + ta.getArea();
                // The numeric width label is replaced by a letter before the triangle is built, so
                // the drawing shows the unknown side by name rather than by its value.
                widthText = context.getResources().getString(R.string.b);
                additionalString = widthText + " = ?";
            } else {
                throw new RuntimeException("Internal error");
            }
        } else if (ta.isHeightHidden()) {

            if (ta.isShowArea()) {
                areaText = context.getResources().getString(R.string.Area)
                        + " = " + ta.getArea();
                heightText = context.getResources().getString(R.string.h);
                additionalString = heightText + " = ?";
            } else {
                throw new RuntimeException("Internal error");
            }
        } else {
            // Reached when none of area, width or height is hidden; no layout exists for that
            // case.
            throw new RuntimeException("Not implemented yet");
        }

        container = new RelativeLayout(context);

        // The text size is taken from the preferred height and not from the textSize argument; for
        // example a preferred height of 400 px gives 32 px.
        float titleTextSize = preferredHeight * 0.08f;
        RightTriangleView triangle = new RightTriangleView(context, width, height, widthText, heightText, titleTextSize);

        float ratio = measureRatio(areaText, additionalString);

        // With preferredHeight 400 and a ratio of 0.75 the triangle is 300 px tall and the caption
        // below it gets the remaining 100 px.
        RelativeLayout.LayoutParams parameters = new RelativeLayout.LayoutParams(
                viewWidth,
                (int) (preferredHeight * ratio)
        );
        parameters.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        container.addView(triangle, parameters);

        // Only the hidden-side cases set a second line; for a hidden area the caption is the
        // single line "Area = ?".
        String titleText = additionalString == null ? areaText : areaText + "\n" + additionalString;

        TextView title = new TextView(context);
        title.setText(titleText);
        title.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        title.setTypeface(FontCache.getInstance().getBold(context));

        RelativeLayout.LayoutParams subTitleParams = new RelativeLayout.LayoutParams(
                viewWidth,
                (int) (preferredHeight * (1.0f - ratio))
        );
        subTitleParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        container.addView(title, subTitleParams);

        return container;
    }
}
