/*
 * Single shared coordinator that passes pause, resume, stop and win or fail requests to
 * SoundEffects and decides whether BackgroundMusic may start. The musicPaused and soundPaused
 * flags gate startIfAllowed: background music is started only when neither flag is set.
 */
package com.lorvilor.kom.audio;

import android.content.Context;

public class MusicManager {
    private static MusicManager instance;
    private Context context;
    private boolean musicStarted;
    private boolean musicPaused;
    private boolean soundPaused;
    
    private MusicManager(Context context) {
        this.context = context;
    }
    
    public static MusicManager getInstance(Context context) {
        if (instance == null) {
            instance = new MusicManager(context);
        }
        return instance;
    }

    private SoundEffects getSoundEffects() {
        return SoundEffects.getInstance(context);
    }
    
    private BackgroundMusic getBackgroundMusic() {
        return BackgroundMusic.getInstance(context);
    }
    
    public synchronized void pause() {
        getSoundEffects().playIntro();
        musicPaused = true;
    }
    
    public synchronized void resume() {
        getSoundEffects().startMusic();
        musicPaused = false;
        // resume sets soundPaused, so startIfAllowed does nothing until stop clears it again.
        soundPaused = true;
    }
    
    public synchronized void stop() {
        getSoundEffects().stopMusic();
        soundPaused = false;
    }

    public synchronized void stopAndPlayWin() {
        // stop runs first, so the looping music player is released before the win sound plays.
        stop();
        getSoundEffects().playWin();
    }
    
    public synchronized void stopAndPlayFail() {
        stop();
        getSoundEffects().playFail();
    }
    
    public synchronized void startIfAllowed() {
        if (!musicPaused && !soundPaused) {
            getBackgroundMusic().resume();
            musicStarted = true;
        }
    }
    
    public synchronized void restart() {
        // stop clears soundPaused, so startIfAllowed can start background music unless pause has
        // set musicPaused.
        stop();
        startIfAllowed();
    }

}
