/*
 * The header size is 9% of h, truncated, so 1920 gives 172.
 */
package com.lorvilor.kom.ui;

public class LayoutSizes {

    public static int scale(int w, int h) {

        int size = (int)(h * 0.09);
        return size;
    }
}
