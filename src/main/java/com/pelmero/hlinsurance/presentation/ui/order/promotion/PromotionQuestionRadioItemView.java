/*
 * Renders a single-choice promotion question as a card of PromotionCheckbox rows and hides the
 * multiple-choice hint. bindModel rebuilds the rows and keeps them in a list that each row's
 * SelectionListener reads, so selecting one row can uncheck the others. The row that matches the
 * model's current answer starts checked.
 */
package com.pelmero.hlinsurance.presentation.ui.order.promotion;

import android.view.View;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.pelmero.hlinsurance.domain.product.PromotionQuestionAnswer;
import com.pelmero.hlinsurance.presentation.ui.base.BindingMaterialCardView;

import java.util.ArrayList;

import app.order.promotion.PromotionQuestionItem.RadioItem;
import app.ui.binding.PromotionCheckboxBinding;
import app.ui.binding.PromotionQuestionItemBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PromotionQuestionRadioItemView
    extends BindingMaterialCardView<PromotionQuestionItemBinding> {

  /**
   * Holds the rows of the current bind in answer order. It is cleared together with the wrapper,
   * so listeners never touch rows of an earlier question.
   */
  private final ArrayList<PromotionCheckbox> checkboxes = new ArrayList();

  public PromotionQuestionRadioItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    getBinding().multipleHint.setVisibility(View.GONE);
  }

  /**
   * Static accessor that SelectionListener uses to reach the private row list.
   */
  public static final ArrayList getCheckboxes(PromotionQuestionRadioItemView view) {
    return view.checkboxes;
  }

  @Override
  public PromotionQuestionItemBinding createBinding(LayoutInflater layoutInflater) {
    PromotionQuestionItemBinding binding =
        PromotionQuestionItemBinding.inflate(layoutInflater, this);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, this)");
    return binding;
  }

  public final void bindModel(RadioItem model) {
    Intrinsics.checkNotNullParameter(model, "model");
    getBinding().title.setText(model.getQuestion().getContent());
    getBinding().wrapper.removeAllViews();
    checkboxes.clear();
    for (PromotionQuestionAnswer answer : model.getQuestion().getAnswers()) {
      LinearLayout linearLayout = getBinding().wrapper;
      PromotionCheckbox checkbox = PromotionCheckboxBinding
              .inflate(LayoutInflater.from(getContext()), getBinding().wrapper, false).getRoot();
      checkbox.setTitle(answer.getContent());
      // A row starts checked only when the stored answer equals its answer, so a null stored
      // answer leaves every row unchecked.
      checkbox.setIsChecked(Intrinsics.areEqual(model.getAnswer().getValue().getValue(), answer));
      checkbox.setOnCheckChanged(new SelectionListener(model, answer, PromotionQuestionRadioItemView.this, checkbox));
      checkboxes.add(checkbox);
      linearLayout.addView(checkbox);
    }
  }
}
