/*
 * Stand-in for the licensing library's obfuscator (the library can't be had here). The stand-in
 * check stores nothing, so it needs none of what it is given.
 */
package com.app.core.data.error;

public class a_2 {

    public a_2(byte[] salt, String packageName, String deviceId) {
    }
}
