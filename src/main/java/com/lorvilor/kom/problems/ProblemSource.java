/*
 * Supplies one problem per call; FourProblemChoice calls it again until a result is new.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Expression;

interface ProblemSource
{
    Expression createProblem();
}
