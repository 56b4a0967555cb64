/*
 * Hides the operator of one expression in the pair and offers the basic operator tokens as
 * options. The correct index is the hidden operator's index. isInvalid rejects pairs in which two
 * operators give the same result, such as x+0 and x−0, x·1 and x/1, 2+2 and 2·2, or 4−2 and 4/2.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Expression;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.OperatorToken;
import com.lorvilor.kom.expression.Term;
import com.lorvilor.kom.util.RandomUtils;

public class TrivialPairQuiz extends TwoOperandQuiz {
	private Operation operator;

	/**
	 * True only when both operands are 1.
	 */
	private boolean isIdentity(Expression c) {
		return (c.getFirstValue() == 1 && c.getSecondValue() == 1);
	}
	
	@Override
	protected void presentPair(Term question, Term answer) {
		Expression c1 = (Expression)question;
		Expression c2 = (Expression)answer;
		// An expression with both operands 1 is never the one shown if the other is usable.
		// Otherwise a coin flip decides, unless the companion is such an expression.
		if(isIdentity(c1) ||
		  (!isIdentity(c2) && !RandomUtils.coinFlip())) {
		  c1 = c2;
        }
		c1.withOperatorHidden();
		operator = c1.getOperation();		
	}

	@Override
	protected boolean isInvalid(Term term) {
        // Rejects non-Expression terms, since the checks below need both operands.
        if (!(term instanceof Expression))
            return true;
        Expression c1 = (Expression) term;
		// Operand 0 makes + and − indistinguishable, and operand 1 does the same for × and ÷.
		if(c1.getSecondValue() == 0 && 
		  (c1.getOperation().equals(Operation.ADDITION) ||
		   c1.getOperation().equals(Operation.SUBTRACTION)))
			return true;
		else if(c1.getSecondValue() == 1 &&
		  (c1.getOperation().equals(Operation.MULTIPLICATION) ||
		   c1.getOperation().equals(Operation.DIVISION)))
			return true;
		else if(c1.getFirstValue() == 2 && c1.getSecondValue() == 2 &&
		  (c1.getOperation().equals(Operation.ADDITION) ||
		   c1.getOperation().equals(Operation.MULTIPLICATION)))
		 return true;
		else if(c1.getFirstValue() == 4 && c1.getSecondValue() == 2 &&
		  (c1.getOperation().equals(Operation.SUBTRACTION) ||
		   c1.getOperation().equals(Operation.DIVISION)))
		  return true;
		 else
		   return false;		
	}

	@Override
	protected void addChoices() {
		// The token order of basicTokens must match Operation.getIndex for this index to point at
		// the right option.
		setCorrectIndex(operator.getIndex());
		setOptions(OperatorToken.basicTokens());
	}
	
	
}
