/*
 * Stores a base, a direction and a percent, and writes them as one English phrase. The same text
 * serves both toString and toText, so the Context passed to toText is ignored.
 */
package com.lorvilor.kom.expression;

import android.content.Context;

//Percentage change question.
//40 increased by 30%
public class IncreasedByQuestion implements Statement {

    private long base;
    private boolean increased;
    private long percent;

    public IncreasedByQuestion(long base, boolean increased, long percent) {
        this.base = base;
        this.increased = increased;
        this.percent = percent;
    }

    /**
     * Returns the base as decimal digits; a base of 40 gives "40".
     */
    public String getSubject() {
        return Long.toString(base);
    }

    public boolean isIncreased() {
        return increased;
    }

    public long getPercent() {
        return percent;
    }

    @Override
    public String toText(Context context) {
        return toString();
    }

    public int hashCode() {
        // Mixes the base and the percent as base + 31 * percent, then adds 1 when increased.
        // Example: base 40, percent 30, increased gives Long.hashCode(970) + 1 = 971.
        return Long.valueOf(base + 31 * percent).hashCode() + (increased ? 1 : 0);
    }

    public String toString() {
        return base + (increased ? " increased by " : " decreased by ") + Percent.of(percent);
    }
}
