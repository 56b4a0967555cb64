/*
 * Draws a square-root sign across the view with a Path and writes the base text inside it with the
 * same Paint. The padding and the sign's shape scale with the view height. The overbar runs to the
 * right padding edge. The setters apply size and typeface to the Paint, so a change shows up on
 * the next draw.
 */
package com.lorvilor.kom.render;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.view.View;

import com.lorvilor.kom.R;
import com.lorvilor.kom.util.DensityUtils;

public class SqrtSymbolView extends View {

    private Paint paint;
    private Path path;
    private Typeface typeface;
    private String baseText;
    private int strokeWidth;
    private int thickStrokeWidth;
    private float textSize;

    public SqrtSymbolView(Context context) {
        super(context);
        paint = new Paint();
        path = new Path();
        strokeWidth = DensityUtils.dpToPx(context, context.getResources().getInteger(R.integer.sqrt_stroke_width_dp));
        thickStrokeWidth = DensityUtils.dpToPx(context, context.getResources().getInteger(R.integer.sqrt_stroke_thick_width_dp));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(Color.BLACK);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int w = getWidth();
        int h = getHeight();
        // Padding is 5% of the height on every side: a 300x100 view gives pad 5, h 90 and w 290.
        float pad = h*.05f;
        h = (int)(h-2*pad);
        w = (int)(w-2*pad);

        // Reset to STROKE because the previous draw ended in FILL for the text.
        paint.setStyle(Paint.Style.STROKE);
        path.reset();

        // With h 90 the outline starts at (5,50), ticks to (14,45.5), goes down to (32,95), up to
        // (50,5), then along the bar to (295,5).
        path.moveTo(pad, pad+h*.5f);
        path.rLineTo(h*.1f, -h*.05f);
        path.lineTo(pad+h*.3f, pad+h);
        path.rLineTo(h*.2f, -h);
        path.lineTo(pad+w, pad);
        canvas.drawPath(path, paint);

        // Thicker stroke on the rising part of the radical sign
        path.reset();
        path.moveTo(pad+h*.1f, pad+h*.45f);
        path.lineTo(pad+h*.3f, pad+h);
        paint.setStrokeWidth(thickStrokeWidth);
        canvas.drawPath(path, paint);
        paint.setStrokeWidth(strokeWidth);

        paint.setStyle(Paint.Style.FILL);
        // The baseline sits on the bottom edge, 2*pad + h/2 from the left: 55 in the example, just
        // right of the stroke that reaches the bar at 50.
        canvas.drawText(baseText,2*pad+h*.5f, pad+h, paint);
    }

    public void setBase(String baseText) {
        this.baseText = baseText;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        this.paint.setTextSize(textSize);
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        this.paint.setTypeface(typeface);
    }

}
