/*
 * Renders a square-root option as a SqrtSymbolView centered in a RelativeLayout. The symbol view
 * gets the given size unchanged, and getMeasuredSize reports that same size, so this renderer
 * never lowers the shared option size in QuestionBuilder.
 */
package com.lorvilor.kom.render;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorvilor.kom.FontCache;
import com.lorvilor.kom.expression.Displayable;
import com.lorvilor.kom.expression.SquareRoot;
import com.lorvilor.kom.theme.TypefaceLoader;

public class LabelOptionRenderer implements OptionRenderer {
  private float size;
  private Context context;

  public LabelOptionRenderer(Context context) {
    this.context = context;
  }

  @Override public float getMeasuredSize() {
    return size;
  }

  @Override public View renderOption(Displayable option, int width, int height, float maxSize) {
    this.size = maxSize;
    Typeface typeface = new TypefaceLoader().loadTypeface(context);

    TextMeasurer textMeasure = new TextMeasurer(context);
    // RendererFactory picks this renderer for SquareRoot options; any other Displayable fails this
    // cast.
    SquareRoot sqrt = (SquareRoot) option;

    SqrtSymbolView sqrtView = new SqrtSymbolView(context);
    sqrtView.setTypeface(FontCache.getInstance().getBold(context));
    sqrtView.setBase(sqrt.getLabel());
    sqrtView.setTextSize(maxSize);

    int baseWidth =
        textMeasure.measureBounds(sqrt.getLabel(), typeface, maxSize).width();

    RelativeLayout layout = new RelativeLayout(context);
    int lineHeight = (int)(maxSize);
    // Box width is the measured label width plus 0.6 of the text size, and the height is the text
    // size: label width 30 at size 40 gives 54 by 40.
    RelativeLayout.LayoutParams layoutParams =
        new RelativeLayout.LayoutParams((int) (baseWidth + lineHeight * 0.6),
                                        lineHeight);
    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    layout.addView(sqrtView, layoutParams);
    return layout;
  }
}
