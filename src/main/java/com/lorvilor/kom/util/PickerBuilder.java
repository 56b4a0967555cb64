/*
 * Wraps a RangedPicker over Operation indices and maps each picked index back to an Operation with
 * Operation.fromIndex. The constructor spans minIndex to maxIndex, and useDefaultRange narrows
 * this to firstIndex through lastBasicIndex. exclude and choicesFrom further limit the draw, and
 * each returns this for chaining.
 */
package com.lorvilor.kom.util;

import com.lorvilor.kom.expression.Operation;

public class PickerBuilder {

	private RangedPicker picker;
	
	public PickerBuilder() {
		picker = new RangedPicker();
		
		picker.from(Operation.minIndex()).to(Operation.maxIndex());
	}

	public Operation nextValue() {
		return Operation.fromIndex((int) picker.next());
	}

	public PickerBuilder exclude(Operation operation) {
		picker.exclude(operation.getIndex());
		
		return this;
	}

	// Restricts the picker to the given operations
	public PickerBuilder choicesFrom(Operation[] operations) {
		long[] indices = new long[operations.length];
		for (int i=0; i<operations.length; i++) {
			indices[i] = operations[i].getIndex();
		}
		
		picker.choicesFrom(indices);
		
		return this;
	}

	/**
	 * num must not exceed the number of operations still choosable, because the picker keeps
	 * redrawing until every value is distinct and this class never allows repeats.
	 */
	public Operation[] nextValues(int num) {
		
		long[] indices = picker.nextDistinct(num);
		
		Operation[] operations = new Operation[num];
		for (int i=0; i<num; i++) {
			operations[i] = Operation.fromIndex((int) indices[i]);
		}
		
		return operations;
	}

	public PickerBuilder useDefaultRange() {		
		picker.from(Operation.firstIndex()).to(Operation.lastBasicIndex());		
		return this;
	}

}
