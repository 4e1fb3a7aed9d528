/*
 * Exposes the view_insure_person_info form as typed fields. The LinearLayout root holds a title
 * and a remark text, surname, given name and hkid inputs, gender and relationship pickers, a
 * date-of-birth picker and a yes/no switch. inflate builds the hierarchy under the given parent
 * and delegates to bind, which resolves all nine children by id and constructs the binding only
 * when every one of them is present. Apart from these view references the binding keeps no state.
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
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureDatePickerField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureInputField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecurePickerField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureYesNoSwitchField;

public final class InsurePersonInfoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names differ from layout ids; bind fills this field from
   * R.id.insured_person_day_of_birth_picker and titleText from R.id.insured_person_info_title.
   */
  @NonNull
  public final SecureDatePickerField dayOfBirthPicker;

  @NonNull
  public final SecurePickerField genderPicker;

  @NonNull
  public final SecureInputField givenNameField;

  @NonNull
  public final SecureInputField hkidField;

  @NonNull
  public final LocalizedTextView remarkText;

  @NonNull
  public final LocalizedTextView titleText;

  @NonNull
  public final SecurePickerField relationshipPicker;

  @NonNull
  public final SecureInputField surnameField;

  /**
   * Unlike the other inputs, this field comes from R.id.is_ensured_person rather than an
   * insured_person_ prefixed id.
   */
  @NonNull
  public final SecureYesNoSwitchField isEnsuredPersonSwitch;

  /**
   * Private, so instances come only from bind, which passes in only views it has already checked
   * for null.
   */
  private InsurePersonInfoViewBinding(@NonNull LinearLayout rootView,
      @NonNull SecureDatePickerField dayOfBirthPicker, @NonNull SecurePickerField genderPicker,
      @NonNull SecureInputField givenNameField, @NonNull SecureInputField hkidField,
      @NonNull LocalizedTextView remarkText, @NonNull LocalizedTextView titleText,
      @NonNull SecurePickerField relationshipPicker, @NonNull SecureInputField surnameField,
      @NonNull SecureYesNoSwitchField isEnsuredPersonSwitch) {
    this.rootView = rootView;
    this.dayOfBirthPicker = dayOfBirthPicker;
    this.genderPicker = genderPicker;
    this.givenNameField = givenNameField;
    this.hkidField = hkidField;
    this.remarkText = remarkText;
    this.titleText = titleText;
    this.relationshipPicker = relationshipPicker;
    this.surnameField = surnameField;
    this.isEnsuredPersonSwitch = isEnsuredPersonSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsurePersonInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root during inflation; attaching is done
    // separately and only when requested.
    View root = inflater.inflate(R.layout.view_insure_person_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsurePersonInfoViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field declaration order, so when two views are absent the message names the
    // earlier one; with both the gender picker and the surname field missing, it reports
    // insured_person_gender_picker.
    missingId: {
      id = R.id.insured_person_day_of_birth_picker;
      SecureDatePickerField dayOfBirthPicker = ViewBindings.findChildViewById(rootView, id);
      if (dayOfBirthPicker == null) {
        break missingId;
      }

      id = R.id.insured_person_gender_picker;
      SecurePickerField genderPicker = ViewBindings.findChildViewById(rootView, id);
      if (genderPicker == null) {
        break missingId;
      }

      id = R.id.insured_person_given_name_field;
      SecureInputField givenNameField = ViewBindings.findChildViewById(rootView, id);
      if (givenNameField == null) {
        break missingId;
      }

      id = R.id.insured_person_hkid_field;
      SecureInputField hkidField = ViewBindings.findChildViewById(rootView, id);
      if (hkidField == null) {
        break missingId;
      }

      id = R.id.insured_person_info_remark;
      LocalizedTextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.insured_person_info_title;
      LocalizedTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.insured_person_relationship_picker;
      SecurePickerField relationshipPicker = ViewBindings.findChildViewById(rootView, id);
      if (relationshipPicker == null) {
        break missingId;
      }

      id = R.id.insured_person_surname_field;
      SecureInputField surnameField = ViewBindings.findChildViewById(rootView, id);
      if (surnameField == null) {
        break missingId;
      }

      id = R.id.is_ensured_person;
      SecureYesNoSwitchField isEnsuredPersonSwitch = ViewBindings.findChildViewById(rootView, id);
      if (isEnsuredPersonSwitch == null) {
        break missingId;
      }

      return new InsurePersonInfoViewBinding((LinearLayout) rootView, dayOfBirthPicker, genderPicker,
          givenNameField, hkidField, remarkText, titleText, relationshipPicker, surnameField,
          isEnsuredPersonSwitch);
    }
    // Every break lands here with id still holding the failing lookup's id, which getResourceName
    // turns into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
