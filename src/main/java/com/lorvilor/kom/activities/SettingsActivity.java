/*
 * Builds the options page as three stacked sections (player, sound and about). Each section is a
 * cell populated into its own list layout, and each reports back through a listener that this
 * activity implements. Sound and music toggles are first written to AppPreferences and then
 * applied to the BackgroundMusic and SoundEffects singletons, so they take effect at once. Moving
 * to another player screen, the language screen or back to the start screen finishes this activity
 * first. The about page is the only one opened on top of it.
 */
package com.lorvilor.kom.activities;

import android.widget.LinearLayout;

import com.lorvilor.kom.R;
import com.lorvilor.kom.activities.cells.AboutCell;
import com.lorvilor.kom.activities.cells.AboutCellListener;
import com.lorvilor.kom.activities.cells.PlayerCell;
import com.lorvilor.kom.activities.cells.PlayerCellListener;
import com.lorvilor.kom.activities.cells.SoundCell;
import com.lorvilor.kom.activities.cells.SoundCellListener;
import com.lorvilor.kom.audio.BackgroundMusic;
import com.lorvilor.kom.audio.SoundEffects;
import com.lorvilor.kom.settings.AppPreferences;

public class SettingsActivity extends ScrollPageActivity implements
    AboutCellListener, SoundCellListener, PlayerCellListener {
  
  private boolean isSoundEnabled() { return AppPreferences.open(this).isMusicOn(); }
  
  private boolean isMusicEnabled() { return AppPreferences.open(this).isGameSoundOn(); }
  
  @Override
  protected void buildContent() {
    // One header height serves as the row height for all three sections.
    int height = getHeader().getHeaderHeight();
    addHalfHeaderSpace();
    
    // player section
    LinearLayout playerMedalLayout = createListLayout();
    addContentLayout(playerMedalLayout);
    PlayerCell playerCell = new PlayerCell(this, getSession());
    playerCell.setListener(this);
    playerCell.populate(playerMedalLayout, height);
    // A half-header gap follows each section and also sits above the first one.
    addHalfHeaderSpace();
    
    // sound section
    LinearLayout soundMedalLayout = createListLayout();
    addContentLayout(soundMedalLayout);
    SoundCell soundCell = new SoundCell(this, getSession(), isSoundEnabled(), isMusicEnabled(),  
        (int)(0.84*getScreenWidth()));
    soundCell.setListener(this);
    soundCell.populate(soundMedalLayout, height);
    addHalfHeaderSpace();
    
    // about section
    LinearLayout aboutMedalLayout = createListLayout();
    addContentLayout(aboutMedalLayout);
    AboutCell aboutCell = new AboutCell(this, getSession());
    aboutCell.setListener(this);
    aboutCell.populate(aboutMedalLayout, height);
    addHalfHeaderSpace();
  }
  
  @Override
  public void onMusicToggled(boolean enabled) {
    // The setting is saved before playback changes, so it is kept beyond this session.
    AppPreferences.open(this).setMusicOn(enabled);
    if (enabled) {
      BackgroundMusic.getInstance(this).enableAndStart();
      SoundEffects.getInstance(this).enableMusic();
    } else {
      BackgroundMusic.getInstance(this).disableAndPause();
      SoundEffects.getInstance(this).disableMusic();
    }
  }
   
  @Override
  protected String getHeaderTitle() {
    return getResources().getString(R.string.Options);
  }
  
  @Override
  public void onSoundToggled(boolean enabled) {
    // Game sound only changes effects in SoundEffects; background music is left as it is.
    AppPreferences.open(this).setGameSoundOn(enabled);
    if (enabled) { SoundEffects.getInstance(this).enableSoundEffects();
    } else { SoundEffects.getInstance(this).disableSoundEffects(); }
  }
  
  @Override
  public void onNewPlayer() {
    finish();
    openActivity(NewPlayerActivity.class);
  }

  @Override
  public void onChangePlayer() {
    finish();
    openActivity(SelectPlayerActivity.class);
  }
  
  @Override
  public void onAboutClicked() { openActivity(AboutActivity.class); }
  
  @Override
  public void onBackPressed() {
    // Back leads to the start screen rather than to whatever screen opened this one.
    finish();
    openActivity(StartActivity.class);
  }

  @Override
  public void onLanguageClicked() {
    finish();
    openActivity(LanguageActivity.class);
  }
}
