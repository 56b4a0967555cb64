package com.lorvilor.kom.problems;

/**
 * Subclasses read first and second in checkIndexSet.
 */
public abstract class RatioProblem extends AbstractGenerator {
    protected long first;
    protected long second;
    protected long[] values;
    private boolean flag;
    private RandomRatio ratio;

    public RatioProblem(boolean includeZero) {
        this.flag = includeZero;
    }

    @Override
    protected void generate() {
        this.ratio = new RandomRatio(this.flag);
        load();
        checkIndexSet();
    }

    
    public abstract void checkIndexSet();

    public void load() {
      	this.first = this.ratio.getFirst();
        this.second = this.ratio.getSecond();
    }

}
