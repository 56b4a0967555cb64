/*
 * Checks the exercise generators, taking ids from the shipped chapters and generators from
 * ProblemRegistry. collectIds gathers every leaf id once into a static list. exercises(kind)
 * builds twenty exercises from each id whose generator is an instance of kind, and each test
 * samples those builds for its property: four distinct options and a valid index, right answers to
 * hidden operands and percent questions, extreme values, composed values, and the ranges of wrong
 * choices. Options are compared by their displayed text or their Term value.
 */
package com.lorvilor.kom.problems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lorvilor.kom.cursor.Book;
import com.lorvilor.kom.cursor.Group;
import com.lorvilor.kom.expression.Displayable;
import com.lorvilor.kom.expression.Expression;
import com.lorvilor.kom.expression.Fraction;
import com.lorvilor.kom.expression.IncreasedByQuestion;
import com.lorvilor.kom.expression.OfQuestion;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.PercentQuestion;
import com.lorvilor.kom.expression.Term;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Builds exercises from every registered id and checks the right option where the kind allows. */
@RunWith(RobolectricTestRunner.class)
public class GeneratorsTest {

    /**
     * Static, so the ids are gathered once and every later test in the class reuses them.
     */
    private static final List<String> ids = new ArrayList<>();
    private static final ProblemRegistry registry = new ProblemRegistry();

    @Before
    public void collectIds() {
        // The early return keeps later @Before calls from adding the ids again.
        if (!ids.isEmpty()) {
            return;
        }
        // A set, so ids used by several chapters are built only once.
        Set<String> leaves = new HashSet<>();
        for (Book chapter : ShippedChaptersTest.loadAllChapters()) {
            List<String> chapterLeaves = new ArrayList<>();
            // The chapters are read as a raw list and cast to Group unchecked.
            for (Group group : (List<Group>) chapter.getChapters()) {
                ShippedChaptersTest.collectLeaves(group, chapterLeaves);
            }
            leaves.addAll(chapterLeaves);
        }
        ids.addAll(leaves);
    }

    /** Twenty exercises of every id. */
    private static List<Exercise> exercises(Class<?> kind) {
        List<Exercise> result = new ArrayList<>();
        for (String id : ids) {
            AbstractGenerator generator = registry.find(id);
            if (kind.isInstance(generator)) {
                // Twenty builds per id sample the generator, since one build may not show every
                // case.
                for (int i = 0; i < 20; i++) {
                    result.add(generator.build());
                }
            }
        }
        return result;
    }

    private static String text(Displayable option) {
        return option.toText(RuntimeEnvironment.getApplication());
    }

    private static String answer(Exercise exercise) {
        return text(exercise.getOptions()[exercise.getIndex()]);
    }

    private static long number(Displayable option) {
        // The app's subtraction symbol is swapped for an ASCII minus, so parseLong reads that
        // symbol followed by 5 as -5.
        return Long.parseLong(text(option).replace(Operation.SUBTRACTION.getSymbol(), "-"));
    }

    /** The right option's value: a number, or what an expression comes to. */
    private static String answerValue(Exercise exercise) {
        Displayable right = exercise.getOptions()[exercise.getIndex()];
        // Term options give their value, and other options their shown text, so "7" and a term of
        // 7 compare equal as strings.
        return right instanceof Term ? Long.toString(((Term) right).getValue()) : text(right);
    }

    @Test
    public void everyIdBuildsAQuestionWithFourDistinctOptionsAndAValidIndex() {
        // The shipped chapters hold 125 distinct leaf ids.
        assertEquals(125, ids.size());
        for (Exercise exercise : exercises(AbstractGenerator.class)) {
            assertNotNull(exercise.getName(), exercise.getQuestion());
            Displayable[] options = exercise.getOptions();
            assertEquals(4, options.length);
            Set<String> texts = new HashSet<>();
            for (Displayable option : options) {
                texts.add(text(option));
            }
            // Distinct by shown text, so two different objects that display the same text fail.
            assertEquals(exercise.getName() + " " + texts, 4, texts.size());
            assertTrue(exercise.getIndex() >= 0 && exercise.getIndex() < 4);
        }
    }

    @Test
    public void hiddenPartsOfSumsDifferencesProductsAndQuotientsAreAnswered() {
        int checked = 0;
        for (Exercise exercise : exercises(AbstractGenerator.class)) {
            if (exercise.getQuestion() instanceof Expression) {
                Expression question = (Expression) exercise.getQuestion();
                // Expressions with a hidden first operand or a "?" are checked, and
                // resolveToString must equal the right option's text.
                if (question.isFirstHidden() || question.toString().contains("?")) {
                    assertEquals(exercise.getName() + ": " + question, question.resolveToString(), answer(exercise));
                    checked++;
                }
            }
        }
        // More than 100 checks show the test did not pass by finding nothing.
        assertTrue(checked > 100);
    }

