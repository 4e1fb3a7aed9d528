/*
 * Binds view_promotion_question_text_item, whose root is itself a PromotionQuestionTextItemView
 * and which has no child views bound by id. bind only null-checks and casts the root, so inflate
 * followed by getRoot hands the caller that custom view directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.order.promotion.PromotionQuestionTextItemView;

public final class PromotionQuestionTextItemBinding implements ViewBinding {
  @NonNull
  private final PromotionQuestionTextItemView rootView;

  private PromotionQuestionTextItemBinding(@NonNull PromotionQuestionTextItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PromotionQuestionTextItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionQuestionTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToRoot true, inflate would return
    // the parent and the cast in bind would fail.
    View root = inflater.inflate(R.layout.view_promotion_question_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionQuestionTextItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other class.
    return new PromotionQuestionTextItemBinding((PromotionQuestionTextItemView) rootView);
  }
}
