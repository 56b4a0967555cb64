/*
 * Shared helpers for the activity tests. They make players, load book 0's chapters, record results
 * as the result screen does, open activities with the session values the splash screen would set,
 * and advance the main looper. The view searches walk the tree depth first, parent before
 * children, in child order. open() fills the session on the built activity before setup() runs its
 * lifecycle, so the values are in place when the screen is created.
 */
package com.lorvilor.kom.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvilor.kom.cursor.Book;
import com.lorvilor.kom.cursor.Question;
import com.lorvilor.kom.database2.Player;
import com.lorvilor.kom.progress.ResultRecorder;
import com.lorvilor.kom.repository.BookRepository;
import com.lorvilor.kom.repository.CursorDataReader;
import com.lorvilor.kom.settings.AppPreferences;
import com.lorvilor.kom.settings.ResultBundle;

import java.time.Duration;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Test helper: players, and screens opened with the session the splash screen sets. */
final class Screens {

    /**
     * Saves a male player whose uuid is built from the number. The number, not the database id, is
     * what the active-player preference holds.
     */
    static Player addPlayer(String name, int number, boolean active) {
        Player player = Player.createEmpty();
        player.setName(name);
        player.setNumber(number);
        player.setMale(true);
        player.setUuid("uuid-" + number);
        player.save(RuntimeEnvironment.getApplication());
        if (active) {
            // Only active = true writes the preference; other calls leave the active player as it
            // was.
            AppPreferences.open(RuntimeEnvironment.getApplication()).setActivePlayer(number);
        }
        return player;
    }

    /** The book with this number (0 = Addition), its chapters loaded. */
    static Question book(int number) {
        CursorDataReader reader = new CursorDataReader(RuntimeEnvironment.getApplication());
        // Both repositories share one reader: findByIdentifier gets the book, loadChapters fills
        // in its chapters, and only then is the reader closed.
        Question book = new BookRepository(reader).loadChapters(new BookRepository(reader).findByIdentifier(number));
        reader.close();
        return book;
    }

    /** Records a result as the result screen does. */
    static void record(Player player, Book chapter, int score, int stars) {
        CursorDataReader reader = new CursorDataReader(RuntimeEnvironment.getApplication());
        // The player's long id is cast to int for ResultRecorder, which is the same cast the tests
        // make.
        new ResultRecorder(reader, RuntimeEnvironment.getApplication()).recordResult((int) player.getId(), chapter, score, stars);
        reader.close();
    }

    static <T extends BaseActivity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        // get() returns the activity before setup(), so the session can be changed before onCreate
        // runs.
        ResultBundle session = controller.get().getSession();
        session.setWidth(720);
        session.setHeight(1280);
        // The active number is read from preferences when the screen opens, so addPlayer(...,
        // true) must come before open.
        session.setActivePlayerNumber(AppPreferences.open(RuntimeEnvironment.getApplication()).getActivePlayer());
        return controller.setup().get();
    }

    static <T extends BaseActivity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    static void wait(int seconds) {
        // Advances the paused main looper's clock by this many seconds and runs every task that
        // falls due within them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The screen the activity started last, or null. */
    static Intent next(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so a second call yields the intent
        // started after it, or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Every view below root that carries a tag of the given type, in layout order. */
    static void findTagged(View root, Class<?> tagType, List<View> found) {
        // root itself is tested before its children, so a tagged root comes first in the list.
        if (tagType.isInstance(root.getTag())) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                findTagged(((ViewGroup) root).getChildAt(i), tagType, found);
            }
        }
    }

    /** The first text view below root that shows exactly this text, or null. */
    static TextView findText(View root, String text) {
        // Only an exact match of the whole text counts; "Ad" does not match a view showing "Ada".
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // The first match in depth-first order is returned at once.
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the nearest clickable view that holds this text. */
    static void tap(Activity screen, String text) {
        View view = findText(screen.getWindow().getDecorView(), text);
        // Climbs from the text view through its parents to the first one with a click listener,
        // such as a row around a label.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The first (or last) view of this type below root, or null. */
    static <T extends View> T find(View root, Class<T> type, boolean last) {
        // root itself is the first candidate.
        T found = type.isInstance(root) ? type.cast(root) : null;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T inner = find(((ViewGroup) root).getChildAt(i), type, last);
                // With last = false the first match is kept. With last = true every later match
                // overwrites it, so a group holding buttons A then B gives A or B respectively.
                if (inner != null && (found == null || last)) {
                    found = inner;
                }
            }
        }
        return found;
    }
}
