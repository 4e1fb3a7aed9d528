/*
 * Exposes the two required children of view_order_step4_joint_info_row, an OrderUserInfoRow and a
 * LocalizedTextView, under a LinearLayout root. bind finds them by id beneath the root and stops
 * at the first one that is absent. inflate is a shortcut that creates the layout and then binds
 * it.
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

public final class JointInfoRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.joint_info_hkid. The field name drops the joint_info prefix, as titleView does
   * for joint_info_title.
   */
  @NonNull
  public final OrderUserInfoRow hkidRow;

  @NonNull
  public final LocalizedTextView titleView;

  private JointInfoRowBinding(@NonNull LinearLayout rootView, @NonNull OrderUserInfoRow hkidRow,
      @NonNull LocalizedTextView titleView) {
    this.rootView = rootView;
    this.hkidRow = hkidRow;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JointInfoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. Attachment, if requested, happens on the
    // next lines, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_order_step4_joint_info_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JointInfoRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.joint_info_hkid;
      OrderUserInfoRow hkidRow = ViewBindings.findChildViewById(rootView, id);
      if (hkidRow == null) {
        break missingId;
      }

      id = R.id.joint_info_title;
      LocalizedTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Both lookups must succeed before the root is cast, so a missing child is always reported
      // before any wrong root type.
      return new JointInfoRowBinding((LinearLayout) rootView, hkidRow, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
