/*
 * Holds typed references to the eleven named child views of the fragment_add_clinical_occurrence
 * layout, plus its LinearLayout root, so callers reach them as fields instead of repeating
 * lookups. Callers either call inflate, which builds the layout and hands the new root to bind, or
 * call bind directly on a root they already hold. Both paths end in bind, which resolves every
 * child in one fixed order and fails with a NullPointerException naming the first id it cannot
 * find. The fields are final and set once in the private constructor, so a binding holds exactly
 * the views found at bind time.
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
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlDatePickerView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlScrollView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineDropDownView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineView;

public final class AddClinicalOccurrenceBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot. bind casts it to
   * LinearLayout, so a root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HlSingleLineInputView claimAmountView;

  @NonNull
  public final HlSingleLineDropDownView clinicalCategoryView;

  @NonNull
  public final HlDatePickerView consultationDateView;

  @NonNull
  public final HlConfirmView coveredByOtherInsuranceView;

  @NonNull
  public final LinearLayout diagnosisOtherLayout;

  @NonNull
  public final HlSingleLineInputView diagnosisOtherView;

  @NonNull
  public final HlSingleLineDropDownView diagnosisTypeView;

  @NonNull
  public final HlSingleLineView domesticNameView;

  @NonNull
  public final HlScrollView hlScrollView;

  @NonNull
  public final LinearLayout layoutOthers;

  @NonNull
  public final LocalizedButton nextButton;

  /**
   * Private, so only bind can build an instance, and bind calls it only after every lookup
   * returned a non-null view.
   */
  private AddClinicalOccurrenceBinding(@NonNull LinearLayout rootView,
      @NonNull HlSingleLineInputView claimAmountView,
      @NonNull HlSingleLineDropDownView clinicalCategoryView,
      @NonNull HlDatePickerView consultationDateView,
      @NonNull HlConfirmView coveredByOtherInsuranceView,
      @NonNull LinearLayout diagnosisOtherLayout, @NonNull HlSingleLineInputView diagnosisOtherView,
      @NonNull HlSingleLineDropDownView diagnosisTypeView,
      @NonNull HlSingleLineView domesticNameView, @NonNull HlScrollView hlScrollView,
      @NonNull LinearLayout layoutOthers, @NonNull LocalizedButton nextButton) {
    this.rootView = rootView;
    this.claimAmountView = claimAmountView;
    this.clinicalCategoryView = clinicalCategoryView;
    this.consultationDateView = consultationDateView;
    this.coveredByOtherInsuranceView = coveredByOtherInsuranceView;
    this.diagnosisOtherLayout = diagnosisOtherLayout;
    this.diagnosisOtherView = diagnosisOtherView;
    this.diagnosisTypeView = diagnosisTypeView;
    this.domesticNameView = domesticNameView;
    this.hlScrollView = hlScrollView;
    this.layoutOthers = layoutOthers;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with the given parent but with attaching forced off, so the parent supplies layout
   * parameters without the inflater adding the view. The view is then added by hand only when
   * attachToParent is true. A null parent with attachToParent true throws a NullPointerException
   * at addView.
   */
  @NonNull
  public static AddClinicalOccurrenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_clinical_occurrence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run in field order, so only the first missing view is reported. For example, if
   * both claimAmountView and nextButton are absent, the message names claimAmountView and
   * nextButton is never searched for.
   */
  @NonNull
  public static AddClinicalOccurrenceBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.claimAmountView;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its generic
      // result is cast to the declared type, so a view with this id but of another type throws
      // ClassCastException instead of the missing-view error.
      HlSingleLineInputView claimAmountView = ViewBindings.findChildViewById(rootView, id);
      if (claimAmountView == null) {
        break missingId;
      }

      id = R.id.clinicalCategoryView;
      HlSingleLineDropDownView clinicalCategoryView = ViewBindings.findChildViewById(rootView, id);
      if (clinicalCategoryView == null) {
        break missingId;
      }

      id = R.id.consultationDateView;
      HlDatePickerView consultationDateView = ViewBindings.findChildViewById(rootView, id);
      if (consultationDateView == null) {
        break missingId;
      }

      id = R.id.coveredByOtherInsuranceView;
      HlConfirmView coveredByOtherInsuranceView = ViewBindings.findChildViewById(rootView, id);
      if (coveredByOtherInsuranceView == null) {
        break missingId;
      }

      id = R.id.diagnosisOtherLayout;
      LinearLayout diagnosisOtherLayout = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisOtherLayout == null) {
        break missingId;
      }

      id = R.id.diagnosisOtherView;
      HlSingleLineInputView diagnosisOtherView = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisOtherView == null) {
        break missingId;
      }

      id = R.id.diagnosisTypeView;
      HlSingleLineDropDownView diagnosisTypeView = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisTypeView == null) {
        break missingId;
      }

      id = R.id.domesticNameView;
      HlSingleLineView domesticNameView = ViewBindings.findChildViewById(rootView, id);
      if (domesticNameView == null) {
        break missingId;
      }

      id = R.id.hlScrollView;
      HlScrollView hlScrollView = ViewBindings.findChildViewById(rootView, id);
      if (hlScrollView == null) {
        break missingId;
      }

      id = R.id.layoutOthers;
      LinearLayout layoutOthers = ViewBindings.findChildViewById(rootView, id);
      if (layoutOthers == null) {
        break missingId;
      }

      id = R.id.nextButton;
      LocalizedButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast to LinearLayout is the one step
      // left that can fail, and it fails with a ClassCastException rather than the missing-view
      // message.
      return new AddClinicalOccurrenceBinding((LinearLayout) rootView, claimAmountView,
          clinicalCategoryView, consultationDateView, coveredByOtherInsuranceView,
          diagnosisOtherLayout, diagnosisOtherView, diagnosisTypeView, domesticNameView,
          hlScrollView, layoutOthers, nextButton);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // ends in something like id/consultationDateView rather than a bare integer. This line is
    // reached only through a break, so id is always assigned here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
