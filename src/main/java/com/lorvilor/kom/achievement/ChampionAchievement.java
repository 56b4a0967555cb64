/*
 * Shows the champion medal. It counts as earned when the shared LevelTracker reports that all
 * chapters have been played. The title and description are localized strings read through the
 * Context. The description uses one string once the medal is earned and another before, and
 * isUnlocked is asked again on each call, so the text follows the tracker's current state.
 */
package com.lorvilor.kom.achievement;

import android.content.Context;
import android.content.res.Resources;

import com.lorvilor.kom.R;
import com.lorvilor.kom.progress.LevelTracker;

public class ChampionAchievement implements Achievement {

    private Context context;
    private LevelTracker levelTracker;

    public ChampionAchievement(Context context, LevelTracker levelTracker) {
        this.context = context;
        this.levelTracker = levelTracker;
    }

    @Override
    public String getTitle() {
        return context.getResources().getString(R.string.Game_Completed);
    }

    @Override
    public String getDescription() {
        Resources resources;
        int descriptionId;
        if (isUnlocked()) {
            resources = context.getResources();
            descriptionId = R.string.Completed_all_the_books;
        }
        else {
            resources = context.getResources();
            descriptionId = R.string.Complete_all_the_books;
        }
        return resources.getString(descriptionId);
    }

    @Override
    public boolean isUnlocked() {
        return levelTracker.isAllChaptersPlayed();
    }
}
