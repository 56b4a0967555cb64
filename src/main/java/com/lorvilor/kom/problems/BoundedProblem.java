/*
 * Builds a fraction question from a start fraction, a step the subclass picks, and the operation
 * given at construction; the result of applying that operation is the answer. The three other
 * options are fractions that mix the result's numerator or denominator with counts that countSteps
 * and pickLimit derive from start and result.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Formula;
import com.lorvilor.kom.expression.Fraction;
import com.lorvilor.kom.expression.Operand;
import com.lorvilor.kom.expression.Operation;

public abstract class BoundedProblem extends AbstractGenerator {
    private Operation range;
    
    public BoundedProblem(Operation range) {
        this.range = range;
    }
    protected abstract long pickOperand(Fraction base);
    protected abstract long countSteps(Fraction a, Fraction b);
    protected abstract long pickLimit(Fraction a, Fraction b);
    
    @Override
    protected void generate() {
      	Fraction start = pickStart();
      	long step = pickOperand(start);
      	Fraction end = start.applyOperation(step, range);

        long firstSteps = countSteps(start, end);
        long secondSteps = pickLimit(start, end);

      	Fraction[] stepArray = new Fraction[3];
      	// Each option keeps one real part of end, e.g. end 5/7 with counts 3 and 4 gives 3/7, 5/4
      	// and 3/4.
      	stepArray[0] = new Fraction(firstSteps, end.getDenominator());
      	stepArray[1] = new Fraction(end.getNumerator(), secondSteps);
      	stepArray[2] = new Fraction(firstSteps, secondSteps);

      	addOptionArray(stepArray);
      	addAnswer(end);
        
        Formula formula =
            new Formula(Operand.ofFraction(start),
                        Operand.ofNumber(step),
                        range);
        addProblem(formula);
    }

    protected Fraction pickStart() {
        FractionGenerator generator = new FractionGenerator();
        return generator.setLimit(9).setUpperBound(9).next();
    }  
}
