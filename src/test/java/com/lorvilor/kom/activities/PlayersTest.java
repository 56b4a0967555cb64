/*
 * Covers creating, choosing and deleting players through the two new-player steps and the player
 * list. The tests check the intents started, the active player number stored in AppPreferences and
 * the rows left in the database. firstPlayerScreen opens step one in first-player mode, and
 * playerCount reads the player table through a short-lived PlayerDao. Tests that need players make
 * them with Screens.addPlayer, which also stores the active player when asked.
 */
package com.lorvilor.kom.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;

import com.lorvilor.kom.R;
import com.lorvilor.kom.cursor.Book;
import com.lorvilor.kom.database2.ChapterStatsDao;
import com.lorvilor.kom.database2.HighScore;
import com.lorvilor.kom.database2.HighScoreDao;
import com.lorvilor.kom.database2.Player;
import com.lorvilor.kom.database2.PlayerDao;
import com.lorvilor.kom.settings.AppPreferences;
import com.lorvilor.kom.settings.IntentKeys;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PlayersTest {

    private static NewPlayerActivity firstPlayerScreen() {
        // createFirstPlayerKey is the extra the title screen sets when no player exists.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewPlayerActivity.class)
                .putExtra(IntentKeys.createFirstPlayerKey, true);
        return Screens.open(NewPlayerActivity.class, intent);
    }

    private static int playerCount() {
        // A DAO is opened and closed per call, so each count reads the rows as they stand after
        // the last action.
        PlayerDao dao = new PlayerDao(RuntimeEnvironment.getApplication());
        int count = dao.findAll().size();
        dao.close();
        return count;
    }

    @Test
    public void theFirstPlayerIsCreatedInTwoStepsAndBecomesActive() {
        NewPlayerActivity step1 = firstPlayerScreen();
        // With last = false, the first EditText under the decor view is taken as the name field.
        Screens.find(step1.getWindow().getDecorView(), EditText.class, false).setText("Ada");
        assertTrue(step1.doneButton.isEnabled());
        step1.doneButton.performClick();
        Intent next = Screens.next(step1);
        assertEquals("Ada", next.getStringExtra(IntentKeys.playerNameKey));

        NewPlayerStep2Activity step2 = Screens.open(NewPlayerStep2Activity.class, next);
        // A character is chosen before confirming, as step two asks.
        step2.findViewById(R.id.male_character_identifier).performClick();
        // With last = true, the last Button in layout order is taken, which is the button that
        // finishes step two.
        Screens.find(step2.getWindow().getDecorView(), Button.class, true).performClick();
        Intent home = Screens.next(step2);
        assertEquals(StartActivity.class.getName(), home.getComponent().getClassName());
        // The first player is number 0, and that number is stored as active.
        assertEquals(0, AppPreferences.open(RuntimeEnvironment.getApplication()).getActivePlayer());

        StartActivity start = Screens.open(StartActivity.class, home);
        assertNotNull(Screens.findText(start.getWindow().getDecorView(), "Ada"));
    }

    @Test
    public void onlyANameLetsDoneOrTheKeyboardOpenStepTwo() {
        NewPlayerActivity step1 = firstPlayerScreen();
        EditText name = Screens.find(step1.getWindow().getDecorView(), EditText.class, false);
        assertFalse(step1.doneButton.isEnabled());
        name.setText("A");
        // Typing and then clearing checks that Done turns off again when the name becomes empty,
        // not only that it starts off.
        name.setText("");
        assertFalse(step1.doneButton.isEnabled());
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The keyboard's Done action with an empty name starts nothing, so no intent is queued.
        assertNull(Screens.next(step1));
        name.setText("Ada");
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The same keyboard action with a name starts step two and carries the name.
        assertEquals("Ada", Screens.next(step1).getStringExtra(IntentKeys.playerNameKey));
    }

    @Test
    public void anotherPlayerChosenInTheListBecomesActive() {
        Screens.addPlayer("Ada", 0, true);
        // Ada is number 0 and active and Bob is number 1, so choosing Bob must store 1.
        Screens.addPlayer("Bob", 1, false);
        SelectPlayerActivity screen = Screens.open(SelectPlayerActivity.class);
        // Screens.tap climbs from Bob's label to the nearest parent with a click listener.
        Screens.tap(screen, "Bob");
        assertEquals(StartActivity.class.getName(), Screens.next(screen).getComponent().getClassName());
        assertEquals(1, AppPreferences.open(RuntimeEnvironment.getApplication()).getActivePlayer());
    }

    @Test
    public void deletingRemovesAPlayerWithTheirResultsButNotTheActivePlayer() {
        Screens.addPlayer("Ada", 0, true);
        Player bob = Screens.addPlayer("Bob", 1, false);
        // Bob gets a chapter result and a saved high score, so the deletion can be checked to
        // remove both.
        Screens.record(bob, (Book) Screens.book(0).getAnswers().get(0), 500, 3);
        HighScore queued = HighScore.createEmpty();
        queued.setPlayerId((int) bob.getId());
        queued.setHighscoreNumber(0);
        queued.setScore(500);
        queued.save(RuntimeEnvironment.getApplication());

        SelectPlayerActivity screen = Screens.open(SelectPlayerActivity.class);
        // The last Button puts the list into delete mode; after that, tapping a name asks about
        // deleting it instead of choosing it.
        Screens.find(screen.getWindow().getDecorView(), Button.class, true).performClick();
        Screens.tap(screen, "Ada");
        AlertDialog notice = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Tapping the active player only shows this notice; the count that follows proves nothing
        // was deleted.
        assertEquals("The active player can't be deleted.", shadowOf(notice).getMessage().toString());
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.wait(1);
        assertEquals(2, playerCount());

        Screens.tap(screen, "Bob");
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Only the start is compared, since the message goes on past the question.
        assertTrue(shadowOf(confirm).getMessage().toString().startsWith("Delete Bob?"));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.wait(1);
        assertEquals(1, playerCount());
        ChapterStatsDao dao = new ChapterStatsDao(RuntimeEnvironment.getApplication());
        // Bob's id is still known from the Player object, so his chapter results can be looked up
        // after his row is gone.
        List results = dao.findByPlayer((int) bob.getId());
        dao.close();
        assertTrue(results.isEmpty());
        HighScoreDao highScores = new HighScoreDao(RuntimeEnvironment.getApplication());
        // The whole high-score table must be empty, because Bob's entry was the only one.
        assertTrue(highScores.findAll().isEmpty());
        highScores.close();
        // After a deletion the player list is started again.
        assertEquals(SelectPlayerActivity.class.getName(), Screens.next(screen).getComponent().getClassName());
    }
}
