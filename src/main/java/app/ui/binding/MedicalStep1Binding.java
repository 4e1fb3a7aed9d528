/*
 * Binds the first step of a medical claim form, whose root is a LinearLayout. Its twelve children
 * include single-line inputs, an input area, confirm views, a date-time picker, a scroll view, a
 * read-only single-line view and a localized next button. inflate creates the tree and delegates
 * to bind. bind resolves each child by id and builds an instance only when all twelve resolve;
 * otherwise it throws with the name of the first id that was missing.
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

public final class MedicalStep1Binding implements ViewBinding {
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

  @NonNull
  public final HlScrollView hlScrollView;

  /**
   * Despite the prefix, this field holds an HlConfirmView widget, not a boolean. Any yes or no
   * state must be read from the view.
   */
  @NonNull
  public final HlConfirmView isCovid19;

  /**
   * nameView is an HlSingleLineView, not one of the input types used for companyView, placeView
   * and policyNoView.
   */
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

  /**
   * bind looks this view up by R.id.requestFurtherTreamentView. Renaming the id in the layout
   * means changing that lookup, or bind will throw for it.
   */
  @NonNull
  public final HlConfirmView requestFurtherTreamentView;

  private MedicalStep1Binding(@NonNull LinearLayout rootView,
      @NonNull HlSingleLineInputView companyView,
      @NonNull HlConfirmView coveredByOtherInsuranceView,
      @NonNull HlSingleLineInputAreaView descriptionView,
      @NonNull HlSingleLineInputView diagnosisDescriptionView, @NonNull HlScrollView hlScrollView,
      @NonNull HlConfirmView isCovid19, @NonNull HlSingleLineView nameView,
      @NonNull LocalizedButton nextButton, @NonNull HlDateTimePickerView occurDateTimeView,
      @NonNull HlSingleLineInputView placeView, @NonNull HlSingleLineInputView policyNoView,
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
  public static MedicalStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the LinearLayout root itself, which bind then casts. parent only
    // contributes layout params here.
    View root = inflater.inflate(R.layout.fragment_medical_step_1, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null. The root is added before bind runs, so
      // a throwing bind leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedicalStep1Binding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // The ids are checked in alphabetical order of their names, and the first null ends the block.
    // For example, if only nextButton is absent, the first seven lookups succeed, id is left at
    // R.id.nextButton, and the last four are never attempted.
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

      // hlScrollView is found as a descendant of the root like any other child. It is not the
      // root, which is a LinearLayout.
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

      // The cast requires the inflated layout's root element to be a LinearLayout; any other type
      // throws ClassCastException here.
      return new MedicalStep1Binding((LinearLayout) rootView, companyView,
          coveredByOtherInsuranceView, descriptionView, diagnosisDescriptionView, hlScrollView,
          isCovid19, nameView, nextButton, occurDateTimeView, placeView, policyNoView,
          requestFurtherTreamentView);
    }
    // getResourceName resolves the stored int back to its resource name, so the exception text
    // carries the id's name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
