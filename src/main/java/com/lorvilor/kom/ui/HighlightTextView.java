/*
 * A TextView whose text colour changes while it is pressed, through a HighlightTouchListener.
 */
package com.lorvilor.kom.ui;

import android.content.Context;
import android.widget.TextView;

public class HighlightTextView extends TextView {

    public HighlightTextView(Context context) {

        super(context);
        setOnTouchListener(new HighlightTouchListener(this));
    }
}
