/*
 * Gives typed access to the view_order_step4_applicant_info_row layout: a LinearLayout root with
 * one LocalizedTextView title and seven OrderUserInfoRow rows. inflate creates the tree, attaches
 * it only on request and calls bind. bind resolves the eight ids one after another and returns the
 * holder only if all are present; otherwise it throws with the first missing id. Each field is its
 * user_info_ id without the prefix, in camel case.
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
import com.pelmero.hlinsurance.presentation.ui.order.adapter.OrderUserInfoRow;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

public final class ViewOrderStep4ApplicantInfoRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OrderUserInfoRow addressRow;

  @NonNull
  public final OrderUserInfoRow dayOfBirthRow;

  @NonNull
  public final OrderUserInfoRow emailRow;

  @NonNull
  public final OrderUserInfoRow hkidRow;

  @NonNull
  public final OrderUserInfoRow mobileNoRow;

  @NonNull
  public final OrderUserInfoRow planRow;

  @NonNull
  public final LocalizedTextView titleText;

  @NonNull
  public final OrderUserInfoRow totalPriceRow;

  private ViewOrderStep4ApplicantInfoRowBinding(@NonNull LinearLayout rootView,
      @NonNull OrderUserInfoRow addressRow, @NonNull OrderUserInfoRow dayOfBirthRow,
      @NonNull OrderUserInfoRow emailRow, @NonNull OrderUserInfoRow hkidRow,
      @NonNull OrderUserInfoRow mobileNoRow, @NonNull OrderUserInfoRow planRow,
      @NonNull LocalizedTextView titleText, @NonNull OrderUserInfoRow totalPriceRow) {
    this.rootView = rootView;
    this.addressRow = addressRow;
    this.dayOfBirthRow = dayOfBirthRow;
    this.emailRow = emailRow;
    this.hkidRow = hkidRow;
    this.mobileNoRow = mobileNoRow;
    this.planRow = planRow;
    this.titleText = titleText;
    this.totalPriceRow = totalPriceRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderStep4ApplicantInfoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attachToParent true instead uses the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_order_step4_applicant_info_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderStep4ApplicantInfoRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    // Ids are checked in the order address, day_of_birth, email, hkid, mobile_no, plan, title,
    // total_price; if email and plan are both missing, the error names user_info_email.
    missingId: {
      id = R.id.user_info_address;
      // Each row is cast to OrderUserInfoRow on assignment, so a view of another class under one
      // of these ids throws ClassCastException instead of the missing-view error.
      OrderUserInfoRow addressRow = ViewBindings.findChildViewById(rootView, id);
      if (addressRow == null) {
        break missingId;
      }

      id = R.id.user_info_day_of_birth;
      OrderUserInfoRow dayOfBirthRow = ViewBindings.findChildViewById(rootView, id);
      if (dayOfBirthRow == null) {
        break missingId;
      }

      id = R.id.user_info_email;
      OrderUserInfoRow emailRow = ViewBindings.findChildViewById(rootView, id);
      if (emailRow == null) {
        break missingId;
      }

      id = R.id.user_info_hkid;
      OrderUserInfoRow hkidRow = ViewBindings.findChildViewById(rootView, id);
      if (hkidRow == null) {
        break missingId;
      }

      id = R.id.user_info_mobile_no;
      OrderUserInfoRow mobileNoRow = ViewBindings.findChildViewById(rootView, id);
      if (mobileNoRow == null) {
        break missingId;
      }

      id = R.id.user_info_plan;
      OrderUserInfoRow planRow = ViewBindings.findChildViewById(rootView, id);
      if (planRow == null) {
        break missingId;
      }

      id = R.id.user_info_title;
      // Only the title is a LocalizedTextView; every other child here is an OrderUserInfoRow.
      LocalizedTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.user_info_total_price;
      OrderUserInfoRow totalPriceRow = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceRow == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, which follows the ids, so titleText comes
      // between planRow and totalPriceRow; the root must be a LinearLayout for the cast to pass.
      return new ViewOrderStep4ApplicantInfoRowBinding((LinearLayout) rootView, addressRow,
          dayOfBirthRow, emailRow, hkidRow, mobileNoRow, planRow, titleText, totalPriceRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
