/*
 * Stand-in for the licensing library's checker and its licence server (neither can be had here).
 * Like a server that knows no licence for this app, it always refuses: every check answers through
 * the callback's b with NOT_LICENSED, never with RETRY.
 */
package com.a.a.a.a;

import android.content.Context;

import com.app.core.data.error.g;
import com.app.core.data.error.n;

public class c {

    public static final int NOT_LICENSED = 561;

    public c(Context context, n policy, String encodedPublicKey) {
    }

    /** Checks access: the stand-in server refuses. */
    public synchronized void a(g callback) {
        callback.b(NOT_LICENSED);
    }

    /** Would follow the last licensing URL; the stand-in server gives none. */
    public void a(Context activityContext) {
    }

    /** Releases the checker. */
    public synchronized void a() {
    }
}
