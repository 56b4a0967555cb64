package com.lorvilor.kom.problems;

import com.lorvilor.kom.R;

public class SmallestNumberQuiz extends MinQuestion {
	@Override
	public void check(long[] values) {
		// The base check runs first, then the prompt is added and the first value is hashed.
		super.check(values);
		addIntValue(R.string.Smallestq);
		recordHash((int)values[0]);
	}
}
