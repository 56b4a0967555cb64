/*
 * Base for problem generators. build creates a fresh QuestionBuilder, resets correctIndex to −1,
 * runs the subclass's generate, then stamps the lower-cased simple class name and returns the
 * built Exercise. The protected helpers all write into that builder, so they may only be called
 * from inside generate during build. Before the first build the builder field is null. Adding a
 * problem also passes a hash to the builder through recordHash.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.expression.Displayable;
import com.lorvilor.kom.expression.Formula;
import com.lorvilor.kom.expression.Fraction;
import com.lorvilor.kom.expression.NumberValue;
import com.lorvilor.kom.expression.Operand;
import com.lorvilor.kom.expression.ResourceOrText;
import com.lorvilor.kom.expression.Statement;
import com.lorvilor.kom.expression.TextLiteral;
import com.lorvilor.kom.util.RangedPicker;

import java.util.List;

public abstract class AbstractGenerator {

    /**
     * A new builder is created on each build call, so one generator instance can build many
     * exercises in turn.
     */
    private QuestionBuilder builder;
    /**
     * Stays −1 until a subclass calls setCorrectIndex, and build resets it each time.
     */
    protected int correctIndex;

    private void checkIndexSet() {
        // −1 is the value build sets, so setOptions fails unless setCorrectIndex ran first.
        if (correctIndex == -1) {
            throw new RuntimeException("CorrectIndex has not been set");
        }
    }

    protected abstract void generate();

    protected void addText(TextLiteral statement) {
        // Goes to setAnswer, not setQuestion, so text passed here and through addLabel fills the
        // answer slot.
        builder.setAnswer(statement);
    }

    protected void addAnswer(Displayable answer) {
        builder.setAnswer(answer);
    }

    protected void addProblem(Statement problem) {
        builder.setQuestion(problem);

        // Every problem added this way hands its hashCode to the builder.
        recordHash(problem.hashCode());
    }

    protected void addRandomChoice(RangedPicker picker) {


        // Three distinct values from the caller's picker become numeric options.
        long[] choices = picker.nextDistinct(3);

        addNumbers(choices);

    }

    protected void addOptions(List options) {
        // The raw list may hold only Displayable elements. Any other element makes toArray throw
        // ArrayStoreException.
        Displayable[] optionArray = (Displayable[]) options.toArray(new Displayable[] {});

        addOptionArray(optionArray);
    }

    protected void addOptionArray(Displayable[] options) {
        builder.fillOptions(options);
    }

    protected void setCorrectIndex(int index) {
        this.correctIndex = index;
    }

    protected void addExpression(Fraction fraction) {
        Operand operand = Operand.ofFraction(fraction);
        Formula formula = new Formula(operand);
        addProblem(formula);
    }

    protected void addNumbers(long[] numbers) {
        NumberValue[] values = NumberValue.valuesOf(numbers);

        builder.fillOptions(values);
    }

    protected void setOptions(Displayable[] options) {
        checkIndexSet();
        builder.setOptions(options);
        builder.setIndex(correctIndex);
    }

    protected void addLabel(String words) {
        addText(new TextLiteral(words));
    }

    protected void addLabels(String[] lines) {

        builder.fillOptions(TextLiteral.fromStrings(lines));

    }

    protected void addIntValue(int value) {
        addProblem(new ResourceOrText(value));
    }

    protected void addLongValue(long value) {
        addAnswer(new NumberValue(value));
    }

    protected void addStringValue(String value) {

        addProblem(new ResourceOrText(value));
        // Runs after addProblem, so setHash receives the string's hash after the ResourceOrText's
        // hash.
        recordHash(value.hashCode());
    }


    protected void recordHash(int v) {
        builder.setHash(v);
    }

    public String getTypeName() {
        // SquareOfSum, for example, yields "squareofsum", which build stores as the exercise name.
        return this.getClass().getSimpleName().toLowerCase();
    }

    public Exercise build() {
        builder = new QuestionBuilder();
        correctIndex = -1;
        generate();
        builder.setName(getTypeName());
        return builder.build();
    }

    @Override
    public int hashCode() {
        // Generators of the same class share one hash code, which is the hash of the type name.
        return getTypeName().hashCode();
    }
}
