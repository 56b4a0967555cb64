/*
 * Walks the app screen by screen under Robolectric, starting from the launcher activity. Each
 * screen is printed, given five seconds of looper time and drawn, and then it is replaced by
 * whatever activity it started, rebuilt from that intent by class name. The loop ends when a
 * screen starts nothing.
 */
package com.lorvilor.kom;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Runs the app from its launcher as Android would: builds the launcher activity from the
 * manifest's launcher intent, lets the main looper run the delays, prints each screen that opens
 * with its texts and saves a screenshot of the last one to target/screen.png. With the licence
 * stand-in refusing, the run ends closed at the splash screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchExample {

    @Test
    public void launch() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<?> screen = Class.forName(launcher.getComponent().getClassName());
        // setup() takes the activity through creation until it is resumed and visible.
        Activity activity = (Activity) Robolectric.buildActivity(screen.asSubclass(Activity.class), launcher).setup().get();
        while (activity != null) {
            System.out.println("Screen: " + activity.getClass().getSimpleName() + " " + texts(activity.getWindow().getDecorView()));
            shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(5));
            // Saving after idling captures the state once the delayed tasks have run; each screen
            // overwrites the same file, so only the last one stays.
            save(activity);
            // Returns the next intent the shadow recorded; null means this screen started no
            // activity.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                System.out.println(activity.isFinishing() ? "The app closed." : "The app stays on this screen.");
                activity = null;
            } else {
                Class<?> nextScreen = Class.forName(next.getComponent().getClassName());
                activity = (Activity) Robolectric.buildActivity(nextScreen.asSubclass(Activity.class), next).setup().get();
            }
        }
    }

    /**
     * A TextView, buttons included, gives its bracketed text without going further down. A group
     * joins its children in order, so two labels A and B give "[A][B]", and any other view gives
     * "".
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return "[" + ((TextView) view).getText() + "]";
        }
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    private static void save(Activity activity) throws Exception {
        View v = activity.getWindow().getDecorView();
        // 720 by 1280 pixels matches the 360 by 640 dp qualifier at xhdpi's factor of 2; measure
        // and layout must come before draw, or the views have no size.
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 720, 1280);
        Bitmap b = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("target/screen.png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }
}
