/*
 * Builds a horizontal row of square image buttons sized from the session width. Callers chain the
 * enable methods to pick buttons, call build once to create them, and call setListener. The click
 * classes read the listener field at click time and send each press to it.
 */
package com.lorvilor.kom.ui;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lorvilor.kom.R;
import com.lorvilor.kom.settings.ResultBundle;

public class ButtonBar extends LinearLayout {

    private boolean showBack;
    private boolean showRepeat;
    private boolean showSettings;
    private boolean showLeaderboards;
    private boolean showAchievements;

    /**
     * Package-private so the click classes can reach it. It must be set before any button is
     * pressed, because they call it without a check.
     */
    ButtonBarListener listener;

    private ResultBundle session;

    private Context context;

    private int buttonSize;

    public ButtonBar(Context context, ResultBundle session) {

        super(context);

        this.context = context;
        this.session = session;

        // Each button is a square 10% of the session width, with 2% padding above and below. A
        // width of 1080 gives 108 px buttons and 21 px padding.
        this.buttonSize = (int)(session.getWidth() * 0.1);

        int verticalPadding = (int)(session.getWidth() * 0.02);
        setPadding(0, verticalPadding, 0, verticalPadding);
    }

    private Button createButton(int buttonResId) {

        Button button = new Button(context);
        button.setBackgroundResource(buttonResId);
        return button;
    }

    private RelativeLayout wrapButton(Button button) {

        RelativeLayout backLayout = new RelativeLayout(context);
        // Each button is a square of buttonSize, pinned to the top and centred horizontally in its
        // wrapper, so the wrapper's extra width becomes side margin.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        backLayout.addView(button, layoutParams);
        return backLayout;
    }

    private RelativeLayout getAchievementsButton() {

        Button achievementsButton = createButton(R.drawable.statelist_achievements);
        achievementsButton.setOnClickListener(new AchievementsClickListener(this));
        return wrapButton(achievementsButton);
    }

    private RelativeLayout getBackButton() {

        Button button = createButton(R.drawable.statelist_back);
        button.setOnClickListener(new BackClickListener(this));
        return wrapButton(button);
    }

    private RelativeLayout getLeaderboardsButton() {

        Button button = createButton(R.drawable.statelist_leaderboards);
        button.setOnClickListener(new LeaderboardsClickListener(this));
        return wrapButton(button);
    }

    private RelativeLayout getRepeatButton() {

        Button button = createButton(R.drawable.statelist_repeat);
        button.setOnClickListener(new RepeatClickListener(this));
        return wrapButton(button);
    }

    private RelativeLayout getSettingsButton() {

        Button button = createButton(R.drawable.statelist_settings);
        button.setOnClickListener(new SettingsClickListener(this));
        return wrapButton(button);
    }

    /**
     * The enable methods only set flags and return this for chaining; once build has run, they
     * change nothing.
     */
    public ButtonBar enableBack() {

        showBack = true;
        return this;
    }

    public ButtonBar enableRepeat() {

        showRepeat = true;
        return this;
    }

    public ButtonBar enableSettings() {

        showSettings = true;
        return this;
    }

    public ButtonBar enableLeaderboards() {

        showLeaderboards = true;
        return this;
    }

    public ButtonBar enableAchievements() {

        showAchievements = true;
        return this;
    }

    /**
     * Adds views every time it is called, so a second call duplicates the buttons. The order on
     * screen is fixed as back, repeat, settings, leaderboards, achievements, whatever order the
     * flags were set in.
     */
    public void build() {

        setOrientation(HORIZONTAL);
        // Width MATCH_PARENT with weight 1 on every wrapper gives each one an equal share of the
        // bar width, so three buttons each get a third.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        if (showBack) {
            addView(getBackButton(), layoutParams);
        }
        if (showRepeat) {
            addView(getRepeatButton(), layoutParams);
        }
        if (showSettings) {
            addView(getSettingsButton(), layoutParams);
        }
        if (showLeaderboards) {
            addView(getLeaderboardsButton(), layoutParams);
        }
        if (showAchievements) {
            addView(getAchievementsButton(), layoutParams);
        }
    }

    public void setListener(ButtonBarListener listener) {

        this.listener = listener;
    }
}
