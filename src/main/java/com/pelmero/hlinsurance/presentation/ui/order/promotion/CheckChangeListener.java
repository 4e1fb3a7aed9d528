/*
 * Turns one checkbox's toggle into a call to the item's answer-changed callback. The call passes
 * the answer that checkbox stands for together with its new checked state, so a multi-choice
 * answer can be added or removed.
 */
package com.pelmero.hlinsurance.presentation.ui.order.promotion;

import com.pelmero.hlinsurance.domain.product.PromotionQuestionAnswer;

import app.order.promotion.PromotionQuestionItem.CheckBoxItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class CheckChangeListener extends Lambda implements Function1 {

  final CheckBoxItem model;

  final PromotionQuestionAnswer answer;

  CheckChangeListener(CheckBoxItem model, PromotionQuestionAnswer answer) {
    super(1);
    this.model = model;
    this.answer = answer;
  }

  public final void onCheckChanged(boolean checked) {
    model.getOnAnswerChanged().invoke(this.answer, checked);
  }

  /**
   * Unboxes the argument, forwards it, and returns Unit as the function result.
   */
  public Object invoke(Object value) {
    this.onCheckChanged((Boolean) value);
    return Unit.INSTANCE;
  }
}
