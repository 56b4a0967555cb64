/*
 * One row of a ranking: rank, name, uuid and score. The natural order compares by score alone,
 * ascending, so RankingBuilder sorts in reverse to put the highest first. Entries with equal
 * scores compare as equal.
 */
package com.lorvilor.kom.ranking;

public class RankedEntry implements Comparable {
    private String name;
    private int rank;
    private String uuid;
    private int score;

    public RankedEntry(int rank, String name, String uuid, int score) {
        this.rank = rank;
        this.name = name;
        this.uuid = uuid;
        this.score = score;
    }

    public int getRank() {
        return rank;
    }

    public int compareByScore(RankedEntry other) {
        return Integer.compare(score, other.score);
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getName() {
        return name;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getUuid() {
        return uuid;
    }

    @Override
    public int compareTo(Object o) {
        // The cast is unchecked, so comparing with anything that is not a RankedEntry throws
        // ClassCastException.
        return compareByScore((RankedEntry) o);
    }

    public int getScore() {
        return score;
    }
}
