/*
 * Shows the first step of a travel personal-liability claim form and turns its inputs into a
 * ClaimPersonalLiabilityOccurrenceCreateRequest. It shares PersonalLiabilityViewModel with its
 * parent fragment and reads order options from a ClaimFlowViewModel owned by the grandparent
 * fragment. Two observers keep the screen in step with the view model: one refills every field
 * from the stored request, the other rebuilds the third-claimant rows from the claimant list.
 * Third-claimant add and edit open ThirdClaimantFragment dialogs, and deletes go through the view
 * model. On the next button, section checks and scroll-view validation run, then the request is
 * built, stored in the view model, and the parent is notified through PersonalLiabilityCallback.
 */
package claim.occurrence;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.claim5.ClaimCategory;

import app.claim3.ClaimFlowViewModel;

import kotlin.collections.CollectionsKt;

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

import org.threeten.bp.LocalDateTime;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;

import app.filepicker.DialogUtils;

import app.ui.widget.ActionDeleteView;

/**
 * The view model and binding types come from BaseFragment's generic parameters and are supplied by
 * createViewModel and createBinding2.
 */
public final class PersonalLiabilityFragment
        extends BaseFragment<PersonalLiabilityViewModel, TravelLiabilityStep1Binding> {

    /**
     * Layout params reused for the claimant container: full width, wrapped height.
     * bindThirdClaimants changes their top margin to 72 each time a non-empty list is bound.
     */
    private final FrameLayout.LayoutParams thirdClaimantLayoutParams = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT);

    /**
     * Set in onCreate from the parent fragment and used only after a successful submit.
     */
    private PersonalLiabilityCallback callback;
    private ClaimFlowViewModel claimFlowViewModel;
    /**
     * Filled in onViewCreated with the expense categories whose claim type id equals the
     * TravelLiability category id, kept in their original order.
     */
    private List<Category> travelLiabilityCategories;

    @NonNull
    @Override
    public TravelLiabilityStep1Binding createBinding2(LayoutInflater inflater, ViewGroup container) {
        return TravelLiabilityStep1Binding.inflate(inflater, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent fragment must implement PersonalLiabilityCallback, or this cast throws
        // ClassCastException. requireParentFragment also throws if this fragment is not nested in
        // another fragment.
        this.callback = (PersonalLiabilityCallback) requireParentFragment();
    }

    @NonNull
    @Override
    public PersonalLiabilityViewModel createViewModel() {
        // Scoped to the parent fragment, not to this one, so the parent and this fragment share
        // the same instance and its stored request and claimant list.
        return new ViewModelProvider(requireParentFragment())
                .get(PersonalLiabilityViewModel.class);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The ClaimFlowViewModel is owned by the fragment two levels up, so this screen must be
        // nested exactly inside a child of that owner.
        ViewModel viewModel = new ViewModelProvider(requireParentFragment().requireParentFragment())
                .get(ClaimFlowViewModel.class);
        claimFlowViewModel = (ClaimFlowViewModel) viewModel;
        // Order options must already be loaded when the view is created; a null value throws here.
        OrderOptions orderOptions = Objects.requireNonNull(claimFlowViewModel.getOrderOptions().getValue());
        List<Category> categories = new ArrayList<>();
        for (Category category : orderOptions.getClaim().getExpenseCategories()) {
            if (Objects.equals(category.getClaimTypeId(), ClaimCategory.TravelLiability.getId())) {
                categories.add(category);
            }
        }
        travelLiabilityCategories = categories;

        HlDateTimePickerView dateTimePicker = getBinding2().occurrenceDateTime;
        // "Now" is taken once, at view creation, so the upper bound does not move while the screen
        // stays open.
        dateTimePicker.setMaxDate(LocalDateTime.now());
        // Both pickers allow dates from 13 months before now up to now.
        dateTimePicker.setMinDate(LocalDateTime.now().minusMonths(13));

        final HlDateTimePickerView reportDateTimePicker = getBinding2().occurrenceReportDateTime;
        reportDateTimePicker.setMaxDate(LocalDateTime.now());
        reportDateTimePicker.setMinDate(LocalDateTime.now().minusMonths(13));

        // Index 0, which buildRequest reads as "yes", shows the claimant list section. Any other
        // index hides it.
        getBinding2().thirdClaimant.setOnSelectListener((view1, text, index) -> {
            PersonalLiabilityFragment.this.getBinding2().thirdClaimantLayout
                    .setVisibility(((Number) index).intValue() == 0 ? View.VISIBLE : View.GONE);
            return Unit.INSTANCE;
        });
        // Tapping the claimant title opens the dialog for a new claimant.
        getBinding2().thirdClaimantTitle.setOnClickListener(view1 -> onAddClaimantClicked(this, view1));
        // The damage listener also reads the injury selector's current index. Only when both are
        // at index 1 ("no") are the sections hidden. For example, damage 1 with injury 0 passes
        // false, so the sections stay visible.
        getBinding2().thirdPartyDamage.setOnSelectListener((view1, text, index) -> {
            if (((Number) index).intValue() == 1 && getBinding2().thirdPartyInjury.getSelectedIndex() == 1) {
                updateVisibility(PersonalLiabilityFragment.this, true);
            } else {
                updateVisibility(PersonalLiabilityFragment.this, false);
            }
            return Unit.INSTANCE;
        });
        // Mirrors the damage listener, because either selector may be the one changed last.
        getBinding2().thirdPartyInjury.setOnSelectListener((view1, text, index) -> {
            if (((Number) index).intValue() == 1 && getBinding2().thirdPartyDamage.getSelectedIndex() == 1) {
                updateVisibility(PersonalLiabilityFragment.this, true);
            } else {
                updateVisibility(PersonalLiabilityFragment.this, false);
            }
            return Unit.INSTANCE;
        });
        // LiveData re-delivers the latest request to a new observer, so a recreated view is
        // refilled from the stored request. It is also refilled after each setRequest or load
        // call.
        getViewModel().getRequestLive().observe(getViewLifecycleOwner(), request -> bindRequest(this, request));
        // Every change to the claimant list rebuilds the rows from scratch.
        getViewModel().getThirdClaimants().observe(getViewLifecycleOwner(), list -> bindThirdClaimants(this, list));
        getBinding2().nextButton.setOnClickListener(view1 -> onSubmitClicked(this, view1));
    }

    /**
     * A static entry point used by the selector listeners; it only forwards to setSectionsVisible.
     */
    public static void updateVisibility(PersonalLiabilityFragment fragment, boolean otherInsurerVisible) {
        fragment.setSectionsVisible(otherInsurerVisible);
    }

    /**
     * Passing true hides the description, claimant, witness, own-statement, police and
     * other-policy sections. Passing false shows them again.
     */
    private void setSectionsVisible(boolean otherInsurerVisible) {
        getBinding2().occurrenceDescription.setVisibility(otherInsurerVisible ? View.GONE : View.VISIBLE);
        getBinding2().thirdClaimant.setVisibility(otherInsurerVisible ? View.GONE : View.VISIBLE);
        // The claimant list needs two conditions: the sections must be shown and the claimant
        // selector must be at index 0. With false and index 1, for example, the list stays hidden.
        getBinding2().thirdClaimantLayout
                .setVisibility(!otherInsurerVisible && getBinding2().thirdClaimant.getSelectedIndex() == 0 ? View.VISIBLE : View.GONE);
        getBinding2().witnessView.setVisibility(otherInsurerVisible ? View.GONE : View.VISIBLE);
        getBinding2().occurrenceOwnView.setVisibility(otherInsurerVisible ? View.GONE : View.VISIBLE);
        getBinding2().occurrenceReportPoliceView.setVisibility(otherInsurerVisible ? View.GONE : View.VISIBLE);
        getBinding2().otherPolicyCoverView.setVisibility(!otherInsurerVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns true when the scroll view reports no invalid field. Submission depends on this.
     */
    private boolean isFormValid() {
        return !getBinding2().hlScrollView.validate();
    }

    /**
     * Both checks always run, so both errors can appear after a single tap. The claimant rule
     * counts rows in the container rather than entries in the view model list. "Yes" with zero
     * rows puts an error on the title.
     */
    private boolean validateSections() {
        boolean isValid = true;
        if (getBinding2().thirdClaimant.getSelectedIndex() == 0) {
            ViewGroup thirdClaimantContainer = getBinding2().thirdClaimantContainer;
            if (thirdClaimantContainer.getChildCount() <= 0) {
                getBinding2().thirdClaimantTitle.showError(getBinding2().thirdClaimant.getSelectedIndex() == 0);
                isValid = false;
            }
        }

        // Third party damage and injury cannot both be answered "no"
        if (getBinding2().thirdPartyDamage.getSelectedIndex() == 1
            && getBinding2().thirdPartyInjury.getSelectedIndex() == 1) {
            // Both selectors get the same message and are made visible together. The condition
            // passed to setErrorVisible is always true inside this branch.
            getBinding2().thirdPartyDamage.setErrorText(getString(R.string.claim_liability_error_cannot_false_together));
            getBinding2().thirdPartyInjury.setErrorText(getString(R.string.claim_liability_error_cannot_false_together));

            getBinding2().thirdPartyDamage.setErrorVisible(getBinding2().thirdPartyDamage.getSelectedIndex() == 1
                    && getBinding2().thirdPartyInjury.getSelectedIndex() == 1);
            getBinding2().thirdPartyInjury.setErrorVisible(getBinding2().thirdPartyDamage.getSelectedIndex() == 1
                    && getBinding2().thirdPartyInjury.getSelectedIndex() == 1);
            isValid = false;
        }
        return isValid;
    }

    /**
     * Reads every field, including hidden ones. A nested object is built only when its selector is
     * at index 0; otherwise it is null. The claim detail carries the view model's claimant list,
     * or an empty list if none is stored, with no insured person. Only the date part of the
     * occurrence picker is kept. A date picker with no value throws here, so validation has to
     * pass first.
     */
    private void buildRequest() {
        PersonalLiabilityViewModel viewModel = getViewModel();
        CoveredByOtherInsurance coveredByOtherInsurance = null;
        // Index 0 on the other-policy selector bundles the company name and policy number; any
        // other index leaves it null.
        if (getBinding2().otherPolicyCoverView.getSelectedIndex() == 0) {
            coveredByOtherInsurance = new CoveredByOtherInsurance(getBinding2().otherPolicyCoverNameView.getInputText(),
                    getBinding2().otherPolicyCoverPolicyView.getInputText());
        }
        ClaimPersonalLiabilityOccurrenceCreateRequest request = new ClaimPersonalLiabilityOccurrenceCreateRequest(
                new PersonalLiability(
                        getBinding2().thirdPartyDamage.getSelectedIndex() == 0,
                        getBinding2().thirdPartyInjury.getSelectedIndex() == 0,
                        getBinding2().occurrenceOwnView.getInputText()
                ),
                getBinding2().occurrenceDescription.getInputText(),
                getBinding2().witnessView.getSelectedIndex() == 0
                        ? new ClaimWitnessReport(
                        getBinding2().witnessNameView.getInputText(),
                        getBinding2().witnessContactView.getInputText(),
                        getBinding2().witnessAddressView.getInputText())
                        : null,
                getBinding2().occurrenceReportPoliceView.getSelectedIndex() == 0
                        ? new PoliceReport(
                        getBinding2().occurrenceReportReferenceNumberView.getInputText(),
                        getBinding2().occurrenceReportStationPlaceView.getInputText(),
                        getBinding2().occurrenceReportStationNameView.getInputText(),
                        Objects.requireNonNull(getBinding2().occurrenceReportDateTime.getData()))
                        : null,
                getBinding2().thirdClaimant.getSelectedIndex() == 0
                        ? new ClaimDetail(
                                (getViewModel().getThirdClaimants().getValue() != null
                                        ? getViewModel().getThirdClaimants().getValue() :
                                        CollectionsKt.emptyList()), null)
                        : null,
                Objects.requireNonNull(getBinding2().occurrenceDateTime.getData()).toLocalDate(),
                getBinding2().occurrencePlace.getInputText(),
                coveredByOtherInsurance);
        // Storing the request fires the requestLive observer, which writes the same values back
        // into the form.
        viewModel.setRequest(request);
    }

    /**
     * The reverse of buildRequest: each boolean becomes index 0 for true and 1 for false, and each
     * null nested object becomes index 1. The occurrence time is reset to midnight because the
     * request holds only a date.
     */
    private static void bindRequest(PersonalLiabilityFragment fragment,
                                   ClaimPersonalLiabilityOccurrenceCreateRequest request) {
        fragment.getBinding2().occurrenceDateTime.setDate(request.getOccurrenceDate().atStartOfDay());
        fragment.getBinding2().occurrencePlace.setInputText(request.getPlace());
        fragment.getBinding2().thirdPartyDamage.setSelectedIndex(request.getPersonalLiability().isInvolveThirdPartyProperty() ? 0 : 1);
        fragment.getBinding2().thirdPartyInjury.setSelectedIndex(request.getPersonalLiability().isInvolveThirdPartyBody() ? 0 : 1);
        // "Yes" is chosen only for a claim detail that has at least one claimant. A claim detail
        // with an empty list selects index 1.
        if (request.getClaimDetail() != null && !request.getClaimDetail().getThirdClaimants().isEmpty()) {
            fragment.getBinding2().thirdClaimant.setSelectedIndex(0);
        } else {
            fragment.getBinding2().thirdClaimant.setSelectedIndex(1);
        }
        fragment.getBinding2().occurrenceDescription.setInputText(request.getDescription());
        fragment.getBinding2().occurrenceOwnView.setInputText(request.getPersonalLiability().getLiabilityStatement());
        // Witness text fields are written only when a report exists. Otherwise they keep their
        // previous text and only the selector changes.
        if (request.getWitnessReport() != null) {
            fragment.getBinding2().witnessNameView.setInputText(request.getWitnessReport().getWitnessName());
            fragment.getBinding2().witnessContactView.setInputText(request.getWitnessReport().getWitnessContact());
            fragment.getBinding2().witnessAddressView.setInputText(request.getWitnessReport().getWitnessAddress());
            fragment.getBinding2().witnessView.setSelectedIndex(0);
        } else {
            fragment.getBinding2().witnessView.setSelectedIndex(1);
        }
        if (request.getPoliceReport() != null) {
            fragment.getBinding2().occurrenceReportDateTime.setDate(request.getPoliceReport().getReportDateTime());
            fragment.getBinding2().occurrenceReportStationNameView.setInputText(request.getPoliceReport().getPolicyStationName());
            fragment.getBinding2().occurrenceReportStationPlaceView.setInputText(request.getPoliceReport().getPolicyStationAddress());
            fragment.getBinding2().occurrenceReportReferenceNumberView.setInputText(request.getPoliceReport().getCaseReferenceNo());
            fragment.getBinding2().occurrenceReportPoliceView.setSelectedIndex(0);
        } else {
            fragment.getBinding2().occurrenceReportPoliceView.setSelectedIndex(1);
        }
        if (request.getCoveredByOtherInsurance() != null) {
            fragment.getBinding2().otherPolicyCoverNameView.setInputText(request.getCoveredByOtherInsurance().getCompanyName());
            fragment.getBinding2().otherPolicyCoverPolicyView.setInputText(request.getCoveredByOtherInsurance().getPolicyNo());
            fragment.getBinding2().otherPolicyCoverView.setSelectedIndex(0);
        } else {
            fragment.getBinding2().otherPolicyCoverView.setSelectedIndex(1);
        }
    }

    /**
     * Removes every row and then re-adds one per claimant, so the container matches the list. An
     * empty or null list shows a count of 0, sets the empty state and returns before the margin
     * change. Two claimants, for example, give a title count of 2, a top margin of 72 and two
     * rows.
     */
    private static void bindThirdClaimants(PersonalLiabilityFragment fragment,
                                          List<LiabilitiesThirdClaimant> thirdClaimants) {
        fragment.getBinding2().thirdClaimantContainer.removeAllViews();
        HlTitleActionView titleView = fragment.getBinding2().thirdClaimantTitle;
        if (thirdClaimants == null || thirdClaimants.isEmpty()) {
            titleView.setTitle(fragment.getString(R.string.claim_travel_liability_third_claimant_number_title, 0));
            titleView.setEmptyState(true);
            return;
        } else {
            titleView.setTitle(fragment.getString(R.string.claim_travel_liability_third_claimant_number_title, thirdClaimants.size()));
            // Only the top margin changes; the left, right and bottom margins keep their current
            // values.
            fragment.thirdClaimantLayoutParams.setMargins(
                    fragment.thirdClaimantLayoutParams.leftMargin,
                    72,
                    fragment.thirdClaimantLayoutParams.rightMargin,
                    fragment.thirdClaimantLayoutParams.bottomMargin);
            fragment.getBinding2().thirdClaimantContainer
                    .setLayoutParams(fragment.thirdClaimantLayoutParams);
        }

        for (LiabilitiesThirdClaimant thirdClaimant : thirdClaimants) {
            fragment.addThirdClaimantView(thirdClaimant);
        }
        // The empty case has already returned above, so this always passes false here.
        titleView.setEmptyState(thirdClaimants.isEmpty());
    }

    /**
     * Each row shows the claimant's name and address. Edit reopens the dialog with this claimant
     * and the current damage and injury indices. Delete first asks for confirmation.
     */
    private void addThirdClaimantView(LiabilitiesThirdClaimant thirdClaimant) {
        ActionDeleteView actionView = new ActionDeleteView(requireContext());
        actionView.setTitle(thirdClaimant.getName());
        actionView.setSubtitle(thirdClaimant.getAddress());
        actionView.setOnEditListener(() -> {
            ThirdClaimantFragment.Companion.newInstance(thirdClaimant,
                    getBinding2().thirdPartyDamage.getSelectedIndex(),
                    getBinding2().thirdPartyInjury.getSelectedIndex()).show(getParentFragmentManager(), ThirdClaimantFragment.class.getName());
            return Unit.INSTANCE;
        });
        actionView.setOnDeleteListener(new Function0() {
            @Override
            public Object invoke() {
                showDeleteConfirm();
                return Unit.INSTANCE;
            }

            private void showDeleteConfirm() {
                // Confirming removes the claimant from the view model; the row then disappears
                // through the list observer, not directly. Cancel only dismisses the dialog.
                new AlertDialog.Builder(PersonalLiabilityFragment.this.requireContext(), R.style.AppAlertDialog)
                        .setTitle(R.string.medical_occurrence_delete_dialog_title)
                        .setMessage(R.string.medical_occurrence_delete_dialog_message)
                        .setPositiveButton(R.string.confirm, (dialog, which) -> deleteClaimant(thirdClaimant))
                        .setNegativeButton(R.string.cancel, PersonalLiabilityFragment.this::ignoreCancel)
                        .show();
            }
        });
        getBinding2().thirdClaimantContainer.addView(actionView);
    }

    /**
     * The row itself is not touched here; the list observer rebuilds the container afterwards.
     */
    private void deleteClaimant(LiabilitiesThirdClaimant thirdClaimant) {
        getViewModel().removeThirdClaimant(thirdClaimant);
    }

    /**
     * Does nothing; the dialog closes on its own when a button is pressed.
     */
    private void ignoreCancel(DialogInterface dialog, int which) {}

    /**
     * validateSections runs first, and because of &&, scroll-view validation runs only when the
     * sections pass. The request is stored before the callback, so the parent already sees the new
     * request when it is notified.
     */
    private static void onSubmitClicked(PersonalLiabilityFragment fragment, View view) {
        boolean isValid = fragment.validateSections();
        if (isValid && fragment.isFormValid()) {
            DialogUtils.hideFragmentKeyboard(fragment, true);
            fragment.buildRequest();
            fragment.callback.onSubmitted();
        }
    }

    /**
     * A null claimant opens the dialog to add a new claimant; the current damage and injury
     * answers are passed along.
     */
    private static void onAddClaimantClicked(PersonalLiabilityFragment fragment, View view) {
        ThirdClaimantFragment.Companion.newInstance(null,
                fragment.getBinding2().thirdPartyDamage.getSelectedIndex(),
                fragment.getBinding2().thirdPartyInjury.getSelectedIndex()).show(fragment.getParentFragmentManager(), ThirdClaimantFragment.class.getName());
    }

    /**
     * Implemented by the parent fragment, which is told when a valid request has been stored.
     */
    public interface PersonalLiabilityCallback {
        void onSubmitted();
    }
}
