/*
 * Binds the first step of a form in a LinearLayout root: several single-line inputs, a text-area
 * input, a date-time picker, a plain single-line view, three confirm views, a scroll view and a
 * next button. inflate creates the root, attaching it only when asked, and hands it to bind. bind
 * looks up the twelve child views by id in the order of the fields and throws on the first one
 * that is absent. Only when all twelve are present is the holder built, so every field is non-null
 * for the binding's lifetime.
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

public final class OverseasStudentMedicalStep1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HlSingleLineInputView companyView;

  @NonNull
  public final HlConfirmView coveredByOtherInsuranceView;

  @NonNull
  public final HlSingleLineInputAreaView descriptionView;

  @NonNull
  public final HlSingleLineInputView diagnosisDescriptionView;

  /**
   * The scroll view is found by id like the other fields, so it is a child under the root rather
   * than the root itself; getRoot still returns the LinearLayout.
   */
  @NonNull
  public final HlScrollView hlScrollView;

  @NonNull
  public final HlConfirmView isCovid19;

  @NonNull
  public final HlSingleLineView nameView;

  @NonNull
  public final LocalizedButton nextButton;

  @NonNull
  public final HlDateTimePickerView occurDateTimeView;

  @NonNull
  public final HlSingleLineInputView placeView;

  @NonNull
  public final HlSingleLineInputView policyNoView;

  @NonNull
  public final HlConfirmView requestFurtherTreamentView;

  private OverseasStudentMedicalStep1Binding(@NonNull LinearLayout rootView,
      @NonNull HlSingleLineInputView companyView,
      @NonNull HlConfirmView coveredByOtherInsuranceView,
      @NonNull HlSingleLineInputAreaView descriptionView,
      @NonNull HlSingleLineInputView diagnosisDescriptionView,
      @NonNull HlScrollView hlScrollView, @NonNull HlConfirmView isCovid19,
      @NonNull HlSingleLineView nameView, @NonNull LocalizedButton nextButton,
      @NonNull HlDateTimePickerView occurDateTimeView, @NonNull HlSingleLineInputView placeView,
      @NonNull HlSingleLineInputView policyNoView,
      @NonNull HlConfirmView requestFurtherTreamentView) {
    this.rootView = rootView;
    this.companyView = companyView;
    this.coveredByOtherInsuranceView = coveredByOtherInsuranceView;
    this.descriptionView = descriptionView;
    this.diagnosisDescriptionView = diagnosisDescriptionView;
    this.hlScrollView = hlScrollView;
    this.isCovid19 = isCovid19;
    this.nameView = nameView;
    this.nextButton = nextButton;
    this.occurDateTimeView = occurDateTimeView;
    this.placeView = placeView;
    this.policyNoView = policyNoView;
    this.requestFurtherTreamentView = requestFurtherTreamentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverseasStudentMedicalStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; adding the root to parent is left to the addView
    // below.
    View root = inflater.inflate(R.layout.fragment_overseas_student_medical_step_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverseasStudentMedicalStep1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // For example, if every view up to isCovid19 is found but nameView is not, the seventh step
    // sets id to R.id.nameView and breaks. Later views such as nextButton are then never looked
    // up, and the message names nameView.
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

      id = R.id.diagnosisDescriptionView;
      HlSingleLineInputView diagnosisDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisDescriptionView == null) {
        break missingId;
      }

      // The order of these lookups only decides which id is reported when several views are
      // absent; it does not change the binding that gets built.
      id = R.id.hlScrollView;
      HlScrollView hlScrollView = ViewBindings.findChildViewById(rootView, id);
      if (hlScrollView == null) {
        break missingId;
      }

      id = R.id.isCovid19;
      HlConfirmView isCovid19 = ViewBindings.findChildViewById(rootView, id);
      if (isCovid19 == null) {
        break missingId;
      }

      id = R.id.nameView;
      HlSingleLineView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // The assignment casts whatever view carries this id to LocalizedButton. A different widget
      // type under this id therefore throws ClassCastException instead of breaking out.
      id = R.id.nextButton;
      LocalizedButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.occurDateTimeView;
      HlDateTimePickerView occurDateTimeView = ViewBindings.findChildViewById(rootView, id);
      if (occurDateTimeView == null) {
        break missingId;
      }

      id = R.id.placeView;
      HlSingleLineInputView placeView = ViewBindings.findChildViewById(rootView, id);
      if (placeView == null) {
        break missingId;
      }

      id = R.id.policyNoView;
      HlSingleLineInputView policyNoView = ViewBindings.findChildViewById(rootView, id);
      if (policyNoView == null) {
        break missingId;
      }

      id = R.id.requestFurtherTreamentView;
      HlConfirmView requestFurtherTreamentView = ViewBindings.findChildViewById(rootView, id);
      if (requestFurtherTreamentView == null) {
        break missingId;
      }

      // The root cast happens only after all twelve lookups pass. A wrong root type therefore
      // surfaces as ClassCastException, not as a missing-view error.
      return new OverseasStudentMedicalStep1Binding((LinearLayout) rootView, companyView,
          coveredByOtherInsuranceView, descriptionView, diagnosisDescriptionView, hlScrollView,
          isCovid19, nameView, nextButton, occurDateTimeView, placeView, policyNoView,
          requestFurtherTreamentView);
    }
    // The message names the last id assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
