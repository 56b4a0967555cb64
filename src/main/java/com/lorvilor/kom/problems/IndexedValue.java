/*
 * Pairs a value with its source position so MedianFinder can sort by value yet report where each
 * value came from; ordering uses the value alone, and equal values compare as 0.
 */
package com.lorvilor.kom.problems;

class IndexedValue implements Comparable {
   	final MedianFinder owner;
    public long value;
    public int index;
  
    public IndexedValue(MedianFinder owner, long value, int index) {
        this.owner = owner;
        this.value = value;
        this.index = index;
    }

    public int compareValue(IndexedValue other) {
        return Long.valueOf(this.value).compareTo(Long.valueOf(other.value));
    }

    @Override
    public int compareTo(Object other) {
        return compareValue((IndexedValue) other);
    }
}
