/*
 * Draws a triangle scaled to the given width-to-height proportion, with its base near the bottom
 * of the view, an altitude drawn from the apex down to the base, and two text labels. The shape's
 * proportions come from the constructor, while its pixel size is worked out on every draw from the
 * view's current size, so the drawing follows the layout it is given.
 */
package com.lorvilor.kom.render;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import com.lorvilor.kom.FontCache;
import com.lorvilor.kom.R;
import com.lorvilor.kom.util.DensityUtils;

public class RightTriangleView extends View {
    private Paint paint;
    private long shapeWidth;
    private long shapeHeight;
    private String label;
    private String secondLabel;
    private Path outlinePath;
    private float strokeWidth;
    private Path heightPath;
    private float textSize;

    public RightTriangleView(Context context, long shapeWidth, long shapeHeight, String label, String secondLabel, float textSize) {
        super(context);
        this.shapeWidth = shapeWidth;
        this.shapeHeight = shapeHeight;
        this.label = label;
        this.secondLabel = secondLabel;
        this.textSize = textSize;

        int r = context.getResources().getInteger(R.integer.geometry_shape_stroke_width_dp);
        strokeWidth = DensityUtils.dpToPx(getContext(), r);

        paint = new Paint();

        outlinePath = new Path();
        heightPath = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();

        // The shape must fit in a box of 85% of the view width by 75% of its height.
        final long rectWidth = (long) (w * 0.85);
        final long rectHeight = (long) (h * 0.75);

        long triangleShapeWidth;
        long triangleShapeHeight;
        // Compares shapeWidth/shapeHeight with rectWidth/rectHeight by cross-multiplying; for a
        // 400 by 400 view the box is 340 by 300, and a 6 by 4 shape gives 1800 > 1360, so the
        // width is 255 and the height 255 * 4 / 6 = 170.
        if (shapeWidth * rectHeight > shapeHeight * rectWidth) {
            triangleShapeWidth = (long) (rectWidth * 0.75);
            // This branch divides by shapeWidth and the other by shapeHeight, so whichever is used
            // as the divisor must be nonzero.
            triangleShapeHeight = (triangleShapeWidth * shapeHeight) / shapeWidth;
        } else {
            triangleShapeHeight = (long) (rectHeight * 0.75);
            triangleShapeWidth = (triangleShapeHeight * shapeWidth) / shapeHeight;
        }

        // The base sits at 80% of the height, leaving room below it for the first label.
        final int bottomY = (int) (h * 0.8);

        // The side margin centres the base horizontally in the view.
        final int sideMargin = (int) ((w - triangleShapeWidth) * 0.5);

        final float bottomLeftY = bottomY;
        final float bottomLeftX = sideMargin;
        final float bottomRightY = bottomY;
        final float bottomRightX = sideMargin + triangleShapeWidth;

        final float apexY = bottomY - triangleShapeHeight;
        // The apex is a quarter of the base width in from the left, above the foot of the
        // altitude.
        final float apexX = 0.25f * triangleShapeWidth + bottomLeftX;

        // Reset clears the previous draw's settings, such as the thinner stroke used for the
        // altitude, before the outline is drawn.
        paint.reset();
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeJoin(Paint.Join.ROUND);

        canvas.drawLine(bottomLeftX, bottomLeftY, bottomRightX, bottomRightY, paint);

        outlinePath.reset();
        // The outline starts and ends at the foot of the altitude, passing through the right
        // corner, the apex and the left corner.
        outlinePath.moveTo(apexX, bottomLeftY);
        outlinePath.lineTo(bottomRightX, bottomRightY);
        outlinePath.lineTo(apexX, apexY);
        outlinePath.lineTo(bottomLeftX, bottomLeftY);
        outlinePath.lineTo(apexX, bottomLeftY);
        canvas.drawPath(outlinePath, paint);

        heightPath.reset();
        heightPath.moveTo(apexX, bottomLeftY);
        heightPath.rLineTo(0, -triangleShapeHeight);
        // The altitude is drawn at half the outline stroke width.
        paint.setStrokeWidth(strokeWidth * 0.5f);
        canvas.drawPath(heightPath, paint);

        paint.setTypeface(FontCache.getInstance().getBold(getContext()));
        paint.setTextSize(textSize);
        paint.setStyle(Paint.Style.FILL);

        // Text is drawn with the paint's default left alignment, so the x value is where the label
        // starts; the first label sits at 93%, below the base.
        canvas.drawText(label, w * 0.5f, h * 0.93f, paint);
        // The second label sits beside the altitude, 30% of the way along the base and 40% of the
        // way up.
        canvas.drawText(secondLabel, bottomLeftX + triangleShapeWidth * 0.3f, bottomLeftY - triangleShapeHeight * 0.4f, paint);
    }
}
