/*
 * Binds a LinearLayout-rooted layout made of two OrderUserInfoRow views and a LocalizedTextView
 * title. inflate inflates the layout resource, attaches it to parent when asked, and calls bind.
 * bind finds the three children by id and constructs the binding only if all exist, so every
 * public field is non-null once an instance exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.order.adapter.OrderUserInfoRow;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SpouseInfoRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OrderUserInfoRow spouseInfoDayOfBirth;

  @NonNull
  public final OrderUserInfoRow spouseInfoHkid;

  @NonNull
  public final LocalizedTextView spouseInfoTitle;

  private SpouseInfoRowBinding(@NonNull LinearLayout rootView,
      @NonNull OrderUserInfoRow spouseInfoDayOfBirth, @NonNull OrderUserInfoRow spouseInfoHkid,
      @NonNull LocalizedTextView spouseInfoTitle) {
    this.rootView = rootView;
    this.spouseInfoDayOfBirth = spouseInfoDayOfBirth;
    this.spouseInfoHkid = spouseInfoHkid;
    this.spouseInfoTitle = spouseInfoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpouseInfoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false even when the caller asks to attach, so the view is added
    // in one place below; parent must then be non-null.
    View root = inflater.inflate(R.layout.view_order_step4_spouse_info_row, parent, false);
    if (attachToParent) {
      // Added before bind checks the children, so a failing bind leaves this root already inside
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpouseInfoRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.spouse_info_day_of_birth;
      OrderUserInfoRow spouseInfoDayOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (spouseInfoDayOfBirth == null) {
        break missingId;
      }

      id = R.id.spouse_info_hkid;
      OrderUserInfoRow spouseInfoHkid = ViewBindings.findChildViewById(rootView, id);
      if (spouseInfoHkid == null) {
        break missingId;
      }

      id = R.id.spouse_info_title;
      LocalizedTextView spouseInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (spouseInfoTitle == null) {
        break missingId;
      }

      // The two OrderUserInfoRow arguments share a type; keeping them in constructor order is what
      // ties each field to its id.
      return new SpouseInfoRowBinding((LinearLayout) rootView, spouseInfoDayOfBirth,
          spouseInfoHkid, spouseInfoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
