/*
 * Groups ChapterProgress records by chapter number and keeps running score and star totals, which
 * addEntry updates as each record is added.
 */
package com.lorvilor.kom.progress;

import java.util.HashMap;
import java.util.Map;

public class LevelSummary {

    private int totalScore;
    private int totalStars;
    private Map entries;

    public LevelSummary() {
        entries = new HashMap<Integer,ChapterProgress>();
    }

    public int getTotalScore() {
        return totalScore;
    }

    public ChapterProgress getEntry(int chapterNumber) {
        return (ChapterProgress)entries.get(chapterNumber);
    }

    public void addEntry(ChapterProgress entry) {
        totalScore +=entry.getScore();
        totalStars +=entry.getStars();
        entries.put(entry.getChapterNumber(), entry);
    }

    public int getTotalStars() {
        return totalStars;
    }

    public int getEntryCount() {
        // Counts map values, so one per distinct chapter number, and 0 when nothing was added.
        return entries.values().size();
    }
}
