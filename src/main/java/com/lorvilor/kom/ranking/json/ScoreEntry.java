/*
 * Reads one score row from JSON. It requires the 'name', 'score', 'uuid' and 'position' keys and
 * keeps all four as strings. The numeric getters parse on every call, so a bad value only surfaces
 * when read, as a NumberFormatException: '12' gives 12, but '12.0' throws.
 */
package com.lorvilor.kom.ranking.json;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Single score entry. Single instances are contained within a {@link LeaderboardPage}.
 */
public class ScoreEntry implements Serializable {

    private String name;
    private String score;
    private String uuid;
    private String position;

    public ScoreEntry(JSONObject jsonObject) throws JSONException {
        this.name = jsonObject.getString("name");
        this.score = jsonObject.getString("score");
        this.uuid = jsonObject.getString("uuid");
        this.position = jsonObject.getString("position");
    }

    /**
     * Keeps array order; an empty array gives an empty list.
     */
    public static List parseList(JSONArray jsonArray) throws JSONException {
        List result = new ArrayList();
        for (int i=0; i<jsonArray.length(); i++) {
            result.add(new ScoreEntry(jsonArray.getJSONObject(i)));
        }
        return result;
    }

    public String getName() {
        return name;
    }

    public long getScore() {
        return Long.parseLong(score);
    }

    public String getUuid() {
        return uuid;
    }

    public long getPosition() {
        return Long.parseLong(position);
    }
}
