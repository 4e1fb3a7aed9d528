/*
 * Wraps R.layout.view_promotion_question_checkbox_item, whose root view is itself a
 * PromotionQuestionCheckBoxItemView, so the binding exposes only getRoot. inflate creates it
 * unattached and adds it on request before bind null-checks and casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.order.promotion.PromotionQuestionCheckBoxItemView;

public final class ViewPromotionQuestionCheckboxItemBinding implements ViewBinding {
  @NonNull
  private final PromotionQuestionCheckBoxItemView rootView;

  private ViewPromotionQuestionCheckboxItemBinding(
      @NonNull PromotionQuestionCheckBoxItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PromotionQuestionCheckBoxItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPromotionQuestionCheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.view_promotion_question_checkbox_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPromotionQuestionCheckboxItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class makes this cast throw ClassCastException.
    return new ViewPromotionQuestionCheckboxItemBinding(
        (PromotionQuestionCheckBoxItemView) rootView);
  }
}
