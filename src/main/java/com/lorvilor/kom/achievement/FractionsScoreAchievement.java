/*
 * Score medal for fractions. It differs from the equations one only in the category code, the name
 * string and the value 680000 passed to ScoreAchievement.
 */
package com.lorvilor.kom.achievement;

import android.content.Context;

import com.lorvilor.kom.R;
import com.lorvilor.kom.progress.LevelTracker;

public class FractionsScoreAchievement extends ScoreAchievement {
    public FractionsScoreAchievement(Context context, LevelTracker levelTracker) {
        super(context, levelTracker, Category.FRACTIONS.getCode(), R.string.Fractions,
                680000);
    }
}
