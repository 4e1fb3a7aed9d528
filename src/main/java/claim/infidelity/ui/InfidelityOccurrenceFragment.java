/*
 * Runs a three-step dialog for a domestic helper infidelity claim: details, a summary step and
 * documents. Each step is a child fragment swapped into R.id.container while the step indicator
 * tracks the position. The children report back through onStep1Submit, onSubmit and
 * onDocumentsSubmit. These save the request as pretty JSON in EditedInfoStore, keyed by policy
 * number and category id, then push the next step onto the back stack. When InfidelityViewModel
 * emits a created occurrence, it is handed to the parent's ClaimFlowViewModel and the dialog
 * dismisses itself; onViewCreated must assign both view models before any callback runs.
 */
package claim.infidelity.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.claim.ClaimType;
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.infidelity.ClaimDetail;
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.infidelity.HouseholdContentLossItem;
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.infidelity.IDDPhoneCall;
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.infidelity.InfidelityOccurrenceCreateRequest;
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment;
import com.pelmero.hlinsurance.presentation.ui.widget.EditedInfoStore;
import com.pelmero.hlinsurance.presentation.ui.widget.LoadingIndicator;

import app.ui.binding.DelayFlowBinding;
import app.claim3.ClaimFlowViewModel;
import app.claim3.ClaimOccurrence;
import app.claim5.ClaimCategory;
import app.claim5.ToggleViewModel;
import app.dialogs.ErrorDialogs;
import app.claim.document.DocumentItem;
import documenttype.IdentityDocumentType;
import com.pelmero.hlinsurance.presentation.ui.widget.step.StepIndicatorAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.UUID;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements all three child callbacks, so each step reports completion here instead of navigating
 * by itself.
 */
public final class InfidelityOccurrenceFragment extends BaseDialogFragment<DelayFlowBinding> implements InfidelityStep1Fragment.InfidelityCallback, InfidelityFragment.Callback, DomesticHelperDocumentsFragment.DocumentsCallback {
    /**
     * Built in onCreate and used only for writing drafts; prefillOccurrence reads them back with a
     * plain Gson, which parses pretty-printed JSON the same way.
     */
    private Gson gsonPretty;
    private String policyCode;
    private String policyNo;
    private ClaimFlowViewModel claimFlowViewModel;
    /**
     * Comes from the "payload" argument and is null for a new claim; when present, its occurrence
     * id keys restored items and it seeds the view model on first creation.
     */
    private ClaimOccurrence.DomesticHelperInfidelityOccurrence payload;
    private InfidelityViewModel viewModel;

    /**
     * Uses the incoming count directly as the indicator position to select.
     */
    @Override
    protected void onErrorsChanged(int warnings) {
        getBinding().stepLayout.selectStep(warnings);
    }

