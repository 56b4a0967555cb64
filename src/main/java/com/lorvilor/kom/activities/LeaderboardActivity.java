package com.lorvilor.kom.activities;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilor.kom.FontCache;
import com.lorvilor.kom.R;
import com.lorvilor.kom.activities.cells.HistoryCell;
import com.lorvilor.kom.cursor.Question;
import com.lorvilor.kom.ranking.RankedEntry;
import com.lorvilor.kom.ranking.RankingRepository;
import com.lorvilor.kom.settings.AppPreferences;
import com.lorvilor.kom.settings.IntentKeys;
import com.lorvilor.kom.repository.BookRepository;
import com.lorvilor.kom.repository.CursorDataReader;
import com.lorvilor.kom.sync.DownloadListener;
import com.lorvilor.kom.sync.Synchronizer;
import com.lorvilor.kom.theme.ThemeColors;
import com.lorvilor.kom.ui.LayoutSizes;
import com.lorvilor.kom.util.TextShadows;

import java.util.Collections;
import java.util.List;

/**
 * Shows rankings for one leaderboard number: 100 selects the overall ranking, any other number a
 * book's ranking. prepareLayout resolves the number and book from the intent. buildContent then
 * adds a local section and, when the global-leaderboard preference is on, a world section. The
 * world section either shows a spinner while a Synchronizer download runs, with each listener
 * callback posting a task to the UI thread, or builds at once. showWorldEntries merges local
 * entries into the world list, sorts and ranks it, and trims it to 25.
 */
public class LeaderboardActivity extends ScrollPageActivity implements DownloadListener {

    /**
     * Loaded in prepareLayout only when the number is not 100. getHeaderTitle reads it only in
     * that case.
     */
    private Question question;
    private int leaderboardNumber;
    private RankingRepository rankingRepository;
    private boolean downloadGlobal;
    /**
     * World entries: filled by showWorldEntries, then changed in place by buildWorldEntries.
     */
    private List entries;
    /**
     * Loaded by loadLocalEntries in buildContent. buildWorldEntries folds them into entries, so
     * they must be loaded first.
     */
    private List localEntries;
    public final int MAX_SCORES;
    /**
     * Stays null until showProgress runs, which tells showWorldEntries whether there is a spinner
     * to remove.
     */
    private ProgressBar progressBar;
    private RelativeLayout progressContainer;

    public LeaderboardActivity() {
        MAX_SCORES = 25;
    }

    /**
     * Each local entry either raises the score of a world entry with the same uuid or is appended.
     * The list is then sorted in reverse natural order, numbered 1, 2, 3 and so on, and cut to 25.
     * Example: 23 world entries plus 4 unmatched local ones make 27; ranks 1 to 27 are set, then
     * two removals leave ranks 1 to 25.
     */
    private void buildWorldEntries() {

        for (RankedEntry entry : (List<RankedEntry>) localEntries) {
            // Merge with world score if present
            if (!mergeIfPresent(entry)) {
                entries.add(entry);
            }
        }

        // reverseOrder uses RankedEntry's own Comparable ordering, and ranks are assigned after
        // this sort, so they follow that order.
        Collections.sort(entries, Collections.reverseOrder());

        int rank = 1;
        for (RankedEntry entry : (List<RankedEntry>) entries) {
            entry.setRank(rank);
            rank += 1;
        }

        int removeCount = 0;
        if (entries.size() > 25) {
            removeCount = entries.size() - 25;
        }
        // Removing index 25 repeatedly drops the tail, because each removal shifts the next
        // surplus entry into that index.
        for (int i = 0; i < removeCount; i += 1) {
            entries.remove(25);
        }
    }

    /**
     * Section heading. Its text size is 40% of LayoutSizes.scale for the session's width and
     * height.
     */
    private TextView createLabel(int displayResource) {

        TextView noResultsView = new TextView(this);
        TextShadows.setMediumShadow(noResultsView, getSession());

        noResultsView.setText(displayResource);
        noResultsView.setTypeface(FontCache.getInstance().getBold(this));
        float largeScale = LayoutSizes.scale(getSession().getWidth(), getSession().getHeight());
        noResultsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, largeScale * 0.40f);

