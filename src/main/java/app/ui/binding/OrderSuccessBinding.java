/*
 * Gives typed access to the order success layout: six LocalizedTextViews, two LocalizedButtons and
 * one PromotionView under a LinearLayout root. Both inflate overloads end in bind. bind looks up
 * all nine ids in a fixed order and throws on the first missing one. Only after all nine are found
 * is the private constructor called, so every field of an instance is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.profile.wallets.PromotionView;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

/** View Binding object for {@code R.layout.fragment_order_success}. */
public final class OrderSuccessBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final LocalizedTextView captionView;

  @NonNull public final LocalizedTextView memberCaptionView;

  @NonNull public final LocalizedTextView voucherCaptionView;

  @NonNull public final LocalizedButton doneButton;

  @NonNull public final LocalizedTextView policyNoView;

  @NonNull public final LocalizedTextView promotionMessageView;

  @NonNull public final LocalizedButton signUpOrLoginButton;

  @NonNull public final LocalizedTextView transactionIdView;

  @NonNull public final PromotionView voucherView;

  /**
   * Argument order must match the return statement in bind. Six parameters share the
   * LocalizedTextView type, so a swap among them would compile and put text in the wrong view.
   */
  private OrderSuccessBinding(
      @NonNull LinearLayout rootView,
      @NonNull LocalizedTextView captionView,
      @NonNull LocalizedTextView memberCaptionView,
      @NonNull LocalizedTextView voucherCaptionView,
      @NonNull LocalizedButton doneButton,
      @NonNull LocalizedTextView policyNoView,
      @NonNull LocalizedTextView promotionMessageView,
      @NonNull LocalizedButton signUpOrLoginButton,
      @NonNull LocalizedTextView transactionIdView,
      @NonNull PromotionView voucherView) {
    this.rootView = rootView;
    this.captionView = captionView;
    this.memberCaptionView = memberCaptionView;
    this.voucherCaptionView = voucherCaptionView;
    this.doneButton = doneButton;
    this.policyNoView = policyNoView;
    this.promotionMessageView = promotionMessageView;
    this.signUpOrLoginButton = signUpOrLoginButton;
    this.transactionIdView = transactionIdView;
    this.voucherView = voucherView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSuccessBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. Each null result breaks here and leaves id naming the
    // missing view for the message below.
    missingId: {
      id = R.id.order_success_caption;
      LocalizedTextView captionView = ViewBindings.findChildViewById(rootView, id);
      if (captionView == null) {
        break missingId;
      }

      id = R.id.order_success_caption_member;
      LocalizedTextView memberCaptionView = ViewBindings.findChildViewById(rootView, id);
      if (memberCaptionView == null) {
        break missingId;
      }

      // Field names drop the shared order_success_ prefix of the ids and reorder the rest, so
      // voucherCaptionView comes from order_success_caption_voucher.
      id = R.id.order_success_caption_voucher;
      LocalizedTextView voucherCaptionView = ViewBindings.findChildViewById(rootView, id);
      if (voucherCaptionView == null) {
        break missingId;
      }

      id = R.id.order_success_done;
      LocalizedButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.order_success_policy_no;
      LocalizedTextView policyNoView = ViewBindings.findChildViewById(rootView, id);
      if (policyNoView == null) {
        break missingId;
      }

      id = R.id.order_success_promotion_message;
      LocalizedTextView promotionMessageView = ViewBindings.findChildViewById(rootView, id);
      if (promotionMessageView == null) {
        break missingId;
      }

      id = R.id.order_success_sign_up_or_login;
      LocalizedButton signUpOrLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpOrLoginButton == null) {
        break missingId;
      }

      id = R.id.order_success_transaction_id;
      LocalizedTextView transactionIdView = ViewBindings.findChildViewById(rootView, id);
      if (transactionIdView == null) {
        break missingId;
      }

      // voucherView is the last check. A layout missing only this view still fails, after all
      // eight earlier lookups succeed.
      id = R.id.order_success_voucher;
      PromotionView voucherView = ViewBindings.findChildViewById(rootView, id);
      if (voucherView == null) {
        break missingId;
      }

      return new OrderSuccessBinding((LinearLayout) rootView, captionView, memberCaptionView,
          voucherCaptionView, doneButton, policyNoView, promotionMessageView, signUpOrLoginButton,
          transactionIdView, voucherView);
    }
    // For example, a missing order_success_done gives "Missing required view with ID: " plus the
    // name getResources returns for R.id.order_success_done, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OrderSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root. When attachToParent is true the view
    // is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_order_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
