/*
 * Template for local rankings. buildRanking loads every player through PlayerDao, builds a
 * LevelTracker for each, asks the subclass's computeScore for a score and keeps only non-null
 * results. The kept entries are then sorted by descending score and numbered consecutively.
 */
package com.lorvilor.kom.ranking;

import android.content.Context;

import com.lorvilor.kom.database2.Player;
import com.lorvilor.kom.database2.PlayerDao;
import com.lorvilor.kom.progress.LevelTracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Generate a ranking list sorted by descending score with ranks starting at 1.
 * Subclasses supply each player's score, or null to leave the player out.
 */
public abstract class RankingBuilder {

    private Context context;

    public RankingBuilder(Context context) {
        this.context = context;
    }

    protected abstract Integer computeScore(LevelTracker levelTracker);

    private List<Player> loadRecords() {
        PlayerDao dao = new PlayerDao(context);
        List<Player> players = dao.findAll();
        dao.close();
        return players;
    }

    public List buildRanking() {
        List<RankedEntry> list = new ArrayList<RankedEntry>();
        for (Player player : loadRecords()) {
            LevelTracker levelTracker = new LevelTracker(context, player);
            Integer result = computeScore(levelTracker);
            if (result == null) {
                continue;
            }
            // Rank 1 is provisional; every entry is renumbered after sorting.
            list.add(new RankedEntry(1
                    ,player.getName()
                    ,player.getUuid()
                    ,result.intValue()));
        }
        // Collections.sort is stable, so tied players keep their load order and still get distinct
        // ranks: scores 50, 30, 30 rank 1, 2, 3.
        Collections.sort(list, Collections.reverseOrder());

        // assumes list is reverse-sorted at this point.
        int rank = 1;
        for (RankedEntry entry : list) {
            entry.setRank(rank);
            rank++;
        }
        return list;
    }
}
