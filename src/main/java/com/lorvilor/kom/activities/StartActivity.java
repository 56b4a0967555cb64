/*
 * Builds the main start screen from several pieces: a crown and player name strip at the top, an
 * info panel with four stat slots, a level icon, a large play button and a bottom button bar.
 * onCreate loads the active player, builds its LevelTracker and LevelIcons, computes text units
 * and then adds the views to contentLayout in a fixed order. Sizes come from computeScale, which
 * uses 0.11 of the screen width as the unit unless the crown would then exceed 98% of the session
 * height. Height freed by that shrink is split between a spacer and the play button. Protected
 * hooks let subclasses change the content.
 */
package com.lorvilor.kom.activities;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.lorvilor.kom.FontCache;
import com.lorvilor.kom.LevelIcons;
import com.lorvilor.kom.R;
import com.lorvilor.kom.database2.Player;
import com.lorvilor.kom.database2.PlayerDao;
import com.lorvilor.kom.locale.NumberFormats;
import com.lorvilor.kom.progress.LevelTracker;
import com.lorvilor.kom.render.TextMeasurer;
import com.lorvilor.kom.util.TextShadows;
import com.lorvilor.kom.theme.ThemeColors;
import com.lorvilor.kom.ui.BackgroundLoader;
import com.lorvilor.kom.ui.ButtonBar;
import com.lorvilor.kom.ui.ButtonBarListener;
import com.lorvilor.kom.ui.HighlightTextView;

public class StartActivity extends BaseActivity implements ButtonBarListener {
  /**
   * Read and written only through the synchronized markFinished and isFinished.
   */
  private boolean finished;
  
  private RelativeLayout contentLayout;
  
  private RelativeLayout rootLayout;
  
  protected TextView playButton;
  
  private Player player;
  
  protected LevelTracker levelInfo;
  
  private LevelIcons levelButtonsHolder;
  
  /**
   * The text size in px for stat values, one tenth of getDoubleUnit, set by computeUnits.
   */
  protected float unitSize;
  
  /**
   * The label text size, 60% of unitSize.
   */
  protected float smallUnitSize;
  
  protected TextView totalScoreView;
  
  protected TextView nextLevelView;
  
  protected TextView starsView;
  
  /**
   * The four stat slots from PlayerInfoLayout: 0 is the level, 1 the total score, 2 the next level
   * and 3 the stars.
   */
  private RelativeLayout[] sections;
  
  @Override
  public void onCreate(Bundle icicle) {
    super.onCreate(icicle);
    // The player is loaded first because LevelTracker and LevelIcons are built from it.
    // computeUnits must run before addSections reads unitSize.
    loadPlayer();
    levelInfo = new LevelTracker(this, player);
    levelButtonsHolder = new LevelIcons(levelInfo, player, this);
    computeUnits();
    // A subclass hook that runs before any view is built.
    loadExtras();
    
    contentLayout = new RelativeLayout(this);
    rootLayout = new RelativeLayout(this);
    // Views go into contentLayout, nested in rootLayout, and getContainer exposes the outer root.
    rootLayout.addView(contentLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);    
    
    addBackground();
    addTopSections();
    addCrownInfoBottom();
    addPlayButton();
    addLevelImage(levelButtonsHolder);
    addSections();
    
    setContentView(rootLayout);
  }
  
  @Override
  protected boolean allowsBack() { return false; }
  
  protected RelativeLayout getRootContent() { return contentLayout; }
  
  private void addBackground() { BackgroundLoader.applyBackground(this, contentLayout, R.drawable.background_wood_2x); }
  
  protected void loadExtras() {}
  
  @Override
  public void onSettingsClick() {
    finish();
    openActivity(SettingsActivity.class);
  }
  
  @Override
  public void onLeaderboardsClick() {
    openActivity(SelectLeaderboardActivity.class);
  }
  
  @Override
  public void onAchievementsClick() {
    openActivity(MedalActivity.class);
  }
  
  @Override
  public void onBackClick() {}
  
  @Override
  public void onRepeatClick() {}
  
  /**
   * Returns the session height; computeScale caps the crown width at 98% of it.
   */
  protected int getHeaderHeight() { return getSession().getHeight(); }
  
  protected int getScreenWidth() { return getSession().getWidth(); }
  
  protected int getCrownWidth() {
    // The crown is 616/108 units wide. At the default scale on a 1080 px screen, 1080*0.11*616/108
    // is about 677.
    float crownWidth = getScreenWidth() * computeScale() * 616 / 108;
    return (int)crownWidth;
  }
  
