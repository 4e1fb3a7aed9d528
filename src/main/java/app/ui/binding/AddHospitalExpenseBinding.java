/*
 * Wraps the views of the inflated hospital-expense form layout in one object that has a typed
 * field for each control. inflate builds the view tree from the layout resource and hands it to
 * bind. bind resolves each child by ID, stops at the first one it cannot find, and passes the
 * views it found to the private constructor. Every field is final and assigned once, so a binding
 * object stays tied to the view tree it was built from.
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
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlDatePickerView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView;

/**
 * A view binding class for the layout file 'fragment_add_hospital_expense.xml'.
 *
 * <p>To get an instance of this class, call one of the {@code inflate} methods.</p>
 */
public final class AddHospitalExpenseBinding implements ViewBinding {
  /**
   * Resolved from R.id.adminssionDatePicker, whose spelling differs from this field's name; the
   * layout must keep exactly that ID or bind fails on the first lookup.
   */
  @NonNull
  public final HlDatePickerView admissionDatePicker;

  @NonNull
  public final HlSingleLineInputView claimAmountInput;

  @NonNull
  public final HlSingleLineInputView confinementDayInput;

  @NonNull
  public final HlDatePickerView dischargeDatePicker;

  @NonNull
  public final HlSingleLineInputView nameInput;

  @NonNull
  public final LocalizedButton nextButton;

  @NonNull
  public final HlDatePickerView paymentDatePicker;

  @NonNull
  public final Toolbar toolbar;

  private AddHospitalExpenseBinding(@NonNull LinearLayout rootView,
      @NonNull HlDatePickerView admissionDatePicker,
      @NonNull HlSingleLineInputView claimAmountInput,
      @NonNull HlSingleLineInputView confinementDayInput,
      @NonNull HlDatePickerView dischargeDatePicker,
      @NonNull HlSingleLineInputView nameInput,
      @NonNull LocalizedButton nextButton, @NonNull HlDatePickerView paymentDatePicker,
      @NonNull Toolbar toolbar) {
    this.rootLayout = rootView;
    this.admissionDatePicker = admissionDatePicker;
    this.claimAmountInput = claimAmountInput;
    this.confinementDayInput = confinementDayInput;
    this.dischargeDatePicker = dischargeDatePicker;
    this.nameInput = nameInput;
    this.nextButton = nextButton;
    this.paymentDatePicker = paymentDatePicker;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Declared after the constructor but assigned in it like the other final fields; getRoot hands
   * back exactly the view that was passed to bind.
   */
  private final LinearLayout rootLayout;

  @NonNull
  public static AddHospitalExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater build layout parameters from
    // parent without attaching the view. Attachment, when it is asked for, happens in the next
    // step.
    View root = inflater.inflate(R.layout.fragment_add_hospital_expense, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddHospitalExpenseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.adminssionDatePicker;
      HlDatePickerView admissionDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (admissionDatePicker == null) {
        break missingId;
      }

      id = R.id.claimAmountInput;
      HlSingleLineInputView claimAmountInput = ViewBindings.findChildViewById(rootView, id);
      if (claimAmountInput == null) {
        break missingId;
      }

      id = R.id.confinementDayInput;
      HlSingleLineInputView confinementDayInput = ViewBindings.findChildViewById(rootView, id);
      if (confinementDayInput == null) {
        break missingId;
      }

      id = R.id.dischargeDatePicker;
      HlDatePickerView dischargeDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (dischargeDatePicker == null) {
        break missingId;
      }

      id = R.id.nameInput;
      HlSingleLineInputView nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.next_button;
      LocalizedButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.paymentDatePicker;
      HlDatePickerView paymentDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (paymentDatePicker == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new AddHospitalExpenseBinding((LinearLayout) rootView, admissionDatePicker,
          claimAmountInput, confinementDayInput, dischargeDatePicker, nameInput, nextButton,
          paymentDatePicker, toolbar);
    }
    // Reached only through a break, so id still holds the ID that was tried last. getResourceName
    // turns it into the readable package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
