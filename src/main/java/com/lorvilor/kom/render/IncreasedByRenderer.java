/*
 * Shows a percent increase or decrease question as one centered bold TextView. The text comes from
 * a localized format filled with the subject and the percent text. Its pixel size starts at
 * textSize and is reduced only when the longest line is too wide for width.
 */
package com.lorvilor.kom.render;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lorvilor.kom.FontCache;
import com.lorvilor.kom.R;
import com.lorvilor.kom.expression.IncreasedByQuestion;
import com.lorvilor.kom.expression.Percent;
import com.lorvilor.kom.expression.Statement;
import com.lorvilor.kom.locale.StringFormats;
import com.lorvilor.kom.settings.ResultBundle;

public class IncreasedByRenderer implements ItemRenderer {
  private Context context;

  public IncreasedByRenderer(Context context) {
    this.context = context;
  }

  @Override public View render(
      Statement item,
      ResultBundle settings,
      int width,
      int height,
      float textSize) {
    IncreasedByQuestion ibq = (IncreasedByQuestion) item;
    // The direction flag picks which format resource is used; both are filled with the same two
    // arguments.
    int addTerm = ibq.isIncreased() ?  R.string.x1d_increased_by_2:  R.string.x1d_decreased_by_2;
    String qText = StringFormats.formatTwoStrings(
        context.getString(addTerm), ibq.getSubject(), Percent.of(ibq.getPercent()).toString());
    final TextView textView = new TextView(context);
    textView.setTypeface(FontCache.getInstance().getBold(context));
    textView.setText(qText);

    TextMeasurer textMeasure = new TextMeasurer(context);
    // Fitting checks only the line longestLine picks out of the text, not the whole multi-line
    // string, so each line is held to the width on its own.
    String longest = textMeasure.longestLine(qText);
    float finalTextSize = textSize;
    if (!textMeasure.fitsWidth(longest, FontCache.getInstance().getBold(context), textSize,
                               width)) {
      finalTextSize = textMeasure.shrinkToFit(longest, FontCache.getInstance().getBold(context),
                                              textSize, width);
    }
    textView.setGravity(Gravity.CENTER);
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, finalTextSize);
    return textView;
  }
}
