package com.lorvilor.kom.problems;

import com.lorvilor.kom.R;
import com.lorvilor.kom.expression.Fraction;
import com.lorvilor.kom.util.ArrayUtils;

public class SmallestExpressionQuiz extends SortedProblem {

  /**
   * The first fraction is the answer option. The entries copied from index 1 become the other
   * options.
   */
  @Override public void present(Fraction[] fractions) {
    addIntValue(R.string.Smallestq);
    Fraction result = fractions[0];
    addAnswer(result);
    recordHash(result.hashCode());
    addOptionArray(ArrayUtils.copyOfFractions(fractions, 1, 3));
  }
}
