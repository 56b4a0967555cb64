/*
 * Generates four terms with distinct values through the base class, using a FractionStep
 * dispatcher, and offers them as options with one random term marked correct. The prompt lists
 * two, three or four positive numbers whose average equals that term's value, joined into text
 * with the Averageq string.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.R;
import com.lorvilor.kom.answer.TextAnswer;
import com.lorvilor.kom.expression.Term;
import com.lorvilor.kom.util.ListJoiner;
import com.lorvilor.kom.util.RandomUtils;
import com.lorvilor.kom.util.RangedPicker;

public class AverageQuiz extends DistinctExpressionQuiz {
	
	@Override
	protected void generate() 
	{
	  Term[] ops = generateDistinctExpressions(4);
	  

	  long result;
	  // Re-picks the correct index while its value is 1. With result 1, every branch's first pick
	  // would come from 1..1 with 1 excluded, which leaves nothing to pick.
	  do {
		  int offset = (int)RangedPicker.startingAt(0).to(3).next();
		  setCorrectIndex(offset);
		  setOptions(ops); 		  
		  result = ops[offset].getValue();
	  } while(result == 1);
	  
	  // pick 2, 3 or 4 numbers whose average is the chosen result
	  long[] values;
	  if(result > 10) {
	      values = new long[2];
	      // The second number is the remainder of 2·result, so the pair averages to result. For
	      // example, result 12 with first 5 gives 19.
	      values[0] = RangedPicker.startingAt(1).to(result*2-1).exclude(result).next();
	      values[1] = result*2-values[0];
	  } else if(RandomUtils.coinFlip()) {
	      values = new long[3];
	      values[0] = RangedPicker.startingAt(1).to(result*3-2).exclude(result).next();
	      // Each upper bound leaves at least 1 for every later number. For result 4 the total is
	      // 12: first 7, second at most 4 (say 2), third 3.
	      values[1] = RangedPicker.startingAt(1).to(result*3-values[0]-1).next();
	      values[2] = result*3-values[0]-values[1];
	  } else {
	      values = new long[4];
	      values[0] = RangedPicker.startingAt(1).to(result*4-3).exclude(result).next();
        values[1] = RangedPicker.startingAt(1).to(result*4-values[0]-2).next();
        values[2] = RangedPicker.startingAt(1).to(result*4-values[0]-values[1]-1).next();
        values[3] = result*4-values[0]-values[1]-values[2];
	  }
	  
	  ListJoiner joiner = new ListJoiner();
	  for(long value : values)
	      joiner.add(Long.toString(value));
	  addProblem(new TextAnswer(joiner, R.string.Averageq));
	}

    @Override
    protected OperationDispatcher createDispatcher() {
        return new FractionStep();
    }

}
