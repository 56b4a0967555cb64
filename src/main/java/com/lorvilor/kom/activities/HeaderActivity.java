/*
 * Base activity that builds each screen from a wood-backgrounded RelativeLayout root, a HeaderBar
 * and subclass content placed below the header. onCreate fixes the order: the prepareLayout hook,
 * root creation, header creation, createContent, adding the content, and only then adding the
 * header, followed by setContentView and onLayoutComplete. Subclasses supply the title and
 * content. They may override hooks for the left button, the right element and its size, and
 * skipping the header. A left button push is routed to onBackPressed, and a language change
 * re-sets the header title.
 */
package com.lorvilor.kom.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.lorvilor.kom.FontCache;
import com.lorvilor.kom.R;
import com.lorvilor.kom.render.TextMeasurer;
import com.lorvilor.kom.ui.BackgroundLoader;
import com.lorvilor.kom.ui.HeaderBar;
import com.lorvilor.kom.ui.LeftButtonListener;

public abstract class HeaderActivity extends BaseActivity implements LeftButtonListener {
	/**
	 * Root of the screen; holds both the content and the header and is passed to setContentView.
	 */
	protected RelativeLayout contentLayout;
	/**
	 * Assigned in createHeader during onCreate and null before that, so getHeader and the width
	 * helpers that read it only work from then on.
	 */
	private HeaderBar header;
	
	protected void prepareLayout(){}
	
	//@formatter:off
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// prepareLayout runs before any view exists, so overrides can set state that the later
		// build steps read.
		prepareLayout();
		
		createContentLayout();
        // Building the header before createContent lets content code call getHeader(); the header
        // is attached to the root only later, in addHeader.
        createHeader();
        
	    View statsLayout = createContent();
		
	    LayoutParams statsLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
	    // With the header skipped, the content fills the root from the top; otherwise it is
	    // anchored below the view carrying the header identifier.
	    if(!shouldSkipHeader()) {
	    	statsLayoutParams.addRule(RelativeLayout.BELOW, R.id.header_identifier);
	    }
	    
	    contentLayout.addView(statsLayout, statsLayoutParams);
	    
	    // The header is added after the content so it is the later child of the RelativeLayout and
	    // draws above it.
	    addHeader();
		
