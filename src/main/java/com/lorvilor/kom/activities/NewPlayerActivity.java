/*
 * Shows the first step of creating a player: a prompt, a single-line name field, and a header with
 * an optional cancel button and a done button. prepareLayout reads the create-first-player flag
 * into editMode, and createContent reads any name passed back in. Together these two values decide
 * the header buttons, the prefilled text and where back leads. The field's listeners and the done
 * button's listener each receive this activity. They can call its package-visible methods to
 * toggle the done button or to move on to NewPlayerStep2Activity, which gets the name and the flag
 * as intent extras.
 */
package com.lorvilor.kom.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilor.kom.FontCache;
import com.lorvilor.kom.R;
import com.lorvilor.kom.input.EnterKeyEditText;
import com.lorvilor.kom.settings.IntentKeys;
import com.lorvilor.kom.util.TextShadows;
import com.lorvilor.kom.theme.ThemeColors;

public class NewPlayerActivity extends HeaderActivity {

    Button doneButton;
    private EditText nameEditText;
    private String initialName;
    /**
     * Copied from the createFirstPlayerKey extra; when true there is no cancel button, and back
     * offers to quit instead of opening settings.
     */
    private boolean editMode;

    private void addNameField(LinearLayout parent) {
        this.nameEditText = new EnterKeyEditText(this);
        this.nameEditText.setHint(R.string.Name);
        // Text size scales with the header, the same as the prompt: a 100 px header gives 40 px
        // text.
        this.nameEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getHeader().getHeaderHeight() * 0.4F);
        final InputFilter[] filters = new InputFilter[1];
        // Caps the name at 15 characters; the filter is installed before the prefill below, so a
        // longer passed-in name is cut too.
        filters[0] = new InputFilter.LengthFilter(15);
        nameEditText.setFilters(filters);
        if(this.initialName != null) {
            nameEditText.setText(initialName);
        }
        nameEditText.setMaxLines(1);
        nameEditText.setSingleLine();
        nameEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        nameEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        // Both listeners get this activity, so they can call enableDoneButton, disableDoneButton
        // or proceedToStep2.
        nameEditText.addTextChangedListener(new NameTextWatcher(this));
        nameEditText.setOnEditorActionListener(new NewPlayerEditorActionListener(this));
        parent.addView(this.nameEditText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    private void addPrompt(LinearLayout parent) {
        TextView textView = new TextView(this);
        TextShadows.setSmallShadow(textView, getSession());
        textView.setText(R.string.Enter_your_name);

        Typeface typeface = FontCache.getInstance().getBold(this);
        textView.setTypeface(typeface);

        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getHeader().getHeaderHeight() * 0.4F);
        textView.setTextColor(ThemeColors.sand());
        textView.setPadding(0, 0, 0, (int)(getHeader().getHeaderHeight() * 0.2));
        textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        parent.addView(textView, layoutParams);
    }

    private String getEnteredName() {
        return this.nameEditText.getText().toString();
    }

    /**
     * Finishes this screen before opening step 2, passing the typed name and the unchanged
     * create-first-player flag, which step 2 sends back here if the user goes back.
     */
    final void proceedToStep2() {
        finish();
        Intent intent = new Intent(this, NewPlayerStep2Activity.class);
        intent.putExtra(IntentKeys.playerNameKey, getEnteredName());
        intent.putExtra(IntentKeys.createFirstPlayerKey, editMode);
        openActivity(intent);
    }

    /**
     * The done button's state lives in two places, the enabled flag and the background drawable,
     * so this method and disableDoneButton change both together.
     */
    final void enableDoneButton() {
        this.doneButton.setEnabled(true);
        this.doneButton.setBackgroundResource(R.drawable.statelist_menu_done);
    }

    final void disableDoneButton() {
        this.doneButton.setEnabled(false);
        this.doneButton.setBackgroundResource(R.drawable.menu_done_grey);
    }

    @Override
    protected int getHeaderLeftWidth(){
        // The left slot is 0.7 of the header height, for example 70 px for a 100 px header; the
        // header button width reuses it.
        return (int)(getHeader().getHeaderHeight() * 0.7);
    }

    @Override
    protected int getHeaderButtonWidth(){
        return getHeaderLeftWidth();
    }

    @Override
    protected View createLeftButton(){
        // Relies on prepareLayout having already set editMode; if it had not, editMode would still
        // be false and a cancel button would be built.
        if(editMode) {
            return null;
        }
        Button button = new Button(this);
        button.setBackgroundResource(R.drawable.statelist_menu_cancel);
        return button;
    }

    @Override
    protected View createContent(){
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int)(getScreenWidth() * 0.1);
        linearLayout.setPadding(padding,(int)(getScreenHeight() * 0.1),padding, 0);
        addPrompt(linearLayout);
        // This must be read before addNameField, which prefills from it, and before
        // onLayoutComplete runs.
        initialName = getIntent().getStringExtra(IntentKeys.playerNameKey);
        addNameField(linearLayout);
        return linearLayout;
    }

    @Override
    protected String getHeaderTitle(){
        return getResources().getString(R.string.New_Player);
    }

    @Override
    protected void prepareLayout() {
        editMode = getIntent().getBooleanExtra(IntentKeys.createFirstPlayerKey, false);
    }

    @Override
    public void onBackPressed() {

        // when creating the first player there is nothing to go back to, so offer to quit
        if(editMode) {
            // Returns without finish, so this screen stays open behind the quit dialog.
            QuitDialogFactory.createQuitDialog(this).show();
            return;
        } else {
            openActivity(SettingsActivity.class);
        }

        finish();
    }

    @Override
    protected View createHeaderRight() {
        // Kept in a field so enableDoneButton and disableDoneButton can change it later; it starts
        // grey, and onLayoutComplete sets its real state.
        doneButton = new Button(this);
        final Button button = doneButton;
        button.setOnClickListener(new NewPlayerConfirmListener(this));
        button.setBackgroundResource(R.drawable.menu_done_grey);
        return button;
    }

    @Override
    protected int getHeaderRightWidth() {
        return (int)(getHeader().getHeaderHeight() * 0.7);
    }

    @Override
    protected int getHeaderRightHeight() {
        return getHeaderRightWidth();
    }

    @Override
    protected void onLayoutComplete() {
        // A name passed back from step 2 means the field is already filled, so done starts
        // enabled; with no name it starts disabled.
        if (initialName == null) {
            disableDoneButton();
        }
        else {
            enableDoneButton();
        }
    }
}
