/*
 * Builds a base-and-exponent view from the power2 layout. Setters store values and return this for
 * chaining. createView reads them when called, styles the base at the full pixel size and styles
 * the exponent at half that size, but only when an exponent was set.
 */
package com.lorvilor.kom.render;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorvilor.kom.R;

public class PowerBuilder {
  private Context context;
  private float size;
  private String base;
  private String exponent;
  private Typeface typeface;

  public PowerBuilder(Context context) {
    this.context = context;
  }

  private void applyStyle(TextView textView, float fontSize) {
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
    textView.setTypeface(typeface);
  }

  public View createView() {
    LayoutInflater inflater =
        (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View view = inflater.inflate(R.layout.power2, null);
    TextView baseTextView = (TextView) view.findViewById(R.id.base);
    // Top and bottom padding are each 20% of the size: size 40 adds 8 px above and below the base.
    baseTextView.setPadding(0, (int) (size * 0.2), 0, (int) (size * 0.2));
    baseTextView.setText(base);
    applyStyle(baseTextView, size);

    // With no exponent set, the exponent view stays as the layout inflated it.
    if (exponent != null) {
      TextView exponentTextView = (TextView) view.findViewById(R.id.exponent);
      exponentTextView.setText(exponent);
      applyStyle(exponentTextView, size * 0.5f);
    }

    return view;
  }

  public PowerBuilder setSize(float textSize) {
    this.size = textSize;
    return this;
  }

  public PowerBuilder setTypeface(Typeface tf) {
    this.typeface = tf;
    return this;
  }

  public PowerBuilder setBase(String b) {
    this.base = b;
    return this;
  }

  public PowerBuilder setExponent(String e) {
    this.exponent = e;
    return this;
  }
}
