/*
 * Handles a tap on one row of a single-choice question. Checking a row stores its answer through
 * the model and unchecks the other rows of the owning view. Unchecking the selected row clears the
 * answer by reporting null.
 */
package com.pelmero.hlinsurance.presentation.ui.order.promotion;

import com.pelmero.hlinsurance.domain.product.PromotionQuestionAnswer;

import java.util.Iterator;

import app.order.promotion.PromotionQuestionItem.RadioItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SelectionListener extends Lambda implements Function1 {

  final RadioItem model;

  final PromotionQuestionAnswer answer;

  final PromotionQuestionRadioItemView view;

  final PromotionCheckbox checkbox;

  SelectionListener(RadioItem model, PromotionQuestionAnswer answer, PromotionQuestionRadioItemView view, PromotionCheckbox checkbox) {
    super(1);
    this.model = model;
    this.answer = answer;
    this.view = view;
    this.checkbox = checkbox;
  }

  public final void onSelectionChanged(boolean selected) {
    if (selected) {
      this.model.getOnAnswerChanged().invoke(this.answer);
      // Only one answer may stay selected, so clear the others.
      Iterable checkboxes = PromotionQuestionRadioItemView.getCheckboxes(this.view);
      PromotionCheckbox checkbox = this.checkbox;
      Iterator iterator = checkboxes.iterator();
      while (iterator.hasNext()) {
        Object element = iterator.next();
        PromotionCheckbox it = (PromotionCheckbox) element;
        // The tapped row is skipped. setIsChecked on the other rows does not fire their callbacks,
        // so no further answer reports follow.
        if (!Intrinsics.areEqual(it, checkbox)) {
          it.setIsChecked(false);
        }
      }
    } else {
      // Reached when the user taps the row that is already checked, which toggles it off.
      this.model.getOnAnswerChanged().invoke(null);
    }
  }

  public Object invoke(Object value) {
    this.onSelectionChanged((Boolean) value);
    return Unit.INSTANCE;
  }
}
