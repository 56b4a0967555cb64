package com.lorvilor.kom.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lorvilor.kom.database2.Player;
import com.lorvilor.kom.settings.AppPreferences;
import com.lorvilor.kom.settings.IntentKeys;
import com.lorvilor.kom.settings.ResultBundle;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TitleActivityTest {

    /** Sets the session as the splash screen does, then shows the title screen for its 3 s. */
    static Intent runTitleScreen() {
        ActivityController<TitleActivity> controller = Robolectric.buildActivity(TitleActivity.class);
        ResultBundle session = controller.get().getSession();
        session.setWidth(720);
        session.setHeight(1280);
        session.setActivePlayerNumber(AppPreferences.open(RuntimeEnvironment.getApplication()).getActivePlayer());
        TitleActivity title = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(title.isFinishing());
        return shadowOf(title).getNextStartedActivity();
    }

    @Test
    public void opensNewPlayerForTheFirstPlayerWhenNoneExists() {
        Intent next = runTitleScreen();
        assertEquals(NewPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra(IntentKeys.createFirstPlayerKey, false));
    }

    @Test
    public void opensTheHomeScreenWhenAPlayerExists() {
        Player player = Player.createEmpty();
        player.setName("Ada");
        player.setNumber(0);
        player.setUuid("u-0");
        player.save(RuntimeEnvironment.getApplication());
        AppPreferences.open(RuntimeEnvironment.getApplication()).setActivePlayer(0);

        Intent next = runTitleScreen();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(StartActivity.class, next).setup();
    }
}
