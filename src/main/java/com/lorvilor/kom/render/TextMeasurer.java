/*
 * Measures text through Paint bounds and picks text sizes for a given space. fitTextSize searches
 * sizes between 10 and 10000 until the bounds fill the space to within 5% on the tighter axis.
 * fitsWidth and shrinkToFit handle the width-only case that the renderers use. splitLines,
 * longestLine and measureMaxWidth work line by line.
 */
package com.lorvilor.kom.render;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class TextMeasurer {

    private Context context;

    public TextMeasurer(Context context) {
        this.context = context;
    }

    public float fitTextSize(String text, Typeface typeface, int height) {
        // A width of 10000 px leaves the height as the usual limit.
        return fitTextSize(text, typeface, new Rect(0, 0, 10000, height));
    }

    public float fitTextSize(String text, Typeface typeface, Rect requestedSpace) {
        float startSize = 10;
        float high = 10000;
        float low = 10;
        while (true) {
            // Holds the size tried in this round; it becomes the new low bound once that size
            // fits.
            float mid = startSize;
            Rect bounds = measureBounds(text, typeface, startSize);
            // Too big: this size becomes the ceiling and the next guess is halfway down.
            // Once the range is narrower than 0.5 the last size that fitted, or 10, is used.
            if (bounds.width() > requestedSpace.width() || bounds.height() > requestedSpace.height()) {
                high = startSize;
                if (high - low < 0.5) {
                    return low;
                }
                startSize = (float) (0.5 * (low + high));
                continue;
            }

            float wRatio = (float) (requestedSpace.width() - bounds.width()) / requestedSpace.width();
            float hRatio = (float) (requestedSpace.height() - bounds.height()) / requestedSpace.height();
            float margin = Math.min(wRatio, hRatio);
            // Fits with under 5% spare on the tighter axis: good enough, so it is returned.
            if (margin < 0.05f || high - low < 0.5) {
                return startSize;
            }

            // Scales the size by the free space on the tighter axis, since bounds grow about in
            // step with size: in 200x100 with bounds 50x10 at size 10, width is tighter (0.75 <
            // 0.9) and the next size is 200*10/50 = 40.
            if (wRatio < hRatio) {
                //Which axis are we better fit on?
                startSize = requestedSpace.width() * startSize / bounds.width();
            } else {
                startSize = requestedSpace.height() * startSize / bounds.height();
            }

            // A jump past the known-too-big ceiling is replaced by the midpoint of the current
            // size and the ceiling.
            if (startSize > high) {
                startSize = (float)(0.5*(mid+high));
            }
            low = mid;
        }
    }

    public Rect measureBounds(String text, Typeface typeface, float startSize) {
        Paint paint = new Paint();
        Rect textRect = new Rect();
        paint.setTextSize(startSize);
        paint.setTypeface(typeface);
        // getTextBounds gives the ink rectangle of the text, which can be narrower than its
        // advance width.
        paint.getTextBounds(text, 0, text.length(), textRect);
        return textRect;
    }

    public String longestLine(String text) {
        List<String> lines = splitLines(text);

        String best = "";
        int maxLen = 0;
        for (String line : lines) {
            // Length is counted in characters, not pixels; strict > keeps the first of equally
            // long lines, and no lines gives the empty string.
            if (line.length() > maxLen) {
                best = line;
                maxLen = line.length();
            }
        }
        return best;
    }

    public void fitTextView(TextView textView, int w) {
        String text = textView.getText().toString();
        Typeface bold = textView.getTypeface();
        float size = textView.getTextSize();
        if (!fitsWidth(text, bold, size, w)) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, shrinkToFit(text, bold, size, w));
        }
    }

    public boolean fitsWidth(String text, Typeface bold, float size, int w) {
        Rect bounds = measureBounds(text, bold, size);
        // Strict: text exactly w pixels wide does not fit.
        return bounds.width() < w;
    }

    public float shrinkToFit(String text, Typeface bold, float size, int w) {
        while (true) {
            if (!fitsWidth(text, bold, size, w)) {
                // Each miss cuts 10%: 40 becomes 36, then 32.4; a size that already fits is
                // returned unchanged.
                size = size * 0.9f;
            } else {
                return size;
            }
        }
    }

    public int measureMaxWidth(String text, Typeface bold, float textSize) {
        List<String> lines = splitLines(text);

        int maxWidth = 0;
        for (String line : lines) {
            Rect bounds = measureBounds(line, bold, textSize);
            if (bounds.width() > maxWidth) {
                maxWidth = bounds.width();
            }
        }
        return maxWidth;
    }

    public List splitLines(String text) {
        // StringTokenizer skips empty tokens, so "a\n\nb" gives two lines and blank lines are
        // dropped.
        StringTokenizer tokenizer = new StringTokenizer(text,"\n");
        List<String> lines = new ArrayList<String>();
        while (tokenizer.hasMoreTokens()) {
            lines.add(tokenizer.nextToken());
        }
        return lines;
    }
}
