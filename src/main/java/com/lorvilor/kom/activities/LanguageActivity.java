/*
 * Lists languages through a LanguageCell. When one is picked, its code is parsed to a Locale and
 * made the JVM default. The locale is then applied to the base context's resources, the code is
 * stored in AppPreferences, and the activity restarts. The back key closes this screen and opens
 * SettingsActivity instead of returning to whatever was before.
 */
package com.lorvilor.kom.activities;

import android.content.res.Configuration;
import android.widget.LinearLayout;

import com.lorvilor.kom.R;
import com.lorvilor.kom.activities.cells.LanguageCell;
import com.lorvilor.kom.settings.AppPreferences;
import com.lorvilor.kom.util.LocaleParser;

import java.util.Locale;

public class LanguageActivity extends ScrollPageActivity implements LanguageListener {

    @Override
    protected void buildContent() {

        addHalfHeaderSpace();

        LinearLayout linearLayout = createListLayout();
        addContentLayout(linearLayout);

        LanguageCell cell = new LanguageCell(this, getSession());
        cell.setListener(this);
        int widgetHeight = getHeader().getHeaderHeight();
        cell.populate(linearLayout, widgetHeight);

        addHalfHeaderSpace();
    }

    @Override
    public void onLanguageSelected(String langCode) {

        Locale locale = LocaleParser.parse(langCode);
        Locale.setDefault(locale);
        // A new Configuration carries only the locale, and updateConfiguration swaps it into the
        // base context's resources using the current display metrics. This happens before restart,
        // so strings load in the new language.
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());

        AppPreferences prefs = AppPreferences.open(this);
        prefs.setLocaleCode(langCode);

        restart(false, true);
    }

    @Override
    protected String getHeaderTitle() {
        return getResources().getString(R.string.Language);
    }

    @Override
    public void onBackPressed() {
        // finish runs before opening settings, so this screen is not left on the back stack.
        finish();
        openActivity(SettingsActivity.class);
    }

}
