/*
 * Shows a percent question as one centered bold TextView built from the x1d_is_2_of_q format,
 * filled with the question's value and its percent text. The starting pixel size is kept if the
 * whole string fits the width; otherwise shrinkToFit picks the size.
 */
package com.lorvilor.kom.render;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lorvilor.kom.FontCache;
import com.lorvilor.kom.R;
import com.lorvilor.kom.expression.Percent;
import com.lorvilor.kom.expression.PercentQuestion;
import com.lorvilor.kom.expression.Statement;
import com.lorvilor.kom.locale.StringFormats;
import com.lorvilor.kom.settings.ResultBundle;

public class IsOfRenderer implements ItemRenderer {
  private Context context;

  public IsOfRenderer(Context context) {
    this.context = context;
  }

  @Override public View render(
      Statement item,
      ResultBundle settings,
      int width,
      int height,
      float textSize) {
    PercentQuestion percentQuestion = (PercentQuestion) item;
    // The value goes in as a long and the percent as the text Percent.of(...).toString() produces.
    String question = StringFormats.formatLongAndString(context.getString(R.string.x1d_is_2_of_q), percentQuestion.getValue(), Percent.of(
        percentQuestion
        .getPercent()).toString());
    final TextView textView = new TextView(context);
    textView.setTypeface(FontCache.getInstance().getBold(context));
    textView.setText(question);

    TextMeasurer textMeasure = new TextMeasurer(context);
    float finalTextSize = textSize;
    // The whole string is measured here, not one line as in IncreasedByRenderer.
    if (!textMeasure.fitsWidth(question, FontCache.getInstance().getBold(context), textSize, width)) {
      finalTextSize = textMeasure.shrinkToFit(question, FontCache.getInstance().getBold(context),
                                              textSize, width);
    }

    textView.setGravity(Gravity.CENTER);
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, finalTextSize);
    return textView;
  }
}
