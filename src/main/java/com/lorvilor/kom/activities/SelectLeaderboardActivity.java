/*
 * Offers a total score entry and one entry per book, each opening LeaderboardActivity.
 * buildContent adds two list sections between half-header spaces and sets includeFriends, which
 * startLeaderboard sends as the download flag and then clears.
 */
package com.lorvilor.kom.activities;

import android.content.Intent;
import android.widget.LinearLayout;

import com.lorvilor.kom.R;
import com.lorvilor.kom.activities.cells.ItemListCell;
import com.lorvilor.kom.settings.IntentKeys;

public class SelectLeaderboardActivity extends ScrollPageActivity implements TotalScoreListener, ItemListener
{
	/**
	 * True from buildContent until the first leaderboard is opened; sent as
	 * downloadGlobalLeaderboardKey.
	 */
	private boolean includeFriends;
	
	private void openLeaderboard(int bookNumber)
	{
		Intent intent = new Intent(this, LeaderboardActivity.class);
		intent.putExtra(IntentKeys.bookIdKey, bookNumber);
		startLeaderboard(intent);
	}
	
	private void startLeaderboard(Intent intent)
	{
		intent.putExtra(IntentKeys.downloadGlobalLeaderboardKey, includeFriends);
		openActivity(intent);
		// Cleared after the first open, so later opens from this screen send false until
		// buildContent runs again.
		includeFriends = false;
	}
	
	@Override
	protected void buildContent()
	{
		includeFriends = true;
		addHalfHeaderSpace();
		LinearLayout layout = createListLayout();
		addContentLayout(layout);
		TotalScorePanel totalScorePanel = new TotalScorePanel(this, getSession());
		totalScorePanel.setListener(this);
		totalScorePanel.populate(layout, getHeader().getHeaderHeight());
		addHalfHeaderSpace();
		layout = createListLayout();
		addContentLayout(layout);
		ItemListCell itemListCell = new ItemListCell(this, getSession());
		itemListCell.setListener(this);
		itemListCell.populate(layout, getHeader().getHeaderHeight());
		addHalfHeaderSpace();
	}
	
	@Override
	public void onItemSelected(int bookNumber)
	{
		openLeaderboard(bookNumber);
	}
	
	@Override
	protected String getHeaderTitle()
	{
		return getResources().getString(R.string._LEADERBOARDS);
	}

	@Override
	public void onTotalScoreClicked()
	{
		Intent intent = new Intent(this, LeaderboardActivity.class);
		// 100 is the same highscore number under which ResultActivity stores total points.
		intent.putExtra(IntentKeys.leaderboardNumberKey, 100);
		startLeaderboard(intent);
	}
}
