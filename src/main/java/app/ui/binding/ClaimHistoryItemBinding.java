/*
 * Maps the views of one claim history item to typed fields: a header layout, an arrow image and
 * ten text views for the claim's title, number, reference and policy numbers, status, status date
 * and apply date, three of them labels. inflate builds the item from its layout and hands it to
 * bind; bind can also be called on an existing item view. It looks up the twelve children in a
 * fixed order and either returns a complete binding or throws on the first one absent. The fields
 * never change, so callers can keep the binding as long as they keep the view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ClaimHistoryItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LocalizedTextView claimApplyDateLabel;

  public final LocalizedTextView claimApplyDate;

  public final LocalizedTextView claimNumber;

  public final LocalizedTextView claimPolicyNumber;

  public final LocalizedTextView claimPolicyNumberLabel;

  public final LocalizedTextView claimReferenceNumber;

  public final LocalizedTextView claimReferenceNumberLabel;

  public final LocalizedTextView claimStatus;

  public final LocalizedTextView claimStatusDate;

  public final LocalizedTextView claimTitle;

  /**
   * A LinearLayout nested inside the root and found by id like the other children; it is a
   * different view from the one getRoot returns.
   */
  public final LinearLayout headerLayout;

  public final AppCompatImageView policyArrowImage;

  /**
   * Private: only bind constructs it, after every argument has been checked non-null.
   */
  private ClaimHistoryItemBinding(LinearLayout rootView,
      LocalizedTextView claimApplyDateLabel,
      LocalizedTextView claimApplyDate, LocalizedTextView claimNumber,
      LocalizedTextView claimPolicyNumber,
      LocalizedTextView claimPolicyNumberLabel,
      LocalizedTextView claimReferenceNumber,
      LocalizedTextView claimReferenceNumberLabel,
      LocalizedTextView claimStatus, LocalizedTextView claimStatusDate,
      LocalizedTextView claimTitle, LinearLayout headerLayout,
      AppCompatImageView policyArrowImage) {
    this.rootView = rootView;
    this.claimApplyDateLabel = claimApplyDateLabel;
    this.claimApplyDate = claimApplyDate;
    this.claimNumber = claimNumber;
    this.claimPolicyNumber = claimPolicyNumber;
    this.claimPolicyNumberLabel = claimPolicyNumberLabel;
    this.claimReferenceNumber = claimReferenceNumber;
    this.claimReferenceNumberLabel = claimReferenceNumberLabel;
    this.claimStatus = claimStatus;
    this.claimStatusDate = claimStatusDate;
    this.claimTitle = claimTitle;
    this.headerLayout = headerLayout;
    this.policyArrowImage = policyArrowImage;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ClaimHistoryItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the item root itself, while a non-null parent still gives it
    // matching layout params; addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.item_claim_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ClaimHistoryItemBinding bind(View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // Breaking out of the block skips the return and lands on the error path with id naming the
    // view that failed; the twelve lookups run in field order, so when several are missing only
    // the first is reported.
    missingId: {
      id = com.hlinsurance.R.id.claim_apply_date_label;
      LocalizedTextView claimApplyDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (claimApplyDateLabel == null) {
        break missingId;
      }

      id = com.hlinsurance.R.id.claim_claim_apply_date;
      LocalizedTextView claimApplyDate = ViewBindings.findChildViewById(rootView, id);
      if (claimApplyDate == null) {
        break missingId;
      }

      id = com.hlinsurance.R.id.claim_number;
      LocalizedTextView claimNumber = ViewBindings.findChildViewById(rootView, id);
      if (claimNumber == null) {
        break missingId;
      }

      id = com.hlinsurance.R.id.claim_policy_number;
      LocalizedTextView claimPolicyNumber = ViewBindings.findChildViewById(rootView, id);
      if (claimPolicyNumber == null) {
        break missingId;
      }

      id = com.hlinsurance.R.id.claim_policy_number_label;
      LocalizedTextView claimPolicyNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (claimPolicyNumberLabel == null) {
        break missingId;
      }

      id = com.hlinsurance.R.id.claim_reference_number;
      LocalizedTextView claimReferenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (claimReferenceNumber == null) {
        break missingId;
      }

      id = com.hlinsurance.R.id.claim_reference_number_label;
      LocalizedTextView claimReferenceNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (claimReferenceNumberLabel == null) {
        break missingId;
      }

      id = com.hlinsurance.R.id.claim_status;
      LocalizedTextView claimStatus = ViewBindings.findChildViewById(rootView, id);
      if (claimStatus == null) {
        break missingId;
      }

      id = com.hlinsurance.R.id.claim_status_date;
      LocalizedTextView claimStatusDate = ViewBindings.findChildViewById(rootView, id);
      if (claimStatusDate == null) {
        break missingId;
      }

      id = com.hlinsurance.R.id.claim_title;
      LocalizedTextView claimTitle = ViewBindings.findChildViewById(rootView, id);
      if (claimTitle == null) {
        break missingId;
      }

      id = com.hlinsurance.R.id.header;
      // Typed as LinearLayout, so the header element in the layout must be a LinearLayout or a
      // subclass, or this assignment throws ClassCastException.
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = com.hlinsurance.R.id.policy_arrow_image;
      AppCompatImageView policyArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (policyArrowImage == null) {
        break missingId;
      }

      // The root cast assumes the item layout's top element is a LinearLayout; any other root
      // throws ClassCastException here.
      return new ClaimHistoryItemBinding((LinearLayout) rootView, claimApplyDateLabel,
          claimApplyDate, claimNumber, claimPolicyNumber, claimPolicyNumberLabel,
          claimReferenceNumber, claimReferenceNumberLabel, claimStatus, claimStatusDate, claimTitle,
          headerLayout, policyArrowImage);
    }
    // Reached only through a break; getResourceName converts the failed id to its readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
