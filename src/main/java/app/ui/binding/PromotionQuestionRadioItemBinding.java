/*
 * Wraps a layout whose root is itself a PromotionQuestionRadioItemView, so the binding holds only
 * that root and has no child fields. inflate builds the view and passes it to bind, which casts
 * it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.order.promotion.PromotionQuestionRadioItemView;

public final class PromotionQuestionRadioItemBinding implements ViewBinding {
  @NonNull
  private final PromotionQuestionRadioItemView rootView;

  private PromotionQuestionRadioItemBinding(@NonNull PromotionQuestionRadioItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PromotionQuestionRadioItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionQuestionRadioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_promotion_question_radio_item, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionQuestionRadioItemBinding bind(@NonNull View rootView) {
    // No children are looked up here. The only check is that rootView itself is non-null, and a
    // null rootView throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root must be a PromotionQuestionRadioItemView, or this cast throws
    // ClassCastException.
    return new PromotionQuestionRadioItemBinding((PromotionQuestionRadioItemView) rootView);
  }
}
