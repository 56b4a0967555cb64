/*
 * Builds a choose-the-expression problem from four terms: a sum, a difference, a product and a
 * quotient. Each term helper appends to three shared collections. The set of results makes later
 * terms retry until their result is new. The expression list and the result-string list grow in
 * parallel, so index i of one matches index i of the other. The order of calls therefore fixes the
 * option order. generate then picks one index, shows that result's string and marks that
 * expression as correct.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Displayable;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.ProblemGenerator;
import com.lorvilor.kom.util.RandomUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ListProblemGenerator extends AbstractGenerator {

	/**
	 * Runs first, against an empty set, so no retry is needed; its result lies from 2 to 20.
	 */
	private void addSumTerm(Set lastLongs, List expressions, List strings) {
		long a = RandomUtils.randomInRange(1, 10);
		long b = RandomUtils.randomInRange(1, 10);
		long c = a + b;
		lastLongs.add(c);
		expressions.add(new ProblemGenerator(Operation.ADDITION).withLeft(a).withRight(b).next());
		strings.add(Long.toString(c));		
	}
	private void addDifferenceTerm(Set lastLongs, List expressions, List strings) {
		long a, b, c;
		// Redraws until the difference is a result not yet used; with b below a, c stays from 1 to
		// 19.
		while (true) {
			a = RandomUtils.randomInRange(2, 20);
			b = RandomUtils.randomInRange(1, a - 1);
			c = a -b;
			if (!lastLongs.contains(c)) {
				break;
			}
		}
		lastLongs.add(c);		
		expressions.add(new ProblemGenerator(Operation.SUBTRACTION).withLeft(a).withRight(b).next());		
		strings.add(Long.toString(c));
	}
	private void addProductTerm(Set lastLongs, List expressions, List strings) {
		long a, b, c; 
		do {
			a = RandomUtils.randomInRange(1, 10);
			// Capping b by ceil(20 / a) keeps the product near 20: a = 3 allows b up to 7, a
			// product of 21, and a = 1 allows up to 10.
			b = RandomUtils.randomInRange(1, Math.min(10, (long)Math.ceil(20.0d/a)));
			c = a * b;
		} while (lastLongs.contains(c));		
		lastLongs.add(c);
		expressions.add(new ProblemGenerator(Operation.MULTIPLICATION).withLeft(a).withRight(b).next());
		strings.add(Long.toString(c));
	}
	private void addQuotientTerm(Set lastLongs, List expressions, List strings) {
		long a, b, c;
		do {
			a = RandomUtils.randomInRange(1, 10);
			c = RandomUtils.randomInRange(1, 10);
			// The dividend is built as a * c so the division is exact; c is the quotient checked
			// against earlier results.
			b = a * c;			
		} while (lastLongs.contains(c));
		lastLongs.add(c);
		expressions.add(new ProblemGenerator(Operation.DIVISION).withLeft(b).withRight(a).next());		
		strings.add(Long.toString(c));		
	}
	
	@Override
	public void generate() {
		Set<Long> lastLongs = new HashSet<>();
		List expressions = new ArrayList<>();
		List strings = new ArrayList<>();
		addSumTerm(lastLongs, expressions, strings);
		addDifferenceTerm(lastLongs, expressions, strings);
		addProductTerm(lastLongs, expressions, strings);
		addQuotientTerm(lastLongs, expressions, strings);
				
		// The index chooses both the correct option and the displayed result, relying on the
		// parallel order of the two lists.
		int correctIndex = (int)RandomUtils.randomInRange(0, 3);
		setCorrectIndex(correctIndex);
		setOptions((Displayable[])expressions.toArray(new Displayable[expressions.size()]));
		addStringValue((String)strings.get(correctIndex));
	}
}
