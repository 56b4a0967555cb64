/*
 * Four fixed, fully opaque theme colours as packed ints from Color.rgb.
 */
package com.lorvilor.kom.theme;

import android.graphics.Color;

public class ThemeColors {
    public static int lightYellow() {
        return Color.rgb(255, 255, 190);
    }

    public static int gold() {
        // Red 253, green 226, blue 38, with alpha at 255.
        return Color.rgb(253, 226, 38);
    }

    public static int olive() {
        return Color.rgb(136, 121, 20);
    }

    public static int sand() {
        return Color.rgb(225, 211, 167);
    }

}
