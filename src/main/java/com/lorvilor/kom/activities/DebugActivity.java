/*
 * Debug screen. It loads the active player, builds a DebugCell and receives that cell's callbacks
 * through DebugCellListener. The hint-toggle and locale-reset callbacks write straight to
 * AppPreferences on the calling thread. Setting a localized name saves the player and confirms
 * with a dialog. The bulk callbacks each show a ProgressDialog, keep it in progressDialog and
 * start a task on a new Thread, handing it this activity. The run... helpers and showMessage are
 * package-visible, and showMessage moves its toast onto the UI thread.
 */
package com.lorvilor.kom.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.widget.LinearLayout;

import com.lorvilor.kom.LevelIcons;
import com.lorvilor.kom.R;
import com.lorvilor.kom.activities.cells.DebugCell;
import com.lorvilor.kom.activities.cells.DebugCellListener;
import com.lorvilor.kom.database2.Player;
import com.lorvilor.kom.database2.PlayerDao;
import com.lorvilor.kom.planner.BasicPlanner;
import com.lorvilor.kom.planner.BudgetPlanner;
import com.lorvilor.kom.planner.SkipFinalPlanner;
import com.lorvilor.kom.planner.SkipFinalStarPlanner;
import com.lorvilor.kom.planner.StarPlanner;
import com.lorvilor.kom.planner.ThresholdPlanner;
import com.lorvilor.kom.planner.UnplayedPlanner;
import com.lorvilor.kom.progress.LevelTracker;
import com.lorvilor.kom.settings.AppPreferences;

public class DebugActivity extends ScrollPageActivity implements DebugCellListener {

    /**
     * Holds the dialog from the latest bulk action; each new action overwrites it. It is
     * package-visible, so other classes in this package can reach it.
     */
    ProgressDialog progressDialog;
    private Player player;

    /**
     * Must run before anything touches player. buildContent calls it first, and every callback and
     * run... helper dereferences the field. The DAO is closed straight after the lookup.
     */
    private void loadPlayer() {
        int playerNumber = getSession().getActivePlayerNumber();
        PlayerDao dao = new PlayerDao(this);
        player = dao.findByNumber(playerNumber);
        dao.close();
    }

    /**
     * Reads the same stored flag that onHintToggled writes, so the cell's toggle starts in the
     * saved state.
     */
    private boolean isDebugUnlocked() {
        AppPreferences prefs = AppPreferences.open(this);
        return prefs.isDebugHintOn();
    }

    /**
     * Each run... helper creates a fresh planner for this context and the current player and runs
     * it on the caller's thread.
     */
    final void runUnplayedPlanner() {
        UnplayedPlanner planner = new UnplayedPlanner(this, player);
        planner.run();
    }

    /**
     * LevelTracker and LevelIcons are created only after the planner has run, so the name is read
     * from the state at that point. The message text is fixed English.
     */
    final String runThresholdAndGetLevelName() {
        ThresholdPlanner planner = new ThresholdPlanner(this, player);
        planner.run();

        LevelTracker levelTracker = new LevelTracker(this, player);
        LevelIcons levelIcons = new LevelIcons(levelTracker, player, this);
        return "You are now a " + levelIcons.getName();
    }

    final void runStarPlanner() {
        StarPlanner planner = new StarPlanner(this, player);
        planner.run();
    }

    final void runSkipFinalStarPlanner() {
        SkipFinalStarPlanner planner = new SkipFinalStarPlanner(this, player);
        planner.run();
    }

    final void runSkipFinalPlanner() {
        SkipFinalPlanner planner = new SkipFinalPlanner(this, player);
        planner.run();
    }

    final void runBudgetPlanner() {
        BudgetPlanner planner = new BudgetPlanner(this, player);
        planner.run();
    }

