/*
 * Binds a ConstraintLayout tree with an arrow image and four LocalizedTextViews for title, number,
 * expiry label and expiry date, each found by its snake_case id. There are two inflate forms: one
 * with no parent and no attach, and one that inflates, optionally attaches and then binds. Either
 * way, bind checks each child in turn and throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

public final class ProfilePolicyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields use camel case while ids use snake case; for example, policyArrowImage is found under
   * policy_arrow_image.
   */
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

  private ProfilePolicyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView policyArrowImage, @NonNull LocalizedTextView policyExpiredDate,
      @NonNull LocalizedTextView policyExpiredDateLabel, @NonNull LocalizedTextView policyNumber,
      @NonNull LocalizedTextView policyTitle) {
    this.rootView = rootView;
    this.policyArrowImage = policyArrowImage;
    this.policyExpiredDate = policyExpiredDate;
    this.policyExpiredDateLabel = policyExpiredDateLabel;
    this.policyNumber = policyNumber;
    this.policyTitle = policyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilePolicyItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in {@code id}.
    int id;
    missingId: {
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

      // The label and the date are separate views with separate ids. A layout that drops only
      // policy_expired_date_label still fails here, after policy_expired_date has passed.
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

      // Reached only after all five lookups return non-null; the ConstraintLayout cast then checks
      // the root type.
      return new ProfilePolicyItemBinding((ConstraintLayout) rootView, policyArrowImage,
          policyExpiredDate, policyExpiredDateLabel, policyNumber, policyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProfilePolicyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false for attachToParent keeps the three-argument form from calling addView on the
    // null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilePolicyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies the root's layout params. Attaching is decided separately
    // below, so bind receives the inflated root.
    View root = inflater.inflate(R.layout.view_profile_policy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
