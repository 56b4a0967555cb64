/*
 * Builds the view for a formula: either one term centred on its own, or two terms with an operator
 * or equals sign between them in a horizontal row. render stores the formula, the size and the
 * pixel text size in fields and loads the typeface before any view is created; each term is then
 * turned into a view by its kind, number, text, fraction, square root or power. The textSize field
 * is shared by every create method and can be lowered while the row is being built, so the order
 * in which terms are created affects their sizes.
 */
package com.lorvilor.kom.render;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilor.kom.FontCache;
import com.lorvilor.kom.R;
import com.lorvilor.kom.expression.Formula;
import com.lorvilor.kom.expression.Fraction;
import com.lorvilor.kom.expression.Operand;
import com.lorvilor.kom.expression.Power;
import com.lorvilor.kom.expression.SquareRoot;
import com.lorvilor.kom.expression.Statement;
import com.lorvilor.kom.settings.ResultBundle;
import com.lorvilor.kom.theme.TypefaceLoader;
import com.lorvilor.kom.util.NumberFormatter;

public class ExpressionViewBuilder implements ItemRenderer {
    /**
     * Set by setExpression at the start of render and read by the term, operator and layout steps.
     */
    private Formula expression;
    private Context context;
    protected Typeface typeface;
    protected float textSize;
    protected int width;
    protected int height;

    public ExpressionViewBuilder(Context context) {
        this.context = context;
    }

    private View createNumberView(long numberValue) {
        TextView text = createBaseTextView();
        text.setText(Long.toString(numberValue));
        return text;
    }

    /**
     * When the text is wider than the full view width, the shared textSize field is lowered to fit
     * it; views created after this one, such as the operator and the right term, also use the
     * smaller size, while a left term created earlier keeps the larger one.
     */
    private View createTextView(String value) {
        TextMeasurer m = new TextMeasurer(context);
        if (!m.fitsWidth(value, typeface, textSize, width)) {
            textSize = m.shrinkToFit(value, typeface, textSize, width);
        }
        TextView text = createBaseTextView();
        text.setText(value);
        return text;
    }

    protected View createOperatorView() {
        final TextView operator = createBaseTextView();
        // An equation always shows "=" here, whatever operator the formula holds.
        String operatorSymbol = expression.isEquation()
                ? "=" : expression.getOperator().getSymbolText(context);
        operator.setText(operatorSymbol);
        operator.setGravity(Gravity.CENTER_VERTICAL);
        operator.setId(R.id.operator_identifier);
        // Padding of 6% of the width on each side keeps the operator apart from its terms, for
        // example 30 px for a 500 px wide view.
        operator.setPadding((int) (width * 0.06), 0, (int) (width * 0.06), 0);
        return operator;
    }

    protected View createFractionView(Fraction fraction, boolean blankNumerator, boolean blankDenominator) {
        // A blank part is shown as "?" in place of its value.
        String numerator = blankNumerator ? "?" : Long.toString(fraction.getNumerator());
        String denominator = blankDenominator ? "?" : Long.toString(fraction.getDenominator());

        FractionBuilder fb = new FractionBuilder(context);
        fb.setTypeface(typeface).setSize(textSize);
        fb.setNumerator(numerator).setDenominator(denominator);
        return fb.createView();
    }

    private View createSqrtView(SquareRoot sqrt) {
        SqrtSymbolView symbol = new SqrtSymbolView(context);
        symbol.setTypeface(FontCache.getInstance().getBold(context));
        symbol.setBase(sqrt.getLabel());
        symbol.setTextSize(textSize);
        Rect bounds = new TextMeasurer(context).measureBounds(sqrt.getLabel(), typeface, textSize);

        RelativeLayout rl = new RelativeLayout(context);

        // The symbol's height equals the text size in pixels, and its width adds 60% of that
        // height to the measured label width; with a 50 px text size and a 30 px wide label the
        // symbol is 60 by 50 px.
        int totalHeight = (int) textSize;
        int symbolWidth = (int) (bounds.width() + totalHeight * 0.6);
        RelativeLayout.LayoutParams symbolParams = new RelativeLayout.LayoutParams(symbolWidth, totalHeight);
        symbolParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        rl.addView(symbol, symbolParams);

        return rl;
    }

    protected View createPowerView(Power power) {

        String base = power.getLabel();

        PowerBuilder pb = new PowerBuilder(context);
        pb.setTypeface(typeface).setSize(textSize);
        pb.setBase(base);
        // The exponent is only set when the power says it is visible, so a power with a hidden
        // exponent shows only its base.
        if (power.isExponentVisible())
            pb.setExponent(NumberFormatter.formatNumber(power.getExponent()));

        return pb.createView();
    }

    protected void setExpression(Statement model) {
        expression = (Formula) model;
    }

    protected TextView createBaseTextView() {
        TextView tv = new TextView(context);
        tv.setTypeface(typeface);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        return tv;
    }

    private void initTypeface() {
        typeface = new TypefaceLoader().loadTypeface(context);
    }

    private View createLeftView() {
        return createTermView(expression.getFirst());
    }

    private View createRightView() {
        return createTermView(expression.getSecond());
    }

    /**
     * The kinds are tested in the order number, text, fraction, variable; a variable that is a
     * SquareRoot is drawn with a root sign and any other variable as a power.
     */
    private View createTermView(Operand o) {
        if (o.isNumber()) {
            return createNumberView(o.getNumber());
        } else if (o.isText()) {
            return createTextView(o.getText());
        } else if (o.isFraction()) {
            Fraction fraction = o.getFraction();
            // The operand's isNegated flag blanks the numerator and its isInverted flag blanks the
            // denominator.
            return createFractionView(fraction, o.isNegated(), o.isInverted());
        } else if (o.isVariable()) {
            if (o.getVariable() instanceof SquareRoot)
                return createSqrtView((SquareRoot) o.getVariable());
            else
                return createPowerView(o.getVariable());
        }
        // Returns null when the operand is none of the four kinds.
        return null;
    }

    @Override
    public View render(Statement expression, ResultBundle resultBundle, int viewWidth, int viewHeight, float textSize) {
        setExpression(expression);
        width = viewWidth;
        height = viewHeight;
        this.textSize = textSize;
        initTypeface();

        RelativeLayout detailsView = new RelativeLayout(context);

        // A single formula has only a first term, so no operator or right term is created.
        if (this.expression.isSingle()) {
            RelativeLayout.LayoutParams leftViewParam = new RelativeLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            leftViewParam.addRule(RelativeLayout.CENTER_IN_PARENT);
            detailsView.addView(createLeftView(), leftViewParam);
        } else {
            LinearLayout formulaView = new LinearLayout(context);
            formulaView.setOrientation(LinearLayout.HORIZONTAL);
            formulaView.setGravity(Gravity.CENTER_VERTICAL);
            LinearLayout.LayoutParams leftViewParam = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);

            // The left term is created before the operator and the right term, so any shrink made
            // by a text term on the left carries on to the rest of the row.
            formulaView.addView(createLeftView(), leftViewParam);

            View operatorView = createOperatorView();

            // The same wrap-content layout params object is reused for all three children of the
            // row.
            formulaView.addView(operatorView, leftViewParam);
            formulaView.addView(createRightView(), leftViewParam);

            RelativeLayout.LayoutParams overlayParam = new RelativeLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            // The whole row is centred in the parent as one unit.
            overlayParam.addRule(RelativeLayout.CENTER_IN_PARENT);

            detailsView.addView(formulaView, overlayParam);
        }
        return detailsView;
    }
}
