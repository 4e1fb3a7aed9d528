/*
 * Runs step two of an overseas student claim as a dialog: it lists claim categories and, when one
 * is tapped, routes the user to the matching occurrence form. onCreate copies the policy number
 * and code from the arguments that Companion.newInstance writes. onViewCreated gets
 * ClaimFlowViewModel and ToggleViewModel scoped to the parent fragment, requests the
 * overseas-student documents, and observes the loading flag, the claim-type list and the
 * saved-occurrence flag. Each emitted list rebuilds the RecyclerView adapter and attaches
 * ClaimTypeClickListener, which checks policy detail for COVID-related categories, then checks
 * existing occurrences and EditedInfoStore before choosing a prefill prompt, a required-documents
 * prompt or an immediate form. Forms open on the parent fragment manager, and this dialog
 * dismisses itself once ToggleViewModel reports a successful save.
 */
package claims.overseas.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.claim.baggagedamage.BaggageDamageClaimFragment;
import app.claim.baggagedelay.BaggageDelayFragment;
import app.claim.liability.ClaimOccurrenceFragment;
import app.claim.medicalexpense2.OverseasMedicalOccurrenceFragment;
import app.claim3.ClaimFlowState;
import app.claim3.ClaimFlowViewModel;
import app.claim3.ClaimOccurrence;
import app.claim5.ClaimCategory;
import app.claim5.ClaimTypeAdapter;
import app.claim5.ToggleViewModel;
import app.filepicker.AnalyticsLogger;
import app.occurrence.CancellationOccurrenceFragment;
import app.ui.binding.OverseasStudentOccurrenceListBinding;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment;
import com.pelmero.hlinsurance.presentation.ui.base.BaseViewModel;
import com.pelmero.hlinsurance.presentation.ui.widget.DialogHelper;
import com.pelmero.hlinsurance.presentation.ui.widget.EditedInfoStore;

import documenttype.ReceiptDocumentType;
import documenttype.ProofDocumentType;
import documenttype.BusinessDocumentType;
import documenttype.MedicalDocumentType;
import documenttype.TravelDocumentType;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 海外學生 - 選擇索賠類別Fragment (第二步)
 */
public final class OverseasClaimTypeFragment extends BaseDialogFragment<OverseasStudentOccurrenceListBinding> {

    /**
     * Single holder for the newInstance factory. It is built through the public marker
     * constructor, which does nothing except delegate to the private no-argument constructor.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    /**
     * Assigned at the start of onViewCreated, before any observer is registered. Adapter clicks
     * can only come from an adapter that an observer creates, so the click handlers always find
     * this field set. Before onViewCreated runs it is null.
     */
    private ClaimFlowViewModel viewModel;
    /**
     * Copied from the "policy_no" argument in onCreate. It stays null when the fragment has no
     * arguments at all, and every later read through getPolicyNo then fails with
     * UninitializedPropertyAccessException. A missing key alone gives an empty string instead.
     */
    private String policyNo;
    /**
     * Copied from the "policy_code" argument in onCreate, with the same rules as policyNo: null
     * without arguments, an empty string when only this key is missing. It is passed as the second
     * argument to every occurrence form's newInstance.
     */
    private String policyCode;

    /**
     * Returns the raw field, null included, so the nested listener and its static handlers can
     * read the policy code from a fragment reference. Each caller does its own null check and
     * throws UninitializedPropertyAccessException when the value is null.
     */
    public static final String getPolicyCode(OverseasClaimTypeFragment fragment) {
        return fragment.policyCode;
    }

    /**
     * Raw accessor for policyNo used by ClaimTypeClickListener. It returns null rather than
     * throwing, and leaves the check to the caller.
     */
    public static final String getPolicyNo(OverseasClaimTypeFragment fragment) {
        return fragment.policyNo;
    }

    /**
     * Raw accessor for the flow view model. Before onViewCreated it returns null, which the
     * listener turns into UninitializedPropertyAccessException.
     */
    public static final ClaimFlowViewModel getViewModel(OverseasClaimTypeFragment fragment) {
        return fragment.viewModel;
    }

