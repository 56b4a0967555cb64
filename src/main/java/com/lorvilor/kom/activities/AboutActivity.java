package com.lorvilor.kom.activities;

import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilor.kom.FontCache;
import com.lorvilor.kom.R;
import com.lorvilor.kom.theme.ThemeColors;

public class AboutActivity extends ScrollPageActivity {

    /**
     * Shown one name per line under the developer label, in array order.
     */
    private static final String[] AUTHORS =
        new String[] {
            "Sten Dahl",
            "Ivar Moberg",
            "Bo Lundqvist",
            "Rune Wall",
            "Ola Dahl",
        };

    /**
     * Name lines use 3% of the session height in pixels, for example 30 px on a 1000 px tall
     * screen, which is smaller than the section labels.
     */
    private TextView createHeading(String title) {
        TextView textView = createTextView(title, getSession().getHeight() * 0.03f);
        return textView;
    }

    private TextView createTextView(String title, float textSize) {
        TextView textView = createStyledTextView(title);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        return textView;
    }

    /**
     * Adds a section label at subheading size. MATCH_PARENT width lets the centred gravity centre
     * the text across the whole row.
     */
    private void addLine(LinearLayout linearLayout, String developerInfo) {
        TextView line = createSubheading(developerInfo);

        linearLayout.addView(line,
                             LinearLayout.LayoutParams.MATCH_PARENT,
                             LinearLayout.LayoutParams.WRAP_CONTENT
        );
    }

    private void addDeveloperSection(LinearLayout linearLayout) {

        // toUpperCase() with no argument uses the default locale, so the label's capitals follow
        // the current language setting.
        String developedByLabelText = getResources().getString(R.string.Developed_by).toUpperCase();
        addLine(linearLayout, developedByLabelText);

        for (String developer : AboutActivity.AUTHORS) {

            addNameLine(linearLayout, developer);
        }

        addSpacer(linearLayout);
    }

    private void addNameLine(LinearLayout linearLayout, String authorName) {

        TextView textView = createHeading(authorName);

        linearLayout.addView(textView,
                             LinearLayout.LayoutParams.MATCH_PARENT,
                             LinearLayout.LayoutParams.WRAP_CONTENT
        );
    }

    /**
     * Section labels use 4% of the session height, for example 40 px on a 1000 px screen, against
     * 30 px for name lines.
     */
    private TextView createSubheading(String contributorsLabelText) {
        return createTextView(contributorsLabelText, getSession().getHeight() * 0.04f);
    }

    /**
     * A single space gives the spacer one line of text height, which separates sections without a
     * fixed pixel margin.
     */
    private void addSpacer(LinearLayout linearLayout) {
        TextView spacer = createStyledTextView(" ");

        linearLayout.addView(spacer,
                             LinearLayout.LayoutParams.MATCH_PARENT,
                             LinearLayout.LayoutParams.WRAP_CONTENT
        );
    }

    /**
     * Shared base for every line on the page. Callers only add the pixel text size on top of the
     * colour, font and centring set here.
     */
    private TextView createStyledTextView(String title) {
        TextView textView = new TextView(this);
        textView.setText(title);
        textView.setTextColor(ThemeColors.sand());
        textView.setTypeface(FontCache.getInstance().getRegular(this));
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    private void addTranslationsSection(LinearLayout linearLayout) {
        String label = getResources().getString(R.string.Translations).toUpperCase();
        addLine(linearLayout, label);
        // All translators are joined into one string, so they appear as a single centred, wrapping
        // line rather than one line per name.
        String TRANSLATORS =
            "Arne Vik Haugen, Sara Ekdahl, Mei Lin, " +
            "Jonas Becker, Kent Nyberg, " +
            "Deniz A. Yilmaz, Rasmus Holt, Felix Brandt, Eleni Papadaki, Jari Koskinen, " +
            "translations.example";
        addNameLine(linearLayout, TRANSLATORS);
        addSpacer(linearLayout);
    }

    /**
     * Chooses the tester list by the lang_code resource. An exact "sv" code and any code starting
     * with "en" get a localized closing phrase appended. Every other language gets the names
     * alone.
     */
    private String getTesterNames() {
        String langCode = getResources().getString(R.string.lang_code);
        if (langCode.equals("sv")) {
            return "Leif Sundberg, " +
                "Göran Strand, Anders Blom, Stefan Forsberg, Daniel Ahl, Mattias Sjö, Reza Karimi, " +
                "Vänner och familj";
        }
        else if (langCode.startsWith("en")) {
            return "Leif Sundberg, " +
                "Göran Strand, Anders Blom, Stefan Forsberg, Daniel Ahl, Mattias Sjö, Reza Karimi, " +
                "Friends and family";
        }
        else {
            return "Leif Sundberg, " +
                "Göran Strand, Anders Blom, Stefan Forsberg, Daniel Ahl, Mattias Sjö, Reza Karimi";
        }
    }

    private void addTestingSection(LinearLayout linearLayout) {
        String label = getResources().getString(R.string._TESTING).toUpperCase();
        addLine(linearLayout, label);
        addNameLine(linearLayout, getTesterNames());
        addSpacer(linearLayout);
    }

    private void addCopyrightSection(LinearLayout linearLayout) {
        // Shown at name-line size with no section label above it.
        addNameLine(linearLayout, "© 2011–2019 Example Studio");
        addSpacer(linearLayout);
    }

    @Override
    protected void buildContent() {

        addHalfHeaderSpace();

        // The layout is registered with addContentLayout before it is filled. The sections added
        // afterwards still appear because the same object is already attached.
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        addContentLayout(linearLayout);

        addDeveloperSection(linearLayout);

        addTranslationsSection(linearLayout);

        addTestingSection(linearLayout);

        addCopyrightSection(linearLayout);
    }

    @Override
    protected String getHeaderTitle() {
        // The title is the localized app name with a fixed version suffix appended.
        return getResources().getString(R.string.AppTitle) + " 1.0.16";
    }
}
