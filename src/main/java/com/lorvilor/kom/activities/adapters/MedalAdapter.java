/*
 * Adapts an array of achievements to a list view, one banner row per entry in array order.
 * MedalBannerBuilder builds each row new at full screen width, using the width and height stored
 * in the given ResultBundle.
 */
package com.lorvilor.kom.activities.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.lorvilor.kom.achievement.Achievement;
import com.lorvilor.kom.activities.MedalBannerBuilder;
import com.lorvilor.kom.settings.ResultBundle;
import com.lorvilor.kom.ui.LayoutSizes;

/**
 * One banner per achievement, with its medal, title and description.
 */
public class MedalAdapter extends BaseAdapter {

    private Context context;
    private Achievement[] achievements;
    private ResultBundle screenInfo;

    public MedalAdapter(Context context, Achievement[] achievements, ResultBundle screenInfo) {
        this.context = context;
        // The array reference is kept as given, so later changes to its elements show up the next
        // time rows are built.
        this.achievements = achievements;
        this.screenInfo = screenInfo;
    }

    @Override
    public int getCount() {
        return achievements.length;
    }

    @Override
    public Object getItem(int position) {
        return achievements[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The banner is as high as the ones that slide in on the result screen.
        int height = (int) (LayoutSizes.scale(screenInfo.getWidth(), screenInfo.getHeight()) * 1.6);
        // The same height goes to the builder and to the row's layout params, so the banner fills
        // its row exactly.
        View banner = new MedalBannerBuilder(context).buildBanner(achievements[position], screenInfo.getWidth(), height);
        banner.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
        return banner;
    }
}
