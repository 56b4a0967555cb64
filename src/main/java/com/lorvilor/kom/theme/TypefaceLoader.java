/*
 * Returns the bold typeface from FontCache.getInstance(), passing the context through.
 */
package com.lorvilor.kom.theme;

import android.content.Context;
import android.graphics.Typeface;

import com.lorvilor.kom.FontCache;

public class TypefaceLoader {
    public Typeface loadTypeface(Context context) {
        return FontCache.getInstance().getBold(context);
    }

}
