/*
 * Notified once the animator has finished showing the last item in its list.
 */
package com.lorvilor.kom.activities;

public interface SequenceListener {
    void onSequenceEnd();
}
