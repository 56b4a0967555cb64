/*
 * Wraps an Operation as a Displayable token whose text is the operation's display symbol, with
 * multiplication localized through the Context. basicTokens builds four fresh tokens in index
 * order and does not reuse the shared static instances.
 */
package com.lorvilor.kom.expression;

import android.content.Context;

public class OperatorToken implements Displayable {

    private Operation operation;

    public static OperatorToken addition = new OperatorToken(Operation.ADDITION);
    public static OperatorToken subtraction = new OperatorToken(Operation.SUBTRACTION);
    public static OperatorToken multiplication = new OperatorToken(Operation.MULTIPLICATION);
    public static OperatorToken division = new OperatorToken(Operation.DIVISION);

    public OperatorToken(Operation operation) {
        this.operation = operation;
    }

    public static Displayable[] basicTokens() {
        return new Displayable[] {
                new OperatorToken(Operation.ADDITION),
                new OperatorToken(Operation.SUBTRACTION),
                new OperatorToken(Operation.MULTIPLICATION),
                new OperatorToken(Operation.DIVISION)};
    }

    /**
     * Uses the alt symbol, so division shows ÷ rather than the / used by
     * BinaryExpression.toString.
     */
    public String toText(Context context) {
        return operation.getAltSymbolText(context);
    }
}
