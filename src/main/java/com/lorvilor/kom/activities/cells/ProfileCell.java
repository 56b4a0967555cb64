/*
 * Lists every stored player, one row each, with the name on top and the level name plus total
 * points below. The player whose number matches selectedId is moved to the first row. The
 * checkmark follows selectedIndex, which starts at 0 because of that reordering. A tap moves the
 * checkmark, redraws both rows and hands the tapped Player to the PlayerSelectionListener.
 */
package com.lorvilor.kom.activities.cells;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilor.kom.FontCache;
import com.lorvilor.kom.LevelIcons;
import com.lorvilor.kom.activities.PlayerSelectionListener;
import com.lorvilor.kom.database2.Player;
import com.lorvilor.kom.database2.PlayerDao;
import com.lorvilor.kom.locale.NumberFormats;
import com.lorvilor.kom.progress.LevelTracker;
import com.lorvilor.kom.settings.ResultBundle;

import java.util.Iterator;
import java.util.List;

public class ProfileCell extends CellAdapter {

    private PlayerSelectionListener listener;
    private int selectedIndex;

    /**
     * The player number used only at load time to choose the first row; taps do not change it.
     */
    private int selectedId;
    private List profiles;

    public ProfileCell(Context context, ResultBundle session, int selectedId) {
        super(context, session);
        this.selectedId = selectedId;
        this.profiles = loadProfiles();
        // Zero points at the selected player, because loadProfiles has moved that player to the
        // front.
        selectedIndex = 0;
    }

    // Loads all players and moves the selected one to the top
    private List loadProfiles() {
        PlayerDao playerDao = new PlayerDao(getContext());
        List profiles = playerDao.findAll();
        // The DAO is closed once findAll returns; rows are built later from the returned list.
        playerDao.close();

        int index = 0;
        Iterator<Player> each = profiles.iterator();
        while (each.hasNext() && each.next().getNumber() != selectedId) index++;
        // Moves that player to the front while the others keep their order, so [4, 7, 9] becomes
        // [9, 4, 7]. A selected number that matches no player leaves the order as it is.
        if (index < profiles.size()) {
            profiles.add(0, (Player) profiles.remove(index));
        }
        return profiles;
    }

    protected int getSelectedIndex() {
        return selectedIndex;
    }

    protected View createView(RelativeLayout cellContainer, int pos) {
        Player player = (Player) profiles.get(pos);
        // A new LevelTracker and LevelIcons are created each time a row is built, including on
        // refresh.
        LevelTracker tracker = new LevelTracker(getContext(), player);
        final LevelIcons levelIcons = new LevelIcons(tracker, player, getContext());

        TextView topText = createStyledText();
        topText.setText(player.getName());
        topText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getCellWidth() * 0.4f);
        topText.setTypeface(FontCache.getInstance().getBold(getContext()));
        // Both texts fill the whole row. Top and bottom gravity place them on separate lines
        // instead of on top of each other.
        topText.setGravity(Gravity.TOP);

        RelativeLayout.LayoutParams topLayout = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        topLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        cellContainer.addView(topText, topLayout);

        TextView bottomText = createStyledText();
        // The level name, a comma, then the total points as NumberFormats formats them.
        bottomText.setText(levelIcons.getName() + ", " + NumberFormats.format(tracker.getTotalPoints()));
        bottomText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getCellWidth() * 0.3f);
        bottomText.setTypeface(FontCache.getInstance().getSans(getContext()));
        bottomText.setGravity(Gravity.BOTTOM);

        RelativeLayout.LayoutParams bottomLayout = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bottomLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        cellContainer.addView(bottomText, bottomLayout);

        return cellContainer;
    }

// ------------------------------------------------------ Behavior and Actions

    protected void onItemClicked(int pos) {
        int originallySelected = selectedIndex;
        selectedIndex = pos;
        // The old row loses its checkmark and the new row gains it, and only then is the listener
        // called.
        refreshItem(originallySelected);
        refreshItem(selectedIndex);

        listener.onPlayerSelected((Player) profiles.get(pos));
    }

// ------------------------------------------------------- Property Access

    public void setListener(PlayerSelectionListener listener) {
        this.listener = listener;
    }

    public int getCount() {
        return profiles.size();
    }


    protected int getItemSpacing() {
        // Example: cell width 100 gives 10 px above and below the content. populate reads this
        // value after setting the width, so it is not zero.
        return (int) (getCellWidth() * 0.1);
    }

}
