/*
 * Refreshes the stored global leaderboard results: run fetches leaderboard JSON, parses it into
 * pages of score entries, and only when both steps succeed deletes the stored global results and
 * saves one GlobalResult per entry, tagged with its page's book number. The listener gets onFailed
 * on a fetch or parse error and onComplete after all entries are saved.
 */
package com.lorvilor.kom.sync;

import android.content.Context;

import com.lorvilor.kom.database2.GlobalResult;
import com.lorvilor.kom.database2.PlayerDataCleaner;
import com.lorvilor.kom.ranking.json.LeaderboardPage;
import com.lorvilor.kom.ranking.json.LeaderboardsResponse;
import com.lorvilor.kom.ranking.json.ScoreEntry;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;

public class BookDownloadTask implements Runnable {
    private Context context;
    private DownloadListener listener;

    public BookDownloadTask(Context context, DownloadListener listener) {
        this.context = context;
        this.listener = listener;
    }

    private void clearGlobalResults() {
        PlayerDataCleaner cleaner = new PlayerDataCleaner(context);
        cleaner.clearGlobalResults();
    }

    @Override
    public void run() {
        LeaderboardFetcher fetcher = new LeaderboardFetcher();

        String json;
        try {
            json = fetcher.fetch();
        } catch (IOException e) {
            // A failed fetch reports onFailed and leaves the stored results as they are.
            listener.onFailed();
            return;
        }

        LeaderboardsResponse response;

        try {
            // Parsing before clearing means malformed JSON also leaves the stored results
            // untouched.
            response = new LeaderboardsResponse(json);
        } catch (JSONException e) {
            listener.onFailed();
            return;
        }

        // the downloaded results replace the stored ones
        clearGlobalResults();

        for (LeaderboardPage page : (List<LeaderboardPage>) response.getLeaderboards()) {
            String bookNumber = page.getNumber();

            for (ScoreEntry entry : (List<ScoreEntry>) page.getContent()) {
                GlobalResult result = GlobalResult.createEmpty();

                // The page's number string is parsed to int for each entry, and score and position
                // are cast to int to fit GlobalResult.
                result.setBookNumber(Integer.parseInt(bookNumber));
                result.setName(entry.getName());
                result.setUuid(entry.getUuid());
                result.setScore((int) entry.getScore());
                result.setPosition((int) entry.getPosition());

                result.save(context);
            }
        }

        listener.onComplete();
    }
}
