/*
 * Runs one timed quiz round for a chapter. prepareLayout loads the chapter and its book and sets
 * three lives and a time limit, and createContent builds an open-book screen: a question area
 * above an answer frame split into four option cells, with an overlay layer for marks. After the
 * 3-2-1 countdown animated through onAnimationEnd, each question is built by a QuestionBuilder and
 * put in place by resetBoard. correctAnswerSelected and wrongAnswerSelected move the round on, and
 * finishRound, showResultText and finishWithResult store the correct-answer count and open
 * ResultActivity with stars and score.
 */
package com.lorvilor.kom.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.lorvilor.kom.FontCache;
import com.lorvilor.kom.LevelLabels;
import com.lorvilor.kom.R;
import com.lorvilor.kom.animation.Delayer;
import com.lorvilor.kom.animation.FadeAnimator;
import com.lorvilor.kom.audio.BackgroundMusic;
import com.lorvilor.kom.audio.MusicManager;
import com.lorvilor.kom.audio.SoundEffects;
import com.lorvilor.kom.cursor.Book;
import com.lorvilor.kom.cursor.Question;
import com.lorvilor.kom.repository.BookRepository;
import com.lorvilor.kom.repository.ChapterRepository;
import com.lorvilor.kom.repository.CursorDataReader;
import com.lorvilor.kom.repository.DataReader;
import com.lorvilor.kom.database2.Player;
import com.lorvilor.kom.database2.PlayerDao;
import com.lorvilor.kom.problems.Exercise;
import com.lorvilor.kom.problems.ExerciseBuilder;
import com.lorvilor.kom.render.QuestionBuilder;
import com.lorvilor.kom.render.TextMeasurer;
import com.lorvilor.kom.settings.AppPreferences;
import com.lorvilor.kom.settings.IntentKeys;
import com.lorvilor.kom.ui.BackgroundLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PlayActivity extends HeaderActivity implements AnimationListener, ExitListener {

	/**
	 * Three header stars. updateStars blanks them from the left as lives are lost.
	 */
	private ImageView[] starViews;
	
	private TextView countdownView;

	/**
	 * Kept so onAnimationEnd can tell the result-text animation apart from a countdown step by
	 * identity.
	 */
	private Animation resultAnim;
	
	private RelativeLayout boardContainer;
	
	private TextView resultView;

	/**
	 * Set to 3 in prepareLayout and lowered once per wrong answer; 0 ends the round. Also the star
	 * count sent to ResultActivity and the key for getFeedbackText.
	 */
	private int lives;

	/**
	 * Its isAllAnswersEqual and isAllQuestionsEqual flags decide whether option and question views
	 * are replaced and faded for each question.
	 */
	private Book chapter;
	private View[] optionViews;
	/**
	 * The current countdown step's animation; a new one is made per step so the identity check in
	 * onAnimationEnd matches only the latest.
	 */
	private Animation progressAnimation;
	private int countdown;

	private TextView progressText;

	private SoundEffects soundEffects;

	/**
	 * Read from the debug-hint preference; when true tintLayout marks the correct cell.
	 */
	private boolean showFeedback;
	private LinearLayout optionsLayout;
	/**
	 * Pixel size of the answer frame image, kept at a 478:370 ratio by createContent.
	 */
	private int frameWidth;
	private int frameHeight;
	
	/**
	 * Space below the header left for the game, after the outer padding set in createContent.
	 */
	private int boardWidth;
	private int boardHeight;
	
	private int marginY;
	private int marginX;
	private int paddingTop;
	private float headerTextSize;
	private RelativeLayout rootLayout;
	private RelativeLayout frameLayout;

	/**
	 * Position in sequence of the question on screen.
	 */
	private int questionIndex;
	
	private Button menuButton;

	/**
	 * Non-null only while the exit dialog is shown; onBackPressed and onCancel remove it and null
	 * it again.
	 */
	private ExitDialogLayout pauseMenu;
	
	private FadeAnimator fadeOut;
	/**
	 * Fades the option views (leftFade) and the question view (rightFade) of one question; both
	 * are remade in each resetBoard so a fade only touches the current views.
	 */
	private FadeAnimator leftFade;

	private FadeAnimator rightFade;
	
	/**
	 * Overlay for correct and error marks, anchored bottom-left of the root and sized to the frame
	 * plus marginX and marginY on each side; emptied in resetBoard.
	 */
	private RelativeLayout answerLayer;

	/**
	 * Error marks for the current question; fadeOutMarks fades exactly these, while correct marks
	 * fade out on their own.
	 */
	private List animatedViews;

	private View questionBoard;

	/**
	 * Exercises built once in createContent; questionIndex walks it.
	 */
	private List sequence;
	
	/**
	 * Set when the countdown ends; endTime is set at the last correct answer and elapsedMillis is
	 * their difference.
	 */
	private long startTime;

	private int elapsedMillis;

	private long endTime;

	/**
	 * Grows by 5000 for each wrong answer and is taken off the bonus.
	 */
	private int scorePenalty;

	private int bonusScore;

	/**
	 * 10000 ms per question, e.g. 8 questions give 80000.
	 */
	private int timeLimit;

	/**
	 * Posted 500 ms after a correct answer that is not the last.
	 */
	private Runnable nextRunnable = new PlayResetRunnable(this);
	
	/**
	 * Must be assigned before the first correct answer, since correctAnswerSelected posts to it.
	 */
	Handler handler;
	/**
	 * Loaded by BookRepository; used for the header title and the book number sent on quit.
	 */
	private Question book;
	
	QuestionBuilder board;
	
	@Override
	protected int getHeaderButtonWidth() {
		// e.g. a 90 px header gives a 60 px wide button.
		return (int) (getHeader().getHeaderHeight() * 0.67d);
	}
	
	@Override
	protected int getHeaderLeftWidth() {
		return getHeaderButtonWidth();
	}

	@Override
	protected View createContent() {

		rootLayout = new RelativeLayout(this);
		
		// Border is 1% of screen height, doubled on the right; e.g. 720 px gives 7 and 14.
		int border = (int) (getScreenHeight() * 0.01d);
		int outerSpace = 2 * border;
		rootLayout.setPadding(0, border, outerSpace, border);
		
		frameLayout = new RelativeLayout(this);
		loadBackground(frameLayout);

		// e.g. a 1280x720 screen with a 100 px header gives a 1266x606 board, then marginX 63,
		// marginY 42 and paddingTop 18.
		boardWidth = getScreenWidth() - outerSpace;
		boardHeight = getScreenHeight() - getHeader().getHeaderHeight() - outerSpace;
		
		marginX = (int) ((boardWidth) * 0.05d);
		marginY = (int) ((boardHeight) * 0.07d);
		paddingTop = (int) ((boardHeight) * 0.03d);
		
		// Keep the frame's 478:370 aspect ratio.
		frameHeight = (int) (0.5d * (boardHeight - paddingTop - marginY));
		frameWidth = frameHeight * 478/370;

		// If the frame is narrow, marginX grows to a quarter of the spare width; otherwise the
		// frame shrinks to fit. With the numbers above the height is 273 and the width 352; since
		// 352 < 1014 marginX becomes 228. Multiplying before dividing keeps integer rounding
		// small.
		if ( frameWidth < boardWidth - 4 * marginX ){
			marginX = (int) (.25d * (boardWidth - frameWidth));
		}
		else {
			frameWidth = boardWidth - 4 * marginX;
		}
			
		// Height is recomputed from the width so the ratio holds in both branches; 352 gives 272.
		frameHeight = frameWidth * 370/478;

		answerLayer = new RelativeLayout(this);

		// Sized so the frame sits centred inside this layer with marginX and marginY around it,
		// which is what placeMark's quadrant sizes assume.
		LayoutParams answerLayout = new RelativeLayout.LayoutParams(frameWidth + 2 * marginX, frameHeight + 2 * marginY);
		answerLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		answerLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

		// In both branches marginX + frameWidth + 3 * marginX comes to boardWidth, up to rounding,
		// so the frame fills the width exactly.
		frameLayout.setPadding(marginX, paddingTop, 3 * marginX, marginY);
		
		ImageView frame = createFrameImage();
		// The id lets boardContainer and optionsLayout be placed relative to the frame.
		frame.setId(R.id.frame_identifier);
		
		frame.setScaleType(ScaleType.CENTER_INSIDE);
		frame.setAdjustViewBounds(true);
		
		LayoutParams lp = new LayoutParams(frameWidth, frameHeight);
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		frameLayout.addView(frame, lp);
		
		rootLayout.addView(frameLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		
		progressText = new TextView(this);
		
		// Progress text is 40% of the header height, with 10% padding at top and right.
		headerTextSize = getHeader().getHeaderHeight() * 0.4f;
		int m = (int) (getHeader().getHeaderHeight() * 0.10d); 
		progressText.setPadding(0,m,m,0);
		progressText.setTextSize(TypedValue.COMPLEX_UNIT_PX, headerTextSize);
		progressText.setTypeface(FontCache.getInstance().getBold(this));
		progressText.setGravity(Gravity.RIGHT);
		
		LayoutParams progressLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		progressLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		progressLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		frameLayout.addView(progressText, progressLp);

		// Fills the space above the frame and holds the question view, the countdown digits and
		// the result text in turn.
		boardContainer = new RelativeLayout(this);
		boardContainer.setGravity(Gravity.CENTER);
		LayoutParams qlp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		qlp.addRule(RelativeLayout.ABOVE, R.id.frame_identifier);
		qlp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		frameLayout.addView(boardContainer, qlp);
		
		// Two rows of two cells, each half the frame in both directions, held between the frame's
		// top and bottom so the cells cover its quadrants.
		optionsLayout = new LinearLayout(this);
		optionsLayout.setOrientation(LinearLayout.VERTICAL);
		
		LinearLayout.LayoutParams lp0 = new LinearLayout.LayoutParams(frameWidth, (int) (frameHeight * 0.5d));
		
		optionsLayout.addView(createRow(R.id.k00, R.id.k01), lp0);
		optionsLayout.addView(createRow(R.id.k10, R.id.k11), lp0);
		
		LayoutParams optlp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		optlp.addRule(RelativeLayout.ALIGN_TOP, R.id.frame_identifier);
		optlp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.frame_identifier);
		frameLayout.addView(optionsLayout, optlp);

				
		ExerciseBuilder gen = new ExerciseBuilder();

		// Built once, so a restart through onRetry makes a new activity and a new sequence.
		sequence = gen.generate(chapter);
		
		questionIndex = 0;
		
		// Added after frameLayout so marks are drawn above the options.
		rootLayout.addView(answerLayer, answerLayout);
		
		keepScreenOn();
		
		return rootLayout;
	}

	private void keepScreenOn() {
		// Cleared by allowScreenOff before going to the result or chapter screen.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Override
	protected View createLeftButton() {
		// Grey and disabled until the countdown ends; onBackPressed checks isEnabled, so back does
		// nothing before then.
		menuButton = new Button(this);
		menuButton.setBackgroundResource(R.drawable.menu_cancel_grey);
		menuButton.setEnabled(false);
		return menuButton;
	}


	@Override
	protected String getHeaderTitle() {
		return LevelLabels.getLevelLabel(this, book, chapter);
	}

	/**
	 * Cell i goes on the left and j on the right.
	 */
	private LinearLayout createRow(int i, int j) {
		LinearLayout b = new LinearLayout(this);
		b.setOrientation(LinearLayout.HORIZONTAL);
		
		LinearLayout.LayoutParams row1 = new LinearLayout.LayoutParams((int) (frameWidth * .50d), (int) (frameHeight * .50d));
		b.addView(createOptionCell(i), row1);
		b.addView(createOptionCell(j), row1);
		return b;
	}

	private ImageView createFrameImage(){
		return BackgroundLoader.load(this, R.drawable.book_answers_frame_2x);
	}
	
	private ImageView createCorrectImage(){
		ImageView image = new ImageView(this);
		image.setImageResource(R.drawable.correct_2x);
		image.setScaleType(ScaleType.CENTER_INSIDE);
		image.setAdjustViewBounds(true);
		return image;
	}
	
	
	private ImageView createErrorImage(){
		ImageView image = new ImageView(this);
		image.setImageResource(R.drawable.error_2x);
		return image;
	}

	private RelativeLayout createOptionCell(int i) {
		RelativeLayout b = new RelativeLayout(this);
		// The id is how placeOption, disableOptions and fadeOutAndProceed find the cell again.
		b.setId(i);
		b.setGravity(Gravity.CENTER);

		return b;
	}
	
	private void loadBackground(RelativeLayout layout) {
		BackgroundLoader.applyBackground(this, layout, R.drawable.open_book_4_2x);
	}

	private int computeBoardWidth() {
		// This equals frameWidth up to rounding, in both branches of createContent; it bounds
		// question and result text width.
		return boardWidth - (4 * marginX);
	}

	@Override
	protected void prepareLayout() {
		soundEffects = SoundEffects.getInstance(this);
		soundEffects.recreateMusic();
		BackgroundMusic.getInstance(this).suspend();
		showFeedback = AppPreferences.open(this).isDebugHintOn();
		// A missing extra gives -1, which is passed on to the lookup as it is.
		int chapterId = getIntent().getIntExtra(IntentKeys.chapterIdKey, -1);
		DataReader dr = new CursorDataReader(this);
		chapter = new ChapterRepository(dr).findById(chapterId);
		
		timeLimit = 10000 * chapter.getNumQuestions();
		
		book = (new BookRepository(dr).findById(chapter.getBookId()));
		// Closed only after both lookups, which share this reader.
		dr.close();
		
		lives = 3;
		createLeftButton();
		scheduleUiUpdate();
	}
	
	private void scheduleUiUpdate() {
		runOnUiThread(new PlayHandlerInitializer(this));
	}
	
	private void showNextQuestion() {
		// The exercise at questionIndex is built while the old views may still be on screen;
		// resetBoard swaps them in later. The container size comes from the measured k00 cell, so
		// this needs layout done, and the board height is 83% of the space above the frame.
		Exercise question = (Exercise) sequence.get(questionIndex);

		boolean shuffle = ! (chapter.isAllAnswersEqual());
		
		board = new QuestionBuilder(this, question, shuffle, getSession());
		
		View firstOption = findViewById(R.id.k00);
		board.setContainerSize(firstOption.getWidth(), firstOption.getHeight());
		board.setSize(computeBoardWidth() - 10, (int) ((0.83d * (boardHeight - frameHeight))));

		board.build();
	}
	
	private void updateProgressText() {
		// Shows 1-based progress, e.g. index 2 of 10 gives "3/10".
		progressText.setText(questionIndex + 1 + "/" + sequence.size());
	}

	/**
	 * Order matters: marks are cleared and new fades made before the views are placed, since
	 * showView and placeOption add views to the fades.
	 */
	final void resetBoard() {
		
		answerLayer.removeAllViews();

		animatedViews = new ArrayList();
		
		leftFade = new FadeAnimator(1f, 0f, 500);
		rightFade = new FadeAnimator(1f, 0f, 500);
		
		optionViews = board.getOptionViews();

		questionBoard = board.getQuestionView();
		showView(board.getQuestionView());

		placeOptions(board.getOptionViews());

		updateProgressText();

	}
	
	/**
	 * When all answers are equal, cells keep the first question's views after index 0; only the
	 * new view's is_correct tag is copied onto the existing child, and nothing is faded. The touch
	 * listener is set again each time because disableOptions removes it.
	 */
	private void placeOption(int choiceId, View optionView) {
		
		if ( ! chapter.isAllAnswersEqual() ){
			leftFade.addView(optionView);
		}
		
		RelativeLayout choice = (RelativeLayout) findViewById(choiceId);
		choice.setOnTouchListener(new AnswerTouchListener(this));
		
		if ( (! chapter.isAllAnswersEqual()) || (questionIndex <= 0) ) {
			
			choice.removeAllViews();
			choice.addView(optionView);
		} 
		else {
			choice.getChildAt(0).setTag(R.id.is_correct, optionView.getTag(R.id.is_correct)); 
		}
		
		tintLayout(choice, optionView);

	}
	
	private void placeOptions(View[] views) {
		
		// Positions 0 to 3 map to top-left, top-right, bottom-left, bottom-right, matching
		// placeMark. The option_tag_id set here is what the answer methods read to place a mark;
		// views needs at least four entries.
		int[] optionIds = new int[]{R.id.k00, R.id.k01, R.id.k10, R.id.k11};
		
		views[0].setTag(R.id.option_tag_id, 0);
		placeOption(optionIds[0], views[0]);
		
		views[1].setTag(R.id.option_tag_id, 1);
		placeOption(optionIds[1], views[1]);
		
		views[2].setTag(R.id.option_tag_id, 2);
		placeOption(optionIds[2], views[2]);

		views[3].setTag(R.id.option_tag_id, 3);
		placeOption(optionIds[3], views[3]);
		
	}
	
	private void showView(View v){

		// The question is always replaced, but only faded when questions differ.
		if ( ! chapter.isAllQuestionsEqual() ){
			rightFade.addView(v);
		}
		
		boardContainer.removeAllViews();
		LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		boardContainer.addView(v, layoutParams);
		
	}

	private void tintLayout(RelativeLayout ansLayout, View optionView) {
		if ( ! showFeedback ){
			return;
		}
		// The tag must be a non-null Boolean, or unboxing throws.
		boolean isCorrect = (Boolean) optionView.getTag(R.id.is_correct);
		
		// Reset first so a cell that was correct last time loses its tint; the correct one gets
		// red at alpha 25 of 255.
		ansLayout.setBackgroundColor(0);
		
		if ( isCorrect ){
			ansLayout.setBackgroundColor(Color.argb(25, 255, 0, 0));
		}
	}


	private void disableOptions(){
		
		// placeOption restores these listeners for the next question.
		findViewById(R.id.k00).setOnTouchListener(null);
		findViewById(R.id.k01).setOnTouchListener(null);
		findViewById(R.id.k10).setOnTouchListener(null);
		findViewById(R.id.k11).setOnTouchListener(null);
		
	}
	
	public void correctAnswerSelected(View v) {
	
		// Read before questionIndex moves, so both later checks refer to the question just
		// answered.
		boolean isLastQuestion = isLastQuestion();
		
		if ( ! isLastQuestion ){
			
			handler.postDelayed(nextRunnable, 500);
			questionIndex++;
			showNextQuestion();
		}

		disableOptions();
		
		soundEffects.playCorrect();
		
		if ( isLastQuestion ){
			endTime = System.currentTimeMillis();
			stopTimer();
			computeElapsed();
			computeBonus();
		}

		// The tapped view still carries its own position tag, so the mark goes on the old
		// question's cell.
		showCorrectMark(((Integer) v.getTag(R.id.option_tag_id)).intValue());

		if ( isLastQuestion ){
			fadeOutAndProceed(true);
		}
		else {
			fadeOutPrevious();
			hideAndNext();
		}

	}
	
	
	private void stopTimer() {
		endTime = System.currentTimeMillis();
	}

	private void computeElapsed() {
		elapsedMillis = (int) (endTime - startTime);
	}

	private void computeBonus() {
		// e.g. limit 80000, elapsed 30000, one wrong: 80000 - 30000 - 5000 = 45000. Elapsed 70000
		// passes 65000, giving 15000 - 5000 = 10000, so the time part never falls below 15000.
		if ( elapsedMillis > timeLimit - 15000){
			bonusScore = 15000 - scorePenalty;
		}
		else {
			bonusScore = timeLimit - elapsedMillis - scorePenalty;
		}
	}

	private boolean isLastQuestion(){
		return questionIndex == sequence.size() - 1;
	}

	private void fadeOutPrevious() {
		
		rightFade.start();
	}
	
	private void hideAndNext() {
		leftFade.start();
		fadeOutMarks();
	}

	private void fadeOutMarks() {
		// Scale stays at .45 so error marks keep their shrunk size while fading.
		Animation a1 = new AlphaAnimation(1.0f, 0.0f);
		a1.setDuration(500);
		// Scale stays at 0.45 throughout, so error marks keep the size they shrank to in
		// createErrorMarkAnimation while they fade. The pivot, marginX + frameWidth/4 and marginY +
		// frameHeight/4, is the centre of a mark view as sized in placeMark.
		Animation a2 = new ScaleAnimation(.45f, .45f, .45f, .45f, (marginX + (frameWidth * .25f)), marginY + (frameHeight * .25f));
		a2.setDuration(500);
		Animation set = combineAnimations(a1, a2);
		// One animation instance is started on every error mark, so they fade together.
		Iterator it = animatedViews.iterator();
		while(it.hasNext()){
			ImageView iv = (ImageView) it.next();
			iv.startAnimation(set);
		}
	}

	public void wrongAnswerSelected(View v) {
		soundEffects.playError();
		// Options stay active while lives remain, so the player can try the same question again;
		// e.g. a second miss leaves 1 life, a 10000 penalty and two blank stars.
		scorePenalty += 5000;
		
		lives--;
		if ( lives == 0 ){
			disableOptions();
		}  
		
		showErrorMark(((Integer) v.getTag(R.id.option_tag_id)).intValue());
		
		updateStars();
		
		if ( lives == 0 ){
			fadeOutAndProceed(false);
		}

	}

	private void fadeOutAndProceed(final boolean success) {
		// On success the option cells and error marks fade with the question; on failure only the
		// question fades and the marks stay. What follows the fade is handed to
		// PlayActionCallback.
		fadeOut = new FadeAnimator(1f, 0f, 500);
		
		fadeOut.addView(questionBoard);
		
		if ( success ){
			fadeOut.addView(findViewById(R.id.k00));
			fadeOut.addView(findViewById(R.id.k01));
			fadeOut.addView(findViewById(R.id.k10));
			fadeOut.addView(findViewById(R.id.k11));
			
			fadeOutMarks();
		}
		

		fadeOut.setListener(new PlayActionCallback(this));

		fadeOut.start();
	}

	private void showErrorMark(int optionPos) {
		ImageView errorImage = createErrorImage();
		// Listed so fadeOutMarks fades it with the question.
		animatedViews.add(errorImage);
		placeMark(errorImage, createErrorMarkAnimation(), optionPos);
		
	}

	final void finishRound() {

		int n;
		// On failure the current question is not counted: losing on index 3 adds 3. Winning 10
		// questions adds 10.
		if ( lives == 0 ){
			MusicManager.getInstance(this).stopAndPlayFail();
			n = questionIndex;
		}
		else {
			MusicManager.getInstance(this).stopAndPlayWin();
			n = questionIndex + 1;
		}
		
		recordScore(n);

		runOnUiThread(new PlayResultRunnable(this));
		
	}

	private void recordScore(int i) {
		Player player = loadPlayer();
		// Adds to the player's running total instead of replacing it.
		player.setNumCorrectAnswers(player.getNumCorrectAnswers() + (i));
		player.save(this);
	}

	final int getFeedbackText(){
		// Maps lives 0 to 3 to a message; any other value throws.
		if ( lives == 0 ){
			return R.string.Failede;
		}
		if ( lives == 1 ){
			return R.string.Goode;
		}
		if ( lives == 2 ){
			return R.string.Greate;
		}
		if ( lives != 3 ){
			throw new RuntimeException("Internal error");
		}
		return R.string.Perfecte;
	}

	private Player loadPlayer() {
		// The DAO is closed before the player is returned.
		int n = getSession().getActivePlayerNumber();
		PlayerDao pd = new PlayerDao(this);
		Player player = pd.findByNumber(n);
		pd.close();
		return player;
	}

	final void showResultText(int textId) {
		
		boardContainer.removeAllViews();
		// Clipping is off so the text, which starts at 1.5x size, can draw past its bounds.
		frameLayout.setClipChildren(false);
		frameLayout.setClipToPadding(false);
		
		resultView = new TextView(this);
		
		resultView.setText(textId);
		resultView.setTypeface(FontCache.getInstance().getBold(this));
		// Starts at 8% of the board height, then is fitted to 95% of the board width.
		resultView.setTextSize(TypedValue.COMPLEX_UNIT_PX, boardHeight * .08f);
		int a = (int) (computeBoardWidth() * 0.95d);
		new TextMeasurer(this).fitTextView(resultView, a);
		
		LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		boardContainer.addView(resultView, lp);
		
		resultAnim = createCorrectAnimation();
		// When this ends, onAnimationEnd calls finishWithResult.
		resultAnim.setAnimationListener(this);
		resultView.startAnimation(resultAnim);
		
		
	}
	
	final void beginRound() {
		MusicManager.getInstance(this).pause();
		runOnUiThread(new PlayDelayedRunnable(this));
	}
	
	final void showCountdown() {
		
		countdownView = new TextView(this);
		
		countdownView.setTypeface(FontCache.getInstance().getBold(this));
		// Digits are 2.5 times the header height.
		countdownView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getHeader().getHeaderHeight() * 2.5f);
		
		LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		boardContainer.addView(countdownView, lp);
		
		// Each step shrinks and fades over 800 ms, and onAnimationEnd starts the next, so 3, 2 and
		// 1 each show once.
		countdown = 3;
		
		countdownView.setText(Integer.toString(countdown));
		progressAnimation = createWrongAnimation();
		progressAnimation.setAnimationListener(this);
		countdownView.startAnimation(progressAnimation);
		
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if ( animation == progressAnimation ){
			
			countdown--;

			if ( countdown > 0 ){
				countdownView.setText(Integer.toString(countdown));
				progressAnimation = createWrongAnimation();
				progressAnimation.setAnimationListener(this);
				countdownView.startAnimation(progressAnimation);
			}
			else {
				// The board must be built before resetBoard reads its views. The clock starts once
				// the first question is shown. The menu button is enabled only here, so back does
				// nothing during the countdown. The last number's animation is cleared so that the
				// number goes with the board's old views instead of being drawn on over the question.
				countdownView.clearAnimation();
				MusicManager.getInstance(this).resume();
				showNextQuestion();
				resetBoard();
				startTime = System.currentTimeMillis();
				menuButton.setEnabled(true);
				menuButton.setBackgroundResource(R.drawable.statelist_menu_cancel);
			}
		}
		else if ( animation == resultAnim ){
			finishWithResult();
		}
		
	}

	private void allowScreenOff() {
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
	
	private void finishWithResult() {
		allowScreenOff();
		finish();
		Intent res = new Intent(this, ResultActivity.class);
		res.putExtra(IntentKeys.chapterIdKey, chapter.getId());
		res.putExtra(IntentKeys.starsKey, lives);
		// A failed round scores 0 whatever the bonus holds.
		if ( lives == 0 ){
			res.putExtra(IntentKeys.scoreKey, 0);			
		}
		else {
			res.putExtra(IntentKeys.scoreKey, Integer.valueOf(bonusScore));
		}
		openActivity(res);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}
	
	private Animation createCorrectAnimation(){
		// Grows in from 1.5x to full size about its centre while fading in over 500 ms.
		Animation a1 = new ScaleAnimation(1.5f, 1.0f, 1.5f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		a1.setDuration(500);
		Animation a2 = new AlphaAnimation(0f, 1f);
		a2.setDuration(500);
		AnimationSet set = new AnimationSet(true);
		set.setInterpolator(new AccelerateDecelerateInterpolator());
		set.addAnimation(a1);
		set.addAnimation(a2);
		return set;
	}
	
	private Animation createWrongAnimation(){
		// Shrinks to half about its centre while fading out over 800 ms.
		Animation a1 = new ScaleAnimation(1.0f, .5f, 1.0f, .5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		a1.setDuration(800);
		Animation a2 = new AlphaAnimation(1.0f, 0.0f);
		a2.setDuration(800);
		AnimationSet set = new AnimationSet(true);
		set.setInterpolator(new AccelerateDecelerateInterpolator());
		set.addAnimation(a1);
		set.addAnimation(a2);
		return set;
	}

	@Override
	protected int getHeaderRightHeight() {
		return getHeader().getHeaderHeight();
	}

	@Override
	protected int getHeaderRightWidth() {
		// Room for the three stars: a quarter of the screen width.
		return (int) (0.25d * getScreenWidth());
	}
	
	@Override
	protected void onLayoutComplete() {
		scheduleDelayedTask();
	}

	private void scheduleDelayedTask() {
		// Runs PlayEventCallback one second after layout completes.
		new Delayer(1000).schedule(new PlayEventCallback(this));
	}

	@Override
	public void onBackPressed() {
		// Back closes an open dialog first, opens one only when the menu is enabled, and never
		// leaves the activity by itself.
		if ( pauseMenu != null ){
			getRootLayout().removeView(pauseMenu);
			pauseMenu = null;
		}
		else if ( menuButton.isEnabled() ){
			onLeftButtonPush();
		}
	}

	@Override
	protected void onPause() {
		// Music pauses with the activity and resumes only when music is allowed.
		SoundEffects.getInstance(this).pauseMusic();
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		if ( isMusicAllowed() ){
			SoundEffects.getInstance(this).resumeMusic();
		}
		super.onResume();
	}
	
	private void placeMark(ImageView image, Animation anim, int optionPosition) {

		int offsetY = marginY;
		
		LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
		
		// Each mark view is half the frame plus two margins; with answerLayer sized frame plus two
		// margins, a corner-aligned mark is centred on its quadrant. e.g. position 3 aligns right
		// and bottom and centres at marginX + 0.75 * frameWidth.
		LayoutParams lay = new RelativeLayout.LayoutParams((int) (0.5d * frameWidth + (2 * marginX)), (int) (0.5d * frameHeight + (2*offsetY)));
		
		int verticalRule;
		int horizontalRule;

		if ( optionPosition == 0 || optionPosition == 1 ){
			verticalRule = RelativeLayout.ALIGN_PARENT_TOP;
		}
		else {
			verticalRule = RelativeLayout.ALIGN_PARENT_BOTTOM;
		}
		
		if ( optionPosition == 0 || optionPosition == 2 ){
			horizontalRule = RelativeLayout.ALIGN_PARENT_LEFT;
		}
		else {
			horizontalRule = RelativeLayout.ALIGN_PARENT_RIGHT;
		}

		lay.addRule(verticalRule);
		lay.addRule(horizontalRule);
		
		answerLayer.addView(image, lay);
		image.startAnimation(anim);
		
	}

	private AnimationSet combineAnimations(Animation... animations) {
		AnimationSet set = new AnimationSet(true);
		set.setInterpolator(new AccelerateDecelerateInterpolator());
		// Fill-after keeps the last frame, so shrunk marks stay shrunk and faded ones stay hidden.
		set.setFillAfter(true);
		for (Animation animation : animations) {
			set.addAnimation(animation);
		}
		return set;
	}

	private Animation createFadeAnimation(long duration) {
		Animation a2 = new AlphaAnimation(1f, 0f);
		a2.setDuration(duration);
		return a2;
	}

	private Animation createScaleAnimation(float to, float at, long duration) {
		// The pivot is in the mark's own pixels: marginX + frameWidth/4 across and marginY +
		// frameHeight/4 down is the centre of a view sized by placeMark.
		float x = marginX + (frameWidth * .25f);
		float y = marginY + (frameHeight * .25f);
		Animation a1 = new ScaleAnimation(to, at, to, at, x, y);
		a1.setDuration(duration);
		return a1;
	}

	private void showCorrectMark(int optionPosition) {
		ImageView correctImage = createCorrectImage();
		// Not added to animatedViews; it shrinks to .25 and fades by itself over 500 ms.
		placeMark(correctImage, createCorrectMarkAnimation(), optionPosition);
	}

	@Override
	protected View createHeaderRight() {
		// Stars are 7.5% of screen width, e.g. 96 px on 1280, in a 273 px box with 19 px right
		// padding.
		int size = (int) (0.075d * getScreenWidth());
		
		starViews = new ImageView[3];
		
		for ( int i = 0; i < 3; i++ ){
			starViews[i] = createStarView();
		}
		
		RelativeLayout stars = new RelativeLayout(this);
		
		LayoutParams aLp = new RelativeLayout.LayoutParams(size, size);
		aLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		aLp.addRule(RelativeLayout.CENTER_VERTICAL);
		
		stars.addView(starViews[0], aLp);

		LayoutParams bLp = new RelativeLayout.LayoutParams(size, size);
		bLp.addRule(RelativeLayout.CENTER_IN_PARENT);
		
		stars.addView(starViews[1], bLp);

		LayoutParams cLp = new RelativeLayout.LayoutParams(size, size);
		cLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		cLp.addRule(RelativeLayout.CENTER_VERTICAL);

		stars.addView(starViews[2], cLp);

		RelativeLayout frame = new RelativeLayout(this);
		LayoutParams frameLp = new RelativeLayout.LayoutParams((int) (0.95d * (size * 3)), LayoutParams.MATCH_PARENT);
		frameLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		frame.addView(stars, frameLp);
		frame.setPadding(0,0, (int) (0.2d * size), 0);
		
		return frame;
		
	}

	private ImageView createStarView() {
		ImageView star = new ImageView(this);
		star.setImageResource(R.drawable.star_yellow_2x);
		star.setAdjustViewBounds(true);
		star.setScaleType(ScaleType.FIT_XY);
		return star;
	}

	private void updateStars() {
		// Blanks 3 - lives stars from the left, e.g. 1 life blanks indexes 0 and 1.
		for ( int i = 0; i < 3 - lives; i++ ){
			starViews[i].setImageResource(R.drawable.star_blank_2x);
		}
	}
	
	private Animation createErrorMarkAnimation(){
		// Shrinks to .45 in 300 ms and holds, the size fadeOutMarks keeps.
		Animation a1 = createScaleAnimation(1.0f, .45f, 300);
		return combineAnimations(a1);
	}
	
	private Animation createCorrectMarkAnimation(){
		Animation a1 = createScaleAnimation(1.0f, .25f, 500);
		Animation a2 = createFadeAnimation(500);
		return combineAnimations(a1, a2);
	}
	
	@Override
	public void onLeftButtonPush() {
		// The dialog covers the whole root; the activity listens for retry, cancel and quit.
		pauseMenu = new ExitDialogLayout(this, getSession());
		pauseMenu.setListener(this);
		pauseMenu.setOnClickListener(new PlayNoOpClickListener(this));
		getRootLayout().addView(pauseMenu, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	@Override
	public void onRetry() {
		// Starts a fresh round for the same chapter, with new lives, timer and sequence.
		MusicManager.getInstance(this).stop();
		finish();
		Intent intent = new Intent(this, PlayActivity.class);
		intent.putExtra(IntentKeys.chapterIdKey, chapter.getId());
		openActivity(intent);
	}

	@Override
	public void onCancel() {
		getRootLayout().removeView(pauseMenu);
		pauseMenu = null;
	}

	@Override
	public void onQuit() {
		allowScreenOff();
		MusicManager.getInstance(this).restart();
		finish();
		// Returns to chapter selection for this book, passing the chapter just played.
		Intent intent = new Intent(this, SelectChapterActivity.class);
		intent.putExtra(IntentKeys.bookIdKey, book.getNumber());
		intent.putExtra(IntentKeys.lastPlayedChapterNumberKey, chapter.getNumber());

		openActivity(intent);
	}
}