  /**
   * 242/108 of a unit, so a 118 px unit gives 264.
   */
  protected int getCrownHeight() { return getUnit()*242/108; }
  
  /**
   * The base unit is the screen width times the scale, for example 1080*0.11 = 118.8, truncated to
   * 118.
   */
  protected int getUnit() { return (int)(getScreenWidth()*computeScale()); }
  
  /**
   * 406/108 of a unit, truncated by integer division: 118*406/108 = 443.
   */
  protected int getDoubleUnit() { return getUnit()*406/108; }
  
  /**
   * The scale is 0.11 unless the crown it implies is wider than 98% of the session height. In that
   * case it is solved so the crown width equals that limit. Example: width 1080 gives a crown of
   * about 677. With a height of 600 the limit is 588, so the scale becomes 588*108/(1080*616),
   * about 0.0955, and the crown is 588 wide.
   */
  private float computeScale() {
    float crownWidth = getScreenWidth() * 0.11f * 616 / 108;
    float maxCrownHeight = getHeaderHeight() * 0.98f;
    if ((int)crownWidth > maxCrownHeight) {
      return maxCrownHeight * 108f / (getScreenWidth() * 616);
    }
    return 0.11f;
  }
  
  private int computeCrownHeight() {
    int scaledUnit = getCrownWidth();
    // Height of the crown image itself. It matches the height computed in addCrown.
    double result = scaledUnit*0.52*196/324;
    return (int)result;
  }
  
  private int computeTopSectionHeight() {
    // The top block is the crown image, the info panel (one double unit) and the name strip (one
    // unit).
    return computeCrownHeight() + getDoubleUnit() + getUnit();
  }
  
  /**
   * Gives the extra height the top block would have had at the full 0.11 scale: height / scale *
   * (0.11 - scale).
   */
  private int computeSpacerHeight() {
    float scale = computeScale();
    float diff = 0.11f - scale;
    //not allow correction on negative benefit
    if (diff < 0.001f) { return 0; }
    return (int)(computeTopSectionHeight()/scale * diff);
  }
  
