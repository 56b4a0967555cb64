/*
 * Builds a four-option quiz in which each option is a different kind of question: addition,
 * subtraction, multiplication, division, square or square root. Four distinct codes from 0 to 5
 * choose the kinds. Each option is rebuilt within its kind until its value differs from those
 * already placed. One option is then marked correct at random, and its value is added as text.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Displayable;
import com.lorvilor.kom.expression.Expression;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.Power;
import com.lorvilor.kom.expression.PowerBuilder;
import com.lorvilor.kom.expression.ProblemGenerator;
import com.lorvilor.kom.util.RangedPicker;

import java.util.HashSet;
import java.util.Set;

public class ChoiceQuiz extends AbstractGenerator {
        private Expression makeAddition() {
                // One picker serves both sides, so each operand is 1..10 and the sum is 2..20.
                RangedPicker numbers = RangedPicker.startingAt(1).to(10);
                return new ProblemGenerator(Operation.ADDITION)
                    .withLeftSource(numbers)
                    .withRightSource(numbers).next();
        }

        private Expression makeSubtraction() {
                // The right operand is at most left−1, so the difference is at least 1. A left of
                // 2 forces a right of 1.
                long l3 = RangedPicker.startingAt(2).to(20).next();
                long l2 = RangedPicker.startingAt(1).to(l3-1).next();

                return new ProblemGenerator(Operation.SUBTRACTION)
                    .withLeft(l3)
                    .withRight(l2).next();
        }

        private Expression makeMultiplication() {
                long l1 = RangedPicker.startingAt(1).to(10).next();
                // Integer division caps the right operand so the product stays at or below 20. For
                // example, l1 = 3 allows a right of at most 6, giving at most 18, and l1 = 1
                // allows up to 10.
                long l2 = RangedPicker.startingAt(1).to(Math.min(10, 20/l1)).next();
                return new ProblemGenerator(Operation.MULTIPLICATION)
                    .withLeft(l1)
                    .withRight(l2).next();
        }

        private Expression makeDivision() {
                RangedPicker numberPicker = RangedPicker.startingAt(1).to(10);
                // Only the right operand and the result are set, each from 1..10; no left source
                // is given here.
                return new ProblemGenerator(Operation.DIVISION)
                    .withRightSource(numberPicker)
                    .withResultSource(numberPicker).next();
        }

        private Power makeSquare() {
                // Bases 1..4, so the squared values are 1, 4, 9 or 16.
                long base = RangedPicker.startingAt(1).to(4).next();
                return new PowerBuilder().base(base)
                                .exponent(2).build();
        }

        private Power makeSquareRoot() {
                // Squaring the base first means the root is always taken of a perfect square
                // between 1 and 144.
                long base = RangedPicker.startingAt(1).to(12).next();
                long value = base * base;
                return new PowerBuilder().base(value).asRoot().build();
        }

        @Override
        protected void generate() {
                // Distinct codes guarantee that no two options share a kind.
                long[] computedValues = RangedPicker.startingAt(0).to(5).nextDistinct(4);
                long[] values = new long[4];
                Set<Long> excluded = new HashSet<Long>();
                Displayable[] options = new Displayable[4];
                for(int i = 0; i < 4; i++) {
                        // The kind stays fixed and only a fresh instance is drawn until its value
                        // is not already in the excluded set.
                        do {
                                if(computedValues[i]==0) {
                                        options[i] = makeAddition();
                                } else if(computedValues[i]==1) {
                                        options[i] = makeSubtraction();
                                } else if(computedValues[i]==2) {
                                        options[i] = makeMultiplication();
                                } else if(computedValues[i]==3) {
                                        options[i] = makeDivision();
                                } else if(computedValues[i]==4) {
                                        options[i] = makeSquare();
                                } else if(computedValues[i]==5) {
                                        options[i] = makeSquareRoot();
                                }

                                // Powers are not Expressions, so they are evaluated with
                                // computePower instead of getValue.
                                if(options[i] instanceof Expression) {
                                        values[i] = ((Expression)options[i]).getValue();
                                } else {
                                        values[i] = ((Power)options[i]).computePower();
                                }
                        } while(excluded.contains(values[i]));
                        excluded.add(values[i]);
                }
                // Any of the four slots can be correct, and the text added is that slot's computed
                // value.
                int correctIndex = (int)RangedPicker.startingAt(0).to(3).next();
                setCorrectIndex(correctIndex);
                setOptions(options);
                addStringValue(Long.toString(values[correctIndex]));
        }
}
