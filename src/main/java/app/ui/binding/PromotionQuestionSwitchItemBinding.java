/*
 * Wraps view_promotion_question_switch_item, whose root is itself a
 * PromotionQuestionSwitchItemView, so the binding holds only that root and looks up no children.
 * inflate inflates the layout and delegates to bind, which checks for null and casts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.order.promotion.PromotionQuestionSwitchItemView;

import androidx.viewbinding.ViewBinding;

public final class PromotionQuestionSwitchItemBinding implements ViewBinding {
  @NonNull
  private final PromotionQuestionSwitchItemView rootView;

  private PromotionQuestionSwitchItemBinding(@NonNull PromotionQuestionSwitchItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PromotionQuestionSwitchItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionQuestionSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so attachToParent true needs a non-null parent.
    View view = inflater.inflate(R.layout.view_promotion_question_switch_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static PromotionQuestionSwitchItemBinding bind(@NonNull View rootView) {
    // There are no child lookups that would fail on a null root, so null is rejected here
    // explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a PromotionQuestionSwitchItemView.
    return new PromotionQuestionSwitchItemBinding((PromotionQuestionSwitchItemView) rootView);
  }
}
