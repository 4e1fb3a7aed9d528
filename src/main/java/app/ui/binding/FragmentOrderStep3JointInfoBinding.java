/*
 * Binds a LinearLayout-rooted layout holding three secure input fields and two localized text
 * views, so callers reach each through a field. Two inflate overloads feed the same path. bind
 * checks five ids in order, then either constructs the binding or throws, naming the first absent
 * id.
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
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureInputField;

public final class FragmentOrderStep3JointInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SecureInputField jointGivenNameField;

  @NonNull
  public final SecureInputField jointHkidField;

  @NonNull
  public final SecureInputField jointSurnameField;

  @NonNull
  public final LocalizedTextView spouseInfoRemark;

  @NonNull
  public final LocalizedTextView spouseInfoTitle;

  /**
   * Private: only bind creates instances, after confirming each of the five views exists.
   */
  private FragmentOrderStep3JointInfoBinding(@NonNull LinearLayout rootView,
      @NonNull SecureInputField jointGivenNameField, @NonNull SecureInputField jointHkidField,
      @NonNull SecureInputField jointSurnameField, @NonNull LocalizedTextView spouseInfoRemark,
      @NonNull LocalizedTextView spouseInfoTitle) {
    this.rootView = rootView;
    this.jointGivenNameField = jointGivenNameField;
    this.jointHkidField = jointHkidField;
    this.jointSurnameField = jointSurnameField;
    this.spouseInfoRemark = spouseInfoRemark;
    this.spouseInfoTitle = spouseInfoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. The root gets no layout params from a container and is never
   * attached, so adding it to a hierarchy is left to the caller.
   */
  @NonNull
  public static FragmentOrderStep3JointInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static FragmentOrderStep3JointInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the layout's own root;
    // attaching, when requested, happens on the next line.
    View root = inflater.inflate(R.layout.fragment_order_step3_joint_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderStep3JointInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so the error can name the missing one.
    int id;
    // The order of lookups decides which id the error reports. With both the hkid field and the
    // title missing, id stops at R.id.joint_hkid_field, because the second check breaks before the
    // fifth runs.
    missingId: {
      id = R.id.joint_given_name_field;
      SecureInputField jointGivenNameField = ViewBindings.findChildViewById(rootView, id);
      if (jointGivenNameField == null) {
        break missingId;
      }

      id = R.id.joint_hkid_field;
      SecureInputField jointHkidField = ViewBindings.findChildViewById(rootView, id);
      if (jointHkidField == null) {
        break missingId;
      }

      id = R.id.joint_surname_field;
      SecureInputField jointSurnameField = ViewBindings.findChildViewById(rootView, id);
      if (jointSurnameField == null) {
        break missingId;
      }

      id = R.id.spouse_info_remark;
      LocalizedTextView spouseInfoRemark = ViewBindings.findChildViewById(rootView, id);
      if (spouseInfoRemark == null) {
        break missingId;
      }

      id = R.id.spouse_info_title;
      LocalizedTextView spouseInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (spouseInfoTitle == null) {
        break missingId;
      }

      // Three arguments share the SecureInputField type, so reordering them would still compile
      // but bind the wrong views. Keep them aligned with the constructor's parameters.
      return new FragmentOrderStep3JointInfoBinding((LinearLayout) rootView, jointGivenNameField,
          jointHkidField, jointSurnameField, spouseInfoRemark, spouseInfoTitle);
    }
    // getResourceName yields the full package:type/entry form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
