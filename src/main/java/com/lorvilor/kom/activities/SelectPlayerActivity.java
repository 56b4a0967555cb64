/*
 * Lists the saved players so that one can be made active or, in delete mode, removed. buildContent
 * fills a ProfileCell that reports taps back through onPlayerSelected. The deleteMode flag decides
 * whether a tap switches the player or starts a deletion. A switch writes the choice to
 * preferences and the session, matches background music to the new player's level and reopens
 * StartActivity. A deletion asks for confirmation unless the tapped player is the active one. The
 * header's right button flips deleteMode through toggleDeleteMode.
 */
package com.lorvilor.kom.activities;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lorvilor.kom.R;
import com.lorvilor.kom.activities.cells.ProfileCell;
import com.lorvilor.kom.audio.BackgroundMusic;
import com.lorvilor.kom.database2.Player;
import com.lorvilor.kom.database2.PlayerDataCleaner;
import com.lorvilor.kom.locale.StringFormats;
import com.lorvilor.kom.progress.LevelTracker;
import com.lorvilor.kom.settings.AppPreferences;

public class SelectPlayerActivity extends ScrollPageActivity implements PlayerSelectionListener {
  private ProfileCell playerList;
  private Button deleteButton;
  private int headerHeight;
  /**
   * When true, a tap on a profile asks to delete it instead of switching to it. Only
   * toggleDeleteMode changes it.
   */
  private boolean deleteMode;
  
  @Override
  protected void buildContent() {
    headerHeight = getHeader().getHeaderHeight();
    
    addHalfHeaderSpace();
    LinearLayout list = createListLayout();
    addContentLayout(list);
    // The active player number is passed so the list knows which profile is current.
    playerList = new ProfileCell(this, getSession(), getSession().getActivePlayerNumber());
    playerList.setListener(this);
    playerList.populate(list, getHeader().getHeaderHeight());
    addHalfHeaderSpace();
  }
  
  @Override
  public void onPlayerSelected(Player player) {
    if (deleteMode) {
      onDeleteRequested(player);
    } else {
      // Tapping the player who is already active does nothing and leaves this screen open.
      if (getSession().getActivePlayerNumber() == player.getNumber()) { return; }
      AppPreferences pref = AppPreferences.open(this);
      pref.setActivePlayer(player.getNumber());
      // The stored last book number is cleared with the switch, so it does not carry over to the
      // new player.
      pref.clearLastBookNumber();
      getSession().setActivePlayerNumber(player.getNumber());
      
      //sync with background music
      LevelTracker levelTracker = new LevelTracker(this, player);
      // A new LevelTracker is built for the chosen player so the music level matches that player
      // rather than the previous one.
      BackgroundMusic.getInstance(this).setLevel(levelTracker.getLevel());
      finish();
      openActivity(StartActivity.class);
    }
  }
  
  private void onDeleteRequested(Player player) {
    // The active player cannot be deleted, so a notice is shown instead of the confirmation.
    if (getSession().getActivePlayerNumber() == player.getNumber()) {
      showActivePlayerNotice();
    } else {
      showDeleteConfirmation(player);
    }
  }
  
  private void showDeleteConfirmation(Player player) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    String message = getResources().getString(R.string.delete_alert_title);
    message = StringFormats.formatString(message, player.getName());
    builder.setMessage(message +"\n"+ getResources().getString(R.string.delete_alert_message));
    builder.setNegativeButton(R.string.Cancel, new SelectPlayerCancelListener(this));
    builder.setPositiveButton(R.string.OK, new DeletePlayerListener(this,player));
    builder.create().show();
  }
  
  final void deletePlayer(Player player) {
    PlayerDataCleaner cleaner = new PlayerDataCleaner(this);
    // The player id is narrowed to int for the cleaner.
    cleaner.deletePlayerData((int)player.getId());
  }
  
  private void showActivePlayerNotice() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setMessage(R.string.delete_active_player_title);
    builder.setPositiveButton(R.string.OK, new SelectPlayerDismissListener(this));
    builder.create().show();
  }

  @Override
  protected String getHeaderTitle() {
    return getResources().getString(R.string.Select_Player);
  }
  
  @Override
  public void onBackPressed() {
    finish();
    openActivity(SettingsActivity.class);
  }
  
  @Override
  protected View createHeaderRight() {
    deleteButton = new Button(this);
    deleteButton.setOnClickListener(new SelectPlayerAddListener(this));
    deleteButton.setBackgroundResource(R.drawable.statelist_menu_delete);
    
    return deleteButton;
  }
  
  @Override
  protected int getHeaderRightHeight() {
    // The button is 70% of the header height; a 100 px header gives 70.
    return (int)(getHeader().getHeaderHeight()*0.7);
  }
  
  @Override
  protected int getHeaderRightWidth() {
    return getHeaderButtonWidth();
  }

  final void toggleDeleteMode() {
    // XOR with true flips the flag. deleteButton must already have been created by
    // createHeaderRight.
    deleteMode ^= true;

    // The icon shows "done" while delete mode is on and "delete" while it is off.
    int res = deleteMode ? R.drawable.statelist_menu_done : R.drawable.statelist_menu_delete;
    deleteButton.setBackgroundResource(res);
    
    playerList.setDeletable(deleteMode);
    // The refresh lets each cell redraw with its new deletable state.
    playerList.refreshAll();
  }
}
