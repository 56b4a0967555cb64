/*
 * Each generate draws a new RandomRatio, copies its two numbers into first and second through
 * load, then calls generateFromRatio; includeZero, fixed at construction, decides whether an equal
 * pair may be drawn.
 */
package com.lorvilor.kom.problems;

/**
 * Subclasses read first and second in generateFromRatio.
 */
public abstract class RatioProblem extends AbstractGenerator {
    protected long first;
    protected long second;
    protected long[] values;
    private boolean includeZero;
    private RandomRatio ratio;

    public RatioProblem(boolean includeZero) {
        this.includeZero = includeZero;
    }

    @Override
    protected void generate() {
        this.ratio = new RandomRatio(this.includeZero);
        load();
        generateFromRatio();
    }

    
    public abstract void generateFromRatio();

    public void load() {
      	this.first = this.ratio.getFirst();
        this.second = this.ratio.getSecond();
    }

}
