/*
 * Binds a LinearLayout-rooted form of eleven child views: a plain button, two plain and two
 * localized text views, a date picker field, four secure input fields and a localized button.
 * inflate builds the tree and passes its root to bind. bind resolves each id in a fixed order and
 * either constructs the binding with every reference set or throws at the first absent child,
 * naming its id. Afterwards callers use the public final fields directly, with no further lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureDatePickerField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureInputField;

public final class FragmentSignupStep2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTermsCheck;

  @NonNull
  public final TextView signupAgreement;

  @NonNull
  public final SecureDatePickerField signupBirthdayField;

  @NonNull
  public final SecureInputField signupGivenNameField;

  @NonNull
  public final SecureInputField signupHkidField;

  @NonNull
  public final LocalizedButton signupNextStepButton;

  @NonNull
  public final LocalizedTextView signupPersonalDetailsDesc;

  @NonNull
  public final LocalizedTextView signupPersonalDetailsTitle;

  @NonNull
  public final SecureInputField signupRegistrationOfferCodeField;

  @NonNull
  public final SecureInputField signupSurnameField;

  @NonNull
  public final TextView tvTermsError;

  /**
   * Private; bind is the only caller and passes only views already checked to be non-null.
   */
  private FragmentSignupStep2Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnTermsCheck, @NonNull TextView signupAgreement,
      @NonNull SecureDatePickerField signupBirthdayField,
      @NonNull SecureInputField signupGivenNameField, @NonNull SecureInputField signupHkidField,
      @NonNull LocalizedButton signupNextStepButton,
      @NonNull LocalizedTextView signupPersonalDetailsDesc,
      @NonNull LocalizedTextView signupPersonalDetailsTitle,
      @NonNull SecureInputField signupRegistrationOfferCodeField,
      @NonNull SecureInputField signupSurnameField, @NonNull TextView tvTermsError) {
    this.rootView = rootView;
    this.btnTermsCheck = btnTermsCheck;
    this.signupAgreement = signupAgreement;
    this.signupBirthdayField = signupBirthdayField;
    this.signupGivenNameField = signupGivenNameField;
    this.signupHkidField = signupHkidField;
    this.signupNextStepButton = signupNextStepButton;
    this.signupPersonalDetailsDesc = signupPersonalDetailsDesc;
    this.signupPersonalDetailsTitle = signupPersonalDetailsTitle;
    this.signupRegistrationOfferCodeField = signupRegistrationOfferCodeField;
    this.signupSurnameField = signupSurnameField;
    this.tvTermsError = tvTermsError;
  }

  /**
   * Returns the same LinearLayout that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only together with attachToParent false; otherwise addView is called on
   * null.
   */
  @NonNull
  public static FragmentSignupStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout's root, not parent, for
    // bind to inspect.
    View root = inflater.inflate(R.layout.fragment_signup_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a layout missing a child is already inside parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentSignupStep2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up so the error can name the missing one.
    int id;
    // The eleven checks run in sequence, and the first null breaks out. For instance, with only
    // signup_surname_field missing, nine lookups succeed, the tenth breaks, and tvTermsError is
    // never looked up.
    missingId: {
      id = R.id.btnTermsCheck;
      Button btnTermsCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnTermsCheck == null) {
        break missingId;
      }

      id = R.id.signup_agreement;
      TextView signupAgreement = ViewBindings.findChildViewById(rootView, id);
      if (signupAgreement == null) {
        break missingId;
      }

      id = R.id.signup_birthday_field;
      SecureDatePickerField signupBirthdayField = ViewBindings.findChildViewById(rootView, id);
      if (signupBirthdayField == null) {
        break missingId;
      }

      id = R.id.signup_given_name_field;
      SecureInputField signupGivenNameField = ViewBindings.findChildViewById(rootView, id);
      if (signupGivenNameField == null) {
        break missingId;
      }

      id = R.id.signup_hkid_field;
      SecureInputField signupHkidField = ViewBindings.findChildViewById(rootView, id);
      if (signupHkidField == null) {
        break missingId;
      }

      id = R.id.signup_next_step_button;
      LocalizedButton signupNextStepButton = ViewBindings.findChildViewById(rootView, id);
      if (signupNextStepButton == null) {
        break missingId;
      }

      id = R.id.signup_personal_details_desc;
      LocalizedTextView signupPersonalDetailsDesc = ViewBindings.findChildViewById(rootView, id);
      if (signupPersonalDetailsDesc == null) {
        break missingId;
      }

      id = R.id.signup_personal_details_title;
      LocalizedTextView signupPersonalDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (signupPersonalDetailsTitle == null) {
        break missingId;
      }

      id = R.id.signup_registration_offer_code_field;
      SecureInputField signupRegistrationOfferCodeField = ViewBindings.findChildViewById(rootView, id);
      if (signupRegistrationOfferCodeField == null) {
        break missingId;
      }

      id = R.id.signup_surname_field;
      SecureInputField signupSurnameField = ViewBindings.findChildViewById(rootView, id);
      if (signupSurnameField == null) {
        break missingId;
      }

      id = R.id.tvTermsError;
      TextView tvTermsError = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsError == null) {
        break missingId;
      }

      // Four arguments share SecureInputField and two share LocalizedTextView, so the compiler
      // cannot catch a swap. Keep this order aligned with the constructor's parameters.
      return new FragmentSignupStep2Binding((LinearLayout) rootView, btnTermsCheck, signupAgreement,
          signupBirthdayField, signupGivenNameField, signupHkidField, signupNextStepButton,
          signupPersonalDetailsDesc, signupPersonalDetailsTitle, signupRegistrationOfferCodeField,
          signupSurnameField, tvTermsError);
    }
    // id here is the one whose lookup broke out of the block; getResourceName gives its
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as NullPointerException, so code catching a layout mismatch around
    // bind or inflate must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
