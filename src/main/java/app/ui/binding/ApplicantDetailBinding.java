/*
 * Binds the child fields of a layout that is inflated straight into a caller's container instead
 * of into a view of its own. inflate attaches the layout contents to parent and then runs bind on
 * parent itself. The resulting binding's root is the container the caller passed, which is typed
 * only as View. bind then checks that seven children exist, five input or picker fields, a date
 * picker field and a text remark, and throws naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureDatePickerField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureInputField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecurePickerField;

import java.util.Objects;

public final class ApplicantDetailBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Holds whatever view bind was given. After inflate, that is the caller's parent, not a view
   * created by this class.
   */
  @NonNull
  private final View rootView;

  /**
   * All seven child fields are resolved once in bind and never reassigned.
   */
  @NonNull
  public final SecureDatePickerField applicantBirthdayField;

  @NonNull
  public final SecurePickerField applicantGenderField;

  @NonNull
  public final SecureInputField applicantGivenNameField;

  @NonNull
  public final SecureInputField applicantHkidField;

  @NonNull
  public final SecurePickerField applicantProfessionField;

  @NonNull
  public final TextView applicantProfessionRemark;

  @NonNull
  public final SecureInputField applicantSurnameField;

  private ApplicantDetailBinding(@NonNull View rootView,
      @NonNull SecureDatePickerField applicantBirthdayField,
      @NonNull SecurePickerField applicantGenderField,
      @NonNull SecureInputField applicantGivenNameField,
      @NonNull SecureInputField applicantHkidField,
      @NonNull SecurePickerField applicantProfessionField,
      @NonNull TextView applicantProfessionRemark,
      @NonNull SecureInputField applicantSurnameField) {
    this.rootView = rootView;
    this.applicantBirthdayField = applicantBirthdayField;
    this.applicantGenderField = applicantGenderField;
    this.applicantGivenNameField = applicantGivenNameField;
    this.applicantHkidField = applicantHkidField;
    this.applicantProfessionField = applicantProfessionField;
    this.applicantProfessionRemark = applicantProfessionRemark;
    this.applicantSurnameField = applicantSurnameField;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplicantDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required here, unlike in the detached bindings, because the layout has nowhere
    // else to go. A null parent fails at once with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null root attaches the inflated contents to parent.
    // There is no detached root to keep, so the return value is not used.
    inflater.inflate(R.layout.view_order_step3_applicant_detail, parent);
    // Binding against parent means the lookups search the whole container, including any children
    // it had before this call.
    return bind(parent);
  }

  @NonNull
  public static ApplicantDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Each lookup stores its id first. If applicant_hkid_field is the first missing child, the
      // break leaves id equal to applicant_hkid_field, and the message names it.
      id = R.id.applicant_birthday_field;
      SecureDatePickerField applicantBirthdayField = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.applicant_birthday_field);
      if (applicantBirthdayField == null) {
        break missingId;
      }

      id = R.id.applicant_gender_field;
      SecurePickerField applicantGenderField = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.applicant_gender_field);
      if (applicantGenderField == null) {
        break missingId;
      }

      id = R.id.applicant_given_name_field;
      SecureInputField applicantGivenNameField = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.applicant_given_name_field);
      if (applicantGivenNameField == null) {
        break missingId;
      }

      id = R.id.applicant_hkid_field;
      SecureInputField applicantHkidField = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.applicant_hkid_field);
      if (applicantHkidField == null) {
        break missingId;
      }

      id = R.id.applicant_profession_field;
      SecurePickerField applicantProfessionField = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.applicant_profession_field);
      if (applicantProfessionField == null) {
        break missingId;
      }

      // The remark is a plain TextView, while the other six children are field widgets. Its lookup
      // and failure path are the same.
      id = R.id.applicant_profession_remark;
      TextView applicantProfessionRemark = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.applicant_profession_remark);
      if (applicantProfessionRemark == null) {
        break missingId;
      }

      id = R.id.applicant_surname_field;
      SecureInputField applicantSurnameField = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.applicant_surname_field);
      if (applicantSurnameField == null) {
        break missingId;
      }

      // There is no cast, since the root is stored as a plain View. Once all lookups pass, bind
      // always succeeds.
      return new ApplicantDetailBinding(rootView, applicantBirthdayField, applicantGenderField,
          applicantGivenNameField, applicantHkidField, applicantProfessionField,
          applicantProfessionRemark, applicantSurnameField);
    }
    // Resolves the id of the failing child to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
