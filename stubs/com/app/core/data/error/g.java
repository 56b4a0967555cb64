/*
 * Stand-in for the licensing library's callback interface (the library can't be had here).
 * Exactly one method is called per check: a allows, b refuses, c reports an application error.
 */
package com.app.core.data.error;

public interface g {

    void a(int reason);

    void b(int reason);

    void c(int reason);
}
