/*
 * Parses a whole JSON document whose 'leaderboards' array holds page objects, giving each one to
 * LeaderboardPage. The result is a list of pages, each holding a ScoreEntry list. Malformed input
 * throws JSONException from the constructor.
 */
package com.lorvilor.kom.ranking.json;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses a leaderboards response in nested JSON form.
 */
public class LeaderboardsResponse implements Serializable {

    private List leaderboards;

    public LeaderboardsResponse(String json) throws JSONException {
        JSONObject root = new JSONObject(json);
        this.leaderboards = LeaderboardPage.parseList(root.getJSONArray("leaderboards"));
    }

    public List getLeaderboards() {
        return leaderboards;
    }
}
