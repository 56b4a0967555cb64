/*
 * Touch listener for an answer option in PlayActivity. On the first press it finds the option
 * identifier child and asks the board whether it is correct. It then reports a correct or wrong
 * answer back to the activity.
 */
package com.lorvilor.kom.activities;

import android.view.MotionEvent;
import android.view.View;

import com.lorvilor.kom.R;

class AnswerTouchListener implements View.OnTouchListener {
	final PlayActivity activity;

	AnswerTouchListener(PlayActivity activity){ this.activity = activity; }

	@Override
	public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            // Detaching the listener first means each option view reports at most one answer;
            // later touches no longer reach this code.
            v.setOnTouchListener(null);
            
            View referencedOptionView = v.findViewById(R.id.option_identifier);
            
            if(activity.board.isCorrect(referencedOptionView)){
            	activity.correctAnswerSelected(referencedOptionView);
            } else {
            	activity.wrongAnswerSelected(referencedOptionView);
            }
            return true;
        }
        return false;
	}
}
