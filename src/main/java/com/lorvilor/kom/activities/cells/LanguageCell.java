/*
 * A list with one row per entry in Languages.ALL_LANGUAGES, each showing its display name. The
 * current language is shown in bold and checkmarked. The current index starts from the lang_code
 * string resource and then changes with taps. A tap redraws the old and new rows and sends the
 * chosen language code to the LanguageListener.
 */
package com.lorvilor.kom.activities.cells;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilor.kom.FontCache;
import com.lorvilor.kom.R;
import com.lorvilor.kom.activities.LanguageListener;
import com.lorvilor.kom.locale.Languages;
import com.lorvilor.kom.settings.ResultBundle;
import com.lorvilor.kom.theme.ThemeColors;

public class LanguageCell extends CellAdapter {

    private int selectedLanguage;
    private LanguageListener languageListener;

    public LanguageCell(Context context, ResultBundle session) {
        super(context, session);
        loadLanguage();
    }

    protected int getSelectedIndex() {
        return selectedLanguage;
    }

    protected View createView(RelativeLayout cellContainer, int pos) {
        TextView cellText = new TextView(getContext());
        cellText.setText(Languages.ALL_LANGUAGES[pos].getDisplayName());
        cellText.setTextColor(ThemeColors.sand());
        cellText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getCellWidth() * 0.4f);
        cellText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // The selected row is bold and the others regular, so selection shows in the text as well
        // as through the checkmark that decorateView adds.
        cellText.setTypeface(pos == selectedLanguage ?
                FontCache.getInstance().getBold(getContext()) :
                FontCache.getInstance().getRegular(getContext()));
        cellContainer.addView(cellText, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        return cellContainer;
    }

    protected void onItemClicked(int pos) {
        int originallySelected = selectedLanguage;
        selectedLanguage = pos;
        // Both rows are rebuilt: the old one drops its bold and checkmark, and the new one gains
        // them. Tapping the current row rebuilds it twice with no visible change.
        refreshItem(originallySelected);
        refreshItem(selectedLanguage);
        languageListener.onLanguageSelected(Languages.ALL_LANGUAGES[selectedLanguage].getCode());
    }

// ------------------------------------------------------- Property Access

    public void setListener(LanguageListener languageListener) {
        this.languageListener = languageListener;
    }

    public int getCount() {
        return Languages.ALL_LANGUAGES.length;
    }

    /**
     * Only resets the index. Rows already built keep their old look until they are refreshed, for
     * example by refreshAll.
     */
    public void loadLanguage() {
        Resources resources = getContext().getResources();
        selectedLanguage = Languages.indexOfCode(resources.getString(R.string.lang_code));
    }
}
