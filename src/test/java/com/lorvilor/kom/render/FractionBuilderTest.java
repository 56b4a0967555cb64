package com.lorvilor.kom.render;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.lorvilor.kom.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FractionBuilderTest {

    @Test
    public void inflatesTheFractionLayoutWithBothNumbers() {
        View view = new FractionBuilder(RuntimeEnvironment.getApplication())
                .setNumerator("3").setDenominator("4").setSize(30f).createView();
        assertEquals("3", ((TextView) view.findViewById(R.id.nominator)).getText().toString());
        assertEquals("4", ((TextView) view.findViewById(R.id.denominator)).getText().toString());
    }
}
