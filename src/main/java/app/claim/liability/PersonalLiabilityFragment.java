/*
 * Drives the first step of an overseas student personal liability claim form. It copies the shared
 * PersonalLiabilityViewModel's request into the views and lets the user manage third claimants
 * through edit and delete-confirm dialogs. On Next it validates the form, rebuilds the request
 * from the views and notifies the parent fragment. The view model is scoped to the parent fragment
 * and ClaimFlowViewModel to the grandparent, so both outlive this view. Observers registered in
 * onViewCreated rebind the form on every request change and redraw the claimant rows on every list
 * change.
 */
package app.claim.liability;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import app.claim5.ClaimCategory;

import app.claim3.ClaimFlowViewModel;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.claim.occurrence.CoveredByOtherInsurance;
import com.pelmero.hlinsurance.domain.claim.occurrence.PoliceReport;
import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.ClaimWitnessReport;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.liability.ClaimDetail;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.liability.ClaimPersonalLiabilityOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.liability.LiabilitiesThirdClaimant;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.liability.PersonalLiability;
import com.pelmero.hlinsurance.domain.info.Category;
import com.pelmero.hlinsurance.domain.info.OrderOptions;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlDateTimePickerView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlTitleActionView;

import app.ui.binding.TravelLiabilityStep1Binding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

import app.filepicker.DialogUtils;

