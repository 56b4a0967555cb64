/*
 * Star medal for the fractions category. It only hands that category's code and localized name to
 * the StarAchievement constructor.
 */
package com.lorvilor.kom.achievement;

import android.content.Context;

import com.lorvilor.kom.R;
import com.lorvilor.kom.progress.LevelTracker;

public class FractionsStarAchievement extends StarAchievement {

    public FractionsStarAchievement(Context context, LevelTracker levelTracker) {
        super(context, levelTracker, Category.FRACTIONS.getCode(), R.string.Fractions);
    }
}
