/*
 * Walks the app's start chain: each activity is built with the intent that started it, the main
 * looper runs for three seconds, and the next explicit activity intent is taken from the
 * activity's shadow or else from the application's. The chain ends at the first activity that
 * starts nothing with a component, and that activity's window is drawn into a bitmap and written
 * to a file.
 */
package com.mellelia.ahlandcall;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric, its host here (not a test: run it with
 * {@code mvn test -Dtest=AppStart}). It does the host's part only: the Application named in the
 * manifest is created, the manifest's launcher activity is launched, each activity that the
 * current one starts is followed, and the screen it ends on is written to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Requires the manifest to declare a launcher activity for this package.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        // Only explicit intents are followed. An intent with no component, such as a plain
        // ACTION_VIEW, ends the walk at the current activity.
        while (intent != null && intent.getComponent() != null) {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, intent).setup().get();
            // Three seconds of looper time lets timers posted during start-up run, for example a
            // screen that moves on after a delay.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent == null) {
                // Activities started through the application context are recorded on the
                // application's shadow instead of the activity's.
                intent = shadowOf(app).getNextStartedActivity();
            }
        }
        View screen = activity.getWindow().getDecorView();
        // Each side is at least 1 pixel, because createBitmap rejects a zero width or height if
        // the decor view hasn't been laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()),
                Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File out = new File("target/start-screen.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Started app; it ends on " + activity.getClass().getName() + " (" + out + ")");
    }
}
