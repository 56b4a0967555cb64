/*
 * Draws a circle centred in the view, with a line from the centre to the right edge, a filled dot
 * at the centre and a text label placed above that line. All sizes come from the view's current
 * width and height, so the drawing scales with whatever layout it is given.
 */
package com.lorvilor.kom.render;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.lorvilor.kom.FontCache;
import com.lorvilor.kom.R;
import com.lorvilor.kom.util.DensityUtils;

public class CircleView extends View {
    private Paint paint;
    private String label;

    public CircleView(Context context, String label) {
        super(context);
        this.label = label;

        paint = new Paint();
        paint.setStrokeWidth(DensityUtils.dpToPx(context, context
                .getResources().getInteger(R.integer.geometry_shape_stroke_width_dp)));
        paint.setAntiAlias(true);
        paint.setTypeface(FontCache.getInstance().getBold(getContext()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();

        // The radius is 40% of the shorter side, leaving a margin on that side; for a 600 by 300
        // view the radius is 120 and the centre is at (300, 150).
        int slot = w > h ? h : w;

        int radius = (int) (slot * 0.4);

        int cx = (int) (w * 0.5);
        int cy = (int) (h * 0.5);

        paint.setStyle(Paint.Style.STROKE);
        // The label size follows the height: 12% of it, 36 px for a 300 px tall view.
        paint.setTextSize(0.12f * h);

        canvas.drawCircle(cx, cy, radius, paint);
        canvas.drawLine(cx, cy, radius + cx, cy, paint);

        // The style is switched to fill after the outline, so the centre dot is solid and the text
        // is drawn filled rather than outlined; it goes back to stroke at the start of the next
        // draw.
        paint.setStyle(Paint.Style.FILL);

        canvas.drawCircle(cx, cy, radius * 0.05f, paint);

        // The label sits at the middle of the radius line, slightly above it.
        canvas.drawText(label, cx + radius * 0.5f, cy - radius * 0.1f, paint);
    }
}
