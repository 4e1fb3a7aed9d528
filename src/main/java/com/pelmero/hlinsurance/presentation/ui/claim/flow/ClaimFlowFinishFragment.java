/*
 * Success screen at the end of a claim flow; it reads its ClaimFlowViewModel from the parent
 * fragment. Once the view exists, the view model's submit response and occurrence list are copied
 * into the ClaimStore singleton. Separate observers on that store then fill in the reference
 * number, the submit date and the occurrence names. The policy detail observer picks the claim
 * type by its ClaimFlowState subtype, logs a per-type success event to two analytics sinks and
 * shows the category title and the policy number. The finish button hands control back to the
 * parent through FlowCallback, which onCreate must set first.
 */
package com.pelmero.hlinsurance.presentation.ui.claim.flow;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.claim3.ClaimFlowState;
import app.claim3.ClaimFlowViewModel;
import app.claim3.ClaimOccurrence;
import app.claim3.ClaimStore;
import app.filepicker.AnalyticsLogger;
import app.filepicker.DateUtilsKt;
import app.ui.binding.ClaimFlowSuccessBinding;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.claim.ClaimSubmitResponse;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ClaimFlowFinishFragment extends BaseFragment<ClaimFlowViewModel, ClaimFlowSuccessBinding> {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * This is set in onCreate by casting requireParentFragment() to FlowCallback. A ClassCastException follows if that
     * object does not implement the interface.
     */
    private FlowCallback callback;

    /**
     * Implemented by the parent fragment; called on each tap of the finish button, with no
     * arguments, to end the flow.
     */
    public interface FlowCallback {
        void onFlowFinished();
    }

    @Override
    public ClaimFlowSuccessBinding createBinding(LayoutInflater layoutInflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        ClaimFlowSuccessBinding inflate = ClaimFlowSuccessBinding.inflate(layoutInflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, container, false)");
        return inflate;
    }

    @Override
    public ClaimFlowViewModel createViewModel() {
        // The ViewModel comes from a provider over requireParentFragment(), so every fragment using that same owner
        // sees the same flow state.
        ViewModel viewModel = new ViewModelProvider(requireParentFragment()).get(ClaimFlowViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir\u2026lowViewModel::class.java)");
        return (ClaimFlowViewModel) viewModel;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns a fresh fragment with no arguments; everything it shows comes from the shared
         * view model and the store.
         */
        public final ClaimFlowFinishFragment createInstance() {
            return new ClaimFlowFinishFragment();
        }
    }

    // Shares the submit response through the claim store.
    private static final void storeSubmitResponse(ClaimSubmitResponse it) {
        // Uses setValue, which must run on the main thread; that holds here because LiveData calls
        // its observers there.
        ClaimStore.INSTANCE.getSubmitResponse().setValue(it);
    }

    private static final void showSubmitResponse(ClaimFlowFinishFragment fragment, ClaimSubmitResponse responseData) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The store must emit a non-null response, since the value is used without a check; the
        // reference number fills the format argument of claim_flow_success_ref_no.
        fragment.getBinding().referenceIdText.setText(fragment.getString(R.string.claim_flow_success_ref_no, new Object[]{responseData.getClaimReferenceNo()}));
        fragment.getBinding().applyDateView.setValueText(DateUtilsKt.formatDateShortHyphen(responseData.getSubmitDate()));
    }

    private static final void showClaimFlowDetail(ClaimFlowFinishFragment fragment, ClaimFlowState claimFlowDetail) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The chain tests eight subtypes in turn; a state that matches none of them leaves the
        // screen unchanged and logs nothing.
        if (claimFlowDetail instanceof ClaimFlowState.TravelDetail2) {
            Intrinsics.checkNotNullExpressionValue(claimFlowDetail, "claimFlowDetail");
            fragment.showTravelClaim((ClaimFlowState.TravelDetail2) claimFlowDetail);
        } else if (claimFlowDetail instanceof ClaimFlowState.HouseholdDetail) {
            Intrinsics.checkNotNullExpressionValue(claimFlowDetail, "claimFlowDetail");
            fragment.showHouseholdClaim((ClaimFlowState.HouseholdDetail) claimFlowDetail);
        } else if (claimFlowDetail instanceof ClaimFlowState.WorkingHolidayDetail2) {
            Intrinsics.checkNotNullExpressionValue(claimFlowDetail, "claimFlowDetail");
            fragment.showWorkingHolidayClaim((ClaimFlowState.WorkingHolidayDetail2) claimFlowDetail);
        } else if (claimFlowDetail instanceof ClaimFlowState.DomesticHelperDetail2) {
            Intrinsics.checkNotNullExpressionValue(claimFlowDetail, "claimFlowDetail");
            fragment.showDomesticHelperClaim((ClaimFlowState.DomesticHelperDetail2) claimFlowDetail);
        } else if (claimFlowDetail instanceof ClaimFlowState.AnnualTravelDetail2) {
            Intrinsics.checkNotNullExpressionValue(claimFlowDetail, "claimFlowDetail");
            fragment.showAnnualTravelClaim((ClaimFlowState.AnnualTravelDetail2) claimFlowDetail);
        } else if (claimFlowDetail instanceof ClaimFlowState.InsuredPersonSelected) {
            Intrinsics.checkNotNullExpressionValue(claimFlowDetail, "claimFlowDetail");
            fragment.showOverseasStudentClaim((ClaimFlowState.InsuredPersonSelected) claimFlowDetail);
        } else if (claimFlowDetail instanceof ClaimFlowState.AccidentDetail2) {
            Intrinsics.checkNotNullExpressionValue(claimFlowDetail, "claimFlowDetail");
            fragment.showAccidentClaim((ClaimFlowState.AccidentDetail2) claimFlowDetail);
        } else if (claimFlowDetail instanceof ClaimFlowState.HospitalDetail) {
            Intrinsics.checkNotNullExpressionValue(claimFlowDetail, "claimFlowDetail");
            fragment.showHospitalClaim((ClaimFlowState.HospitalDetail) claimFlowDetail);
        }
    }

    // Shares non-empty occurrence lists through the claim store.
    private static final void storeOccurrences(List it) {
        // An empty list is not stored, so the store keeps its previous items and the occurrence
        // text on screen stays as it was.
        if (!it.isEmpty()) {
            ClaimStore.INSTANCE.getClaimItems().setValue(it);
        }
    }

    private static final void showOccurrences(ClaimFlowFinishFragment fragment, List occurrences) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Each name is followed by a newline, so occurrences A and B give "A\nB\n" with a trailing
        // line break, and an empty list gives an empty string.
        StringBuilder sb = new StringBuilder();
        Intrinsics.checkNotNullExpressionValue(occurrences, "occurrence");
        Iterator it = occurrences.iterator();
        while (it.hasNext()) {
            // Each element is cast to ClaimOccurrence, and its name resource id is resolved to
            // text through getString.
            sb.append(fragment.getString(((ClaimOccurrence) it.next()).getOccurrenceNameId()));
            sb.append("\n");
        }
        fragment.getBinding().occurrenceView.setValueText(sb.toString());
    }

    private static final void onDoneClick(ClaimFlowFinishFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FlowCallback flowCallback = fragment.callback;
        // A null callback means onCreate has not run yet. Kotlin's
        // throwUninitializedPropertyAccessException always throws, so the null assignment after it
        // is never reached.
        if (flowCallback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callback");
            flowCallback = null;
        }
        flowCallback.onFlowFinished();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onViewCreated, so the callback is in place before the finish button
        // is wired; a recreated fragment casts the parent again.
        this.callback = (FlowCallback) requireParentFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The observers are bound to the view lifecycle, so they stop when the view is destroyed,
        // and a recreated view registers a fresh set instead of doubling them.
        getViewModel().getSubmitResponse().observe(getViewLifecycleOwner(), response -> storeSubmitResponse(response));
        // The display reads from ClaimStore rather than from the view model, so a value that any
        // code wrote to the singleton store is shown too.
        ClaimStore claimStore = ClaimStore.INSTANCE;
        ClaimFlowFinishFragment fragment = this;
        claimStore.getSubmitResponse().observe(getViewLifecycleOwner(), response -> showSubmitResponse(fragment, response));
        // Each emission of the policy detail runs the type switch again. The success events are
        // therefore logged again as well, including when LiveData replays the last value to the
        // observer of a recreated view.
        getViewModel().getPolicyDetail().observe(getViewLifecycleOwner(), claimFlowDetail -> showClaimFlowDetail(fragment, claimFlowDetail));
        getViewModel().getOccurrences().observe(getViewLifecycleOwner(), list -> storeOccurrences(list));
        claimStore.getClaimItems().observe(getViewLifecycleOwner(), list -> showOccurrences(fragment, list));
        getBinding().finishButton.setOnClickListener(clicked -> onDoneClick(fragment, clicked));
    }

    private final void showTravelClaim(ClaimFlowState.TravelDetail2 claimDetail) {
        HlApplication hlApplication;
        Activity activity = getActivity();
        if (activity != null) {
            Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
            Application application = activity.getApplication();
            hlApplication = application instanceof HlApplication ? (HlApplication) application : null;
            // Analytics run only when the fragment has an activity whose application is an
            // HlApplication; the category title and the policy number are shown either way.
            if (hlApplication != null) {
                Log.d("FirebaseLogEvent", "TNVClaimSuccess");
                hlApplication.getFirebaseAnalytics().logEvent("TNVClaimSuccess", new Bundle());
                // Sends the same event name to AnalyticsLogger, passing only the name so that its
                // second parameter keeps its default value.
                AnalyticsLogger.logEvent$default(AnalyticsLogger.Companion.getInstance(), "TNVClaimSuccess", null, 2, null);
            }
        }
        getBinding().claimCategoryView.setValueText(getString(R.string.travel_claim_flow_bar_title));
        // getPolicy() must return non-null, since getPolicyNo is called on it directly; the same
        // holds in every variant below.
        getBinding().claimNoView.setValueText(claimDetail.getPolicy().getPolicyNo());
    }

    /**
     * Same steps as the travel case, with the HOMClaimSuccess event and the household occurrence
     * title.
     */
    private final void showHouseholdClaim(ClaimFlowState.HouseholdDetail claimDetail) {
        HlApplication hlApplication;
        Activity activity = getActivity();
        if (activity != null) {
            Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
            Application application = activity.getApplication();
            hlApplication = application instanceof HlApplication ? (HlApplication) application : null;
            if (hlApplication != null) {
                Log.d("FirebaseLogEvent", "HOMClaimSuccess");
                hlApplication.getFirebaseAnalytics().logEvent("HOMClaimSuccess", new Bundle());
                AnalyticsLogger.logEvent$default(AnalyticsLogger.Companion.getInstance(), "HOMClaimSuccess", null, 2, null);
            }
        }
        getBinding().claimCategoryView.setValueText(getString(R.string.household_occrrence));
        getBinding().claimNoView.setValueText(claimDetail.getPolicy().getPolicyNo());
    }

    /**
     * Same steps as the travel case, with the TWKClaimSuccess event and the working holiday title.
     */
    private final void showWorkingHolidayClaim(ClaimFlowState.WorkingHolidayDetail2 claimDetail) {
        HlApplication hlApplication;
        Activity activity = getActivity();
        if (activity != null) {
            Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
            Application application = activity.getApplication();
            hlApplication = application instanceof HlApplication ? (HlApplication) application : null;
            if (hlApplication != null) {
                Log.d("FirebaseLogEvent", "TWKClaimSuccess");
                hlApplication.getFirebaseAnalytics().logEvent("TWKClaimSuccess", new Bundle());
                AnalyticsLogger.logEvent$default(AnalyticsLogger.Companion.getInstance(), "TWKClaimSuccess", null, 2, null);
            }
        }
        getBinding().claimCategoryView.setValueText(getString(R.string.working_holiday_claim_flow_bar_title));
        getBinding().claimNoView.setValueText(claimDetail.getPolicy().getPolicyNo());
    }

    private final void showAnnualTravelClaim(ClaimFlowState.AnnualTravelDetail2 claimDetail) {
        HlApplication hlApplication;
        Activity activity = getActivity();
        if (activity != null) {
            Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
            Application application = activity.getApplication();
            hlApplication = application instanceof HlApplication ? (HlApplication) application : null;
            if (hlApplication != null) {
                // Annual travel logs the same TNVClaimSuccess event as single travel, so only the
                // category title set below tells the two apart on screen.
                Log.d("FirebaseLogEvent", "TNVClaimSuccess");
                hlApplication.getFirebaseAnalytics().logEvent("TNVClaimSuccess", new Bundle());
                AnalyticsLogger.logEvent$default(AnalyticsLogger.Companion.getInstance(), "TNVClaimSuccess", null, 2, null);
            }
        }
        getBinding().claimCategoryView.setValueText(getString(R.string.annualtravel_claim_flow_bar_title));
        getBinding().claimNoView.setValueText(claimDetail.getPolicy().getPolicyNo());
    }

    /**
     * Same steps as the travel case, with the DHPClaimSuccess event and the domestic helper label
     * as the category.
     */
    private final void showDomesticHelperClaim(ClaimFlowState.DomesticHelperDetail2 claimDetail) {
        HlApplication hlApplication;
        Activity activity = getActivity();
        if (activity != null) {
            Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
            Application application = activity.getApplication();
            hlApplication = application instanceof HlApplication ? (HlApplication) application : null;
            if (hlApplication != null) {
                Log.d("FirebaseLogEvent", "DHPClaimSuccess");
                hlApplication.getFirebaseAnalytics().logEvent("DHPClaimSuccess", new Bundle());
                AnalyticsLogger.logEvent$default(AnalyticsLogger.Companion.getInstance(), "DHPClaimSuccess", null, 2, null);
            }
        }
        getBinding().claimCategoryView.setValueText(getString(R.string.domestic_helper_name_label));
        getBinding().claimNoView.setValueText(claimDetail.getPolicy().getPolicyNo());
    }

    /**
     * Reached for the InsuredPersonSelected state; it logs OSIClaimSuccess and shows the overseas
     * student title.
     */
    private final void showOverseasStudentClaim(ClaimFlowState.InsuredPersonSelected claimDetail) {
        HlApplication hlApplication;
        Activity activity = getActivity();
        if (activity != null) {
            Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
            Application application = activity.getApplication();
            hlApplication = application instanceof HlApplication ? (HlApplication) application : null;
            if (hlApplication != null) {
                Log.d("FirebaseLogEvent", "OSIClaimSuccess");
                hlApplication.getFirebaseAnalytics().logEvent("OSIClaimSuccess", new Bundle());
                AnalyticsLogger.logEvent$default(AnalyticsLogger.Companion.getInstance(), "OSIClaimSuccess", null, 2, null);
            }
        }
        getBinding().claimCategoryView.setValueText(getString(R.string.overseas_student_claim_title));
        getBinding().claimNoView.setValueText(claimDetail.getPolicy().getPolicyNo());
    }

    /**
     * Same steps as the travel case, with the ACCClaimSuccess event and the accident title.
     */
    private final void showAccidentClaim(ClaimFlowState.AccidentDetail2 claimDetail) {
        HlApplication hlApplication;
        Activity activity = getActivity();
        if (activity != null) {
            Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
            Application application = activity.getApplication();
            hlApplication = application instanceof HlApplication ? (HlApplication) application : null;
            if (hlApplication != null) {
                Log.d("FirebaseLogEvent", "ACCClaimSuccess");
                hlApplication.getFirebaseAnalytics().logEvent("ACCClaimSuccess", new Bundle());
                AnalyticsLogger.logEvent$default(AnalyticsLogger.Companion.getInstance(), "ACCClaimSuccess", null, 2, null);
            }
        }
        getBinding().claimCategoryView.setValueText(getString(R.string.accident_claim_title));
        getBinding().claimNoView.setValueText(claimDetail.getPolicy().getPolicyNo());
    }

    /**
     * Same steps as the travel case, with the HSPClaimSuccess event and the hospital title.
     */
    private final void showHospitalClaim(ClaimFlowState.HospitalDetail claimDetail) {
        HlApplication hlApplication;
        Activity activity = getActivity();
        if (activity != null) {
            Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
            Application application = activity.getApplication();
            hlApplication = application instanceof HlApplication ? (HlApplication) application : null;
            if (hlApplication != null) {
                Log.d("FirebaseLogEvent", "HSPClaimSuccess");
                hlApplication.getFirebaseAnalytics().logEvent("HSPClaimSuccess", new Bundle());
                AnalyticsLogger.logEvent$default(AnalyticsLogger.Companion.getInstance(), "HSPClaimSuccess", null, 2, null);
            }
        }
        getBinding().claimCategoryView.setValueText(getString(R.string.hospital_claim_title));
        getBinding().claimNoView.setValueText(claimDetail.getPolicy().getPolicyNo());
    }
}