import app.ui.widget.ActionDeleteView;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public final class PersonalLiabilityFragment extends BaseFragment<PersonalLiabilityViewModel, TravelLiabilityStep1Binding> {
  /**
   * Shared, mutable layout params: renderThirdClaimants sets its top margin and reapplies it to
   * the claimant container each time it draws a non-empty list.
   */
  private final FrameLayout.LayoutParams thirdClaimantLayoutParams =
      new FrameLayout.LayoutParams(
          FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
  private OnSubmitListener callback;
  private ClaimFlowViewModel claimFlowViewModel;
  /**
   * Expense categories from the claim flow's order options whose claim type id equals the overseas
   * student personal liability category's id; filled in onViewCreated.
   */
  private List<Category> overseasLiabilityCategories;

  @Override
  public TravelLiabilityStep1Binding createBinding2(LayoutInflater layoutInflater,
      ViewGroup container) {
    return TravelLiabilityStep1Binding.inflate(layoutInflater, container, false);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The parent fragment must implement OnSubmitListener, otherwise this cast throws
    // ClassCastException when the fragment is created.
    callback = (OnSubmitListener) requireParentFragment();
  }

  @Override
  public PersonalLiabilityViewModel createViewModel() {
    // Scoped to the parent fragment, so the request and claimant list survive this view being
    // destroyed and are shared with anything that asks the parent's provider for this class.
    return new ViewModelProvider(requireParentFragment()).get(PersonalLiabilityViewModel.class);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Two levels up: the claim flow view model lives on the grandparent fragment.
    claimFlowViewModel = new ViewModelProvider(requireParentFragment().requireParentFragment()).get(ClaimFlowViewModel.class);
    // Throws NullPointerException if the order options LiveData holds no value yet, so the flow
    // must load them before this view is created.
    overseasLiabilityCategories = Objects.<OrderOptions>requireNonNull(claimFlowViewModel.getOrderOptions().getValue()).getClaim().getExpenseCategories()
        .stream()
        .filter(p -> Objects.equals(p.getClaimTypeId(), ClaimCategory.OverseasStudentPersonalLiabilities.getId()))
        .collect(Collectors.toList());

    HlDateTimePickerView occurrenceDateTime = getBinding2().occurrenceDateTime;
    // Both pickers accept only the span from 13 months before the moment the view was created up
    // to that moment.
    occurrenceDateTime.setMaxDate(LocalDateTime.now());
    occurrenceDateTime.setMinDate(LocalDateTime.now().minusMonths(13));

    HlDateTimePickerView reportDateTime = getBinding2().occurrenceReportDateTime;
    reportDateTime.setMaxDate(LocalDateTime.now());
    reportDateTime.setMinDate(LocalDateTime.now().minusMonths(13));

    // Index 0 of these yes/no selectors means yes: collectFormRequest turns index 0 into true or a
    // filled section, and bindRequest turns true back into 0.
    getBinding2().thirdClaimant.setOnSelectListener(new ThirdClaimantVisibilityListener());
    getBinding2().thirdClaimantTitle.setOnClickListener(v -> onAddThirdClaimantClicked(PersonalLiabilityFragment.this, v));
    getBinding2().thirdPartyDamage.setOnSelectListener(new ThirdPartyDamageListener());
    getBinding2().thirdPartyInjury.setOnSelectListener(new ThirdPartyInjuryListener());

    // Observing with the view lifecycle owner means the latest request and list are redelivered
    // when the view is recreated, which restores the form and the claimant rows.
    getViewModel().getRequest().observe(getViewLifecycleOwner(), request -> bindRequest(PersonalLiabilityFragment.this, request));
    getViewModel().getThirdClaimants().observe(getViewLifecycleOwner(), claimants -> renderThirdClaimants(PersonalLiabilityFragment.this, claimants));
    getBinding2().nextButton.setOnClickListener(v -> onSubmitClicked(PersonalLiabilityFragment.this, v));
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  private boolean isAgreementUnchecked() {
    // Returns the negation of the scroll view's validate result; onSubmitClicked goes on only when
    // this returns true.
    return !getBinding2().hlScrollView.validate();
  }

  /**
   * Runs both checks without stopping at the first failure, so both error states can appear at
   * once; returns true only if neither check fails.
   */
  private boolean validateForm() {
    boolean validated = true;
    // Fails when third claimant is answered yes but no claimant row has been added; the title's
    // action is then made visible.
    if (getBinding2().thirdClaimant.getSelectedIndex() == 0
        && getBinding2().thirdClaimantContainer.getChildCount() <= 0) {
      getBinding2().thirdClaimantTitle.setActionVisible(getBinding2().thirdClaimant.getSelectedIndex() == 0);
      validated = false;
    }
    // Fails when damage and injury are both answered no (index 1), showing the same error text
    // under both selectors.
    if (getBinding2().thirdPartyDamage.getSelectedIndex() == 1 && getBinding2().thirdPartyInjury.getSelectedIndex() == 1) {
      getBinding2().thirdPartyDamage.setErrorText(getString(R.string.claim_liability_error_cannot_false_together));
      getBinding2().thirdPartyInjury.setErrorText(getString(R.string.claim_liability_error_cannot_false_together));
      getBinding2().thirdPartyDamage.setErrorVisible(getBinding2().thirdPartyDamage.getSelectedIndex() == 1 && getBinding2().thirdPartyInjury.getSelectedIndex() == 1);
      getBinding2().thirdPartyInjury.setErrorVisible(getBinding2().thirdPartyDamage.getSelectedIndex() == 1 && getBinding2().thirdPartyInjury.getSelectedIndex() == 1);
      validated = false;
    }
    return validated;
  }

  /**
   * Rebuilds the whole request from the current views and stores it through setRequest, which also
   * fires bindRequest through the observer. Each optional section is built only when its selector
   * is at index 0 and stays null otherwise, so text left in fields answered no is dropped.
   */
  private void collectFormRequest() {
    PersonalLiabilityViewModel viewModel = getViewModel();
    CoveredByOtherInsurance otherInsurance = null;
    if (getBinding2().otherPolicyCoverView.getSelectedIndex() == 0) {
      otherInsurance =
          new CoveredByOtherInsurance(
              getBinding2().otherPolicyCoverNameView.getText(), getBinding2().otherPolicyCoverPolicyView.getText());
    }
    String description = getBinding2().occurrenceDescription.getInputText();
    // Only the date part of the picked occurrence time is kept; a null picker value throws at
    // toLocalDate.
    LocalDate date = getBinding2().occurrenceDateTime.getData().toLocalDate();
    ClaimWitnessReport witnessReport = null;
    PoliceReport policeReport = null;
    Objects.requireNonNull(date);
    String place = getBinding2().occurrencePlace.getText();
    if (getBinding2().witnessView.getSelectedIndex() == 0) {
      witnessReport =
          new ClaimWitnessReport(
              getBinding2().witnessNameView.getText(),
              getBinding2().witnessContactView.getText(),
              getBinding2().witnessAddressView.getText());
    }
    boolean thirdPartyDamage = getBinding2().thirdPartyDamage.getSelectedIndex() == 0;
    boolean thirdPartyInjury = getBinding2().thirdPartyInjury.getSelectedIndex() == 0;
    String ownDescription = getBinding2().occurrenceOwnView.getInputText();
    PersonalLiability liability =
        new PersonalLiability(thirdPartyDamage, thirdPartyInjury, ownDescription);
    // A yes answer needs a picked report time, otherwise requireNonNull throws.
    if (getBinding2().occurrenceReportPoliceView.getSelectedIndex() == 0) {
      policeReport =
          new PoliceReport(
              getBinding2().occurrenceReportReferenceNumberView.getText(),
              getBinding2().occurrenceReportStationPlaceView.getText(),
              getBinding2().occurrenceReportStationNameView.getText(),
              Objects.requireNonNull(getBinding2().occurrenceReportDateTime.getData()));
    }
    ClaimDetail detail = null;
    if (getBinding2().thirdClaimant.getSelectedIndex() == 0) {
      List<LiabilitiesThirdClaimant> thirdClaimants = getViewModel().getThirdClaimants().getValue();
      // An unset list becomes an empty one, so a yes answer always yields a detail with a list.
      if (thirdClaimants == null) {
        thirdClaimants = Collections.emptyList();
      }
      // The insured person is null here; buildCreateRequest and submitClaim rebuild the detail
      // from the view model's insured persons and claimant list.
      detail = new ClaimDetail(thirdClaimants, null);
    }
    viewModel.setRequest(
        new ClaimPersonalLiabilityOccurrenceCreateRequest(
            liability, description, witnessReport, policeReport, detail, date, place, otherInsurance));
  }

  // hideForm is true when neither third-party damage nor injury applies
  private void applyFormVisibility(boolean hideForm) {
    // Place and occurrence date are not in this list, so they stay visible whatever hideForm is.
    getBinding2().occurrenceDescription.setVisibility(!hideForm ? View.VISIBLE : View.GONE);
    getBinding2().thirdClaimant.setVisibility(!hideForm ? View.VISIBLE : View.GONE);
    // The claimant rows need both a shown form and a yes answer, the same index rule
    // ThirdClaimantVisibilityListener uses.
    getBinding2().thirdClaimantLayout.setVisibility(
        !hideForm && getBinding2().thirdClaimant.getSelectedIndex() == 0 ? View.VISIBLE : View.GONE);
    getBinding2().witnessView.setVisibility(!hideForm ? View.VISIBLE : View.GONE);
    getBinding2().occurrenceOwnView.setVisibility(!hideForm ? View.VISIBLE : View.GONE);
    getBinding2().occurrenceReportPoliceView.setVisibility(!hideForm ? View.VISIBLE : View.GONE);
    getBinding2().otherPolicyCoverView.setVisibility(!hideForm ? View.VISIBLE : View.GONE);
  }

  /**
   * The request is collected before callback.onSubmitted, so the parent sees the values just
   * entered; if either check fails nothing is collected or sent.
   */
  private static void onSubmitClicked(PersonalLiabilityFragment fragment, View view) {
    if (fragment.validateForm()) {
      if (fragment.isAgreementUnchecked()) {
        DialogUtils.hideFragmentKeyboard(fragment, true);
        fragment.collectFormRequest();
        fragment.callback.onSubmitted();
      }
    }
  }

  private static void onAddThirdClaimantClicked(PersonalLiabilityFragment fragment, View view) {
    // Opens the claimant dialog in the parent's fragment manager, tagged with its class name, with
    // null as the claimant, whereas ThirdClaimantDialogAction passes the row's claimant; the
    // current damage and injury indexes go along too.
    ThirdClaimantEditFragment.Companion.newInstance(null,
            fragment.getBinding2().thirdPartyDamage.getSelectedIndex(), fragment.getBinding2().thirdPartyInjury.getSelectedIndex())
        .show(
            fragment.getParentFragmentManager(),
            ThirdClaimantEditFragment.class.getName());
  }

  /**
   * Reverse of collectFormRequest. The occurrence time is set to midnight because the request
   * stores only a LocalDate. Each optional section selects index 0 and fills its fields when
   * present; otherwise it selects index 1 and leaves its fields untouched.
   */
  private static void bindRequest(PersonalLiabilityFragment fragment, ClaimPersonalLiabilityOccurrenceCreateRequest request) {
    fragment.getBinding2().occurrenceDateTime.setDate(request.getDate().atStartOfDay());
    fragment.getBinding2().occurrencePlace.setText(request.getPlace());
    // Maps false to index 1 and true to index 0.
    fragment.getBinding2().thirdPartyDamage.setSelectedIndex(!request.getLiability().isInvolveThirdPartyProperty() ? 1 : 0);
    fragment.getBinding2().thirdPartyInjury.setSelectedIndex(!request.getLiability().isInvolveThirdPartyBody() ? 1 : 0);
    // Yes is selected only for a detail holding at least one claimant; a null detail or an empty
    // list selects no.
    if (request.getDetail() != null && !request.getDetail().getThirdClaimants().isEmpty()) {
      fragment.getBinding2().thirdClaimant.setSelectedIndex(0);
    } else {
      fragment.getBinding2().thirdClaimant.setSelectedIndex(1);
    }
    fragment.getBinding2().occurrenceDescription.setInputText(request.getDescription());
    fragment.getBinding2().occurrenceOwnView.setInputText(request.getLiability().getLiabilityStatement());

    if (request.getWitnessReport() != null) {
      fragment.getBinding2().witnessNameView.setText(request.getWitnessReport().getWitnessName());
      fragment.getBinding2().witnessContactView.setText(request.getWitnessReport().getWitnessContact());
      fragment.getBinding2().witnessAddressView.setText(request.getWitnessReport().getWitnessAddress());
      fragment.getBinding2().witnessView.setSelectedIndex(0);
    } else {
      fragment.getBinding2().witnessView.setSelectedIndex(1);
    }

    if (request.getPoliceReport() != null) {
      fragment.getBinding2().occurrenceReportDateTime.setDate(request.getPoliceReport().getReportDateTime());
      fragment.getBinding2().occurrenceReportStationNameView.setText(request.getPoliceReport().getPolicyStationName());
      fragment.getBinding2().occurrenceReportStationPlaceView.setText(request.getPoliceReport().getPolicyStationAddress());
      fragment.getBinding2().occurrenceReportReferenceNumberView.setText(request.getPoliceReport().getCaseReferenceNo());
      fragment.getBinding2().occurrenceReportPoliceView.setSelectedIndex(0);
    } else {
      fragment.getBinding2().occurrenceReportPoliceView.setSelectedIndex(1);
    }

    if (request.getOtherInsurance() != null) {
      fragment.getBinding2().otherPolicyCoverNameView.setText(request.getOtherInsurance().getCompanyName());
      fragment.getBinding2().otherPolicyCoverPolicyView.setText(request.getOtherInsurance().getPolicyNo());
      fragment.getBinding2().otherPolicyCoverView.setSelectedIndex(0);
    } else {
      fragment.getBinding2().otherPolicyCoverView.setSelectedIndex(1);
    }
  }

  private static void renderThirdClaimants(PersonalLiabilityFragment fragment, List claimants) {
    // The container is cleared and refilled on every change, so rows are never duplicated or left
    // stale.
    fragment.getBinding2().thirdClaimantContainer.removeAllViews();
    HlTitleActionView title = fragment.getBinding2().thirdClaimantTitle;
    // For a null or empty list the heading shows 0 and updateVisibility receives true.
    if ((claimants == null || claimants.isEmpty())) {
      title.setHeading(fragment.getString(R.string.claim_travel_liability_third_claimant_number_title, 0));
      title.updateVisibility(true);
    } else {
      title.setHeading(fragment.getString(R.string.claim_travel_liability_third_claimant_number_title, claimants.size()));
      // Sets the top margin to 72 pixels, since setMargins takes pixels, and keeps the other
      // margins.
      fragment.thirdClaimantLayoutParams.setMargins(
          fragment.thirdClaimantLayoutParams.leftMargin, 72,
          fragment.thirdClaimantLayoutParams.rightMargin,
          fragment.thirdClaimantLayoutParams.bottomMargin);
      fragment.getBinding2().thirdClaimantContainer.setLayoutParams(
          fragment.thirdClaimantLayoutParams);
      for (LiabilitiesThirdClaimant claimant : (List<LiabilitiesThirdClaimant>) claimants) {
        fragment.addThirdClaimantView(claimant);
      }
      // Always false in this branch, which has at least one claimant.
      title.updateVisibility(claimants.isEmpty());
    }
  }

  /**
   * Entry point used by the damage and injury listeners.
   */
  public static final void setFormVisibility(PersonalLiabilityFragment fragment, boolean hideForm) {
    fragment.applyFormVisibility(hideForm);
  }

  /**
   * Each row edits through ThirdClaimantDialogAction and deletes through DeleteConfirmAction, both
   * holding this claimant; the view model finds it again by equals.
   */
  private void addThirdClaimantView(LiabilitiesThirdClaimant thirdClaimant) {
    Context requireContext = requireContext();
    ActionDeleteView actionDeleteView = new ActionDeleteView(requireContext, null, 0, 6, null);
    actionDeleteView.setTitle(thirdClaimant.getName());
    actionDeleteView.setSubtitle(thirdClaimant.getDescription());
    actionDeleteView.setOnEditListener(new ThirdClaimantDialogAction(thirdClaimant, PersonalLiabilityFragment.this));
    actionDeleteView.setOnDeleteListener(new DeleteConfirmAction(thirdClaimant));
    getBinding2().thirdClaimantContainer.addView(actionDeleteView);
  }

  /**
   * Implemented by the parent fragment, which is called only after the request has been collected.
   */
  public static interface OnSubmitListener {
    void onSubmitted();
  }

  private static final void onConfirmDelete(PersonalLiabilityFragment fragment, LiabilitiesThirdClaimant thirdClaimant, DialogInterface dialog, int which) {
    // Removal posts a new list, which the observer renders, so the row vanishes without touching
    // the container here.
    fragment.getViewModel().removeThirdClaimant(thirdClaimant);
  }

  /**
   * Empty because the alert dialog dismisses itself on any button click, so cancel only closes it.
   */
  private static final void onCancelClicked(DialogInterface dialog, int which) {
  }

  /**
   * Delete handler for one row; as an inner class it uses this fragment's context, and the
   * claimant is removed only after the user confirms.
   */
  final class DeleteConfirmAction extends Lambda<Unit> implements Function0<Unit> {
    private final LiabilitiesThirdClaimant thirdClaimant;

    DeleteConfirmAction(LiabilitiesThirdClaimant thirdClaimant) {
      super(0);
      this.thirdClaimant = thirdClaimant;
    }

    @Override
    public Unit invoke() {
      showDeleteDialog();
      return Unit.INSTANCE;
    }

    public final void showDeleteDialog() {
      new AlertDialog.Builder(requireContext(), R.style.AppAlertDialog)
          .setTitle(R.string.medical_occurrence_delete_dialog_title)
          .setMessage(R.string.medical_occurrence_delete_dialog_message)
          .setPositiveButton(R.string.confirm, (dialog, which) -> onConfirmDelete(PersonalLiabilityFragment.this, thirdClaimant, dialog, which))
          .setNegativeButton(R.string.cancel, (dialog, which) -> onCancelClicked(dialog, which))
          .show();
    }
  }

  /**
   * Shows the claimant rows for yes (index 0) and hides them for any other index.
   */
  private final class ThirdClaimantVisibilityListener extends Lambda<Unit> implements Function3<View, String, Integer, Unit> {
    ThirdClaimantVisibilityListener() {
      super(3);
    }

    @Override
    public Unit invoke(View view, String label, Integer index) {
      onSelectionChanged(view, label, index);
      return Unit.INSTANCE;
    }

    public final void onSelectionChanged(View view, String label, int index) {
      getBinding2().thirdClaimantLayout.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
    }
  }

  private final class ThirdPartyDamageListener extends Lambda<Unit> implements Function3<View, String, Integer, Unit> {
    ThirdPartyDamageListener() {
      super(3);
    }

    @Override
    public Unit invoke(View view, String label, Integer index) {
      onSelectionChanged(view, label, index);
      return Unit.INSTANCE;
    }

    /**
     * Hides the form only when both answers are no: the new damage index comes from the event and
     * the injury index is read from its view. For example, damage moving to 1 while injury is 1
     * hides the form, and damage moving back to 0 shows it again.
     */
    public final void onSelectionChanged(View view, String label, int index) {
      setFormVisibility(
          PersonalLiabilityFragment.this,
          index == 1 && getBinding2().thirdPartyInjury.getSelectedIndex() == 1);
    }
  }

  private final class ThirdPartyInjuryListener extends Lambda<Unit> implements Function3<View, String, Integer, Unit> {
    ThirdPartyInjuryListener() {
      super(3);
    }

    @Override
    public Unit invoke(View view, String label, Integer index) {
      onSelectionChanged(view, label, index);
      return Unit.INSTANCE;
    }

    /**
     * Mirror of ThirdPartyDamageListener with the roles swapped, so either selector can hide or
     * restore the form.
     */
    public final void onSelectionChanged(View view, String label, int index) {
      setFormVisibility(
          PersonalLiabilityFragment.this,
          index == 1 && getBinding2().thirdPartyDamage.getSelectedIndex() == 1);
    }
  }
}
