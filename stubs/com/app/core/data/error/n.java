/*
 * Stand-in for the licensing library's policy (the library can't be had here). The stand-in
 * checker always refuses, so the policy has nothing to decide.
 */
package com.app.core.data.error;

import android.content.Context;

public class n {

    public n(Context context, a_2 obfuscator) {
    }
}
