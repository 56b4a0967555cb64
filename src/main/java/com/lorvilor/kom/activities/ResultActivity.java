/*
 * Shows the outcome of a played chapter and animates the player's progress. loadExtras reads the
 * stars, score and chapter id from the intent, looks up the chapter and its book, and picks the
 * end action behind the play button. When stars are zero, onCreate only schedules delayed
 * listeners. Otherwise it records the result, builds a LevelTracker and LevelProgress, prepares
 * LinearScale counters that run from old to new values, and stores and uploads high scores.
 * startCountUp and updateScoreTexts drive the count-up through timerHandler, handleResult then
 * swaps in the level sections and shows achievements, and the navigation methods leave for
 * PlayActivity or SelectChapterActivity.
 */
package com.lorvilor.kom.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilor.kom.FontCache;
import com.lorvilor.kom.LevelIcons;
import com.lorvilor.kom.LevelLabels;
import com.lorvilor.kom.R;
import com.lorvilor.kom.achievement.AchievementFactory;
import com.lorvilor.kom.achievement.AchievementText;
import com.lorvilor.kom.achievement.NextGoalFinder;
import com.lorvilor.kom.animation.Delayer;
import com.lorvilor.kom.audio.BackgroundMusic;
import com.lorvilor.kom.audio.MusicManager;
import com.lorvilor.kom.cursor.Book;
import com.lorvilor.kom.cursor.Question;
import com.lorvilor.kom.repository.BookRepository;
import com.lorvilor.kom.repository.ChapterRepository;
import com.lorvilor.kom.repository.CursorDataReader;
import com.lorvilor.kom.repository.DataReader;
import com.lorvilor.kom.database2.HighScore;
import com.lorvilor.kom.locale.NumberFormats;
import com.lorvilor.kom.progress.ChapterProgress;
import com.lorvilor.kom.progress.LevelProgress;
import com.lorvilor.kom.progress.LevelSummary;
import com.lorvilor.kom.progress.LevelTracker;
import com.lorvilor.kom.progress.ResultRecorder;
import com.lorvilor.kom.render.TextMeasurer;
import com.lorvilor.kom.settings.AppPreferences;
import com.lorvilor.kom.settings.EndAction;
import com.lorvilor.kom.settings.IntentKeys;
import com.lorvilor.kom.sync.Synchronizer;
import com.lorvilor.kom.ui.ButtonBar;
import com.lorvilor.kom.util.LinearScale;
import com.lorvilor.kom.util.StarRatingBuilder;
import com.lorvilor.kom.util.TextShadows;

import java.util.List;

public class ResultActivity extends StartActivity implements SequenceListener
{
	/**
	 * Looked up from the chapter's book id. Its getType value is used as the book number for level
	 * entries, high scores and the next-book lookup, while getNumber goes into the bookIdKey extra
	 * and the chapter lookup.
	 */
	private Question book;
	private Book playedChapter;
	/**
	 * Created in onCreate only after ResultRecorder has stored the result, so it reflects the new
	 * totals while the inherited levelInfo still holds those from before this play.
	 */
	private LevelTracker progressStore;
	
	/**
	 * Stars earned in this play, also passed to the rating bar in addPointsLayout.
	 */
	private int stars;
	/**
	 * Score from the scoreKey extra; scoreDisplay counts from 0 up to it, and ResultRecorder and
	 * LevelProgress both receive it.
	 */
	private int maxScore;
	private boolean tryAgain = false;

	/**
	 * Counters from a start value to an end value, rendered by updateScoreTexts at a time
	 * fraction; apart from scoreDisplay, each stays null unless createScoreDisplays finds a change
	 * to show, and null ones are skipped.
	 */
	private LinearScale scoreDisplay;
	private LinearScale highScoreDisplay;
	private LinearScale totalScoreDisplay;
	private LinearScale nextLevelDisplay;
	private LinearScale starsDisplay;

	/**
	 * Full-screen view that catches taps through ResultEmptyClickListener; it is added last in
	 * onCreate so it lies above the content.
	 */
	View overlay;

	private TextView scoreView;
	private TextView highScoreView;
	
	/**
	 * Set by startCountUp just before the first tick is posted.
	 */
	long startTime;
	boolean levelChanged;
	private Runnable tickRunnable = new ScoreCountUpTask(this);
	Runnable finishRunnable = new ResultFadeInTask(this);
	Handler timerHandler;
	LevelProgress levelProgress;
	/**
	 * Chosen in loadExtras; the play button label and whether createButtonArray offers Repeat both
	 * depend on it, so loadExtras has to run before either.
	 */
	EndAction outcome;

