/*
 * Callback that a TrackPlayer invokes once the last track of its sequence has finished.
 */
package com.lorvilor.kom.audio;

public interface SequenceListener {
    void onSequenceComplete();
}
