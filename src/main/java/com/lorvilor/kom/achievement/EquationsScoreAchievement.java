/*
 * Score medal for the equations category. It only passes that category's code, its localized name
 * and the value 730000 to the ScoreAchievement constructor.
 */
package com.lorvilor.kom.achievement;

import android.content.Context;

import com.lorvilor.kom.R;
import com.lorvilor.kom.progress.LevelTracker;

public class EquationsScoreAchievement extends ScoreAchievement {
    public EquationsScoreAchievement(Context context, LevelTracker levelTracker) {
        super(context, levelTracker, Category.EQUATIONS.getCode(), R.string.Equations, 730000);
    }
}
