/*
 * Process-wide cache from file name to bitmap, holding each bitmap through a SoftReference so the
 * garbage collector may reclaim it under memory pressure.
 */
package com.lorvilor.kom.ui;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class BitmapCache {

    private static BitmapCache instance = new BitmapCache();

    private Map bitmaps = Collections.synchronizedMap(new HashMap());

    public static BitmapCache getInstance() {

        return instance;
    }

    public Bitmap get(String fileName) {

        if (!bitmaps.containsKey(fileName)) return null;
        SoftReference reference = (SoftReference)bitmaps.get(fileName);
        // Returns null both for an unknown name and for a bitmap that has already been reclaimed.
        return (Bitmap) reference.get();
    }

    public void put(String fileName, Bitmap bitmap) {
        bitmaps.put(fileName, new SoftReference(bitmap));
    }
}
