/*
 * Statement asking for the whole when a part and a percentage are given; the percentage is
 * formatted by Percent in the default locale, and the Context is ignored. The hash code combines
 * value with 31 times percent.
 */
package com.lorvilor.kom.expression;

import android.content.Context;

//Percentage question.
//5 is 25% of ?
public class PercentQuestion implements Statement {

    private  long value;
    private  long percent;

    public PercentQuestion(long value, long percent) {
        this.value = value;
        this.percent = percent;
    }

    public long getValue() {
        return value;
    }


    @Override
    public String toText(Context context) {
        return toString();
    }

    public long getPercent() {
        return percent;
    }

    public int hashCode() {
        return Long.valueOf(value + 31 * percent).hashCode();
    }

    public String toString() {
        return value + " is " + Percent.of(percent) + " of ?";
    }
}
