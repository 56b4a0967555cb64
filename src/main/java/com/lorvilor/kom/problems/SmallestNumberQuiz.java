package com.lorvilor.kom.problems;

import com.lorvilor.kom.R;

public class SmallestNumberQuiz extends MinQuestion {
	@Override
	public void present(long[] values) {
		// The base presentation runs first, then the prompt is added and the first value is hashed.
		super.present(values);
		addIntValue(R.string.Smallestq);
		recordHash((int)values[0]);
	}
}