  private void addPlayerNameSection() {
    ImageView playerNameSection = new ImageView(this);
    playerNameSection.setAdjustViewBounds(true);
    playerNameSection.setId(R.id.upper_part_identifier);
    playerNameSection.setImageResource(R.drawable.player_info_top_name_2x);
    playerNameSection.setScaleType(ImageView.ScaleType.FIT_XY);
    // The strip is one crown width wide and one unit tall, placed directly above the info panel.
    LayoutParams p = new LayoutParams(getCrownWidth(), getUnit());
    p.addRule(RelativeLayout.ABOVE, R.id.player_info_bottom_identifer);
    p.addRule(RelativeLayout.CENTER_HORIZONTAL);
    contentLayout.addView(playerNameSection,p);
    
    TextView name = new TextView(this);
    name.setText(player.getName());
    TextShadows.setSmallShadow(name, getSession());
    name.setTextColor(Color.WHITE);
    // A small left inset of 2% of the crown width. The text is then fitted to 87% of the crown
    // width.
    name.setPadding((int)(getCrownWidth()*0.02), 0, 0, 0);
    name.setTextSize(TypedValue.COMPLEX_UNIT_PX, getUnit()*0.6f);
    name.setTypeface(FontCache.getInstance().getBold(this));
    new TextMeasurer(this).fitTextView(name, (int)(getCrownWidth()*0.87));
    name.setGravity(Gravity.CENTER_VERTICAL);
    // The name goes into the inner layout of an UpperPartLayout attached to contentLayout, not
    // into the strip image.
    UpperPartLayout upperPart = new UpperPartLayout(this, getCrownWidth());
    upperPart.attachTo(contentLayout);
    upperPart.getInnerLayout().addView(name, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
  }
  
  protected void addTopSections() {
    addCrown();
    addPlayerNameSection();
  }
  
  private float fitPlayButtonTextSize(String s) {
    TextMeasurer tm = new TextMeasurer(this);
    Typeface font =  FontCache.getInstance().getSansBold(this);
    // Starts at 16% of the crown width. shrinkToFit gets 80% of the session height as its limit.
    float startSize = getCrownWidth()*0.16f;
    return tm.shrinkToFit(s, font, startSize, (int)(getSession().getHeight()*0.8));
  }
  
  protected int getPlayButtonText() { return R.string.Play; }
  
  /**
   * A subclass hook that decides what a tap on the play button does.
   */
  protected View.OnClickListener createPlayClickListener() { return new StartToBookListener(this); }
  
  private TextView createPlayButtonView() {
    TextView res = new HighlightTextView(this);
    res.setOnClickListener(createPlayClickListener());
    res.setText(getPlayButtonText());
    TextShadows.setOffsetShadow(res,getSession());
    res.setTextSize(TypedValue.COMPLEX_UNIT_PX, fitPlayButtonTextSize(getResources().getString(getPlayButtonText())));
    res.setTypeface(FontCache.getInstance().getSansBold(this));
    res.setTextColor(ThemeColors.gold());
    res.setGravity(Gravity.CENTER_VERTICAL);
    return res;
  }
  
  private void addExtraSpace() {
    // Only half the spacer is used here; addPlayButton adds the other half to the play button's
    // height.
    int height = (int)(0.5f * computeSpacerHeight());
    View extraSpace = new View(this);
    extraSpace.setId(R.id.extra_space_identifier);
    LayoutParams p = new LayoutParams(LayoutParams.MATCH_PARENT, height);
    p.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    contentLayout.addView(extraSpace, p);
  }
  
  private void addCrown() {
    ImageView crown = new ImageView(this);
    crown.setAdjustViewBounds(true);
    crown.setId(R.id.crown_identifier);
    crown.setImageResource(R.drawable.crown);
    crown.setScaleType(ImageView.ScaleType.FIT_XY);
    // The image height is 52% of the crown width scaled by 196/324. Deriving the width back from
    // it keeps the 324:196 ratio; 677 gives 212 tall and 350 wide.
    int crownHeight = (int)(getCrownWidth()*0.52*196/324.0);
    int crownWidth =  crownHeight*324/196;
    LayoutParams params;
    
    // When the scale was reduced, the crown sits below the spacer. Otherwise it is pinned to the
    // top.
    if (computeSpacerHeight() > 0) {
      addExtraSpace();
      params = new LayoutParams(crownWidth, crownHeight);
      params.addRule(RelativeLayout.BELOW, R.id.extra_space_identifier);
    } else {
      params = new LayoutParams(crownWidth, crownHeight);
      params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    }
    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
    contentLayout.addView(crown,params);
  }
  
  private void addCrownInfoBottom() {
    ImageView infoBottom = new ImageView(this);
    infoBottom.setId(R.id.player_info_bottom_identifer);
    infoBottom.setAdjustViewBounds(true);
    infoBottom.setImageResource(R.drawable.player_info_bottom_2x);
    infoBottom.setScaleType(ImageView.ScaleType.FIT_XY);
    // One crown width wide and one double unit tall, directly above the play button.
    RelativeLayout.LayoutParams p = new LayoutParams(getCrownWidth(), getDoubleUnit());
    p.addRule(RelativeLayout.ABOVE, R.id.play_button_identifier);
    p.addRule(RelativeLayout.CENTER_HORIZONTAL);
    contentLayout.addView(infoBottom,p);
  }
  
  private void addPlayButton() {
    playButton = createPlayButtonView();
    playButton.setId(R.id.play_button_identifier);
    playButton.setGravity(Gravity.CENTER);
    // Named width but used as the button height: 16% of the screen width plus half the spacer. A
    // 1080 px width and a 75 px spacer give 172.8 + 37.5, truncated to 210.
    int width = (int)(getScreenWidth()*0.16 + computeSpacerHeight() * 0.5);
    
    // Font padding is turned off so the text is centred in that height without the extra top and
    // bottom padding.
    playButton.setIncludeFontPadding(false);
    
    RelativeLayout.LayoutParams p= new LayoutParams(LayoutParams.MATCH_PARENT, width);
    p.addRule(RelativeLayout.ABOVE, R.id.button_array_identifier);
    contentLayout.addView(playButton,p);
    
    ButtonBar buttonContainer = createButtonArray();
    buttonContainer.setId(R.id.button_array_identifier);
    buttonContainer.setListener(this);
    RelativeLayout.LayoutParams p2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    // The bar is pinned to the bottom. The play button, info panel and name strip stack above it
    // by id.
    p2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    contentLayout.addView(buttonContainer,p2);
  }
  
  protected ButtonBar createButtonArray() {
    ButtonBar buttonContainer = new ButtonBar(this, getSession());
    buttonContainer.enableSettings();
    buttonContainer.enableLeaderboards();
    buttonContainer.enableAchievements();
    buttonContainer.build();
    return buttonContainer;
  }
  
  private void computeUnits() {
    // A 443 px double unit gives 44.3 px values and 26.58 px labels.
    unitSize = getDoubleUnit()*0.1f;
    smallUnitSize = unitSize*0.6f;
  }
  
  private void addSections() {
    PlayerInfoLayout layout = new PlayerInfoLayout(this, getCrownWidth(), getDoubleUnit());
    layout.buildSlots(contentLayout);
    // The slot order set here is what the four section getters rely on.
    sections = new RelativeLayout[4];
    sections[0] = layout.getSlotOne();
    sections[1] = layout.getSlotTwo();
    sections[2] = layout.getSlotThree();
    sections[3] = layout.getSlotFour();
    
    addCurrentLevel(levelButtonsHolder);
    fillScoreSection();
    addNextLevelSection(levelInfo);
    fillStarsSection();
  }
  
  protected void fillScoreSection() {
    // The slot is cleared so that refilling replaces the old score instead of stacking it.
    getScoreSection().removeAllViews();
    TextView scoreLabel = new TextView(this);
    scoreLabel.setText(R.string.Total_Score);
    String score = NumberFormats.format(levelInfo.getTotalPoints());
    totalScoreView = new TextView(this);
    totalScoreView.setTypeface(FontCache.getInstance().getBold(this));
    totalScoreView.setText(score);
    fillLevelSection(getScoreSection(), scoreLabel, totalScoreView, false);
  }
  
  protected View addNextLevelSection(LevelTracker levelTracker) {
    RelativeLayout newSection = new RelativeLayout(this);
    TextView nextLevelLabel = new TextView(this);
    nextLevelLabel.setText(R.string.Next_Level);
    nextLevelView = new TextView(this);
    nextLevelView.setTypeface(FontCache.getInstance().getBold(this));
    // At the top level there are no further points to reach, so the Max string is shown.
    if (levelTracker.isMaxLevel()) {
      nextLevelView.setText(getResources().getString(R.string.Max));
    } else {
      String s = NumberFormats.format(levelTracker.getPointsNeededForLevel());
      nextLevelView.setText(s);
    }
    
    fillLevelSection(newSection, nextLevelLabel, nextLevelView, false);
    
    // Unlike score and stars, this slot is not cleared first. A new wrapper is appended and
    // returned.
    getNextLevelSection().addView(newSection);
    return newSection;
  }
  
  protected void fillStarsSection() {
    getStarsSection().removeAllViews();
    TextView starsLabel = new TextView(this);
    starsLabel.setText(R.string.Stars);
    int totalStars = levelInfo.getTotalStars();
    starsView = new TextView(this);
    starsView.setText(totalStars + "/324");
    fillLevelSection(getStarsSection(), starsLabel, starsView, false);
  }
  
  /**
   * The label is set small at the top left and fitted to 40% of the crown width. The value uses
   * unitSize and fills the slot, aligned to the bottom. whiteValue only picks the larger label
   * shadow.
   */
  protected void fillLevelSection(RelativeLayout newSection, TextView label, TextView value, boolean whiteValue) {
    label.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallUnitSize);
    label.setGravity(Gravity.TOP);
    label.setTypeface(FontCache.getInstance().getSansBold(this));
    TextMeasurer tm = new TextMeasurer(this);
    tm.fitTextView(label, (int)(getCrownWidth()*0.4));
    
    label.setTextColor(Color.WHITE);
    if (whiteValue) { TextShadows.setLargeShadow(label, getSession()); }
    else { TextShadows.setMediumShadow(label, getSession()); }
    
    label.setId(R.id.white_text_identifier);
    label.setPadding((int)(getCrownWidth()*0.01), 0, 0, 0);
    RelativeLayout.LayoutParams p = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    p.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    p.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
    newSection.addView(label,p);
    
    value.setPadding((int)(getCrownWidth()*0.03), 0, 0, 0);
    value.setTextSize(TypedValue.COMPLEX_UNIT_PX, unitSize);
    value.setTypeface(FontCache.getInstance().getBold(this));
    value.setGravity(Gravity.BOTTOM);
    RelativeLayout.LayoutParams p2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    p2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    newSection.addView(value,p2);
  }
  
