/*
 * Callback a HeaderBar calls when its left view is clicked.
 */
package com.lorvilor.kom.ui;

public interface LeftButtonListener {

    void onLeftButtonPush();
}
