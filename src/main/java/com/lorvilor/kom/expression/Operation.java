/*
 * Enumerates the arithmetic operations, each with a numeric index, a plain symbol, a display
 * symbol and a flag for whether it takes two operands. fromIndex maps indices 0 to 5 back to
 * constants and throws for anything else, and indices 0 to 3 are the basic operations returned by
 * basicOperations. The text methods return the stored symbols, except for multiplication, which is
 * read from the app's string resources.
 */
package com.lorvilor.kom.expression;

import android.content.Context;

import com.lorvilor.kom.R;

public enum Operation {
    ADDITION(0, "+", "+", true),
    SUBTRACTION(1, "−", "−", true),
    MULTIPLICATION(2, "×", "×", true),
    DIVISION(3, "/", "÷", true),
    SQUARED(4, "2", "2", false),
    SQUARE_ROOT(5, "R", "R", false);

    /**
     * False for SQUARED and SQUARE_ROOT, which act on one operand.
     */
    private final boolean binary;
    private final int index;
    private final String symbol;
    /**
     * Differs from symbol only for DIVISION, which is shown as ÷ instead of /.
     */
    private final String displaySymbol;

    Operation(int index, String symbol, String displaySymbol, boolean binary) {
        this.index = index;
        this.symbol = symbol;
        this.binary = binary;
        this.displaySymbol = displaySymbol;
    }

    public static int firstIndex() {
        return 0;
    }

    public static Operation fromIndex(int index) {
        if (index == 0)
            return ADDITION;
        else if (index == 1)
            return SUBTRACTION;
        else if (index == 2)
            return MULTIPLICATION;
        else if (index == 3)
            return DIVISION;
        else if (index == 4)
            return SQUARED;
        else if (index == 5)
            return SQUARE_ROOT;
        else
            throw new RuntimeException("Invalid index " + index);
    }

    /**
     * Index of DIVISION, the last entry of basicOperations; it must stay in step with the constant
     * order.
     */
    public static int lastBasicIndex() {
        return 3;
    }

    public static int minIndex() {
        return 0;
    }

    public static int maxIndex() {
        return 5;
    }

    public static Operation[] basicOperations() {
        return new Operation[] { ADDITION, SUBTRACTION, MULTIPLICATION, DIVISION};
    }

    public String getSymbolText(Context context) {
        if (this == MULTIPLICATION) //Translate multiplication symbol.
            return context.getResources().getString(R.string.MultiplicationSign);
        else
            return getSymbol();
    }

    public String getAltSymbolText(Context context) {
        if (this == MULTIPLICATION) //Translate multiplication symbol.
            return context.getResources().getString(R.string.MultiplicationSign);
        else
            return getAltSymbol();
    }

    public int getIndex() {
        return index;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getAltSymbol() {
        return displaySymbol;
    }

    public boolean isBinary() {
        return binary;
    }
}
