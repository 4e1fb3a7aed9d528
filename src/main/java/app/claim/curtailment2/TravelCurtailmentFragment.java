/*
 * Runs the three-step entry flow for a working-holiday curtailment claim inside a dialog, swapping
 * each step's child fragment into R.id.container. onCreate reads the policy number, policy code
 * and an optional existing occurrence from the arguments. onViewCreated then takes a
 * ClaimFlowViewModel shared through the parent fragment and a TravelCurtailmentViewModel of its
 * own, loads the policy, and observes policy detail, errors, loading and the created occurrence.
 * The step fragments call onNext, onSubmit and onFinished, and the first two save a JSON draft
 * before advancing. When the view model publishes the created occurrence, it goes into the shared
 * flow and the dialog dismisses itself.
 */
package app.claim.curtailment2;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import app.claim.document.DocumentItem;
import app.claim3.ClaimFlowState;
import app.claim3.ClaimFlowViewModel;
import app.claim3.ClaimOccurrence;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.claim.ClaimType;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.curtailment.ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment;
import com.pelmero.hlinsurance.presentation.ui.widget.EditedInfoStore;
import com.pelmero.hlinsurance.presentation.ui.widget.LoadingIndicator;

import app.dialogs.ErrorDialogs;

import documenttype.PrimaryDocumentType;

import com.pelmero.hlinsurance.presentation.ui.widget.step.StepIndicatorAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import policy.viewmodel.PolicyDetailViewModel;

import app.claim5.ClaimCategory;
import app.claim5.ToggleViewModel;

import app.ui.binding.OccurrenceFlowBinding;

/**
 * Implements the callback of each of the three steps, so the child step fragments drive navigation
 * and submission through this dialog rather than through each other.
 */
public final class TravelCurtailmentFragment extends BaseDialogFragment<OccurrenceFlowBinding> implements CurtailmentStep1Fragment.Callback, CurtailmentStep2Fragment.Callback, CurtailmentStep3Fragment.Callback {

    /**
     * Singleton holder for the newInstance factory, which is how callers build this fragment with
     * its arguments.
     */
    public static final Companion Companion = new Companion(null);

    private static final String TAG = TravelCurtailmentFragment.class.getSimpleName();

    /**
     * Argument keys for newInstance. onCreate reads back the same keys, so renaming one breaks both
     * ends.
     */
    private static final String POLICY_NO = "policy_no";
    private static final String POLICY_CODE = "policy_code";
    private static final String PAYLOAD = "payload";

    /**
     * Set from the arguments, or "" when the key is absent. It keys the saved draft and is passed
     * to loadPolicy, so prefillRequest and saveDraft must see the same value to find each other's
     * data.
     */
    private String policyNo;

    private String policyCode;

    /**
     * Non-null only when an existing occurrence is opened for editing. Null for a new claim, and
     * onViewCreated then skips restoreFromPayload.
     */
    private ClaimOccurrence.WorkingHolidayCurtailmentOccurrence payload;

