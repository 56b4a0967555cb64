/*
 * Checks where the title screen leads after its 3 s: to step one of the new-player screens in
 * first-player mode when no player exists, and to the home screen when one does. runTitleScreen
 * idles the looper 3 s, expects the title to be finishing and returns the intent it started.
 */
package com.lorvilor.kom.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lorvilor.kom.settings.IntentKeys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TitleActivityTest {

    /** Shows the title screen, with the session the splash screen sets, for its 3 s. */
    private static Intent runTitleScreen() {
        TitleActivity title = Screens.open(TitleActivity.class);
        Screens.wait(3);
        assertTrue(title.isFinishing());
        return Screens.next(title);
    }

    @Test
    public void opensNewPlayerForTheFirstPlayerWhenNoneExists() {
        Intent next = runTitleScreen();
        assertEquals(NewPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra(IntentKeys.createFirstPlayerKey, false));
    }

    @Test
    public void opensTheHomeScreenWhenAPlayerExists() {
        Screens.addPlayer("Ada", 0, true);

        Intent next = runTitleScreen();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        // Home is also created from the intent, so the test fails if the screen can't start with
        // it.
        Robolectric.buildActivity(StartActivity.class, next).setup();
    }
}
