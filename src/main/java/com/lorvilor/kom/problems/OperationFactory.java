package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.PowerTermBuilder;
import com.lorvilor.kom.expression.ProblemBase;
import com.lorvilor.kom.expression.ProblemGenerator;

public class OperationFactory {
	/**
	 * Binary operations get a ProblemGenerator; every other operation goes to PowerTermBuilder.
	 */
	public static ProblemBase create(Operation operation) {
		if (operation.isBinary()) {
			return new ProblemGenerator(operation);
		} else {
			return new PowerTermBuilder(operation);
		}		
	}
}