	TextView highScoreLabel;
	private TextView scoreLabel;
	
	@Override
	protected int getPlayButtonText()
	{
		return outcome.getLabelResId();
	}
	
	@Override
	protected View.OnClickListener createPlayClickListener()
	{
		return new ResultButtonClickListener(this);
	}
	
	private void addOverlay()
	{
		overlay = new View(this);
		overlay.setOnClickListener(new ResultEmptyClickListener(this));
		
		// -1 is MATCH_PARENT for both width and height, so the overlay covers the whole container.
		getContainer().addView(overlay, -1, -1);
	}

	final void removeOverlay()
	{
		// Goes through runOnUiThread so the view removal happens on the UI thread whichever thread
		// calls this.
		runOnUiThread(new RemoveOverlayTask(this));
	}

	final void startCountUp()
	{
		startTime = System.currentTimeMillis();
		// The first tick comes 47 ms after startTime, so the elapsed time it sees already includes
		// that delay.
		timerHandler.postDelayed(tickRunnable, 47L);
	}

	/**
	 * Needs levelProgress to be set first. High score, total points and next-level gap are counted
	 * only when the chapter is new or improved; a base gap of 120 and a current gap of 40, for
	 * example, counts 120 down to 40. The next-level counter is skipped at the maximum level, and
	 * the stars counter needs a star increase.
	 */
	private void createScoreDisplays()
	{
		this.scoreDisplay = new LinearScale(0, this.maxScore);

		if ((levelProgress.isMissing()) || (levelProgress.isImproved()))
		{
			highScoreDisplay = new LinearScale(levelProgress.getPreviousScore(), this.maxScore);
			this.totalScoreDisplay = new LinearScale(levelProgress.getBasePoints(), levelProgress.getCurrentPoints());
			int i = 0;
			if (!levelInfo.isMaxLevel())
			{
				// When the level was raised, the gap counts down to 0.
				i = levelProgress.isLevelRaised() ? 0 : levelProgress.getCurrentGap();
				this.nextLevelDisplay = new LinearScale(levelProgress.getBaseGap(), i);
			}
		}
		if (levelProgress.isStarsRaised()) {
			this.starsDisplay = new LinearScale(levelProgress.getBaseStars(), levelProgress.getCurrentStars());
		}
	}
	/**
	 * Plays the same chapter again by its id; callers finish this activity themselves.
	 */
	final void replayChapter()
	{
		Intent intent = new Intent(this, PlayActivity.class);
		intent.putExtra(IntentKeys.chapterIdKey, playedChapter.getId());
		openActivity(intent);
	}
	
	/**
	 * Resolves the book whose identifier is this book's type plus one and closes the reader before
	 * building the intent; the result is used without a check, so this is only for when a
	 * following book exists.
	 */
	final void openNextBook()
	{
		DataReader reader = new CursorDataReader(this);
		Question nextBook = new BookRepository(reader).findByIdentifier(book.getType() + 1);
		reader.close();
		Intent intent = new Intent(this, SelectChapterActivity.class);
		intent.putExtra(IntentKeys.bookIdKey, nextBook.getNumber());
		openActivity(intent);
	}
	
	/**
	 * Passes the played chapter's number so SelectChapterActivity highlights that row and gives it
	 * no touch listener.
	 */
	private void openChapterList()
	{
		Intent intent = new Intent(this, SelectChapterActivity.class);
		intent.putExtra(IntentKeys.bookIdKey, book.getNumber());
		intent.putExtra(IntentKeys.lastPlayedChapterNumberKey, playedChapter.getNumber());
		openActivity(intent);
	}
		
	/**
	 * Looks up the chapter number plus one in the same book (after chapter 4 it asks for 5) and
	 * plays it by id; like openNextBook, it relies on that chapter existing.
	 */
	final void startNextChapter()
	{
		DataReader reader = new CursorDataReader(this);
		Book nextChapter = new ChapterRepository(reader).findByBookAndNumber(book.getNumber(), playedChapter.getNumber() + 1);
		reader.close();
		Intent intent = new Intent(this, PlayActivity.class);
		intent.putExtra(IntentKeys.chapterIdKey, nextChapter.getId());
		openActivity(intent);
	}
	
