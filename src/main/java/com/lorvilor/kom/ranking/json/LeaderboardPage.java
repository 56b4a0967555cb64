/*
 * Parses one leaderboard object from JSON: its 'number' string and its 'content' array, turned
 * into ScoreEntry objects. parseList builds one page per array element, in order. A missing key
 * throws JSONException and aborts the whole list.
 */
package com.lorvilor.kom.ranking.json;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents one leaderboard - which in turn is a list.
 */
public class LeaderboardPage implements Serializable {
    private String number;
    private List content;

    public LeaderboardPage(JSONObject jsonObject) throws JSONException {
        this.number = jsonObject.getString("number");
        this.content = ScoreEntry.parseList(jsonObject.getJSONArray("content"));
    }

    public static List parseList(JSONArray jsonArray) throws JSONException {
        List result = new ArrayList();
        for (int i=0; i<jsonArray.length(); i++) {
            result.add(new LeaderboardPage(jsonArray.getJSONObject(i)));
        }
        return result;
    }

    public List getContent() {
        return content;
    }

    public String getNumber() {
        return number;
    }
}
