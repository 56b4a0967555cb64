/*
 * Plays a list of raw audio resources one after another. It creates a MediaPlayer for the current
 * index when needed and releases it when that track completes. The playing flag decides whether a
 * finished track leads straight on to the next one. After the last track the listener is told, and
 * the TrackPlayer does not start over on its own.
 */
package com.lorvilor.kom.audio;

import android.content.Context;
import android.media.MediaPlayer;

public class TrackPlayer implements MediaPlayer.OnCompletionListener {
    private Context context;
    private int sequence[];
    private int index;
    private SequenceListener listener;
    private MediaPlayer player;
    private boolean playing;
    
    public TrackPlayer(Context context, int sequence[]) {
        this.context = context;
        this.sequence = sequence;
        index = 0;
        playing = false;
    }
    
    public synchronized void play() {
        if (player == null) {
            player = MediaPlayer.create(context, sequence[index]);
            if (player != null) {
                player.setOnCompletionListener(this);
            }
        }
        if (player != null) {
            player.start();
        }
        playing = true;
    }
    
    public void setListener(SequenceListener l) {
        this.listener = l;
    }

    public synchronized void pause() {
        if (player != null) {
            player.pause();
        }
        playing = false;
    }
    
    public synchronized void stop() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        playing = false;
    }
    
    @Override
    public synchronized void onCompletion(MediaPlayer mp) {
        // For a three-track sequence, the end of the third track raises index to 3, which equals
        // the length and ends the sequence.
        index++;
        if (player != null) {
            player.release();
            player = null;
        }
        if (index == sequence.length) {
            listener.onSequenceComplete();
        } else {
            if (playing) {
                play();
            }
        }
    }
}
