// Stand-in for the Spotlight tutorial-overlay library (com.takusemba.spotlight), which no registry
// here serves: the shape of the hole a step cuts into the scrim.
package com.takusemba.spotlight.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

/** Draws the lit area of a step around its anchor. */
public interface Shape {
    /**
     * The library's draw also takes an animation progress value.
     */
    void draw(Canvas canvas, PointF point, Paint paint);
}
