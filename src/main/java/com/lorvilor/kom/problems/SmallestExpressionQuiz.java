package com.lorvilor.kom.problems;

import com.lorvilor.kom.R;
import com.lorvilor.kom.expression.Fraction;
import com.lorvilor.kom.util.ArrayUtils;

public class SmallestExpressionQuiz extends SortedProblem {

  /**
   * The first fraction is the answer step. The entries copied from index 1 become the other
   * options.
   */
  @Override public void check(Fraction[] fractions) {
    addIntValue(R.string.Smallestq);
    Fraction result = fractions[0];
    addStep(result);
    recordHash(result.hashCode());
    addStepArray(ArrayUtils.copyOfLinks(fractions, 1, 3));
  }
}
