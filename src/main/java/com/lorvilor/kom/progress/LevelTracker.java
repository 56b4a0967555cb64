/*
 * Loads every ChapterStats row for one player and groups the rows into LevelSummary objects keyed
 * by book number. The constructor sums their scores and stars into totals once. The level, 1 to
 * 10, comes from the point total through a fixed quadratic curve. The chapter and star counts read
 * only the summaries keyed 0 to 11.
 */
package com.lorvilor.kom.progress;

import android.content.Context;

import com.lorvilor.kom.database2.ChapterStats;
import com.lorvilor.kom.database2.ChapterStatsDao;
import com.lorvilor.kom.database2.Player;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LevelTracker {

    private Context context;
    private int profileId;
    private Map entriesByLevel;

    private int totalStars;
    private int totalPoints;

    public LevelTracker(Context context, Player profile) {
        this.context = context;
        profileId = (int) profile.getId();
        // Order matters: computeTotals iterates the map that loadEntries builds.
        loadEntries();
        computeTotals();
    }

    private void loadEntries() {
        entriesByLevel = new HashMap<Integer, LevelSummary>();
        ChapterStatsDao dao = new ChapterStatsDao(context);
        List<ChapterStats> entries = dao.findByPlayer(profileId);
        // The DAO is closed right after the query; the loop below works only on the returned list.
        dao.close();

        for (ChapterStats entry : entries) {
            LevelSummary li = (LevelSummary) entriesByLevel.get(entry.getBookNumber());
            if (li == null) {
                li = new LevelSummary();
                entriesByLevel.put(entry.getBookNumber(), li);
            }
            ChapterProgress progress = new ChapterProgress(entry.getChapterNumber(),
                    entry.getScore(),
                    entry.getNumStars());
            li.addEntry(progress);
        }
    }

    private void computeTotals() {
        totalStars = 0;
        totalPoints = 0;
        for (Iterator<Integer> iter = entriesByLevel.keySet().iterator(); iter.hasNext(); ) {
            int type = iter.next();
            LevelSummary li = (LevelSummary) entriesByLevel.get(type);
            totalStars += li.getTotalStars();
            totalPoints += li.getTotalScore();
        }
    }

    public int getLevel() {
        return getLevelForPoints(totalPoints);

    }

    public int getPointsForLevel(int lvl) {
        // Curve 22080·lvl² + 467500·lvl − 883330, rounded to the nearest 10000: level 2 gives
        // 139990 → 140000, level 3 gives 717890 → 720000, level 10 gives 5999670 → 6000000, and
        // level 1 comes out at −390000.
        float points = lvl*22080*lvl + lvl*467500 - 883330;
        return Math.round(points/10000f)*10000;
    }

    public int getLevelForPoints(long points) {
        int level = 10;
        for (int i = 1; i < 10; i++) {
            // Returns the first level whose next threshold is above the points: 139999 gives 1,
            // 140000 gives 2, and 6000000 or more falls through to 10.
            if (getPointsForLevel(i + 1) > points) {
                return i;
            }
        }
        return level;
    }

    public LevelSummary getEntry(int level) {
        return (LevelSummary) entriesByLevel.get(level);
    }

    public boolean isMaxLevel() {
        return getLevel() == 10;
    }

    public int getNextLevelPoints() {
        if (getLevel() == 10) return -1;
        return getPointsForLevel(getLevel() + 1);
    }

    public int getPointsNeededForLevel() {
        // At level 10 getNextLevelPoints is -1, so the result is -1 minus the total, a negative
        // number.
        return getNextLevelPoints() - getTotalPoints();
    }

    public int getTotalStars() {
        return totalStars;
    }

    public int getTotalPoints() {
        return totalPoints;
    }

    public boolean isAllChaptersPlayed() {
        return getRemainingChapters() == 0;
    }

    public int getPlayedChapters() {
        int sum = 0;
        // Only summaries keyed 0 to 11 are counted; getEntryCount gives the distinct chapters in
        // each.
        for (int i = 0; i < 12; i++) {
            LevelSummary li = getEntry(i);
            if (li != null) {
                sum += li.getEntryCount();
            }
        }

        return sum;
    }

    public int getRemainingChapters() {
        // 9 * 12 = 108; a played count above 108 makes this negative and isAllChaptersPlayed
        // false.
        return 9 * 12 - getPlayedChapters();
    }

    public boolean isAllStarsEarned() {
            return getRemainingStars()==0;
    }

    /**
     * Sums the stars over books 0 to 11.
     */
    public int getEarnedStars() {
        // Unlike totalStars from computeTotals, summaries keyed outside 0 to 11 are skipped here.
        int sum = 0;
        for (int i = 0; i < 12; i++) {
            LevelSummary li = getEntry(i);
            if (li != null) {
                sum += li.getTotalStars();
            }
        }

        return sum;
    }

    public int getRemainingStars() {
        // A sum above 324 yields a negative remainder, so isAllStarsEarned needs exactly 324.
        return 324-getEarnedStars();
    }

    public boolean isLevelCapped() {
        return getLevel() == 10;
    }

    public boolean hasBonusEntry() {
        LevelSummary bonusSummary = getEntry(11);
        if (bonusSummary == null) return false;
        return bonusSummary.getEntry(9) != null;
    }
}
