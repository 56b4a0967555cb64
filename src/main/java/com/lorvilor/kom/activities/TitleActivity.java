/*
 * Title screen shown at launch. It applies a stored locale, loads all players, and draws a
 * background, crown, framed title and credit line. It starts background music at the selected
 * player's level and, when enabled, uploads high scores. A TitleDelayTask is posted for three
 * seconds later. navigateNext, only when LicenseGate.isLicensed() is false, opens player creation
 * if no player exists or the start screen otherwise, then finishes. Title and crown sizes are
 * shared through fields, so computeTitleTextSize must run before computeCrownSize.
 */
package com.lorvilor.kom.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.lorvilor.kom.FontCache;
import com.lorvilor.kom.R;
import com.lorvilor.kom.audio.BackgroundMusic;
import com.lorvilor.kom.audio.MusicManager;
import com.lorvilor.kom.database2.Player;
import com.lorvilor.kom.database2.PlayerDao;
import com.lorvilor.kom.license.LicenseGate;
import com.lorvilor.kom.progress.LevelTracker;
import com.lorvilor.kom.render.TextMeasurer;
import com.lorvilor.kom.settings.AppPreferences;
import com.lorvilor.kom.settings.IntentKeys;
import com.lorvilor.kom.sync.Synchronizer;
import com.lorvilor.kom.util.LocaleParser;
import com.lorvilor.kom.util.TextShadows;

import java.util.List;
import java.util.Locale;

public class TitleActivity extends BaseActivity {
	
	/**
	 * Loaded once in onCreate; navigateNext uses it to choose between player creation and the
	 * start screen.
	 */
	private List playerList;
	
	/**
	 * Width of the widest title line plus padding on both sides, set by computeTitleTextSize and
	 * read by computeCrownSize.
	 */
	private int titleTextWidth;

	/**
	 * Crown height also drives the title container offset and the title's own top and bottom
	 * padding.
	 */
	private int crownHeight;
	private int titlePadding;
	private int crownWidth;
	
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The locale is applied before any view is built, so resource strings such as the title
		// load in the stored language.
		applySavedLocale();
		
		PlayerDao playerDao = new PlayerDao(this);
		playerList = playerDao.findAll();
		playerDao.close();
		
		// initFirstLaunchSettings runs only when players exist, and it returns early when an
		// active player is already set.
		if (!playerList.isEmpty()) {
			initFirstLaunchSettings();
		}
		
	    RelativeLayout layout = createBackgroundLayout();
	    setupLogoAnimation(layout);
	    
	    // Crown size is needed for the container padding below; createTitleView recomputes both
	    // values when it builds the text.
	    computeTitleTextSize();
	    computeCrownSize();
	    
	    // Move down title to make room for crown
	    RelativeLayout titleTextLayout = new RelativeLayout(this);
	    // For example, a crown height of 68 gives a top offset of 19 px.
	    titleTextLayout.setPadding(0, (int)(crownHeight * 0.28), 0, 0);
	    
	    RelativeLayout.LayoutParams titleTextLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	    titleTextLayoutParams.addRule(RelativeLayout.BELOW, R.id.crown_identifier);
	    titleTextLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
	    
	    layout.addView(titleTextLayout, titleTextLayoutParams);
	    
	    TextView titleText = createTitleView();
	    
	    RelativeLayout.LayoutParams titleTextParams = new RelativeLayout.LayoutParams(titleTextWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
	    
	    titleTextLayout.addView(titleText, titleTextParams);
	    
	    ImageView frameView = createFrameView();
	    
	    // The frame takes the crown's size and the same position as the title container, and is
	    // added after it so it draws on top.
	    RelativeLayout.LayoutParams frameParams = new RelativeLayout.LayoutParams(crownWidth, crownHeight);
	    frameParams.addRule(RelativeLayout.BELOW, R.id.crown_identifier);
	    frameParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
	    
	    layout.addView(frameView, frameParams);
	    
	    addCopyrightLabel(layout);
	    
	    final AppPreferences prefs = AppPreferences.open(this);
	    
	    // High scores are uploaded on each title launch, but only when the global leaderboard
	    // preference is on.
	    if(prefs.isGlobalLeaderboardUsed()){                	
	    	new Synchronizer(this, prefs).uploadHighScores();
	    }
	    
	    applyStartupState();
	    
		Handler handler = new Handler();
		// The delay task fires 3000 ms later on this thread's Handler; setContentView follows, so
		// the screen is visible before it runs.
		handler.postDelayed(new TitleDelayTask(this), 3000L);
		
		setContentView(layout);
	}

	//@formatter:off
    private void setupLogoAnimation(final RelativeLayout layout) {
    	// Later views are placed below the crown identifier, which must be a child of this layout
    	// for those rules to resolve.
    	new CrownPlacer(this, getSession(), layout).addCrown();
    }
    
    private float computeTitleTextSize() {
		// Starts at half the screen width and shrinks by 10% per pass until the widest line fits
		// 75% of the width; the do-while always shrinks at least once. With a width of 1000, the
		// first size tried is 450.
		float textSize = getSession().getWidth() * 0.5F;
		
		TextMeasurer measurer = new TextMeasurer(this);
		String title = getResources().getString(R.string.AppTitleInTitleView);
		Typeface typeface = FontCache.getInstance().getBold(this);
		int maxWidth = (int) (0.75 * getSession().getWidth());
		
		do {
			textSize *= 0.9F;
		} while(measurer.measureMaxWidth(title, typeface, textSize) > maxWidth);
		
		float textAreaHeight = getSession().getHeight() * 0.14F;
		
		// Titles of three or more lines are also capped at 14% of screen height. For example, a
		// height of 600 caps the size at 84.
		if(measurer.splitLines(title).size() >= 3 && textSize > textAreaHeight) {
			textSize = textAreaHeight;
		}
		
		// The method sets these fields as well as returning the size. Padding of 5% of the width
		// goes on each side, so a 400 px line on a 1000 px screen gives 500.
		titlePadding = (int) (0.05 * getSession().getWidth());
		titleTextWidth = measurer.measureMaxWidth(title, typeface, textSize) + titlePadding * 2;
		
		return textSize;
	}

