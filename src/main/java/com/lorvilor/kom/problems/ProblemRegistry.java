/*
 * Maps string identifiers to generator instances so a caller can look up a generator by name. The
 * constructor creates one instance per identifier up front, and find hands back that same instance
 * on every call, so any state a generator keeps between runs is shared by all callers that use the
 * name. Identifiers follow the pattern p, a block number, then two two-digit parts, and lookups
 * need the exact string.
 */
package com.lorvilor.kom.problems;

import java.util.HashMap;
import java.util.Map;

public class ProblemRegistry {
    /**
     * Raw map from identifier to generator; register only stores AbstractGenerator instances, so
     * the cast in find holds.
     */
    private Map problems = new HashMap();
  
    public ProblemRegistry() {
        // The first block fills slots 01 to 08 with one generator each; the last part of a key
        // numbers the variants within a slot.
        register("p1_01_01", new StepSplitProblem());
        register("p1_02_01", new SimpleGenerateProblem());
        register("p1_03_01", new CheckIndexProblem());
        register("p1_04_01", new ReadIndexProblem());
        register("p1_05_01", new ChoiceGenerateProblem());
        register("p1_06_01", new PlainGenerateProblem());
        register("p1_07_01", new IndexCheckedProblem());
        register("p1_08_01", new TransformProblem());

      	// Blocks 2 to 5 keep block 1's layout of one generator per slot.
      	register("p2_01_01", new StepsSplitProblem());
      	register("p2_02_01", new SingleGenerateProblem());
      	register("p2_03_01", new IndexedSetProblem());
      	register("p2_04_01", new CheckSetProblem());
        register("p2_05_01", new AppendTermProblem());
        register("p2_06_01", new ExpandingProblem());
        register("p2_07_01", new SetIndexProblem());
        register("p2_08_01", new TransformPartsProblem());
      	
      	register("p3_01_01", new ArrangingProblem());
      	register("p3_02_01", new QuizSession());
      	register("p3_03_01", new SmallestNumberQuestions());
      	register("p3_04_01", new ThreeNumberSum());
      	register("p3_05_01", new PairedFactsTask());
      	register("p3_06_01", new LargestNumberQuestions());
      	register("p3_07_01", new FourProblemChoice());
      	register("p3_08_01", new NumberPairFamily());

      	register("p4_01_01", new MultiplicationTableSet());
      	register("p4_02_01", new MultiplicationFactsTask());
      	register("p4_03_01", new MultiplicationFactory());
      	register("p4_04_01", new MultiplicationGroupSet());
      	register("p4_05_01", new MultiplyAddSubtractTask());
      	register("p4_06_01", new ThreeFactorProduct());
      	register("p4_07_01", new MultiplicationGroupSetTen());
      	register("p4_08_01", new MultiplicationPairQuest());

      	register("p5_01_01", new TenthsDivision());
      	register("p5_02_01", new PercentageProblem());
      	register("p5_03_01", new DivisionPair());
      	register("p5_04_01", new DivisionArrayProblem());
      	register("p5_05_01", new SumQuotientProblem());
      	register("p5_06_01", new ProductFractionProblem());
      	register("p5_07_01", new DivisionChoicesProblem());
      	register("p5_08_01", new ReciprocalProblem());

      	// Here slot 01 has four variants and slot 02 has two, so one slot can offer several
      	// generators under keys ending 01, 02 and so on.
      	register("p6_01_01", new AscendingSumSequence());
      	register("p6_01_02", new MixedSumDifferenceSequence());
      	register("p6_01_03", new NegativeSumSequence());
      	register("p6_01_04", new NegativeDifferenceSequence());
      	register("p6_02_01", new SignedProductProblem());
      	register("p6_02_02", new SignedQuotientProblem());

      	register("p6_03_01", new MixedOperationsProblem());
      	register("p6_03_02", new ProductSumProblem());
      	register("p6_04_01", new RandomOperationProblem2());
      	register("p6_05_01", new ListProblemGenerator());
      	register("p6_06_01", new OperationSequence());
      	register("p6_07_01", new MixedQuestionTask());
      	register("p6_08_01", new EquationPuzzleTask());

      	// Slots 06 to 08 of block 7 carry several variants, and slot 07 runs up to 03.
      	register("p7_01_01", new TripleSequenceTask());
      	register("p7_02_01", new SquareSequenceTask());
      	register("p7_03_01", new FractionSequenceTask());
      	register("p7_04_01", new NumberWordsTask());
      	register("p7_05_01", new NumberWordsProductTask());
      	register("p7_06_01", new RandomChoiceTask());
      	register("p7_06_02", new ProductPairTask());
      	register("p7_07_01", new RandomPairTask());
      	register("p7_07_02", new RandomFractionTask());
      	register("p7_07_03", new ChoiceTask());
      	register("p7_07_01", new RandomPairTask());
      	register("p7_08_01", new ComparisonTask());
      	register("p7_08_02", new PairComparisonTask());

      	register("p8_01_01", new MultiplicationBounds());
      	register("p8_02_01", new DivisionBounds());
      	register("p8_03_01", new AdditionBounds());
      	register("p8_04_01", new ExpressionPairTask());
      	register("p8_05_01", new MultiplicationRule());
      	register("p8_06_01", new DivisionRule());
      	register("p8_07_01", new FractionAddPair());
      	register("p8_08_01", new RatioCompare());

      	// Slots 04 to 07 of block 9 each carry a second variant ending 02.
      	register("p9_01_01", new PowerSequence());
      	register("p9_02_01", new SquareOfSum());
      	register("p9_03_01", new SquareRootScaled());
      	register("p9_04_01", new BracketedSum());
        register("p9_04_02", new DifferenceOfSquares());
      	register("p9_05_01", new MultiplicationEquation());
        register("p9_05_02", new DivisionEquation());
      	register("p9_06_01", new ProductOfPair());
        register("p9_06_02", new QuotientPair());
      	register("p9_07_01", new SumOfProducts());
        register("p9_07_02", new DifferenceOfPairs());
      	register("p9_08_01", new SquareFactors());
      	
      	// PercentProblem asks for a percentage of a whole number with an exact result.
      	register("p10_01_01", new PercentProblem());
      	// SortedStringsProblem shows a fraction with its percent alongside three other multiples
      	// of 5 percent.
      	register("p10_02_01", new SortedStringsProblem());
      	// RatioStringProblem asks for the numerator or denominator of a fraction given its
      	// percent.
      	register("p10_03_01", new RatioStringProblem());
      	register("p10_04_01", new RatioQuestion());
      	register("p10_05_01", new AreaQuestion());
      	register("p10_06_01", new MaxQuestion());
        register("p10_06_02", new MinQuestion());
      	register("p10_07_01", new MedianQuestion());
      	register("p10_08_01", new TierThreeQuestion());
      	register("p10_08_02", new TierFourQuestion());
      	register("p10_08_03", new TierFiveQuestion());

        // Block 11 again has one generator per slot.
        register("p11_01_01", new AdditionProblem());
        register("p11_02_01", new NegativeSumProblem());
        register("p11_03_01", new LinearEquationProblem());
        register("p11_04_01", new VariableTermProblem());
        register("p11_05_01", new MixedFactorProblem());
        register("p11_06_01", new FactorEquationProblem());
        register("p11_07_01", new SignedEquationProblem());
        register("p11_08_01", new SquareProblem());

        // Block 12 has the most variants per slot, up to five under p12_01 and p12_03.
        register("p12_01_01", new AdditionExpressionProblem());
        register("p12_01_02", new SubtractionExpressionProblem());
        register("p12_01_03", new MultiplicationExpressionProblem());
        register("p12_01_04", new DivisionExpressionProblem());
        register("p12_01_05", new RandomOperationProblem());
        register("p12_02_01", new ChoiceQuiz());
        register("p12_03_01", new SmallestNumberQuiz());
        register("p12_03_02", new SmallestExpressionQuiz());
        register("p12_03_03", new SmallestValueQuiz());
        register("p12_03_04", new SmallestResultQuiz());
        register("p12_03_05", new OperationChoiceQuiz());
        register("p12_04_01", new LargerOperandQuiz());
        register("p12_04_02", new TrivialPairQuiz());
        register("p12_05_01", new FractionQuiz());
        register("p12_05_02", new AverageQuiz());
        register("p12_05_03", new MultiStepQuestion());
        register("p12_06_01", new LongArrayCheckProblem());
        register("p12_06_02", new LongSubmitProblem());
        register("p12_06_03", new ValueCheckProblem());
        register("p12_06_04", new ValueCheckProblemTwo());
        register("p12_07_01", new GenerateValuesProblem());
    }

    /**
     * Stores by name with put, so registering a name that is already present replaces the earlier
     * generator, and only the last one is found. It is private and called only from the
     * constructor, so the set of names is fixed once the registry exists.
     */
    private void register(String name, AbstractGenerator generator) {
      	problems.put(name, generator);
    }

    /**
     * Looks up by exact identifier and returns the stored instance itself, not a new one.
     */
    public AbstractGenerator find(String name) {
      	AbstractGenerator generator = (AbstractGenerator) problems.get(name);
      	// An unknown name, or null, which matches no key, ends in a RuntimeException naming the
      	// identifier rather than a null return.
      	if (generator == null) {
            throw new RuntimeException("No problem with identifier " + name + " registered");
      	}
      	return generator;
    }
}