    @NonNull
    @Override
    public DelayFlowBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return DelayFlowBinding.inflate(inflater, container, false);
    }

    @Override
    public void onStep1Submit() {
        // Captures the request as it stands after step 1; Gson writes a null request as the JSON
        // literal null.
        String json = gsonPretty.toJson(viewModel.getRequest().getValue());

        EditedInfoStore.instance.saveEditedInfo(requireContext(), policyNo, ClaimCategory.DomesticHelperInfidelity.getId(), json);

        // Position 1 is the second indicator entry, and addToBackStack lets back navigation return
        // to step 1.
        getBinding().stepLayout.selectStep(1);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.container, new InfidelityFragment()).addToBackStack(null).commit();
    }

    @Override
    public void onDocumentsSubmit() {
        // Flattens the per-document-type lists into one list before deciding between submitting
        // and showing the missing-document error.
        Map<IdentityDocumentType, List<DocumentItem>> docs = viewModel.getDocuments().getValue();
        List<DocumentItem> flat = new ArrayList<>();
        for (Map.Entry<IdentityDocumentType, List<DocumentItem>> entry : docs.entrySet()) {
            CollectionsKt.addAll(flat, entry.getValue());
        }
        if (flat.size() >= 0) {
            // The created claim comes back through getDetailState, which onViewCreated observes,
            // not as a return value.
            viewModel.submit();
        } else {
            showNeedDocumentError();
        }
    }

    @Override
    public void onSubmit() {
        InfidelityOccurrenceCreateRequest request = viewModel.getRequest().getValue();
        InfidelityOccurrenceCreateRequest updated;
        // With no request yet, null is saved and the draft's claim detail is not folded in.
        if (request != null) {
            ClaimDetail[] details = new ClaimDetail[1];
            InfidelityClaimDetailDisplay display = viewModel.getDraft().getValue();
            // Stamps the draft with the first insured person, so toClaimDetail produces a detail
            // that carries a claimant.
            display.setClaimant(viewModel.getInsuredPerson());
            details[0] = display.toClaimDetail();
            // Mask 247 is binary 11110111, and each set bit keeps the existing value in the copy.
            // Only bit 3 is clear, so only the fourth parameter, the claim details, is replaced by
            // the one-element list built above.
            updated = InfidelityOccurrenceCreateRequest.copy$default(request, null, false, null, CollectionsKt.arrayListOf(details), null, null, null, null, 247, null);
        } else {
            updated = null;
        }
        String ms = gsonPretty.toJson(updated);

        // Uses the same storage key as onStep1Submit, so the later step's state overwrites the earlier
        // one.
        EditedInfoStore.instance.saveEditedInfo(requireContext(), policyNo, ClaimCategory.DomesticHelperInfidelity.getId(), ms);

        getBinding().stepLayout.selectStep(2);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.container, new DomesticHelperDocumentsFragment()).addToBackStack(null).commit();
    }

    /**
     * Receives each emission of getErrorMessages and shows the whole list in one error dialog.
     */
    private static final void showErrors(InfidelityOccurrenceFragment fragment, List<?> list) {
        Context context = fragment.requireContext();
        ErrorDialogs.createErrorDialog$default(list, context, null, 2, null).show();
    }

    private static final void applyLoadingState(InfidelityOccurrenceFragment fragment, Boolean aBoolean) {
        // Unboxing throws if the loading LiveData ever emits null.
        boolean loading = aBoolean.booleanValue();

        LoadingIndicator indicator = fragment.getLoadingDialog();
        if (loading) {
            indicator.show();
        } else {
            indicator.hide();
        }
    }

    /**
     * Runs when the view model reports a created occurrence. Adding or replacing it in the
     * parent-scoped flow state before dismissing keeps the result after this dialog and its own
     * view model are gone.
     */
    private static final void onFlowDataChanged(InfidelityOccurrenceFragment infidelityOccurrenceFragment, ClaimOccurrence it) {
        ClaimFlowViewModel claimFlowViewModel = infidelityOccurrenceFragment.claimFlowViewModel;
        claimFlowViewModel.addOrReplaceOccurrence(it);

        // Obtained from the parent fragment's scope, so show() reaches the same instance that the
        // parent observes.
        ToggleViewModel toggleViewModel = new ViewModelProvider(infidelityOccurrenceFragment.requireParentFragment()).get(ToggleViewModel.class);
        toggleViewModel.show();

        infidelityOccurrenceFragment.dismiss();
    }

    private static final void onToolbarNavigationClick(InfidelityOccurrenceFragment fragment, View view) {
        fragment.handleBackPressed();
    }

    /**
     * Loads a saved draft only when the flow holds no infidelity occurrence yet. For example, with
     * occurrences [household, infidelity] the result becomes false and the store is never read.
     */
    private final void prefillOccurrence() {
        ClaimFlowViewModel claimFlowViewModel = this.claimFlowViewModel;
        List<ClaimOccurrence> occs = claimFlowViewModel.getOccurrences().getValue();
        // A null occurrence list counts as empty, which leaves result true and allows the prefill.
        if (occs == null) occs = CollectionsKt.emptyList();

        boolean result = true;

        if (!occs.isEmpty()) {
            for (ClaimOccurrence o : occs) {
                if (o instanceof ClaimOccurrence.DomesticHelperInfidelityOccurrence) {
                    result = false;
                }

            }
        }
        Log.d(TAG, "prefill: " + result);
        if (result) {
            // Reads the same key that the step callbacks write to; if fromJson yields null,
            // nothing is restored.
            String ms = EditedInfoStore.instance.getEditedInfo(requireContext(), policyNo, ClaimCategory.DomesticHelperInfidelity.getId());
            Gson gson = new Gson();
            InfidelityOccurrenceCreateRequest request =
                    gson.fromJson(ms, InfidelityOccurrenceCreateRequest.class);
            if (request != null) {
                viewModel.setRequest(request);
                // Only the first claim detail is read, which matches the one-element lists written
                // by onSubmit and submit.
                if (!request.getClaimDetails().isEmpty()) {
                    for (HouseholdContentLossItem item : CollectionsKt.first(request.getClaimDetails()).getHouseholdContentLossItems()) {
                        InfidelityViewModel infidelityViewModel = viewModel;
                        String claimOccurrenceId = payload != null ? payload.getOccurrenceId() : null;
                        if (claimOccurrenceId == null) {
                            // Without a payload, each item gets its own random key, so saved items
                            // land under distinct entries in the draft map.
                            claimOccurrenceId = UUID.randomUUID().toString();
                        }
                        infidelityViewModel.putHouseholdItem(claimOccurrenceId, item);
                    }
                    for (IDDPhoneCall item : CollectionsKt.first(request.getClaimDetails()).getIDDPhoneCalls()) {
                        InfidelityViewModel infidelityViewModel = viewModel;
                        String claimOccurrenceId = payload != null ? payload.getOccurrenceId() : null;
                        if (claimOccurrenceId == null) {
                            claimOccurrenceId = UUID.randomUUID().toString();
                        }
                        infidelityViewModel.putPhoneCall(claimOccurrenceId, item);
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            policyNo = arguments.getString("policy_no", "");
            policyCode = arguments.getString("policy_code", "");
            // The cast throws ClassCastException if the argument has another type; a missing key
            // yields null, meaning a new claim.
            payload = (ClaimOccurrence.DomesticHelperInfidelityOccurrence) arguments.getSerializable("payload");
        }
        gsonPretty = new GsonBuilder().setPrettyPrinting().create();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the parent fragment, so the occurrence list and claim types are shared with
        // the flow that opened this dialog.
        this.claimFlowViewModel = new ViewModelProvider(requireParentFragment()).get(ClaimFlowViewModel.class);
        this.viewModel = new ViewModelProvider(this).get(InfidelityViewModel.class);
        viewModel.getErrorMessages().observe(getViewLifecycleOwner(), list -> showErrors(this, list));
        // Loads the policy detail that getInsuredPerson and submit later cast to
        // DomesticHelperDetail2.
        viewModel.requestPolicyDetail(policyNo, policyCode);
        viewModel.getLoading().observe(getViewLifecycleOwner(), aBoolean -> applyLoadingState(this, aBoolean));
        viewModel.getDetailState().observe(getViewLifecycleOwner(), occurrence -> onFlowDataChanged(this, occurrence));
        // Restores only on first creation, because the view model survives a configuration change
        // and already holds the current state.
        if (this.payload != null && savedInstanceState == null) {
            viewModel.restore(payload);
        }

        Toolbar toolbar = getBinding().toolbar;

        // Searches the claim types for the one whose id matches the infidelity category, to use as
        // the toolbar title. If none matches, this throws NoSuchElementException; a null list
        // fails even earlier.
        List<ClaimType> types = claimFlowViewModel.getClaimTypes().getValue();
        Iterator<ClaimType> iterator = types.iterator();
        boolean found = false;
        ClaimType type = null;
        while (iterator.hasNext()) {
            type = iterator.next();
            if (Intrinsics.areEqual(type.getId(), ClaimCategory.DomesticHelperInfidelity.getId())) {
                found = true;
                break;
            }
        }
        if (!found) {
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
        toolbar.setTitle(type.getName());

        getBinding().toolbar.setNavigationOnClickListener(v -> onToolbarNavigationClick(this, v));

        // Three fixed steps: details, the summary fragment and documents. The titles reuse the
        // midavan-and-replacement strings.
        getBinding().stepLayout.setStepSource(new StepIndicatorAdapter() {
            // Each pair holds the displayed number and title, and indicator positions index this
            // list directly.
            private final List<Pair<String, String>> steps = CollectionsKt.listOf(
                    TuplesKt.to("1", getString(R.string.midavan_and_replacement_step1_title)),
                    TuplesKt.to("2", getString(R.string.midavan_and_replacement_step2_title)),
                    TuplesKt.to("3", getString(R.string.midavan_and_replacement_step3_title))
            );

            @NonNull
            @Override
            public String getStepNumber(int position) {
                return this.steps.get(position).getFirst();
            }

            @NonNull
            @Override
            public String getStepTitle(int position) {
                return this.steps.get(position).getSecond();
            }

            @Override
            public int getCount() {
                return this.steps.size();
            }
        });
        // Runs only on first creation: after recreation the child fragment manager restores the
        // current step itself, and prefilling again would overwrite the view model's state.
        if (savedInstanceState == null) {
            prefillOccurrence();
            getBinding().stepLayout.selectStep(0);
            // Step 1 is not added to the back stack, so it is the base that later steps pop back
            // to.
            this.getChildFragmentManager().beginTransaction().replace(R.id.container, new InfidelityStep1Fragment()).commit();
        }
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * Pass a null payload for a new claim; the payload is stored as a Serializable and cast
         * back in onCreate.
         */
        public InfidelityOccurrenceFragment newInstance(@NonNull String policyNo, @NonNull String policyCode, @Nullable ClaimOccurrence.DomesticHelperInfidelityOccurrence payload) {
            InfidelityOccurrenceFragment fragment = new InfidelityOccurrenceFragment();
            Bundle arguments = new Bundle();
            arguments.putString("policy_no", policyNo);
            arguments.putString("policy_code", policyCode);
            arguments.putSerializable("payload", payload);
            fragment.setArguments(arguments);
            return fragment;
        }
    }

    public static final InfidelityOccurrenceFragment.Factory Companion = new InfidelityOccurrenceFragment.Factory();
    private static final String TAG = InfidelityOccurrenceFragment.class.getSimpleName();
}
