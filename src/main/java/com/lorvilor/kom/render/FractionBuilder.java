/*
 * Builds a stacked fraction view from the fraction layout. Numerator and denominator go into two
 * TextViews that share one pixel size and typeface, and the divider ImageView is stretched to the
 * full width with a thickness tied to that size. The setters store values and return this for
 * chaining; createView reads them only when it is called, so every value must be set first.
 */
package com.lorvilor.kom.render;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilor.kom.R;

public class FractionBuilder {
  private Context context;
  private float size;
  private String numerator;
  private String denominator;

  private Typeface typeface;

  public FractionBuilder(Context context) {
    this.context = context;
  }

  private void applyStyle(TextView textView, float fontSize) {
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
    textView.setTypeface(typeface);
  }

  public View createView() {
    LayoutInflater inflater =
        (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View view = inflater.inflate(R.layout.fraction, null);
    ImageView line = (ImageView) view.findViewById(R.id.line);
    // Thickness is one fifteenth of the text size, truncated: size 45 gives 3 px, while any size
    // under 15 truncates to 0, which the next line raises to 1 so the divider stays visible.
    int lineThickness = (int) (size / 15);
    lineThickness = lineThickness == 0 ? 1 : lineThickness;
    LinearLayout.LayoutParams lineLayout =
        new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, lineThickness);
    line.setLayoutParams(lineLayout);
    // FIT_XY stretches the drawable to exactly the width and height the params give.
    line.setScaleType(ImageView.ScaleType.FIT_XY);
    TextView numeratorTextView = (TextView) view.findViewById(R.id.nominator);
    TextView denominatorTextView = (TextView) view.findViewById(R.id.denominator);

    numeratorTextView.setText(numerator);
    denominatorTextView.setText(denominator);
    // Both parts use the same size, so numerator and denominator always match.
    applyStyle(numeratorTextView, size);
    applyStyle(denominatorTextView, size);
    return view;
  }

  public FractionBuilder setSize(float textSize) {
    this.size = textSize;
    return this;
  }

  public FractionBuilder setTypeface(Typeface tf) {
    this.typeface = tf;
    return this;
  }

  public FractionBuilder setNumerator(String numerator) {
    this.numerator = numerator;
    return this;
  }

  public FractionBuilder setDenominator(String denominator) {
    this.denominator = denominator;
    return this;
  }
}
