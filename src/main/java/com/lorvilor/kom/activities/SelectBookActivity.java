/*
 * Lists the books in a ListView through BookListAdapter and opens the chosen book's chapter list.
 * The list starts scrolled to the last book number that SelectChapterActivity saves, and back
 * returns to StartActivity.
 */
package com.lorvilor.kom.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ListView;

import com.lorvilor.kom.R;
import com.lorvilor.kom.activities.adapters.BookListAdapter;
import com.lorvilor.kom.activities.adapters.BookSelectionListener;
import com.lorvilor.kom.settings.AppPreferences;
import com.lorvilor.kom.settings.IntentKeys;
import com.lorvilor.kom.ui.LayoutSizes;

public class SelectBookActivity extends HeaderActivity implements BookSelectionListener
{
	@Override
	public void onBookSelected(int bookNumber)
	{
		// This screen is finished first; back from SelectChapterActivity opens a fresh one.
		finish();
		Intent intent = new Intent(this, SelectChapterActivity.class);
		intent.putExtra(IntentKeys.bookIdKey, bookNumber);
		openActivity(intent);
	}
	
	@Override
	protected View createContent()
	{
		ListView listView = new ListView(this);
		if (Build.VERSION.SDK_INT >= 9) {
			// Overscroll mode 2 is OVER_SCROLL_NEVER, and the call exists only from API 9.
			listView.setOverScrollMode(2);
		}
		listView.setDivider(null);
		// A transparent cache hint, no fading edge and a transparent selector let the rows' own
		// background show through.
		listView.setCacheColorHint(Color.argb(0, 0, 0, 0));
		listView.setFadingEdgeLength(0);
		int headerHeight = getHeader().getHeaderHeight();
		BookListAdapter adapter = new BookListAdapter(this, this, getScreenHeight(), getScreenWidth(), headerHeight, getSession());
		adapter.setListener(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(adapter);
		listView.setSelector(android.R.color.transparent);
		int lastBook = AppPreferences.open(this).getLastBookNumber();
		if (lastBook != -1) {
			// Each book row is preceded by a separator row
			listView.setSelectionFromTop(1 + 2 * lastBook, (int)(LayoutSizes.scale(getSession().getWidth(), getSession().getHeight()) * 0.35D));
		}
		return listView;
	}
	
	@Override
	protected String getHeaderTitle()
	{
		return getResources().getString(R.string.Choose_a_book);
	}
	
	@Override
	protected boolean shouldSkipHeader()
	{
		return true;
	}
	
	@Override
	public void onBackPressed()
	{
		finish();
		openActivity(StartActivity.class);
	}
}
