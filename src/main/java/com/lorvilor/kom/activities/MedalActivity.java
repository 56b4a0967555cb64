/*
 * Medal list screen. It loads the active player, builds a LevelTracker for that player, gets every
 * achievement from AchievementFactory and shows them in a ListView through MedalAdapter. The list
 * is styled flat: zero divider height, a transparent cache colour hint and no fading edges.
 */
package com.lorvilor.kom.activities;

import android.graphics.Color;
import android.view.View;
import android.widget.ListView;

import com.lorvilor.kom.R;
import com.lorvilor.kom.achievement.Achievement;
import com.lorvilor.kom.achievement.AchievementFactory;
import com.lorvilor.kom.activities.adapters.MedalAdapter;
import com.lorvilor.kom.database2.Player;
import com.lorvilor.kom.database2.PlayerDao;
import com.lorvilor.kom.progress.LevelTracker;

public class MedalActivity extends HeaderActivity {

    /**
     * The DAO is closed right after the lookup; the returned Player is used after that.
     */
    private Player loadPlayer() {

        int playerNumber = getSession().getActivePlayerNumber();
        PlayerDao dao = new PlayerDao(this);
        Player player = dao.findByNumber(playerNumber);
        dao.close();
        return player;
    }

    @Override
    protected View createContent() {

        Player player = loadPlayer();

        LevelTracker levelTracker = new LevelTracker(this, player);
        Achievement[] achievements = AchievementFactory.createAll(this, levelTracker, player);

        MedalAdapter adapter = new MedalAdapter(this, achievements, getSession());

        ListView listView = new ListView(this);

        listView.setAdapter(adapter);
        listView.setDividerHeight(0);
        // A fully transparent cache colour hint lets the background show through while the list
        // scrolls, instead of a solid fill.
        listView.setCacheColorHint(Color.argb(0, 0, 0, 0));
        listView.setFadingEdgeLength(0);

        return listView;
    }

    @Override
    protected String getHeaderTitle() {
        return getResources().getString(R.string._MEDALS);
    }

    @Override
    protected boolean shouldSkipHeader() {
        return true;
    }
}
