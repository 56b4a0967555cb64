/*
 * Shared holder for the game's audio players: a looping music player, one-shot win, fail and intro
 * players, and a SoundPool holding two short effects. Each play method checks its own flag, music
 * or effects, so everything stays silent until enableMusic or enableSoundEffects is called. The
 * one-shot players are released when they finish and recreated at once in onCompletion, ready for
 * the next call. The music player is released only by stopMusic and is rebuilt by recreateMusic.
 */
package com.lorvilor.kom.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.lorvilor.kom.R;

public class SoundEffects implements MediaPlayer.OnCompletionListener {
    public static SoundEffects instance;
    private Context context;
    private MediaPlayer musicPlayer;
    private MediaPlayer winPlayer, failPlayer, introPlayer;
    // musicActive indicates if we're playing stuff
    private boolean musicActive, trackPlaying;
    private SoundPool soundPool;
    /**
     * These are the sample ids returned by SoundPool.load, which are passed back to play later.
     */
    private int correctSoundId, errorSoundId;
    private boolean musicEnabled, effectsEnabled;
    // resumable indicates if pause music was called
    private boolean resumable;
    
    public SoundEffects(Context context) {
        this.context = context;
        // MediaPlayer.create returns null when the resource cannot be prepared, which is why every
        // use of a player below checks for null.
        this.musicPlayer = MediaPlayer.create(context, R.raw.km_play2);
        if (musicPlayer != null) {
            musicPlayer.setLooping(true);
        }
        // Up to two effect streams can play at the same time, on the music audio stream.
        soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        correctSoundId = loadSound(R.raw.km_correct);
        errorSoundId = loadSound(R.raw.km_error);
        resumable = false;
        winPlayer = MediaPlayer.create(context, R.raw.km_win);
        if (winPlayer != null) {
            winPlayer.setOnCompletionListener(this);
        }
        failPlayer = MediaPlayer.create(context, R.raw.km_fail);
        if (failPlayer != null) {
            failPlayer.setOnCompletionListener(this);
        }
        introPlayer = MediaPlayer.create(context, R.raw.km_play1);
        if (introPlayer != null) {
            introPlayer.setOnCompletionListener(this);
        }
    }
    
    private int loadSound(int sound) {
        return soundPool.load(context, sound, 0);
    }
    
    public static SoundEffects getInstance(Context context) {
        if (instance == null) {
            instance = new SoundEffects(context);
        }
        return instance;
    }
    
    private void playSound(int id) {
        if (effectsEnabled) {
            // Plays at full volume on the left and right channels, with priority 0, no looping and
            // normal playback rate.
            soundPool.play(id, 1.0f, 1.0f, 0, 0, 1.0f);
        }
    }
    
    public void pauseMusic() {
        if (musicPlayer != null && musicPlayer.isPlaying()) {
            musicPlayer.pause();
            // resumable records that pauseMusic really paused something, so resumeMusic only
            // restarts a player that was paused here.
            resumable = true;
            musicActive = false;
        }
    }
    
    public void resumeMusic() {
        if (musicPlayer != null && resumable) {
            musicPlayer.start();
            resumable = false;
            musicActive = true;
        }
    }
    
    public void playIntro() {
        if (musicEnabled && introPlayer != null) {
            introPlayer.start();
            trackPlaying = true;
        }
    }
    
    /**
     * Recreates the looping music player.
     */
    public void recreateMusic() {
        // This does nothing while music is disabled, so after stopMusic the player stays null and
        // startMusic stays silent.
        if (musicEnabled) {
            musicPlayer = MediaPlayer.create(context, R.raw.km_play2);
            if (musicPlayer != null) {
                musicPlayer.setLooping(true);
            }
        }
    }
    
    public void startMusic() {
        // trackPlaying is cleared whether or not the music actually starts.
        trackPlaying = false;
        if (musicPlayer != null && musicEnabled) {
            musicPlayer.start();
            musicActive = true;
        }
    }
    
    /**
     * Stops the music and destroys its player, also when music was turned off while it played.
     */
    public void stopMusic()  {
        if (musicPlayer != null) {
            // After the player is released it is set to null, so every later call skips it until
            // recreateMusic builds a new one.
            musicPlayer.stop();
            musicPlayer.release();
            musicPlayer = null;
            musicActive = false;
        }
    }
    
    public void playCorrect() {
        playSound(correctSoundId);
    }
    
    public void playError() {
        playSound(errorSoundId);
    }
    
    public void playWin() {
        if (musicEnabled && winPlayer != null) {
            winPlayer.start();
        }
    }
    
    public void playFail() {
        if (musicEnabled && failPlayer != null) {
            failPlayer.start();
        }
    }

    public void enableMusic() {
        musicEnabled = true;
    }
    
    public void disableMusic() {
        musicEnabled = false;
    }
    
    public void enableSoundEffects() {
        effectsEnabled = true;
    }
    
    public void disableSoundEffects() {
        effectsEnabled = false;
    }

    // release the finished player and create a fresh one in its place
    @Override
    public void onCompletion(MediaPlayer mp) {
        // The finished player is matched by identity; any player that is not the win or fail
        // player is treated as the intro player, the only other player given this listener.
        mp.release();
        if (mp == winPlayer) {
            winPlayer = MediaPlayer.create(context, R.raw.km_win);
            if (winPlayer != null) {
                winPlayer.setOnCompletionListener(this);                
            }
        } else if (mp == failPlayer) {
            failPlayer = MediaPlayer.create(context, R.raw.km_fail);
            if (failPlayer != null) {
                failPlayer.setOnCompletionListener(this);                
            }
        } else {
            introPlayer = MediaPlayer.create(context, R.raw.km_play1);
            if (introPlayer != null) {
                introPlayer.setOnCompletionListener(this);                
            }
        }
    }
}
