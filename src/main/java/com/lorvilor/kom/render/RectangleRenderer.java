/*
 * Draws a rectangle diagram for a RectangleAnswer. An image scaled to the answer's proportions
 * goes into an inner layout, with the height label on its left and the width label below it.
 * buildLabelBlock then places that layout above a text block that states a known perimeter or area
 * and asks for a missing value. render must set the container size, settings and layout before the
 * helpers run, because each of them reads those fields.
 */
package com.lorvilor.kom.render;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilor.kom.FontCache;
import com.lorvilor.kom.R;
import com.lorvilor.kom.answer.RectangleAnswer;
import com.lorvilor.kom.expression.Statement;
import com.lorvilor.kom.settings.ResultBundle;

public class RectangleRenderer implements ItemRenderer {
  private Context context;
  private RelativeLayout layout;
  private ResultBundle settings;
  private int containerWidth;

  private int containerHeight;

  public RectangleRenderer(Context context) {
    this.context = context;
  }

  private View buildLabelBlock(String top, String bottom) {
    RelativeLayout rl = new RelativeLayout(context);

    // The inner layout takes the top 75% of the container height and the text block the remaining
    // 25%: container height 400 gives 300 and 100 px.
    float ratio = getSplitRatio(top, bottom);
    RelativeLayout.LayoutParams layoutParams =
        new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (ratio * containerHeight));
    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    rl.addView(layout, layoutParams);

