/*
 * Renders an option as one bold TextView whose pixel text size is chosen to fit the given width.
 * renderOption sets maxSize, fitText derives measuredSize from it, and getMeasuredSize reports
 * that value, so it is only meaningful after renderOption has run.
 */
package com.lorvilor.kom.render;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.lorvilor.kom.FontCache;
import com.lorvilor.kom.expression.Displayable;

public class FittedOptionRenderer implements OptionRenderer {
  private float measuredSize;
  private float maxSize;

  private Context context;
  private TextView textView;

  public FittedOptionRenderer(Context context) {
    this.context = context;
  }

  /**
   * Keeps maxSize when TextMeasurer says the text already fits at that size; otherwise takes
   * whatever size shrinkToFit returns for the same text, typeface and width.
   */
  private void fitText(String text, Typeface typeface, int width) {
    TextMeasurer textMeasure = new TextMeasurer(context);

    if (textMeasure.fitsWidth(text, typeface, maxSize, width)) {
      measuredSize = maxSize;
    } else {
      measuredSize = textMeasure.shrinkToFit(text, typeface, maxSize, width);
    }
  }

  @Override public float getMeasuredSize() {
    return measuredSize;
  }

  @Override public View renderOption(Displayable option, int width, int height, float maxSize) {
    // Starts 50% above the caller's size and fits against 90% of the width: maxSize 40 and width
    // 200 try 60 px within 180 px.
    this.maxSize = 1.5f * maxSize;
    String optionText = option.toText(context);

    Typeface font = FontCache.getInstance().getBold(context);
    fitText(optionText, font, (int) (width * 0.9));
    textView = new TextView(context);
    textView.setTypeface(font);
    textView.setText(optionText);
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, measuredSize);
    return textView;
  }
}
