/*
 * Renders an option to a View and reports the text size it settled on.
 */
package com.lorvilor.kom.render;

import android.view.View;

import com.lorvilor.kom.expression.Displayable;

public interface OptionRenderer {
  float getMeasuredSize();
  View renderOption(Displayable option, int width, int height, float textSize);
}
