/*
 * Text field that passes the Enter key to a listener instead of letting the field handle it.
 */
package com.lorvilor.kom.input;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.EditText;

public class EnterKeyEditText extends EditText {
    private EnterKeyListener enterListener;
    
    public EnterKeyEditText(Context context) {
        super(context);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (enterListener != null) {
                enterListener.onEnter();
            }
            // Enter is consumed even when no listener is set, so it never inserts a newline or
            // reaches the default key handling.
            return true;
        }

        return super.onKeyDown(keyCode, event);        
    }
    
    public void setOnEnterKeyListener(EnterKeyListener l) {
        this.enterListener = l;
    }
}
