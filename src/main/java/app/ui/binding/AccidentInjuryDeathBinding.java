/*
 * Gives a screen typed, non-null references to the views of the accident injury/death form layout:
 * three single-line inputs, a drop-down, a scroll view, a toolbar and a next button. Callers
 * either call inflate, which builds the view tree from the layout and passes it on, or call bind
 * on a tree they already hold. bind finds each required child and returns a full binding or
 * throws. Nothing changes after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlScrollView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineDropDownView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AccidentInjuryDeathBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final HlSingleLineInputView doctorNameInput;

  public final HlScrollView scrollView;

  public final HlSingleLineInputView incurredAmountView;

  public final LocalizedButton nextButton;

  public final HlSingleLineDropDownView permanentDisabilityDropDown;

  public final HlSingleLineInputView permanentDisabilityOtherView;

  public final Toolbar toolbar;

  /**
   * Private, so bind is the only source of instances and every field points at a view that was
   * actually found.
   */
  private AccidentInjuryDeathBinding(LinearLayout rootView,
      HlSingleLineInputView doctorNameInput, HlScrollView scrollView,
      HlSingleLineInputView incurredAmountView, LocalizedButton nextButton,
      HlSingleLineDropDownView permanentDisabilityDropDown,
      HlSingleLineInputView permanentDisabilityOtherView, Toolbar toolbar) {
    this.rootView = rootView;
    this.doctorNameInput = doctorNameInput;
    this.scrollView = scrollView;
    this.incurredAmountView = incurredAmountView;
    this.nextButton = nextButton;
    this.permanentDisabilityDropDown = permanentDisabilityDropDown;
    this.permanentDisabilityOtherView = permanentDisabilityOtherView;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AccidentInjuryDeathBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the layout root itself, not the parent, while a
    // non-null parent still supplies layout params; with attachToParent true a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_accident_injury_death, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AccidentInjuryDeathBinding bind(View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // A failed lookup breaks out of this labeled block to the error code below with id still set;
    // reaching the return inside means all seven views were found.
    missingId: {
      id = com.hlinsurance.R.id.doctor_name;
      // The result type is inferred from this variable, so a view with this id but another class
      // throws ClassCastException here instead of yielding null.
      HlSingleLineInputView doctorNameInput = ViewBindings.findChildViewById(rootView, id);
      if (doctorNameInput == null) {
        break missingId;
      }

      id = com.hlinsurance.R.id.hlScrollView;
      HlScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = com.hlinsurance.R.id.incurred_amount_view;
      HlSingleLineInputView incurredAmountView = ViewBindings.findChildViewById(rootView, id);
      if (incurredAmountView == null) {
        break missingId;
      }

      id = com.hlinsurance.R.id.next_button;
      LocalizedButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = com.hlinsurance.R.id.permanent_disability_drop_down;
      HlSingleLineDropDownView permanentDisabilityDropDown = ViewBindings.findChildViewById(rootView, id);
      if (permanentDisabilityDropDown == null) {
        break missingId;
      }

      id = com.hlinsurance.R.id.permanent_disability_other_view;
      HlSingleLineInputView permanentDisabilityOtherView = ViewBindings.findChildViewById(rootView, id);
      if (permanentDisabilityOtherView == null) {
        break missingId;
      }

      id = com.hlinsurance.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout's root is not a LinearLayout.
      return new AccidentInjuryDeathBinding((LinearLayout) rootView, doctorNameInput, scrollView,
          incurredAmountView, nextButton, permanentDisabilityDropDown,
          permanentDisabilityOtherView, toolbar);
    }
    // Turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
