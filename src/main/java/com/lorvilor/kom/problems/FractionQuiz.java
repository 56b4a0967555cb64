/*
 * Offers four distinct terms as options, marks one random term as correct, and builds an
 * OfQuestion from its value. With value v and picked divisor d, the numbers passed are 10v/d and
 * 10d.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.OfQuestion;
import com.lorvilor.kom.expression.Term;
import com.lorvilor.kom.util.MathUtils;
import com.lorvilor.kom.util.RangedPicker;

public class FractionQuiz extends DistinctExpressionQuiz {
	
	@Override
	protected void generate() 
	{
	  Term[] ops = generateDistinctExpressions(4);
	  
	  int offset = (int)RangedPicker.startingAt(0).to(3).next();
	  setCorrectIndex(offset);
	  setOptions(ops); 
	  
	  long value = 10 * ops[offset].getValue();
	  
	  long divisor = MathUtils.pickDivisor(value, 10);
	  value /= divisor;
	  
	  addProblem(new OfQuestion(value, 10 * divisor));
	}

    @Override
    protected OperationDispatcher createDispatcher() {
        return new FractionStep();
    }
}