    @Test
    public void smallestAndLargestPickTheExtremeValue() {
        for (Exercise exercise : exercises(SmallestProblem.class)) {
            // Options are cast to Term. The right one must be at most every option for smallest,
            // and at least every option for largest.
            long right = ((Term) exercise.getOptions()[exercise.getIndex()]).getValue();
            for (Displayable option : exercise.getOptions()) {
                assertTrue(exercise.getName(), right <= ((Term) option).getValue());
            }
        }
        for (Exercise exercise : exercises(LargestProblem.class)) {
            long right = ((Term) exercise.getOptions()[exercise.getIndex()]).getValue();
            for (Displayable option : exercise.getOptions()) {
                assertTrue(exercise.getName(), right >= ((Term) option).getValue());
            }
        }
    }

    @Test
    public void composedExpressionsEqualTheGivenOne() {
        for (Exercise exercise : exercises(ComposedProblem.class)) {
            // The question is a Term, and the right option's value must equal it.
            long given = ((Term) exercise.getQuestion()).getValue();
            assertEquals(exercise.getName(), given, ((Term) exercise.getOptions()[exercise.getIndex()]).getValue());
        }
    }

    @Test
    public void percentQuestionsAreAnswered() {
        int checked = 0;
        for (Exercise exercise : exercises(AbstractGenerator.class)) {
            Object question = exercise.getQuestion();
            long expected;
            if (question instanceof OfQuestion) {
                OfQuestion of = (OfQuestion) question;
                // Integer arithmetic: a value of 200 at 15 percent gives 200 × 15 / 100 = 30.
                expected = of.getValue() * of.getPercent() / 100;
            } else if (question instanceof PercentQuestion) {
                PercentQuestion is = (PercentQuestion) question;
                // The inverse: 30 at 15 percent gives 30 × 100 / 15 = 200.
                expected = is.getValue() * 100 / is.getPercent();
            } else if (question instanceof IncreasedByQuestion) {
                IncreasedByQuestion by = (IncreasedByQuestion) question;
                long base = Long.parseLong(by.getSubject());
                // Base 80 increased by 25 percent gives 80 + 80 × 25 / 100 = 100; decreased, the
                // -1 makes it 80 − 20 = 60.
                expected = base + (by.isIncreased() ? 1 : -1) * base * by.getPercent() / 100;
            } else {
                continue;
            }
            // Compared as strings against answerValue, so term values and shown texts both fit.
            assertEquals(exercise.getName() + ": " + question, Long.toString(expected), answerValue(exercise));
            checked++;
        }
        // At least one percent question must have been found, or the loop proved nothing.
        assertTrue(checked > 0);
    }

    @Test
    public void wrongChoicesFollowTheAnswersRangeAndNeverShareItsValue() {
        // A hidden dividend gets wrong choices up to 100, not the divisor's 1..10.
        boolean aboveTen = false;
        for (Exercise exercise : exercises(PercentageProblem.class)) {
            for (int i = 0; i < 4; i++) {
                // |= keeps any wrong option above 10 from an exercise whose first operand is
                // hidden.
                aboveTen |= ((Expression) exercise.getQuestion()).isFirstHidden() && i != exercise.getIndex()
                        && number(exercise.getOptions()[i]) > 10;
            }
        }
        assertTrue(aboveTen);

        // b × c − a lies in −9..99, and so do its wrong choices.
        String productFirst = "\\d+ " + Operation.MULTIPLICATION.getSymbol() + " \\d+ " + Operation.SUBTRACTION.getSymbol() + " \\d+";
        for (Exercise exercise : exercises(MixedOperationsProblem.class)) {
            if (exercise.getQuestion().toString().matches(productFirst)) {
                for (Displayable option : exercise.getOptions()) {
                    // Every option, right or wrong, must be at least -9.
                    assertTrue(exercise.getQuestion() + ": " + text(option), number(option) >= -9);
                }
            }
        }

        // c/b − a: no wrong fraction has the right one's value.
        AbstractGenerator fractions = registry.find("p8_04_01");
        // Five thousand builds, as wrong fractions equal to the right value may come up rarely.
        for (int n = 0; n < 5000; n++) {
            Exercise exercise = fractions.build();
            Fraction right = (Fraction) exercise.getOptions()[exercise.getIndex()];
            for (Displayable option : exercise.getOptions()) {
                Fraction wrong = (Fraction) option;
                // The right option itself is skipped by identity. Otherwise, cross products must
                // differ: 2/4 against 1/2 gives 2 × 2 = 1 × 4, so it would fail.
                assertTrue(text(right) + " " + text(wrong), wrong == right
                        || wrong.getNumerator() * right.getDenominator() != right.getNumerator() * wrong.getDenominator());
            }
        }
    }
}
