/*
 * Checks leaderboard ranking and display, the empty-board message, tie comparisons and the
 * achievement list by opening real activities through the Screens helpers and reading their texts.
 * Results are stored with the record helper. Leaderboard screens are reached by tapping a row on
 * SelectLeaderboardActivity and opening the intent it started.
 */
package com.lorvilor.kom.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.lorvilor.kom.achievement.Achievement;
import com.lorvilor.kom.cursor.Book;
import com.lorvilor.kom.cursor.Question;
import com.lorvilor.kom.database2.GlobalResult;
import com.lorvilor.kom.database2.Player;
import com.lorvilor.kom.ranking.RankedEntry;
import com.lorvilor.kom.settings.IntentKeys;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LeaderboardsAndMedalsTest {

    /** Records a result in the first chapters of a book. */
    private static void record(Player player, int bookNumber, int chapters, int score) {
        Question book = Screens.book(bookNumber);
        // Chapters are filled from index 0 upwards, each with the same score and 3 stars, so
        // chapters must not exceed the book's chapter count.
        for (int i = 0; i < chapters; i++) {
            Screens.record(player, (Book) book.getAnswers().get(i), score, 3);
        }
    }

    private static Intent tapRow(BaseActivity screen, String text) {
        // Returns the intent the tap started, which the callers then open.
        Screens.tap(screen, text);
        return Screens.next(screen);
    }

    @Test
    public void leaderboardsRankThePlayersBestFirst() {
        Player ada = Screens.addPlayer("Ada", 0, true);
        Player bob = Screens.addPlayer("Bob", 1, false);
        // Totals: the first player has 30000 and the second has 20000 + 40000 = 60000. The second
        // therefore leads the total board, while the first leads book 0 with 30000 against 20000.
        record(ada, 0, 1, 30000);
        record(bob, 0, 1, 20000);
        record(bob, 1, 1, 40000);

        Intent total = tapRow(Screens.open(SelectLeaderboardActivity.class), "Total Score");
        assertEquals(100, total.getIntExtra(IntentKeys.leaderboardNumberKey, -1));
        View list = Screens.open(LeaderboardActivity.class, total).getWindow().getDecorView();
        assertNotNull(Screens.findText(list, "1. Bob"));
        // Scores show a thousands separator, so 60000 appears as 60,000.
        assertNotNull(Screens.findText(list, "60,000"));
        assertNotNull(Screens.findText(list, "2. Ada"));

        Intent addition = tapRow(Screens.open(SelectLeaderboardActivity.class), "Addition");
        list = Screens.open(LeaderboardActivity.class, addition).getWindow().getDecorView();
        assertNotNull(Screens.findText(list, "1. Ada"));
        assertNotNull(Screens.findText(list, "30,000"));
        assertNotNull(Screens.findText(list, "2. Bob"));

        // A book's leaderboard number alone, with no book id, opens that book's leaderboard.
        Intent byNumber = new Intent(RuntimeEnvironment.getApplication(), LeaderboardActivity.class)
                .putExtra(IntentKeys.leaderboardNumberKey, Screens.book(0).getType());
        // Finding the title Addition shows that the screen turned the number back into its book.
        list = Screens.open(LeaderboardActivity.class, byNumber).getWindow().getDecorView();
        assertNotNull(Screens.findText(list, "Addition"));
        assertNotNull(Screens.findText(list, "1. Ada"));
    }

    @Test
    public void withoutResultsTheLeaderboardSaysThereAreNoScores() {
        Screens.addPlayer("Ada", 0, true);
        Intent total = tapRow(Screens.open(SelectLeaderboardActivity.class), "Total Score");
        assertNotNull(Screens.findText(Screens.open(LeaderboardActivity.class, total).getWindow().getDecorView(), "NO SCORES"));
    }

    @Test
    public void tiedScoresAndPositionsCompareEqual() {
        // Equal scores of 500 compare as 0 even though the id, the name and the third field
        // differ.
        assertEquals(0, new RankedEntry(1, "Ada", "a", 500).compareByScore(new RankedEntry(2, "Bob", "b", 500)));
        GlobalResult first = GlobalResult.createEmpty();
        GlobalResult second = GlobalResult.createEmpty();
        first.setPosition(3);
        second.setPosition(3);
        // Two empty results with the same position 3 compare as 0.
        assertEquals(0, first.comparePosition(second));
    }

    @Test
    public void theHomeScreenStaysOpenBelowTheAchievements() {
        Screens.addPlayer("Ada", 0, true);
        StartActivity home = Screens.open(StartActivity.class);
        // The Button found with the flag true must start MedalActivity.
        Screens.find(home.getWindow().getDecorView(), Button.class, true).performClick();
        assertEquals(MedalActivity.class.getName(), Screens.next(home).getComponent().getClassName());
        // The home screen did not call finish, so it stays open behind the medals.
        assertFalse(home.isFinishing());
    }

    @Test
    public void achievementsListAllFortyFourAndABookCompletedIsWon() {
        Player ada = Screens.addPlayer("Ada", 0, true);
        // All 9 chapters of book 0 get 10000 points and 3 stars.
        record(ada, 0, 9, 10000);
        MedalActivity screen = Screens.open(MedalActivity.class);
        ListView list = Screens.find(screen.getWindow().getDecorView(), ListView.class, false);
        ListAdapter adapter = list.getAdapter();
        assertEquals(44, adapter.getCount());
        List<String> won = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            Achievement achievement = (Achievement) adapter.getItem(i);
            if (achievement.isUnlocked()) {
                won.add(achievement.getTitle());
            }
            // Each freshly built row must show its own achievement title.
            assertNotNull(Screens.findText(adapter.getView(i, null, list), achievement.getTitle()));
        }
        // The won titles serve as the failure message, and the untouched subtraction book must
        // stay unwon.
        assertTrue(won.toString(), won.contains("Addition Completed"));
        assertTrue(won.toString(), !won.contains("Subtraction Completed"));
    }
}
