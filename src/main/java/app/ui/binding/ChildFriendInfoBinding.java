/*
 * Holds typed, final references to the ten child views of a layout whose root is a LinearLayout:
 * date, gender and yes/no pickers, five secure input fields, and a title and a remark text view.
 * inflate builds the tree from the layout resource and passes the root to bind. bind finds every
 * child by ID before constructing the binding, and throws on the first one that is absent. Callers
 * then read and fill the form through the public fields and place getRoot on screen.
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
import com.pelmero.hlinsurance.presentation.ui.widget.SecureDatePickerField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureInputField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecurePickerField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureYesNoPickerField;

/**
 * A view binding of the {@code fragment_order_step3_child_friend_info.xml} layout file.
 */
public final class ChildFriendInfoBinding implements ViewBinding {
  /**
   * This is the root of the inflated tree. It is private and returned only by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SecureDatePickerField dayOfBirthPicker;

  @NonNull
  public final SecureInputField emailField;

  @NonNull
  public final SecurePickerField genderPicker;

  @NonNull
  public final SecureInputField givenNameField;

  @NonNull
  public final SecureInputField hkidField;

  @NonNull
  public final LocalizedTextView infoRemark;

  @NonNull
  public final LocalizedTextView infoTitle;

  @NonNull
  public final SecureInputField mobileField;

  @NonNull
  public final SecureInputField surnameField;

  @NonNull
  public final SecureYesNoPickerField fullTimeStudentField;

  /**
   * The constructor is private, so the only way to get an instance is through bind, after every
   * view has been checked non-null.
   */
  private ChildFriendInfoBinding(@NonNull LinearLayout rootView,
      @NonNull SecureDatePickerField dayOfBirthPicker, @NonNull SecureInputField emailField,
      @NonNull SecurePickerField genderPicker, @NonNull SecureInputField givenNameField,
      @NonNull SecureInputField hkidField, @NonNull LocalizedTextView infoRemark,
      @NonNull LocalizedTextView infoTitle, @NonNull SecureInputField mobileField,
      @NonNull SecureInputField surnameField,
      @NonNull SecureYesNoPickerField fullTimeStudentField) {
    this.rootView = rootView;
    this.dayOfBirthPicker = dayOfBirthPicker;
    this.emailField = emailField;
    this.genderPicker = genderPicker;
    this.givenNameField = givenNameField;
    this.hkidField = hkidField;
    this.infoRemark = infoRemark;
    this.infoTitle = infoTitle;
    this.mobileField = mobileField;
    this.surnameField = surnameField;
    this.fullTimeStudentField = fullTimeStudentField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildFriendInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot set to false, so a given parent only contributes
    // layout parameters here. Attaching is handled separately below.
    View root = inflater.inflate(R.layout.fragment_order_step3_child_friend_info, parent, false);
    // When this is true, parent must be non-null, because the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildFriendInfoBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // id is assigned before each of the ten lookups, so when a lookup returns null and breaks out
    // of this block, id names that view. For example, if child_friend_mobile_field is absent, the
    // break leaves id equal to R.id.child_friend_mobile_field, and the two lookups after it never
    // run.
    missingId: {
      id = R.id.child_friend_day_of_birth_picker;
      SecureDatePickerField dayOfBirthPicker = ViewBindings.findChildViewById(rootView, id);
      if (dayOfBirthPicker == null) {
        break missingId;
      }

      id = R.id.child_friend_email_field;
      SecureInputField emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.child_friend_gender_picker;
      SecurePickerField genderPicker = ViewBindings.findChildViewById(rootView, id);
      if (genderPicker == null) {
        break missingId;
      }

      id = R.id.child_friend_given_name_field;
      SecureInputField givenNameField = ViewBindings.findChildViewById(rootView, id);
      if (givenNameField == null) {
        break missingId;
      }

      id = R.id.child_friend_hkid_field;
      SecureInputField hkidField = ViewBindings.findChildViewById(rootView, id);
      if (hkidField == null) {
        break missingId;
      }

      id = R.id.child_friend_info_remark;
      LocalizedTextView infoRemark = ViewBindings.findChildViewById(rootView, id);
      if (infoRemark == null) {
        break missingId;
      }

      id = R.id.child_friend_info_title;
      LocalizedTextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.child_friend_mobile_field;
      SecureInputField mobileField = ViewBindings.findChildViewById(rootView, id);
      if (mobileField == null) {
        break missingId;
      }

      id = R.id.child_friend_surname_field;
      SecureInputField surnameField = ViewBindings.findChildViewById(rootView, id);
      if (surnameField == null) {
        break missingId;
      }

      // The field is named fullTimeStudentField, while the layout must still declare this longer
      // ID for the lookup to succeed.
      id = R.id.child_is_full_time_student_and_unmarried_and_not_under_full_time_employment_field;
      SecureYesNoPickerField fullTimeStudentField = ViewBindings.findChildViewById(rootView, id);
      if (fullTimeStudentField == null) {
        break missingId;
      }

      // This line is reached only if all ten views were found. The cast requires the layout root
      // to be a LinearLayout, otherwise it throws ClassCastException.
      return new ChildFriendInfoBinding((LinearLayout) rootView, dayOfBirthPicker, emailField,
          genderPicker, givenNameField, hkidField, infoRemark, infoTitle, mobileField, surnameField,
          fullTimeStudentField);
    }
    // The integer ID left by the break is turned into its package:type/entry resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
