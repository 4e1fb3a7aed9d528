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

public final class PersonalLiabilityFragment
        extends BaseFragment<PersonalLiabilityViewModel, TravelLiabilityStep1Binding> {

    private final FrameLayout.LayoutParams thirdClaimantLayoutParams = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT);

    private PersonalLiabilityCallback callback;
    private ClaimFlowViewModel claimFlowViewModel;
    private List<Category> travelLiabilityCategories;

    @NonNull
    @Override
    public TravelLiabilityStep1Binding createBinding(LayoutInflater inflater, ViewGroup container) {
        return TravelLiabilityStep1Binding.inflate(inflater, container, false);
    }

    @Override
    public void F0(@Nullable Bundle savedInstanceState) {
        super.F0(savedInstanceState);
        // The parent fragment must implement PersonalLiabilityCallback, or this cast throws
        // ClassCastException.
        this.callback = (PersonalLiabilityCallback) requireParentFragment();
    }

    @NonNull
    @Override
    public PersonalLiabilityViewModel createViewModel() {
        // Scoped to the parent fragment so this step shares state with that fragment and with
        // ThirdClaimantFragment.
        return new ViewModelProvider(requireParentFragment())
                .get(PersonalLiabilityViewModel.class);
    }

    @Override
    public void c1() {
        super.c1();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The claim-flow state lives two fragments up; order options must already be loaded, or
        // the next line throws.
        ViewModel viewModel = new ViewModelProvider(requireParentFragment().requireParentFragment())
                .get(ClaimFlowViewModel.class);
        claimFlowViewModel = (ClaimFlowViewModel) viewModel;
        OrderOptions orderOptions = Objects.requireNonNull(claimFlowViewModel.getOrderOptions().getValue());
        List<Category> categories = new ArrayList<>();
        for (Category category : orderOptions.getClaimOptions().getCategories()) {
            if (Objects.equals(category.getId(), ClaimCategory.TravelLiability.getId())) {
                categories.add(category);
            }
        }
        travelLiabilityCategories = categories;

        HlDateTimePickerView dateTimePicker = getBinding().occurrenceDateTime;
        dateTimePicker.setMaxDate(LocalDateTime.Y());
        // Both pickers allow dates from W(13) before Y() up to Y().
        dateTimePicker.setMinDate(LocalDateTime.Y().W(13));

        final HlDateTimePickerView reportDateTimePicker = getBinding().occurrenceReportDateTime;
        reportDateTimePicker.setMaxDate(LocalDateTime.Y());
        reportDateTimePicker.setMinDate(LocalDateTime.Y().W(13));

        getBinding().thirdClaimant.setOnSelectedListener((view1, text, index) -> {
            PersonalLiabilityFragment.this.getBinding().thirdClaimantLayout
                    .setVisibility(((Number) index).intValue() == 0 ? View.VISIBLE : View.GONE);
            return Unit.INSTANCE;
        });
        getBinding().thirdClaimantTitle.setOnClickListener(view1 -> onAddClaimantClicked(this, view1));
        getBinding().thirdPartyDamage.setOnSelectedListener((view1, text, index) -> {
            // Index 1 means "no". When both damage and injury are "no", every detail section is
            // hidden and only the other-insurance question stays.
            if (((Number) index).intValue() == 1 && getBinding().thirdPartyInjury.getSelectedIndex() == 1) {
                updateVisibility(PersonalLiabilityFragment.this, true);
            } else {
                updateVisibility(PersonalLiabilityFragment.this, false);
            }
            return Unit.INSTANCE;
        });
        getBinding().thirdPartyInjury.setOnSelectedListener((view1, text, index) -> {
            if (((Number) index).intValue() == 1 && getBinding().thirdPartyDamage.getSelectedIndex() == 1) {
                updateVisibility(PersonalLiabilityFragment.this, true);
            } else {
                updateVisibility(PersonalLiabilityFragment.this, false);
            }
            return Unit.INSTANCE;
        });
        getViewModel().getRequestLive().observe(getViewLifecycleOwner(), request -> bindRequest(this, request));
        getViewModel().getThirdClaimants().observe(getViewLifecycleOwner(), list -> bindThirdClaimants(this, list));
        getBinding().nextButton.setOnClickListener(view1 -> onSubmitClicked(this, view1));
    }

    /**
     * The flag name reads the wrong way round: true hides all sections, including the other-policy
     * view (see line 329).
     */
    public static void updateVisibility(PersonalLiabilityFragment fragment, boolean otherInsurerVisible) {
        fragment.setSectionsVisible(otherInsurerVisible);
    }

    private void setSectionsVisible(boolean otherInsurerVisible) {
        getBinding().occurrenceDescription.setVisibility(otherInsurerVisible ? View.GONE : View.VISIBLE);
        getBinding().thirdClaimant.setVisibility(otherInsurerVisible ? View.GONE : View.VISIBLE);
        getBinding().thirdClaimantLayout
                .setVisibility(!otherInsurerVisible && getBinding().thirdClaimant.getSelectedIndex() == 0 ? View.VISIBLE : View.GONE);
        getBinding().witnessView.setVisibility(otherInsurerVisible ? View.GONE : View.VISIBLE);
        getBinding().occurrenceOwnView.setVisibility(otherInsurerVisible ? View.GONE : View.VISIBLE);
        getBinding().occurrenceReportPoliceView.setVisibility(otherInsurerVisible ? View.GONE : View.VISIBLE);
        getBinding().otherPolicyCoverView.setVisibility(!otherInsurerVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns true when the scroll view reports no invalid field. Submission depends on this
     * despite the name.
     */
    private boolean isDisclaimerUnchecked() {
        return !getBinding().hlScrollView.hasInvalidField();
    }

    private boolean validateSections() {
        boolean isValid = true;
        if (getBinding().thirdClaimant.getSelectedIndex() == 0) {
            ViewGroup thirdClaimantContainer = getBinding().thirdClaimantContainer;
            // Checks the views built from the list, not the list itself, so they must already be
            // in sync with the view model.
            if (thirdClaimantContainer.getChildCount() <= 0) {
                getBinding().thirdClaimantTitle.showError(getBinding().thirdClaimant.getSelectedIndex() == 0);
                isValid = false;
            }
        }

        // Third party damage and injury cannot both be answered "no"
        if (getBinding().thirdPartyDamage.getSelectedIndex() == 1
            && getBinding().thirdPartyInjury.getSelectedIndex() == 1) {
            getBinding().thirdPartyDamage.setErrorMessage(g0(R.string.claim_liability_error_cannot_false_together));
            getBinding().thirdPartyInjury.setErrorMessage(g0(R.string.claim_liability_error_cannot_false_together));

            getBinding().thirdPartyDamage.setErrorVisible(getBinding().thirdPartyDamage.getSelectedIndex() == 1
                    && getBinding().thirdPartyInjury.getSelectedIndex() == 1);
            getBinding().thirdPartyInjury.setErrorVisible(getBinding().thirdPartyDamage.getSelectedIndex() == 1
                    && getBinding().thirdPartyInjury.getSelectedIndex() == 1);
            isValid = false;
        }
        return isValid;
    }

    private void buildRequest() {
        PersonalLiabilityViewModel viewModel = getViewModel();
        CoveredByOtherInsurance coveredByOtherInsurance = null;
        // Index 0 is "yes" throughout this form; only then are the optional sub-objects filled in.
        if (getBinding().otherPolicyCoverView.getSelectedIndex() == 0) {
            coveredByOtherInsurance = new CoveredByOtherInsurance(getBinding().otherPolicyCoverNameView.getInputText(),
                    getBinding().otherPolicyCoverPolicyView.getInputText());
        }
        ClaimPersonalLiabilityOccurrenceCreateRequest request = new ClaimPersonalLiabilityOccurrenceCreateRequest(
                new PersonalLiability(
                        getBinding().thirdPartyDamage.getSelectedIndex() == 0,
                        getBinding().thirdPartyInjury.getSelectedIndex() == 0,
                        getBinding().occurrenceOwnView.getContent()
                ),
                getBinding().occurrenceDescription.getContent(),
                getBinding().witnessView.getSelectedIndex() == 0
                        ? new ClaimWitnessReport(
                        getBinding().witnessNameView.getInputText(),
                        getBinding().witnessContactView.getInputText(),
                        getBinding().witnessAddressView.getInputText())
                        : null,
                getBinding().occurrenceReportPoliceView.getSelectedIndex() == 0
                        ? new PoliceReport(
                        getBinding().occurrenceReportReferenceNumberView.getInputText(),
                        getBinding().occurrenceReportStationPlaceView.getInputText(),
                        getBinding().occurrenceReportStationNameView.getInputText(),
                        Objects.requireNonNull(getBinding().occurrenceReportDateTime.getData()))
                        : null,
                getBinding().thirdClaimant.getSelectedIndex() == 0
                        ? new ClaimDetail(
                                (getViewModel().getThirdClaimants().getValue() != null
                                        ? getViewModel().getThirdClaimants().getValue() :
                                        CollectionsKt.emptyList()), null)
                        : null,
                Objects.requireNonNull(getBinding().occurrenceDateTime.getData()),
                getBinding().occurrencePlace.getInputText(),
                coveredByOtherInsurance);
        viewModel.setRequest(request);
    }

    private static void bindRequest(PersonalLiabilityFragment fragment,
                                   ClaimPersonalLiabilityOccurrenceCreateRequest request) {
        fragment.getBinding().occurrenceDateTime.setDate(request.getOccurrenceDate());
        fragment.getBinding().occurrencePlace.setInputText(request.getPlace());
        fragment.getBinding().thirdPartyDamage.setSelectedIndex(request.getPersonalLiability().getThirdPartyDamage() ? 0 : 1);
        fragment.getBinding().thirdPartyInjury.setSelectedIndex(request.getPersonalLiability().getThirdPartyInjury() ? 0 : 1);
        // A claim detail with an empty claimant list is shown as "no", so a saved empty list
        // doesn't round-trip as "yes".
        if (request.getClaimDetail() != null && !request.getClaimDetail().getThirdClaimants().isEmpty()) {
            fragment.getBinding().thirdClaimant.setSelectedIndex(0);
        } else {
            fragment.getBinding().thirdClaimant.setSelectedIndex(1);
        }
        fragment.getBinding().occurrenceDescription.setContent(request.getDescription());
        fragment.getBinding().occurrenceOwnView.setContent(request.getPersonalLiability().getDescription());
        if (request.getWitnessReport() != null) {
            fragment.getBinding().witnessNameView.setInputText(request.getWitnessReport().getName());
            fragment.getBinding().witnessContactView.setInputText(request.getWitnessReport().getContact());
            fragment.getBinding().witnessAddressView.setInputText(request.getWitnessReport().getAddress());
            fragment.getBinding().witnessView.setSelectedIndex(0);
        } else {
            fragment.getBinding().witnessView.setSelectedIndex(1);
        }
        if (request.getPoliceReport() != null) {
            fragment.getBinding().occurrenceReportDateTime.setDate(request.getPoliceReport().getReportDate());
            fragment.getBinding().occurrenceReportStationNameView.setInputText(request.getPoliceReport().getStationName());
            fragment.getBinding().occurrenceReportStationPlaceView.setInputText(request.getPoliceReport().getStationPlace());
            fragment.getBinding().occurrenceReportReferenceNumberView.setInputText(request.getPoliceReport().getReferenceNumber());
            fragment.getBinding().occurrenceReportPoliceView.setSelectedIndex(0);
        } else {
            fragment.getBinding().occurrenceReportPoliceView.setSelectedIndex(1);
        }
        if (request.getCoveredByOtherInsurance() != null) {
            fragment.getBinding().otherPolicyCoverNameView.setInputText(request.getCoveredByOtherInsurance().getInsurerName());
            fragment.getBinding().otherPolicyCoverPolicyView.setInputText(request.getCoveredByOtherInsurance().getPolicyNumber());
            fragment.getBinding().otherPolicyCoverView.setSelectedIndex(0);
        } else {
            fragment.getBinding().otherPolicyCoverView.setSelectedIndex(1);
        }
    }

    private static void bindThirdClaimants(PersonalLiabilityFragment fragment,
                                          List<LiabilitiesThirdClaimant> thirdClaimants) {
        // Rebuilds all rows on every change, so the row count always equals the list size.
        fragment.getBinding().thirdClaimantContainer.removeAllViews();
        HlTitleActionView titleView = fragment.getBinding().thirdClaimantTitle;
        if (thirdClaimants == null || thirdClaimants.isEmpty()) {
            titleView.setTitle(fragment.getString(R.string.claim_travel_liability_third_claimant_number_title, 0));
            titleView.setEmptyState(true);
            return;
        } else {
            titleView.setTitle(fragment.getString(R.string.claim_travel_liability_third_claimant_number_title, thirdClaimants.size()));
            // Changes a shared params object; only the top margin is set, and in raw pixels (72),
            // not dp.
            fragment.thirdClaimantLayoutParams.setMargins(
                    fragment.thirdClaimantLayoutParams.leftMargin,
                    72,
                    fragment.thirdClaimantLayoutParams.rightMargin,
                    fragment.thirdClaimantLayoutParams.bottomMargin);
            fragment.getBinding().thirdClaimantContainer
                    .setLayoutParams(fragment.thirdClaimantLayoutParams);
        }

        for (LiabilitiesThirdClaimant thirdClaimant : thirdClaimants) {
            fragment.addThirdClaimantView(thirdClaimant);
        }
        // The list is non-empty here, so this always clears the empty state.
        titleView.setEmptyState(thirdClaimants.isEmpty());
    }

    private void addThirdClaimantView(LiabilitiesThirdClaimant thirdClaimant) {
        ActionDeleteView actionView = new ActionDeleteView(requireContext());
        actionView.setTitle(thirdClaimant.getName());
        actionView.setSubtitle(thirdClaimant.getContact());
        // The delete listener opens the editor and the edit listener asks to delete; the callbacks
        // as wired do the opposite of their names.
        actionView.setOnDeleteListener(() -> {
            ThirdClaimantFragment.Companion.newInstance(thirdClaimant,
                    getBinding().thirdPartyDamage.getSelectedIndex(),
                    getBinding().thirdPartyInjury.getSelectedIndex()).v2(U(), ThirdClaimantFragment.class.getName());
            return Unit.INSTANCE;
        });
        actionView.setOnEditListener(new Function0() {
            @Override
            public Object invoke() {
                showDeleteConfirm();
                return Unit.INSTANCE;
            }

            private void showDeleteConfirm() {
                new AlertDialog.Builder(PersonalLiabilityFragment.this.requireContext(), R.style.AppAlertDialog)
                        .s(R.string.medical_occurrence_delete_dialog_title)
                        .g(R.string.medical_occurrence_delete_dialog_message)
                        .o(R.string.confirm, (dialog, which) -> deleteClaimant(thirdClaimant))
                        .j(R.string.cancel, PersonalLiabilityFragment.this::ignoreCancel)
                        .v();
            }
        });
        getBinding().thirdClaimantContainer.addView(actionView);
    }

    private void deleteClaimant(LiabilitiesThirdClaimant thirdClaimant) {
        getViewModel().removeThirdClaimant(thirdClaimant);
    }

    private void ignoreCancel(DialogInterface dialog, int which) {}

    private static void onSubmitClicked(PersonalLiabilityFragment fragment, View view) {
        boolean isValid = fragment.validateSections();
        // Both checks must pass before the request is stored and the parent is told the step is
        // done; buildRequest must run before onSubmitted.
        if (isValid && fragment.isDisclaimerUnchecked()) {
            DialogUtils.hideKeyboard(fragment, false, 1, null);
            fragment.buildRequest();
            fragment.callback.onSubmitted();
        }
    }

    private static void onAddClaimantClicked(PersonalLiabilityFragment fragment, View view) {
        // A null claimant opens the editor to add a new one; the current damage and injury answers
        // go with it.
        ThirdClaimantFragment.Companion.newInstance(null,
                fragment.getBinding().thirdPartyDamage.getSelectedIndex(),
                fragment.getBinding().thirdPartyInjury.getSelectedIndex()).v2(fragment.U(), ThirdClaimantFragment.class.getName());
    }

    public interface PersonalLiabilityCallback {
        void onSubmitted();
    }
}
