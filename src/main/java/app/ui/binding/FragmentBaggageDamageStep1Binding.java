/*
 * Gives typed references to the nineteen child widgets of the first screen of a baggage damage
 * form, with a LinearLayout as the root. inflate builds the view tree from the layout resource,
 * adds it to a parent if asked, and passes the root to bind. bind looks up each child by resource
 * id in a fixed order. It either builds the binding or throws with the name of the first id it
 * could not find. The only state is these final view references, so the binding is valid only as
 * long as the view tree it was bound to.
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
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlConfirmView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlDateTimePickerView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlScrollView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputAreaView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineView;

public final class FragmentBaggageDamageStep1Binding implements ViewBinding {
  /**
   * bind casts the layout's top-level view to LinearLayout, so the layout root must be a
   * LinearLayout or bind throws ClassCastException.
   */
  @NonNull private final LinearLayout rootView;

  /**
   * Most field names drop the View suffix of their resource id; this one is found under
   * R.id.airlineCaseReferenceNoView.
   */
  @NonNull public final HlSingleLineInputView airlineCaseReferenceNo;

  @NonNull public final HlSingleLineInputView airlineContact;

  @NonNull public final HlSingleLineInputView airlineName;

  @NonNull public final HlDateTimePickerView airlineReportDateTimePicker;

  @NonNull public final HlConfirmView airlineReport;

  @NonNull public final HlSingleLineInputView company;

  @NonNull public final HlConfirmView coveredByOtherInsurance;

  @NonNull public final HlSingleLineInputAreaView description;

  /**
   * Found under R.id.hlScrollView, one of the few fields whose name does not follow its id.
   */
  @NonNull public final HlScrollView scrollView;

  @NonNull public final HlSingleLineView name;

  @NonNull public final LocalizedButton nextButton;

  @NonNull public final HlDateTimePickerView occurDateTimePicker;

  @NonNull public final HlSingleLineInputView place;

  @NonNull public final HlSingleLineInputView policeAddress;

  @NonNull public final HlSingleLineInputView policeCaseReferenceNo;

  @NonNull public final HlSingleLineInputView policeName;

  @NonNull public final HlDateTimePickerView policeReportDateTimePicker;

  @NonNull public final HlConfirmView policeReport;

  @NonNull public final HlSingleLineInputView policyNo;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null
   * before any field is set.
   */
  private FragmentBaggageDamageStep1Binding(@NonNull LinearLayout rootView,
      @NonNull HlSingleLineInputView airlineCaseReferenceNo,
      @NonNull HlSingleLineInputView airlineContact, @NonNull HlSingleLineInputView airlineName,
      @NonNull HlDateTimePickerView airlineReportDateTimePicker, @NonNull HlConfirmView airlineReport,
      @NonNull HlSingleLineInputView company, @NonNull HlConfirmView coveredByOtherInsurance,
      @NonNull HlSingleLineInputAreaView description, @NonNull HlScrollView scrollView,
      @NonNull HlSingleLineView name, @NonNull LocalizedButton nextButton,
      @NonNull HlDateTimePickerView occurDateTimePicker, @NonNull HlSingleLineInputView place,
      @NonNull HlSingleLineInputView policeAddress,
      @NonNull HlSingleLineInputView policeCaseReferenceNo, @NonNull HlSingleLineInputView policeName,
      @NonNull HlDateTimePickerView policeReportDateTimePicker, @NonNull HlConfirmView policeReport,
      @NonNull HlSingleLineInputView policyNo) {
    this.rootView = rootView;
    this.airlineCaseReferenceNo = airlineCaseReferenceNo;
    this.airlineContact = airlineContact;
    this.airlineName = airlineName;
    this.airlineReportDateTimePicker = airlineReportDateTimePicker;
    this.airlineReport = airlineReport;
    this.company = company;
    this.coveredByOtherInsurance = coveredByOtherInsurance;
    this.description = description;
    this.scrollView = scrollView;
    this.name = name;
    this.nextButton = nextButton;
    this.occurDateTimePicker = occurDateTimePicker;
    this.place = place;
    this.policeAddress = policeAddress;
    this.policeCaseReferenceNo = policeCaseReferenceNo;
    this.policeName = policeName;
    this.policeReportDateTimePicker = policeReportDateTimePicker;
    this.policeReport = policeReport;
    this.policyNo = policyNo;
  }

  /**
   * Returns the LinearLayout type rather than plain View, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
   * called directly. With attachToParent false, parent may be null.
   */
  @NonNull
  public static FragmentBaggageDamageStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root view rather than the
    // parent, and bind needs that root. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_baggage_damage_step_1, parent, false);
    // Attaching in a separate step keeps root pointing at the inflated view while still honouring
    // the caller's request to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes bind throw here, after the view may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Never returns null. It either returns a binding with every field set or throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentBaggageDamageStep1Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each step stores its id in id before searching, so a failed search that breaks out of the
    // labeled block leaves id naming that view. Example: if airlineNameView is absent, the first
    // two lookups succeed, id becomes R.id.airlineNameView, the search returns null and control
    // jumps to the resource-name lookup after the block.
    missingId: {
      id = R.id.airlineCaseReferenceNoView;
      HlSingleLineInputView airlineCaseReferenceNo = ViewBindings.findChildViewById(rootView, R.id.airlineCaseReferenceNoView);
      if (airlineCaseReferenceNo == null) {
        break missingId;
      }

      id = R.id.airlineContactView;
      HlSingleLineInputView airlineContact = ViewBindings.findChildViewById(rootView, R.id.airlineContactView);
      if (airlineContact == null) {
        break missingId;
      }

      id = R.id.airlineNameView;
      HlSingleLineInputView airlineName = ViewBindings.findChildViewById(rootView, R.id.airlineNameView);
      if (airlineName == null) {
        break missingId;
      }

      id = R.id.airlineReportDateTimePicker;
      HlDateTimePickerView airlineReportDateTimePicker = ViewBindings.findChildViewById(rootView, R.id.airlineReportDateTimePicker);
      if (airlineReportDateTimePicker == null) {
        break missingId;
      }

      id = R.id.airlineReportView;
      HlConfirmView airlineReport = ViewBindings.findChildViewById(rootView, R.id.airlineReportView);
      if (airlineReport == null) {
        break missingId;
      }

      id = R.id.companyView;
      HlSingleLineInputView company = ViewBindings.findChildViewById(rootView, R.id.companyView);
      if (company == null) {
        break missingId;
      }

      id = R.id.coveredByOtherInsuranceView;
      HlConfirmView coveredByOtherInsurance = ViewBindings.findChildViewById(rootView, R.id.coveredByOtherInsuranceView);
      if (coveredByOtherInsurance == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      HlSingleLineInputAreaView description = ViewBindings.findChildViewById(rootView, R.id.descriptionView);
      if (description == null) {
        break missingId;
      }

      id = R.id.hlScrollView;
      HlScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.hlScrollView);
      if (scrollView == null) {
        break missingId;
      }

      // Bound as HlSingleLineView, not an input view like most of its neighbours, so it exposes
      // only that type's methods.
      id = R.id.nameView;
      HlSingleLineView name = ViewBindings.findChildViewById(rootView, R.id.nameView);
      if (name == null) {
        break missingId;
      }

      id = R.id.nextButton;
      LocalizedButton nextButton = ViewBindings.findChildViewById(rootView, R.id.nextButton);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.occurDateTimePicker;
      HlDateTimePickerView occurDateTimePicker = ViewBindings.findChildViewById(rootView, R.id.occurDateTimePicker);
      if (occurDateTimePicker == null) {
        break missingId;
      }

      id = R.id.placeView;
      HlSingleLineInputView place = ViewBindings.findChildViewById(rootView, R.id.placeView);
      if (place == null) {
        break missingId;
      }

      id = R.id.policeAddressView;
      HlSingleLineInputView policeAddress = ViewBindings.findChildViewById(rootView, R.id.policeAddressView);
      if (policeAddress == null) {
        break missingId;
      }

      id = R.id.policeCaseReferenceNoView;
      HlSingleLineInputView policeCaseReferenceNo = ViewBindings.findChildViewById(rootView, R.id.policeCaseReferenceNoView);
      if (policeCaseReferenceNo == null) {
        break missingId;
      }

      id = R.id.policeNameView;
      HlSingleLineInputView policeName = ViewBindings.findChildViewById(rootView, R.id.policeNameView);
      if (policeName == null) {
        break missingId;
      }

      id = R.id.policeReportDateTimePicker;
      HlDateTimePickerView policeReportDateTimePicker = ViewBindings.findChildViewById(rootView, R.id.policeReportDateTimePicker);
      if (policeReportDateTimePicker == null) {
        break missingId;
      }

      id = R.id.policeReportView;
      HlConfirmView policeReport = ViewBindings.findChildViewById(rootView, R.id.policeReportView);
      if (policeReport == null) {
        break missingId;
      }

      id = R.id.policyNoView;
      HlSingleLineInputView policyNo = ViewBindings.findChildViewById(rootView, R.id.policyNoView);
      if (policyNo == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; the cast relies on the layout root being a
      // LinearLayout.
      return new FragmentBaggageDamageStep1Binding((LinearLayout) rootView, airlineCaseReferenceNo,
          airlineContact, airlineName, airlineReportDateTimePicker, airlineReport, company,
          coveredByOtherInsurance, description, scrollView, name, nextButton, occurDateTimePicker,
          place, policeAddress, policeCaseReferenceNo, policeName, policeReportDateTimePicker,
          policeReport, policyNo);
    }
    // getResourceName turns the int id into a package:type/entry name, so a missing policy number
    // view is reported with entry policyNoView rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used so that a missing view fails at bind time rather than later at
    // first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
