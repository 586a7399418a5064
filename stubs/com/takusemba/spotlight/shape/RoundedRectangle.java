// Stand-in for the Spotlight tutorial-overlay library (com.takusemba.spotlight), which no registry
// here serves: a rectangular lit area with rounded corners.
package com.takusemba.spotlight.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

/** A rectangle of the given height and width (px), centred on the anchor, corners of radius. */
public class RoundedRectangle implements Shape {
    private final float height;
    private final float width;
    private final float radius;

    public RoundedRectangle(float height, float width, float radius) {
        this.height = height;
        this.width = width;
        this.radius = radius;
    }

    public float getHeight() {
        return height;
    }

    public float getWidth() {
        return width;
    }

    @Override
    public void draw(Canvas canvas, PointF point, Paint paint) {
        // Drawn at full size at once, whereas the library scales the half-width and half-height by
        // animation progress, so the lit area grows out from the anchor.
        RectF rect = new RectF(point.x - width / 2f, point.y - height / 2f,
                point.x + width / 2f, point.y + height / 2f);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
