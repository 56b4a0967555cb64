/*
 * Base for quizzes that need several terms with distinct values. generateDistinctExpressions draws
 * one operator per slot. For each slot it builds a term through OperationFactory and the
 * subclass's dispatcher from createDispatcher. It tries up to 20 times per slot to find a value
 * not already used. If any slot runs out of attempts, the whole batch restarts with freshly drawn
 * operators.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.ProblemBase;
import com.lorvilor.kom.expression.Term;
import com.lorvilor.kom.util.PickerBuilder;

import java.util.HashSet;
import java.util.Set;

public abstract class DistinctExpressionQuiz extends AbstractGenerator {	
	private Term generateExpression(Operation operator) {
		ProblemBase base = OperationFactory.create(operator);
		// A new dispatcher is created for every term and applied before the term is generated.
		OperationDispatcher dispatcher = createDispatcher();
		dispatcher.apply(base);
		return base.generateTerm();			
	}
	
	private Term generateDistinct(Operation operator, Set<Long> existing)
	  throws GenerationFailedException {
		int iteration = 0;		
		// The pre-increment gives exactly 20 attempts before the exception is thrown.
		while(++iteration <= 20) {
		  Term choice = generateExpression(operator);
		  if(isNew(choice, existing))
		    return choice;
		}		
		throw new GenerationFailedException(this);
	}	
	
	private boolean isNew(Term question, Set<Long> set) {
		return !set.contains(question.getValue());
	}
	
	protected Term[] generateDistinctExpressions(int count) {	  	  
	  boolean ok;
	  Term[] expressions;
	  do {
	      // Operators are redrawn on each restart, so a combination that could not yield distinct
	      // values is not reused.
	      Operation[] operators = new PickerBuilder().nextValues(count);
          expressions = new Term[count];	    
	      Set<Long> set = new HashSet<Long>();	    
	      int index = 0;
	      ok = true;
	      while(index < count) {
	        try {
	          expressions[index] = generateDistinct(operators[index], set);
	          // The value is recorded after the slot is filled, so later slots must avoid it.
	          set.add(expressions[index++].getValue());
          } catch(GenerationFailedException e) {
              // start over with a fresh set of operators
              ok = false;
              break;
          }          
	    }
      } while(!ok);
	  return expressions;	  
	}

	protected abstract OperationDispatcher createDispatcher();	
}
