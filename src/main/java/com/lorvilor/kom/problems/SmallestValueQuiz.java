package com.lorvilor.kom.problems;

import com.lorvilor.kom.R;
import com.lorvilor.kom.expression.Power;
import com.lorvilor.kom.util.ArrayUtils;

public class SmallestValueQuiz extends VectorProblem {
  /**
   * The first power is the answer step. The entries copied from index 1 become the other options.
   */
  @Override public void check(Power[] values) {
    addIntValue(R.string.Smallestq);
    Power result = values[0];
    addStep(result);
    recordHash(result.hashCode());
    addStepArray(ArrayUtils.copyOfOptions(values, 1, 3));
  }
}
