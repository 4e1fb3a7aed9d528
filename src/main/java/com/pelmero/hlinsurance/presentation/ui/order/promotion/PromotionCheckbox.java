/*
 * Provides a two-state row made of a title label and an icon whose selected state serves as the
 * checked flag. A tap toggles the icon and then passes the new state to an optional callback.
 * setIsChecked changes the state without calling the callback, so code that updates boxes
 * programmatically does not report them again.
 */
package com.pelmero.hlinsurance.presentation.ui.order.promotion;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.pelmero.hlinsurance.presentation.ui.base.BindingFrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.PromotionCheckboxBinding2;

public final class PromotionCheckbox extends BindingFrameLayout<PromotionCheckboxBinding2> {

  private Function1<? super Boolean, Unit> onCheckChanged;

  public PromotionCheckbox(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The whole row is the click target, not just the icon.
    setOnClickListener(view -> handleClick(this, view));
  }

  @Override
  public PromotionCheckboxBinding2 createBinding(LayoutInflater layoutInflater) {
    PromotionCheckboxBinding2 binding = PromotionCheckboxBinding2.inflate(layoutInflater, this);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, this)");
    return binding;
  }

  @SuppressWarnings("unchecked")
  public final Function1<Boolean, Unit> getOnCheckChanged() {
    return (Function1<Boolean, Unit>) this.onCheckChanged;
  }

  // Toggles the selection and reports the new state to the listener.
  private static final void handleClick(PromotionCheckbox view, View it) {
    Intrinsics.checkNotNullParameter(view, "this$0");
    // The icon is flipped first and read back afterwards, so the callback gets the state after the
    // tap: an unchecked box reports true.
    view.getBinding().orderPromotionCheckboxIcon
        .setSelected(!view.getBinding().orderPromotionCheckboxIcon.isSelected());
    Function1<? super Boolean, Unit> function1 = view.onCheckChanged;
    // With no callback set, a tap still toggles the icon but nothing is reported.
    if (function1 != null) {
      function1.invoke(view.getBinding().orderPromotionCheckboxIcon.isSelected());
    }
  }

  public final void setIsChecked(boolean isChecked) {
    getBinding().orderPromotionCheckboxIcon.setSelected(isChecked);
  }

  public final void setOnCheckChanged(Function1<? super Boolean, Unit> onCheckChanged2) {
    this.onCheckChanged = onCheckChanged2;
  }

  public final void setTitle(String title) {
    Intrinsics.checkNotNullParameter(title, "title");
    getBinding().orderPromotionCheckboxTitle.setText(title);
  }
}
