/*
 * Builds a signed sum, may swap its operands, hides one part of it and offers three choices.
 * arrange decides what is hidden and adds the options. generate then reverses the expression and
 * adds either the hidden operator as the answer or the resolved expression text as the label, and
 * finally the problem itself. Calls reach AbstractGenerator in this order: options, then answer or
 * label, then problem.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Displayable;
import com.lorvilor.kom.expression.Expression;
import com.lorvilor.kom.expression.NumberValue;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.OperatorToken;
import com.lorvilor.kom.util.RandomUtils;
import com.lorvilor.kom.util.RangedPicker;

public class ArrangingProblem extends AbstractGenerator {

    /**
     * The operands may be swapped. Then either one operand is hidden, offering operator choices,
     * or the operator is hidden, offering number choices.
     */
    private Expression arrange(Expression expression) {

        if (RandomUtils.coinFlip())
            expression.withSwapped();

        // Half the time an operand is hidden, half the time the operator.
        if (RandomUtils.coinFlip()) {
            addSingleItem(expression);

        } else {
            addCompareItems(expression);
        }

        return expression;
    }

    private void addCompareItems(Expression expression) {
        // Marks the operator hidden, which generate later checks through isOperatorHidden to add
        // an answer instead of a label.
        expression.withOperatorHidden();

        // Two distinct decoys from 1 to 20, never equal to either operand or the result, so they
        // cannot be the answer.
        long[] decoys = RangedPicker.startingAt(1).to(20).excludeAll(new long[] { //
                        expression.getFirstValue(), expression.getSecondValue(), //
                        expression.getValue(), 0 }).nextDistinct(2);

        Operation operation = expression.getOperation();
        // offer the operator that is not the hidden one as the wrong choice
        OperatorToken symbol = operation == Operation.ADDITION ? OperatorToken.subtraction : OperatorToken.addition;
        // All three options are wrong; generate adds the right token through addAnswer. Example: a
        // hidden addition gives two decoy numbers and the subtraction token.
        addOptionArray(new Displayable[] { new NumberValue(decoys[0]),
                     new NumberValue(decoys[1]),
                     symbol });
    }

    /**
     * Offers both operator tokens plus one number from 1 to 20 that differs from the hidden
     * operand.
     */
    private void addSingleItem(Expression expression) {

        long decoy;
        // Chooses which operand to hide; its value is kept so that the number choice can avoid it.
        if (RandomUtils.coinFlip()) {
            expression.withFirstHidden();
            decoy = expression.getFirstValue();
        } else {
            expression.withSecondHidden();
            decoy = expression.getSecondValue();
        }

        // Example: a hidden operand of 7 gives a number from 1 to 20 other than 7, offered next to
        // the addition and subtraction tokens.
        long result = RangedPicker.startingAt(1).to(20).exclude(decoy).next();
        addOptionArray(new Displayable[] { OperatorToken.addition, OperatorToken.subtraction, new NumberValue(result) });
    }

    @Override
    public void generate() {

        // The arrangement happens before reversal, so the hidden part is fixed when the answer is
        // chosen.
        Expression expression = arrange(SignedSumFactory.createSignedSum().next());
        expression.withReversed(true);

        // A hidden operator is answered by its token; otherwise the resolved expression text is
        // the label.
        if (expression.isOperatorHidden()) {
            // A new token for the expression's own operation, which addCompareItems left out of
            // the options.
            addAnswer(new OperatorToken(expression.getOperation()));
        } else {
            // For a hidden operand the label carries the resolved text, and no separate answer is
            // added.
            addLabel(expression.resolveToString());
        }
        addProblem(expression);
    }
}
