/*
 * Uploads a list of high scores one by one: for each entry it loads the owning player to get name
 * and uuid, sends them with the high-score number and score, and then deletes that entry locally.
 */
package com.lorvilor.kom.sync;

import android.content.Context;

import com.lorvilor.kom.database2.HighScore;
import com.lorvilor.kom.database2.Player;
import com.lorvilor.kom.database2.PlayerDao;
import com.lorvilor.kom.database2.PlayerDataCleaner;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public class ChapterPageTask implements Runnable {
    private List highScores;
    private Context context;

    public ChapterPageTask(Context context, List highScores) {
        this.highScores = highScores;
        this.context = context;
    }

    /**
     * A new PlayerDao is opened and closed for every lookup.
     */
    private Player loadPlayer(int playerId) {
        PlayerDao playerDao = new PlayerDao(context);
        Player player = playerDao.findById(playerId);
        playerDao.close();
        return player;
    }

    @Override
    public void run() {
        GlobalResultUploader uploader = new GlobalResultUploader();

        // An IOException from any upload ends the loop, so the failing entry and all later ones
        // stay stored locally.
        try {
            for (Iterator iterator = highScores.iterator(); iterator.hasNext(); ) {
                HighScore entry = (HighScore) iterator.next();
                Player player = loadPlayer(entry.getPlayerId());

                uploader.upload(player.getName(), player.getUuid(), entry.getHighscoreNumber(), entry.getScore());

                // an uploaded high score is removed locally
                PlayerDataCleaner cleaner = new PlayerDataCleaner(context);
                cleaner.deleteHighScore((int) entry.getId());
            }
        } catch (IOException e) {
        }
    }
}
