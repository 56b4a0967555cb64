/*
 * Callbacks for the exit panel's three buttons: quit, restart (onRetry) and cancel.
 */
package com.lorvilor.kom.activities;

public interface ExitListener {
    void onQuit();
    void onRetry();
    void onCancel();
}
