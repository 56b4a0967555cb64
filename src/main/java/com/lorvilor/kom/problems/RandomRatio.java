/*
 * Draws two small whole numbers that are equal, in ratio 2 to 3, or in ratio 1 to 2, and a coin
 * flip decides which of the two gets the larger share.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.util.RandomUtils;

public class RandomRatio {
    long second;
    long first;

    public RandomRatio(boolean includeZero) {
  	long pick;
  	// includeZero allows case 0, the equal pair; without it only the two unequal cases remain.
  	if (includeZero) {
      	pick = RandomUtils.randomInRange(0, 2);
  	} else {
      	pick = RandomUtils.randomInRange(1, 2);
  	}
  	if (pick == 0) {
      	second = RandomUtils.randomInRange(1, 10);
        first = second;
  	} else if (pick == 1) {
      	long start = RandomUtils.randomInRange(1, 3);
      	long temp;
            
      	// Start 2 gives first 4 and second 6, or the reverse.
      	if (RandomUtils.coinFlip()) {
            first = 2 * start;
            temp = 3 * start;
      	} else {
            first = 3 * start;
            temp = 2 * start;
      	}
      	second = temp;
  	} else {
      	long start = RandomUtils.randomInRange(1, 5);
      	long temp;
            
      	if (RandomUtils.coinFlip()) {
            first =  start;
            temp = 2 * start;
      	} else {
            first = 2 * start;
            temp = start;
      	}
      	second = temp;
  	}
    }

    public long getFirst() {
      	return this.first;
    }

    public long getSecond() {
	    return this.second;
    }
}
