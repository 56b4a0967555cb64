/*
 * Square operations in this dispatcher take their left operand from a picker running from 1 to 4.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.util.RangedPicker;

public class FractionStep extends OperationDispatcher {

    @Override
    protected void applySquare() {
        getSquareOperation().withLeft(RangedPicker.startingAt(1).to(4));
    }
}
