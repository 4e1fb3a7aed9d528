/*
 * Presents a dialog listing claim types for one policy and starts the hospital cash claim form
 * from it. newInstance puts the policy number and code into the arguments, and onCreate reads them
 * back. onViewCreated takes ClaimFlowViewModel and ToggleViewModel from the parent fragment's
 * scope, sets the claim type, and observes the loading flag, the claim type list and the saved
 * flag. Picking the medical category either asks whether to keep or discard a stored draft, opens
 * a new form straight away, or first lists the needed documents. Each of these paths shows
 * HospitalCashClaimFragment on the parent fragment manager, and a successful save hides the toggle
 * and dismisses this dialog.
 */
package claim;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.filepicker.AnalyticsLogger;

import app.claim3.ClaimFlowViewModel;
import app.claim3.ClaimOccurrence;

import app.claim5.ClaimCategory;
import app.claim5.ClaimTypeAdapter;
import app.claim5.ToggleViewModel;

import com.pelmero.hlinsurance.domain.claim.ClaimType;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment;
import com.pelmero.hlinsurance.presentation.ui.base.BaseViewModel;
import com.pelmero.hlinsurance.presentation.ui.widget.DialogHelper;
import com.pelmero.hlinsurance.presentation.ui.widget.EditedInfoStore;

import app.ui.binding.HospitalCashOccurrenceListBinding;

import documenttype.FamilyDocumentType;

