// Stand-in for the Spotlight tutorial-overlay library (com.takusemba.spotlight), which no registry
// here serves: a round lit area.
package com.takusemba.spotlight.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

/** A circle of the given radius (px) around the anchor. */
public class Circle implements Shape {
    private final float radius;

    public Circle(float radius) {
        this.radius = radius;
    }

    public float getRadius() {
        return radius;
    }

    @Override
    public void draw(Canvas canvas, PointF point, Paint paint) {
        // Drawn at full radius at once, whereas the library scales the radius by animation
        // progress.
        canvas.drawCircle(point.x, point.y, radius, paint);
    }
}
