/*
 * Builds the views for one multiple-choice Exercise: a question view from the item renderer
 * RendererFactory picks, and four option views from option renderers. Call setSize and
 * setContainerSize before build. The question uses width and height, while the options and both
 * starting font sizes use the container size. build renders the options, renders them once more at
 * the smallest reported size, tags the correct one and may shuffle them.
 */
package com.lorvilor.kom.render;

import android.content.Context;
import android.view.View;

import com.lorvilor.kom.R;
import com.lorvilor.kom.expression.Displayable;
import com.lorvilor.kom.problems.Exercise;
import com.lorvilor.kom.settings.ResultBundle;

import java.util.Arrays;
import java.util.Collections;

public class QuestionBuilder {
  private Exercise question;
  private boolean shuffleOptions;
  private ResultBundle settings;
  private View questionView;
  private View[] optionViews;
  private Context context;
  private int width;
  private int height;
  private float minSize;
  private boolean scaleAdjusted;

  private int containerWidth;

  private int containerHeight;

  public QuestionBuilder(Context context, Exercise q, boolean canShuffle,
                         ResultBundle settings) {
    this.context = context;
    question = q;
    shuffleOptions = canShuffle;
    this.settings = settings;
  }

  /**
   * Renders all four options at the given size and records the smallest size any renderer settled
   * on. scaleAdjusted turns true if any option came out smaller. getOptions() must hold at least
   * four entries.
   */
  private void layoutOptions(float textSize) {
    minSize = textSize;
    scaleAdjusted = false;
    for (int i = 0; i < 4; i++) {
      Displayable option = question.getOptions()[i];
      OptionRenderer optionRenderer = RendererFactory.createOptionRenderer(context, option);
      optionViews[i] = optionRenderer.renderOption(option, containerWidth,
                                                   containerHeight, textSize);
      // Every option view gets the same id, so views are told apart by the is_correct tag, not by
      // id.
      optionViews[i].setId(R.id.option_identifier);
      float measuredSize = optionRenderer.getMeasuredSize();
      if (measuredSize < minSize) {
        minSize = measuredSize;
        scaleAdjusted = true;
      }
    }
  }

  private void layoutQuestion() {
    float fontSize = questionSize();
    ItemRenderer itemRenderer = RendererFactory.createItemRenderer(context, question.getQuestion());
    questionView = itemRenderer.render(question.getQuestion(), settings,  width,  height, fontSize);
    questionView.setId(R.id.question_identifier);
  }

  private void initOptions() {
    float sizeOfText = optionSize();
    scaleAdjusted = false;
    optionViews = new View[4];
    layoutOptions(sizeOfText);
  }

  private void relayoutOptions() {
    layoutOptions(minSize);
  }

  private void tagCorrectOption() {
    int correctItem = question.getIndex();
    for (int i = 0; i < 4; i++) {
      optionViews[i].setTag(R.id.is_correct, i == correctItem);
    }
  }

  private void shuffleOptionViews() {
    if (shuffleOptions) {
      // Arrays.asList is backed by the array, so shuffling the list reorders optionViews in place.
      Collections.shuffle(Arrays.asList(optionViews));
    }
  }

  /**
   * Container height 200 starts options at 72 px and the question at 76 px.
   */
  private float optionSize() {
    return containerHeight * 0.36f;
  }

  private float questionSize() {
    return containerHeight * 0.38f;
  }

  public void build() {
    layoutQuestion();
    initOptions();
    if (scaleAdjusted) {
      // A second pass at minSize gives all four options the smallest size. It runs once, even if
      // that pass reports a smaller size again.
      relayoutOptions();
    }
    // Tagging comes before shuffling, so each flag moves with its view when the order changes.
    tagCorrectOption();
    shuffleOptionViews();
  }

  public void setSize(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public boolean isCorrect(View v) {
    // A view without the tag, such as the question view, returns null, and unboxing that throws
    // NullPointerException.
    return (Boolean)v.getTag(R.id.is_correct);
  }

  public View getQuestionView() {
    return questionView;
  }

  public void setContainerSize(int width, int height) {
    this.containerWidth = width;
    this.containerHeight = height;
  }

  public View[] getOptionViews() {
    return optionViews;
  }

}