import app.claim.hospitalcash.HospitalCashClaimFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ClaimTypeFragment extends BaseDialogFragment<HospitalCashOccurrenceListBinding> {
    /**
     * Read from the arguments in onCreate; if there were no arguments it stays null, and every
     * later read throws UninitializedPropertyAccessException.
     */
    private String policyNo;

    private String policyCode;

    /**
     * Assigned in onViewCreated; the item-click code reads it, which works because that code is
     * attached only through the claim type observer registered after the assignment.
     */
    private ClaimFlowViewModel viewModel;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The keys "policy_no" and "policy_code" must match the ones read in onCreate; the
         * framework restores arguments when it re-creates the fragment, so the policy survives a
         * process or configuration restart.
         */
        public final ClaimTypeFragment newInstance(String policyNo, String policyCode) {
            Intrinsics.checkNotNullParameter(policyNo, "policyNo");
            Intrinsics.checkNotNullParameter(policyCode, "policyCode");
            ClaimTypeFragment claimTypeFragment = new ClaimTypeFragment();
            Bundle bundle = new Bundle();
            bundle.putString("policy_no", policyNo);
            bundle.putString("policy_code", policyCode);
            claimTypeFragment.setArguments(bundle);
            return claimTypeFragment;
        }
    }

    /**
     * The toolbar navigation icon dismisses this dialog without touching either view model.
     */
    private static final void onNavigationClick(ClaimTypeFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismiss();
    }

    /**
     * The progress bar is GONE rather than INVISIBLE while not loading, so it takes no space.
     */
    private static final void onLoadingChanged(ClaimTypeFragment fragment, Boolean loading) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(loading, "loading");
        // The loading flag must not be null, because checkNotNullExpressionValue throws on a null
        // emission before the visibility is set.
        View view = fragment.getBinding().loadingView;
        view.setVisibility(loading.booleanValue() ? View.VISIBLE : View.GONE);
    }

    /**
     * Runs on every claim type emission, replacing the layout manager and adapter with new ones
     * and reinstalling the click handler, so the list always shows the latest emission in full.
     */
    private static final void onClaimTypesLoaded(final ClaimTypeFragment claimTypeFragment, List<ClaimType> list) {
        Intrinsics.checkNotNullParameter(claimTypeFragment, "this$0");
        claimTypeFragment.getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(claimTypeFragment.requireContext()));
        Intrinsics.checkNotNullExpressionValue(list, "claimTypes");
        ClaimTypeAdapter claimTypeAdapter = new ClaimTypeAdapter(list);
        RecyclerView recyclerView = claimTypeFragment.getBinding().recyclerView;
        recyclerView.setAdapter(claimTypeAdapter);
        claimTypeAdapter.setOnItemClick(new Function1<ClaimCategory, Unit>() {
            public final void onClaimTypeClick(ClaimCategory claimableAccidentOccurrence) {
                Intrinsics.checkNotNullParameter(claimableAccidentOccurrence, "claimableAccidentOccurrence");
                // Only HospitalCashMedical is acted on; every other category falls to the default
                // case and the click does nothing.
                switch (claimableAccidentOccurrence) {
                    case HospitalCashMedical:
                        ClaimFlowViewModel claimFlowViewModel = claimTypeFragment.viewModel;
                        if (claimFlowViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            claimFlowViewModel = null;
                        }
                        // A LiveData value not yet set is treated as an empty list, which leaves
                        // noMedicalOccurrence true.
                        List<ClaimOccurrence> occurrences = (List) claimFlowViewModel.getOccurrences().getValue();
                        if (occurrences == null) {
                            occurrences = CollectionsKt.emptyList();
                        }
                        // A saved record is only offered again while no medical occurrence has been added
                        boolean noMedicalOccurrence = true;
                        // The loop does not stop at the first match, but the result depends only
                        // on whether any element is a medical occurrence; for example, a medical
                        // occurrence followed by another type gives false.
                        if (!occurrences.isEmpty()) {
                            for (ClaimOccurrence claimOccurrence : occurrences) {
                                if (claimOccurrence instanceof ClaimOccurrence.HospitalCashMedicalOccurrence) {
                                    noMedicalOccurrence = false;
                                }
                            }
                        }
                        EditedInfoStore editedInfoStore = EditedInfoStore.INSTANCE;
                        Context context = claimTypeFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        String currentPolicyNo = claimTypeFragment.policyNo;
                        if (currentPolicyNo == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                            currentPolicyNo = null;
                        }
                        ClaimCategory claimCategory = ClaimCategory.HospitalCashMedical;
                        // Three outcomes. A saved record with no medical occurrence and with
                        // edited info shows the keep/discard dialog. A saved record with no
                        // medical occurrence but no edited info opens a fresh form. No saved
                        // record, or an existing medical occurrence, shows the documents dialog.
                        if (editedInfoStore.hasSavedRecord(context, currentPolicyNo, claimCategory.getId()) && noMedicalOccurrence) {
                            Context context2 = claimTypeFragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
                            String policyNo2 = claimTypeFragment.policyNo;
                            if (policyNo2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                                policyNo2 = null;
                            }
                            // The return after showing the dialog stops the direct-open path
                            // below; the form opens only from the dialog's buttons.
                            if (editedInfoStore.hasEditedInfo(context2, policyNo2, claimCategory.getId())) {
                                DialogHelper dialogHelper = DialogHelper.INSTANCE;
                                Context context3 = claimTypeFragment.requireContext();
                                Intrinsics.checkNotNullExpressionValue(context3, "requireContext()");
                                dialogHelper.showEditedInfoDialog(context3,
                                        (dialogInterface, which) -> onKeepClick(claimTypeFragment, dialogInterface, which),
                                        (dialogInterface, which) -> onDiscardClick(claimTypeFragment, dialogInterface, which));
                                return;
                            }
                            Context context4 = claimTypeFragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(context4, "requireContext()");
                            String policyNo3 = claimTypeFragment.policyNo;
                            if (policyNo3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                                policyNo3 = null;
                            }
                            // The store is cleared for this policy and category before the form
                            // opens, even though hasEditedInfo just returned false.
                            editedInfoStore.clearEditedInfo(context4, policyNo3, claimCategory.getId());
                            HospitalCashClaimFragment.Companion companion = HospitalCashClaimFragment.Companion;
                            String policyNo4 = claimTypeFragment.policyNo;
                            if (policyNo4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                                policyNo4 = null;
                            }
                            String policyCode = claimTypeFragment.policyCode;
                            if (policyCode == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("policyCode");
                                policyCode = null;
                            }
                            // The two-argument overload opens the form without a payload, that is for a new
                            // claim.
                            HospitalCashClaimFragment hospitalCashClaimFragment = HospitalCashClaimFragment.Companion.newInstance(policyNo4, policyCode);
                            FragmentManager fragmentManager = claimTypeFragment.getParentFragmentManager();
                            String name = HospitalCashClaimFragment.class.getName();
                            // The form is shown on the parent fragment manager, tagged with its
                            // class name; this dialog is not dismissed here and closes later
                            // through onSubmitSuccessChanged.
                            hospitalCashClaimFragment.show(fragmentManager, name);
                            return;
                        }
                        StringBuilder sb = new StringBuilder();
                        // Builds one bullet line per FamilyDocumentType in declaration order, each
                        // formatted as "- " + text + " \n"; for two types A and B the result is "-
                        // A \n- B \n".
                        for (FamilyDocumentType familyDocumentType : FamilyDocumentType.values()) {
                            sb.append("- " + claimTypeFragment.getString(familyDocumentType.getResId()) + " \n");
                        }
                        DialogHelper dialogHelper2 = DialogHelper.INSTANCE;
                        Context context5 = claimTypeFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context5, "requireContext()");
                        String documents = sb.toString();
                        // The documents dialog takes a single listener, which opens a new form;
                        // closing the dialog any other way opens nothing.
                        dialogHelper2.showDocumentsDialog(context5, documents,
                                (dialogInterface, which) -> onDocumentsClick(claimTypeFragment, dialogInterface, which));
                        return;
                    default:
                        return;
                }
            }

            // Ignores the dialog and the button index and opens the form for the stored policy
            // number and code; both fields must have been set in onCreate.
            private void onDocumentsClick(ClaimTypeFragment fragment, DialogInterface dialogInterface, int which) {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                HospitalCashClaimFragment.Companion companion = HospitalCashClaimFragment.Companion;
                String currentPolicyNo = fragment.policyNo;
                if (currentPolicyNo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                    currentPolicyNo = null;
                }
                String currentPolicyCode = fragment.policyCode;
                if (currentPolicyCode == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("policyCode");
                    currentPolicyCode = null;
                }
                HospitalCashClaimFragment hospitalCashClaimFragment = HospitalCashClaimFragment.Companion.newInstance(currentPolicyNo, currentPolicyCode);
                FragmentManager fragmentManager = fragment.getParentFragmentManager();
                String name = HospitalCashClaimFragment.class.getName();
                hospitalCashClaimFragment.show(fragmentManager, name);
            }

            // Leaves the edited info in the store untouched and opens the form with the same
            // arguments as the discard path, so the two choices differ only in the state of
            // EditedInfoStore.
            private void onKeepClick(ClaimTypeFragment fragment, DialogInterface dialogInterface, int which) {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                HospitalCashClaimFragment.Companion companion = HospitalCashClaimFragment.Companion;
                String currentPolicyNo = fragment.policyNo;
                if (currentPolicyNo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                    currentPolicyNo = null;
                }
                String currentPolicyCode = fragment.policyCode;
                if (currentPolicyCode == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("policyCode");
                    currentPolicyCode = null;
                }
                HospitalCashClaimFragment hospitalCashClaimFragment = HospitalCashClaimFragment.Companion.newInstance(currentPolicyNo, currentPolicyCode);
                FragmentManager fragmentManager = fragment.getParentFragmentManager();
                String name = HospitalCashClaimFragment.class.getName();
                hospitalCashClaimFragment.show(fragmentManager, name);
            }

            // Clears the medical category's edited info for this policy before creating the form,
            // so the form is opened after the draft has been removed.
            private void onDiscardClick(ClaimTypeFragment fragment, DialogInterface dialogInterface, int which) {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                EditedInfoStore editedInfoStore = EditedInfoStore.INSTANCE;
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                String currentPolicyNo = fragment.policyNo;
                if (currentPolicyNo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                    currentPolicyNo = null;
                }
                editedInfoStore.clearEditedInfo(context, currentPolicyNo, ClaimCategory.HospitalCashMedical.getId());
                HospitalCashClaimFragment.Companion companion = HospitalCashClaimFragment.Companion;
                String policyNo2 = fragment.policyNo;
                if (policyNo2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                    policyNo2 = null;
                }
                String currentPolicyCode = fragment.policyCode;
                if (currentPolicyCode == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("policyCode");
                    currentPolicyCode = null;
                }
                HospitalCashClaimFragment hospitalCashClaimFragment = HospitalCashClaimFragment.Companion.newInstance(policyNo2, currentPolicyCode);
                FragmentManager fragmentManager = fragment.getParentFragmentManager();
                String name = HospitalCashClaimFragment.class.getName();
                hospitalCashClaimFragment.show(fragmentManager, name);
            }

            @Override // kotlin.jvm.functions.Function1
            public Unit invoke(ClaimCategory claimCategory) {
                onClaimTypeClick(claimCategory);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Acts only on true: the toggle is hidden before this dialog is dismissed, while a false value
     * leaves both unchanged.
     */
    private static final void onSubmitSuccessChanged(final ToggleViewModel occurrenceViewModel, final ClaimTypeFragment fragment, Boolean bool) {
        Intrinsics.checkNotNullParameter(occurrenceViewModel, "$occurrenceViewModel");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(bool, "isSuccess");
        if (bool.booleanValue()) {
            occurrenceViewModel.hide();
            fragment.dismiss();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 0 is DialogFragment.STYLE_NORMAL, so the dialog keeps its normal frame and title
        // and takes the look of AppTheme_DialogFragment.
        setStyle(0, R.style.AppTheme_DialogFragment);
        Bundle arguments = getArguments();
        // Without arguments, policyNo and policyCode stay null; with arguments, a missing key
        // yields an empty string, not null.
        if (arguments != null) {
            String string = arguments.getString("policy_no", "");
            Intrinsics.checkNotNullExpressionValue(string, "getString(POLICY_NO, \"\")");
            this.policyNo = string;
            String string2 = arguments.getString("policy_code", "");
            Intrinsics.checkNotNullExpressionValue(string2, "getString(POLICY_CODE, \"\")");
            this.policyCode = string2;
        }
    }

    @Override // com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment
    public HospitalCashOccurrenceListBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        // attachToParent is false, so the container is used only for layout parameters.
        HospitalCashOccurrenceListBinding hospitalCashOccurrenceListBinding = HospitalCashOccurrenceListBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(hospitalCashOccurrenceListBinding, "inflate(layoutInflater, container, false)");
        return hospitalCashOccurrenceListBinding;
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        HlApplication hlApplication;
        super.onResume();
        // Logs the step event on every resume, not only the first; it is skipped when there is no
        // activity or the application is not an HlApplication.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        Application application = activity.getApplication();
        if (application instanceof HlApplication) {
            hlApplication = (HlApplication) application;
        } else {
            hlApplication = null;
        }
        if (hlApplication == null) {
            return;
        }
        Log.d("FirebaseLogEvent", "HSPClaimStep2SelectType");
        hlApplication.getFirebaseAnalytics().logEvent("HSPClaimStep2SelectType", new Bundle());
        // The same event name goes to AnalyticsLogger with its second argument left to the
        // default.
        AnalyticsLogger.logEvent$default(AnalyticsLogger.Companion.getInstance(), "HSPClaimStep2SelectType", null, 2, null);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        getBinding().toolbar.setNavigationOnClickListener(view2 -> onNavigationClick(this, view2));
        // requireParentFragment throws if this dialog is not hosted as a child fragment; because
        // the scope is the parent, the same ClaimFlowViewModel instance is shared with the parent
        // and its other children.
        ViewModel claimFlowModel = new ViewModelProvider(requireParentFragment()).get(ClaimFlowViewModel.class);
        Intrinsics.checkNotNullExpressionValue(claimFlowModel, "ViewModelProvider(requir…lowViewModel::class.java)");
        ClaimFlowViewModel claimFlowViewModel = (ClaimFlowViewModel) claimFlowModel;
        this.viewModel = claimFlowViewModel;
        if (claimFlowViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            claimFlowViewModel = null;
        }
        // The claim type is set before the observers are registered, so later claim type emissions
        // follow this type.
        claimFlowViewModel.setClaimType("HOSPITAL_CASH");
        BaseViewModel baseViewModel = this.viewModel;
        if (baseViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            baseViewModel = null;
        }
        // LiveData hands the latest value to a newly active observer, so the progress view matches
        // the current loading state as soon as the fragment is started.
        baseViewModel.getLoading().observe(this, bool -> onLoadingChanged(this, bool));
        ClaimFlowViewModel claimFlowViewModel2 = this.viewModel;
        if (claimFlowViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            claimFlowViewModel2 = null;
        }
        claimFlowViewModel2.getClaimTypes().observe(this, list -> onClaimTypesLoaded(this, list));
        // Taken from the same parent scope as ClaimFlowViewModel, so a save reported by the form
        // through this view model reaches the observer below.
        ViewModel occurrenceModel = new ViewModelProvider(requireParentFragment()).get(ToggleViewModel.class);
        Intrinsics.checkNotNullExpressionValue(occurrenceModel, "ViewModelProvider(requir…nceViewModel::class.java)");
        final ToggleViewModel toggleViewModel = (ToggleViewModel) occurrenceModel;
        toggleViewModel.getOccurrenceSaved().observe(this, bool -> onSubmitSuccessChanged(toggleViewModel, this, bool));
    }
}
