/*
 * Anything that can render itself as display text using an Android Context.
 */
package com.lorvilor.kom.expression;

import android.content.Context;

public interface Displayable {
    String toText(Context context);
}
