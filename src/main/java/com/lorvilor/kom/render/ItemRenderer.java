/*
 * Turns a Statement into a View sized for the given area and starting text size.
 */
package com.lorvilor.kom.render;

import android.view.View;

import com.lorvilor.kom.expression.Statement;
import com.lorvilor.kom.settings.ResultBundle;

public interface ItemRenderer {
  View render(Statement item, ResultBundle settings, int width, int height, float textSize);
}
