/*
 * Gives typed access to one order-summary row block: a title text and six info rows for birth
 * date, email, identity number, mobile number, plan and total premium. Either inflate or bind
 * yields a binding. Bind is the only path that calls the constructor, and it does so only once
 * every view is present.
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
import com.pelmero.hlinsurance.presentation.ui.order.adapter.OrderUserInfoRow;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

public final class ChildFriendInfoRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OrderUserInfoRow childFriendInfoDayOfBirth;

  @NonNull
  public final OrderUserInfoRow childFriendInfoEmail;

  @NonNull
  public final OrderUserInfoRow childFriendInfoHkid;

  @NonNull
  public final OrderUserInfoRow childFriendInfoMobileNo;

  @NonNull
  public final OrderUserInfoRow childFriendInfoPlan;

  @NonNull
  public final LocalizedTextView childFriendInfoTitle;

  @NonNull
  public final OrderUserInfoRow childFriendInfoTotalPremium;

  /**
   * Six of the seven view parameters share the OrderUserInfoRow type, so the compiler cannot catch
   * two of them passed in the wrong order.
   */
  private ChildFriendInfoRowBinding(@NonNull LinearLayout rootView,
      @NonNull OrderUserInfoRow childFriendInfoDayOfBirth,
      @NonNull OrderUserInfoRow childFriendInfoEmail,
      @NonNull OrderUserInfoRow childFriendInfoHkid,
      @NonNull OrderUserInfoRow childFriendInfoMobileNo,
      @NonNull OrderUserInfoRow childFriendInfoPlan,
      @NonNull LocalizedTextView childFriendInfoTitle,
      @NonNull OrderUserInfoRow childFriendInfoTotalPremium) {
    this.rootView = rootView;
    this.childFriendInfoDayOfBirth = childFriendInfoDayOfBirth;
    this.childFriendInfoEmail = childFriendInfoEmail;
    this.childFriendInfoHkid = childFriendInfoHkid;
    this.childFriendInfoMobileNo = childFriendInfoMobileNo;
    this.childFriendInfoPlan = childFriendInfoPlan;
    this.childFriendInfoTitle = childFriendInfoTitle;
    this.childFriendInfoTotalPremium = childFriendInfoTotalPremium;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing parent with attachToRoot false lets the inflater take layout parameters from parent
   * without adding the view. The later addView runs only when attachToParent is true.
   */
  @NonNull
  public static ChildFriendInfoRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_order_step4_child_friend_info_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildFriendInfoRowBinding bind(@NonNull View rootView) {
    // After a failed lookup, id is left at the ID that failed, and the code after the block reads
    // it.
    int id;
    // Each lookup sets id before searching. If email is missing, for example, id is left at
    // child_friend_info_email and the lookups after it never run.
    missingId: {
      id = R.id.child_friend_info_day_of_birth;
      OrderUserInfoRow dayOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (dayOfBirth == null) {
        break missingId;
      }

      id = R.id.child_friend_info_email;
      OrderUserInfoRow email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.child_friend_info_hkid;
      OrderUserInfoRow hkid = ViewBindings.findChildViewById(rootView, id);
      if (hkid == null) {
        break missingId;
      }

      id = R.id.child_friend_info_mobile_no;
      OrderUserInfoRow mobileNo = ViewBindings.findChildViewById(rootView, id);
      if (mobileNo == null) {
        break missingId;
      }

      id = R.id.child_friend_info_plan;
      OrderUserInfoRow plan = ViewBindings.findChildViewById(rootView, id);
      if (plan == null) {
        break missingId;
      }

      id = R.id.child_friend_info_title;
      LocalizedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.child_friend_info_total_premium;
      OrderUserInfoRow totalPremium = ViewBindings.findChildViewById(rootView, id);
      if (totalPremium == null) {
        break missingId;
      }

      // The short local names are passed in the constructor's parameter order, which matches the
      // field order. Reordering either side needs the other changed too.
      return new ChildFriendInfoRowBinding((LinearLayout) rootView, dayOfBirth, email, hkid,
          mobileNo, plan, title, totalPremium);
    }
    // The resource name is looked up only on the failure path, so a successful bind does no name
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
