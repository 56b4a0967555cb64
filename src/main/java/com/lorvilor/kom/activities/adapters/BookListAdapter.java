/*
 * Feeds a list view with the books read from the database, interleaved with blank spacer rows, and
 * reports taps on books to a listener by book number. The constructor loads all books and the
 * active player's progress once and closes both readers before it returns, so later getView calls
 * read only memory. Positions map onto books by parity: odd positions are books, even ones are
 * spacers, and position p shows book p / 2. Every row is built fresh and convertView is never
 * reused.
 */
package com.lorvilor.kom.activities.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.lorvilor.kom.BookView;
import com.lorvilor.kom.BookViewBuilder;
import com.lorvilor.kom.HueColors;
import com.lorvilor.kom.cursor.Question;
import com.lorvilor.kom.database2.Player;
import com.lorvilor.kom.database2.PlayerDao;
import com.lorvilor.kom.progress.LevelSummary;
import com.lorvilor.kom.progress.LevelTracker;
import com.lorvilor.kom.repository.BookRepository;
import com.lorvilor.kom.repository.CursorDataReader;
import com.lorvilor.kom.repository.DataReader;
import com.lorvilor.kom.settings.ResultBundle;

import java.util.List;

/**
 * The book list: a separator row, then each book followed by a separator. A book shows its colour
 * and either the "New" label or the active player's score and stars in it.
 */
public class BookListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    private Context context;
    private BookSelectionListener listener;
    private int screenHeight;
    private int screenWidth;
    private int headerHeight;
    private ResultBundle session;
    /**
     * Raw list of Question objects in repository order; getBook casts each element it reads.
     */
    private List books;
    /**
     * Built for the player whose number the session holds. It gives each book's summary, or null
     * when that player has no entry for the book.
     */
    private LevelTracker levelTracker;

    public BookListAdapter(Context context, BookSelectionListener listener, int screenHeight, int screenWidth,
                           int headerHeight, ResultBundle session) {
        this.context = context;
        this.listener = listener;
        this.screenHeight = screenHeight;
        this.screenWidth = screenWidth;
        this.headerHeight = headerHeight;
        this.session = session;

        DataReader reader = new CursorDataReader(context);
        books = new BookRepository(reader).findAll();
        reader.close();

        PlayerDao dao = new PlayerDao(context);
        // The player comes from the session's active player number, so the scores shown belong to
        // whoever is active when the adapter is created.
        Player player = dao.findByNumber(session.getActivePlayerNumber());
        dao.close();
        levelTracker = new LevelTracker(context, player);
    }

    public void setListener(BookSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Example: with 3 books the 7 positions are spacer, book 0, spacer, book 1, spacer, book 2,
     * spacer.
     */
    private boolean isBookRow(int position) {
        return position % 2 == 1;
    }

    /**
     * Integer division maps positions 1, 3 and 5 to books 0, 1 and 2; the method is meant only for
     * book rows.
     */
    private Question getBook(int position) {
        return (Question) books.get(position / 2);
    }

    @Override
    public int getCount() {
        // One spacer before each book plus one after the last: 3 books give 7 rows, and an empty
        // list still gives one spacer row.
        return 2 * books.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return isBookRow(position) ? getBook(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        // Spacers are disabled, so they cannot be selected or clicked.
        return isBookRow(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (!isBookRow(position)) {
            // The first separator keeps the first book below the header.
            View separator = new View(context);
            // Example: a header of 200 pixels gives a first spacer of 200 and spacers of 100
            // between books.
            int height = position == 0 ? headerHeight : headerHeight / 2;
            separator.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
            return separator;
        }
        Question book = getBook(position);
        // Books are square, 80% of the shorter screen side: a 1080 by 1920 screen gives 864.
        int size = (int) (Math.min(screenWidth, screenHeight) * 0.8);
        BookView bookView = new BookViewBuilder(context, size, session).build();
        bookView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
        bookView.setTitle(book.getLabel(context));
        bookView.setColor(HueColors.colorFor(book.getType()));
        LevelSummary summary = levelTracker.getEntry(book.getType());
        // No summary means the player has not played this book yet.
        if (summary == null) {
            bookView.showNewLabel();
        } else {
            bookView.showScore(summary.getTotalScore(), summary.getTotalStars());
        }
        return bookView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Guards against spacer positions: an even position would map to the book below it, or
        // past the end of the list for the last spacer.
        if (isBookRow(position)) {
            listener.onBookSelected(getBook(position).getNumber());
        }
    }
}
