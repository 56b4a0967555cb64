/*
 * Builds the view for a comparison between two fractions, or between a fraction and a plain
 * number, with an operator symbol in the middle. render stores the model, the size and the pixel
 * text size in fields and loads the typeface, and only then calls the create methods, which all
 * read those fields. The operator view is added first and carries a fixed id, so the left and
 * right views can be placed beside it with LEFT_OF and RIGHT_OF rules while the operator stays
 * centred in the parent.
 */
package com.lorvilor.kom.render;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilor.kom.R;
import com.lorvilor.kom.answer.ExpressionAnswer;
import com.lorvilor.kom.expression.Fraction;
import com.lorvilor.kom.expression.Statement;
import com.lorvilor.kom.settings.ResultBundle;
import com.lorvilor.kom.theme.TypefaceLoader;

public class ComparisonRowBuilder implements ItemRenderer {
    protected Context context;
    protected Typeface typeface;
    protected float textSize;
    /**
     * Set by setModel at the start of each render and read by the create methods; it must be set
     * before any of them runs.
     */
    private ExpressionAnswer model;
    protected int width;
    protected int height;

    public ComparisonRowBuilder(Context context) {
        this.context = context;
    }

    private void initTypeface() {
        typeface = new TypefaceLoader().loadTypeface(context);
    }

    /**
     * Builds a fraction view from the fraction's numerator and denominator as decimal text, using
     * the current typeface and text size fields.
     */
    protected View createPairView(Fraction fraction) {
        String numerator = Long.toString(fraction.getNumerator());
        String denominator = Long.toString(fraction.getDenominator());

        FractionBuilder fb = new FractionBuilder(context);
        fb.setTypeface(typeface).setSize(textSize);
        fb.setNumerator(numerator).setDenominator(denominator);
        return fb.createView();
    }

    protected void setModel(Statement model) {
        this.model = (ExpressionAnswer) model;
    }

    protected TextView createBaseTextView() {
        TextView tv = new TextView(context);
        tv.setTypeface(typeface);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        return tv;
    }

    protected View createLeftView() {
        return createPairView(model.getLeft());
    }

    protected View createOperatorView() {
        final TextView operator = createBaseTextView();
        // The operator gets a fixed view id so that the left and right views can be positioned
        // relative to it.
        operator.setText(model.getOperator().getSymbolText(context));
        operator.setGravity(Gravity.CENTER_VERTICAL);
        operator.setId(R.id.operator_identifier);
        // Horizontal padding is 10% of the view width on each side and bottom padding 4% of the
        // height; for a 500 by 200 view that is 50 px on each side and 8 px below.
        operator.setPadding((int) (width * 0.10), 0, (int) (width * 0.10), (int) (height * 0.04));
        return operator;
    }

    protected View createRightView() {
        // A unary answer has a single value on the right, shown as plain text; otherwise the right
        // side is a second fraction.
        if (model.isUnary()) {
            TextView cell = createBaseTextView();
            cell.setText(Long.toString(model.getValue()));
            return cell;
        } else {
            return createPairView(model.getRight());
        }
    }

    @Override
    public View render(Statement model, ResultBundle resultBundle, int viewWidth, int viewHeight, float textSize) {
        setModel(model);
        width = viewWidth;
        height = viewHeight;
        initTypeface();

        // The text size is in pixels. It must be set before any create method runs.
        this.textSize = textSize;

        RelativeLayout detailsView = new RelativeLayout(context);

        RelativeLayout.LayoutParams operatorViewParam = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // The operator is centred in the parent, and the terms hang off it, so the row is centred
        // on the operator rather than on its total width.
        operatorViewParam.addRule(RelativeLayout.CENTER_IN_PARENT);

        detailsView.addView(createOperatorView(), operatorViewParam);

        RelativeLayout.LayoutParams leftViewParam = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        leftViewParam.addRule(RelativeLayout.LEFT_OF, R.id.operator_identifier);
        leftViewParam.addRule(RelativeLayout.CENTER_VERTICAL);
        detailsView.addView(createLeftView(), leftViewParam);

        RelativeLayout.LayoutParams rightViewParam = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        rightViewParam.addRule(RelativeLayout.RIGHT_OF, R.id.operator_identifier);
        rightViewParam.addRule(RelativeLayout.CENTER_VERTICAL);
        detailsView.addView(createRightView(), rightViewParam);
        return detailsView;
    }
}
