/*
 * Drives the play screen with Robolectric: it opens the first chapter of book 0 for an active
 * player, taps answer cells and checks which screen and extras the round ends with. play() opens
 * the activity, sleeps real time for the opening delay and then idles the main looper four seconds
 * for the countdown. cell() asks the activity's board which of the four cells is right. tap()
 * sends one down event and idles two seconds. Every test relies on setUp having made the active
 * player and picked the chapter before play() opens a screen.
 */
package com.lorvilor.kom.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lorvilor.kom.R;
import com.lorvilor.kom.cursor.Book;
import com.lorvilor.kom.settings.IntentKeys;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

    /**
     * The four answer cells of the board layout, scanned in this order by cell(), so "the n-th
     * wrong cell" means the n-th wrong one in this order.
     */
    private static final int[] CELLS = {R.id.k00, R.id.k01, R.id.k10, R.id.k11};

    /**
     * First chapter of book 0, cast to Book from the book's answer list.
     */
    private Book chapter;

    @Before
    public void setUp() {
        // Screens.open copies the stored active player number into the session, so the player must
        // exist and be active before any screen opens.
        Screens.addPlayer("Ada", 0, true);
        chapter = (Book) Screens.book(0).getAnswers().get(0);
    }

    /** Opens the chapter and waits out the 1 s delay and the 3-2-1 countdown. */
    static PlayActivity play(int chapterId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class)
                .putExtra(IntentKeys.chapterIdKey, chapterId);
        PlayActivity screen = Screens.open(PlayActivity.class, intent);
        // Real time is slept as well as looper time idled, which gives the one-second delay half a
        // second of margin.
        Thread.sleep(1500);
        Screens.wait(4);
        return screen;
    }

    /** The right cell, or the n-th wrong one. */
    static View cell(PlayActivity screen, boolean correct, int n) {
        for (int id : CELLS) {
            View cell = screen.findViewById(id);
            // Because && short-circuits, n is only decremented on cells whose correctness matches:
            // with n = 0 the first matching cell is returned, and with n = 2 two matches are
            // skipped and the third is returned.
            if (screen.board.isCorrect(cell.findViewById(R.id.option_identifier)) == correct && n-- == 0) {
                return cell;
            }
        }
        // Reached when fewer than n + 1 cells match, for example when a fourth wrong cell is asked
        // for among three.
        throw new AssertionError("no such cell");
    }

    static void tap(View cell) {
        // A single ACTION_DOWN at (1, 1) with meta state 0 and no up event follows, so the tests
        // rely on the cell reacting to the press alone.
        cell.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Two seconds of looper time let the answer's effects run before the next tap reads the
        // board.
        Screens.wait(2);
    }

    @Test
    public void rightAnswersThroughoutOpenTheResultWithThreeStars() throws Exception {
        PlayActivity screen = play(chapter.getId());
        // The board is searched afresh on every tap, so the right cell is found anew for each of
        // the ten questions.
        for (int i = 1; i <= 10; i++) {
            tap(cell(screen, true, 0));
        }
        // The extra idle lets the end of the round start the next screen before the intent is
        // read.
        Screens.wait(3);
        Intent result = Screens.next(screen);
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(3, result.getIntExtra(IntentKeys.starsKey, -1));
        // Only the score's sign is checked; stars and chapter id must match exactly.
        assertTrue(result.getIntExtra(IntentKeys.scoreKey, 0) > 0);
        assertEquals(chapter.getId(), result.getIntExtra(IntentKeys.chapterIdKey, -1));
    }

    @Test
    public void noCountdownNumberIsDrawnOverTheFirstQuestion() throws Exception {
        View root = play(chapter.getId()).getWindow().getDecorView();
        // The bitmap matches the 720 × 1280 size that Screens.open puts in the session.
        Canvas canvas = new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888));
        root.draw(canvas);
        // Every text drawn belongs to a view on the screen; the countdown's last number does not.
        for (int i = 0; i < shadowOf(canvas).getTextHistoryCount(); i++) {
            String text = shadowOf(canvas).getDrawnTextEvent(i).text;
            // findText returns null when no view shows exactly the drawn text, and the text
            // becomes the failure message.
            assertNotNull(text, Screens.findText(root, text));
        }
    }

    @Test
    public void threeWrongAnswersEndTheRoundWithNoStarsAndNoScore() throws Exception {
        PlayActivity screen = play(chapter.getId());
        // One right answer comes first. Then i picks the first, second and third wrong cell of the
        // board as it stands at each tap.
        tap(cell(screen, true, 0));
        for (int i = 0; i < 3; i++) {
            tap(cell(screen, false, i));
        }
        Screens.wait(3);
        Intent result = Screens.next(screen);
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(0, result.getIntExtra(IntentKeys.starsKey, -1));
        // The -1 defaults make a missing extra fail, rather than pass as 0.
        assertEquals(0, result.getIntExtra(IntentKeys.scoreKey, -1));
    }

    /**
     * The xhdpi 360 × 640 dp configuration gives a 720 × 1280 px screen, and native graphics mode
     * measures text, so the widths and line heights checked below are real.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void quitFromThePauseMenuOpensTheSameBooksChapterList() throws Exception {
        PlayActivity screen = play(chapter.getId());
        // Back opens the pause menu whose Quit, Restart and CANCEL buttons are checked next.
        screen.onBackPressed();
        Screens.wait(1);
        // On the 720 × 1280 screen each button lies within its width and holds its text's line.
        int[] at = new int[2];
        for (String word : new String[] {"Quit", "Restart", "CANCEL"}) {
            TextView button = Screens.findText(screen.getWindow().getDecorView(), word);
            button.getLocationOnScreen(at);
            // at[0] is the button's left edge on screen; both edges must lie within 0..720.
            assertTrue(word, at[0] >= 0 && at[0] + button.getWidth() <= 720);
            assertTrue(word, button.getHeight() >= button.getLineHeight());
        }
        Screens.findText(screen.getWindow().getDecorView(), "Quit").performClick();
        Intent next = Screens.next(screen);
        assertEquals(SelectChapterActivity.class.getName(), next.getComponent().getClassName());
        SelectChapterActivity chapters = Screens.open(SelectChapterActivity.class, next);
        // The chapter list is opened from the started intent and must show the title of book 0.
        assertNotNull(Screens.findText(chapters.getWindow().getDecorView(), "Addition"));
    }
}
