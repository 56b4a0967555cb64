/*
 * Renders a Power option through PowerBuilder. The drawn size comes from the option height rather
 * than from maxSize, while getMeasuredSize still reports maxSize, so QuestionBuilder never sees a
 * reduced size from here.
 */
package com.lorvilor.kom.render;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import com.lorvilor.kom.expression.Displayable;
import com.lorvilor.kom.expression.Power;
import com.lorvilor.kom.util.NumberFormatter;
import com.lorvilor.kom.theme.TypefaceLoader;

public class NumericOptionRenderer implements OptionRenderer {
  private float size;
  private Context context;

  public NumericOptionRenderer(Context context) {
    this.context = context;
  }

  @Override public float getMeasuredSize() {
    return size;
  }

  @Override public View renderOption(Displayable option, int width, int height, float maxSize) {
    this.size = maxSize;
    Power power = (Power) option;
    Typeface typeface = new TypefaceLoader().loadTypeface(context);

    TextMeasurer textMeasure = new TextMeasurer(context);
    // Sizes the fixed digit string against a quarter of the height, so power options of equal
    // height get the same size whatever their label: height 200 passes 50.
    float actualSize = textMeasure.fitTextSize("0123456789", typeface, (int) (height * 0.25));

    String base = power.getLabel();
    PowerBuilder rv = new PowerBuilder(context);
    rv.setTypeface(typeface).setSize(actualSize);
    rv.setBase(base);
    if (power.isExponentVisible()) {
      rv.setExponent(NumberFormatter.formatNumber(power.getExponent()));
    }

    return rv.createView();
  }
}
