/*
 * Gives typed, final access to the thirteen required child views of the first burglary-claim form
 * step. inflate builds the layout without attaching it, optionally adds it to the parent, and
 * passes the new root to bind. bind looks up the children one by one in a fixed order, stops at
 * the first absent id and throws an exception naming it; only a complete pass reaches the private
 * constructor. The constructor only stores references, so all fields point into the same inflated
 * tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlConfirmView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlDateTimePickerView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlScrollView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputAreaView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BurglaryStep1Binding implements ViewBinding {
  private final LinearLayout rootView;

  public final HlSingleLineInputView companyView;

  public final HlConfirmView coveredByOtherInsuranceView;

  public final HlSingleLineInputAreaView descriptionView;

  public final HlScrollView scrollView;

  public final LocalizedButton nextButton;

  public final HlDateTimePickerView occurDateTimePicker;

  public final HlSingleLineInputView placeView;

  public final HlSingleLineInputView policeAddressView;

  public final HlSingleLineInputView policeCaseReferenceNoView;

  public final HlSingleLineInputView policeNameView;

  public final HlDateTimePickerView policeReportDateTimePicker;

  public final HlConfirmView policeReportView;

  public final HlSingleLineInputView policyNoView;

  /**
   * Private, so instances exist only through bind, which has already checked every argument for
   * null.
   */
  private BurglaryStep1Binding(LinearLayout rootView,
      HlSingleLineInputView companyView,
      HlConfirmView coveredByOtherInsuranceView,
      HlSingleLineInputAreaView descriptionView, HlScrollView scrollView,
      LocalizedButton nextButton, HlDateTimePickerView occurDateTimePicker,
      HlSingleLineInputView placeView, HlSingleLineInputView policeAddressView,
      HlSingleLineInputView policeCaseReferenceNoView,
      HlSingleLineInputView policeNameView,
      HlDateTimePickerView policeReportDateTimePicker,
      HlConfirmView policeReportView, HlSingleLineInputView policyNoView) {
    this.rootView = rootView;
    this.companyView = companyView;
    this.coveredByOtherInsuranceView = coveredByOtherInsuranceView;
    this.descriptionView = descriptionView;
    this.scrollView = scrollView;
    this.nextButton = nextButton;
    this.occurDateTimePicker = occurDateTimePicker;
    this.placeView = placeView;
    this.policeAddressView = policeAddressView;
    this.policeCaseReferenceNoView = policeCaseReferenceNoView;
    this.policeNameView = policeNameView;
    this.policeReportDateTimePicker = policeReportDateTimePicker;
    this.policeReportView = policeReportView;
    this.policyNoView = policyNoView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is always inflated with attachToParent false and attached afterwards by addView.
   * parent still shapes the root's layout parameters when it is non-null, and attachToParent true
   * needs a non-null parent.
   */
  public static BurglaryStep1Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_burglary_step_1, parent, false);
    // Manual attachment keeps root as the inflated layout itself, which bind needs; inflating with
    // attachment would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All thirteen ids must resolve inside rootView's subtree. The id variable is updated before
   * each lookup, so at any break it names the view that was not found.
   */
  public static BurglaryStep1Binding bind(View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A break skips straight past the return to the throw. If two views are missing, only the one
    // looked up first is reported; for example, missing placeView and policyNoView together report
    // placeView.
    missingId: {
      id = R.id.companyView;
      HlSingleLineInputView companyView = ViewBindings.findChildViewById(rootView, id);
      if (companyView == null) {
        break missingId;
      }

      id = R.id.coveredByOtherInsuranceView;
      HlConfirmView coveredByOtherInsuranceView = ViewBindings.findChildViewById(rootView, id);
      if (coveredByOtherInsuranceView == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      HlSingleLineInputAreaView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      // The scrollView field is filled from the hlScrollView id, so renaming either the id or the
      // field does not change the other.
      id = R.id.hlScrollView;
      HlScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      LocalizedButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.occurDateTimePicker;
      HlDateTimePickerView occurDateTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (occurDateTimePicker == null) {
        break missingId;
      }

      id = R.id.placeView;
      HlSingleLineInputView placeView = ViewBindings.findChildViewById(rootView, id);
      if (placeView == null) {
        break missingId;
      }

      id = R.id.policeAddressView;
      HlSingleLineInputView policeAddressView = ViewBindings.findChildViewById(rootView, id);
      if (policeAddressView == null) {
        break missingId;
      }

      id = R.id.policeCaseReferenceNoView;
      HlSingleLineInputView policeCaseReferenceNoView = ViewBindings.findChildViewById(rootView, id);
      if (policeCaseReferenceNoView == null) {
        break missingId;
      }

      id = R.id.policeNameView;
      HlSingleLineInputView policeNameView = ViewBindings.findChildViewById(rootView, id);
      if (policeNameView == null) {
        break missingId;
      }

      id = R.id.policeReportDateTimePicker;
      HlDateTimePickerView policeReportDateTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (policeReportDateTimePicker == null) {
        break missingId;
      }

      id = R.id.policeReportView;
      HlConfirmView policeReportView = ViewBindings.findChildViewById(rootView, id);
      if (policeReportView == null) {
        break missingId;
      }

      id = R.id.policyNoView;
      HlSingleLineInputView policyNoView = ViewBindings.findChildViewById(rootView, id);
      if (policyNoView == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after every lookup has succeeded, so a root of another
      // type ends in ClassCastException, not the missing-view message.
      return new BurglaryStep1Binding((LinearLayout) rootView, companyView,
          coveredByOtherInsuranceView, descriptionView, scrollView, nextButton, occurDateTimePicker,
          placeView, policeAddressView, policeCaseReferenceNoView, policeNameView,
          policeReportDateTimePicker, policeReportView, policyNoView);
    }
    // Resolves the numeric id to its resource name for the message; a name that no resource has
    // would make this call itself throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
