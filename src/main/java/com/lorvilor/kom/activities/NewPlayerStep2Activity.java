/*
 * Second step of creating a player: the user picks a male or female character, then the done
 * button saves a new player and opens StartActivity. The name and the create-first-player flag
 * arrive as extras from NewPlayerActivity. They are read again on save, or sent back unchanged on
 * back. Two CharacterToggle views sit side by side under a prompt, and their listeners call
 * selectMale or selectFemale, which update the checked look and isMale. The done button is
 * disabled after layout and is enabled by the first selection through doneButtonPending.
 */
package com.lorvilor.kom.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilor.kom.FontCache;
import com.lorvilor.kom.R;
import com.lorvilor.kom.audio.BackgroundMusic;
import com.lorvilor.kom.database2.Player;
import com.lorvilor.kom.database2.PlayerDao;
import com.lorvilor.kom.settings.AppPreferences;
import com.lorvilor.kom.settings.IntentKeys;
import com.lorvilor.kom.util.TextShadows;
import com.lorvilor.kom.theme.ThemeColors;
import com.lorvilor.kom.ui.CharacterToggle;

import java.util.UUID;

public class NewPlayerStep2Activity extends HeaderActivity {


    private CharacterToggle maleCharacter;
    private CharacterToggle femaleCharacter;
    private Button doneButton;
    /**
     * Defaults to false; selectMale and selectFemale are the only places that set it.
     */
    private boolean isMale;
    /**
     * Set by onLayoutComplete and cleared by the first selection, so the done button is enabled
     * once rather than on every tap.
     */
    private boolean doneButtonPending;


    private void enableDoneButton() {
        doneButton.setEnabled(true);
        doneButton.setBackgroundResource(R.drawable.statelist_menu_done);
    }

    private void disableDoneButton() {
        doneButton.setEnabled(false);
        doneButton.setBackgroundResource(R.drawable.menu_done_grey);
    }

    private void buildCharacterViews(RelativeLayout relativeLayout) {
        this.createFemaleToggle();
        this.createMaleToggle();

        // The female toggle goes on the right and the male toggle on the left, each centred
        // vertically.
        this.placeCharacter(relativeLayout, this.femaleCharacter, false);
        this.placeCharacter(relativeLayout, this.maleCharacter, true);
    }

    private void placeCharacter(final RelativeLayout viewGroup, final View view, final boolean onLeft) {
        // Each toggle is 46% of the screen width, so two of them plus the layout's 3% padding on
        // each side fit in one row. For example, a 1000 px screen gives a width of 460 and a
        // height of 460 * 360 / 290 = 571 after integer division.
        final int width = (int)(this.getScreenWidth() * 0.46);
        // keep the 290:360 aspect ratio of the character images
        final int height = width * 360 / 290;
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        int alignment = RelativeLayout.ALIGN_PARENT_RIGHT;
        if (onLeft) {
            alignment = RelativeLayout.ALIGN_PARENT_LEFT;
        }
        layoutParams.addRule(alignment);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        viewGroup.addView(view, layoutParams);
    }

