/*
 * Chapter medal for the geometry category. It only supplies that category's code and localized
 * name to the ChapterAchievement constructor.
 */
package com.lorvilor.kom.achievement;

import android.content.Context;

import com.lorvilor.kom.R;
import com.lorvilor.kom.progress.LevelTracker;

public class GeometryChapterAchievement extends ChapterAchievement {

    public GeometryChapterAchievement(Context context, LevelTracker levelTracker) {
        super(context, levelTracker, Category.GEOMETRY.getCode(), R.string.Geometry);
    }
}
