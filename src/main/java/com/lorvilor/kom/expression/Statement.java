/*
 * Anything that can be shown as a problem statement using an Android Context.
 */
package com.lorvilor.kom.expression;

import android.content.Context;

public interface Statement {
    public String toText(Context context);
}
