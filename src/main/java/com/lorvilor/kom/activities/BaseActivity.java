/*
 * Gives every screen of the app one shared session object, a license check that only the splash
 * screen starts, and background music that follows whether any of the app's screens is visible. A
 * static counter rises in onStart and falls in onStop across all screens. The music pauses only
 * when that counter drops to zero and resumes when the first screen starts again. Subclasses
 * change behaviour by overriding isSplashScreen, allowsBack and onStateChanged, and restart calls
 * onStateChanged before it rebuilds the screen.
 */
package com.lorvilor.kom.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorvilor.kom.audio.BackgroundMusic;
import com.lorvilor.kom.license.LicenseGate;
import com.lorvilor.kom.settings.AppPreferences;
import com.lorvilor.kom.settings.ResultBundle;

/**
 * Base of every screen. It holds the session that outlives each screen, starts the license check
 * on the splash screen, opens the next screen and pauses the music while no screen of the app is
 * in the foreground.
 */
public abstract class BaseActivity extends Activity {

    /**
     * Static, so every screen and every recreated instance gets the same object back from
     * getSession.
     */
    private static final ResultBundle session = new ResultBundle();

    // Screens started and not yet stopped; 0 means the app is in the background.
    private static int startedScreens;

    /**
     * Created in onCreate only when isSplashScreen is true, so it stays null on other screens;
     * onDestroy checks for that.
     */
    private LicenseGate licenseGate;

    public ResultBundle getSession() {
        return session;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isSplashScreen()) {
            licenseGate = new LicenseGate(this);
            licenseGate.checkLicense();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The post-increment compares the old count, so only the screen that takes it from 0 to 1
        // resumes the music. When one screen opens another, the new one starts before the old one
        // stops, so the count never touches 0 in between.
        if (startedScreens++ == 0) {
            BackgroundMusic.getInstance(this).resumeIfInterrupted();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The pre-decrement means the music pauses only when the last started screen stops and the
        // count reaches 0.
        if (--startedScreens == 0) {
            BackgroundMusic.getInstance(this).pause();
        }
    }

    @Override
    protected void onDestroy() {
        if (licenseGate != null) {
            licenseGate.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Returning without calling super swallows the back press on screens that override
        // allowsBack to return false.
        if (allowsBack()) {
            super.onBackPressed();
        }
    }

    /**
     * Opens the screen. A screen that is not to stay below it finishes itself.
     */
    public void openActivity(Class<?> screen) {
        openActivity(new Intent(this, screen));
    }

    public void openActivity(Intent intent) {
        startActivity(intent);
    }

    protected boolean isSplashScreen() {
        return false;
    }

    protected boolean allowsBack() {
        return true;
    }

    protected boolean isMusicAllowed() {
        return AppPreferences.open(this).isMusicOn();
    }

    protected void onStateChanged(boolean licenseChanged, boolean languageChanged) {
    }

    /**
     * Builds the screen again, for example in a new language.
     */
    protected void restart(boolean licenseChanged, boolean languageChanged) {
        // The hook runs first, before recreate tears down and rebuilds this screen.
        onStateChanged(licenseChanged, languageChanged);
        recreate();
    }
}
