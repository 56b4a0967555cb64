/*
 * Maps each ZHIGHSCORE row to a saved HighScore during construction. loadRows copies the rows
 * already read into a new list, casting each one.
 */
package com.lorvilor.kom.database2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.lorvilor.kom.cursor.BaseModel;
import com.lorvilor.kom.cursor.CursorReader;

public class HighScoreReader extends CursorReader {
    public HighScoreReader(Cursor cursor) {
        super(cursor);
    }

    @Override
    protected BaseModel readRow() {
        // The true flag makes a later save update by the Z_PK set on the next line.
        HighScore score = new HighScore(true);
        score.setId(getInt("Z_PK"));
        score.setPlayerId(getInt("PLAYER_FK"));
        score.setUuid(getString("UUID"));
        score.setHighscoreNumber(getInt("HIGHSCORE_NUMBER"));
        score.setScore(getInt("SCORE"));
        return score;
    }

    public List loadRows() {
        List asList = new ArrayList();
        Iterator iter = rows.iterator();
        while (iter.hasNext()) {
            BaseModel model = (BaseModel) iter.next();
            asList.add((HighScore) model);
        }
        return asList;
    }

}
