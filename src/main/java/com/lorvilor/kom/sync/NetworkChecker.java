/*
 * Offers two static helpers: the server base address, which the uploader and fetcher extend with a
 * path, and a check for an active connected network.
 */
package com.lorvilor.kom.sync;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device is online, and where the leaderboard server is.
 */
public class NetworkChecker {

    /**
     * The system property leaderboard.server points at the server; by default it is on this
     * machine.
     */
    public static String serverUrl() {
        return System.getProperty("leaderboard.server", "http://localhost:8080");
    }

    public static boolean isAvailable(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null result means no active network, and it yields false.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