    private TravelCurtailmentViewModel viewModel;
    private ClaimFlowViewModel claimFlowViewModel;
    /**
     * Used only to write drafts. prefillRequest parses with a plain Gson, which reads
     * pretty-printed and compact JSON alike.
     */
    private Gson gsonPretty;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            policyNo = args.getString(POLICY_NO, "");
            policyCode = args.getString(POLICY_CODE, "");
            payload = (ClaimOccurrence.WorkingHolidayCurtailmentOccurrence) args.getSerializable(PAYLOAD);
        }
        gsonPretty = new GsonBuilder().setPrettyPrinting().create();
    }

    @Override
    public OccurrenceFlowBinding createBinding(LayoutInflater inflater,
                                               ViewGroup container) {
        return OccurrenceFlowBinding.inflate(inflater, container, false);
    }

    @Override
    protected void onErrorsChanged(int errorCount) {
        getBinding().stepLayout.selectStep(errorCount);
    }

    @Override
    public void onNext() {
        // Saving before the transaction keeps what was entered in step 1 if the dialog is closed
        // later. buildRequest needs a request value already set by loadRequest, restoreFromPayload
        // or updateRequest.
        saveDraft();
        // Index 1 is the second entry of the step adapter built in onViewCreated, matching
        // CurtailmentStep2Fragment.
        getBinding().stepLayout.selectStep(1);
        // The transaction is put on the child back stack, so popping it shows step 1 again with
        // its state.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.container, new CurtailmentStep2Fragment())
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onFinished() {
        // Flattens the per-type document lists into one list so the documents can be counted
        // together.
        List<DocumentItem> allDocuments = new ArrayList<>();
        Map<PrimaryDocumentType, List<DocumentItem>> documents = viewModel.getDocumentsLive().getValue();
        Intrinsics.checkNotNull(documents);
        for (Map.Entry<PrimaryDocumentType, List<DocumentItem>> entry : documents.entrySet()) {
            CollectionsKt.addAll(allDocuments, entry.getValue());
        }
        if (allDocuments.size() >= 0) {
            // The result does not come back here. It arrives through getDetailState, which
            // onViewCreated routes to onClaimDataReady.
            viewModel.submitClaim();
        } else {
            showNeedDocumentError();
        }
    }

    @Override
    public void onSubmit() {
        saveDraft();
        // Index 2 is the third step, the document step, shown by CurtailmentStep3Fragment.
        getBinding().stepLayout.selectStep(2);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.container, new CurtailmentStep3Fragment())
                .addToBackStack(null)
                .commit();
    }

    private void prefillRequest() {
        // A null value from the shared flow is treated the same as an empty list.
        List<ClaimOccurrence> occurrences = claimFlowViewModel.getOccurrences().getValue();
        if (occurrences == null) {
            occurrences = CollectionsKt.emptyList();
        }
        // A stored draft is loaded only while the shared flow holds no
        // WorkingHolidayCurtailmentOccurrence. If one is present, this editor starts without the
        // draft.
        boolean needPrefill = true;
        if (!occurrences.isEmpty()) {
            for (ClaimOccurrence occurrence : occurrences) {
                if (occurrence instanceof ClaimOccurrence.WorkingHolidayCurtailmentOccurrence) {
                    needPrefill = false;
                }
            }
        }
        Log.d(TAG, "prefill: " + needPrefill);
        if (needPrefill) {
            String jsonString = EditedInfoStore.INSTANCE.getEditedInfo(requireContext(), policyNo, ClaimCategory.WorkingHolidayCurtailment.getId());
            Log.d(TAG, "jsonString: " + jsonString);
            // The null check below skips loading when the stored text parses to nothing.
            ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest json2 = new Gson().fromJson(jsonString, ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest.class);
            Log.d(TAG, "json: " + json2);
            if (json2 != null) {
                viewModel.loadRequest(json2);
            }
        }
    }

    private void saveDraft() {
        // buildRequest folds the per-person expense and charge maps into the request, so the draft
        // records the current state of every step.
        String json = gsonPretty.toJson(viewModel.buildRequest());
        Log.d(TAG, "json: " + json);
        EditedInfoStore.INSTANCE.saveEditedInfo(requireContext(), policyNo, ClaimCategory.WorkingHolidayCurtailment.getId(), json);
    }

    /**
     * When the shared policy detail is a WorkingHolidayDetail2, this marks the policy's first
     * insured person as selected. CollectionsKt.first throws NoSuchElementException if that policy
     * lists no insured persons.
     */
    private static void onPersonSelected(TravelCurtailmentFragment travelCurtailmentFragment, ClaimFlowState state) {
        Intrinsics.checkNotNullParameter(travelCurtailmentFragment, "this$0");
        if (state instanceof ClaimFlowState.WorkingHolidayDetail2) {
            PolicyDetailViewModel policyDetailViewModel = travelCurtailmentFragment.viewModel;
            if (policyDetailViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                policyDetailViewModel = null;
            }
            policyDetailViewModel.setInsuredPersonSelected(CollectionsKt.first(((ClaimFlowState.WorkingHolidayDetail2) state).getPolicy().getInsuredPersons()), true);
        }
    }

    /**
     * Shows the view model's error list in one dialog. The $default call with mask 2 leaves the
     * third argument at its default.
     */
    private static void showErrors(TravelCurtailmentFragment travelCurtailmentFragment, List list) {
        Intrinsics.checkNotNullParameter(travelCurtailmentFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(list, "errors");
        Context context = travelCurtailmentFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        ErrorDialogs.create$default(list, context, null, 2, null).show();
    }

    /**
     * Shows or hides the base class's loading dialog to follow the view model's loading flag. A
     * null emission fails the non-null check.
     */
    private static void showLoading(TravelCurtailmentFragment travelCurtailmentFragment, Boolean bool) {
        Intrinsics.checkNotNullParameter(travelCurtailmentFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(bool, "loading");
        boolean loading = bool.booleanValue();
        LoadingIndicator loadingIndicator = travelCurtailmentFragment.getLoadingDialog();

        if (loading) {
            loadingIndicator.show();
        } else {
            loadingIndicator.hide();
        }
    }

    /**
     * Runs once submitClaim succeeds. The occurrence is stored in the shared flow and the parent's
     * ToggleViewModel is shown before dismiss(), so the parent already holds the new data when the
     * dialog closes.
     */
    private static void onClaimDataReady(TravelCurtailmentFragment travelCurtailmentFragment, ClaimOccurrence claimOccurrence) {
        Intrinsics.checkNotNullParameter(travelCurtailmentFragment, "this$0");
        ClaimFlowViewModel flowViewModel = travelCurtailmentFragment.claimFlowViewModel;
        if (flowViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("claimFlowViewModel");
            flowViewModel = null;
        }
        Intrinsics.checkNotNullExpressionValue(claimOccurrence, "data");
        flowViewModel.addOrReplaceOccurrence(claimOccurrence);
        new ViewModelProvider(travelCurtailmentFragment.requireParentFragment()).get(ToggleViewModel.class).show();
        travelCurtailmentFragment.dismiss();
    }

    /**
     * The toolbar's navigation icon uses the same handling as the system back action.
     */
    private static void onNavigationClicked(TravelCurtailmentFragment travelCurtailmentFragment, View view) {
        Intrinsics.checkNotNullParameter(travelCurtailmentFragment, "this$0");
        travelCurtailmentFragment.handleBackPressed();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the parent fragment, so the occurrence list and claim types are shared with
        // the screen that opened this dialog. requireParentFragment throws if the dialog has no
        // parent fragment.
        Object flowModel = new ViewModelProvider(requireParentFragment()).get(ClaimFlowViewModel.class);
        Intrinsics.checkNotNullExpressionValue(flowModel, "ViewModelProvider(requir…lowViewModel::class.java)");
        this.claimFlowViewModel = (ClaimFlowViewModel) flowModel;
        // Scoped to this dialog, so the claim being edited lives only as long as the dialog.
        Object curtailmentModel = new ViewModelProvider(this).get(TravelCurtailmentViewModel.class);
        Intrinsics.checkNotNullExpressionValue(curtailmentModel, "ViewModelProvider(this).…lowViewModel::class.java)");
        TravelCurtailmentViewModel travelCurtailmentViewModel = (TravelCurtailmentViewModel) curtailmentModel;
        this.viewModel = travelCurtailmentViewModel;
        ClaimFlowViewModel typesFlowViewModel = null;
        if (travelCurtailmentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            travelCurtailmentViewModel = null;
        }
        String currentPolicyNo = this.policyNo;
        if (currentPolicyNo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("policyNo");
            currentPolicyNo = null;
        }
        String currentPolicyCode = this.policyCode;
        if (currentPolicyCode == null) {
            Intrinsics.throwUninitializedPropertyAccessException("policyCode");
            currentPolicyCode = null;
        }
        // Loading of the policy starts before any observer is attached, and its results arrive
        // through the inherited streams.
        travelCurtailmentViewModel.loadPolicy(currentPolicyNo, currentPolicyCode);
        ClaimFlowViewModel stateFlowViewModel = this.claimFlowViewModel;
        if (stateFlowViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("claimFlowViewModel");
            stateFlowViewModel = null;
        }
        // Every observer is bound to the view lifecycle, so it is dropped when the view is
        // destroyed and attached again on the next onViewCreated.
        stateFlowViewModel.getPolicyDetail().observe(getViewLifecycleOwner(), state -> onPersonSelected(this, state));
        TravelCurtailmentViewModel errorsViewModel = this.viewModel;
        if (errorsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            errorsViewModel = null;
        }
        errorsViewModel.getErrorMessages().observe(getViewLifecycleOwner(), list -> showErrors(this, list));
        TravelCurtailmentViewModel loadingViewModel = this.viewModel;
        if (loadingViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            loadingViewModel = null;
        }
        loadingViewModel.getLoading().observe(getViewLifecycleOwner(), loading -> showLoading(this, loading));
        TravelCurtailmentViewModel detailViewModel = this.viewModel;
        if (detailViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            detailViewModel = null;
        }
        detailViewModel.getDetailState().observe(getViewLifecycleOwner(), data -> onClaimDataReady(this, data));
        // Restores an existing occurrence's request, people, details and documents into the view
        // model.
        if (payload != null) {
            TravelCurtailmentViewModel payloadViewModel = this.viewModel;
            if (payloadViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                payloadViewModel = null;
            }
            payloadViewModel.restoreFromPayload(payload);
        }
        Toolbar toolbar = getBinding().toolbar;
        ClaimFlowViewModel currentFlowViewModel = this.claimFlowViewModel;
        if (currentFlowViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("claimFlowViewModel");
        } else {
            typesFlowViewModel = currentFlowViewModel;
        }
        // Claim types must already be loaded in the shared flow, or checkNotNull throws.
        List<ClaimType> claimTypes = typesFlowViewModel.getClaimTypes().getValue();
        Intrinsics.checkNotNull(claimTypes);
        // Looks for the claim type whose id equals the curtailment category id and uses its name
        // as the toolbar title. If none matches, the loop ends and the NoSuchElementException
        // below is thrown.
        for (ClaimType claimType : claimTypes) {
            if (Intrinsics.areEqual(claimType.getId(), ClaimCategory.WorkingHolidayCurtailment.getId())) {
                toolbar.setTitle(claimType.getName());
                getBinding().toolbar.setNavigationOnClickListener(clickedView -> onNavigationClicked(this, clickedView));
                // Three steps labelled "1" to "3". Positions 0, 1 and 2 are the indices passed to
                // selectStep here, in onNext and in onSubmit.
                getBinding().stepLayout.setStepSource(new StepIndicatorAdapter() {
                    private final List<Pair<String, String>> steps;

                    {
                        steps = CollectionsKt.listOf(
                                TuplesKt.to("1", TravelCurtailmentFragment.this.getString(R.string.occurrence_base_step_title)),
                                TuplesKt.to("2", TravelCurtailmentFragment.this.getString(R.string.occurrence_detail_step_title)),
                                TuplesKt.to("3", TravelCurtailmentFragment.this.getString(R.string.occurrence_document_step_title))
                        );
                    }

                    @Override
                    public String getStepLabel(int position) {
                        return steps.get(position).getFirst();
                    }

                    @Override
                    public String getStepTitle(int position) {
                        String second = steps.get(position).getSecond();
                        Intrinsics.checkNotNullExpressionValue(second, "steps[position].second");
                        return second;
                    }

                    @Override
                    public int getCount() {
                        return steps.size();
                    }
                });
                // Runs only on first creation. After recreation, the child fragment manager
                // restores whichever step was showing and the retained view model keeps its data,
                // so prefill and step 1 are not applied again.
                if (savedInstanceState == null) {
                    prefillRequest();
                    getBinding().stepLayout.selectStep(0);
                    getChildFragmentManager().beginTransaction()
                            .replace(R.id.container, new CurtailmentStep1Fragment())
                            .commit();
                }
                // Returning here means the throw below is reached only when no claim type matched.
                return;
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Bit 4 of mask marks the payload as omitted. For example, mask 4 passes null, and mask 0
         * passes the given payload.
         */
        public static TravelCurtailmentFragment newInstance$default(Companion companion, String policyNo, String policyCode, ClaimOccurrence.WorkingHolidayCurtailmentOccurrence payload, int mask, Object marker) {
            return companion.newInstance(policyNo, policyCode, (mask & 4) != 0 ? null : payload);
        }

        /**
         * policyNo and policyCode must be non-null. payload may be null and is stored as a
         * Serializable under PAYLOAD, which onCreate reads back.
         */
        public final TravelCurtailmentFragment newInstance(String policyNo, String policyCode, ClaimOccurrence.WorkingHolidayCurtailmentOccurrence payload) {
            Intrinsics.checkNotNullParameter(policyNo, "policyNo");
            Intrinsics.checkNotNullParameter(policyCode, "policyCode");
            TravelCurtailmentFragment fragment = new TravelCurtailmentFragment();
            Bundle args = new Bundle();
            args.putString(POLICY_NO, policyNo);
            args.putString(POLICY_CODE, policyCode);
            args.putSerializable(PAYLOAD, payload);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
