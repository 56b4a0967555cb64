/*
 * Maps a required result to a left operand for one chained problem.
 */
package com.lorvilor.kom.problems;

interface OperandRange
{
    long operand(long result);
}
