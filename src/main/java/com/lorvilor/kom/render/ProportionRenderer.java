/*
 * Shows an OfQuestion as one centered bold TextView built from the x1_of_2d format, filled with
 * the percent text first and the long value second. The pixel size starts at textSize and drops to
 * what shrinkToFit returns only when the text does not fit width.
 */
package com.lorvilor.kom.render;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lorvilor.kom.FontCache;
import com.lorvilor.kom.R;
import com.lorvilor.kom.expression.OfQuestion;
import com.lorvilor.kom.expression.Percent;
import com.lorvilor.kom.expression.Statement;
import com.lorvilor.kom.locale.StringFormats;
import com.lorvilor.kom.settings.ResultBundle;

public class ProportionRenderer implements ItemRenderer {
  private Context context;

  public ProportionRenderer(Context context) {
    this.context = context;
  }

  @Override public View render(
      Statement item,
      ResultBundle settings,
      int width,
      int height,
      float textSize) {
    OfQuestion ofQuestion = (OfQuestion) item;

    final String formatString = context.getString(R.string.x1_of_2d);

    long mainValue = ofQuestion.getValue();
    String qText =
        StringFormats.formatStringAndLong(formatString, Percent.of(ofQuestion.getPercent())
            .toString(), mainValue);
    final TextView textView = new TextView(context);
    textView.setTypeface(FontCache.getInstance().getBold(context));
    textView.setText(qText);

    TextMeasurer textMeasure = new TextMeasurer(context);
    float finalTextSize = textSize;
    // The text read back from the view is the same string as qText, so the full question is
    // measured rather than a single line.
    if (!textMeasure.fitsWidth(textView.getText().toString(),
                               FontCache.getInstance().getBold(context), textSize, width)) {
      finalTextSize =
          textMeasure.shrinkToFit(textView.getText().toString(), FontCache
              .getInstance().getBold(context), textSize, width);
    }

    textView.setGravity(Gravity.CENTER);
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, finalTextSize);
    return textView;
  }
}
