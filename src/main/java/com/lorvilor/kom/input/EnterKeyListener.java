/*
 * Callback that an EnterKeyEditText invokes when Enter is pressed in it.
 */
package com.lorvilor.kom.input;

public interface EnterKeyListener {
    void onEnter();
}
