/*
 * Dialog that hosts the four-step baggage-delay claim flow. It swaps child fragments into
 * R.id.container as each step callback fires and keeps the step indicator on the matching
 * position. It shares ClaimFlowViewModel with its parent fragment and keeps its own
 * BaggageDelayClaimViewModel. The three step-advance callbacks write the built request to
 * EditedInfoStore, and a fresh form reads it back while the flow holds no baggage-delay
 * occurrence. Once submission publishes an occurrence, the dialog hands it to the flow view model
 * and closes.
 */
package app.claim.travel;

import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.claim.ClaimType;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.baggage.delay.ClaimTravelBaggageDelayOccurrenceCreateRequest;
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment;
import com.pelmero.hlinsurance.presentation.ui.widget.EditedInfoStore;
import com.pelmero.hlinsurance.presentation.ui.widget.LoadingIndicator;

import app.claim5.ClaimCategory;
import app.claim5.ToggleViewModel;
import app.claim3.ClaimFlowState;
import app.claim3.ClaimFlowViewModel;
import app.claim3.ClaimOccurrence;
import app.ui.binding.OccurrenceFlowBinding;
import app.dialogs.ErrorDialogs;
import app.claim.document.DocumentItem;
import documenttype.ProofOfIncomeDocumentType;
import com.pelmero.hlinsurance.presentation.ui.widget.step.StepIndicatorAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;

