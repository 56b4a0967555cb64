/*
 * Draws a header strip with a centred bold title and an optional clickable view at its left edge.
 * The header height and title size come from the height passed in. The left view forwards clicks
 * to whichever LeftButtonListener is set when the click happens.
 */
package com.lorvilor.kom.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilor.kom.FontCache;
import com.lorvilor.kom.R;
import com.lorvilor.kom.render.TextMeasurer;

public class HeaderBar extends RelativeLayout {

    private int headerHeight;
    private float textSize;

    private TextView titleView;
    LeftButtonListener leftButtonListener;

    public HeaderBar(Context context, int width, int height) {
        super(context);

        // The header is 9% of the height and the title is half of that: a height of 1920 gives a
        // 172 px header and 86 px text.
        headerHeight = LayoutSizes.scale(width, height);
        float factor = 0.5F;
        textSize = headerHeight * factor;
        setId(R.id.header_identifier);
        setBackgroundResource(R.drawable.list_2x);

        titleView = new TextView(getContext());
        titleView.setTypeface(FontCache.getInstance().getBold(getContext()));

        TextMeasurer textMeasurer = new TextMeasurer(getContext());
        String testString = "A";
        textMeasurer.fitTextSize(testString, FontCache.getInstance().getBold(getContext()), headerHeight);

        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        titleView.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        addView(titleView, layoutParams);
    }

    private void setRightView(View view) {

    }

    /**
     * The view is added after the title, so it sits above it at the left, vertically centred. A
     * listener must be set before the view is clicked.
     */
    public void addLeftView(View view, int width, int height) {

        view.setOnClickListener(new HeaderClickListener(this));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        layoutParams.addRule(ALIGN_PARENT_LEFT);
        layoutParams.addRule(CENTER_VERTICAL);
        addView(view, layoutParams);
    }

    public void setTitle(String text, float textSize) {

        titleView.setText(text);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public int getHeaderHeight() {

        return headerHeight;
    }

    public void setOnLeftButtonPushListener(LeftButtonListener listener) {

        this.leftButtonListener = listener;
    }

    /**
     * Changes only the text and keeps the current size, unlike setTitle.
     */
    public void setText(String text) {

        titleView.setText(text);
    }
}