    /**
     * Shows the loading view while loading and removes it from layout (GONE) otherwise.
     */
    private static final void onLoadingChanged(OverseasClaimTypeFragment fragment, Boolean loading) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null emission from the loading LiveData throws NullPointerException here. It is not
        // treated as false.
        Intrinsics.checkNotNullExpressionValue(loading, "loading");
        fragment.getBinding().loadingView.setVisibility(loading.booleanValue() ? View.VISIBLE : View.GONE);
    }

    /**
     * Observer of the claim-type list. Every emission replaces both the layout manager and the
     * adapter, so the list is rebuilt from scratch instead of being diffed. The click callback
     * therefore has to be attached again to each new adapter, as the last line does.
     */
    private static final void onClaimTypesLoaded(OverseasClaimTypeFragment fragment, List claimTypes) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        RecyclerView recyclerView = fragment.getBinding().recyclerView;
        Context context = fragment.requireContext();
        // A span count of 1, orientation 1 (vertical) and no reverse layout give a single-column
        // vertical list, which behaves like a vertical LinearLayoutManager.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 1, 1, false));
        // A null list emission throws NullPointerException before any adapter is created, so the
        // previous adapter stays on screen.
        Intrinsics.checkNotNullExpressionValue(claimTypes, "claimTypes");
        ClaimTypeAdapter adapter = new ClaimTypeAdapter(claimTypes);
        fragment.getBinding().recyclerView.setAdapter(adapter);
        // The listener keeps a reference to this fragment. Its handlers use that reference to read
        // the view model and policy fields, call requireContext, and open forms on the parent
        // fragment manager.
        adapter.setOnItemClick((Function1)(new OverseasClaimTypeFragment.ClaimTypeClickListener(fragment)));
    }

    /**
     * Observer of ToggleViewModel's occurrence-saved flag. Only a true value acts on it: the
     * toggle view model's hide() is called, then this claim-type dialog is dismissed. A false
     * value leaves the dialog open, so a failed save keeps step two available.
     */
    private static final void onSubmitSuccess(ToggleViewModel occurrenceViewModel, OverseasClaimTypeFragment fragment, Boolean isSuccess) {
        Intrinsics.checkNotNullParameter(occurrenceViewModel, "$occurrenceViewModel");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The Boolean is unboxed by the if below, so a null emission must be rejected here. It
        // fails with NullPointerException instead of being skipped.
        Intrinsics.checkNotNullExpressionValue(isSuccess, "isSuccess");
        if (isSuccess) {
            occurrenceViewModel.hide();
            fragment.dismiss();
        }

    }

    /**
     * Handler for the toolbar's navigation icon. It closes this dialog without touching either
     * view model or EditedInfoStore.
     */
    private static final void onNavigationClick(OverseasClaimTypeFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismiss();
    }

    /**
     * Applies the dialog theme and copies the two policy identifiers out of the arguments.
     * setStyle has to run here, before the dialog is created, for the theme to apply. A style of 0
     * is DialogFragment.STYLE_NORMAL.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(0, R.style.AppTheme_DialogFragment);
        Bundle arguments = this.getArguments();
        // Without an arguments bundle both fields stay null. With a bundle, a missing key becomes
        // an empty string: a bundle holding only policy_no "P1" yields policyNo "P1" and
        // policyCode "". That empty code passes every later null check and reaches the occurrence
        // forms as it is.
        if (arguments != null) {
            String value = arguments.getString("policy_no", "");
            Intrinsics.checkNotNullExpressionValue(value, "getString(POLICY_NO, \"\")");
            this.policyNo = value;
            value = arguments.getString("policy_code", "");
            Intrinsics.checkNotNullExpressionValue(value, "getString(POLICY_CODE, \"\")");
            this.policyCode = value;
        }

    }

    /**
     * Builds the layout binding that BaseDialogFragment hands back through getBinding().
     * attachToParent is false, so the container only supplies layout parameters and the base class
     * decides where the view goes.
     */
    @Override
    public OverseasStudentOccurrenceListBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        OverseasStudentOccurrenceListBinding binding = OverseasStudentOccurrenceListBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, container, false)");
        return binding;
    }

    /**
     * Logs the step-two screen event each time this fragment reaches onStart. Nothing is logged
     * when there is no activity, or when the Application is not an HlApplication. The
     * AnalyticsLogger call sits inside that same check, so it is skipped in those cases too.
     */
    @Override
    public void onStart() {
        super.onStart();
        Activity activity = this.getActivity();
        if (activity != null) {
            Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
            Application application = activity.getApplication();
            HlApplication hlApplication = application instanceof HlApplication ? (HlApplication)application : null;
            if (hlApplication != null) {
                Log.d("FirebaseLogEvent", "OSIClaimStep2SelectType");
                // The Firebase event is sent with an empty Bundle, so it carries only its name.
                hlApplication.getFirebaseAnalytics().logEvent("OSIClaimStep2SelectType", new Bundle());
                // The mask 2 marks the second argument as omitted, so that parameter's declared
                // default is used instead of the null passed here.
                AnalyticsLogger.logEvent$default(AnalyticsLogger.Companion.getInstance(), "OSIClaimStep2SelectType", (Bundle)null, 2, (Object)null);
            }
        }

    }

    /**
     * Connects this dialog to view models owned by the parent fragment, so the claim types,
     * documents and occurrences are shared with that parent rather than private to this dialog.
     * requireParentFragment throws IllegalStateException if this dialog was not added as a child
     * of a fragment.
     */
    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ViewModel flowModel = (new ViewModelProvider(this.requireParentFragment())).get(ClaimFlowViewModel.class);
        Intrinsics.checkNotNullExpressionValue(flowModel, "ViewModelProvider(requir\u2026lowViewModel::class.java)");
        this.viewModel = (ClaimFlowViewModel)flowModel;

        ClaimFlowViewModel claimFlowViewModel = this.viewModel;
        if (claimFlowViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        // Selects the "OVERSEAS_STUDENT" document set before the observers below are attached. A
        // value posted as a result is not lost, because LiveData delivers its latest value to each
        // observer once that observer becomes active.
        claimFlowViewModel.setDocuments("OVERSEAS_STUDENT");
        // The same flow view model is read through its BaseViewModel type to reach the shared
        // loading LiveData.
        BaseViewModel baseViewModel = this.viewModel;
        if (baseViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        // Observers use the view lifecycle owner, so they are removed when the view is destroyed.
        // A recreated view then registers fresh observers instead of stacking duplicate callbacks.
        baseViewModel.getLoading().observe(this.getViewLifecycleOwner(), loading -> onLoadingChanged(this, loading));
        claimFlowViewModel = this.viewModel;
        if (claimFlowViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        // Each emitted list replaces the adapter through onClaimTypesLoaded, so taps always go to
        // the newest list's callback.
        claimFlowViewModel.getClaimTypes().observe(this.getViewLifecycleOwner(), claimTypes -> onClaimTypesLoaded(this, claimTypes));
        // Fetched from the same parent-scoped provider as the flow view model, so any fragment
        // that asks that parent for ToggleViewModel gets this instance and its saved flag.
        ViewModel occurrenceModel = (new ViewModelProvider(this.requireParentFragment())).get(ToggleViewModel.class);
        Intrinsics.checkNotNullExpressionValue(occurrenceModel, "ViewModelProvider(requir\u2026nceViewModel::class.java)");
        final ToggleViewModel occurrenceViewModel = (ToggleViewModel)occurrenceModel;
        // occurrenceViewModel is captured by the lambda so onSubmitSuccess can call hide() on the
        // same instance that emitted the flag.
        occurrenceViewModel.getOccurrenceSaved().observe(this.getViewLifecycleOwner(), isSuccess -> onSubmitSuccess(occurrenceViewModel, this, isSuccess));
        // Lambda listener kept by the toolbar; it only dismisses this dialog.
        this.getBinding().toolbar.setNavigationOnClickListener(it -> onNavigationClick(this, it));
    }

    /**
     * Click callback for ClaimTypeAdapter, implemented as a Kotlin Function1 with arity 1. It
     * holds the owning fragment and routes each tapped ClaimCategory to one of five occurrence
     * forms. Categories that have no case in the switch below are ignored.
     */
    private static final class ClaimTypeClickListener extends Lambda implements Function1 {
        private final OverseasClaimTypeFragment fragment;

        ClaimTypeClickListener(OverseasClaimTypeFragment fragment) {
            super(1);
            this.fragment = fragment;
        }

        @Override
        public Object invoke(Object item) {
            this.onClaimTypeClicked((ClaimCategory)item);
            return Unit.INSTANCE;
        }

        /**
         * Gates COVID-related categories on loaded policy detail. Then, for each of the five
         * handled categories, it makes the same three-way choice: a prefill prompt, a fresh form
         * opened right after clearing stored info, or a required-documents prompt that opens the
         * form once confirmed.
         */
        public final void onClaimTypeClicked(final ClaimCategory claimableOverseasStudentOccurrence) {
            Intrinsics.checkNotNullParameter(claimableOverseasStudentOccurrence, "claimableOverseasStudentOccurrence");
            // Every category outside this check goes straight to the switch. Only categories whose
            // isRelatedToCovid19() is true can be blocked here.
            if (claimableOverseasStudentOccurrence.isRelatedToCovid19()) {
                ClaimFlowViewModel flowViewModel = OverseasClaimTypeFragment.getViewModel(this.fragment);
                if (flowViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    flowViewModel = null;
                }

                // getValue() takes a snapshot of the latest policy state. If there is no state
                // yet, or its getData() is null, a COVID-related tap shows the failure alert and
                // opens nothing; any non-null data lets the tap continue.
                ClaimFlowState state = flowViewModel.getPolicyDetail().getValue();
                if ((state != null ? state.getData() : null) == null) {
                    // The alert's single button only dismisses the alert, so the claim-type list
                    // stays open for another choice.
                    new AlertDialog.Builder(this.fragment.requireContext(), R.style.AppAlertDialog)
                            .setTitle(R.string.alert_title_failed)
                            .setMessage(R.string.error_message)
                            .setPositiveButton(R.string.confirm, (dialog, which) -> dismissDialog(dialog, which)).show();
                    // Returning here skips the switch, so no form, prompt or EditedInfoStore
                    // change happens for a blocked tap.
                    return;
                }
            }

            // documents collects the bullet list for the required-documents prompt, and index
            // drives the loop that builds it. Every branch ends with break and uses them at most
            // once, so both always start at "" and 0.
            String documents = "";
            int index = 0;
            // Cleared when an occurrence of the selected type has already been added
            boolean noExistingOccurrence = true;
            // Switch on the tapped ClaimCategory constant. Each branch pairs one ClaimOccurrence
            // subtype, one document enum and one occurrence fragment; the five branches differ
            // only in those three types and their callbacks.
            switch (claimableOverseasStudentOccurrence) {
                case OverseasStudentMedical: {
                    ClaimFlowViewModel flowViewModel = OverseasClaimTypeFragment.getViewModel(this.fragment);
                    if (flowViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        flowViewModel = null;
                    }

                    // A null occurrence list is treated as empty, so before any occurrences are
                    // loaded the flag stays true.
                    List occurrences = (List)flowViewModel.getOccurrences().getValue();
                    if (occurrences == null) {
                        occurrences = CollectionsKt.emptyList();
                    }

                    // The scan does not stop at the first match; one
                    // OverseasStudentMedicalOccurrence is enough to clear the flag. For example,
                    // occurrences [Cancellation, Medical] leave it false, while [Cancellation]
                    // leaves it true.
                    if (!occurrences.isEmpty()) {
                        Iterator iterator = occurrences.iterator();
                        while (iterator.hasNext()) {
                            if ((ClaimOccurrence)iterator.next() instanceof ClaimOccurrence.OverseasStudentMedicalOccurrence) {
                                noExistingOccurrence = false;
                            }
                        }
                    }

                    // Every EditedInfoStore call in this branch is keyed by context, policy number
                    // and the medical category id, so stored info for other categories and other
                    // policies is left alone.
                    EditedInfoStore editedInfoStore = EditedInfoStore.instance;
                    Context checkContext = this.fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(checkContext, "requireContext()");
                    String checkPolicyNo = OverseasClaimTypeFragment.getPolicyNo(this.fragment);
                    if (checkPolicyNo == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                        checkPolicyNo = null;
                    }

                    ClaimCategory category = ClaimCategory.OverseasStudentMedical;
                    // Without saved info or with an existing occurrence, the required documents are listed first
                    if (editedInfoStore.hasEditedInfo(checkContext, checkPolicyNo, category.getId()) && noExistingOccurrence) {
                        Context recentContext = this.fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(recentContext, "requireContext()");
                        String recentPolicyNo = OverseasClaimTypeFragment.getPolicyNo(this.fragment);
                        if (recentPolicyNo == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                            recentPolicyNo = null;
                        }

                        // Recently edited info leads to a confirmation prompt. Its two callbacks
                        // either open the form and leave the stored info (onMedicalStart) or clear
                        // it first (onMedicalNewClaim).
                        if (editedInfoStore.isRecentlyEdited(recentContext, recentPolicyNo, category.getId())) {
                            DialogHelper dialogHelper = DialogHelper.instance;
                            Context prefillContext = this.fragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(prefillContext, "requireContext()");
                            dialogHelper.showPrefillConfirm(prefillContext,
                                    (dialog, which) -> onMedicalStart(this.fragment, dialog, which),
                                    (dialog, which) -> onMedicalNewClaim(this.fragment, dialog, which));
                            break;
                        }

                        // Stored info exists but is not recent, so it is discarded and a fresh
                        // medical form opens directly, with no prompt.
                        Context clearContext = this.fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(clearContext, "requireContext()");
                        String clearPolicyNo = OverseasClaimTypeFragment.getPolicyNo(this.fragment);
                        if (clearPolicyNo == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                            clearPolicyNo = null;
                        }

                        // Clearing happens before newInstance, so the store no longer holds this
                        // category's info when the form is created.
                        editedInfoStore.clearOccurrence(clearContext, clearPolicyNo, category.getId());
                        String policyNo = OverseasClaimTypeFragment.getPolicyNo(this.fragment);
                        if (policyNo == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                            policyNo = null;
                        }

                        String policyCode = OverseasClaimTypeFragment.getPolicyCode(this.fragment);
                        if (policyCode == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("policyCode");
                            policyCode = null;
                        }

                        // The third newInstance argument is null on every path in this listener.
                        OverseasMedicalOccurrenceFragment occurrenceFragment = OverseasMedicalOccurrenceFragment.Companion.newInstance(policyNo, policyCode, null);
                        FragmentManager fragmentManager = this.fragment.getParentFragmentManager();
                        // Shown on the parent fragment manager, so the form is added alongside
                        // this dialog rather than inside it. Its tag here is the fully qualified
                        // class name.
                        occurrenceFragment.show(fragmentManager, OverseasMedicalOccurrenceFragment.class.getName());
                        break;
                    }

                    // Reached when there is no stored info, or when a medical occurrence already
                    // exists. values() returns the constants in declaration order. Each constant's
                    // string becomes a line "- text \n": with texts A and B the result is "- A \n-
                    // B \n".
                    MedicalDocumentType[] documentTypes = MedicalDocumentType.values();
                    int length = documentTypes.length;
                    for (; index < length; index++) {
                        documents = documents + "- " + this.fragment.getString(documentTypes[index].getResId()) + " \n";
                    }

                    DialogHelper dialogHelper = DialogHelper.instance;
                    Context documentsContext = this.fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(documentsContext, "requireContext()");
                    // Confirming the prompt calls onMedicalFallback, which opens the medical form
                    // without clearing stored info.
                    dialogHelper.showRequiredDocuments(documentsContext, documents, (dialog, which) -> onMedicalFallback(this.fragment, dialog, which));
                    break;
                }
                // Same flow as the medical branch, built from
                // OverseasStudentCancellationOccurrence, BusinessDocumentType and
                // CancellationOccurrenceFragment, with stored info keyed by the cancellation
                // category id.
                case OverseasStudentCancellation: {
                    ClaimFlowViewModel flowViewModel = OverseasClaimTypeFragment.getViewModel(this.fragment);
                    if (flowViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        flowViewModel = null;
                    }

                    // A missing cancellation-occurrence list counts as empty, so the flag stays
                    // true.
                    List occurrences = (List)flowViewModel.getOccurrences().getValue();
                    if (occurrences == null) {
                        occurrences = CollectionsKt.emptyList();
                    }

                    if (!occurrences.isEmpty()) {
                        Iterator iterator = occurrences.iterator();
                        while (iterator.hasNext()) {
                            // Only a cancellation occurrence clears the flag here, so an existing
                            // medical occurrence does not change which prompt a cancellation tap
                            // gets.
                            if ((ClaimOccurrence)iterator.next() instanceof ClaimOccurrence.OverseasStudentCancellationOccurrence) {
                                noExistingOccurrence = false;
                            }
                        }
                    }

                    EditedInfoStore editedInfoStore = EditedInfoStore.instance;
                    Context checkContext = this.fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(checkContext, "requireContext()");
                    String checkPolicyNo = OverseasClaimTypeFragment.getPolicyNo(this.fragment);
                    if (checkPolicyNo == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                        checkPolicyNo = null;
                    }

                    ClaimCategory category = ClaimCategory.OverseasStudentCancellation;
                    // Stored cancellation info counts only when no cancellation occurrence exists
                    // yet. Otherwise control falls through to the documents prompt below.
                    if (editedInfoStore.hasEditedInfo(checkContext, checkPolicyNo, category.getId()) && noExistingOccurrence) {
                        Context recentContext = this.fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(recentContext, "requireContext()");
                        String recentPolicyNo = OverseasClaimTypeFragment.getPolicyNo(this.fragment);
                        if (recentPolicyNo == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                            recentPolicyNo = null;
                        }

                        // A recent edit prompts the user to reuse or discard it, through
                        // onCancellationStart and onCancellationNewClaim.
                        if (editedInfoStore.isRecentlyEdited(recentContext, recentPolicyNo, category.getId())) {
                            DialogHelper dialogHelper = DialogHelper.instance;
                            Context prefillContext = this.fragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(prefillContext, "requireContext()");
                            dialogHelper.showPrefillConfirm(prefillContext,
                                    (dialog, which) -> onCancellationStart(this.fragment, dialog, which),
                                    (dialog, which) -> onCancellationNewClaim(this.fragment, dialog, which));
                            break;
                        }

                        Context clearContext = this.fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(clearContext, "requireContext()");
                        String clearPolicyNo = OverseasClaimTypeFragment.getPolicyNo(this.fragment);
                        if (clearPolicyNo == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                            clearPolicyNo = null;
                        }

                        // Stored info that is not recent is cleared for this policy and the
                        // cancellation category before the fresh form is created.
                        editedInfoStore.clearOccurrence(clearContext, clearPolicyNo, category.getId());
                        String policyNo = OverseasClaimTypeFragment.getPolicyNo(this.fragment);
                        if (policyNo == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                            policyNo = null;
                        }

                        String policyCode = OverseasClaimTypeFragment.getPolicyCode(this.fragment);
                        if (policyCode == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("policyCode");
                            policyCode = null;
                        }

                        CancellationOccurrenceFragment occurrenceFragment = CancellationOccurrenceFragment.Companion.newInstance(policyNo, policyCode, null);
                        FragmentManager fragmentManager = this.fragment.getParentFragmentManager();
                        occurrenceFragment.show(fragmentManager, CancellationOccurrenceFragment.class.getName());
                        break;
                    }

                    // Builds the cancellation documents list from BusinessDocumentType, one "-
                    // text \n" line per constant.
                    BusinessDocumentType[] documentTypes = BusinessDocumentType.values();
                    int length = documentTypes.length;
                    for (; index < length; index++) {
                        documents = documents + "- " + this.fragment.getString(documentTypes[index].getResId()) + " \n";
                    }

                    DialogHelper dialogHelper = DialogHelper.instance;
                    Context documentsContext = this.fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(documentsContext, "requireContext()");
                    // Confirming opens the cancellation form through onCancellationFallback,
                    // leaving EditedInfoStore untouched.
                    dialogHelper.showRequiredDocuments(documentsContext, documents, (dialog, which) -> onCancellationFallback(this.fragment, dialog, which));
                    break;
                }
                // Baggage-delay branch, built from OverseasStudentBaggageDelayOccurrence,
                // ProofDocumentType and BaggageDelayFragment, with stored info keyed by the
                // baggage-delay category id.
                case OverseasStudentBaggageDelay: {
                    ClaimFlowViewModel flowViewModel = OverseasClaimTypeFragment.getViewModel(this.fragment);
                    if (flowViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        flowViewModel = null;
                    }

                    // A null list becomes empty here, so no existing occurrence is assumed.
                    List occurrences = (List)flowViewModel.getOccurrences().getValue();
                    if (occurrences == null) {
                        occurrences = CollectionsKt.emptyList();
                    }

                    if (!occurrences.isEmpty()) {
                        Iterator iterator = occurrences.iterator();
                        while (iterator.hasNext()) {
                            // Only an OverseasStudentBaggageDelayOccurrence clears the flag;
                            // occurrences of other types are ignored.
                            if ((ClaimOccurrence)iterator.next() instanceof ClaimOccurrence.OverseasStudentBaggageDelayOccurrence) {
                                noExistingOccurrence = false;
                            }
                        }
                    }

                    EditedInfoStore editedInfoStore = EditedInfoStore.instance;
                    Context checkContext = this.fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(checkContext, "requireContext()");
                    String checkPolicyNo = OverseasClaimTypeFragment.getPolicyNo(this.fragment);
                    if (checkPolicyNo == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                        checkPolicyNo = null;
                    }

                    ClaimCategory category = ClaimCategory.OverseasStudentBaggageDelay;
                    // Both conditions must hold for the stored-info path. Stored info with an
                    // existing delay occurrence still leads to the documents prompt.
                    if (editedInfoStore.hasEditedInfo(checkContext, checkPolicyNo, category.getId()) && noExistingOccurrence) {
                        Context recentContext = this.fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(recentContext, "requireContext()");
                        String recentPolicyNo = OverseasClaimTypeFragment.getPolicyNo(this.fragment);
                        if (recentPolicyNo == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                            recentPolicyNo = null;
                        }

                        // A recent edit offers reuse through onBaggageDelayStart or a fresh start
                        // through onBaggageDelayNewClaim.
                        if (editedInfoStore.isRecentlyEdited(recentContext, recentPolicyNo, category.getId())) {
                            DialogHelper dialogHelper = DialogHelper.instance;
                            Context prefillContext = this.fragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(prefillContext, "requireContext()");
                            dialogHelper.showPrefillConfirm(prefillContext,
                                    (dialog, which) -> onBaggageDelayStart(this.fragment, dialog, which),
                                    (dialog, which) -> onBaggageDelayNewClaim(this.fragment, dialog, which));
                            break;
                        }

                        Context clearContext = this.fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(clearContext, "requireContext()");
                        String clearPolicyNo = OverseasClaimTypeFragment.getPolicyNo(this.fragment);
                        if (clearPolicyNo == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                            clearPolicyNo = null;
                        }

                        // Stored info that is not recent is discarded before BaggageDelayFragment
                        // is created.
                        editedInfoStore.clearOccurrence(clearContext, clearPolicyNo, category.getId());
                        String policyNo = OverseasClaimTypeFragment.getPolicyNo(this.fragment);
                        if (policyNo == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                            policyNo = null;
                        }

                        String policyCode = OverseasClaimTypeFragment.getPolicyCode(this.fragment);
                        if (policyCode == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("policyCode");
                            policyCode = null;
                        }

                        BaggageDelayFragment occurrenceFragment = BaggageDelayFragment.Companion.newInstance(policyNo, policyCode, null);
                        FragmentManager fragmentManager = this.fragment.getParentFragmentManager();
                        occurrenceFragment.show(fragmentManager, BaggageDelayFragment.class.getName());
                        break;
                    }

                    // Builds the baggage-delay documents list from ProofDocumentType, in
                    // declaration order.
                    ProofDocumentType[] documentTypes = ProofDocumentType.values();
                    int length = documentTypes.length;
                    for (; index < length; index++) {
                        documents = documents + "- " + this.fragment.getString(documentTypes[index].getResId()) + " \n";
                    }

                    DialogHelper dialogHelper = DialogHelper.instance;
                    Context documentsContext = this.fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(documentsContext, "requireContext()");
                    // Confirming opens BaggageDelayFragment through onBaggageDelayFallback without
                    // clearing stored info.
                    dialogHelper.showRequiredDocuments(documentsContext, documents, (dialog, which) -> onBaggageDelayFallback(this.fragment, dialog, which));
                    break;
                }
                // Baggage-damage branch, built from OverseasStudentBaggageDamageOccurrence,
                // ReceiptDocumentType and BaggageDamageClaimFragment, with stored info keyed by
                // the baggage-damage category id.
                case OverseasStudentBaggageDamage: {
                    ClaimFlowViewModel flowViewModel = OverseasClaimTypeFragment.getViewModel(this.fragment);
                    if (flowViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        flowViewModel = null;
                    }

                    // An absent list is read as empty, leaving the flag true.
                    List occurrences = (List)flowViewModel.getOccurrences().getValue();
                    if (occurrences == null) {
                        occurrences = CollectionsKt.emptyList();
                    }

                    if (!occurrences.isEmpty()) {
                        Iterator iterator = occurrences.iterator();
                        while (iterator.hasNext()) {
                            // Only an existing baggage-damage occurrence sends this tap to the
                            // documents prompt.
                            if ((ClaimOccurrence)iterator.next() instanceof ClaimOccurrence.OverseasStudentBaggageDamageOccurrence) {
                                noExistingOccurrence = false;
                            }
                        }
                    }

                    EditedInfoStore editedInfoStore = EditedInfoStore.instance;
                    Context checkContext = this.fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(checkContext, "requireContext()");
                    String checkPolicyNo = OverseasClaimTypeFragment.getPolicyNo(this.fragment);
                    if (checkPolicyNo == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                        checkPolicyNo = null;
                    }

                    ClaimCategory category = ClaimCategory.OverseasStudentBaggageDamage;
                    // The stored-info path runs only when info is stored for this policy and
                    // category and no baggage-damage occurrence exists yet.
                    if (editedInfoStore.hasEditedInfo(checkContext, checkPolicyNo, category.getId()) && noExistingOccurrence) {
                        Context recentContext = this.fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(recentContext, "requireContext()");
                        String recentPolicyNo = OverseasClaimTypeFragment.getPolicyNo(this.fragment);
                        if (recentPolicyNo == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                            recentPolicyNo = null;
                        }

                        // A recent edit offers onBaggageDamageStart, which keeps the info, or
                        // onBaggageDamageNewClaim, which clears it.
                        if (editedInfoStore.isRecentlyEdited(recentContext, recentPolicyNo, category.getId())) {
                            DialogHelper dialogHelper = DialogHelper.instance;
                            Context prefillContext = this.fragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(prefillContext, "requireContext()");
                            dialogHelper.showPrefillConfirm(prefillContext,
                                    (dialog, which) -> onBaggageDamageStart(this.fragment, dialog, which),
                                    (dialog, which) -> onBaggageDamageNewClaim(this.fragment, dialog, which));
                            break;
                        }

                        Context clearContext = this.fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(clearContext, "requireContext()");
                        String clearPolicyNo = OverseasClaimTypeFragment.getPolicyNo(this.fragment);
                        if (clearPolicyNo == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                            clearPolicyNo = null;
                        }

                        // Stored info that is not recent is cleared before the fresh
                        // BaggageDamageClaimFragment is created.
                        editedInfoStore.clearOccurrence(clearContext, clearPolicyNo, category.getId());
                        String policyNo = OverseasClaimTypeFragment.getPolicyNo(this.fragment);
                        if (policyNo == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                            policyNo = null;
                        }

                        String policyCode = OverseasClaimTypeFragment.getPolicyCode(this.fragment);
                        if (policyCode == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("policyCode");
                            policyCode = null;
                        }

                        BaggageDamageClaimFragment occurrenceFragment = BaggageDamageClaimFragment.Companion.newInstance(policyNo, policyCode, null);
                        FragmentManager fragmentManager = this.fragment.getParentFragmentManager();
                        occurrenceFragment.show(fragmentManager, BaggageDamageClaimFragment.class.getName());
                        break;
                    }

                    // Builds the baggage-damage documents list from ReceiptDocumentType, one
                    // bullet line per constant.
                    ReceiptDocumentType[] documentTypes = ReceiptDocumentType.values();
                    int length = documentTypes.length;
                    for (; index < length; index++) {
                        documents = documents + "- " + this.fragment.getString(documentTypes[index].getResId()) + " \n";
                    }

                    DialogHelper dialogHelper = DialogHelper.instance;
                    Context documentsContext = this.fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(documentsContext, "requireContext()");
                    // Confirming opens BaggageDamageClaimFragment through onBaggageDamageFallback,
                    // with stored info left as it is.
                    dialogHelper.showRequiredDocuments(documentsContext, documents, (dialog, which) -> onBaggageDamageFallback(this.fragment, dialog, which));
                    break;
                }
                // Personal-liabilities branch. Its occurrence subtype is
                // OverseasStudentPersonalLiabilityOccurrence and its form is
                // ClaimOccurrenceFragment; documents come from TravelDocumentType.
                case OverseasStudentPersonalLiabilities: {
                    ClaimFlowViewModel flowViewModel = OverseasClaimTypeFragment.getViewModel(this.fragment);
                    if (flowViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        flowViewModel = null;
                    }

                    // A null list is replaced by an empty one, so the flag stays true.
                    List occurrences = (List)flowViewModel.getOccurrences().getValue();
                    if (occurrences == null) {
                        occurrences = CollectionsKt.emptyList();
                    }

                    if (!occurrences.isEmpty()) {
                        Iterator iterator = occurrences.iterator();
                        while (iterator.hasNext()) {
                            // The singular OverseasStudentPersonalLiabilityOccurrence is the type
                            // matched for the OverseasStudentPersonalLiabilities category.
                            if ((ClaimOccurrence)iterator.next() instanceof ClaimOccurrence.OverseasStudentPersonalLiabilityOccurrence) {
                                noExistingOccurrence = false;
                            }
                        }
                    }

                    EditedInfoStore editedInfoStore = EditedInfoStore.instance;
                    Context checkContext = this.fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(checkContext, "requireContext()");
                    String checkPolicyNo = OverseasClaimTypeFragment.getPolicyNo(this.fragment);
                    if (checkPolicyNo == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                        checkPolicyNo = null;
                    }

                    ClaimCategory category = ClaimCategory.OverseasStudentPersonalLiabilities;
                    // Stored liability info counts only while no liability occurrence exists.
                    if (editedInfoStore.hasEditedInfo(checkContext, checkPolicyNo, category.getId()) && noExistingOccurrence) {
                        Context recentContext = this.fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(recentContext, "requireContext()");
                        String recentPolicyNo = OverseasClaimTypeFragment.getPolicyNo(this.fragment);
                        if (recentPolicyNo == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                            recentPolicyNo = null;
                        }

                        // A recent edit offers onLiabilityStart, which keeps the info, or
                        // onLiabilityNewClaim, which clears it.
                        if (editedInfoStore.isRecentlyEdited(recentContext, recentPolicyNo, category.getId())) {
                            DialogHelper dialogHelper = DialogHelper.instance;
                            Context prefillContext = this.fragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(prefillContext, "requireContext()");
                            dialogHelper.showPrefillConfirm(prefillContext,
                                    (dialog, which) -> onLiabilityStart(this.fragment, dialog, which),
                                    (dialog, which) -> onLiabilityNewClaim(this.fragment, dialog, which));
                            break;
                        }

                        Context clearContext = this.fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(clearContext, "requireContext()");
                        String clearPolicyNo = OverseasClaimTypeFragment.getPolicyNo(this.fragment);
                        if (clearPolicyNo == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                            clearPolicyNo = null;
                        }

                        // Stored info that is not recent is discarded before
                        // ClaimOccurrenceFragment opens.
                        editedInfoStore.clearOccurrence(clearContext, clearPolicyNo, category.getId());
                        String policyNo = OverseasClaimTypeFragment.getPolicyNo(this.fragment);
                        if (policyNo == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                            policyNo = null;
                        }

                        String policyCode = OverseasClaimTypeFragment.getPolicyCode(this.fragment);
                        if (policyCode == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("policyCode");
                            policyCode = null;
                        }

                        ClaimOccurrenceFragment occurrenceFragment = ClaimOccurrenceFragment.Companion.newInstance(policyNo, policyCode, null);
                        FragmentManager fragmentManager = this.fragment.getParentFragmentManager();
                        occurrenceFragment.show(fragmentManager, ClaimOccurrenceFragment.class.getName());
                        break;
                    }

                    // Builds the liability documents list from TravelDocumentType, in declaration
                    // order.
                    TravelDocumentType[] documentTypes = TravelDocumentType.values();
                    int length = documentTypes.length;
                    for (; index < length; index++) {
                        documents = documents + "- " + this.fragment.getString(documentTypes[index].getResId()) + " \n";
                    }

                    DialogHelper dialogHelper = DialogHelper.instance;
                    Context documentsContext = this.fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(documentsContext, "requireContext()");
                    // Confirming opens ClaimOccurrenceFragment through onLiabilityFallback,
                    // leaving stored info in place.
                    dialogHelper.showRequiredDocuments(documentsContext, documents, (dialog, which) -> onLiabilityFallback(this.fragment, dialog, which));
                    break;
                }
                // Any other category, including one added to ClaimCategory without a branch here,
                // passes the COVID gate and then does nothing.
                default:
                    break;
            }
        }

        /**
         * Positive callback of the liability documents prompt. It opens ClaimOccurrenceFragment
         * without touching EditedInfoStore, and the dialog and button index are unused. The tag is
         * the simple class name, while onLiabilityStart and onLiabilityNewClaim use the qualified
         * name, so a tag lookup must use the matching form.
         */
        private static final void onLiabilityFallback(OverseasClaimTypeFragment fragment, DialogInterface dialog, int it) {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            String policyNo = OverseasClaimTypeFragment.getPolicyNo(fragment);
            if (policyNo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                policyNo = null;
            }

            String policyCode = OverseasClaimTypeFragment.getPolicyCode(fragment);
            if (policyCode == null) {
                Intrinsics.throwUninitializedPropertyAccessException("policyCode");
                policyCode = null;
            }

            ClaimOccurrenceFragment occurrenceFragment = ClaimOccurrenceFragment.Companion.newInstance(policyNo, policyCode, null);
            FragmentManager fragmentManager = fragment.getParentFragmentManager();
            String tag = ClaimOccurrenceFragment.class.getSimpleName();
            occurrenceFragment.show(fragmentManager, tag);
        }

        /**
         * Discard choice of the liability prefill prompt. It clears stored info for this policy
         * and the liability category, then opens a fresh ClaimOccurrenceFragment tagged with the
         * qualified class name.
         */
        private static final void onLiabilityNewClaim(OverseasClaimTypeFragment fragment, DialogInterface dialog, int it) {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            EditedInfoStore editedInfoStore = EditedInfoStore.instance;
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            String policyNo = OverseasClaimTypeFragment.getPolicyNo(fragment);
            if (policyNo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                policyNo = null;
            }

            editedInfoStore.clearOccurrence(context, policyNo, ClaimCategory.OverseasStudentPersonalLiabilities.getId());
            policyNo = OverseasClaimTypeFragment.getPolicyNo(fragment);
            if (policyNo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                policyNo = null;
            }

            String policyCode = OverseasClaimTypeFragment.getPolicyCode(fragment);
            if (policyCode == null) {
                Intrinsics.throwUninitializedPropertyAccessException("policyCode");
                policyCode = null;
            }

            ClaimOccurrenceFragment occurrenceFragment = ClaimOccurrenceFragment.Companion.newInstance(policyNo, policyCode, null);
            FragmentManager fragmentManager = fragment.getParentFragmentManager();
            String tag = ClaimOccurrenceFragment.class.getName();
            occurrenceFragment.show(fragmentManager, tag);
        }

        /**
         * Reuse choice of the liability prefill prompt. It opens the form and leaves
         * EditedInfoStore unchanged; the missing clearOccurrence call is its only difference from
         * onLiabilityNewClaim.
         */
        private static final void onLiabilityStart(OverseasClaimTypeFragment fragment, DialogInterface dialog, int it) {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            String policyNo = OverseasClaimTypeFragment.getPolicyNo(fragment);
            if (policyNo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                policyNo = null;
            }

            String policyCode = OverseasClaimTypeFragment.getPolicyCode(fragment);
            if (policyCode == null) {
                Intrinsics.throwUninitializedPropertyAccessException("policyCode");
                policyCode = null;
            }

            ClaimOccurrenceFragment occurrenceFragment = ClaimOccurrenceFragment.Companion.newInstance(policyNo, policyCode, null);
            FragmentManager fragmentManager = fragment.getParentFragmentManager();
            String tag = ClaimOccurrenceFragment.class.getName();
            occurrenceFragment.show(fragmentManager, tag);
        }

        /**
         * Positive callback of the medical documents prompt. It opens
         * OverseasMedicalOccurrenceFragment without clearing stored info, tagged with the simple
         * class name rather than the qualified name used by the prefill paths.
         */
        private static final void onMedicalFallback(OverseasClaimTypeFragment fragment, DialogInterface dialog, int it) {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            String policyNo = OverseasClaimTypeFragment.getPolicyNo(fragment);
            if (policyNo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                policyNo = null;
            }

            String policyCode = OverseasClaimTypeFragment.getPolicyCode(fragment);
            if (policyCode == null) {
                Intrinsics.throwUninitializedPropertyAccessException("policyCode");
                policyCode = null;
            }

            OverseasMedicalOccurrenceFragment occurrenceFragment = OverseasMedicalOccurrenceFragment.Companion.newInstance(policyNo, policyCode, null);
            FragmentManager fragmentManager = fragment.getParentFragmentManager();
            String tag = OverseasMedicalOccurrenceFragment.class.getSimpleName();
            occurrenceFragment.show(fragmentManager, tag);
        }

        /**
         * Discard choice of the medical prefill prompt. The medical category's stored info is
         * cleared before the form is created.
         */
        private static final void onMedicalNewClaim(OverseasClaimTypeFragment fragment, DialogInterface dialog, int it) {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            EditedInfoStore editedInfoStore = EditedInfoStore.instance;
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            String policyNo = OverseasClaimTypeFragment.getPolicyNo(fragment);
            if (policyNo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                policyNo = null;
            }

            editedInfoStore.clearOccurrence(context, policyNo, ClaimCategory.OverseasStudentMedical.getId());
            policyNo = OverseasClaimTypeFragment.getPolicyNo(fragment);
            if (policyNo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                policyNo = null;
            }

            String policyCode = OverseasClaimTypeFragment.getPolicyCode(fragment);
            if (policyCode == null) {
                Intrinsics.throwUninitializedPropertyAccessException("policyCode");
                policyCode = null;
            }

            OverseasMedicalOccurrenceFragment occurrenceFragment = OverseasMedicalOccurrenceFragment.Companion.newInstance(policyNo, policyCode, null);
            FragmentManager fragmentManager = fragment.getParentFragmentManager();
            String tag = OverseasMedicalOccurrenceFragment.class.getName();
            occurrenceFragment.show(fragmentManager, tag);
        }

        /**
         * Reuse choice of the medical prefill prompt. It opens the medical form and keeps stored
         * info, tagged with the qualified class name.
         */
        private static final void onMedicalStart(OverseasClaimTypeFragment fragment, DialogInterface dialog, int it) {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            String policyNo = OverseasClaimTypeFragment.getPolicyNo(fragment);
            if (policyNo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                policyNo = null;
            }

            String policyCode = OverseasClaimTypeFragment.getPolicyCode(fragment);
            if (policyCode == null) {
                Intrinsics.throwUninitializedPropertyAccessException("policyCode");
                policyCode = null;
            }

            OverseasMedicalOccurrenceFragment occurrenceFragment = OverseasMedicalOccurrenceFragment.Companion.newInstance(policyNo, policyCode, null);
            FragmentManager fragmentManager = fragment.getParentFragmentManager();
            String tag = OverseasMedicalOccurrenceFragment.class.getName();
            occurrenceFragment.show(fragmentManager, tag);
        }

        /**
         * Closes the COVID failure alert and changes nothing else, so the claim-type list remains
         * usable.
         */
        private static final void dismissDialog(DialogInterface dialog, int it) {
            dialog.dismiss();
        }

        /**
         * Positive callback of the cancellation documents prompt. It opens
         * CancellationOccurrenceFragment with stored info untouched, tagged with the simple class
         * name.
         */
        private static final void onCancellationFallback(OverseasClaimTypeFragment fragment, DialogInterface dialog, int it) {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            String policyNo = OverseasClaimTypeFragment.getPolicyNo(fragment);
            if (policyNo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                policyNo = null;
            }

            String policyCode = OverseasClaimTypeFragment.getPolicyCode(fragment);
            if (policyCode == null) {
                Intrinsics.throwUninitializedPropertyAccessException("policyCode");
                policyCode = null;
            }

            CancellationOccurrenceFragment occurrenceFragment = CancellationOccurrenceFragment.Companion.newInstance(policyNo, policyCode, null);
            FragmentManager fragmentManager = fragment.getParentFragmentManager();
            String tag = CancellationOccurrenceFragment.class.getSimpleName();
            occurrenceFragment.show(fragmentManager, tag);
        }

        /**
         * Discard choice of the cancellation prefill prompt. It clears stored info for the
         * cancellation category id before opening the form.
         */
        private static final void onCancellationNewClaim(OverseasClaimTypeFragment fragment, DialogInterface dialog, int it) {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            EditedInfoStore editedInfoStore = EditedInfoStore.instance;
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            String policyNo = OverseasClaimTypeFragment.getPolicyNo(fragment);
            if (policyNo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                policyNo = null;
            }

            editedInfoStore.clearOccurrence(context, policyNo, ClaimCategory.OverseasStudentCancellation.getId());
            policyNo = OverseasClaimTypeFragment.getPolicyNo(fragment);
            if (policyNo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                policyNo = null;
            }

            String policyCode = OverseasClaimTypeFragment.getPolicyCode(fragment);
            if (policyCode == null) {
                Intrinsics.throwUninitializedPropertyAccessException("policyCode");
                policyCode = null;
            }

            CancellationOccurrenceFragment occurrenceFragment = CancellationOccurrenceFragment.Companion.newInstance(policyNo, policyCode, null);
            FragmentManager fragmentManager = fragment.getParentFragmentManager();
            String tag = CancellationOccurrenceFragment.class.getName();
            occurrenceFragment.show(fragmentManager, tag);
        }

        /**
         * Reuse choice of the cancellation prefill prompt. It opens the form and leaves
         * EditedInfoStore unchanged.
         */
        private static final void onCancellationStart(OverseasClaimTypeFragment fragment, DialogInterface dialog, int it) {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            String policyNo = OverseasClaimTypeFragment.getPolicyNo(fragment);
            if (policyNo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                policyNo = null;
            }

            String policyCode = OverseasClaimTypeFragment.getPolicyCode(fragment);
            if (policyCode == null) {
                Intrinsics.throwUninitializedPropertyAccessException("policyCode");
                policyCode = null;
            }

            CancellationOccurrenceFragment occurrenceFragment = CancellationOccurrenceFragment.Companion.newInstance(policyNo, policyCode, null);
            FragmentManager fragmentManager = fragment.getParentFragmentManager();
            String tag = CancellationOccurrenceFragment.class.getName();
            occurrenceFragment.show(fragmentManager, tag);
        }

        /**
         * Positive callback of the baggage-delay documents prompt. It opens BaggageDelayFragment
         * without clearing stored info, tagged with the simple class name.
         */
        private static final void onBaggageDelayFallback(OverseasClaimTypeFragment fragment, DialogInterface dialog, int it) {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            String policyNo = OverseasClaimTypeFragment.getPolicyNo(fragment);
            if (policyNo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                policyNo = null;
            }

            String policyCode = OverseasClaimTypeFragment.getPolicyCode(fragment);
            if (policyCode == null) {
                Intrinsics.throwUninitializedPropertyAccessException("policyCode");
                policyCode = null;
            }

            BaggageDelayFragment occurrenceFragment = BaggageDelayFragment.Companion.newInstance(policyNo, policyCode, null);
            FragmentManager fragmentManager = fragment.getParentFragmentManager();
            String tag = BaggageDelayFragment.class.getSimpleName();
            occurrenceFragment.show(fragmentManager, tag);
        }

        /**
         * Discard choice of the baggage-delay prefill prompt. It clears stored info for the
         * baggage-delay category id before creating the form.
         */
        private static final void onBaggageDelayNewClaim(OverseasClaimTypeFragment fragment, DialogInterface dialog, int it) {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            EditedInfoStore editedInfoStore = EditedInfoStore.instance;
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            String policyNo = OverseasClaimTypeFragment.getPolicyNo(fragment);
            if (policyNo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                policyNo = null;
            }

            editedInfoStore.clearOccurrence(context, policyNo, ClaimCategory.OverseasStudentBaggageDelay.getId());
            policyNo = OverseasClaimTypeFragment.getPolicyNo(fragment);
            if (policyNo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                policyNo = null;
            }

            String policyCode = OverseasClaimTypeFragment.getPolicyCode(fragment);
            if (policyCode == null) {
                Intrinsics.throwUninitializedPropertyAccessException("policyCode");
                policyCode = null;
            }

            BaggageDelayFragment occurrenceFragment = BaggageDelayFragment.Companion.newInstance(policyNo, policyCode, null);
            FragmentManager fragmentManager = fragment.getParentFragmentManager();
            String tag = BaggageDelayFragment.class.getName();
            occurrenceFragment.show(fragmentManager, tag);
        }

        /**
         * Reuse choice of the baggage-delay prefill prompt. It opens the form and keeps stored
         * info, tagged with the qualified class name.
         */
        private static final void onBaggageDelayStart(OverseasClaimTypeFragment fragment, DialogInterface dialog, int it) {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            String policyNo = OverseasClaimTypeFragment.getPolicyNo(fragment);
            if (policyNo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                policyNo = null;
            }

            String policyCode = OverseasClaimTypeFragment.getPolicyCode(fragment);
            if (policyCode == null) {
                Intrinsics.throwUninitializedPropertyAccessException("policyCode");
                policyCode = null;
            }

            BaggageDelayFragment occurrenceFragment = BaggageDelayFragment.Companion.newInstance(policyNo, policyCode, null);
            FragmentManager fragmentManager = fragment.getParentFragmentManager();
            String tag = BaggageDelayFragment.class.getName();
            occurrenceFragment.show(fragmentManager, tag);
        }

        /**
         * Positive callback of the baggage-damage documents prompt. It opens
         * BaggageDamageClaimFragment with stored info untouched, tagged with the simple class
         * name.
         */
        private static final void onBaggageDamageFallback(OverseasClaimTypeFragment fragment, DialogInterface dialog, int it) {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            String policyNo = OverseasClaimTypeFragment.getPolicyNo(fragment);
            if (policyNo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                policyNo = null;
            }

            String policyCode = OverseasClaimTypeFragment.getPolicyCode(fragment);
            if (policyCode == null) {
                Intrinsics.throwUninitializedPropertyAccessException("policyCode");
                policyCode = null;
            }

            BaggageDamageClaimFragment occurrenceFragment = BaggageDamageClaimFragment.Companion.newInstance(policyNo, policyCode, null);
            FragmentManager fragmentManager = fragment.getParentFragmentManager();
            String tag = BaggageDamageClaimFragment.class.getSimpleName();
            occurrenceFragment.show(fragmentManager, tag);
        }

        /**
         * Discard choice of the baggage-damage prefill prompt. It clears stored info for the
         * baggage-damage category id before opening the form.
         */
        private static final void onBaggageDamageNewClaim(OverseasClaimTypeFragment fragment, DialogInterface dialog, int it) {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            EditedInfoStore editedInfoStore = EditedInfoStore.instance;
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            String policyNo = OverseasClaimTypeFragment.getPolicyNo(fragment);
            if (policyNo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                policyNo = null;
            }

            editedInfoStore.clearOccurrence(context, policyNo, ClaimCategory.OverseasStudentBaggageDamage.getId());
            policyNo = OverseasClaimTypeFragment.getPolicyNo(fragment);
            if (policyNo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                policyNo = null;
            }

            String policyCode = OverseasClaimTypeFragment.getPolicyCode(fragment);
            if (policyCode == null) {
                Intrinsics.throwUninitializedPropertyAccessException("policyCode");
                policyCode = null;
            }

            BaggageDamageClaimFragment occurrenceFragment = BaggageDamageClaimFragment.Companion.newInstance(policyNo, policyCode, null);
            FragmentManager fragmentManager = fragment.getParentFragmentManager();
            String tag = BaggageDamageClaimFragment.class.getName();
            occurrenceFragment.show(fragmentManager, tag);
        }

        /**
         * Reuse choice of the baggage-damage prefill prompt. It opens the form and leaves
         * EditedInfoStore as it is.
         */
        private static final void onBaggageDamageStart(OverseasClaimTypeFragment fragment, DialogInterface dialog, int it) {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            String policyNo = OverseasClaimTypeFragment.getPolicyNo(fragment);
            if (policyNo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                policyNo = null;
            }

            String policyCode = OverseasClaimTypeFragment.getPolicyCode(fragment);
            if (policyCode == null) {
                Intrinsics.throwUninitializedPropertyAccessException("policyCode");
                policyCode = null;
            }

            BaggageDamageClaimFragment occurrenceFragment = BaggageDamageClaimFragment.Companion.newInstance(policyNo, policyCode, null);
            FragmentManager fragmentManager = fragment.getParentFragmentManager();
            String tag = BaggageDamageClaimFragment.class.getName();
            occurrenceFragment.show(fragmentManager, tag);
        }
    }

    /**
     * Factory for this dialog. The argument keys it writes must stay identical to the ones
     * onCreate reads, or both fields silently become empty strings.
     */
    public static final class Companion {
        /**
         * Null identifiers are rejected with NullPointerException by the parameter checks, but
         * empty strings pass and are stored as they are.
         */
        public final OverseasClaimTypeFragment newInstance(String policyNo, String policyCode) {
            Intrinsics.checkNotNullParameter(policyNo, "policyNo");
            Intrinsics.checkNotNullParameter(policyCode, "policyCode");
            OverseasClaimTypeFragment fragment = new OverseasClaimTypeFragment();
            Bundle arguments = new Bundle();
            arguments.putString("policy_no", policyNo);
            arguments.putString("policy_code", policyCode);
            fragment.setArguments(arguments);
            return fragment;
        }

        /**
         * Private, so instances come only through the marker constructor used to build the static
         * Companion field.
         */
        private Companion() {
        }

        /**
         * The marker argument is ignored; this constructor only delegates to the private one.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
