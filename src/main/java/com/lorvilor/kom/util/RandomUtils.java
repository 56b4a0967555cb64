/*
 * Static random helpers built on Math.random: a uniform long in an inclusive range, the same with
 * one or several values excluded, coin flips, and several distinct draws. Exclusion works by
 * rejection, calling randomInRange again until a draw passes.
 */
package com.lorvilor.kom.util;

import java.util.HashSet;
import java.util.Set;

public class RandomUtils {
	
	/*
	 * ================================================================================ 
	 * Random number choosing
	 * ================================================================================
	 */

	public static long randomInRange(long fromInclusive, long toInclusive) {

		if (toInclusive < fromInclusive) {
			throw new RuntimeException("toInclusive " + toInclusive + " is not allowed to be smaller than fromInclusive " + fromInclusive);
		}
		
		// Scales a double in [0,1) by the range size and floors it, e.g. 3 to 5 has size 3, so a
		// draw of 0.7 gives 2.1, floored to 2, result 5.
		return fromInclusive + (long)Math.floor((Math.random() * (double)(toInclusive-fromInclusive+1L)));
	}

	public static long randomExcept(long fromInclusive, long toInclusive, long excluded) {

		while (true) {

			long n = randomInRange(fromInclusive, toInclusive);

			if (n != excluded) {
				return n;
			}
		}
	}

	/**
	 * Redraws until a value outside the set appears, so the range must leave at least one value
	 * allowed.
	 */
	public static long randomExceptSet(long fromInclusive, long toInclusive, Set<Long> excluded) {
		while (true) {

			long n = randomInRange(fromInclusive, toInclusive);

			if (excluded.contains(n) == false) {
				return n;
			}
		}
	}

	public static long randomExceptAll(long fromInclusive, long toInclusive, long[] excluded) {

		Set<Long> excludedSet = new HashSet<Long>();
		for (Long l : excluded) {
			excludedSet.add(l);
		}
		
		// A one-value range whose only value is excluded throws UnavailableValueException instead
		// of entering the redraw loop.
		if (toInclusive == fromInclusive && excludedSet.contains(fromInclusive)) {
			throw new UnavailableValueException();
		}
		
		return randomExceptSet(fromInclusive, toInclusive, excludedSet);
	}

	public static boolean coinFlip() {
		return Math.random() < .5;
	}

	/**
	 * Each value avoids excluded and all earlier picks, so the range must hold at least num values
	 * besides excluded. Results come out in HashSet iteration order, not draw order.
	 */
	public static long[] randomDistinct(long fromInclusive, long toInclusive, long excluded, int num) {
		
		Set<Long> set = new HashSet<Long>(num);
		
		for (int i=0; i<num; i++) {
			
			Long value;
			
			do {
				value = randomExcept(fromInclusive, toInclusive, excluded);
			} while (set.contains(value));
			
			set.add(value);
		}
		
		long[] results = new long[num];
		int i=0;
		for (Long r : set) {
			results[i++] = r;
		}
		
		return results;		
	}

	public static long randomSign() {
		
		if (coinFlip()) {
			return -10;
		} else {
			return 10;
		}
	
	}


}
