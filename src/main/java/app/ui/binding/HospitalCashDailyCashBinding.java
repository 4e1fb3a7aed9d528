/*
 * Binds the hospital cash daily-cash layout. inflate builds it from resources, and bind checks for
 * eight required children by ID and returns a binding with each one as a non-null field. Resource
 * IDs are snake_case while fields are camelCase, so the mapping between them lives only in bind. A
 * missing child ends bind with an exception that names its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlConfirmView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlDatePickerView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlScrollView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineDropDownView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView;

@SuppressWarnings("ALL")
public final class HospitalCashDailyCashBinding implements ViewBinding {
  /**
   * Root LinearLayout of the layout; the cast in bind fixes this type and getRoot returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HlSingleLineDropDownView conditionEligibleDropDown;

  @NonNull
  public final HlDatePickerView dateAdmissionPicker;

  @NonNull
  public final HlDatePickerView dateDischargePicker;

  @NonNull
  public final HlConfirmView doubleCashBenefitField;

  @NonNull
  public final HlScrollView hlScrollView;

  @NonNull
  public final LocalizedButton nextButton;

  /**
   * AndroidX Toolbar, looked up like the form widgets; the layout must contain it or bind fails.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final HlSingleLineInputView totalDateField;

  /**
   * Only bind calls this, after all eight lookups succeed, so no field is ever null.
   */
  private HospitalCashDailyCashBinding(@NonNull LinearLayout rootView,
      @NonNull HlSingleLineDropDownView conditionEligibleDropDown,
      @NonNull HlDatePickerView dateAdmissionPicker, @NonNull HlDatePickerView dateDischargePicker,
      @NonNull HlConfirmView doubleCashBenefitField, @NonNull HlScrollView hlScrollView,
      @NonNull LocalizedButton nextButton, @NonNull Toolbar toolbar,
      @NonNull HlSingleLineInputView totalDateField) {
    this.rootView = rootView;
    this.conditionEligibleDropDown = conditionEligibleDropDown;
    this.dateAdmissionPicker = dateAdmissionPicker;
    this.dateDischargePicker = dateDischargePicker;
    this.doubleCashBenefitField = doubleCashBenefitField;
    this.hlScrollView = hlScrollView;
    this.nextButton = nextButton;
    this.toolbar = toolbar;
    this.totalDateField = totalDateField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HospitalCashDailyCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with the parent supplied for layout params; attaching is done
    // explicitly afterward.
    View root = inflater.inflate(R.layout.fragment_hospital_cash_daily_cash, parent, false);
    // A true attachToParent needs a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HospitalCashDailyCashBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    // Each break leaves this block with id still set to the lookup that failed; the return inside
    // is reached only when all lookups succeed.
    missingId: {
      // Snake_case ID mapped to the camelCase local; renaming an ID in the layout must be matched
      // here.
      id = R.id.condition_eligible_drop_down;
      HlSingleLineDropDownView conditionEligibleDropDown = ViewBindings.findChildViewById(rootView, id);
      if (conditionEligibleDropDown == null) {
        break missingId;
      }

      id = R.id.date_admission_picker;
      HlDatePickerView dateAdmissionPicker = ViewBindings.findChildViewById(rootView, id);
      if (dateAdmissionPicker == null) {
        break missingId;
      }

      id = R.id.date_discharge_picker;
      HlDatePickerView dateDischargePicker = ViewBindings.findChildViewById(rootView, id);
      if (dateDischargePicker == null) {
        break missingId;
      }

      id = R.id.double_cash_benefit_field;
      HlConfirmView doubleCashBenefitField = ViewBindings.findChildViewById(rootView, id);
      if (doubleCashBenefitField == null) {
        break missingId;
      }

      id = R.id.hl_scroll_view;
      HlScrollView hlScrollView = ViewBindings.findChildViewById(rootView, id);
      if (hlScrollView == null) {
        break missingId;
      }

      id = R.id.next_button;
      LocalizedButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.total_date_field;
      HlSingleLineInputView totalDateField = ViewBindings.findChildViewById(rootView, id);
      if (totalDateField == null) {
        break missingId;
      }

      // The cast of the root throws ClassCastException if the bound view is not a LinearLayout.
      return new HospitalCashDailyCashBinding((LinearLayout) rootView, conditionEligibleDropDown,
          dateAdmissionPicker, dateDischargePicker, doubleCashBenefitField, hlScrollView, nextButton,
          toolbar, totalDateField);
    }
    // Example: if the toolbar is absent but the six earlier lookups succeeded, id is R.id.toolbar
    // and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
