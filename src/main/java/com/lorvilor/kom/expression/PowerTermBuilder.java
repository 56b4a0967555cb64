/*
 * Builds a PowerTerm whose operand (left) and result (right) either come from RangedPicker sources
 * or are derived from each other. Each build first draws fresh values from whichever sources are
 * set, then fills in the missing side. generateTerm simply delegates to build.
 */
package com.lorvilor.kom.expression;

import com.lorvilor.kom.util.RangedPicker;

/**
 * Generates a PowerTerm.
 *
 */
public class PowerTermBuilder extends ProblemBase {

    private RangedPicker rightSource;
    private Long right;
    private RangedPicker leftSource;
    private Long left;

    public PowerTermBuilder(Operation operation) {
        super(operation);
    }

    public PowerTerm build() {
        if (rightSource != null) {
            right = rightSource.next();
        }
        if (leftSource != null) {
            left = leftSource.next();
        }

        // A value without a source is derived again on every call, never kept from the last one.
        if (rightSource == null) {
            // Without a right source the operation must be SQUARED: left 4 gives right 16. If
            // there is no left source either, left is still null and unboxing it throws
            // NullPointerException.
            if (getOperation() == Operation.SQUARED) {
                right = left*left;
            } else {
                throw new RuntimeException("Only squared supported.");
            }
        }

        if (leftSource == null) {
            // Without a left source the operation must be SQUARE_ROOT: right 5 gives left 25,
            // printed as 'sqrt( 25 )' with result 5. Large picks overflow long without any error.
            if (getOperation() == Operation.SQUARE_ROOT) {
                left = right*right;
            } else {
                throw new RuntimeException("Only square root supported.");
            }
        }
        // left becomes the PowerTerm's operand and right its result.
        return new PowerTerm(left, getOperation(), right);
    }

    public PowerTermBuilder withLeft(RangedPicker source) {
        this.leftSource = source;
        return this;
    }

    public PowerTermBuilder withRight(RangedPicker source) {
        this.rightSource = source;
        return this;
    }

    @Override
    public Term generateTerm() {
        return build();
    }

}
