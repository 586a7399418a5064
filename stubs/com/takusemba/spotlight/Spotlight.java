// Stand-in for the Spotlight tutorial-overlay library (com.takusemba.spotlight), which no registry
// here serves: a scrim over the whole activity on which the steps are shown one after another.
package com.takusemba.spotlight;

import android.animation.TimeInterpolator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * A tutorial: start() lays a scrim over the activity's decor view and shows the first step,
 * next() moves to the following step (or finishes after the last), finish() removes the scrim.
 */
public final class Spotlight {
    private final ViewGroup container;
    private final SpotlightView spotlightView;
    private final List<Target> targets;
    private final long duration;
    private final TimeInterpolator interpolator;
    private final OnSpotlightListener listener;
    private int current = -1;

    private Spotlight(Activity activity, List<Target> targets, int backgroundColor, long duration,
            TimeInterpolator interpolator, OnSpotlightListener listener) {
        this.container = (ViewGroup) activity.getWindow().getDecorView();
        this.spotlightView = new SpotlightView(activity, backgroundColor);
        this.targets = targets;
        this.duration = duration;
        this.interpolator = interpolator;
        this.listener = listener;
    }

    /** Shows the scrim and the first step. */
    public void start() {
        if (spotlightView.getParent() != null) {
            return;
        }
        container.addView(spotlightView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        spotlightView.setAlpha(0f);
        spotlightView.animate().alpha(1f).setDuration(duration).setInterpolator(interpolator).start();
        if (listener != null) {
            listener.onStarted();
        }
        show(0);
    }

    /** Shows the step at index, ending the current one. */
    public void show(int index) {
        if (spotlightView.getParent() == null || index < 0 || index >= targets.size()) {
            return;
        }
        endCurrent();
        current = index;
        Target target = targets.get(index);
        spotlightView.setTarget(target);
        if (target.getListener() != null) {
            target.getListener().onStarted();
        }
    }

    /** Shows the following step; after the last step ends the tutorial. */
    public void next() {
        if (current + 1 < targets.size()) {
            show(current + 1);
        } else {
            finish();
        }
    }

    /** Shows the step before the current one. */
    public void previous() {
        show(current - 1);
    }

    /** Ends the current step, removes the scrim and tells the listener. */
    public void finish() {
        if (spotlightView.getParent() == null) {
            return;
        }
        endCurrent();
        spotlightView.animate().cancel();
        // The scrim is removed at once here; the real Spotlight fades it out first and calls
        // onEnded when that animation ends.
        container.removeView(spotlightView);
        if (listener != null) {
            listener.onEnded();
        }
    }

    private void endCurrent() {
        if (current >= 0 && current < targets.size()) {
            Target target = targets.get(current);
            spotlightView.setTarget(null);
            if (target.getListener() != null) {
                target.getListener().onEnded();
            }
        }
        current = -1;
    }

    public static final class Builder {
        private final Activity activity;
        private List<Target> targets = new ArrayList<>();
        private int backgroundColor = 0x99000000;
        private long duration = 1000L;
        private TimeInterpolator interpolator = new DecelerateInterpolator(2f);
        private OnSpotlightListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTargets(List<Target> targets) {
            this.targets = new ArrayList<>(targets);
            return this;
        }

        public Builder setTargets(Target... targets) {
            this.targets = new ArrayList<>(java.util.Arrays.asList(targets));
            return this;
        }

        /** The scrim colour, a colour resource. */
        public Builder setBackgroundColor(@ColorRes int backgroundColorRes) {
            // This takes a colour resource here; in the real builder setBackgroundColor takes a
            // colour value and setBackgroundColorRes takes a resource.
            this.backgroundColor = ContextCompat.getColor(activity, backgroundColorRes);
            return this;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder setAnimation(TimeInterpolator interpolator) {
            this.interpolator = interpolator;
            return this;
        }

        public Builder setOnSpotlightListener(OnSpotlightListener listener) {
            this.listener = listener;
            return this;
        }

        public Spotlight build() {
            return new Spotlight(activity, targets, backgroundColor, duration, interpolator, listener);
        }
    }

    /** The scrim with the current step's lit shape cut out and its overlay on top. */
    private static final class SpotlightView extends FrameLayout {
        private final int backgroundColor;
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private Target target;

        SpotlightView(Context context, int backgroundColor) {
            super(context);
            this.backgroundColor = backgroundColor;
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            setWillNotDraw(false);
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            // The scrim takes the touches that fall outside the overlay, as a modal layer does.
            setClickable(true);
        }

        void setTarget(Target target) {
            removeAllViews();
            this.target = target;
            if (target != null && target.getOverlay() != null) {
                View overlay = target.getOverlay();
                if (overlay.getParent() instanceof ViewGroup) {
                    ((ViewGroup) overlay.getParent()).removeView(overlay);
                }
                addView(overlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawColor(backgroundColor);
            if (target != null) {
                target.getShape().draw(canvas, target.getAnchor(), clearPaint);
            }
        }
    }
}
