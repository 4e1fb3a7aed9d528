/*
 * A dialog fragment that hosts the clinical claim form for one policy. onCreate reads the policy
 * number, the policy code and an optional occurrence payload from the arguments. onViewCreated
 * then wires a fragment-scoped ClaimCreateViewModel and the parent-scoped ClaimFlowViewModel,
 * requests the policy detail, titles the toolbar from the clinical claim type, and on first
 * creation adds AddClinicalOccurrenceFragment to the container. When the detail state emits an
 * occurrence, it is merged into the shared flow, the parent's ToggleViewModel is told to show, and
 * the dialog dismisses. Error lists from the view model open an error dialog, and its loading flag
 * drives the loading indicator. Arguments are meant to come from Companion.newInstance.
 */
package app.claim2;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.claim.ClaimType;
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.clinical.ClinicalOccurrenceCreateRequest;
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment;
import com.pelmero.hlinsurance.presentation.ui.base.BaseViewModel;
import com.pelmero.hlinsurance.presentation.ui.widget.EditedInfoStore;
import com.pelmero.hlinsurance.presentation.ui.widget.LoadingIndicator;

import documenttype.MedicalExamDocumentType;

import app.claim3.ClaimFlowViewModel;
import app.claim3.ClaimOccurrence;
import app.claim5.ClaimCategory;
import app.claim5.ToggleViewModel;
import app.ui.binding.ClinicalFlowFragmentBinding;

import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import app.dialogs.ErrorDialogs;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.UUID;

