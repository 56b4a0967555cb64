/*
 * Callbacks for a sound cell list's language row and two toggles.
 */
package com.lorvilor.kom.activities.cells;

public interface SoundCellListener {

    void onLanguageClicked();

    void onMusicToggled(boolean musicOn);

    void onSoundToggled(boolean soundOn);
}
