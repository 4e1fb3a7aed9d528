/*
 * Binds one claimable-policy row, rooted in a LinearLayout, and exposes its header, an arrow image
 * and four LocalizedTextView fields for title, number, expiry date and expiry label. Callers
 * either inflate a new row, which then goes through bind, or pass an existing row view to bind
 * directly. Either route yields an instance whose six child fields are all set, or it throws an
 * exception naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

public final class ItemClaimableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final AppCompatImageView policyArrowImage;

  @NonNull
  public final LocalizedTextView policyExpiredDate;

  @NonNull
  public final LocalizedTextView policyExpiredDateLabel;

  @NonNull
  public final LocalizedTextView policyNumber;

  @NonNull
  public final LocalizedTextView policyTitle;

  private ItemClaimableBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout header,
      @NonNull AppCompatImageView policyArrowImage,
      @NonNull LocalizedTextView policyExpiredDate,
      @NonNull LocalizedTextView policyExpiredDateLabel,
      @NonNull LocalizedTextView policyNumber, @NonNull LocalizedTextView policyTitle) {
    this.rootView = rootView;
    this.header = header;
    this.policyArrowImage = policyArrowImage;
    this.policyExpiredDate = policyExpiredDate;
    this.policyExpiredDateLabel = policyExpiredDateLabel;
    this.policyNumber = policyNumber;
    this.policyTitle = policyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClaimableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row's own LinearLayout rather than parent,
    // while parent still provides layout params for it.
    View root = inflater.inflate(R.layout.item_claimable, parent, false);
    if (attachToParent) {
      // addView runs before bind. If bind then throws, the row is already attached to parent.
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClaimableBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // The lookups run in the order the fields are declared. Only the first missing view is
    // reported. For example, if header and policy_arrow_image are found but policy_expired_date is
    // not, id holds R.id.policy_expired_date when the block is left, and nothing later in the list
    // is checked.
    missingId: {
      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.policy_arrow_image;
      AppCompatImageView policyArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (policyArrowImage == null) {
        break missingId;
      }

      id = R.id.policy_expired_date;
      LocalizedTextView policyExpiredDate = ViewBindings.findChildViewById(rootView, id);
      if (policyExpiredDate == null) {
        break missingId;
      }

      id = R.id.policy_expired_date_label;
      LocalizedTextView policyExpiredDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (policyExpiredDateLabel == null) {
        break missingId;
      }

      id = R.id.policy_number;
      LocalizedTextView policyNumber = ViewBindings.findChildViewById(rootView, id);
      if (policyNumber == null) {
        break missingId;
      }

      id = R.id.policy_title;
      LocalizedTextView policyTitle = ViewBindings.findChildViewById(rootView, id);
      if (policyTitle == null) {
        break missingId;
      }

      // rootView itself must be a LinearLayout, because the children are searched under it and the
      // root is then cast without a check.
      return new ItemClaimableBinding((LinearLayout) rootView, header, policyArrowImage,
          policyExpiredDate, policyExpiredDateLabel, policyNumber, policyTitle);
    }
    // getResourceName turns the int id back into its full resource name in package:type/entry
    // form, so the error shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