	/**
	 * Text size is 0.4 of the base unit in pixels, color -1 is opaque white, gravity 19 is
	 * CENTER_VERTICAL plus LEFT, and the left padding is 2% of the crown width.
	 */
	private TextView createStatLabel()
	{
		TextView label = new TextView(this);
		
		label.setTypeface(FontCache.getInstance().getBold(this));
		label.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)(getUnit() * 0.4F));
		label.setTextColor(-1);
		
		TextShadows.setSmallShadow(label, getSession());
		
		label.setGravity(19);
		label.setPadding((int)(0.02D * getCrownWidth()), 0, 0, 0);
		return label;
	}

	private void initTimerHandler()
	{
		// The handler is created through HandlerInitTask on the UI thread; startCountUp posts to
		// timerHandler, so it must exist by then.
		runOnUiThread(new HandlerInitTask(this));
	}

	private void refreshNextLevelSection()
	{
		// Only the current first child fades out, while the section that addNextLevelSection
		// builds from the updated progressStore fades in.
		View oldView = getNextLevelSection().getChildAt(0);
		crossFade(addNextLevelSection(progressStore), oldView);
	}

	
	private void showNewAchievements()
	{
		// Unlocks are judged by comparing levelInfo with progressStore. With none, the next goal
		// shows at once; otherwise this activity is the animator's SequenceListener and
		// onSequenceEnd shows the goal.
		List list = AchievementFactory.findNewlyUnlocked(this, levelInfo, progressStore, getPlayer());
		if (list.isEmpty())
		{
			showNextGoal();
		}
		else
		{
			ItemSlideAnimator animator = new ItemSlideAnimator(this, getSession(), getContainer());
			animator.setListener(this);
			animator.startSequence(list);
		}
	}

	private void showNextGoal()
	{
		AchievementText goal = new NextGoalFinder(this, levelInfo, progressStore, getPlayer()).getNextGoal();
		// No goal means no dialog. The OK button has a null listener, so it only dismisses.
		if (goal == null) {
			return;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setPositiveButton(R.string.OK, null);
		builder.setTitle(goal.getTitle());
		builder.setMessage(goal.getText());
		builder.create().show();
	}

	/**
	 * The same timeFraction goes to every counter so they all move together; the stars counter
	 * uses scale with a fixed suffix, and the rest are formatted by toText.
	 */
	void updateScoreTexts(float timeFraction)
	{
		scoreView.setText(scoreDisplay.toText(timeFraction));
		
		if (highScoreDisplay != null) {
			highScoreView.setText(highScoreDisplay.toText(timeFraction));
		}
		
		if (totalScoreDisplay != null) {
			totalScoreView.setText(totalScoreDisplay.toText(timeFraction));
		}
		
		if (starsDisplay != null) {
			starsView.setText(starsDisplay.scale(timeFraction) + "/324");
		}
		
		if (nextLevelDisplay != null) {
			nextLevelView.setText(nextLevelDisplay.toText(timeFraction));
		}
	}
	
	private void recordProgress(int previousScore, int newScore, int totalPoints)
	{
		AppPreferences prefs = AppPreferences.open(this);
		
		// Scores are only stored when leaderboard use is not declined and the score improved
		boolean prohibitSync = (prefs.isGlobalLeaderboardConfirmed()) && (!prefs.isGlobalLeaderboardUsed());
		// prohibitSync holds only when the leaderboard question was answered and declined. For
		// example, a previous total of 500 and a new one of 650 stores 650 under the book's type
		// and the total points under 100; 650 against 650 stores nothing.
		if ((!prohibitSync) && (newScore > previousScore))
		{
			int playerId = (int)getPlayer().getId();
			saveScores(playerId, book.getType(), newScore);
			saveScores(playerId, 100, totalPoints);
		}
		
		// The upload runs whenever the leaderboard is in use, whether or not anything new was
		// stored just above.
		if (prefs.isGlobalLeaderboardUsed())
		{
			Synchronizer syncer = new Synchronizer(this, prefs);
			syncer.uploadHighScores();
		}
	}
	
	/**
	 * Both animations run for 1000 ms with fillAfter, so the faded-out view stays at alpha 0 while
	 * it remains in the layout.
	 */
	private void crossFade(View fadeInView, View fadeOutView)
	{
		AlphaAnimation fadeIn = new AlphaAnimation(0.0F, 1.0F);
		fadeIn.setDuration(1000L);
		fadeIn.setFillAfter(true);
		AlphaAnimation fadeOut = new AlphaAnimation(1.0F, 0.0F);
		fadeOut.setDuration(1000L);
		fadeOut.setFillAfter(true);
		fadeInView.startAnimation(fadeIn);
		fadeOutView.startAnimation(fadeOut);
	}
	
	private void buildScoreLayout(RelativeLayout root)
	{
		ScoreLayout scoreLayout = new ScoreLayout(this, getCrownWidth(), getCrownHeight());
		scoreLayout.attachTo(root);
		String levelLabel = LevelLabels.getLevelLabel(this, book, playedChapter);
		this.scoreView = new TextView(this);
		this.scoreLabel = new TextView(this);
		this.scoreLabel.setText(R.string.Score);
		fillLevelSection(scoreLayout.getLeftColumn(), this.scoreLabel, this.scoreView, false);
		this.highScoreView = new TextView(this);
		this.highScoreLabel = new TextView(this);
		this.highScoreLabel.setText(R.string.High_Score);
		fillLevelSection(scoreLayout.getRightColumn(), this.highScoreLabel, this.highScoreView, false);
		TextView titleView = createStatLabel();
		titleView.setText(levelLabel);
		// This must follow setText and createStatLabel, since it measures the current text at the
		// current size.
		fitTextSize(titleView);
		scoreLayout.getUpperLayout().addView(titleView);
		addPointsLayout(root, scoreLayout);
		TextView totalView = createStatLabel();
		totalView.setText(R.string.Total_Result);
		scoreLayout.getLowerLayout().addView(totalView);
	}
	
	private void addPointsLayout(RelativeLayout root, ScoreLayout scoreLayout)
	{
		// Star size is 7.5% of the header height; the params are WRAP_CONTENT wide and
		// MATCH_PARENT tall, and rule 11 aligns the bar to the parent's right.
		RelativeLayout ratingBar = StarRatingBuilder.createRatingBar(this, (int)(0.075D * getHeaderHeight()), stars);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -1);
		params.addRule(11);
		scoreLayout.getUpperLayout().addView(ratingBar, params);
	}
	
	/**
	 * Only ever shrinks: text that fits within 70% of the crown width keeps its size, otherwise
	 * the size from shrinkToFit is applied in pixels (unit 0).
	 */
	private void fitTextSize(TextView textView)
	{
		TextMeasurer measurer = new TextMeasurer(this);
		String text = textView.getText().toString();
		Typeface typeface = textView.getTypeface();
		float textSize = textView.getTextSize();
		int maxWidth = (int)(0.7D * getCrownWidth());
		if (!measurer.fitsWidth(text, typeface, textSize, maxWidth))
		{
			textSize = measurer.shrinkToFit(text, typeface, textSize, maxWidth);
			textView.setTextSize(0, textSize);
		}
	}
	
	/**
	 * On a level change a new level image fades in over 1000 ms, both level sections cross-fade,
	 * and the music follows the new level; achievements are checked in every case.
	 */
	void handleResult(boolean levelChanged)
	{
		if (levelChanged)
		{
			LevelIcons icons = levelProgress.createLevelIcons();
			ImageView levelImage = addLevelImage(icons);
			AlphaAnimation fadeIn = new AlphaAnimation(0.0F, 1.0F);
			fadeIn.setDuration(1000L);
			levelImage.startAnimation(fadeIn);
			refreshLevelSection(icons);
			refreshNextLevelSection();
			BackgroundMusic.getInstance(this).setLevel(progressStore.getLevel());
		}
		showNewAchievements();
		if (!isFinished()) {
			MusicManager.getInstance(this).startIfAllowed();
		}
		if (!isFinishing()) {
			AppPreferences.open(this);
		}
	}

	private void saveScores(int playerId, int highscoreNumber, int score)
	{
		// Builds a new record on each call; highscoreNumber keeps the book score apart from the
		// total points, which recordProgress files under 100.
		HighScore highscore = HighScore.createEmpty();
		highscore.setPlayerId(playerId);
		highscore.setHighscoreNumber(highscoreNumber);
		highscore.setScore(score);
		highscore.save(this);
	}
	
	private void refreshLevelSection(LevelIcons levelIcon)
	{
		// Same pattern as refreshNextLevelSection: the first child fades out while the section
		// built from the new icons fades in.
		View oldView = getLevelSection().getChildAt(0);
		crossFade(addNewLevel(levelIcon), oldView);
	}

	@Override
	protected void loadExtras()
	{
		stars = getIntent().getIntExtra(IntentKeys.starsKey, -1);
		
		maxScore = getIntent().getIntExtra(IntentKeys.scoreKey, -1);
		// Only an exact 0 gives tryAgain; the -1 default for a missing extra does not.
		tryAgain = (this.stars == 0);
		
		int chapterId = getIntent().getIntExtra(IntentKeys.chapterIdKey, -1);
		DataReader reader = new CursorDataReader(this);
		// The chapter must be found first because the book lookup uses its book id; both lookups
		// share one reader, which is closed afterwards.
		playedChapter = new ChapterRepository(reader).findById(chapterId);
		book = new BookRepository(reader).findById(playedChapter.getBookId());

		reader.close();
		
		outcome = EndAction.choose(this, getPlayer(), book, playedChapter, tryAgain);
	}
	
	@Override
	protected void addTopSections() {
		ImageView containerImage = new ImageView(this);
		containerImage.setAdjustViewBounds(true);
		containerImage.setId(R.id.upper_part_identifier);
		containerImage.setImageResource(R.drawable.player_info_top_result_2x);
		containerImage.setScaleType(ImageView.ScaleType.FIT_XY);
		
		// The image takes the crown's size; rule 2 places it ABOVE the player info bottom, and
		// rule 14 centers it horizontally.
		RelativeLayout.LayoutParams containerImageLayoutParams = new RelativeLayout.LayoutParams(getCrownWidth(), getCrownHeight());
		containerImageLayoutParams.addRule(2, R.id.player_info_bottom_identifer);
		containerImageLayoutParams.addRule(14);
		
		RelativeLayout rootContent = getRootContent();
		rootContent.addView(containerImage, containerImageLayoutParams);
		buildScoreLayout(rootContent);
	}
	
	/**
	 * Both back paths finish this screen and return to the chapter list with the played chapter
	 * highlighted.
	 */
	@Override
	public void onBackClick()
	{
		finish();
		openChapterList();
	}

	@Override
	public void onRepeatClick()
	{
		// Unlike the back paths, this marks the screen finished before leaving.
		markFinished();
		finish();
		replayChapter();
	}

	@Override
	protected ButtonBar createButtonArray()
	{
		ButtonBar buttonBar = new ButtonBar(this, getSession());
		
		buttonBar.enableBack();
		// Back, leaderboards and achievements are always present; Repeat is left out when the end
		// action is TRY_AGAIN.
		if (this.outcome != EndAction.TRY_AGAIN) {
			buttonBar.enableRepeat();
		}
		buttonBar.enableLeaderboards();
		buttonBar.enableAchievements();
		buttonBar.build();
		return buttonBar;
	}
	
	@Override
	public void onBackPressed()
	{
		finish();
		openChapterList();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		initTimerHandler();
		// scoreView and highScoreView are assigned only in buildScoreLayout, which is reached
		// through addTopSections, so super.onCreate must already have built the top sections.
		scoreView.setText("0");
		scoreView.setTypeface(FontCache.getInstance().getBold(this));
		
		// levelInfo still holds the state from before this play, so this is the earlier best: 0
		// when the book has no entry or the chapter has none.
		LevelSummary summary = levelInfo.getEntry(book.getType());
		int highScore = 0;
		ChapterProgress chapterProgress;
		if ((summary == null) || ((chapterProgress = summary.getEntry(playedChapter.getNumber())) == null)) {
			highScore = 0;
		} else {
			highScore = chapterProgress.getScore();
		}
		highScoreView.setText(NumberFormats.format(highScore));
		highScoreView.setTypeface(FontCache.getInstance().getBold(this));
		
		// On this path progressStore and levelProgress stay null, so code using them must not
		// run here.
		if (tryAgain)
		{
			new Delayer(500L).schedule(new ResultUpdateListener(this));
			new Delayer(3500L).schedule(new ResultCheckListener(this));
		}
		else
		{
			new Delayer(500L).schedule(new ResultRefreshListener(this));
			// The result is recorded before LevelTracker is built so the tracker sees the new
			// totals, and createScoreDisplays must follow LevelProgress, which it reads.
			DataReader reader = new CursorDataReader(this);
			new ResultRecorder(reader, this).recordResult((int) getPlayer().getId(), playedChapter, maxScore, this.stars);
			reader.close();
			
			progressStore = new LevelTracker(this, getPlayer());
			levelProgress = new LevelProgress(this, getPlayer(), book, playedChapter, maxScore, levelInfo, progressStore);
			createScoreDisplays();
			LevelSummary currentSummary = progressStore.getEntry(book.getType());
			int currentPoints = progressStore.getTotalPoints();
			LevelSummary previousSummary = levelInfo.getEntry(book.getType());
			
			int currentScore = currentSummary.getTotalScore();
			// The previous total is 0 when the book had no entry, so any positive first total
			// counts as an improvement.
			recordProgress(previousSummary == null ? 0 : previousSummary.getTotalScore(), currentScore, currentPoints);
		}
		
		// Added last so it sits above every view created so far.
		addOverlay();
	}
	
	@Override
	public void onSequenceEnd() {
		// Runs when the achievement sequence ends, so the next goal follows the achievements.
		showNextGoal();
	}
}