    private void buildPrompt(RelativeLayout relativeLayout) {
        final TextView textView = new TextView(this);
        TextShadows.setSmallShadow(textView, getSession());
        textView.setText(R.string.Play_as_male_or_femaleq);
        textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

        Typeface typeface = FontCache.getInstance().getBold(this);
        textView.setTypeface(typeface);

        textView.setTextColor(ThemeColors.sand());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getHeader().getHeaderHeight() * 0.4F);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // The prompt fills the space above the male toggle. That toggle's id is set in
        // createMaleToggle, and the toggle is added before the prompt.
        layoutParams.addRule(RelativeLayout.ABOVE, R.id.male_character_identifier);
        relativeLayout.addView(textView, layoutParams);
    }

    private RelativeLayout createPageLayout() {
        RelativeLayout relativeLayout = new RelativeLayout(this);
        // Horizontal padding is 3% of the screen width; the top padding equals the header height.
        final int padding = (int)(this.getScreenWidth() * 0.03);
        relativeLayout.setPadding(padding, getHeader().getHeaderHeight(), padding, 0);
        return relativeLayout;
    }

    private void createMaleToggle() {
        final CharacterToggle male = new CharacterToggle(this, R.drawable.level1_male_2x);
        this.maleCharacter = male;
        male.setId(R.id.male_character_identifier);
        this.maleCharacter.setOnClickListener(new Step2FirstButtonListener(this));
    }

    private void createFemaleToggle() {
        final CharacterToggle female = new CharacterToggle(this, R.drawable.level1_female_2x);
        this.femaleCharacter = female;
        this.femaleCharacter.setOnClickListener(new Step2SecondButtonListener(this));
    }

    /**
     * Runs on every selection but acts only on the first one after onLayoutComplete has set the
     * pending flag.
     */
    private void applyPendingEnable() {
        if (this.doneButtonPending) {
            this.enableDoneButton();
            this.doneButtonPending = false;
        }
    }

    final void selectMale() {
        this.applyPendingEnable();
        this.maleCharacter.showChecked();
        this.femaleCharacter.showUnchecked();
        this.isMale = true;
    }

    final void selectFemale() {
        this.applyPendingEnable();
        this.femaleCharacter.showChecked();
        this.maleCharacter.showUnchecked();
        this.isMale = false;
    }

    final void savePlayerAndContinue() {
        // Scans every stored player for the highest number. With no players max stays -1, so the
        // new player gets number 0; numbers 0, 2 and 5 give 6. The DAO is closed before the new
        // player is saved.
        final PlayerDao dao = new PlayerDao(this);
        int max = -1;
        for(Player player : dao.findAll()){
            if(player.getNumber() > max){
                max = player.getNumber();
            }
        }
        dao.close();

        final Intent intent = this.getIntent();
        final String string = intent.getStringExtra(IntentKeys.playerNameKey);

        // The name comes from the extra set by NewPlayerActivity, isMale is whatever the last
        // selection left, and each player gets a fresh random UUID.
        final Player player = Player.createEmpty();
        player.setName(string);
        player.setMale(this.isMale);
        player.setNumber(max + 1);
        player.setUuid(UUID.randomUUID().toString());
        player.save(this);

        // The id is read only after save and is narrowed to int for the StartActivity extra.
        final int idInt = (int) player.getId();
        // The new number becomes the active player in both the session and the stored preferences,
        // and the stored last book number is cleared.
        getSession().setActivePlayerNumber(player.getNumber());

        final AppPreferences appPreferences = AppPreferences.open(this);
        appPreferences.setActivePlayer(player.getNumber());
        appPreferences.clearLastBookNumber();

        BackgroundMusic.getInstance(this).setLevel(1);

        // Step 2 finishes before StartActivity opens, and StartActivity receives the new player's
        // id.
        this.finish();
        Intent i = new Intent(this, StartActivity.class);
        i.putExtra(IntentKeys.playerIdKey, idInt);
        this.openActivity(i);
    }

    @Override
    protected View createContent(){
        final RelativeLayout relativeLayout = this.createPageLayout();
        this.buildCharacterViews(relativeLayout);
        this.buildPrompt(relativeLayout);
        return relativeLayout;
    }

    @Override
    protected String getHeaderTitle(){
        return getResources().getString(R.string.New_Player);
    }

    protected boolean hasBackButton(){
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back rebuilds step 1 from this intent's own extras, so NewPlayerActivity gets the same
        // name and flag, prefills the field and, when a name is present, starts with done enabled.
        Intent newPlayerIntent = this.getIntent();
        final String str = newPlayerIntent.getStringExtra(IntentKeys.playerNameKey);
        final boolean createFirst = newPlayerIntent.getBooleanExtra(IntentKeys.createFirstPlayerKey, false);
        Intent intent = new Intent(this, NewPlayerActivity.class);
        intent.putExtra(IntentKeys.playerNameKey, str);
        intent.putExtra(IntentKeys.createFirstPlayerKey, createFirst);
        openActivity(intent);
        finish();
    }

    @Override
    protected View createHeaderRight() {
        final Button done = new Button(this);
        this.doneButton = done;
        Button button = done;
        // No background is set here, because onLayoutComplete gives the button its grey disabled
        // look.
        button.setOnClickListener(new Step2ThirdButtonListener(this));
        return button;
    }

    @Override
    protected int getHeaderRightWidth() {
        return (int) (this.getHeader().getHeaderHeight() * 0.7);
    }

    @Override
    protected int getHeaderRightHeight() {
        return this.getHeaderRightWidth();
    }

    @Override
    protected void onLayoutComplete() {
        disableDoneButton();
        // the done button is enabled once a character has been picked
        this.doneButtonPending = true;
    }
}
