/*
 * Renders a Power statement through PowerBuilder, passing the given text size on unchanged
 * together with the TypefaceLoader typeface. The exponent is formatted with NumberFormatter and
 * set only when the power marks it visible, so a hidden exponent never reaches the builder.
 */
package com.lorvilor.kom.render;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import com.lorvilor.kom.expression.Power;
import com.lorvilor.kom.expression.Statement;
import com.lorvilor.kom.util.NumberFormatter;
import com.lorvilor.kom.settings.ResultBundle;
import com.lorvilor.kom.theme.TypefaceLoader;

public class PowerRenderer implements ItemRenderer {
  private Context context;

  public PowerRenderer(Context context) {
    this.context = context;
  }

  @Override public View render(
      Statement item,
      ResultBundle settings,
      int width,
      int height,
      float textSize) {
    Power p = (Power) item;

    Typeface typeface = new TypefaceLoader().loadTypeface(context);

    String base = p.getLabel();
    PowerBuilder rv = new PowerBuilder(context);
    rv.setTypeface(typeface).setSize(textSize);
    rv.setBase(base);

    if (p.isExponentVisible()) {
      rv.setExponent(NumberFormatter.formatNumber(p.getExponent()));
    }

    return rv.createView();
  }
}
