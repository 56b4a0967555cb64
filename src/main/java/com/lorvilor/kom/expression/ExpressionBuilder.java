/*
 * Fluent builder for BinaryExpression: the setters record the operands and the operation, the long
 * overloads wrap numbers in NumberLiteral, and build() passes everything to the constructor. Both
 * flags default to false, so without withMultiplicationSign a product prints with no operator, and
 * without withoutBrackets compound operands are bracketed in display text.
 */
package com.lorvilor.kom.expression;

public class ExpressionBuilder {

    private Operation operation;
    private ExpressionNode left;
    private ExpressionNode right;
    private boolean showMultiplication = false;
    private boolean unbracketed = false;

    public ExpressionBuilder withMultiplicationSign() {
        showMultiplication = true;
        return this;
    }

    public ExpressionBuilder setLeft(long operand) {
        this.left = new NumberLiteral(operand);
        return this;
    }

    public ExpressionBuilder setLeft(ExpressionNode left) {
        this.left = left;
        return this;
    }

    public ExpressionBuilder setOperation(Operation operation) {
        this.operation = operation;
        return this;
    }

    public ExpressionBuilder withoutBrackets() {
        this.unbracketed = true;
        return this;
    }

    public ExpressionBuilder setRight(long right) {
        this.right = new NumberLiteral(right);
        return this;
    }

    public ExpressionBuilder setRight(ExpressionNode right) {
        this.right = right;
        return this;
    }

    /**
     * Each call creates a new node from the current settings, so one builder can produce several
     * expressions.
     */
    public ExpressionNode build() {
        return new BinaryExpression(left, right, operation, showMultiplication, unbracketed);
    }
}
