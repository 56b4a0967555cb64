/*
 * Renders a SquareRoot statement as a SqrtSymbolView centered in a RelativeLayout, in the bold
 * typeface at the given size. Unlike the option version, the box height comes from the area
 * height, not the text size. The base and width fields keep the values of the latest render.
 */
package com.lorvilor.kom.render;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorvilor.kom.FontCache;
import com.lorvilor.kom.expression.SquareRoot;
import com.lorvilor.kom.expression.Statement;
import com.lorvilor.kom.settings.ResultBundle;

public class LabelRenderer implements ItemRenderer {
  private Context context;
  private String base;
  private float width;

  public LabelRenderer(Context context) {
    this.context = context;
  }

  @Override public View render(
      Statement item,
      ResultBundle settings,
      int width,
      int height,
      float textSize) {
    SquareRoot sqrt = (SquareRoot) item;
    base = sqrt.getLabel();
    SqrtSymbolView sqrtView = new SqrtSymbolView(context);
    sqrtView.setTypeface(FontCache.getInstance().getBold(context));
    sqrtView.setBase(base);
    sqrtView.setTextSize(textSize);
    // The box is as wide as the radicand, measured in the same typeface and size.
    this.width = new TextMeasurer(context).measureBounds(base, FontCache.getInstance().getBold(context), textSize).width();

    RelativeLayout layout = new RelativeLayout(context);

    // The box is 20% of the area height tall, and its width adds 0.6 of that height to the label
    // width: height 300 and label width 50 give 60 tall and 86 wide.
    int lineHeight = (int)(height * 0.2);
    RelativeLayout.LayoutParams layoutParams =
        new RelativeLayout.LayoutParams((int) (this.width + lineHeight * 0.6), lineHeight);
    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    layout.addView(sqrtView, layoutParams);

    return layout;
  }


}
