/*
 * Drives the result screen with the extras the play screen sends (chapter id, stars and score). It
 * checks the ChapterStats row saved for the player, the banners and level shown, and where Next or
 * Try again leads. setUp makes Ada active as number 0 and loads book 0. chapter(n) maps 1-based
 * chapter numbers onto the book's answers, and stats(n) reads Ada's row for book 0, chapter n, or
 * null. result() gives the screen fourteen steps of real and looper time, so its count-up and
 * banners finish.
 */
package com.lorvilor.kom.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import com.lorvilor.kom.cursor.Book;
import com.lorvilor.kom.cursor.Question;
import com.lorvilor.kom.database2.ChapterStats;
import com.lorvilor.kom.database2.ChapterStatsDao;
import com.lorvilor.kom.database2.Player;
import com.lorvilor.kom.settings.IntentKeys;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {

    private Player player;
    private Question addition;

    @Before
    public void setUp() {
        player = Screens.addPlayer("Ada", 0, true);
        addition = Screens.book(0);
    }

    private Book chapter(int number) {
        // Chapter numbers are 1-based: chapter(1) is answer index 0.
        return (Book) addition.getAnswers().get(number - 1);
    }

    /** Opens the result screen as the play screen does and waits for the count-up and banners. */
    private ResultActivity result(int chapterNumber, int stars, int score) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                .putExtra(IntentKeys.chapterIdKey, chapter(chapterNumber).getId())
                .putExtra(IntentKeys.starsKey, stars)
                .putExtra(IntentKeys.scoreKey, score);
        ResultActivity screen = Screens.open(ResultActivity.class, intent);
        // Fourteen steps give 4.2 s of real time and 14 s of looper time.
        for (int i = 0; i < 14; i++) {
            Thread.sleep(300);
            Screens.wait(1);
        }
        return screen;
    }

    private ChapterStats stats(int chapterNumber) {
        ChapterStatsDao dao = new ChapterStatsDao(RuntimeEnvironment.getApplication());
        // Book 0 is fixed here because setUp only loads book 0.
        ChapterStats stats = dao.findChapter((int) player.getId(), 0, chapterNumber);
        dao.close();
        return stats;
    }

    private static View shown(ResultActivity screen, String text) {
        return Screens.findText(screen.getWindow().getDecorView(), text);
    }

    @Test
    public void aFirstResultIsRecordedAndOpensTheNextChapter() throws Exception {
        ResultActivity screen = result(1, 2, 50000);
        // A first result for a chapter is stored exactly as given.
        assertEquals(50000, stats(1).getScore());
        assertEquals(2, stats(1).getNumStars());
        assertNotNull(shown(screen, "New High Score"));
        shown(screen, "Next").performClick();
        Intent next = Screens.next(screen);
        assertEquals(PlayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(chapter(2).getId(), next.getIntExtra(IntentKeys.chapterIdKey, -1));
    }

    @Test
    public void aWorseResultKeepsTheBestScoreAndStars() throws Exception {
        result(1, 3, 60000);
        result(1, 1, 40000);
        // The second, weaker run (1 star, 40000) leaves the stored 3 stars and 60000.
        assertEquals(60000, stats(1).getScore());
        assertEquals(3, stats(1).getNumStars());
    }

    @Test
    public void noStarsRecordNothingAndOfferTryAgain() throws Exception {
        ResultActivity screen = result(1, 0, 0);
        // A 0-star result writes no row, so findChapter returns null.
        assertNull(stats(1));
        shown(screen, "Try again").performClick();
        Intent next = Screens.next(screen);
        assertEquals(PlayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(chapter(1).getId(), next.getIntExtra(IntentKeys.chapterIdKey, -1));
    }

    @Test
    public void crossingALevelThresholdRaisesTheLevelShown() throws Exception {
        // Two results, 100000 on chapter 1 and then 60000 on chapter 2, each move the level name
        // shown on the screen.
        assertNotNull(shown(result(1, 3, 100000), "Pupil"));
        ResultActivity screen = result(2, 3, 60000);
        assertNotNull(shown(screen, "Page"));
    }

    @Test
    public void completingABookUnlocksItsAchievementAndShowsItsBanner() throws Exception {
        for (int number = 1; number <= 8; number++) {
            // Chapters 1 to 8 are recorded directly through ResultRecorder, so chapter 9, played
            // through the screen, is the result that completes the book.
            Screens.record(player, chapter(number), 10000, 1);
        }
        ResultActivity screen = result(9, 1, 10000);
        assertNotNull(shown(screen, "Addition Completed"));
    }
}
