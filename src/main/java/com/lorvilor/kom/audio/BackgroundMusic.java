/*
 * Plays the game's level music through one shared instance: it builds a playlist of raw level
 * tracks, with the current level first and the lower levels shuffled after it, and hands that
 * playlist to a TrackPlayer. The enabled, playing and interrupted flags decide which public calls
 * actually start or pause the track. When the TrackPlayer reports that its sequence has finished,
 * the track is dropped and, if music is still marked as playing, a new shuffled playlist is built
 * and started.
 */
package com.lorvilor.kom.audio;

import android.content.Context;

import com.lorvilor.kom.util.ResourceIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BackgroundMusic implements SequenceListener {
    private static BackgroundMusic instance;
    private Context context;
    private TrackPlayer track;
    private int level; // of game
    private boolean enabled;
    private boolean playing;
    
    // set when a playing track is paused, so that it can be resumed later
    private boolean interrupted;

    private BackgroundMusic(Context context) {
        this.context = context;
        this.level = 1;
    }
    
    /**
     * The context from the first call is kept, and contexts passed in later calls are ignored.
     */
    public static BackgroundMusic getInstance(Context context) {
        if (instance == null) {
            instance = new BackgroundMusic(context);
        }
        return instance;
    }
    
    private int levelResourceId(int n) {
        int resId = ResourceIds.rawId(context, levelResourceName(n));
        return resId;
    }
    
    private String levelResourceName(int n) {
        return "km_lvl" + n;
    }
    
    /**
     * @param n the level of the game
     * @return the level numbers to play, starting with n, the rest shuffled
     */
    private int[] buildSequence(int n) {
        if (n == 1) {
            return new int[] { 1 };
        } else if (n == 2) {
            return new int[] { 2, 1 };
        }
        // From level 3 on, for n = 4 the list holds 1, 2 and 3, is shuffled, and the result is 4
        // followed by that list, for example {4, 2, 3, 1}.
        List levels = new ArrayList();
        for (int i=1; i<n; i++) {
            levels.add(i);
        }
        Collections.shuffle(levels);

        int lvls[] = new int[n];
        lvls[0] = n; // always start with the highest unlocked level
        for (int i=1; i<lvls.length; i++) {
            lvls[i] = (Integer) levels.get(i-1);
        }
        return lvls;
    }
    
    private void startTrack() {
        // A paused track is reused so it carries on where it stopped; a new sequence is built only
        // after stopTrack or a completed sequence has cleared it.
        if (track == null) {
            track = new TrackPlayer(context, buildTrackSequence());
            track.setListener(this);
        }
        track.play();
        playing = true;
    }
    
    private void stopTrack() {
        if (track != null) {
            track.stop();
            track = null;
        }
        playing = false;
    }
    
    private void pauseTrack() {
        if (track != null) {
            track.pause();
        }        
        playing = false;
    }
    
    private int[] buildTrackSequence() {
        int seq[] = buildSequence(level);
        int resources[] = new int[seq.length];
        for (int i=0; i<resources.length; i++) {
            resources[i] = levelResourceId(seq[i]);
        }
        return resources;
    }
    
    public void enable() {
        enabled = true;
    }
    
    public synchronized void setLevel(int level) {
        // Changing the level throws away the current track, so the next start builds a sequence
        // for the new level.
        if (level == this.level) {
            return;
        }
        if (this.playing) {
            // stop the currently playing track as it may not appropriate
            stopTrack();
            this.level = level;
            resume(); // will create all levels so far
        } else {        // but dont start it playing again
            stopTrack();
            this.level = level;
        }
    }
    
    public void disable() {
        enabled = false;
    }
    
    public void enableAndStart() {
        enabled = true;
        startTrack();
    }
    
    public void disableAndPause() {
        enabled = false;
        pauseTrack();
    }
    
    public synchronized void resume() {
        if (enabled) {
            startTrack();
        }
    }
    
    /**
     * Unlike suspend, this sets interrupted only when music was actually playing, so
     * resumeIfInterrupted restarts only what pause stopped.
     */
    public synchronized void pause() {
        if (enabled) {
            if (playing) {
                interrupted = true;
                pauseTrack();
            }
        }
    }
    
    public synchronized void resumeIfInterrupted() {
        if (enabled) {
            if (interrupted) {
                interrupted = false;
                startTrack();
            }
        }
    }
    
    public synchronized void suspend() {
        if (enabled) {
            pauseTrack();
        }
    }

    @Override
    public synchronized void onSequenceComplete() {
        // Clearing the track makes the resume below build a fresh shuffled sequence, so the music
        // keeps cycling for as long as playing stays true.
        track = null;
        if (playing) {
            this.resume();
        }
    }
}
