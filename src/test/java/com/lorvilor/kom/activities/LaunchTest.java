/*
 * Launches the splash activity with the app's own launcher intent and runs five seconds of
 * main-looper time. It then checks that the splash finished without starting another activity.
 */
package com.lorvilor.kom.activities;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherRunEndsClosedBehindTheRefusedLicence() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        LoadActivity splash = Robolectric.buildActivity(LoadActivity.class, launcher).setup().get();
        // The checks come after idleFor, so tasks posted with delays of up to five seconds have
        // run first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
