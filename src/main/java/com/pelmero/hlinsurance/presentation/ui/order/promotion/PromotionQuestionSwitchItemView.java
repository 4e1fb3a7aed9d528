/*
 * Shows a yes/no promotion question with two buttons whose selected states mirror a nullable
 * boolean answer. Binding sets the title and attaches click handlers that report true or false
 * through the model and then highlight the chosen button. It also paints the stored answer: true
 * selects Yes, false selects No, and anything else clears both.
 */
package com.pelmero.hlinsurance.presentation.ui.order.promotion;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.pelmero.hlinsurance.presentation.ui.base.BindingMaterialCardView;

import app.order.promotion.PromotionQuestionItem.SwitchItem;
import app.ui.binding.PromotionQuestionSwitchItemBinding2;

import kotlin.jvm.internal.Intrinsics;

public final class PromotionQuestionSwitchItemView extends BindingMaterialCardView<PromotionQuestionSwitchItemBinding2> {

  public PromotionQuestionSwitchItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public PromotionQuestionSwitchItemBinding2 createBinding(LayoutInflater layoutInflater) {
    PromotionQuestionSwitchItemBinding2 binding =
        PromotionQuestionSwitchItemBinding2.inflate(layoutInflater, this);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, this)");
    return binding;
  }

  public final void bindModel(SwitchItem model) {
    Intrinsics.checkNotNullParameter(model, "model");
    getBinding().promotionQuestionItemTitle.setText(model.getQuestion().getContent());
    // The listeners are replaced on every bind, so a recycled view reports to the model bound most
    // recently.
    getBinding().promotionQuestionButtonYes.setOnClickListener((View v) -> onYesClick(model, this, v));
    getBinding().promotionQuestionButtonNo.setOnClickListener((View v) -> onNoClick(model, this, v));

    // Clear both buttons while no answer has been given.
    boolean isSelected = false;
    // For example, a stored true sets isSelected to true, which selects Yes and clears No. A
    // stored false falls through with isSelected still false.
    if (Intrinsics.areEqual(model.getAnswer().getValue().getValue(), true)) {
      isSelected = true;
    } else if (!Intrinsics.areEqual(model.getAnswer().getValue().getValue(), false)) {
      // An unset answer leaves both buttons unselected, including on a recycled view.
      getBinding().promotionQuestionButtonYes.setSelected(false);
      getBinding().promotionQuestionButtonNo.setSelected(false);
      return;
    }
    // Reached only for true or false, because the unset case has already returned.
    setIsSelected(isSelected);
  }

  private static final void onYesClick(SwitchItem model, PromotionQuestionSwitchItemView view, View it) {
    Intrinsics.checkNotNullParameter(model, "$model");
    Intrinsics.checkNotNullParameter(view, "this$0");
    // The model is told first, and the buttons change right after without waiting for the model to
    // echo the value back.
    model.getOnAnswerChanged().invoke(true);
    view.setIsSelected(true);
  }

  private static final void onNoClick(SwitchItem model, PromotionQuestionSwitchItemView view, View it) {
    Intrinsics.checkNotNullParameter(model, "$model");
    Intrinsics.checkNotNullParameter(view, "this$0");
    model.getOnAnswerChanged().invoke(false);
    view.setIsSelected(false);
  }

  /**
   * The two buttons are always set opposite, so exactly one is highlighted after this call.
   */
  private final void setIsSelected(boolean isYes) {
    getBinding().promotionQuestionButtonYes.setSelected(isYes);
    getBinding().promotionQuestionButtonNo.setSelected(!isYes);
  }
}