		setContentView(contentLayout);
		onLayoutComplete();
	}

	/**
	 * Returns the same RelativeLayout used as the content root, which is available once onCreate
	 * has created it.
	 */
	protected RelativeLayout getRootLayout() {
		return contentLayout;
	}

	protected abstract View createContent();

	protected boolean shouldSkipHeader() {
		return false;
	}

	protected View createHeaderRight() {
		return null;
	}
	
	protected int getHeaderRightHeight() {
		return RelativeLayout.LayoutParams.FILL_PARENT;
	}
	
	protected int getHeaderRightWidth() {
		return RelativeLayout.LayoutParams.FILL_PARENT;
	}
	
	private void createContentLayout() {
    	contentLayout = new RelativeLayout(this);
    	BackgroundLoader.applyBackground(this, contentLayout, R.drawable.background_wood_2x);
    }
	
	private void addHeader(){
		// The header spans the full width at the HeaderBar's own height and is pinned to the
		// parent's top.
		RelativeLayout.LayoutParams headerLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, header.getHeaderHeight());
    	headerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    	header.setOnClickListener(new HeaderClickListener(this));
    	
    	contentLayout.addView(header, headerLayoutParams);
	}
	
	private void createHeader() {
    	int screenWidth = getSession().getWidth();
    	int screenHeight = getSession().getHeight();
    	
    	header = new HeaderBar(this, screenWidth, screenHeight);
    	header.setOnLeftButtonPushListener(this);
		// A negative size means the title already fits at the default size, so plain setText is
		// used; otherwise the shrunk size is applied with setTitle.
		float titleTextSize = fitTitleTextSize(getHeaderTitle());
    	
    	if(titleTextSize < 0){
    		header.setText(getHeaderTitle());
    	} else {
    		header.setTitle(getHeaderTitle(), titleTextSize);
    	}
    	
    	View head = createLeftButton();
    	if(head != null) {
    		header.addLeftView(head, getHeaderLeftWidth(), getHeaderButtonWidth());	    		
    	}
    	
		// 2% of screen width becomes the header's left padding.
		int offset = (int) (0.02 * getScreenWidth());
		int verticalAlign = 0;
    	
    	View rightTitleElement = createHeaderRight();
    	if(rightTitleElement != null) {
    		// By default the right element is 20% of screen width and full height. Only when a
    		// subclass returns a fixed height does it switch to the overridden width (or the same
    		// 20% default) and that height.
    		int rightWidth = (int) (0.2 * getSession().getWidth());
    		int rightHeight = -1;
    		LayoutParams rightLayoutParams = new RelativeLayout.LayoutParams(rightWidth, -1);
			if(getHeaderRightHeight() != RelativeLayout.LayoutParams.FILL_PARENT){
    			if(getHeaderRightWidth() != RelativeLayout.LayoutParams.FILL_PARENT){
    				rightWidth = getHeaderRightWidth();
    			} else {
    				rightWidth = (int) (0.2 * getSession().getWidth());
    			}
    			rightHeight = getHeaderRightHeight();
    			rightLayoutParams = new RelativeLayout.LayoutParams(rightWidth, rightHeight);
    			// This is half the unused header height. For example, a header of 100 and a right
    			// height of 60 give 20, which is then applied as the header's right padding.
    			verticalAlign = (int) (0.5 * (header.getHeaderHeight() - rightHeight));
    		}
        	rightLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        	rightLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        	
    		header.addView(rightTitleElement, rightLayoutParams);
    	}
		header.setPadding(offset, 0, verticalAlign, 0);
	}

	public int getScreenHeight() {
		return getSession().getHeight();
	}

	@Override
	public void onLeftButtonPush() {
		onBackPressed();
	}
	
	/**
	 * The button is 70% of the header height, and the left slot width defaults to the same value.
	 */
	protected int getHeaderButtonWidth(){
		return (int) (0.7 * getHeader().getHeaderHeight());
	}
	
	protected int getHeaderLeftWidth(){
		return getHeaderButtonWidth();
	}
	
	protected View createLeftButton(){
		Button button = new Button(this);
		button.setBackgroundResource(R.drawable.statelist_menu_back);
		return button;
	}
	
	@Override
	protected void onStateChanged(boolean licenseChanged, boolean languageChanged) {
		super.onStateChanged(licenseChanged, languageChanged);
		
		// On a language change, the title is re-read from getHeaderTitle and set with setText.
		if(languageChanged) {
			header.setText(this.getHeaderTitle());
		}	
	}
	
	protected float fitTitleTextSize(String text){
		int headerLeftWidth = getHeaderLeftWidth();
		int headerRightWidth = getHeaderRightWidth();
		int reservedWidth = 0;
		
		// Room is reserved on both sides equal to the wider side slot, so the title can stay
		// centered. The default right width is FILL_PARENT, which is negative, so only the left
		// width counts. Example: screen 1000 and left 70 give reserved 140 and maxWidth 774.
		if(headerLeftWidth > 0 || headerRightWidth > 0) {
			reservedWidth = 2 * Math.max(headerLeftWidth, headerRightWidth);
		}
		int maxWidth = (int)(0.9 * (getScreenWidth() - reservedWidth));
		TextMeasurer measurer = new TextMeasurer(this);
		Typeface typeface = FontCache.getInstance().getBold(this);
		float maxTextSize = 0.5f * getHeader().getHeaderHeight();
		
		// The fit test measures against 45% of screen width at half the header height. If the
		// title does not fit, the size from shrinkToFit for maxWidth is returned; otherwise -1
		// signals that no resizing is needed.
		if(!measurer.fitsWidth(text, typeface, maxTextSize, (int)(0.45 * getScreenWidth()))){
			return measurer.shrinkToFit(text, FontCache.getInstance().getBold(this), 0.5f * getHeader().getHeaderHeight(), maxWidth);
		} else {
			return -1;
		}
	}

	public HeaderBar getHeader() {
		return header;
	}
	
	public int getScreenWidth() {
		return getSession().getWidth();
	}
	
	protected void onLayoutComplete() {
	}
	
	protected abstract String getHeaderTitle();
}