    /**
     * Runs the basic planner to completion, then the budget planner, each as a new instance for
     * the same player.
     */
    final void runBasicAndBudgetPlanner() {
        BasicPlanner basicPlanner = new BasicPlanner(this, player);
        basicPlanner.run();
        BudgetPlanner budgetPlanner = new BudgetPlanner(this, player);
        budgetPlanner.run();
    }

    /**
     * Can be called from any thread: runOnUiThread posts the toast task to the UI thread, or runs
     * it at once if already there.
     */
    void showMessage(String message) {
        DebugToastTask toastTask = new DebugToastTask(this, message);
        this.runOnUiThread(toastTask);
    }

    @Override
    protected void buildContent() {

        loadPlayer();

        // The header height is passed to populate as the size the cell uses for its widgets.
        int widgetHeight = getHeader().getHeaderHeight();

        addHalfHeaderSpace();
        LinearLayout linearLayout = createListLayout();
        addContentLayout(linearLayout);

        // The cell gets the stored hint flag and player.isMale(), so loadPlayer must already have
        // set player.
        DebugCell cell = new DebugCell(this, getSession(), isDebugUnlocked(), player.isMale());
        cell.setListener(this);
        cell.populate(linearLayout, widgetHeight);

        addHalfHeaderSpace();
    }

    @Override
    public void onHintToggled(boolean checked) {
        AppPreferences prefs = AppPreferences.open(this);
        prefs.setDebugHintOn(checked);
    }

    @Override
    protected String getHeaderTitle() {
        return "Debug";
    }

    @Override
    public void onResetLocale() {
        AppPreferences prefs = AppPreferences.open(this);
        // Passing null clears the saved locale code. The cast selects the String overload of
        // setLocaleCode.
        prefs.setLocaleCode((String) null);
    }

    @Override
    public void onUnlockAllChapters() {
        // The dialog is shown on the UI thread before the worker thread starts. The task receives
        // this activity, giving it access to player and the package-visible members.
        progressDialog = ProgressDialog.show(this, "Unlocking all chapters...", null);
        new Thread(new DebugResetTask(this)).start();
    }

    @Override
    public void onLevelUp() {
        progressDialog = ProgressDialog.show(this, "Leveling up", null);
        new Thread(new DebugExportTask(this)).start();
    }

    @Override
    public void onSetLocalizedName() {
        // The name resource is chosen by player.isMale(), written to the player and saved before
        // the greeting shows.
        int playerNameID = (player.isMale()) ? (R.string._DEBUG_PLAYER_MALE_NAME) :
                           (R.string._DEBUG_PLAYER_FEMALE_NAME);
        String playerName = this.getResources().getString(playerNameID);
        player.setName(playerName);
        player.save(this);

        final AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setMessage("Hi " + playerName);
        alert.setPositiveButton("OK", null);
        alert.create().show();
    }

    @Override
    public void onObtainAllStars() {
        progressDialog = ProgressDialog.show(this, "Obtaining all stars...", null);
        new Thread(new DebugClearTask(this)).start();
    }

    @Override
    public void onObtainAllStarsButLast() {
        progressDialog = ProgressDialog.show(this, "Obtaining stars...", null);
        new Thread(new DebugRestoreTask(this)).start();
    }

    @Override
    public void onCompleteAllChaptersButLast() {
        progressDialog = ProgressDialog.show(this, "Completing chapters...", null);
        new Thread(new DebugSaveTask(this)).start();
    }

    @Override
    public void onAlmostMonarch() {
        // The dialog title depends on player.isMale(): King for male players, Queen otherwise.
        progressDialog = ProgressDialog.show(this, (player.isMale()) ? "Going towards King..." :
                                             "Going towards Queen...", null);
        new Thread(new DebugRetryTask(this)).start();
    }

    @Override
    public void onAlmostMonarchAllChaptersCompleted() {
        progressDialog = ProgressDialog.show(this, (player.isMale()) ?
                                             "Going towards King with all chapters completed..." :
                                             "Going towards Queen with all chapters completed...", null);
        new Thread(new DebugNextTask(this)).start();
    }
}
