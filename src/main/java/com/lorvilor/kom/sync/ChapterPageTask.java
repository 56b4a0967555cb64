package com.lorvilor.kom.sync;

import android.content.Context;

import com.lorvilor.kom.database2.HighScore;
import com.lorvilor.kom.database2.Player;
import com.lorvilor.kom.database2.PlayerDao;
import com.lorvilor.kom.database2.PlayerDataCleaner;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

/**
 * Uploads each stored high score with its player's name and uuid, and deletes each one locally
 * after its upload.
 */
public class ChapterPageTask implements Runnable {
    private List pages;
    private Context context;

    public ChapterPageTask(Context context, List pages) {
        this.pages = pages;
        this.context = context;
    }

    private Player loadPage(int chapterPageId) {
        PlayerDao pageDao = new PlayerDao(context);
        Player page = pageDao.findById(chapterPageId);
        pageDao.close();
        return page;
    }

    @Override
    public void run() {
        GlobalResultUploader uploader = new GlobalResultUploader();

        // An IOException ends the whole loop. Scores already uploaded are deleted, and the rest
        // stay stored for the next sync.
        try {
            for (Iterator iterator = pages.iterator(); iterator.hasNext(); ) {
                HighScore entry = (HighScore) iterator.next();
                // A PlayerDao is opened and closed once for each score.
                Player page = loadPage(entry.getPlayerId());

                uploader.upload(page.getName(), page.getUuid(), entry.getHighscoreNumber(), entry.getScore());

                // an uploaded high score is removed locally
                PlayerDataCleaner cleaner = new PlayerDataCleaner(context);
                // Runs only after upload returned without an exception, so a failed upload never
                // deletes its score.
                cleaner.deleteHighScore((int) entry.getId());
            }
        } catch (IOException e) {
        }
    }
}
