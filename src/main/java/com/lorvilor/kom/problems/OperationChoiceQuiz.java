/*
 * Asks for the smallest expression. One operation is picked at random, and a small expression of
 * that kind becomes the answer. Three distractors are then built, each with a value above the
 * answer's. A product is included whenever the answer is not one, and the remaining distractors
 * come from the other operations. Sums, differences and quotients avoid the values of the
 * distractors built before them.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.R;
import com.lorvilor.kom.expression.Displayable;
import com.lorvilor.kom.expression.Expression;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.ProblemGenerator;
import com.lorvilor.kom.util.PickerBuilder;
import com.lorvilor.kom.util.RangedPicker;

import java.util.ArrayList;
import java.util.List;

public class OperationChoiceQuiz extends AbstractGenerator {
	
	private Expression makeProduct(long answer) {
	  long left = RangedPicker.startingAt(2).to(10).next();
	  // The lower bound forces a product above answer. For example, answer 12 with left 4 gives a
	  // right of 4..5, so the product is 16 or 20.
	  long right = RangedPicker.startingAt((long)Math.ceil((double)(answer+1)/(double)left))
	      .to((long)Math.min(10, Math.ceil(20.0/(double)left))).next();
    return new ProblemGenerator(Operation.MULTIPLICATION)
		.withLeft(left).withRight(right).next();		
	}

	private Expression makeSum(long result, long[] otherValues) {
	  // The answer value is replaced by a new result above it that avoids earlier distractor
	  // values. The addend stays below the result, so the other operand is at least 1.
	  result = RangedPicker.startingAt(result + 1).to(20).excludeAll(otherValues).next();
	  long addend = RangedPicker.startingAt(1).to(Math.min(10,result-1)).next();
		return new ProblemGenerator(Operation.ADDITION)
		.withLeft(addend).withResult(result).next();		
	}

	private Expression makeDifference(long result, long[] otherValues) {
		// The left operand exceeds the difference, so the subtrahend is at least 1. For example, a
		// difference of 8 takes a left from 9..20.
		long difference = RangedPicker.startingAt(result + 1).to(19).excludeAll(otherValues).next();
		long left = RangedPicker.startingAt(1 + difference).to(20).next();
		
		return new ProblemGenerator(Operation.SUBTRACTION)
		.withLeft(left).withResult(difference).next();
	}

	private Expression makeQuotient(long result, long[] otherValues) {
	  result = RangedPicker.startingAt(result + 1).to(20).excludeAll(otherValues).next();
		// Results above 10 always get divisor 2; other results get 1..10.
		long divisor = result > 10 ? 2 : RangedPicker.startingAt(1).to(10).next();
		return new ProblemGenerator(Operation.DIVISION)
		   .withRight(divisor).withResult(result).next();
	}
	
	/**
	 * Multiplication ignores otherValues because makeProduct only needs the answer.
	 */
	private Expression makeOperation(Operation op, long answer, long[] otherValues) {
	  if(op==Operation.ADDITION)
	    return makeSum(answer, otherValues);
	  if(op==Operation.SUBTRACTION)
	    return makeDifference(answer, otherValues);
	  if(op == Operation.MULTIPLICATION)
	    return makeProduct(answer);
	  if(op == Operation.DIVISION)
          return makeQuotient(answer, otherValues);
	
	  // Reached only for an operation other than the four handled above.
	  throw new RuntimeException("Internal error");
	}

	private Expression makeSmallSum() {
        // Results start at 2 so that an addend of at least 1 leaves the other operand at least 1.
        RangedPicker numberPicker = RangedPicker.startingAt(2).to(15);
		long result = numberPicker.next();
		long offset = RangedPicker.startingAt(1).to(Math.min(10, result-1)).next();		
		return new ProblemGenerator(Operation.ADDITION)
		.withLeft(offset).withResult(result).next();		
	}
	
	private Displayable[] toExpressionArray(List<Expression> expressions) {
		Displayable[] copy = new Displayable[expressions.size()];
		for(int i=0;i<expressions.size();i++)
		  copy[i] = expressions.get(i);
		return copy;
	}
    private Expression makeSmallDifference() {
        // The left operand is drawn above the result, so the subtrahend is at least 1.
        long result = RangedPicker.startingAt(1).to(15).next();
        long left = RangedPicker.startingAt(1 + result).to(20).next();

        return new ProblemGenerator(Operation.SUBTRACTION)
                .withLeft(left).withResult(result).next();
    }

    private Expression makeScaledProduct() {
        long left = RangedPicker.startingAt(1).to(10).next();
        // Keeps the product at or below 15. For example, left = 4 gives right ≤ 3, so the product
        // is at most 12.
        long right = RangedPicker.startingAt(1).to((long)Math.floor(15.0/(double)left)).next();
        return new ProblemGenerator(Operation.MULTIPLICATION)
                .withLeft(left)
                .withRight(right).next();
    }

    private Expression makeSmallQuotient() {
        // As in makeQuotient, results 11..14 get divisor 2.
        long result = RangedPicker.startingAt(1).to(14).next();
        long divisor = result > 10 ? 2 : RangedPicker.startingAt(1).to(10).next();
        return new ProblemGenerator(Operation.DIVISION)
                .withRight(divisor).withResult(result).next();
    }

    /**
     * Collects the values of the distractors built so far, so the next one can exclude them.
     */
    private long[] toValueArray(List<Expression> expressions) {
		long[] values = new long[expressions.size()];
		for(int i=0;i<expressions.size();i++)
		  values[i] = expressions.get(i).getValue();
		return values;
	}
	
	@Override
	protected void generate() {
		// The prompt string is added before the answer and the options.
		addIntValue(R.string.Smallestq);
		
		Operation op = new PickerBuilder().useDefaultRange().nextValue();
		Expression smallChoice;
		if(op == Operation.ADDITION)
			smallChoice = makeSmallSum();	
		else if(op == Operation.SUBTRACTION)
        {
            smallChoice = makeSmallDifference();
        }
		else if(op == Operation.MULTIPLICATION)
        {
            smallChoice = makeScaledProduct();
        }
		else if(op == Operation.DIVISION) {
            smallChoice = makeSmallQuotient();
        }
		else
          throw new RuntimeException("Internal error");
		addAnswer(smallChoice);
		recordHash(smallChoice.hashCode());
		
		List<Expression> distractors = new ArrayList<Expression>();
		// The product comes first, so every later distractor excludes its value.
		if(op != Operation.MULTIPLICATION)
			distractors.add(makeProduct(smallChoice.getValue()));
		for(int i=0;i<4;i++) {
			Operation otherop = Operation.fromIndex(i);
			// Skips the answer's own kind and multiplication, which is handled above. This leaves
			// three distractors in every case.
			if(otherop == smallChoice.getOperation() || otherop == Operation.MULTIPLICATION)
				continue;
			distractors.add(makeOperation(otherop, smallChoice.getValue(), toValueArray(distractors)));
		}
		
		addOptionArray(toExpressionArray(distractors));
	}
}
