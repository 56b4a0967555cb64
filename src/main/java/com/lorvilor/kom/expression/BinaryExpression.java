/*
 * Holds one arithmetic operation with two operand nodes and renders it as a string, asking each
 * operand for its operand form so that nested expressions decide their own brackets. toString and
 * toOperandString build the plain form with the enum's symbols, while toText and toTextOperand
 * take an Android Context so multiplication can use a localized sign. Both paths rewrite a
 * negative number literal on the right of addition or subtraction before printing.
 */
package com.lorvilor.kom.expression;

import android.content.Context;

public class BinaryExpression extends ExpressionNode {

    private Operation operation;
    private ExpressionNode left;
    private ExpressionNode right;
    /**
     * When false, multiplication is printed with nothing between the operands, not even spaces.
     */
    private boolean showMultiplication;
    /**
     * Read only by toTextOperand; the plain toOperandString path brackets compound operands
     * regardless of this flag.
     */
    private boolean unbracketed;

    public BinaryExpression(ExpressionNode left, ExpressionNode right, Operation operation, boolean showMultiplication, boolean unbracketed) {
        this.left = left;
        this.right = right;
        this.operation = operation;
        this.showMultiplication = showMultiplication;
        this.unbracketed = unbracketed;
    }

    /**
     * Pads the operator with one space on each side, or returns an empty string for a hidden
     * multiplication sign.
     */
    private String operationText(Context context, Operation operation) {
        if (operation == Operation.MULTIPLICATION && !showMultiplication)
            return "";
        else
            return " " + operation.getSymbolText(context) + " ";
    }

    private String operationSymbol(Operation operation) {
        if (operation == Operation.MULTIPLICATION && !showMultiplication)
            return "";
        else
            return " " + operation.getSymbol() + " ";
    }

    @Override
    public String toOperandString() {
       // A multiplication whose operands are both non-binary nodes stays bare; every other
       // operation, or a product containing a nested binary node, is wrapped in brackets.
       if (operation == Operation.MULTIPLICATION && !(left instanceof BinaryExpression) && !(right instanceof BinaryExpression))
           return toString();
       else
           return "(" + toString() + ")";
    }

    /**
     * A negative literal on the right of + or − flips the operator and prints its magnitude, so 5
     * + (−3) reads "5 − 3". After × or ÷ it keeps its sign.
     */
    public String toText(Context context) {
        Operation op = operation;
        ExpressionNode x = right;

        if (x instanceof NumberLiteral) {
            NumberLiteral n = (NumberLiteral)x;

            if (n.isNegative()) {
                // For example, 7 − (−2) becomes ADDITION with a literal 2 and prints as 7 + 2.
                if (operation == Operation.ADDITION)
                    op = Operation.SUBTRACTION;
                else if (operation == Operation.SUBTRACTION)
                    op = Operation.ADDITION;

                // Only a flipped operator prints the magnitude; × and ÷ keep the negative literal.
                if (op != operation)
                    x = new NumberLiteral(-n.getValue());
            }
        }
        return left.toTextOperand(context) + operationText(context, op) + x.toTextOperand(context);
    }

    @Override
    public String toTextOperand(Context context) {
        if (unbracketed)
            return toText(context);
        else {
            if (operation == Operation.MULTIPLICATION && !(left instanceof BinaryExpression) && !(right instanceof BinaryExpression))
                return toText(context);
            else
                return "(" + toText(context) + ")";
        }
    }


    public String toString() {
        Operation op = operation;
        ExpressionNode x = right;

        if (x instanceof NumberLiteral) {
            NumberLiteral n = (NumberLiteral) x;

            if (n.isNegative()) {
                if (operation == Operation.ADDITION)
                    op = Operation.SUBTRACTION;
                else if (operation == Operation.SUBTRACTION)
                    op = Operation.ADDITION;

                // Only a flipped operator prints the magnitude; × and ÷ keep the negative literal.
                if (op != operation)
                    x = new NumberLiteral(-n.getValue());
            }
        }

        // Operands use toOperandString, so a nested sum on the left comes out bracketed, giving (2
        // + 3) − 4.
        return left.toOperandString() + operationSymbol(op) + x.toOperandString();
    }
}
