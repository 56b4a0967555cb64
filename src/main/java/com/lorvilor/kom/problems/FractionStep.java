package com.lorvilor.kom.problems;

import com.lorvilor.kom.util.NumberPicker;

public class FractionStep extends OperationDispatcher {

    @Override
    protected void applySquare() {
        // Passes a picker over 1 to 4 to the square operation.
        getSquareOperation().apply(NumberPicker.startingAt(1).to(4));
    }
}
