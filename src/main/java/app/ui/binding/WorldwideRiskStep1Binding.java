/*
 * Binds the step-one form layout, a LinearLayout holding thirteen required children. These are six
 * single-line inputs, one input area, two date-time pickers, two confirm views, an HlScrollView
 * and a LocalizedButton. bind looks each one up by id in alphabetical id order and builds the
 * binding only when all thirteen are found; the first null lookup ends the search and throws with
 * that id's resource name. inflate creates the layout without attaching, optionally adds it to
 * parent, then calls bind, so a returned binding always has every field set.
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

public final class WorldwideRiskStep1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HlSingleLineInputView companyInput;

  @NonNull
  public final HlConfirmView coveredByOtherInsurance;

  @NonNull
  public final HlSingleLineInputAreaView description;

  @NonNull
  public final HlScrollView scrollView;

  /**
   * nextButton and scrollView are bound alongside the inputs, so the layout must contain them too
   * or bind fails.
   */
  @NonNull
  public final LocalizedButton nextButton;

  @NonNull
  public final HlDateTimePickerView occurDateTime;

  @NonNull
  public final HlSingleLineInputView place;

  @NonNull
  public final HlSingleLineInputView policeAddress;

  @NonNull
  public final HlSingleLineInputView policeCaseReferenceNo;

  @NonNull
  public final HlSingleLineInputView policeName;

  /**
   * policeReportDateTime and policeReport are separate ids looked up independently. The picker is
   * found under the root regardless of where it sits relative to the confirm view.
   */
  @NonNull
  public final HlDateTimePickerView policeReportDateTime;

  @NonNull
  public final HlConfirmView policeReport;

  @NonNull
  public final HlSingleLineInputView policyNo;

  private WorldwideRiskStep1Binding(@NonNull LinearLayout rootView,
      @NonNull HlSingleLineInputView companyInput, @NonNull HlConfirmView coveredByOtherInsurance,
      @NonNull HlSingleLineInputAreaView description, @NonNull HlScrollView scrollView,
      @NonNull LocalizedButton nextButton, @NonNull HlDateTimePickerView occurDateTime,
      @NonNull HlSingleLineInputView place, @NonNull HlSingleLineInputView policeAddress,
      @NonNull HlSingleLineInputView policeCaseReferenceNo,
      @NonNull HlSingleLineInputView policeName,
      @NonNull HlDateTimePickerView policeReportDateTime, @NonNull HlConfirmView policeReport,
      @NonNull HlSingleLineInputView policyNo) {
    this.rootView = rootView;
    this.companyInput = companyInput;
    this.coveredByOtherInsurance = coveredByOtherInsurance;
    this.description = description;
    this.scrollView = scrollView;
    this.nextButton = nextButton;
    this.occurDateTime = occurDateTime;
    this.place = place;
    this.policeAddress = policeAddress;
    this.policeCaseReferenceNo = policeCaseReferenceNo;
    this.policeName = policeName;
    this.policeReportDateTime = policeReportDateTime;
    this.policeReport = policeReport;
    this.policyNo = policyNo;
  }

  @NonNull
  public static WorldwideRiskStep1Binding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      id = R.id.companyView;
      HlSingleLineInputView companyInput = ViewBindings.findChildViewById(rootView, id);
      if (companyInput == null) {
        break missingId;
      }

      // The household display binding binds this same id as an HlTwoContentView. Here it must be
      // an HlConfirmView, because the generic lookup casts to the declared type.
      id = R.id.coveredByOtherInsuranceView;
      HlConfirmView coveredByOtherInsurance = ViewBindings.findChildViewById(rootView, id);
      if (coveredByOtherInsurance == null) {
        break missingId;
      }

      // The household binding uses this same id for an HlTwoContentView. Here the view must be an
      // HlSingleLineInputAreaView.
      id = R.id.descriptionView;
      HlSingleLineInputAreaView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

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
      HlDateTimePickerView occurDateTime = ViewBindings.findChildViewById(rootView, id);
      if (occurDateTime == null) {
        break missingId;
      }

      id = R.id.placeView;
      HlSingleLineInputView place = ViewBindings.findChildViewById(rootView, id);
      if (place == null) {
        break missingId;
      }

      id = R.id.policeAddressView;
      HlSingleLineInputView policeAddress = ViewBindings.findChildViewById(rootView, id);
      if (policeAddress == null) {
        break missingId;
      }

      id = R.id.policeCaseReferenceNoView;
      HlSingleLineInputView policeCaseReferenceNo = ViewBindings.findChildViewById(rootView, id);
      if (policeCaseReferenceNo == null) {
        break missingId;
      }

      id = R.id.policeNameView;
      HlSingleLineInputView policeName = ViewBindings.findChildViewById(rootView, id);
      if (policeName == null) {
        break missingId;
      }

      // Checked before policeReportView, so if both are absent the exception names
      // policeReportDateTimePicker.
      id = R.id.policeReportDateTimePicker;
      HlDateTimePickerView policeReportDateTime = ViewBindings.findChildViewById(rootView, id);
      if (policeReportDateTime == null) {
        break missingId;
      }

      id = R.id.policeReportView;
      HlConfirmView policeReport = ViewBindings.findChildViewById(rootView, id);
      if (policeReport == null) {
        break missingId;
      }

      id = R.id.policyNoView;
      HlSingleLineInputView policyNo = ViewBindings.findChildViewById(rootView, id);
      if (policyNo == null) {
        break missingId;
      }

      // Thirteen children plus the root are passed by position. Many share the
      // HlSingleLineInputView type, so reordering arguments would still compile yet bind, say,
      // policeName into policeAddress.
      return new WorldwideRiskStep1Binding((LinearLayout) rootView, companyInput,
          coveredByOtherInsurance, description, scrollView, nextButton, occurDateTime, place,
          policeAddress, policeCaseReferenceNo, policeName, policeReportDateTime, policeReport,
          policyNo);
    }
    // id holds the last value assigned before the break. For example, it is policyNoView if only
    // the final lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WorldwideRiskStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so that inflate returns the LinearLayout root that bind casts;
    // parent still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_worldwide_risk_step_1, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root cast in bind, typed as LinearLayout through the covariant override.
    return rootView;
  }
}
