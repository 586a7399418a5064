/*
 * Runs the launch activity under Robolectric, follows the first activity it starts, then saves a
 * PNG of that screen and a text dump of its visible labels. setup drives create, start, resume and
 * making the window visible, and the looper is then idled so that work the splash posted runs. The
 * text file has the activity's class name first, then the text of every visible, non-empty
 * TextView in tree order.
 */
package com.meldatro.apps.teammanager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldatro.apps.teammanager.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.time.Duration;

/**
 * The README's start command: starts the launcher in Robolectric, follows it to the screen it hands
 * over to, and leaves target/start/screen.png and target/start/screen.txt (the visible texts).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Null when the splash has started nothing by this point; the splash itself is then
        // captured.
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The started intent is passed to buildActivity, so the next screen receives its action
        // and extras.
        Activity screen = next == null ? splash
                : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
        // lets the screen's opening animations run to their end
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        File dir = new File("target/start");
        dir.mkdirs();
        View root = screen.getWindow().getDecorView();
        // Sized to the decor view as laid out, so the image covers the whole window.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter out = new PrintWriter(new File(dir, "screen.txt"), "UTF-8")) {
            out.println(screen.getClass().getName());
            writeTexts(root, out);
        }
        System.out.println("start: " + screen.getClass().getName() + " -> " + dir.getAbsolutePath());
    }

    private static void writeTexts(View view, PrintWriter out) throws IOException {
        // An INVISIBLE or GONE view ends the walk for its whole subtree, so texts inside hidden
        // containers are never written.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                writeTexts(group.getChildAt(i), out);
            }
        }
    }
}
