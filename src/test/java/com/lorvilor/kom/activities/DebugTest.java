/*
 * Taps DebugActivity rows by their visible text and checks the effect elsewhere. Stars are checked
 * through LevelTracker and the home screen, points against the level thresholds, chapter rows on
 * the chapter screen and the hint tint on the play screen. Each test begins with one freshly added
 * player.
 */
package com.lorvilor.kom.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.lorvilor.kom.cursor.Book;
import com.lorvilor.kom.cursor.Question;
import com.lorvilor.kom.database2.Player;
import com.lorvilor.kom.progress.LevelTracker;
import com.lorvilor.kom.settings.AppPreferences;
import com.lorvilor.kom.settings.IntentKeys;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DebugTest {

    private Player player;

    @Before
    public void setUp() {
        player = Screens.addPlayer("Ada", 0, true);
    }

    /** Taps a row whose planner runs on its own thread, and waits until the dialog is gone. */
    private static void runRow(DebugActivity screen, String text) throws InterruptedException {
        Screens.tap(screen, text);
        // Polls at most 300 times with 100 ms sleeps, about 30 seconds, calling Screens.wait(1)
        // between checks. If the dialog is still showing after that, the method simply returns and
        // the assertions that follow decide.
        for (int i = 0; i < 300 && screen.progressDialog.isShowing(); i++) {
            Thread.sleep(100);
            Screens.wait(1);
        }
    }

    private LevelTracker tracker() {
        return new LevelTracker(RuntimeEnvironment.getApplication(), player);
    }

    @Test
    public void allStarsGivesEveryStarAndTheHomeScreenShowsThem() throws Exception {
        runRow(Screens.open(DebugActivity.class), "Obtain all stars");
        // getEarnedStars sums the stars of every chapter.
        assertEquals(324, tracker().getEarnedStars());
        StartActivity home = Screens.open(StartActivity.class);
        // 324 fits 12 books of 9 chapters at 3 stars each, the counts the other tests use.
        assertNotNull(Screens.findText(home.getWindow().getDecorView(), "324/324"));
    }

    @Test
    public void almostKingRaisesThePointsTo100ShortOfTheLastLevel() throws Exception {
        // The row starts from an existing 40000-point result, and afterwards the total must be
        // exactly 100 below the level 10 threshold.
        Screens.record(player, (Book) Screens.book(0).getAnswers().get(0), 40000, 2);
        runRow(Screens.open(DebugActivity.class), "Almost King");
        assertEquals(tracker().getPointsForLevel(10) - 100, tracker().getTotalPoints());
    }

    @Test
    public void unlockAllChaptersOpensEveryChapterOfABook() throws Exception {
        runRow(Screens.open(DebugActivity.class), "Unlock all chapters");
        Question fractions = Screens.book(7);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectChapterActivity.class)
                .putExtra(IntentKeys.bookIdKey, fractions.getNumber());
        List<View> rows = new ArrayList<>();
        Screens.findTagged(Screens.open(SelectChapterActivity.class, intent).getWindow().getDecorView(), Integer.class, rows);
        // Book 7 has nine chapter rows, and every one must be clickable, unlike the locked rows of
        // a fresh player.
        assertEquals(9, rows.size());
        for (View row : rows) {
            assertTrue(row.hasOnClickListeners());
        }
    }

    @Test
    public void theHintToggleMakesThePlayScreenTintTheRightCell() throws Exception {
        // Tapped without runRow and read right after, so the toggle must take effect at once.
        Screens.tap(Screens.open(DebugActivity.class), "Answer hint");
        assertTrue(AppPreferences.open(RuntimeEnvironment.getApplication()).isDebugHintOn());

        PlayActivity play = PlayTest.play(((Book) Screens.book(0).getAnswers().get(0)).getId());
        View right = PlayTest.cell(play, true, 0);
        // Alpha 25 of 255 with full red is a faint red tint; 0 is fully transparent, the untinted
        // wrong cell.
        assertEquals(Color.argb(25, 255, 0, 0), ((ColorDrawable) right.getBackground()).getColor());
        View wrong = PlayTest.cell(play, false, 0);
        assertEquals(0, ((ColorDrawable) wrong.getBackground()).getColor());
    }
}
