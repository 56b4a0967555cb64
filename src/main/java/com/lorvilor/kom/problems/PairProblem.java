package com.lorvilor.kom.problems;

/**
 * Same order as RatioProblem: a new pair is drawn and loaded into first and second before
 * generateFromPair reads them.
 */
public abstract class PairProblem extends AbstractGenerator {
    protected long first;
    protected long second;
    private RandomPair pair;

    @Override
    protected void generate() {
        this.pair = new RandomPair();
        load();
        generateFromPair();
    }
    
    public abstract void generateFromPair();
    
    public void load() {
        this.first = this.pair.getFirst();
        this.second = this.pair.getSecond();
    }
}
