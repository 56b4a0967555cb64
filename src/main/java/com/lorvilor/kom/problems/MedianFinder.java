/*
 * Finds the median of an array by sorting index-tagged copies of the values, which keeps each
 * value's original position. For an even count it takes the lower of the two middle values.
 */
package com.lorvilor.kom.problems;

import java.util.Arrays;

public class MedianFinder {
    private long[] values;
    private IndexedValue[] sorted;
    private IndexedValue median;

    public MedianFinder(long[] values) {
        this.values = values;
      	this.sorted = new IndexedValue[values.length];
    
      	for (int i = 0; i < values.length; i++) {
            this.sorted[i] = new IndexedValue(this, values[i], i);
      	}
        
      	Arrays.sort(this.sorted);
     
	    pickMedian();
    }

    private void pickMedian() {
      	// Four values give index 1 and five give 2; an empty array gives 0, and the lookup then
      	// throws.
      	int medianIndex = (values.length - 1) / 2;
        median = this.sorted[medianIndex];
    }

    public long getValue() {
	    return this.median.value;
    }

    public int getIndex() {
      	return this.median.index;
    }

    public int[] getIndices() {
      	int[] indices = new int[this.values.length];

      	for (int i = 0; i < this.values.length; i++) {
        	indices[i] = this.sorted[i].index;
      	}
        return indices;
    }
}
