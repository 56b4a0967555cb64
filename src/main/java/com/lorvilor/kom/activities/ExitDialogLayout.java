/*
 * Builds a dimmed overlay that fills its parent and holds a centered panel of three equal buttons:
 * quit at the top, restart in the middle and cancel at the bottom. The constructor works out all
 * sizes from the screen dimensions before addButtons uses them. Each button gets its own small
 * listener class, and each of these reads the shared listener field only when clicked, so
 * setListener must be called before the user presses a button.
 */
package com.lorvilor.kom.activities;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.lorvilor.kom.R;
import com.lorvilor.kom.settings.ResultBundle;
import com.lorvilor.kom.ui.FullScreenButton;

public class ExitDialogLayout extends RelativeLayout {

    private RelativeLayout buttonPanel;
    private ResultBundle screenInfo;
    private int buttonWidth;
    private int buttonHeight;
    private int panelWidth;
    private int panelHeight;

    /**
     * Package-private so the three button listener classes can reach it at click time. If it is
     * null, a click throws.
     */
    ExitListener listener;

    public ExitDialogLayout(Context context, ResultBundle screenInfo) {
        super(context);

        this.screenInfo = screenInfo;

        // For example, screen width 720 and height 1280 give buttons 432 × 102 and a panel 475 ×
        // 408.
        buttonWidth = (int)(screenInfo.getWidth() * 0.6);
        buttonHeight = (int)(screenInfo.getHeight() * 0.08);
        panelWidth = (int)(buttonWidth * 1.1);
        // With the panel four buttons tall, a top-aligned, a centered and a bottom-aligned button
        // leave a gap of half a button height between each pair.
        panelHeight = buttonHeight * 4;

        // Alpha 180 out of 255 gives a mostly opaque black, so the screen behind still shows
        // through faintly.
        int alpha = 180;
        int black = 0;
        setBackgroundColor(Color.argb(alpha, black, black, black));
        addButtons();
    }

    private void addButtons() {
        // The panel has to exist first, because addButton adds every button into buttonPanel.
        createPanel();
        final int alignParentTop = RelativeLayout.ALIGN_PARENT_TOP;
        final int centerInParent = RelativeLayout.CENTER_IN_PARENT;
        final int alignParentBottom = RelativeLayout.ALIGN_PARENT_BOTTOM;
        addButton(getQuitButton(), alignParentTop);
        addButton(getRestartButton(), centerInParent);
        addButton(getCancelButton(), alignParentBottom);
    }

    /**
     * Every button gets the same computed size and is centered horizontally; align picks its
     * vertical slot within the panel.
     */
    private void addButton(Button button, int align) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);
        layoutParams.addRule(align);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        buttonPanel.addView(button, layoutParams);
    }

    private void createPanel() {
        buttonPanel = new RelativeLayout(getContext());
        // The panel is 10% wider than a button, which leaves a small margin on each side of the
        // centered buttons.
        RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(panelWidth, panelHeight);
        panelParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(buttonPanel, panelParams);
    }

    private Button getCancelButton() {
        FullScreenButton cancelButton = new FullScreenButton(getContext(), screenInfo);
        cancelButton.setTextAndAdjustSize(R.string._EXIT_SCREEN_CANCEL_BUTTON_TITLE);
        cancelButton.setOnClickListener(new ExitCancelListener(this));
        return cancelButton;
    }

    private Button getQuitButton() {
        FullScreenButton quitButton = new FullScreenButton(getContext(), screenInfo);
        quitButton.setTextAndAdjustSize(R.string.Quit);
        quitButton.setOnClickListener(new ExitQuitListener(this));
        return quitButton;
    }

    private Button getRestartButton() {
        FullScreenButton restartButton = new FullScreenButton(getContext(), screenInfo);
        restartButton.setTextAndAdjustSize(R.string.Restart);
        restartButton.setOnClickListener(new ExitRestartListener(this));
        return restartButton;
    }

    public void setListener(ExitListener listener) {
        this.listener = listener;
    }
}
