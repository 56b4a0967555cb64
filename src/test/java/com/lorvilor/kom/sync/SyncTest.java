package com.lorvilor.kom.sync;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.lorvilor.kom.database2.GlobalResult;
import com.lorvilor.kom.database2.HighScore;
import com.lorvilor.kom.database2.HighScoreDao;
import com.lorvilor.kom.database2.Player;
import com.lorvilor.kom.ranking.RankedEntry;
import com.lorvilor.kom.ranking.RankingRepository;
import com.lorvilor.kom.settings.AppPreferences;

import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import leaderboard.LeaderboardServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Against the stand-in leaderboard server, started on a free local port. */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private LeaderboardServer server;

    /** Hears which of the listener's calls arrived. */
    private static class Heard implements DownloadListener {
        final BlockingQueue<String> calls = new ArrayBlockingQueue<>(4);

        @Override
        public void onComplete() {
            calls.add("complete");
        }

        @Override
        public void onFailed() {
            calls.add("failed");
        }

        @Override
        public void onCancelled() {
            calls.add("offline");
        }
    }

    @Before
    public void startServer() throws Exception {
        server = new LeaderboardServer(0);
        server.start();
        System.setProperty("leaderboard.server", "http://localhost:" + server.getPort());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private Player player(String name, int number) {
        Player player = Player.createEmpty();
        player.setName(name);
        player.setNumber(number);
        player.setUuid("uuid-" + name);
        player.save(context);
        return player;
    }

    private void queue(Player player, int leaderboard, int score) {
        HighScore highScore = HighScore.createEmpty();
        highScore.setPlayerId((int) player.getId());
        highScore.setHighscoreNumber(leaderboard);
        highScore.setScore(score);
        highScore.save(context);
    }

    private int queued() {
        HighScoreDao dao = new HighScoreDao(context);
        int count = dao.findAll().size();
        dao.close();
        return count;
    }

    private String download() throws InterruptedException {
        Heard heard = new Heard();
        new Synchronizer(context, AppPreferences.open(context)).downloadLeaderboards(heard);
        return heard.calls.poll(10, TimeUnit.SECONDS);
    }

    @Test
    public void queuedScoresAreUploadedAndTheDownloadStoresTheRankedResults() throws Exception {
        Player ada = player("Ada", 0);
        Player bob = player("Bob", 1);
        queue(ada, 0, 30000);
        queue(ada, 100, 30000);
        queue(bob, 100, 70000);

        new Synchronizer(context, AppPreferences.open(context)).uploadHighScores();
        for (int i = 0; i < 100 && queued() > 0; i++) {
            Thread.sleep(100);
        }
        assertEquals(0, queued());

        assertEquals("complete", download());
        List<RankedEntry> total = new RankingRepository(context).getTopEntries();
        assertEquals(2, total.size());
        assertEquals("Bob", total.get(0).getName());
        assertEquals(1, total.get(0).getRank());
        assertEquals(70000, total.get(0).getScore());
        assertEquals("Ada", total.get(1).getName());
        assertEquals(2, total.get(1).getRank());
        List<RankedEntry> addition = new RankingRepository(context).getTopEntriesUpTo(0);
        assertEquals(1, addition.size());
        assertEquals("uuid-Ada", addition.get(0).getUuid());
    }

    @Test
    public void withTheServerDownTheDownloadFailsAndKeepsTheStoredResults() throws Exception {
        GlobalResult stored = GlobalResult.createEmpty();
        stored.setBookNumber(100);
        stored.setName("Cy");
        stored.setUuid("uuid-Cy");
        stored.setScore(5000);
        stored.setPosition(1);
        stored.save(context);
        server.stop();

        assertEquals("failed", download());
        List<RankedEntry> total = new RankingRepository(context).getTopEntries();
        assertEquals(1, total.size());
        assertEquals("Cy", total.get(0).getName());

        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Heard heard = new Heard();
        new Synchronizer(context, AppPreferences.open(context)).downloadLeaderboards(heard);
        assertEquals("offline", heard.calls.poll());
    }
}
