package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Expression;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.ProblemGenerator;
import com.lorvilor.kom.util.RangedPicker;

class AdditionSource implements Supplier {

    final QuizSession parent;

    AdditionSource(QuizSession parent) {
        this.parent = parent;
    }

    @Override
    public Expression supply() {
        ProblemGenerator pg = new ProblemGenerator(Operation.ADDITION);
        // Left 1 to 19 and right 1 to 20 - left keep the sum between 2 and 20.
        long left = RangedPicker.startingAt(1).to(19).next();
        long right = RangedPicker.startingAt(1).to(20 - left).next();
        return pg.withLeft(left).withRight(right).next();
    }
}
