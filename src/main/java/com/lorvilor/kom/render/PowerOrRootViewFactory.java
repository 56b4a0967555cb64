/*
 * Renders a power-or-root option by turning it into a concrete term and handing it to another
 * renderer: a square root goes to LabelOptionRenderer and a square goes to NumericOptionRenderer,
 * each with the same bounds and text size.
 */
package com.lorvilor.kom.render;

import android.content.Context;
import android.view.View;

import com.lorvilor.kom.expression.Displayable;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.Power;
import com.lorvilor.kom.expression.PowerTerm;
import com.lorvilor.kom.expression.SquareRoot;

public class PowerOrRootViewFactory implements OptionRenderer {
    private Context context;
    private float textSize;

    public PowerOrRootViewFactory(Context context) {
        this.context = context;
    }

    @Override
    public float getMeasuredSize() {
        // Reports the default size passed to the last renderOption call, not a size measured by
        // the delegate renderer.
        return textSize;
    }

    @Override
    public View renderOption(Displayable displayable, int maxWidth, int maxHeight, float defaultTextSize) {
        textSize = defaultTextSize;
        PowerTerm powerTerm = (PowerTerm) displayable;
        if (powerTerm.getOperation() == Operation.SQUARE_ROOT) {
            SquareRoot root = new SquareRoot(powerTerm.getOperand());
            LabelOptionRenderer view = new LabelOptionRenderer(context);
            return view.renderOption(root, maxWidth, maxHeight, defaultTextSize);
        } else if (powerTerm.getOperation() == Operation.SQUARED) {
            // Squaring is expressed as a power of the operand with exponent 2.
            Power power = new Power(powerTerm.getOperand(), 2L);
            NumericOptionRenderer view = new NumericOptionRenderer(context);
            return view.renderOption(power, maxWidth, maxHeight, defaultTextSize);
        } else {
            // Only square root and squared are handled; any other operation throws.
            throw new RuntimeException("Internal inconsistency.");
        }
    }
}
