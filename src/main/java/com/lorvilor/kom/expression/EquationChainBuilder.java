/*
 * Fluent builder that collects the left side, the right side and the next link of an
 * EquationChain, and passes them to the constructor on build(). The numeric and string overloads
 * wrap the value in a NumberLiteral or a StringLiteral, and any part left unset stays null.
 */
package com.lorvilor.kom.expression;

public class EquationChainBuilder {

    private ExpressionNode left;
    private ExpressionNode right;
    private EquationChain next;

    public EquationChain build() {
        return new EquationChain(left, right, next);
    }

    public EquationChainBuilder setRight(long right) {
        this.right = new NumberLiteral(right);
        return this;
    }

    public EquationChainBuilder setNext(EquationChain next) {
        this.next = next;
        return this;
    }

    public EquationChainBuilder setLeft(ExpressionNode left) {
        this.left = left;
        return this;
    }


    public EquationChainBuilder setLeft(String left) {
        this.left = new StringLiteral(left);
        return this;
    }


    public EquationChainBuilder setRight(ExpressionNode right) {
        this.right = right;
        return this;
    }
}
