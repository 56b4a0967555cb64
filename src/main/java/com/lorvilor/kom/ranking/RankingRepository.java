/*
 * Entry point for ranking lists. The overall and per-leaderboard rankings are rebuilt from local
 * player data by the RankingBuilder subclasses on every call. The top lists come from stored
 * GlobalResult rows. Every query opens and closes its own DAO, so nothing is cached between calls.
 */
package com.lorvilor.kom.ranking;

import android.content.Context;

import com.lorvilor.kom.database2.GlobalResult;
import com.lorvilor.kom.database2.GlobalResultDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Load local ranking table and methods to query rankings on demand.
 */
public class RankingRepository {
    private Context context;

    public RankingRepository(Context context) {
        this.context = context;
    }

    /**
     * The limit and the row order are left to findSorted.
     */
    private List<GlobalResult> loadRows(int topCount) {
        GlobalResultDao dao = new GlobalResultDao(context);
        List<GlobalResult> rows = dao.findSorted(topCount);
        dao.close();
        return rows;
    }

    public List getOverallRanking() {
        TotalScoreRanking ranking = new TotalScoreRanking(context);
        return ranking.buildRanking();
    }

    public List getLeaderboardRanking(int id) {
        LeaderboardRanking ranking = new LeaderboardRanking(context, id);
        return ranking.buildRanking();
    }

    /**
     * fetch the first 100 rows.
     * @return list of rankings.
     */
    public List getTopEntries() {
        return getTopEntriesUpTo(100);
    }

    /**
     * Load up to topCount stored ranking rows.
     */
    public List getTopEntriesUpTo(int topCount) {
        List<RankedEntry> entries = new ArrayList<RankedEntry>();

        for (GlobalResult row : loadRows(topCount)) {
            // Each rank is the row's stored position, not its place in this list.
            RankedEntry entry = new RankedEntry(
                    row.getPosition(),
                    row.getName(),
                    row.getUuid(),
                    row.getScore()
            );
            entries.add(entry);
        }

        return entries;
    }

}