    // bottomLabel is only set in render branches that also set topLabel, so the joined text always
    // starts from a real top line; with no bottom line the top is shown alone.
    String text = top;
    if (bottom != null) {
      text = top + "\n" + bottom;
    }
    final TextView label = createLabel(text);
    label.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);


    layoutParams =
        new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) ((1f - ratio) * containerHeight));
    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    rl.addView(label, layoutParams);
    return rl;
  }

  private String getPerimeterLabel() {
    return context.getResources().getString(R.string.Perimeter);
  }

  private void addToLayout(TextView label, RelativeLayout.LayoutParams layoutParams) {
    layout.addView(label, layoutParams);
  }

  private void addBottomLabel(
      String width) {
    final TextView label = createLabel(width);
    RelativeLayout.LayoutParams layoutParams = createWrapParams();
    // Both side labels position themselves against the image by its id, so they only work inside
    // the layout that holds that image.
    layoutParams.addRule(RelativeLayout.BELOW,
                                R.id.rectangle_identfier);
    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
    addToLayout(label, layoutParams);
  }

  private float getSplitRatio(String top, String bottom) {
    return 0.75f;
  }

  private String getAreaLabel() {
    return context.getResources().getString(R.string.Area);
  }

  private void addLeftLabel(
      String height) {
    // Right padding of 2% of the screen height separates the label from the rectangle's left edge.
    int margin = (int) (settings.getHeight() * 0.02);
    final TextView label = createLabel(height);
    label.setPadding(0,0, margin, 0);
    RelativeLayout.LayoutParams layoutParams = createWrapParams();
    layoutParams.addRule(RelativeLayout.LEFT_OF,
                                R.id.rectangle_identfier);
    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

    addToLayout(label, layoutParams);
  }

  private RelativeLayout.LayoutParams createWrapParams() {
    return new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
  }

  private TextView createLabel(String v) {
    TextView label = newLabelView();
    label.setText(v);
    return label;
  }

  private TextView newLabelView() {
    TextView label = new TextView(context);
    label.setTypeface(FontCache.getInstance().getBold(context));
    // Labels are 8% of the container height: 400 gives 32 px text.
    label.setTextSize(TypedValue.COMPLEX_UNIT_PX, containerHeight * 0.08f);
    return label;
  }

  @Override public View render(
      Statement item,
      ResultBundle settings,
      int width,
      int height,
      float textSize) {
    containerWidth = width;
    containerHeight = height;

    this.settings = settings;
    // RendererFactory picks this renderer for RectangleAnswer; other statements fail this cast.
    RectangleAnswer rectangleAnswer = (RectangleAnswer) item;
    String topLabel = null;
    String bottomLabel = null;
    // Side labels start as the numeric width and height; the branches below may replace one with a
    // letter or blank both.
    String widthLabel = Long.toString(rectangleAnswer.getWidth());
    String heightLabel = Long.toString(rectangleAnswer.getHeight());
    // With the perimeter given, the bottom line asks for a hidden side by its letter resource, or
    // for the area when the area is hidden, which also blanks both side numbers. If the area is
    // not hidden and no side is hidden, no bottom line is added.
    if (rectangleAnswer.isShowPerimeter()) {
      topLabel = getPerimeterLabel() + " = "
          + rectangleAnswer.getPerimeter();
      if (!rectangleAnswer.isAreaHidden()) {
        if (rectangleAnswer.isWidthHidden()) {
          widthLabel = context.getResources().getString(R.string.b);
          bottomLabel = widthLabel + " = ?";
        } else if (rectangleAnswer.isHeightHidden()) {
          heightLabel = context.getResources().getString(R.string.h);
          bottomLabel = heightLabel + " = ?";
        }
      } else {
        bottomLabel = getAreaLabel() + " = ?";
        widthLabel = "";
        heightLabel = "";
      }
    } else {
      // Same as the perimeter case, with area and perimeter swapped.
      if (rectangleAnswer.isShowArea()) {
        topLabel = getAreaLabel() + " = "
            + rectangleAnswer.getArea();
        if (!rectangleAnswer.isPerimeterHidden()) {
          if (rectangleAnswer.isWidthHidden()) {
            widthLabel = context.getResources().getString(R.string.b);
            bottomLabel = widthLabel + " = ?";
          } else if (rectangleAnswer.isHeightHidden()) {
            heightLabel = context.getResources().getString(R.string.h);
            bottomLabel = heightLabel + " = ?";
          }
        } else {
          bottomLabel = getPerimeterLabel() + " = ?";
          widthLabel = "";
          heightLabel = "";
        }
      } else {
        // With neither value given, the top line asks for the perimeter if it is hidden, else for
        // the area if that is hidden; both side numbers stay visible, and if neither is hidden the
        // top text stays null.
        if (rectangleAnswer.isPerimeterHidden()) {
          topLabel = getPerimeterLabel() + " = ?";
        } else {
          if (rectangleAnswer.isAreaHidden()) {
            topLabel = getAreaLabel() + " = ?";
          }
        }
      }
    }

    Resources resources = context.getResources();
    Drawable drawable = resources.getDrawable(R.drawable.rectangle);
    ImageView imageView = new ImageView(context);
    imageView.setId(R.id.rectangle_identfier);
    imageView.setImageDrawable(drawable);
    int originalWidth = (int) rectangleAnswer.getWidth();
    int originalHeight = (int) rectangleAnswer.getHeight();
    int finalWidth;
    int finalHeight;
    // A wider rectangle takes half the container width and scales its height: 8 by 4 in a 600 px
    // container gives 300 by 150. Otherwise the height is fixed and the width follows, using 45%
    // of the container height without a bottom line and 35% with one: 3 by 5 in a 400 px container
    // gives 108 by 180 or 84 by 140.
    if (originalWidth > originalHeight) {
      finalWidth = (int) (containerWidth * 0.5);
      finalHeight = originalHeight * finalWidth / originalWidth;
    } else {
      if (bottomLabel == null) {
        finalHeight = (int) (containerHeight * 0.45);
      } else {
        finalHeight = (int) (containerHeight * 0.35);
      }
      finalWidth = originalWidth * finalHeight / originalHeight;
    }
    RelativeLayout.LayoutParams layoutParams =
        new RelativeLayout.LayoutParams(finalWidth, finalHeight);
    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

    // layout must be assigned here, before addLeftLabel and addBottomLabel, because both add their
    // labels into it.
    layout = new RelativeLayout(context);
    layout.addView(imageView, layoutParams);
    addLeftLabel(heightLabel);
    addBottomLabel(widthLabel);
    return buildLabelBlock(topLabel, bottomLabel);
  }
}
