/*
 * Fluent, stateful random picker: setters return this, and next draws either from an explicit
 * choices array or from the inclusive from..to range. Range draws honour the excluded set, an
 * optional limit picker whose last value is an exclusive upper bound, and an optional coprime
 * rule. Each accepted range draw is stored as last, so another picker can use this one as its
 * limit. Draws from choices honour only the excluded set and leave last unchanged.
 */
package com.lorvilor.kom.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class RangedPicker {

	private long from;
	private long to;
	private Set<Long> excluded = new HashSet<Long>();
	private boolean allowRepeats;
	private long[] choices;
	private long coprimeWith;
	private boolean requireCoprime = false;
	/**
	 * Holds the last value returned from the range branch and stays 0 until then; a limit picker
	 * should draw first, since a limit of 0 rejects every non-negative draw.
	 */
	private long last;
	/**
	 * Another picker whose lastValue caps this one: range draws at or above it are thrown away and
	 * redrawn.
	 */
	private RangedPicker limit;
	
	public static RangedPicker startingAt(long from) {		
		return new RangedPicker().from(from);		
	}

	public long next() {

		long[] excludedArr = null;
		
		// The excluded set is copied to an array only when it is non-empty, because
		// randomExceptAll takes an array.
		if (excluded.isEmpty() == false) {
			excludedArr = new long[excluded.size()];
			int i=0;
			for (long n : excluded) {
				excludedArr[i++] = n;
			}
		}
		
		if (choices != null) {
			
			long choice;
			
			while (true) {
				// A fresh picker over 0 to length-1 chooses a position; excluded entries are
				// redrawn, so at least one choice must stay allowed.
				choice = choices[(int) startingAt(0).to(choices.length-1).next()];
			
				if (excludedArr == null || excluded.contains(choice) == false) {					
					break;
				}
				
			}
			
			return choice;
			
		} else {

			while (true) {
				long next;
				
				if (excludedArr == null) {
					next = RandomUtils.randomInRange(from, to);
				} else {
					next = RandomUtils.randomExceptAll(from, to, excludedArr);
				}
				
				// Check if we have exceeded our limit, if specified.
				if (limit != null && next >= limit.lastValue()) {
					continue;
				}
				
				// A draw that is not coprime loops back for a fresh value, e.g. coprimeWith 6 over
				// 1 to 10 accepts only 1, 5 and 7.
				if (requireCoprime) {					
					if (MathUtils.gcd(next, coprimeWith) == 1) {
						this.last = next;
						return next;
					}
					
				} else {
					this.last = next;
					return next;
				}
				
			}
			
		}  
		
	}

	public RangedPicker from(long from) {
		this.from = from;
		
		return this;
	}

	public RangedPicker withLimit(RangedPicker picker) {
		limit = picker;
		return this;
	}

	public RangedPicker choicesFrom(long[] choices) {
		this.choices = choices;
		
		return this;
	}

	/**
	 * Results come out in set iteration order, not the order drawn; with repeats allowed, in the
	 * order drawn.
	 */
	public long[] nextDistinct(int num) {

		// An ArrayList keeps duplicates, while the HashSet lets the retry loop reject values
		// already drawn.
		Collection<Long> set = allowRepeats ? new ArrayList<Long>(num) : new HashSet<Long>(num);
		
		for (int i=0; i<num; i++) {
			
			Long value;
			
			do {
				value = next();
			} while (!allowRepeats && set.contains(value));
			
			set.add(value);
		}
		
		long[] results = new long[num];
		int i=0;
		for (Long r : set) {
			results[i++] = r;
		}
		
		return results;		
	}

	
	public long lastValue() {
		return last;
	}

	public RangedPicker excludeAll(long[] values) {
		
		for (long value : values) {
			excluded.add(value);
		}
		
		return this;
	}

	public RangedPicker allowRepeats() {
		allowRepeats = true;		
		return this;
	}

	public RangedPicker to(long to) {
		this.to = to;
		return this;
	}

	public RangedPicker exclude(long value) {
		excluded.add(value);
		
		return this;
	}

	public RangedPicker coprimeWith(long n) {
		this.coprimeWith = n;
		requireCoprime = true;
		return this;
	}
}
