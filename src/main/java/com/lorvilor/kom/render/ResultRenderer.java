/*
 * Fills the comparison row for a TermAnswer: the view createPairView makes from the term goes on
 * the left, an equals sign in the middle and a question mark on the right.
 */
package com.lorvilor.kom.render;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lorvilor.kom.R;
import com.lorvilor.kom.answer.TermAnswer;
import com.lorvilor.kom.expression.Statement;

public class ResultRenderer extends ComparisonRowBuilder {
  private TermAnswer item;

  public ResultRenderer(Context context) {
    super(context);
  }

  @Override protected void setModel(Statement item) {
    // Throws ClassCastException for any statement that is not a TermAnswer.
    this.item = (TermAnswer) item;
  }

  @Override protected View createLeftView() {
    return createPairView(item.getTerm());
  }

  @Override protected View createOperatorView() {
    TextView rv = createBaseTextView();
    rv.setText("=");
    rv.setGravity(Gravity.CENTER_VERTICAL);
    rv.setId(R.id.operator_identifier);
    // Horizontal padding is 10% of width on each side and bottom padding is 4% of height: width
    // 500 and height 200 give 50, 50 and 8 px.
    rv.setPadding((int) (width * 0.1), 0, (int) (width * 0.1), (int) (height * 0.04));
    return rv;
  }

  @Override protected View createRightView() {
    TextView rv = createBaseTextView();
    rv.setText("?");
    return rv;
  }
}
