/*
 * Decodes drawable resources into bitmaps once and reuses them through the shared BitmapCache,
 * keyed by resource id. applyBackground wraps the cached bitmap in a new drawable for a layout,
 * and load wraps it in a new ImageView.
 */
package com.lorvilor.kom.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Loads background images once and keeps them in the BitmapCache.
 */
public class BackgroundLoader {

    private static Bitmap getBitmap(Context context, int resId) {
        // Resource id 42 becomes the key "42".
        String key = Integer.toString(resId);
        Bitmap bitmap = BitmapCache.getInstance().get(key);
        // On a miss the decoded bitmap is stored, so later calls with the same id skip decoding.
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
            BitmapCache.getInstance().put(key, bitmap);
        }
        return bitmap;
    }

    public static void applyBackground(Context context, ViewGroup layout, int resId) {
        layout.setBackground(new BitmapDrawable(context.getResources(), getBitmap(context, resId)));
    }

    public static ImageView load(Context context, int resId) {
        ImageView image = new ImageView(context);
        image.setImageBitmap(getBitmap(context, resId));
        return image;
    }
}
