/*
 * Produces random arithmetic problems as Expression objects, taking the left operand, right
 * operand and result from fixed values or RangedPicker sources. next() fills each slot from its
 * fixed value, lets a source override it, derives any missing one from the other two by inverting
 * the operation, then retries until the candidate passes the exclusions and the optional filter.
 * generate(n) keeps only problems whose string form is new.
 */
package com.lorvilor.kom.expression;

import com.lorvilor.kom.util.RangedPicker;

import java.util.HashSet;
import java.util.Set;

public class ProblemGenerator extends ProblemBase {

    private Set excludedProblems = new HashSet();
    /**
     * Values of the expressions passed to excluding(); next() rejects any candidate whose value is
     * in this set.
     */
    private Set excludedValues = new HashSet();
    private boolean uniqueOperands;
    /**
     * Nullable, so that an unset operand can be told apart from zero and derived instead.
     */
    private Long fixedLeft;
    private Long fixedRight;
    private Long fixedResult;
    private boolean percentMode;
    private boolean swapped;
    /**
     * Boxed flags in which null counts as false; only true marks the matching part hidden on each
     * returned expression.
     */
    private Boolean firstHidden;
    private Boolean secondHidden;
    private Boolean resultHidden;
    private Boolean operatorHidden;
    private RangedPicker leftSource;
    private RangedPicker rightSource;
    private RangedPicker resultSource;

    /**
     * Working values that are overwritten at the start of every attempt in next(); they carry
     * nothing between calls.
     */
    private Long left;
    private Long right;
    private Long result;
    private ProblemFilter filter;

    public ProblemGenerator() {}

    public ProblemGenerator(Operation operation) {
        super(operation);
    }

    public ProblemGenerator withUniqueOperands() {
        uniqueOperands = true;
        return this;
    }

    public ProblemGenerator withLeft(long left) {
        fixedLeft = left;
        return this;
    }

    public ProblemGenerator excluding(Expression expression) {
        excludedValues.add(expression.getValue());
        return this;
    }

    public ProblemGenerator withOperation(Operation operation) {
        super.setOperation(operation);
        return this;
    }

    public ProblemGenerator withLeftSource(RangedPicker leftSource) {
        this.leftSource = leftSource;
        return this;
    }

    /**
     * At least n distinct problems must be reachable, otherwise the inner loop keeps retrying
     * without end. With uniqueOperands, no two problems may share a value as reported by getValue.
     */
    public Expression[] generate(int n) {
        Expression[] expressions = new Expression[n];
        Set problems = new HashSet();
        Set operandsUsed = new HashSet();

        for (int i = 0; i < n; i++) {
            Expression newExpression;
            for (;;) {
                newExpression = next();
                boolean isDuplicateOperand = uniqueOperands && !operandsUsed.add(newExpression.getValue());
                if (!isDuplicateOperand && !problems.contains(newExpression.toString())) {
                    break;
                }
            }
            // Duplicates are judged by toString, so two problems that print the same count as one.
            problems.add(newExpression.toString());
            expressions[i] = newExpression;
        }
        return expressions;
    }

    public Expression next() {
        for (;;) {
            // Fixed values are reloaded on each attempt, so values derived in a previous attempt
            // are not reused.
            left = fixedLeft;
            right = fixedRight;
            result = fixedResult;
            if (resultSource != null) {
                result = resultSource.next();
            }
            if (leftSource != null) {
                left = leftSource.next();
            }
            if (rightSource != null) {
                right = rightSource.next();
            }

            // Left is derived by inverting the operation: addition with result 10 and right 3
            // gives 7, and division with result 4 and right 3 gives 12, so the quotient is exact.
            // Both result and right must be set, or unboxing throws a NullPointerException.
            if (left == null) {
                if (getOperation() == Operation.ADDITION) {
                    left = result - right;
                }
                else if (getOperation() == Operation.SUBTRACTION) {
                    left = result + right;
                }
                else if (getOperation() == Operation.MULTIPLICATION) {
                    left = result / right;
                }
                else if (getOperation() == Operation.DIVISION) {
                    left = result * right;
                }
            }
            // Right is derived from result and left: subtraction with left 9 and result 4 gives 5,
            // and division throws an ArithmeticException when result is 0.
            if (right == null) {
                if (getOperation() == Operation.ADDITION) {
                    right = result - left;
                }
                else if (getOperation() == Operation.SUBTRACTION) {
                    right = left - result;
                }
                else if (getOperation() == Operation.MULTIPLICATION) {
                    right = result / left;
                }
                else if (getOperation() == Operation.DIVISION) {
                    right = left / result;
                }
            }
            // With both operands known, the result is computed directly; division truncates toward
            // zero, so 7 / 2 gives 3.
            if (result == null) {
                if (getOperation() == Operation.ADDITION) {
                    result = left + right;
                }
                else if (getOperation() == Operation.SUBTRACTION) {
                    result = left - right;
                }
                else if (getOperation() == Operation.MULTIPLICATION) {
                    result = left * right;
                }
                else if (getOperation() == Operation.DIVISION) {
                    if (percentMode)
                        result = (100 * left) / right;
                    else
                        result = left / right;
                }
            }

            Expression e = new Expression(left, right, getOperation(), result, false, percentMode, swapped);
            // A candidate whose value or whole expression is excluded is discarded, and a fresh
            // attempt starts.
            if ((!excludedValues.isEmpty() && excludedValues.contains(e.getValue())) || (!excludedProblems.isEmpty() && excludedProblems.contains(e))) {
                continue;
            }
            // A null filter accepts every candidate; a rejected candidate loops back for a new
            // draw, so a filter that no candidate can pass keeps next() running.
            if (filter == null || filter.accept(e)) {
                if (firstHidden != null && firstHidden)
                    e.withFirstHidden();

                if (secondHidden != null && secondHidden)
                    e.withSecondHidden();

                if (resultHidden != null && resultHidden)
                    e.withResultHidden();

                if (operatorHidden != null && operatorHidden)
                    e.withOperatorHidden();

                return e;
            }
        }
    }

    public ProblemGenerator withRight(long right) {
        fixedRight = right;
        return this;
    }

    public ProblemGenerator withResultOf(Expression first) {
        fixedResult = first.getValue();
        return this;
    }

    public ProblemGenerator withRightSource(RangedPicker rightSource) {
        this.rightSource = rightSource;
        return this;
    }

    @Override
    public ProblemBase setOperation(Operation operation) {
        // Delegates to withOperation, which calls the base setter directly; calling setOperation
        // there instead would recurse.
        return withOperation(operation);
    }

    public ProblemGenerator withFirstHidden() {
        this.firstHidden = true;
        return this;
    }

    public ProblemGenerator withResult(long result) {
        this.fixedResult = result;
        return this;
    }

    public ProblemGenerator withResultSource(RangedPicker resultSource) {
        this.resultSource = resultSource;
        return this;
    }

    public ProblemGenerator withSecondHidden() {
        this.secondHidden = true;
        return this;
    }

    public boolean isFirstHidden() {
        return firstHidden == null ? false : firstHidden;
    }

    @Override
    public Term generateTerm() {
        return next();
    }
}
