package com.lorvilor.kom.activities;

import com.lorvilor.kom.animation.FadeCompleteListener;

/**
 * When the fade animation finishes, play continues via finishRound.
 */
class PlayActionCallback implements FadeCompleteListener {

	final PlayActivity activity;

	PlayActionCallback(PlayActivity activity){this.activity = activity;}

	@Override
	public void onFadeComplete() {
        activity.finishRound();
	}
}
