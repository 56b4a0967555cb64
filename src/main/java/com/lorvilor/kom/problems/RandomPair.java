/*
 * Draws a pair of small whole numbers in one of three shapes chosen at random: equal even numbers,
 * first to second as 3 to 2, or first twice second; e.g. start 2 gives 6 and 4, and second 4 gives
 * 8 and 4.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.util.RandomUtils;

public class RandomPair {
    long second;
    long first;

    public RandomPair() {
  	long pick = RandomUtils.randomInRange(0, 2);

  	if (pick == 0) {
      	long multiplier = RandomUtils.randomInRange(1, 5);
      	this.second = (2 * multiplier);
      	this.first = this.second;
  	} else if (pick == 1) {
      	long start = RandomUtils.randomInRange(1, 3);
        this.second = (start * 2);
        this.first = (start * 3);
  	} else {
      	this.second = RandomUtils.randomInRange(1, 5);
      	this.first = (this.second * 2);
  	}
    }

    public long getFirst() {
        return this.first;
    }

    public long getSecond() {
        return this.second;
    }

}
