/*
 * Checks the book and chapter screens through the Screens helpers. The book list shows twelve
 * titles, each with its new marker visible, and a tapped list position opens the chapters of the
 * matching book. A chapter opens only once the chapter before it has a result.
 */
package com.lorvilor.kom.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvilor.kom.R;
import com.lorvilor.kom.cursor.Book;
import com.lorvilor.kom.cursor.Question;
import com.lorvilor.kom.database2.Player;
import com.lorvilor.kom.settings.IntentKeys;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BooksAndChaptersTest {

    /**
     * Chapter rows are the views in the decor tree tagged with an Integer; the tests read them by
     * index as chapter order.
     */
    private static List<View> chapterRows(SelectChapterActivity screen) {
        List<View> rows = new ArrayList<>();
        Screens.findTagged(screen.getWindow().getDecorView(), Integer.class, rows);
        return rows;
    }

    @Test
    public void bookListShowsTwelveBooksAndATapOpensThatBooksChapters() {
        Screens.addPlayer("Ada", 0, true);
        SelectBookActivity screen = Screens.open(SelectBookActivity.class);
        ListView list = Screens.find(screen.getWindow().getDecorView(), ListView.class, false);
        ListAdapter adapter = list.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Positions whose item is null are neither rendered nor counted.
            if (adapter.getItem(i) != null) {
                View row = adapter.getView(i, null, list);
                titles.add(((TextView) row.findViewById(R.id.book_title_text_identifier)).getText().toString());
                assertEquals(View.VISIBLE, row.findViewById(R.id.book_new_text_identifier).getVisibility());
            }
        }
        assertEquals(12, titles.size());
        assertEquals("Addition", titles.get(0));
        assertEquals("Mixed 2", titles.get(11));

        // Adapter position 3 is expected to open book(1), so list positions do not match book
        // indexes.
        list.performItemClick(null, 3, 3);
        Intent next = Screens.next(screen);
        assertEquals(SelectChapterActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 makes a missing extra fail the comparison.
        assertEquals(Screens.book(1).getNumber(), next.getIntExtra(IntentKeys.bookIdKey, -1));
        SelectChapterActivity chapters = Screens.open(SelectChapterActivity.class, next);
        assertEquals(9, chapterRows(chapters).size());
    }

    @Test
    public void chapterTwoOpensOnlyAfterChapterOneHasAResult() {
        Player player = Screens.addPlayer("Ada", 0, true);
        Question addition = Screens.book(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectChapterActivity.class)
                .putExtra(IntentKeys.bookIdKey, addition.getNumber());

        List<View> rows = chapterRows(Screens.open(SelectChapterActivity.class, intent));
        // A locked chapter row has no click listener, so the listeners show which chapters open.
        assertTrue(rows.get(0).hasOnClickListeners());
        assertFalse(rows.get(1).hasOnClickListeners());

        // Chapter one gets 120 points and 2 stars.
        Screens.record(player, (Book) addition.getAnswers().get(0), 120, 2);

        // Opened again so that the rows are built after the result exists.
        SelectChapterActivity screen = Screens.open(SelectChapterActivity.class, intent);
        rows = chapterRows(screen);
        assertEquals("120", ((TextView) rows.get(0).findViewById(R.id.points)).getText().toString());
        assertTrue(rows.get(1).hasOnClickListeners());
        // Chapter three stays locked because chapter two still has no result.
        assertFalse(rows.get(2).hasOnClickListeners());

        rows.get(1).performClick();
        Intent play = Screens.next(screen);
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        Book second = (Book) addition.getAnswers().get(1);
        // The play intent carries the chapter id from getId, not the row index.
        assertEquals(second.getId(), play.getIntExtra(IntentKeys.chapterIdKey, -1));
    }
}
