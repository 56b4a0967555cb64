/*
 * Starts a check for the given activity and exposes its outcome through a static flag that
 * LicenseCallback writes. The checker is built from the activity, the device's ANDROID_ID, the
 * package name and the byte array, and is then handed the callback. Call checkLicense before
 * destroy, which uses the checker that checkLicense creates; calling destroy first throws
 * NullPointerException.
 */
package com.lorvilor.kom.license;

import android.app.Activity;
import android.provider.Settings;

import com.app.core.data.error.a_2;
import com.app.core.data.error.g;
import com.app.core.data.error.n;

/**
 * Runs the license check.
 */
public class LicenseGate {

    /**
     * Static, so all instances share the result; it stays false until a callback sets it.
     */
    static boolean licensed;

    private g callback;
    Activity activity;
    com.a.a.a.a.c checker;


    private static final byte[] obfuscationSalt = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

    public LicenseGate(Activity activity) {
        this.activity = activity;
    }

    public static boolean isLicensed() {
        return licensed;
    }

    public void checkLicense() {
        String deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        callback = new LicenseCallback(this);

        checker = new com.a.a.a.a.c(activity,
                new n(
                        activity,
                        new a_2(
                                obfuscationSalt,
                                activity.getPackageName(),
                                deviceId)),
                "YOUR_BASE64_ENCODED_PUBLIC_KEY"      // public key
            );
        checker.a(callback);
    }


    /**
     * Releases the license checker.
     */
    public synchronized void destroy() {
        checker.a();
    }
}
