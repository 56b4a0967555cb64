package com.lorvilor.kom.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilor.kom.R;
import com.lorvilor.kom.expression.Displayable;
import com.lorvilor.kom.expression.Expression;
import com.lorvilor.kom.expression.ExpressionNode;
import com.lorvilor.kom.expression.ExpressionBuilder;
import com.lorvilor.kom.expression.Operation;
import com.lorvilor.kom.expression.Fraction;
import com.lorvilor.kom.expression.Power;
import com.lorvilor.kom.expression.PowerTerm;
import com.lorvilor.kom.expression.PowerTermBuilder;
import com.lorvilor.kom.expression.Statement;
import com.lorvilor.kom.expression.Term;
import com.lorvilor.kom.problems.Exercise;
import com.lorvilor.kom.problems.ProblemRegistry;
import com.lorvilor.kom.settings.ResultBundle;
import com.lorvilor.kom.util.NumberFormatter;
import com.lorvilor.kom.util.RangedPicker;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Renders questions and options of every kind as the play screen does. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RenderTest {

    private final ProblemRegistry registry = new ProblemRegistry();
    private Exercise exercise;
    private QuestionBuilder board;

    private void render(String id) {
        exercise = registry.find(id).build();
        ResultBundle session = new ResultBundle();
        session.setWidth(720);
        session.setHeight(1280);
        board = new QuestionBuilder(RuntimeEnvironment.getApplication(), exercise, false, session);
        board.setContainerSize(300, 200);
        board.setSize(600, 400);
        board.build();
    }

    private static void collect(View view, List<View> views) {
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }

    private static String text(View view) {
        List<View> views = new ArrayList<>();
        collect(view, views);
        StringBuilder sb = new StringBuilder();
        for (View v : views) {
            if (v instanceof TextView) {
                sb.append(((TextView) v).getText());
            }
        }
        return sb.toString();
    }

    private static String text(Statement statement) {
        return statement.toText(RuntimeEnvironment.getApplication());
    }

    private static String text(Displayable option) {
        return option.toText(RuntimeEnvironment.getApplication());
    }

    @Test
    public void textQuestionsAndOptionsShowTheirText() {
        // numbers, signed numbers, hidden parts, percent questions, equations, operator signs
        String[] ids = {"p1_06_01", "p6_01_03", "p2_02_01", "p12_01_04", "p10_01_01", "p10_05_01",
                "p10_04_01", "p12_04_01", "p4_05_01", "p6_04_01", "p1_04_01"};
        for (String id : ids) {
            render(id);
            assertEquals(id, text(exercise.getQuestion()), text(board.getQuestionView()));
            for (int i = 0; i < 4; i++) {
                assertEquals(id, text(exercise.getOptions()[i]), text(board.getOptionViews()[i]));
            }
        }
        render("p11_03_01");
        assertTrue(text(board.getQuestionView()).startsWith(text(exercise.getQuestion())));
        render("p10_04_01");
        assertTrue(text(board.getQuestionView()).matches("\\d+ (in|de)creased by \\d+%"));
    }

    @Test
    public void listsFractionsAndPowersShowTheirParts() {
        render("p10_07_01");
        String median = text(board.getQuestionView());
        assertTrue(median, median.matches("(\\d+, )+\\d+\\s*Median\\?"));

        render("p8_01_01");
        for (int i = 0; i < 4; i++) {
            Fraction fraction = (Fraction) exercise.getOptions()[i];
            assertEquals(fraction.getNumerator() + "" + fraction.getDenominator(), text(board.getOptionViews()[i]));
        }
        render("p12_03_03");
        for (int i = 0; i < 4; i++) {
            String shown = text(board.getOptionViews()[i]);
            assertTrue(shown, shown.startsWith(String.valueOf(((Power) exercise.getOptions()[i]).getBase())));
        }
    }

    @Test
    public void diagramsShowTheirLabelsAndTheSquareRootBoxFitsItsNumber() {
        render("p7_01_01");
        View rectangle = board.getQuestionView();
        assertTrue(text(rectangle).endsWith("Perimeter = ?"));
        List<View> views = new ArrayList<>();
        collect(rectangle, views);
        boolean bottomLabelBelow = false;
        for (View v : views) {
            if (v instanceof TextView && v.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                int[] rules = ((RelativeLayout.LayoutParams) v.getLayoutParams()).getRules();
                bottomLabelBelow |= rules[RelativeLayout.BELOW] == R.id.rectangle_identfier;
                assertEquals(0, rules[RelativeLayout.ABOVE]);
            }
        }
        assertTrue(bottomLabelBelow);

        render("p7_03_01");
        assertTrue(text(board.getQuestionView()).endsWith("Area = ?"));
        render("p7_05_01");
        assertTrue(text(board.getQuestionView()).endsWith("Area = ?"));

        render("p9_03_01");
        views.clear();
        collect(board.getQuestionView(), views);
        for (View v : views) {
            if (v instanceof SqrtSymbolView) {
                // wider than the root sign alone (60% of the box height)
                assertTrue(v.getLayoutParams().width > v.getLayoutParams().height * 0.6 + 1);
            }
        }
    }

    @Test
    public void termsAndExpressionsShowTheValuesTheyHold() {
        // A negative number keeps its sign after × and ÷; after + and − it turns the sign over.
        ExpressionNode product = new ExpressionBuilder().setLeft(2).setRight(-3)
                .setOperation(Operation.MULTIPLICATION).withMultiplicationSign().build();
        assertTrue(product.toString(), product.toString().endsWith(NumberFormatter.formatNumber(-3)));
        assertTrue(text(product).endsWith(NumberFormatter.formatNumber(-3)));
        ExpressionNode sum = new ExpressionBuilder().setLeft(2).setRight(-3).setOperation(Operation.ADDITION).build();
        assertEquals("2 " + Operation.SUBTRACTION.getSymbol() + " 3", sum.toString());

        assertEquals("5", new Expression(2, 3, Operation.ADDITION, 5, false, false, false).withResultHidden().resolveToString());
        assertEquals("7", new Term(7, Operation.ADDITION).toText(RuntimeEnvironment.getApplication()));

        PowerTermBuilder squares = new PowerTermBuilder(Operation.SQUARED).withLeft(RangedPicker.startingAt(2).to(4));
        for (int i = 0; i < 10; i++) {
            PowerTerm square = squares.build();
            assertEquals(square.getOperand() * square.getOperand(), square.getValue());
        }
    }

    @Test
    public void textTooLargeForItsSpaceGetsTheSmallestSize() throws InterruptedException {
        float[] size = new float[1];
        Thread fit = new Thread(() -> size[0] = new TextMeasurer(RuntimeEnvironment.getApplication())
                .fitTextSize("1000", Typeface.DEFAULT, new Rect(0, 0, 4, 4)));
        fit.setDaemon(true);
        fit.start();
        fit.join(20000);
        assertEquals(10f, size[0], 0f);
    }
}