        noResultsView.setTextColor(ThemeColors.sand());

        noResultsView.setGravity(Gravity.CENTER);

        return noResultsView;
    }

    /**
     * Adds a list only when the cell has rows, so an empty world list adds nothing. The cell width
     * is 84% of the screen width, for example 907 px on a 1080 px screen (907.2 truncated).
     */
    private void addListSection(List entries) {

        double ratio = 0.84;
        HistoryCell cell = new HistoryCell(this, getSession(), entries, (int) (ratio * this.getScreenWidth()));

        if (cell.getCount() > 0) {

            LinearLayout linearLayout = createListLayout();
            addContentLayout(linearLayout);
            cell.populate(linearLayout, getHeader().getHeaderHeight());
        }
    }

    /**
     * The label is always added. With no rows, the no-scores view goes beneath it; otherwise a
     * list layout is added and filled.
     */
    private void addSectionWithLabel(List entries, int scorePlacementID) {

        double ratio = 0.84;
        HistoryCell cell = new HistoryCell(this, getSession(), entries, (int) (ratio * this.getScreenWidth()));

        if (cell.getCount() == 0) {
            View view = createLabel(scorePlacementID);
            addContentView(view, getHeader().getHeaderHeight());
            View view2 = createNoScoresView();
            addContentView(view2, getHeader().getHeaderHeight());
        } else {
            View view = createLabel(scorePlacementID);
            addContentView(view, getHeader().getHeaderHeight());
            LinearLayout linearLayout = createListLayout();
            addContentLayout(linearLayout);
            cell.populate(linearLayout, getHeader().getHeaderHeight());
        }
    }

    /**
     * Compares by uuid against the world list. On a match it keeps the higher score and returns
     * true, so the local entry is not appended as well. Example: world 500 and local 620 for one
     * uuid leaves 620, while local 400 leaves 500. It stops at the first match.
     */
    private boolean mergeIfPresent(RankedEntry entry) {

        for (RankedEntry worldEntry : (List<RankedEntry>) entries) {
            if (worldEntry.getUuid().equals(entry.getUuid())) {
                if (entry.getScore() > worldEntry.getScore()) {
                    worldEntry.setScore(entry.getScore());
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The reader is opened only for this lookup and closed before the Question is returned.
     */
    private Question loadQuestion(int bookID) {

        CursorDataReader dataReader = new CursorDataReader(this);
        BookRepository bookRepository = new BookRepository(dataReader);

        Question question = bookRepository.findById(bookID);

        dataReader.close();

        return question;
    }

    private void loadLocalEntries() {

        // 100 selects the overall ranking; any other number the ranking for that leaderboard
        // number.
        if (leaderboardNumber == 100) {
            localEntries = rankingRepository.getOverallRanking();

        } else {
            localEntries = rankingRepository.getLeaderboardRanking(leaderboardNumber);
        }
        addSectionWithLabel(localEntries, R.string._LOCAL);

    }


    private void loadGlobalLeaderboard() {

        // The world label is added first, so it sits above the spinner or the list that follows.
        addContentView(createLabel(R.string._WORLD), getHeader().getHeaderHeight());

        if (downloadGlobal) {

            showProgress();

            AppPreferences prefs = AppPreferences.open(this);
            Synchronizer synchronizer = new Synchronizer(this, prefs);
            // This activity is the listener. Its callbacks post tasks with runOnUiThread, so they
            // may be called from another thread.
            synchronizer.downloadLeaderboards(this);

        } else {

            showWorldEntries();
        }
    }

    /**
     * Builds a square spinner with the header height on each side, centred in a container row of
     * that height. The container is kept so showWorldEntries can remove it.
     */
    private void showProgress() {
        progressBar = new ProgressBar(this);

        int height = getHeader().getHeaderHeight();
        progressContainer = new RelativeLayout(this);
        RelativeLayout.LayoutParams squareParams = new RelativeLayout.LayoutParams(height, height);
        squareParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        progressContainer.addView(progressBar, squareParams);
        addContentView(progressContainer, height);
    }

    private TextView createNoScoresView() {

        TextView noResultsView = new TextView(this);
        TextShadows.setMediumShadow(noResultsView, getSession());

        noResultsView.setText(R.string._NO_SCORES);
        noResultsView.setTypeface(FontCache.getInstance().getBoldItalic(this));
        float largeScale = LayoutSizes.scale(getSession().getWidth(), getSession().getHeight());
        noResultsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, largeScale * 0.40f);

        noResultsView.setTextColor(ThemeColors.sand());

        noResultsView.setGravity(Gravity.CENTER);

        noResultsView.setBackgroundResource(R.drawable.medal_background);

        return noResultsView;
    }

    /**
     * Removes the spinner if showProgress ran, then reads world entries for this number from
     * rankingRepository: getTopEntries for 100, getTopEntriesUpTo otherwise. It then merges, lists
     * and pads the section.
     */
    final void showWorldEntries() {
        if (progressBar != null) {
            removeContentView(progressContainer);
        }

        if (leaderboardNumber == 100) {
            entries = rankingRepository.getTopEntries();

        } else {
            entries = rankingRepository.getTopEntriesUpTo(leaderboardNumber);
        }

        buildWorldEntries();
        addListSection(entries);
        addHalfHeaderSpace();
    }

    @Override
    protected void buildContent() {

        rankingRepository = new RankingRepository(this);

        loadLocalEntries();

        AppPreferences prefs = AppPreferences.open(this);
        boolean useOnlineLeaderboard = prefs.isGlobalLeaderboardUsed();
        if (useOnlineLeaderboard) {
            loadGlobalLeaderboard();
        }
    }

    @Override
    protected String getHeaderTitle() {
        // For numbers other than 100 the title comes from question, so prepareLayout must have
        // loaded it.
        if (leaderboardNumber == 100) {
            return getResources().getString(R.string.Total_Score);
        } else {
            return question.getLabel(this);
        }
    }

    @Override
    protected void prepareLayout() {

        // A book ID takes priority, and its type becomes the leaderboard number. Otherwise the
        // number comes from the intent, defaulting to -1, and a number other than 100 names the
        // book of that type, whose name is the title.
        int questionID = getIntent().getIntExtra(IntentKeys.bookIdKey, -1);
        int leaderboardNumber;
        if (questionID != -1) {
            question = loadQuestion(questionID);
            leaderboardNumber = question.getType();
        } else {
            // When neither extra is set, the number stays -1, which is not 100, so a book lookup
            // by identifier -1 runs.
            leaderboardNumber = getIntent().getIntExtra(IntentKeys.leaderboardNumberKey, -1);
            if (leaderboardNumber != 100) {
                CursorDataReader dataReader = new CursorDataReader(this);
                question = new BookRepository(dataReader).findByIdentifier(leaderboardNumber);
                dataReader.close();
            }
        }
        this.leaderboardNumber = leaderboardNumber;
        // Defaults to false, so without the extra the world section is built from
        // rankingRepository with no download.
        this.downloadGlobal = getIntent().getBooleanExtra(IntentKeys.downloadGlobalLeaderboardKey, false);
    }

    @Override
    public void onComplete() {

        // Each download callback only posts a task with runOnUiThread, so view changes made by
        // those tasks happen on the UI thread whichever thread the Synchronizer calls from.
        runOnUiThread(new DownloadCompleteTask(this));
    }

    @Override
    public void onFailed() {

        runOnUiThread(new DownloadFailedTask(this));
    }

    @Override
    public void onCancelled() {
        runOnUiThread(new DownloadCancelledTask(this));
    }
}
