/*
 * Checks the settings switches for music and sound, the language choice and the about screen,
 * using Robolectric's MediaPlayer and SoundPool shadows. setUp makes the active player and has
 * every media source decode as a 10 s track, so players can prepare and start. field() reads
 * private fields by reflection: musicPlaying() goes from BackgroundMusic's current track to its
 * MediaPlayer, and the tests reach SoundEffects' music player and sound pool the same way. These
 * lookups depend on the private field names "track", "player", "musicPlayer" and "soundPool".
 */
package com.lorvilor.kom.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.media.SoundPool;

import com.lorvilor.kom.R;
import com.lorvilor.kom.audio.BackgroundMusic;
import com.lorvilor.kom.audio.MusicManager;
import com.lorvilor.kom.audio.SoundEffects;
import com.lorvilor.kom.settings.AppPreferences;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() {
        Screens.addPlayer("Ada", 0, true);
        // Every raw sound decodes as a 10 s track.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(10000, 0));
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField searches only the runtime class, not its superclasses.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** Whether the background music's current track is sounding. */
    private static boolean musicPlaying() throws Exception {
        Object track = field(BackgroundMusic.getInstance(RuntimeEnvironment.getApplication()), "track");
        // With no current track, nothing counts as playing.
        MediaPlayer player = track == null ? null : (MediaPlayer) field(track, "player");
        return player != null && player.isPlaying();
    }

    @Test
    public void musicOffIsSavedAndStopsTheMusicOnStartsItAndItPausesInTheBackground() throws Exception {
        // The controller is built here, not through Screens.open, so the same activity can later
        // be paused, stopped and resumed. The session is filled in the same way, with player 0.
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class);
        controller.get().getSession().setWidth(720);
        controller.get().getSession().setHeight(1280);
        controller.get().getSession().setActivePlayerNumber(0);
        SettingsActivity screen = controller.setup().get();
        AppPreferences prefs = AppPreferences.open(screen);
        // Music starts on for a fresh player before anything is toggled.
        assertTrue(prefs.isMusicOn());

        // Screens.tap clicks the row holding the music label; each tap flips the setting.
        Screens.tap(screen, screen.getString(R.string._MUSIC));
        assertFalse(prefs.isMusicOn());
        assertFalse(musicPlaying());

        Screens.tap(screen, screen.getString(R.string._MUSIC));
        assertTrue(prefs.isMusicOn());
        assertTrue(musicPlaying());

        // Going to the background must stop the track, and coming back must restart it.
        controller.pause().stop();
        assertFalse(musicPlaying());
        controller.start().resume();
        assertTrue(musicPlaying());
    }

    @Test
    public void gameMusicTurnedOffWhileItPlaysStillStopsWhenTheGameEnds() throws Exception {
        SoundEffects effects = SoundEffects.getInstance(RuntimeEnvironment.getApplication());
        effects.enableMusic();
        // Game music is started through SoundEffects before settings opens, so it is already
        // playing when music is switched off.
        effects.startMusic();
        MediaPlayer player = (MediaPlayer) field(effects, "musicPlayer");
        SettingsActivity screen = Screens.open(SettingsActivity.class);
        Screens.tap(screen, screen.getString(R.string._MUSIC));
        // END is the shadow's state after release, so MusicManager.stop must still release the
        // game player even though music was switched off while it played.
        MusicManager.getInstance(screen).stop();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void soundOffIsSavedAndKeepsAnswerSoundsSilent() throws Exception {
        SettingsActivity screen = Screens.open(SettingsActivity.class);
        // Effects are enabled first, so the preference is the only thing that can keep the sound
        // silent.
        SoundEffects.getInstance(screen).enableSoundEffects();
        Screens.tap(screen, screen.getString(R.string.Sound));
        assertFalse(AppPreferences.open(screen).isGameSoundOn());
        SoundEffects.getInstance(screen).playCorrect();
        ShadowSoundPool pool = shadowOf((SoundPool) field(SoundEffects.getInstance(screen), "soundPool"));
        // wasResourcePlayed checks the shadow pool's record of plays for the correct-answer sound.
        assertFalse(pool.wasResourcePlayed(R.raw.km_correct));

        Screens.tap(screen, screen.getString(R.string.Sound));
        assertTrue(AppPreferences.open(screen).isGameSoundOn());
        SoundEffects.getInstance(screen).playCorrect();
        // The same shadow pool is checked again, so its record must now show the sound.
        assertTrue(pool.wasResourcePlayed(R.raw.km_correct));
    }

    @Test
    public void aChosenLanguageIsSavedAndTheSettingsShowIt() {
        LanguageActivity screen = Screens.open(LanguageActivity.class);
        // Screens.tap climbs from the language's label to its clickable row.
        Screens.tap(screen, "Deutsch");
        Screens.wait(1);
        assertEquals("de", AppPreferences.open(RuntimeEnvironment.getApplication()).getLocaleCode());
        screen.onBackPressed();
        // Back starts settings again, and that intent is opened to check the German labels.
        SettingsActivity settings = Screens.open(SettingsActivity.class, Screens.next(screen));
        assertNotNull(Screens.findText(settings.getWindow().getDecorView(), "Neuer Spieler"));
        assertNotNull(Screens.findText(settings.getWindow().getDecorView(), "Optionen"));
    }

    @Test
    public void aboutShowsTheAppNameAndVersion() {
        AboutActivity screen = Screens.open(AboutActivity.class);
        // Name and version appear together in one text view, so findText needs the whole string.
        assertNotNull(Screens.findText(screen.getWindow().getDecorView(), "Math Quiz 1.0.16"));
    }
}
