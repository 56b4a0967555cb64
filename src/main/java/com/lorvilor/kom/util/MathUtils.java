/*
 * Integer helpers for the greatest common divisor and for splitting or picking divisors, with
 * random choices drawn through RandomUtils and RangedPicker.
 */
package com.lorvilor.kom.util;

import java.util.ArrayList;
import java.util.List;

public class MathUtils {

	/**
	 * Euclid's algorithm: gcd(12, 18) takes 12%18=12, then 18%12=6, then 12%6=0, returning 6. q
	 * must be nonzero, or the modulo throws.
	 */
	public static long gcd(long p, long q) {
		while (true) {
			long r = p % q;
			
			if (r == 0) {
				return q;
			} else {
				p = q;
				q = r;		
			}
		}
	}

	/**
	 * Scanning down from n-1 finds the largest proper divisor first, e.g. 12 gives {2, 6} and
	 * prime 7 gives {7, 1}; n of 1 or less skips the loop and gives {1, n}.
	 */
	public static long[] splitFactors(int n) {
		
		for (int d=n-1; d>0; d--) {
			if (n % d == 0) {
				return new long[] {n / d, d};
			}
		}
		
		return new long[] {1, n};
	}

	/**
	 * Picks at random among divisors from 2 up to max that are below n, e.g. n 12 with max 4
	 * chooses from 2, 3 and 4. n of 2, or any n with no such divisor, gets 1 or n by coin flip.
	 */
	public static long pickDivisor(long n, long max) {

		if (n == 1) {
			return 1;
		} else if (n == 2) {
			return RandomUtils.coinFlip() ? 1 : 2;
		}
		
		List<Long> divisors = new ArrayList<Long>();
		for (long d=2; d<n && d <= max; d++) {
			if (n % d == 0) {
				divisors.add(d);
			}
		}
		
		if (divisors.isEmpty()) {
			return RandomUtils.coinFlip() ? 1 : n;
		} else {
			long d = RangedPicker.startingAt(0).to(divisors.size()-1).next();
			return divisors.get((int) d);
		}
	}

	

}