	private void addCopyrightLabel(final RelativeLayout titleLayout) {
		String creditText = "\u00a9 2011\u20132019 Example Studio Ltd";
		
		TextView credits = new TextView(this);
		credits.setText(creditText);
		// The credit text size is 3% of screen width in pixels, and the label is pinned to the
		// bottom edge.
		credits.setTextSize(TypedValue.COMPLEX_UNIT_PX, getSession().getWidth() * 0.03F);
		credits.setTypeface(FontCache.getInstance().getBold(this));
		credits.setTextColor(Color.WHITE);
		credits.setGravity(Gravity.CENTER);
		
		LayoutParams creditsParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		creditsParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		creditsParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		titleLayout.addView(credits, creditsParams);
	}
	
	private void computeCrownSize() {
		// For example, a title width of 500 gives a crown 530 wide and 530*68/408 = 88 high, with
		// integer division dropping the fraction.
		crownWidth = (int) (1.06 * titleTextWidth);
		// Keeps the frame image's 408:68 proportions
		crownHeight = crownWidth * 68 / 408; 
	}

	private RelativeLayout createBackgroundLayout() {
		RelativeLayout layout = new RelativeLayout(this);
		
		ImageView backgroundView = new ImageView(this);
		backgroundView.setImageResource(R.drawable.title_2x);
		// CENTER_CROP fills the whole layout while keeping the aspect ratio, cropping whatever
		// overflows.
		backgroundView.setScaleType(ScaleType.CENTER_CROP);
		
		layout.addView(backgroundView, new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		return layout;
	}
	
	private TextView createTitleView() {		
		TextView titleText = new TextView(this);
		titleText.setId(R.id.title_text_identifier);
		
		titleText.setText(R.string.AppTitleInTitleView);
		float textSize = computeTitleTextSize();
		
		titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		titleText.setTypeface(FontCache.getInstance().getBold(this));
		titleText.setTextColor(Color.WHITE);
		titleText.setGravity(Gravity.CENTER);
		
		computeCrownSize();
		TextShadows.setScaledShadow(titleText, getSession());
		// Inside the frame background, 75% of the crown height goes above the text and 10% below
		// it.
		titleText.setPadding(0, (int)(crownHeight * 0.75), 0, (int)(crownHeight * 0.1));
		
		titleText.setBackgroundResource(R.drawable.title_frame);
		return titleText;
	}

	private void applySavedLocale() {
	    String localeCode = AppPreferences.open(this).getLocaleCode();
	    // Without a stored code, the system locale stays in effect.
	    if(localeCode != null){                		
	        Locale locale = LocaleParser.parse(localeCode);

	        // Both the JVM default Locale and the resources configuration are updated, so Java
	        // formatting and Android resources use the same language.
	        Locale.setDefault(locale);
	        Configuration config = new Configuration();
	        config.locale = locale;
	        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
	    }
	}

	private ImageView createFrameView() {
		ImageView frameView = new ImageView(this);
		frameView.setImageResource(R.drawable.title_frame_krimskrams);
		frameView.setScaleType(ScaleType.FIT_XY);
		return frameView;
	}
	
	// Resets the preferences and selects the first player when none is active
	private void initFirstLaunchSettings() {
		final AppPreferences prefs = AppPreferences.open(this);
		
		// -1 means no active player. clearAll runs first, so the active player set to 0 afterwards
		// survives the wipe.
		if(prefs.getActivePlayer() != -1) {
			return;
		}
		
		prefs.clearAll();
		prefs.setActivePlayer(0);
	}
	
	private void applyStartupState() {
		// The music level follows the active player's level, or 1 when there is none.
		int level = computeStartLevel();
		BackgroundMusic.getInstance(this).setLevel(level);
		MusicManager.getInstance(this).startIfAllowed();
	}

	private int computeStartLevel() {
		Player p = loadSelectedPlayer();
		if(p != null){
			LevelTracker levelTracker = new LevelTracker(this, p);
			
			return levelTracker.getLevel();
		} else {
			return 1;
		}
	}

	private Player loadSelectedPlayer() {
		int playerId = getSession().getActivePlayerNumber();
		// -1 from the session means no active player, and the DAO is then not opened at all.
		if(playerId == -1){
			return null;
		}
		
		PlayerDao playerDao = new PlayerDao(this);
		// A null result here also makes computeStartLevel fall back to level 1.
		Player player = playerDao.findByNumber(playerId);
		playerDao.close();
		return player;
	}

    public void navigateNext() {
    	if(!LicenseGate.isLicensed()) {
	    	// The player list loaded in onCreate decides this; an empty list opens creation with
	    	// the create-first-player flag set.
	    	if(playerList.isEmpty()) {
				Intent newPlayerIntent = new Intent(this, NewPlayerActivity.class);
				newPlayerIntent.putExtra(IntentKeys.createFirstPlayerKey, true);
				openActivity(newPlayerIntent);
	    	} else {
	    		openActivity(StartActivity.class);
	    	}
    	}
    	
    	// finish runs on every path, so the title screen closes even when no activity was opened.
    	finish();
    }
}
