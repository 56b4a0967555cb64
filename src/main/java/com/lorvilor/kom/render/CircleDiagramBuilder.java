/*
 * Builds the view for a circle question: a drawn circle with a radius line on top and a bold
 * caption below that gives one known quantity and asks for another. render reads which of
 * perimeter, area and radius the answer shows or hides to choose the radius label, the first
 * caption line and an optional second line, then stacks a CircleView over a TextView in a
 * RelativeLayout. The caption starts at a size derived from the height and is shrunk with
 * TextMeasurer until its lines fit the width.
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
import com.lorvilor.kom.answer.CircleAnswer;
import com.lorvilor.kom.expression.Statement;
import com.lorvilor.kom.settings.ResultBundle;
import com.lorvilor.kom.util.SuffixFormatter;

public class CircleDiagramBuilder implements ItemRenderer {
    private Context context;

    private RelativeLayout container;

    public CircleDiagramBuilder(Context context) {
        this.context = context;
    }

    /**
     * Returns a fixed 0.75 for any input, so the circle takes three quarters of the height and the
     * caption the rest.
     */
    private float measureRatio(String circleTitle, String additionalString) {
        return 0.75f;
    }

    @Override
    public View render(Statement model, ResultBundle resultBundle, int maxWidth, int maxHeight, float textSize) {

        CircleAnswer circleAnswer = (CircleAnswer) model;

        String radiusLabel = "";
        String additionalString = null;

        String circleTitle = null;

        // With the circumference shown, the second line asks for the area or the radius; only when
        // the radius is asked is it labelled "r" on the drawing.
        if (circleAnswer.isShowPerimeter()) {
            circleTitle = context.getResources().getString(R.string.Circumference)
                    + " = " + SuffixFormatter.withSuffix(circleAnswer.getPerimeter());
            if (circleAnswer.isAreaHidden()) {
                radiusLabel = "";
                additionalString = context.getResources().getString(R.string.Area) + " = ?";
            } else if (circleAnswer.isRadiusHidden()) {
                radiusLabel = "r";
                additionalString = "r = ?";
            }
        } else if (circleAnswer.isShowArea()) {
            circleTitle = context.getResources().getString(R.string.Area)
                    + " = " + SuffixFormatter.withSuffix(circleAnswer.getArea());

            if (circleAnswer.isPerimeterHidden()) {
                radiusLabel = "";
                additionalString = context.getResources().getString(R.string.Circumference) + " = ?";
            } else if (circleAnswer.isRadiusHidden()) {
                radiusLabel = "r";
                additionalString = "r = ?";
            }
        } else {
            if (circleAnswer.isPerimeterHidden()) {
                radiusLabel = Long.toString(circleAnswer.getRadius());
                circleTitle = context.getResources().getString(R.string.Circumference) + " = ?";
            } else if (circleAnswer.isAreaHidden()) {
                radiusLabel = Long.toString(circleAnswer.getRadius());
                circleTitle = context.getResources().getString(R.string.Area) + " = ?";
            }
        }

        CircleView circle = new CircleView(context, radiusLabel);

        container = new RelativeLayout(context);

        // With maxHeight 500 the circle gets 375 px and the caption 125 px.
        float ratio = measureRatio(circleTitle, additionalString);

        RelativeLayout.LayoutParams circleParameters = new RelativeLayout.LayoutParams(
                maxWidth,
                (int) (maxHeight * ratio)
        );
        circleParameters.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        container.addView(circle, circleParameters);

        TextView circleTitleTextView = new TextView(context);
        circleTitleTextView.setText(additionalString == null ? circleTitle : circleTitle + "\n" + additionalString);
        circleTitleTextView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        // The caption starts at 8% of the height, for example 40 px for a maxHeight of 500.
        circleTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 0.08f * maxHeight);
        circleTitleTextView.setTypeface(FontCache.getInstance().getBold(context));

        // The TextView holds both lines joined by a newline, so each line is measured on its own
        // against the full width.
        TextMeasurer textMeasurer = new TextMeasurer(context);

        float fitTextSize;
        // If the first line is too wide, the size is shrunk to fit it and the second line is not
        // checked; the second line is only measured, and possibly shrunk, when the first line
        // already fits at the starting size.
        if (!textMeasurer.fitsWidth(circleTitle, circleTitleTextView.getTypeface(),
                circleTitleTextView.getTextSize(), maxWidth)) {
            fitTextSize = textMeasurer.
                    shrinkToFit(circleTitle, circleTitleTextView.getTypeface(),
                            circleTitleTextView.getTextSize(), maxWidth);
            circleTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fitTextSize);
        } else if (additionalString != null) {
            if (!textMeasurer.fitsWidth(additionalString, circleTitleTextView.getTypeface(),
                    circleTitleTextView.getTextSize(), maxWidth)) {
                fitTextSize = textMeasurer.
                        shrinkToFit(additionalString, circleTitleTextView.getTypeface(),
                                circleTitleTextView.getTextSize(), maxWidth);
                circleTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fitTextSize);
            }
        }

        RelativeLayout.LayoutParams titleParameters = new RelativeLayout.LayoutParams(
                maxWidth,
                (int) (maxHeight * (1.0f - ratio))
        );
        titleParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        container.addView(circleTitleTextView, titleParameters);

        return container;
    }
}
