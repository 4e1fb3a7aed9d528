/*
 * Renders a multi-choice promotion question as a card with one PromotionCheckbox per answer. Each
 * bind rebuilds the answer rows from scratch and checks those already in the model's selected set.
 * It wires each row to a CheckChangeListener that reports that answer and its new state back
 * through the model.
 */
package com.pelmero.hlinsurance.presentation.ui.order.promotion;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.pelmero.hlinsurance.domain.product.PromotionQuestionAnswer;
import com.pelmero.hlinsurance.presentation.ui.base.BindingMaterialCardView;

import java.util.HashSet;

import app.order.promotion.PromotionQuestionItem.CheckBoxItem;
import app.ui.binding.PromotionCheckboxBinding;
import app.ui.binding.PromotionQuestionItemBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PromotionQuestionCheckBoxItemView
    extends BindingMaterialCardView<PromotionQuestionItemBinding> {

  public PromotionQuestionCheckBoxItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public PromotionQuestionItemBinding createBinding(LayoutInflater layoutInflater) {
    PromotionQuestionItemBinding binding =
        PromotionQuestionItemBinding.inflate(layoutInflater, this);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, this)");
    return binding;
  }

  public final void bindModel(CheckBoxItem model) {
    Intrinsics.checkNotNullParameter(model, "model");
    getBinding().title.setText(model.getQuestion().getContent());
    // Removing the old rows first keeps a reused card from showing the answers of a question bound
    // earlier.
    getBinding().wrapper.removeAllViews();
    for (PromotionQuestionAnswer answer : model.getQuestion().getAnswers()) {
      LinearLayout linearLayout = getBinding().wrapper;
      LayoutInflater from = LayoutInflater.from(getContext());
      LinearLayout linearLayout2 = getBinding().wrapper;
      // The row is inflated unattached (false) and is added explicitly below, once it has been
      // configured.
      PromotionCheckbox checkbox = PromotionCheckboxBinding.inflate(from, linearLayout2, false)
              .getRoot();
      HashSet answers = (HashSet) model.getAnswer().getValue().getValue();
      checkbox.setTitle(answer.getContent());
      // A missing set counts as nothing selected, and membership relies on the answer's equals and
      // hashCode.
      checkbox.setIsChecked(
              answers != null && answers.contains(answer));
      checkbox.setOnCheckChanged(new CheckChangeListener(model, answer));
      linearLayout.addView(checkbox);
    }
  }
}