import policy.viewmodel.PolicyDetailViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ClaimFormFragment extends BaseDialogFragment<ClinicalFlowFragmentBinding> {

    /**
     * Built through the public marker constructor, which only delegates to the private one.
     */
    public static final Companion Companion = new Companion(null);
    private static final String TAG = ClaimFormFragment.class.getSimpleName();

    /**
     * Set in onCreate from the arguments. It stays null when the fragment has no arguments, and
     * the first read in onViewCreated then throws an uninitialized-property exception. policyNo
     * behaves the same way.
     */
    private String policyCode;
    private ClaimFlowViewModel claimFlowViewModel;
    /**
     * The occurrence to edit, taken from the arguments or built by prefillPayload from a saved
     * draft. It may be null, and it is handed unchanged to AddClinicalOccurrenceFragment.
     */
    private ClaimOccurrence.DomesticClinicalOccurrence payload;
    private String policyNo;
    private ClaimCreateViewModel viewModel;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // A missing key yields an empty string rather than null.
            String value = arguments.getString("policy_no", "");
            Intrinsics.checkNotNullExpressionValue(value, "getString(POLICY_NO, \"\")");
            this.policyNo = value;
            value = arguments.getString("policy_code", "");
            Intrinsics.checkNotNullExpressionValue(value, "getString(POLICY_CODE, \"\")");
            this.policyCode = value;
            // getSerializable gives null when newInstance received no payload, and the cast passes
            // that null through.
            this.payload = (ClaimOccurrence.DomesticClinicalOccurrence)
            arguments.getSerializable("payload");
        }
    }

    @Override
    public ClinicalFlowFragmentBinding createBinding(final LayoutInflater layoutInflater, final ViewGroup container) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        ClinicalFlowFragmentBinding result = ClinicalFlowFragmentBinding.inflate(layoutInflater, container, false);
        Intrinsics.checkNotNullExpressionValue(result, "inflate(layoutInflater, container, false)");
        return result;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the parent fragment, so this dialog shares flow state with the parent and its
        // other children. requireParentFragment throws if this fragment is not nested.
        ViewModel provided = (new ViewModelProvider(this.requireParentFragment())).get(ClaimFlowViewModel.class);
        Intrinsics.checkNotNullExpressionValue(provided, "ViewModelProvider(requir…lowViewModel::class.java)");
        claimFlowViewModel = (ClaimFlowViewModel) provided;
        // Scoped to this fragment, so the create view model and its subscriptions live only as
        // long as this dialog.
        provided = (new ViewModelProvider(this)).get(ClaimCreateViewModel.class);
        Intrinsics.checkNotNullExpressionValue(provided, "ViewModelProvider(this).…nceViewModel::class.java)");
        ClaimCreateViewModel createViewModel = (ClaimCreateViewModel) provided;
        viewModel = createViewModel;
        // throwUninitializedPropertyAccessException always throws, so execution never continues
        // with a null view model. The same pattern guards every later read of a late-initialized
        // field.
        if (createViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            createViewModel = null;
        }
        // Each error list posted by the view model opens a new error dialog. The default bridge,
        // called with mask 2, leaves its third argument at its default value.
        createViewModel.getErrorMessages().observe(this.getViewLifecycleOwner(), errors -> {
            Intrinsics.checkNotNullExpressionValue(errors, "errors");
            Context context = ClaimFormFragment.this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            ErrorDialogs.createDialog$default(errors, context, null, 2, null).show();
        });

        PolicyDetailViewModel detailViewModel = viewModel;
        if (detailViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            detailViewModel = null;
        }
        String currentPolicyNo = policyNo;
        if (currentPolicyNo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("policyNo");
            currentPolicyNo = null;
        }
        String currentPolicyCode = policyCode;
        if (currentPolicyCode == null) {
            Intrinsics.throwUninitializedPropertyAccessException("policyCode");
            currentPolicyCode = null;
        }
        // Starts the policy detail request with the number and code read in onCreate.
        detailViewModel.requestPolicyDetail(currentPolicyNo, currentPolicyCode);

        detailViewModel = viewModel;
        if (detailViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            detailViewModel = null;
        }
        // Every emitted occurrence is added to or replaces an entry in the shared flow, then the
        // parent's toggle is shown and this dialog closes. A successful emission therefore ends
        // the form.
        detailViewModel.getDetailState().observe(this.getViewLifecycleOwner(), data -> {
            ClaimFlowViewModel flowViewModel = claimFlowViewModel;
            if (flowViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("claimFlowViewModel");
                flowViewModel = null;
            }
            Intrinsics.checkNotNullExpressionValue(data, "data");
            flowViewModel.addOrReplaceOccurrence(data);
            (new ViewModelProvider(ClaimFormFragment.this.requireParentFragment())).get(ToggleViewModel.class).show();
            ClaimFormFragment.this.dismiss();
        });

        BaseViewModel baseViewModel = viewModel;
        if (baseViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            baseViewModel = null;
        }
        // Shows or hides the base class's loading dialog, following the view model's loading flag.
        baseViewModel.getLoading().observe(this.getViewLifecycleOwner(), loading -> {
            Intrinsics.checkNotNullExpressionValue(loading, "loading");
            LoadingIndicator indicator = ClaimFormFragment.this.getLoadingDialog();
            if (loading) {
                indicator.show();
            } else {
                indicator.hide();
            }
        });

        Toolbar toolbar = getBinding().toolbar;
        ClaimFlowViewModel flowViewModel = claimFlowViewModel;
        if (flowViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("claimFlowViewModel");
            flowViewModel = null;
        }

        Object claimTypes = flowViewModel.getClaimTypes().getValue();
        // Throws if the shared claim-types LiveData holds no value yet, so the parent must load
        // the claim types before this dialog's view is created.
        Intrinsics.checkNotNull(claimTypes);
        Iterator<ClaimType> iterator = ((Iterable<ClaimType>) claimTypes).iterator();

        ClaimType result = null;
        // The first claim type whose id equals the clinical category id wins, and the loop stops
        // there. Example: for ids [A, Clinical, Clinical], the second element is chosen.
        while (iterator.hasNext()) {
            ClaimType type = iterator.next();
            if (Intrinsics.areEqual(
                    type.getId(), ClaimCategory.Clinical.getId()
            )
            ) {
                result = type;
                break;
            }
        }

        if (result == null) {
            // With no clinical type in the list, view setup aborts with this exception, so the
            // toolbar title is set only from a matching type.
            throw new NoSuchElementException(
                    "Collection contains no element matching the predicate."
            );
        } else {
            toolbar.setTitle(result.getName());
            (getBinding()).toolbar.setNavigationOnClickListener(
                    view1 -> ClaimFormFragment.this.handleBackPressed()
            );
            // This runs only on first creation. After recreation the child fragment manager
            // restores the child fragment itself, and adding it again would stack a second form in
            // the container.
            if (savedInstanceState == null) {
                // Runs before newInstance so that any payload built from a draft reaches the child
                // fragment.
                this.prefillPayload();
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                AddClinicalOccurrenceFragment.Companion companion = AddClinicalOccurrenceFragment.Companion;
                String storedPolicyNo = this.policyNo;
                String containerPolicyNo = null;
                if (storedPolicyNo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                } else {
                    containerPolicyNo = storedPolicyNo;
                }

                // The child is given the policy number and the current payload, which may be null.
                transaction.add(
                        R.id.container, companion.newInstance(containerPolicyNo, this.payload)
                ).commit();
            }
        }
    }

    // Builds a payload from the saved draft while no clinical occurrence has been added yet.
    private void prefillPayload() {
        ClaimFlowViewModel flowViewModel = claimFlowViewModel;
        String policy = null;
        if (flowViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("claimFlowViewModel");
            flowViewModel = null;
        }

        // The raw list from the shared flow; a missing value is treated as no occurrences.
        List occurrences = (List) flowViewModel.getOccurrences().getValue();
        if (occurrences == null) {
            occurrences = CollectionsKt.emptyList();
        }

        boolean shouldPrefill = true;
        // Any DomesticClinicalOccurrence already in the flow disables the prefill. The loop scans
        // every entry, but the flag can only turn false. Example: [other, clinical] ends false,
        // while an empty list leaves it true.
        if (!occurrences.isEmpty()) {
            Iterator occurrenceIterator = occurrences.iterator();
            while (occurrenceIterator.hasNext()) {
                if ((ClaimOccurrence) occurrenceIterator.next() instanceof ClaimOccurrence.DomesticClinicalOccurrence) {
                    shouldPrefill = false;
                }
            }
        }

        Log.d(TAG, "prefill: " + shouldPrefill);
        if (shouldPrefill) {
            EditedInfoStore store = EditedInfoStore.instance;
            Context context = this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            String storedPolicyNo = this.policyNo;
            if (storedPolicyNo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("policyNo");
            } else {
                policy = storedPolicyNo;
            }

            // The draft is looked up by context, policy number and clinical category id.
            String editedInfo = store.getEditedInfo(context, policy, ClaimCategory.Clinical.getId());
            Gson gson = new Gson();
            ClinicalOccurrenceCreateRequest newRequest =
                    gson.fromJson(editedInfo, ClinicalOccurrenceCreateRequest.class);
            Log.d(TAG, "json: " + newRequest);
            // When no request can be read from the draft, payload keeps the value that onCreate
            // took from the arguments.
            if (newRequest != null) {
                // A fresh random id is used, so each prefill produces a new occurrence identity.
                String id = UUID.randomUUID().toString();
                Intrinsics.checkNotNullExpressionValue(id, "randomUUID().toString()");
                Map editedDoc = MapsKt.mapOf(
                        TuplesKt.to(MedicalExamDocumentType.MEB, CollectionsKt.emptyList())
                );
                // The occurrence key is left empty, because no create response exists yet;
                // createClaim, by contrast, takes the key from the response. The documents start
                // with an empty list under MEB.
                this.payload = new ClaimOccurrence.DomesticClinicalOccurrence(
                        id, "", newRequest, editedDoc
                );
            }
        }
    }

    public static final class Companion {

        private Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Default-argument bridge: bit 4 of the mask leaves the payload out.
        public static ClaimFormFragment newInstance$default(
                Companion companion,
                String policyNo,
                String policyCode,
                ClaimOccurrence.DomesticClinicalOccurrence payload,
                int mask,
                Object marker
        ) {
            // Example: mask 4 or 6 gives 4 after masking, so null is passed; mask 0 or 2 gives 0,
            // so the caller's payload is kept.
            return companion.newInstance(policyNo, policyCode, (mask & 4) != 0 ? null : payload);
        }

        /**
         * Packs the values into an argument Bundle under the keys that onCreate reads. The payload
         * goes in as a Serializable and may be null.
         */
        public final ClaimFormFragment newInstance(
                final String policyNo,
                final String policyCode,
                final ClaimOccurrence.DomesticClinicalOccurrence payload
        ) {
            Intrinsics.checkNotNullParameter(policyNo, "policyNo");
            Intrinsics.checkNotNullParameter(policyCode, "policyCode");
            ClaimFormFragment fragment = new ClaimFormFragment();
            Bundle arguments = new Bundle();
            arguments.putString("policy_no", policyNo);
            arguments.putString("policy_code", policyCode);
            arguments.putSerializable("payload", payload);
            fragment.setArguments(arguments);
            return fragment;
        }
    }
}