  protected RelativeLayout getLevelSection() { return sections[0]; }
  
  protected RelativeLayout getNextLevelSection() { return sections[2]; }
  
  protected RelativeLayout getScoreSection() { return sections[1]; }
  
  protected RelativeLayout getStarsSection() { return sections[3]; }
  
  protected void addCurrentLevel(LevelIcons levelButtonsHolder) {
    getLevelSection().removeAllViews();
    RelativeLayout newSection = new RelativeLayout(this);
    TextView levelLabel = new TextView(this);
    levelLabel.setText(R.string.Level);
    TextView levelNameView = new TextView(this);
    String levelName = levelButtonsHolder.getName();
    levelNameView.setText(levelName);
    fillLevelSection(newSection, levelLabel, levelNameView, false);
    
    TextMeasurer tm = new TextMeasurer(this);
    Typeface font = levelNameView.getTypeface();
    float baseSize = unitSize;
    // Names that fit 35% of the crown width at unitSize keep that size. Wider names go through
    // shrinkToFit with 40% of the crown width as the limit.
    if (!tm.fitsWidth(levelName, font, baseSize, (int)(getCrownWidth()*0.35))) {
      font = levelNameView.getTypeface();
      baseSize = unitSize;
      int max = (int)(getCrownWidth()*0.4);
      float textSize = tm.shrinkToFit(levelName, font, baseSize, max);
      levelNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }
    getLevelSection().addView(newSection);
  }
  
