/*
 * Maps a shown value to the renderer that draws it: createOptionRenderer serves answer options and
 * createItemRenderer serves question statements. Each method tests instanceof in order and returns
 * at the first match, so a type that extends more than one listed class gets the earlier renderer.
 * SquareRoot and Power appear in both methods: LabelOptionRenderer and NumericOptionRenderer draw
 * them as options, and LabelRenderer and PowerRenderer draw them as statements.
 */
package com.lorvilor.kom.render;

import android.content.Context;

import com.lorvilor.kom.answer.CircleAnswer;
import com.lorvilor.kom.answer.ExpressionAnswer;
import com.lorvilor.kom.answer.RectangleAnswer;
import com.lorvilor.kom.answer.TermAnswer;
import com.lorvilor.kom.answer.TextAnswer;
import com.lorvilor.kom.answer.TriangleAnswer;
import com.lorvilor.kom.expression.Displayable;
import com.lorvilor.kom.expression.EquationChain;
import com.lorvilor.kom.expression.Formula;
import com.lorvilor.kom.expression.Fraction;
import com.lorvilor.kom.expression.IncreasedByQuestion;
import com.lorvilor.kom.expression.OfQuestion;
import com.lorvilor.kom.expression.OperatorToken;
import com.lorvilor.kom.expression.PercentQuestion;
import com.lorvilor.kom.expression.Power;
import com.lorvilor.kom.expression.PowerTerm;
import com.lorvilor.kom.expression.SquareRoot;
import com.lorvilor.kom.expression.Statement;

public class RendererFactory {
  public static OptionRenderer createOptionRenderer(Context context, Displayable displayable) {
    if (displayable instanceof Fraction) {
      return new RatioViewFactory(context);
    }

    if (displayable instanceof SquareRoot) {
      return new LabelOptionRenderer(context);
    }

    if (displayable instanceof Power) {
      return new NumericOptionRenderer(context);
    }

    if (displayable instanceof PowerTerm) {
      return new PowerOrRootViewFactory(context);
    }

    if (displayable instanceof OperatorToken) {
      return new FittedOptionRenderer(context);
    }

    // Reached by every Displayable that matches none of the checks above, including null, since
    // instanceof is false for null.
    return new FittedTextFactory(context);
  }

  public static ItemRenderer createItemRenderer(Context context, Statement statement) {
    if (statement instanceof RectangleAnswer) {
      return new RectangleRenderer(context);
    }

    if (statement instanceof TriangleAnswer) {
      return new AreaDiagramBuilder(context);
    }

    if (statement instanceof CircleAnswer) {
      return new CircleDiagramBuilder(context);
    }

    if (statement instanceof EquationChain) {
      return new EquationTextBuilder(context);
    }

    if (statement instanceof ExpressionAnswer) {
      return new ComparisonRowBuilder(context);
    }

    if (statement instanceof TermAnswer) {
      return new ResultRenderer(context);
    }

    if (statement instanceof SquareRoot) {
      return new LabelRenderer(context);
    }

    if (statement instanceof Power) {
      return new PowerRenderer(context);
    }

    if (statement instanceof Formula) {
      return new ExpressionViewBuilder(context);
    }

    if (statement instanceof TextAnswer) {
      return new TwoLineTextBuilder(context);
    }

    // IncreasedByQuestion is tested before PercentQuestion and OfQuestion, so if it extends either
    // one it still gets its own renderer.
    if (statement instanceof IncreasedByQuestion) {
      return new IncreasedByRenderer(context);
    }

    if (statement instanceof PercentQuestion) {
      return new IsOfRenderer(context);
    }

    if (statement instanceof OfQuestion) {
      return new ProportionRenderer(context);
    }

    // Statements that match none of the checks, null included, get TextCellFactory.
    return new TextCellFactory(context);
  }
}
