/*
 * Binds a four-view yes/no question item: a container, a title and two choice texts. Unlike the
 * other bindings, inflate puts the layout straight into the caller's parent, and the binding's
 * root is that parent. Bind can also be called on any view that already holds the four children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

import java.util.Objects;

public final class PromotionQuestionSwitchItemBinding2 implements ViewBinding {
  /**
   * Typed as plain View because it may be the caller's parent rather than an inflated root, so no
   * cast is needed in bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout promotionQuestionButton;

  @NonNull
  public final LocalizedTextView promotionQuestionButtonNo;

  @NonNull
  public final LocalizedTextView promotionQuestionButtonYes;

  @NonNull
  public final LocalizedTextView promotionQuestionItemTitle;

  private PromotionQuestionSwitchItemBinding2(@NonNull View rootView,
      @NonNull LinearLayout promotionQuestionButton,
      @NonNull LocalizedTextView promotionQuestionButtonNo,
      @NonNull LocalizedTextView promotionQuestionButtonYes,
      @NonNull LocalizedTextView promotionQuestionItemTitle) {
    this.rootView = rootView;
    this.promotionQuestionButton = promotionQuestionButton;
    this.promotionQuestionButtonNo = promotionQuestionButtonNo;
    this.promotionQuestionButtonYes = promotionQuestionButtonYes;
    this.promotionQuestionItemTitle = promotionQuestionItemTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  // Inflates the layout directly into the parent and binds against the parent.
  @NonNull
  public static PromotionQuestionSwitchItemBinding2 inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent" before any inflation
    // happens.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, so parent receives the
    // children directly.
    inflater.inflate(R.layout.view_promotion_question_switch_item_internal, parent);
    // The lookups search all of parent's children, so a view with the same ID that is already in
    // parent can be found instead of the new one.
    return bind(parent);
  }

  @NonNull
  public static PromotionQuestionSwitchItemBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.promotion_question_button;
      LinearLayout button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.promotion_question_button_no;
      LocalizedTextView buttonNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
        break missingId;
      }

      id = R.id.promotion_question_button_yes;
      LocalizedTextView buttonYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonYes == null) {
        break missingId;
      }

      id = R.id.promotion_question_item_title;
      LocalizedTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // No cast is applied, so any View is accepted as root.
      return new PromotionQuestionSwitchItemBinding2(rootView, button, buttonNo, buttonYes,
          itemTitle);
    }
    // If a child is absent, the exception names the first missing ID in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
