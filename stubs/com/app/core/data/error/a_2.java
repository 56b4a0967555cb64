/*
 * Stand-in for the licensing library's obfuscator (the library can't be had here). The stand-in
 * check stores nothing, so it only keeps what it is given.
 */
package com.app.core.data.error;

public class a_2 {
    final byte[] salt;
    final String packageName;
    final String deviceId;

    public a_2(byte[] salt, String packageName, String deviceId) {
        this.salt = salt;
        this.packageName = packageName;
        this.deviceId = deviceId;
    }
}
