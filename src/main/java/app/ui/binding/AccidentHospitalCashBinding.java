/*
 * Holds typed, final references to the seven child views of a layout whose root is a LinearLayout:
 * a scroll view, two date-time pickers, two single-line inputs, a button and a toolbar. inflate
 * builds the view tree from the layout resource and passes the root to bind. bind looks up each
 * child by ID and either builds the binding or throws, naming the first ID it could not find. A
 * built binding only hands out views; getRoot returns the LinearLayout that callers place on
 * screen.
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
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlDateTimePickerView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlScrollView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView;

/**
 * A view binding of the {@code fragment_accident_hospital_cash.xml} layout file.
 */
public final class AccidentHospitalCashBinding implements ViewBinding {
  /**
   * This is the root of the inflated tree. It is private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HlScrollView scrollView;

  @NonNull
  public final HlDateTimePickerView hospitalAdmissionPicker;

  @NonNull
  public final HlDateTimePickerView hospitalDischargePicker;

  @NonNull
  public final HlSingleLineInputView hospitalNameField;

  @NonNull
  public final HlSingleLineInputView incurredAmountView;

  @NonNull
  public final LocalizedButton nextButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor is private, so instances come only from bind, and only after every argument
   * has been found non-null.
   */
  private AccidentHospitalCashBinding(@NonNull LinearLayout rootView,
      @NonNull HlScrollView scrollView,
      @NonNull HlDateTimePickerView hospitalAdmissionPicker,
      @NonNull HlDateTimePickerView hospitalDischargePicker,
      @NonNull HlSingleLineInputView hospitalNameField,
      @NonNull HlSingleLineInputView incurredAmountView, @NonNull LocalizedButton nextButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.hospitalAdmissionPicker = hospitalAdmissionPicker;
    this.hospitalDischargePicker = hospitalDischargePicker;
    this.hospitalNameField = hospitalNameField;
    this.incurredAmountView = incurredAmountView;
    this.nextButton = nextButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccidentHospitalCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot set to false even when a parent is given. The parent
    // still supplies layout parameters, and any attaching is done explicitly in the next step.
    View root = inflater.inflate(R.layout.fragment_accident_hospital_cash, parent, false);
    // Passing true requires a non-null parent, because the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccidentHospitalCashBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this labelled block
    // leaves id set to the view that was not found. For example, if there is no hospital_name
    // child, id still equals R.id.hospital_name after the break. The lookups after that point are
    // skipped.
    missingId: {
      id = R.id.hl_scroll_view;
      HlScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.hospital_admission_picker;
      HlDateTimePickerView hospitalAdmissionPicker = ViewBindings.findChildViewById(rootView, id);
      if (hospitalAdmissionPicker == null) {
        break missingId;
      }

      id = R.id.hospital_discharge_picker;
      HlDateTimePickerView hospitalDischargePicker = ViewBindings.findChildViewById(rootView, id);
      if (hospitalDischargePicker == null) {
        break missingId;
      }

      id = R.id.hospital_name;
      HlSingleLineInputView hospitalNameField = ViewBindings.findChildViewById(rootView, id);
      if (hospitalNameField == null) {
        break missingId;
      }

      id = R.id.incurred_amount_view;
      HlSingleLineInputView incurredAmountView = ViewBindings.findChildViewById(rootView, id);
      if (incurredAmountView == null) {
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

      // This line is reached only when all seven lookups succeeded. The cast assumes the layout
      // root is a LinearLayout and throws ClassCastException if it is not.
      return new AccidentHospitalCashBinding((LinearLayout) rootView, scrollView,
          hospitalAdmissionPicker, hospitalDischargePicker, hospitalNameField, incurredAmountView,
          nextButton, toolbar);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the exception
    // message shows a readable identifier instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
