/*
 * Static helpers for long arrays and for arrays of expression types: summing, searching, copying a
 * slice, concatenating and removing elements by position. The copy and remove methods build a new
 * array and leave the input elements untouched, but removeIndices and removeIndicesAs sort the
 * caller's index array in place, and concat may return one of its inputs as is.
 */
package com.lorvilor.kom.util;

import com.lorvilor.kom.expression.Displayable;
import com.lorvilor.kom.expression.Fraction;
import com.lorvilor.kom.expression.Power;

import java.lang.reflect.Array;
import java.util.Arrays;

public class ArrayUtils {

	/**
	 * Overflow wraps as in Java long arithmetic; an empty array gives 0.
	 */
	public static long sum(long[] nums) {

		long sum = 0;
		for (long n : nums) {
			sum += n;
		}
		
		return sum;
	}

	public static boolean contains(long item, long[] array) {

		for (int n=0; n<array.length; n++) {
			if (array[n] == item) {
				return true;
			}
		}
		
		return false;
	}

	/**
	 * The third argument is a length, not an end index: (a, 2, 3) copies a[2], a[3] and a[4].
	 * System.arraycopy throws if that span runs past the end.
	 */
	public static long[] copyOfRange(long[] array, int fromInclusive, int newLength) {

		long[] newArray = new long[newLength];
		
		System.arraycopy(array, fromInclusive, newArray, 0, newLength);
		
		return newArray;
	}

	/**
	 * Sorting lets pointer p advance through the indices in step with n. E.g. {10,20,30,40} with
	 * indices {3,1} sorts to {1,3}, skips 20 and 40, and gives {10,30}. Indices must be distinct
	 * and within the array, since the result length is array.length minus indices.length.
	 */
	public static long[] removeIndices(long[] array, int[] indices) {

		Arrays.sort(indices);
		long[] newArray = new long[array.length - indices.length];
		
		int index = 0;
		int p = 0;
		for (int n=0; n<array.length; n++) {
			
			if (p < indices.length && n == indices[p]) {
				p++;
			} else {
				newArray[index++] = array[n];
			}
		}
		
		return newArray;
	}

	/**
	 * When one side is empty the other array itself is returned, not a copy, so the result can
	 * share storage with an argument.
	 */
	public static long[] concat(long[] array1, long[] array2) {

		if (array1.length == 0) {
			return array2;
		} else if (array2.length == 0) {
			return array1;
		} else {
			long[] array = new long[array1.length + array2.length];
			System.arraycopy(array1, 0, array, 0, array1.length);
			System.arraycopy(array2, 0, array, array1.length, array2.length);
			return array;
		}
		
	}

	public static Fraction[] copyOfFractions(Fraction[] array, int fromInclusive, int newLength) {

		Fraction[] newArray = new Fraction[newLength];
		
		System.arraycopy(array, fromInclusive, newArray, 0, newLength);
		
		return newArray;
	}

	/**
	 * index must lie within the array, since the result is always exactly one element shorter.
	 */
	public static Displayable[] removeAt(Displayable[] array, int index) {
		
		Displayable[] newArray = new Displayable[array.length - 1];
		
		int j=0;
		for (int n=0; n<array.length; n++) {
			if (n != index) {
				newArray[j++] = array[n];
			}
		}
		
		return newArray;
	}

	public static Power[] copyOfPowers(Power[] array, int fromInclusive, int newLength) {

		Power[] newArray = new Power[newLength];
		
		System.arraycopy(array, fromInclusive, newArray, 0, newLength);
		
		return newArray;
	}

	/**
	 * Same walk as removeIndices, but Array.newInstance gives the result the runtime component
	 * type classOfT, so the caller can cast it to that array type.
	 */
	public static Object[] removeIndicesAs(Object[] array, int[] indices, Class classOfT) {

		Arrays.sort(indices);

		Object newArrayAsObject = Array.newInstance(classOfT, array.length - indices.length);
		Object[] newArray = (Object[]) newArrayAsObject;
	
		int index = 0;
		int p = 0;
		for (int n=0; n<array.length; n++) {
			if (p < indices.length && n == indices[p]) {
				p++;
			} else {
				newArray[index++] = array[n];
			}
		}
		
		return newArray;
	}

	/**
	 * Checking neighbours is enough because equality is transitive; empty and one-element arrays
	 * return true.
	 */
	public static boolean allEqual(long[] array) {

		for (int n=0; n<array.length-1; n++) {
			if (array[n] != array[n+1]) {
				return false;
			}
		}
		
		return true;
	}

}
