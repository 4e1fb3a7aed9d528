/*
 * Binds the four contact fields of a LinearLayout-rooted form (email, mobile, office and
 * residential numbers) to typed SecureInputField references. bind resolves the fields by id in
 * that order and builds the binding only when all four exist. inflate creates the layout and
 * delegates to bind, optionally adding the root to a parent first.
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
import com.pelmero.hlinsurance.presentation.ui.widget.SecureInputField;

public final class ContactInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SecureInputField email;

  @NonNull
  public final SecureInputField mobileNo;

  @NonNull
  public final SecureInputField officeNo;

  @NonNull
  public final SecureInputField residentialNo;

  private ContactInformationBinding(@NonNull LinearLayout rootView,
      @NonNull SecureInputField email, @NonNull SecureInputField mobileNo,
      @NonNull SecureInputField officeNo, @NonNull SecureInputField residentialNo) {
    this.rootView = rootView;
    this.email = email;
    this.mobileNo = mobileNo;
    this.officeNo = officeNo;
    this.residentialNo = residentialNo;
  }

  @NonNull
  public static ContactInformationBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      id = R.id.contact_email_field;
      // The generic lookup casts its result to the declared type. A child whose id matches but
      // whose class is not SecureInputField fails at this assignment with a ClassCastException.
      SecureInputField email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.contact_mobile_no_field;
      SecureInputField mobileNo = ViewBindings.findChildViewById(rootView, id);
      if (mobileNo == null) {
        break missingId;
      }

      id = R.id.contact_office_no_field;
      SecureInputField officeNo = ViewBindings.findChildViewById(rootView, id);
      if (officeNo == null) {
        break missingId;
      }

      id = R.id.contact_residential_no_field;
      SecureInputField residentialNo = ViewBindings.findChildViewById(rootView, id);
      if (residentialNo == null) {
        break missingId;
      }

      return new ContactInformationBinding((LinearLayout) rootView, email, mobileNo, officeNo,
          residentialNo);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. For
    // example, a missing office field reports the entry contact_office_no_field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ContactInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_order_step3_contact_information, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
