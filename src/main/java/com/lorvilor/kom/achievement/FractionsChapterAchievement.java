/*
 * Chapter medal for the fractions category. It only supplies that category's code and localized
 * name to the ChapterAchievement constructor.
 */
package com.lorvilor.kom.achievement;

import android.content.Context;

import com.lorvilor.kom.R;
import com.lorvilor.kom.progress.LevelTracker;

public class FractionsChapterAchievement extends ChapterAchievement {

    public FractionsChapterAchievement(Context context, LevelTracker levelTracker) {
        super(context, levelTracker, Category.FRACTIONS.getCode(), R.string.Fractions);
    }
}