  /**
   * Like addCurrentLevel but labelled as a new level. It uses the larger label shadow and 40% for
   * both the check and the limit. The slot is not cleared, and the wrapper is returned.
   */
  protected View addNewLevel(LevelIcons levelButtonsHolder) {
    RelativeLayout newSection = new RelativeLayout(this);
    TextView newLevelLabel = new TextView(this);
    newLevelLabel.setText(R.string.New_Level);
    TextView newLevel = new TextView(this);
    String newLevelName = levelButtonsHolder.getName();
    newLevel.setText(newLevelName);
    fillLevelSection(newSection, newLevelLabel, newLevel, true);
    
    TextMeasurer tm = new TextMeasurer(this);
    Typeface font = newLevel.getTypeface();
    float baseSize = unitSize;
    if (!tm.fitsWidth(newLevelName, font, baseSize, (int)(getCrownWidth()*0.4))) {
      font = newLevel.getTypeface();
      baseSize = unitSize;
      int max = (int)(getCrownWidth()*0.4);
      float textSize = tm.shrinkToFit(newLevelName, font, baseSize, max);
      newLevel.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }
    getLevelSection().addView(newSection);
    return newSection;
  }
  
  protected ImageView addLevelImage(LevelIcons levelButtonsHolder) {
    ImageView currentButton = levelButtonsHolder.getIcon();
    currentButton.setScaleType(ImageView.ScaleType.FIT_XY);
    currentButton.setAdjustViewBounds(true);
    // Padding is 21/616 of the crown width: all of it on the right, half each on top and bottom.
    // The view is that padding plus 290/616 of the crown width wide, with height in a 364:290
    // ratio. A 616 crown gives 21, 311 wide and 390 tall.
    int girth = getCrownWidth()*21/616;
    currentButton.setPadding(0, girth/2, girth, girth/2);
    girth += getCrownWidth()*290/616;
    LayoutParams p= new LayoutParams(girth, girth*364/290);
    // Sits below the name strip with its right edge on the info panel's right edge.
    p.addRule(RelativeLayout.BELOW, R.id.upper_part_identifier);
    p.addRule(RelativeLayout.ALIGN_RIGHT, R.id.player_info_bottom_identifer);
    contentLayout.addView(currentButton, p);
    return currentButton;
  }
  
  private void loadPlayer() {
    int playerNr = getSession().getActivePlayerNumber();
    PlayerDao dao = new PlayerDao(this);
    player = dao.findByNumber(playerNr);
    // The DAO is closed right after the lookup; only the found player is kept.
    dao.close();
  }
  
  protected Player getPlayer() { return player; }
  
  /**
   * Both accessors lock on the activity, so a change made on one thread is seen by the others.
   */
  protected synchronized void markFinished() { finished = true; }
  
  protected synchronized boolean isFinished() { return finished; }
  
  protected RelativeLayout getContainer() { return rootLayout; }
  
  /**
   * Back opens a quit dialog instead of leaving the screen directly.
   */
  @Override
  public void onBackPressed() { QuitDialogFactory.createQuitDialog(this).show(); }
}
