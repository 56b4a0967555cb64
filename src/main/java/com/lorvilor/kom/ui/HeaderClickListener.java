/*
 * Forwards a click on the header's left view to the header's listener, looked up at click time.
 */
package com.lorvilor.kom.ui;

import android.view.View;

class HeaderClickListener implements View.OnClickListener {

    final HeaderBar header;

    HeaderClickListener(HeaderBar header) {

        this.header = header;
    }

    @Override
    public void onClick(View v) {

        header.leftButtonListener.onLeftButtonPush();
    }
}
