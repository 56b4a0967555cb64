package com.lorvilor.kom.problems;

import com.lorvilor.kom.R;
import com.lorvilor.kom.expression.Power;
import com.lorvilor.kom.util.ArrayUtils;

public class SmallestValueQuiz extends VectorProblem {
  /**
   * The first power is the answer option. The entries copied from index 1 become the other options.
   */
  @Override public void present(Power[] values) {
    addIntValue(R.string.Smallestq);
    Power result = values[0];
    addAnswer(result);
    recordHash(result.hashCode());
    addOptionArray(ArrayUtils.copyOfPowers(values, 1, 3));
  }
}