public final class ClaimBaggageDelayFragment extends BaseDialogFragment<OccurrenceFlowBinding> implements
        BaggageDelayStep1Fragment.Step1Callback,
        BaggageDelayStep2Fragment.Step2Callback,
        BaggageDelayStep3Fragment.Step3Callback,
        DelayedBaggageDocumentsFragment.DocumentsCallback {

    /**
     * Argument keys shared by onCreate and Companion.newInstance.
     */
    private static final String POLICY_NO = "policy_no";
    private static final String POLICY_CODE = "policy_code";
    private static final String PAYLOAD = "payload";

    public static final Companion Companion = new Companion();

    private static final String TAG = ClaimBaggageDelayFragment.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Missing policy arguments default to empty strings. payload stays null unless an existing
        // occurrence was passed, and that decides whether onViewCreated loads a draft.
        Bundle arguments = getArguments();
        if (arguments != null) {
            policyNo = arguments.getString(POLICY_NO, "");
            policyCode = arguments.getString(POLICY_CODE, "");
            payload = (ClaimOccurrence.TravelBaggageDelayOccurrence) arguments.getSerializable(PAYLOAD);
        }

        // Pretty-printing formatter, used only by saveDraft.
        gsonPretty = new GsonBuilder().setPrettyPrinting().create();
    }

    @Override
    protected void onErrorsChanged(int step) {
        getBinding().stepLayout.selectStep(step);
    }

    @Override
    public OccurrenceFlowBinding createBinding(
            LayoutInflater layoutInflater,
            ViewGroup container
    ) {
        return OccurrenceFlowBinding.inflate(layoutInflater, container, false);
    }

    /**
     * Each advance callback saves the draft before swapping the child fragment, and puts the swap
     * on the back stack so that back returns to the previous step. This one selects indicator
     * position 1, which the adapter labels "2" with the claimant title.
     */
    @Override
    public void onCompleted() {
        saveDraft();
        getBinding().stepLayout.selectStep(1);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.container, new BaggageDelayStep2Fragment())
                .addToBackStack(null)
                .commit();
    }

    /**
     * Selects position 3, the documents step labelled "4".
     */
    @Override
    public void onFinished() {
        saveDraft();
        getBinding().stepLayout.selectStep(3);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.container, new DelayedBaggageDocumentsFragment())
                .addToBackStack(null)
                .commit();
    }

    /**
     * Selects position 2, the detail step labelled "3".
     */
    @Override
    public void onProceed() {
        saveDraft();
        getBinding().stepLayout.selectStep(2);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.container, new BaggageDelayStep3Fragment())
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onDone() {
        // Gathers the documents of every type into one list. The view model's map starts empty, so
        // with nothing attached the loop adds nothing.
        Map<ProofOfIncomeDocumentType, List<DocumentItem>> documents = viewModel.getDocuments().getValue();
        List<DocumentItem> allDocuments = new ArrayList<>();
        for (Map.Entry<ProofOfIncomeDocumentType, List<DocumentItem>> entry : documents.entrySet()) {
            allDocuments.addAll(entry.getValue());
        }
        if (allDocuments.size() >= 0) {
            viewModel.submit();
        } else {
            showNeedDocumentError();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to the parent fragment, so the occurrence list and claim types are shared with
        // it. The claim view model is scoped to this dialog and outlives a recreation of its view.
        claimFlowViewModel = new ViewModelProvider(requireParentFragment())
                .get(ClaimFlowViewModel.class);
        viewModel = new ViewModelProvider(this).get(BaggageDelayClaimViewModel.class);
        viewModel.getErrorMessages().observe(
                getViewLifecycleOwner(),
                errors -> ErrorDialogs.createErrorDialog$default(
                        errors,
                        requireContext(),
                        null,
                        2,
                        null
                ).show()
        );
        // Requests the policy detail for the policyNo and policyCode read in onCreate.
        viewModel.requestPolicyDetail(policyNo, policyCode);
        viewModel.getLoading().observe(
                getViewLifecycleOwner(),
                isLoading -> {
                    boolean loading = isLoading;
                    LoadingIndicator loadingDialog = getLoadingDialog();
                    if (loading) {
                        loadingDialog.show();
                    } else {
                        loadingDialog.hide();
                    }
                }
        );

        // Fires once submit publishes an occurrence. The occurrence goes to the flow view model,
        // the parent's ToggleViewModel is told to show, and the dialog closes.
        viewModel.getDetailState().observe(
                getViewLifecycleOwner(),
                data -> {
                    claimFlowViewModel.addOrReplaceOccurrence(data);

                    new ViewModelProvider(requireParentFragment()).get(ToggleViewModel.class).show();

                    dismiss();
                }
        );

        // Reopening an existing occurrence restores its id, request, claimants and documents into
        // the view model.
        if (payload != null) {
            viewModel.loadDraft(payload);
        }

        Toolbar toolbar = getBinding().toolbar;
        ClaimType baggageDelayType = null;
        // Titles the toolbar from the claim type whose id matches the BaggageDelayed category. The
        // claim types must already be loaded, and finding no match throws.
        for (ClaimType type : claimFlowViewModel.getClaimTypes().getValue()) {
            if (Objects.equals(type.getId(), ClaimCategory.BaggageDelayed.getId())) {
                baggageDelayType = type;
                break;
            }
        }
        if (baggageDelayType == null) {
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
        toolbar.setTitle(baggageDelayType.getTitle());
        getBinding().toolbar.setNavigationOnClickListener(v -> handleBackPressed());

        // Four fixed steps: position i is labelled i+1, so selectStep(0) through selectStep(3) map
        // onto the base, claimant, detail and document steps.
        getBinding().stepLayout.setStepSource(new StepIndicatorAdapter() {
            private final List<Pair<String, String>> steps = Arrays.asList(
                    new Pair<>("1", getString(R.string.occurrence_base_step_title)),
                    new Pair<>("2", getString(R.string.occurrence_claimant_step_title)),
                    new Pair<>("3", getString(R.string.occurrence_detail_step_title)),
                    new Pair<>("4", getString(R.string.occurrence_document_step_title))
            );

            @Override
            public String getLabel(int position) {
                return steps.get(position).first;
            }

            @Override
            public String getTitle(int position) {
                return steps.get(position).second;
            }

            @Override
            public int getCount() {
                return steps.size();
            }
        });

        // Runs only on first creation. After recreation the child fragment manager restores the
        // current step, and loadRequest would otherwise add the saved items to the surviving view
        // model a second time.
        if (savedInstanceState == null) {
            prefillRequest();
            getBinding().stepLayout.selectStep(0);
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.container, new BaggageDelayStep1Fragment())
                    .commit();
        }
    }

    /**
     * Restores the form that saveDraft last stored for this policy and category. Gson returns null
     * for a null string, and in that case nothing is loaded.
     */
    private void prefillRequest() {
        List<ClaimOccurrence> flowOccurrences = claimFlowViewModel.getOccurrences().getValue();
        if (flowOccurrences == null) {
            flowOccurrences = Collections.emptyList();
        }
        // The saved form is only restored while the flow holds no draft occurrence yet
        boolean currentOccurrenceIsNew = true;
        if (!flowOccurrences.isEmpty()) {
            for (ClaimOccurrence occurrence : flowOccurrences) {
                if (occurrence instanceof ClaimOccurrence.TravelBaggageDelayOccurrence) {
                    currentOccurrenceIsNew = false;
                }
            }
        }
        Log.d(TAG, "prefill: " + currentOccurrenceIsNew);
        if (currentOccurrenceIsNew) {
            String jsonString = EditedInfoStore.instance.getEditedInfo(
                    requireContext(),
                    policyNo,
                    ClaimCategory.BaggageDelayed.getId()
            );
            Log.d(TAG, "jsonString: " + jsonString);
            ClaimTravelBaggageDelayOccurrenceCreateRequest json =
                    new Gson().fromJson(jsonString, ClaimTravelBaggageDelayOccurrenceCreateRequest.class);
            Log.d(TAG, "json: " + json);
            if (json != null) {
                viewModel.loadRequest(json);
            }
        }
    }

    private ClaimOccurrence.TravelBaggageDelayOccurrence payload;

    private BaggageDelayClaimViewModel viewModel;
    private ClaimFlowViewModel claimFlowViewModel;
    private String policyNo;
    private String policyCode;
    private Gson gsonPretty;

    /**
     * Serialises the request built from the current view model state. It stores it under the same
     * policy-number and category key that prefillRequest reads.
     */
    private void saveDraft() {
        String json = gsonPretty.toJson(viewModel.buildBaggageDelayRequest());
        Log.d(TAG, "json: " + json);

        EditedInfoStore.instance.saveEditedInfo(
                requireContext(),
                policyNo,
                ClaimCategory.BaggageDelayed.getId(),
                json
        );
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Default-argument entry point: when bit value 4 is set in mask, payload is ignored and
         * null is passed, which starts a new claim instead of reopening one.
         */
        public static ClaimBaggageDelayFragment newInstance$default(Companion companion, String policyNo,
                String policyCode, ClaimOccurrence.TravelBaggageDelayOccurrence payload, int mask, Object marker) {
            return companion.newInstance(policyNo, policyCode, (mask & 4) != 0 ? null : payload);
        }

        /**
         * Packs the arguments into the Bundle that onCreate reads back; payload may be null.
         */
        public final ClaimBaggageDelayFragment newInstance(
                String policyNo,
                String policyCode,
                ClaimOccurrence.TravelBaggageDelayOccurrence payload
        ) {
            ClaimBaggageDelayFragment fragment = new ClaimBaggageDelayFragment();
            Bundle arguments = new Bundle();
            arguments.putString(POLICY_NO, policyNo);
            arguments.putString(POLICY_CODE, policyCode);
            arguments.putSerializable(PAYLOAD, payload);
            fragment.setArguments(arguments);
            return fragment;
        }
    }
}
