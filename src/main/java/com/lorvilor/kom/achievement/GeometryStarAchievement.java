/*
 * Star medal for the geometry category. It only passes that category's code and localized name to
 * the StarAchievement constructor.
 */
package com.lorvilor.kom.achievement;

import android.content.Context;

import com.lorvilor.kom.R;
import com.lorvilor.kom.progress.LevelTracker;

public class GeometryStarAchievement extends StarAchievement {

    public GeometryStarAchievement(Context context, LevelTracker levelTracker) {
        super(context, levelTracker, Category.GEOMETRY.getCode(), R.string.Geometry);
    }
}
