/*
 * Binds the education institution part of an order form: a title, an address error text, four
 * address lines, an institution name input and a postal code input. inflate does not return a new
 * root. It inflates the layout straight into the given parent and binds the parent itself, so
 * getRoot returns the caller's container and the fields are views found under it. bind checks the
 * eight ids in field order and throws, naming the first missing one. Because the root is held as a
 * plain View, any container type can host these views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureInputField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureTextField;

public final class OrderStep3EducationInfoBinding implements ViewBinding {
  /**
   * This is the parent passed to inflate, or whatever view was given to bind. It is not a view
   * created by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LocalizedTextView addressInfoFormTitle;

  @NonNull
  public final LocalizedTextView addressViewError;

  @NonNull
  public final SecureTextField educationInstitutionAddress1Field;

  @NonNull
  public final SecureTextField educationInstitutionAddress2Field;

  @NonNull
  public final SecureTextField educationInstitutionAddress3Field;

  @NonNull
  public final SecureTextField educationInstitutionAddress4Field;

  @NonNull
  public final SecureInputField educationInstitutionNameField;

  @NonNull
  public final SecureInputField educationPostalCodeField;

  private OrderStep3EducationInfoBinding(@NonNull View rootView,
      @NonNull LocalizedTextView addressInfoFormTitle,
      @NonNull LocalizedTextView addressViewError,
      @NonNull SecureTextField educationInstitutionAddress1Field,
      @NonNull SecureTextField educationInstitutionAddress2Field,
      @NonNull SecureTextField educationInstitutionAddress3Field,
      @NonNull SecureTextField educationInstitutionAddress4Field,
      @NonNull SecureInputField educationInstitutionNameField,
      @NonNull SecureInputField educationPostalCodeField) {
    this.rootView = rootView;
    this.addressInfoFormTitle = addressInfoFormTitle;
    this.addressViewError = addressViewError;
    this.educationInstitutionAddress1Field = educationInstitutionAddress1Field;
    this.educationInstitutionAddress2Field = educationInstitutionAddress2Field;
    this.educationInstitutionAddress3Field = educationInstitutionAddress3Field;
    this.educationInstitutionAddress4Field = educationInstitutionAddress4Field;
    this.educationInstitutionNameField = educationInstitutionNameField;
    this.educationPostalCodeField = educationPostalCodeField;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderStep3EducationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, because the views are attached to it and it
    // becomes the binding's root.
    if (parent == null) {
      throw new NullPointerException(
            "parent");
    }
    // This two-argument inflate, given a non-null parent, attaches the inflated views to parent.
    // Each call therefore adds the layout's views to parent again.
    inflater.inflate(R.layout.view_order_step3_education_information, parent);
    // Binding the parent, rather than the inflater's return value, makes getRoot return the
    // container; the lookups then search beneath it.
    return bind(parent);
  }

  @NonNull
  public static OrderStep3EducationInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // For example, if only the third address line is absent, the first four lookups pass. id then
    // holds R.id.education_institution_address3_field when the block is left, and the name and
    // postal code lookups never run.
    missingId: {
      id = R.id.address_info_form_title;
      LocalizedTextView addressInfoFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressInfoFormTitle == null) {
        break missingId;
      }

      id = R.id.address_view_error;
      LocalizedTextView addressViewError = ViewBindings.findChildViewById(rootView, id);
      if (addressViewError == null) {
        break missingId;
      }

      // The four address lines are SecureTextField, while the name and postal code are
      // SecureInputField. A view under one of these ids with a different type fails the assignment
      // with ClassCastException rather than breaking out.
      id = R.id.education_institution_address1_field;
      SecureTextField educationInstitutionAddress1Field = ViewBindings.findChildViewById(rootView, id);
      if (educationInstitutionAddress1Field == null) {
        break missingId;
      }

      id = R.id.education_institution_address2_field;
      SecureTextField educationInstitutionAddress2Field = ViewBindings.findChildViewById(rootView, id);
      if (educationInstitutionAddress2Field == null) {
        break missingId;
      }

      id = R.id.education_institution_address3_field;
      SecureTextField educationInstitutionAddress3Field = ViewBindings.findChildViewById(rootView, id);
      if (educationInstitutionAddress3Field == null) {
        break missingId;
      }

      id = R.id.education_institution_address4_field;
      SecureTextField educationInstitutionAddress4Field = ViewBindings.findChildViewById(rootView, id);
      if (educationInstitutionAddress4Field == null) {
        break missingId;
      }

      id = R.id.education_institution_name_field;
      SecureInputField educationInstitutionNameField = ViewBindings.findChildViewById(rootView, id);
      if (educationInstitutionNameField == null) {
        break missingId;
      }

      id = R.id.education_postal_code_field;
      SecureInputField educationPostalCodeField = ViewBindings.findChildViewById(rootView, id);
      if (educationPostalCodeField == null) {
        break missingId;
      }

      // rootView is passed without a cast, so this binding accepts any View type as its root.
      return new OrderStep3EducationInfoBinding(rootView, addressInfoFormTitle, addressViewError,
          educationInstitutionAddress1Field, educationInstitutionAddress2Field,
          educationInstitutionAddress3Field, educationInstitutionAddress4Field,
          educationInstitutionNameField, educationPostalCodeField);
    }
    // The message carries the resource name of the last id tried, which is the first missing view
    // in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
