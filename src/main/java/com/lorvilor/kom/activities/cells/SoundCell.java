/*
 * A three-row settings list: row 0 opens the language choice, row 1 toggles music and row 2
 * toggles sound. Each row takes its label from string resources. The music and sound states are
 * kept here. A tap flips the state, draws it as an on or off switch icon and passes it to the
 * SoundCellListener after the row is redrawn.
 */
package com.lorvilor.kom.activities.cells;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvilor.kom.R;
import com.lorvilor.kom.settings.ResultBundle;

public class SoundCell extends CellAdapter {

    private SoundCellListener listener;
    private boolean musicOn;
    private boolean soundOn;
    private int rowIndex;

    public SoundCell(Context context, ResultBundle session, boolean musicOn,
                     boolean soundOn, int rowIndex) {
        super(context, session);
        this.musicOn = musicOn;
        this.soundOn = soundOn;
        this.rowIndex = rowIndex;
    }

    protected int getSelectedIndex() {
        return -1;
    }

    /**
     * Positions beyond 2 return an empty container; getCount is 3.
     */
    protected View createView(RelativeLayout cellContainer, final int pos) {
        if (pos == 0) { // Language
            cellContainer.addView(createLabelFromResource(R.string.Language),
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            addArrow(cellContainer);
        } else if (pos == 1) { // Music
            cellContainer.addView(createLabelFromResource(R.string._MUSIC),
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            addToggleIcon(cellContainer, musicOn);
        } else if (pos == 2) { // Sound
            cellContainer.addView(createLabelFromResource(R.string.Sound),
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            addToggleIcon(cellContainer, soundOn);
        }

        return cellContainer;
    }

    private void addToggleIcon(RelativeLayout cellContainer, boolean enabled) {
        ImageView switchView = new ImageView(getContext());
        switchView.setId(R.id.switch_identifier);
        switchView.setImageResource(
                enabled ? R.drawable.sound_on : R.drawable.sound_off);
        switchView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        switchView.setAdjustViewBounds(true);
        int switchWidth = (int) (getCellWidth() * 0.5);
        // Example: cell width 100 gives 50 and 103. The switch is laid out 103 wide by 50 tall,
        // because the width argument comes first.
        int switchHeight = switchWidth * 83 / 40;
        RelativeLayout.LayoutParams switchParams =
                new RelativeLayout.LayoutParams(switchHeight, switchWidth);
        switchParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        switchParams.addRule(RelativeLayout.CENTER_VERTICAL);

        cellContainer.addView(switchView, switchParams);
    }

// ------------------------------------------------------ Behavior and Actions

    protected void onItemClicked(int pos) {

        if (pos == 0) {
            listener.onLanguageClicked();
        } else if (pos == 1) {
            // The flag flips before refreshItem, so the rebuilt row shows the new icon and the
            // listener receives the value just set.
            musicOn = !musicOn;
            refreshItem(1);
            listener.onMusicToggled(musicOn);
        } else if (pos == 2) {
            soundOn = !soundOn;
            refreshItem(2);
            listener.onSoundToggled(soundOn);
        }
    }

    protected boolean isSelectable(int pos) {
        // Only the language row gets a pressed highlight; the two switch rows still receive taps.
        return pos == 0;
    }

// ------------------------------------------------------- Property Access

    public void setListener(SoundCellListener soundCellListener) {
        listener = soundCellListener;
    }

    public int getCount() {
        return 3;
    }

    protected boolean hasExtraSpacing(int pos) {
        // Same as the default: every row is as tall as the width passed to populate.
        return false;
    }
}
