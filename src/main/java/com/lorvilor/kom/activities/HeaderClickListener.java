/*
 * Click listener holding a HeaderActivity; addHeader attaches it to the header bar, where clicks
 * are consumed without effect.
 */
package com.lorvilor.kom.activities;

import android.view.View;

class HeaderClickListener implements View.OnClickListener {

	final HeaderActivity header;

	HeaderClickListener(HeaderActivity header) {
		this.header = header;
	}

	@Override
	public void onClick(View v) {
	}
}
