/*
 * Declares the single-method source from which QuizSession's pickDistinct draws expressions.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Expression;

interface Supplier {
    Expression supply();
}
