/*
 * Lists the chapters of one book as rows with score and stars and lets the player start one.
 * prepareLayout reads the book id and last played chapter number from the intent, loads the book
 * and saves its type as the last book number. fillBookPages builds one row per chapter from the
 * player's statistics. Played chapters show score and stars, the first chapter without a result is
 * clickable but blank, and every chapter after it gets a locked row with a padlock. A click reads
 * the chapter id from the row's tag and finishes into PlayActivity.
 */
package com.lorvilor.kom.activities;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilor.kom.FontCache;
import com.lorvilor.kom.R;
import com.lorvilor.kom.cursor.Book;
import com.lorvilor.kom.cursor.Question;
import com.lorvilor.kom.repository.BookRepository;
import com.lorvilor.kom.repository.CursorDataReader;
import com.lorvilor.kom.repository.DataReader;
import com.lorvilor.kom.database2.ChapterStats;
import com.lorvilor.kom.database2.ChapterStatsMap;
import com.lorvilor.kom.database2.Player;
import com.lorvilor.kom.database2.PlayerDao;
import com.lorvilor.kom.locale.NumberFormats;
import com.lorvilor.kom.settings.AppPreferences;
import com.lorvilor.kom.settings.IntentKeys;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SelectChapterActivity extends BookActivity implements View.OnClickListener {
    private Question book;
    /**
     * Chapter number whose row is highlighted and left without the touch listener.
     */
    private int selectedChapter;
    /**
     * Holds rows only, one per chapter in iteration order, without the dividers; onClick indexes
     * it by chapter number minus one, so chapter 3 is element 2.
     */
    private List chapterViews;

    private static ImageView createScaledImageView(Context context) {
        ImageView view = new ImageView(context);
        view.setAdjustViewBounds(true);
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        return view;
    }
    /**
     * Three size-by-size stars: rules 9 and 15 place the first left and vertically centered, 13
     * centers the second, and 11 with 15 puts the third right. All start filled; fillBookPages
     * blanks some and finds them by id.
     */
    private RelativeLayout createStarRow(int size) {
        RelativeLayout row = new RelativeLayout(this);
        RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(size, size);
        leftParams.addRule(9);
        leftParams.addRule(15);
        ImageView star0 = createFilledStar();
        star0.setId(R.id.star0);
        ImageView star1 = createFilledStar();
        star1.setId(R.id.star1);
        ImageView star2 = createFilledStar();
        star2.setId(R.id.star2);
        row.addView(star0, leftParams);
        RelativeLayout.LayoutParams centerParams = new RelativeLayout.LayoutParams(size, size);
        centerParams.addRule(13);
        row.addView(star1, centerParams);
        RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(size, size);
        rightParams.addRule(11);
        rightParams.addRule(15);
        row.addView(star2, rightParams);
        return row;
    }
    private void setRowTouchListener(View view) {
        view.setOnTouchListener(new RowTouchListener(this));
    }
    /**
     * Replaces each "%d" in the Chapter_d string with the number; "%d" holds no regex
     * metacharacters, so replaceAll matches it literally.
     */
    private String formatChapterTitle(int number) {
        return getResources().getString(R.string.Chapter_d).replaceAll("%d", Integer.toString(number));
    }
    /**
     * Its label uses the same editText1 id as createChapterRow, so fillBookPages can set the title
     * without knowing which kind of row it has. The padlock is 5% of the screen height and right
     * aligned.
     */
    private RelativeLayout createLockedRow() {
        RelativeLayout lockedRow = new RelativeLayout(this);
        TextView label = new TextView(this);
        label.setGravity(16);
        label.setId(R.id.editText1);
        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(-1, -1);
        labelParams.addRule(15);
        lockedRow.addView(label, labelParams);
        ImageView padlock = new ImageView(this);
        padlock.setImageResource(R.drawable.padlock);
        padlock.setAdjustViewBounds(true);
        padlock.setScaleType(ImageView.ScaleType.FIT_CENTER);
        RelativeLayout.LayoutParams padlockParams = new RelativeLayout.LayoutParams(-2, (int) (getScreenHeight() * 0.05D));
        padlockParams.addRule(11);
        padlockParams.addRule(15);
        lockedRow.addView(padlock, padlockParams);
        return lockedRow;
    }
    private RelativeLayout createChapterRow() {
        RelativeLayout row = new RelativeLayout(this);
        TextView label = new TextView(this);
        label.setGravity(16);
        label.setId(R.id.editText1);
        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(-1, -1);
        labelParams.addRule(15);
        row.addView(label, labelParams);
        TextView points = new TextView(this);
        points.setId(R.id.points);
        points.setGravity(5);
        RelativeLayout.LayoutParams pointsParams = new RelativeLayout.LayoutParams(-2, -2);
        pointsParams.addRule(11);
        row.addView(points, pointsParams);
        // Stars are 5% of the screen height, and their row is 95% of three stars wide: with 40 px
        // stars it is 114 px, so the left, center and right stars overlap slightly. Points sit top
        // right and stars bottom right (rule 12).
        int starSize = (int)(0.05D * getScreenHeight());
        RelativeLayout stars = createStarRow(starSize);
        RelativeLayout.LayoutParams starsParams = new RelativeLayout.LayoutParams((int)(0.95D * (3 * starSize)), -2);
        starsParams.addRule(11);
        starsParams.addRule(12);
        row.addView(stars, starsParams);
        return row;
    }
    private ImageView createFilledStar() {
        ImageView star = createScaledImageView(this);
        star.setImageResource(R.drawable.star_yellow_2x);
        return star;
    }
    /**
     * Needs an active player number, and -1 throws. Statistics are loaded for that player's id and
     * the book's type.
     */
    private ChapterStatsMap loadChapterStatistics() {
        int playerNumber = getSession().getActivePlayerNumber();
        if (playerNumber == -1) {
            throw new RuntimeException("No player in start activity.");
        }
        PlayerDao playerDao = new PlayerDao(this);
        Player player = playerDao.findByNumber(playerNumber);
        playerDao.close();
        return new ChapterStatsMap(this, (int) player.getId(), book.getType());
    }
    @Override
    protected void fillBookPages(LinearLayout layout, int width, int height) {
        // Chapters after the first one without a result are shown locked
        boolean locked = false;
        this.chapterViews = new ArrayList();
        ChapterStatsMap stats = loadChapterStatistics();
        // getAnswers is iterated as the book's chapters, each cast to Book, in display order.
        Iterator iterator = ((List)book.getAnswers()).iterator();
        while (iterator.hasNext()) {
            Book chapter = (Book)iterator.next();
            ChapterStats chapterStats;
            RelativeLayout row;
            // Locked rows get no click listener.
            if (locked) {
                row = createLockedRow();
            } else {
                row = createChapterRow();
                row.setOnClickListener(this);
            }
            TextView name = (TextView)row.findViewById(R.id.editText1);
            name.setTypeface(FontCache.getInstance().getRegular(this));
            name.setText(formatChapterTitle(chapter.getNumber()));
            // Title size is height / 22 in pixels with integer division, so a height of 660 gives
            // 30.
            name.setTextSize(0, height / 22);
            // The tag carries the chapter id that chapterSelected reads back.
            row.setTag(Integer.valueOf(chapter.getId()));
            // Every row gets weight 1, so leftover space is split evenly among rows, while
            // dividers keep a fixed 1 px height.
            row.setLayoutParams(new LinearLayout.LayoutParams(-1, -1, 1.0F));
            layout.addView(row);
            chapterViews.add(row);
            if (!locked) {
                chapterStats = stats.getChapter(chapter.getNumber());
                ImageView star0 = (ImageView)row.findViewById(R.id.star0);
                ImageView star1 = (ImageView)row.findViewById(R.id.star1);
                ImageView star2 = (ImageView)row.findViewById(R.id.star2);
                TextView points = (TextView)row.findViewById(R.id.points);
                if (chapterStats != null) {
                    points.setText(NumberFormats.format(chapterStats.getScore()));
                    // Stars fill from the right: fewer than 3 blanks star0 and fewer than 2 also
                    // blanks star1. star2 is never blanked, so 2 stars show star1 and star2, and 1
                    // star shows only star2.
                    if (chapterStats.getNumStars() < 3) {
                        star0.setImageResource(R.drawable.star_blank_2x);
                    }
                    if (chapterStats.getNumStars() < 2) {
                        star1.setImageResource(R.drawable.star_blank_2x);
                    }
                    points.setTextSize(0, height / 30);
                    points.setPadding(0, 0, (int)(0.01D * height), 0);
                    points.setTypeface(FontCache.getInstance().getBold(this));
                } else {
                    // Without statistics this chapter stays clickable with nothing shown, and
                    // setting locked makes every following row a locked one.
                    points.setVisibility(View.INVISIBLE);
                    star0.setVisibility(View.INVISIBLE);
                    star1.setVisibility(View.INVISIBLE);
                    star2.setVisibility(View.INVISIBLE);
                    locked = true;
                }
                // Skipped for the highlighted chapter, whose row keeps its selection background.
                if (chapter.getNumber() != selectedChapter) {
                    setRowTouchListener(row);
                }
            }
            ImageView divider = new ImageView(this);
            divider.setImageResource(R.drawable.stretchable_h_line_2px);
            divider.setLayoutParams(new LinearLayout.LayoutParams(-1, 1));
            divider.setScaleType(ImageView.ScaleType.FIT_XY);
            layout.addView(divider);
            // Applied to a locked row as well if its number matches.
            if (chapter.getNumber() == selectedChapter) {
                row.setBackgroundResource(R.drawable.selection_toning_brown_2);
            }
        }
    }
    @Override
    protected String getHeaderTitle() {
        return book.getLabel(this);
    }
    @Override
    protected void prepareLayout() {
        // The book id extra is passed to findById. selectedChapter is -1 when nothing is
        // selected.
        int id = getIntent().getIntExtra(IntentKeys.bookIdKey, -1);
        selectedChapter = getIntent().getIntExtra(IntentKeys.lastPlayedChapterNumberKey, -1);
        DataReader reader = new CursorDataReader(this);
        book = new BookRepository(reader).findById(id);
        reader.close();
        AppPreferences prefs = AppPreferences.open(this);
        // SelectBookActivity reads this back to scroll to the book.
        prefs.setLastBookNumber(book.getType());
    }
    public void chapterSelected(View view) {
        // Closes the list first, then plays the chapter whose id the row's tag holds.
        finish();
        Intent intent = new Intent(this, PlayActivity.class);
        int chapterId = ((Integer)view.getTag()).intValue();
        intent.putExtra(IntentKeys.chapterIdKey, chapterId);
        openActivity(intent);
    }
    @Override
    public void onBackPressed() {
        finish();
        // Back goes to the book list.
        openActivity(SelectBookActivity.class);
    }
    @Override
    public void onClick(View view) {
        // Remove the highlight from the previously selected chapter
        if (this.selectedChapter > -1) {
            // Relies on chapter numbers running from 1 in row order, so that number minus one
            // indexes chapterViews; clicking the highlighted row itself keeps its background.
            View previous = (View)this.chapterViews.get(this.selectedChapter - 1);
            if (view != previous) previous.setBackgroundColor(0);
        }
        chapterSelected(view);
    }
}
