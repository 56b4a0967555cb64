/*
 * Base for header screens whose content is an open-book page. createContent wraps a vertical
 * layout, drawn with the open-book background, inside a padded outer layout. It then hands the
 * inner layout to the subclass's fillBookPages along with the page width and height left after the
 * inner padding.
 */
package com.lorvilor.kom.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.lorvilor.kom.R;
import com.lorvilor.kom.ui.BackgroundLoader;

public abstract class BookActivity extends HeaderActivity {

	@Override
	protected View createContent() {
		LinearLayout bookLayout = new LinearLayout(this);
		
	    // The outer padding is 1% of screen height at top and bottom, twice that on the left and
	    // none on the right. It is not subtracted from the page size passed to fillBookPages.
	    int bookLayoutPadding = (int) (0.01 * getScreenHeight());
	    bookLayout.setPadding(2 * bookLayoutPadding, bookLayoutPadding, 0, bookLayoutPadding);
	    
	    LinearLayout bookScrollLayout = new LinearLayout(this);
	    bookScrollLayout.setOrientation(LinearLayout.VERTICAL);
	    addBookImage(bookScrollLayout);
	    
	    int bookVerticalPadding = (int) (0.03 * getScreenHeight());
	    int bookVerticalBottomPadding = (int) (0.05 * getScreenHeight());
	    
	    int bookLeftPadding = (int) (0.1 * getScreenWidth());
	    int bookRightPadding = (int) (0.1 * getScreenWidth());
	    bookScrollLayout.setPadding(bookLeftPadding, bookVerticalPadding, bookRightPadding, bookVerticalBottomPadding);
	    
	    // Example on a 1000x600 screen: left and right padding are 100 each, top 18 and bottom 30,
	    // so fillBookPages receives 800 by 552.
	    fillBookPages(bookScrollLayout, getScreenWidth() - bookLeftPadding - bookRightPadding, getScreenHeight() - bookVerticalPadding - bookVerticalBottomPadding);
	    
	    bookLayout.addView(bookScrollLayout, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
	    return bookLayout;
	}
	
	protected abstract void fillBookPages(LinearLayout scrollView, int bookPageWidth, int bookPageHeight);
	
	private void addBookImage(final LinearLayout scrollBookLayout) {
		BackgroundLoader.applyBackground(this, scrollBookLayout, R.drawable.open_book_1_2x);
	}
}
