/*
 * Hosts the four-step hospital-cash claim flow as a dialog. It reads the policy number, policy
 * code and an optional earlier occurrence from its arguments. It owns a ViewModel that the child
 * step fragments share, and it adds the next step's fragment whenever a step's callback fires.
 * Each transition first saves the current request as pretty JSON into EditedInfoStore, keyed by
 * policy number and claim category. On first creation it may prefill from that draft. When the
 * detail state emits, the result goes to the parent's ClaimFlowViewModel and the dialog closes.
 */
package app.claim.hospitalcash;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.claim.ClaimType;
import com.pelmero.hlinsurance.domain.claim.occurrence.hospital.cash.medical.ClaimHospitalCashOccurrenceCreateRequest;
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment;
import com.pelmero.hlinsurance.presentation.ui.widget.EditedInfoStore;
import com.pelmero.hlinsurance.presentation.ui.widget.LoadingIndicator;

import com.pelmero.hlinsurance.presentation.ui.widget.step.StepIndicatorAdapter;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;

import app.dialogs.ErrorDialogs;

import app.claim3.ClaimFlowState;
import app.claim3.ClaimFlowViewModel;
import app.claim3.ClaimOccurrence;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import app.claim5.ClaimCategory;
import app.claim5.ToggleViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.OccurrenceFlowBinding;

public final class HospitalCashClaimFragment extends BaseDialogFragment<OccurrenceFlowBinding> implements
        HospitalCashStep1Fragment.OnClaimSubmittedListener,
        HospitalCashStep2Fragment.Callback,
        ClaimDetailStepFragment.ClaimDetailStepCallback,
        ClaimMedicalStep4Fragment.Callback {

    /**
     * Static holder for the factory methods that build this fragment with its arguments Bundle.
     */
    public static final Companion Companion = new Companion();
    private static final String TAG = HospitalCashClaimFragment.class.getSimpleName();

//    region Fields
    private HospitalCashClaimViewModel viewModel;
    /**
     * policyNo, policyCode and payload are filled in onCreate; if no arguments are present they
     * stay null.
     */
    private String policyNo;
    private String policyCode;
    private ClaimOccurrence.HospitalCashMedicalOccurrence payload;
    private ClaimFlowViewModel claimFlowViewModel;
    /**
     * This pretty-printing Gson is used only to write drafts. prefillFromDraft parses them with a
     * plain Gson, because formatting does not affect parsing.
     */
    private Gson gsonPretty;
//    endregion

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The "" default applies when the key is absent or mapped to null.
            policyNo = arguments.getString("policy_no", "");
            policyCode = arguments.getString("policy_code", "");
            // This is null when the two-argument factory was used, and then onViewCreated skips
            // restoreState.
            payload = (ClaimOccurrence.HospitalCashMedicalOccurrence) arguments.getSerializable("payload");
        }
        gsonPretty = new GsonBuilder().setPrettyPrinting().create();
    }

    @Override
    protected void onErrorsChanged(int errors) {
        // The incoming int is used directly as the step index to select.
        getBinding().stepLayout.selectStep(errors);
    }

    @Override
    public OccurrenceFlowBinding createBinding(LayoutInflater layoutInflater, ViewGroup container) {
        return OccurrenceFlowBinding.inflate(layoutInflater, container, false);
    }
//    region submit Contract

    @Override
    public void onSubmitSuccess() {
        // The draft is saved before navigating, so it captures what was entered in the step being
        // left. Using add rather than replace keeps the earlier step underneath, and
        // addToBackStack lets Back pop to it.
        saveDraft();
        getBinding().stepLayout.selectStep(1);
        this.getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, new HospitalCashStep2Fragment())
                    .addToBackStack(null)
                    .commit();
    }

    @Override
    public void onNextClicked() {
        saveDraft();
        // Index 3 is the fourth step, the document step.
        getBinding().stepLayout.selectStep(3);
        this.getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, new ClaimMedicalStep4Fragment())
                    .addToBackStack(null)
                    .commit();
    }

    @Override
    public void onNext() {
        saveDraft();
        // Index 2 is the detail step, handled by ClaimDetailStepFragment.
        getBinding().stepLayout.selectStep(2);
        this.getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, new ClaimDetailStepFragment())
                    .addToBackStack(null)
                    .commit();
    }

    @Override
    public void onContinue() {
        // The document lists of all categories are flattened into one list. getDocuments must
        // already hold a non-null map here.
        Map<?, ? extends List<?>> documents = viewModel.getDocuments().getValue();
        List<Object> allFiles = new ArrayList<>();
        for (Map.Entry<?, ? extends List<?>> entry : documents.entrySet()) {
            allFiles.addAll(entry.getValue());
        }

        if (allFiles.size() >= 0){
            viewModel.submitClaim();
        } else {
            showNeedDocumentError();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The ClaimFlowViewModel comes from the parent fragment, so results written here reach the
        // surrounding claim flow.
        claimFlowViewModel = new ViewModelProvider(this.requireParentFragment()).get(ClaimFlowViewModel.class);

        // This ViewModel is scoped to this fragment; the child steps call requireParentFragment(),
        // so they get this same instance.
        viewModel = new ViewModelProvider(this).get(HospitalCashClaimViewModel.class);
        viewModel.getErrorMessages().observe(this, errors -> {
            ErrorDialogs.create(errors, requireContext(), null).show();
        });
        HospitalCashClaimViewModel mViewModel = viewModel;
        String policyNo = this.policyNo;
        String policyCode = this.policyCode;
        // Policy detail is requested on every view creation, before any payload is restored.
        mViewModel.requestPolicyDetail(policyNo, policyCode);
        viewModel.getLoading().observe(this, loading -> {
            LoadingIndicator loadingDialog = this.getLoadingDialog();
            if (loading) loadingDialog.show();
            else loadingDialog.hide();
        });
        // On completion the occurrence is added to or replaces one in the flow, the parent's
        // toggle is shown, and this dialog dismisses itself.
        viewModel.getDetailState().observe(getViewLifecycleOwner(), data -> {
            claimFlowViewModel.addOrReplaceOccurrence(data);
            new ViewModelProvider(this.requireParentFragment()).get(ToggleViewModel.class).show();
            dismiss();
        });
        claimFlowViewModel.getPolicyDetail().observe(getViewLifecycleOwner(), policyDetailState -> {
            if (policyDetailState instanceof ClaimFlowState.HospitalDetail){
            }
        });
        // The payload is restored after the observers are registered, so any state it triggers
        // reaches them.
        if (payload != null){
            viewModel.restoreState(payload);
        }

        // claimTypes must be non-null. The loop looks for the hospital-cash category to set the
        // title, navigation and step indicator.
        List<ClaimType> claimTypes = this.claimFlowViewModel.getClaimTypes().getValue();
        String id = ClaimCategory.HospitalCashMedical.getId();
        Toolbar toolbar = null;
        for (ClaimType element : claimTypes) {
            if (Intrinsics.areEqual(element.getId(), id)) {
                toolbar = getBinding().toolbar;
                toolbar.setTitle(element.getTitle());
                getBinding().toolbar.setNavigationOnClickListener(v -> handleBackPressed());
                // Positions 0 to 3 index this four-entry list of number/title pairs.
                getBinding().stepLayout.setStepSource(new StepIndicatorAdapter() {
                    private final List<Pair<String, String>> steps = CollectionsKt.listOf(
                        TuplesKt.to("1", getString(R.string.occurrence_base_step_title)),
                        TuplesKt.to("2", getString(R.string.occurrence_claimant_step_title2)),
                        TuplesKt.to("3", getString(R.string.occurrence_detail_step_title)),
                        TuplesKt.to("4", getString(R.string.occurrence_document_step_title))
                    );

                    @Override
                    public String getNumber(int position) {
                        return steps.get(position).getFirst();
                    }

                    @Override
                    public String getTitle(int position) {
                        return steps.get(position).getSecond();
                    }

                    @Override
                    public int getCount() {
                        return steps.size();
                    }
                });

                // This runs only on fresh creation, because after recreation the child fragment
                // manager restores the step fragments itself and adding step 1 again would
                // duplicate it.
                if (savedInstanceState == null) {
                    prefillFromDraft();
                    // 回復 step1
                    getBinding().stepLayout.selectStep(0);
                    this.getChildFragmentManager().beginTransaction().add(R.id.container, new HospitalCashStep1Fragment()).commit();
                }

                // Returns after the first matching claim type, so later matches are ignored.
                return;
            }
        }
        // Reached only when no claim type has the hospital-cash id.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }


    private void prefillFromDraft() {
        List<ClaimOccurrence> occurrences = claimFlowViewModel.getOccurrences().getValue();
        if (occurrences == null){
            occurrences = CollectionsKt.emptyList();
        }

        // noDraft is true when there are no occurrences or none of them is a hospital-cash
        // occurrence. For example, a list holding only another type of occurrence still reads the
        // stored draft.
        boolean noDraft = occurrences.isEmpty() || occurrences
                .stream()
                .anyMatch(it -> it instanceof ClaimOccurrence.HospitalCashMedicalOccurrence)==false;

        Log.d(TAG, "prefill: " + noDraft);

        if(noDraft){
            // This reads the same key that saveDraft writes: the policy number plus the category
            // id.
            final String jsonString = EditedInfoStore.INSTANCE.getEditedInfo(requireContext(), policyNo, ClaimCategory.HospitalCashMedical.getId());
            Log.d(TAG, "jsonString: " + jsonString);
            // Gson returns null for a null string, and the check below then skips restoring.
            ClaimHospitalCashOccurrenceCreateRequest json = new Gson().fromJson(jsonString, ClaimHospitalCashOccurrenceCreateRequest.class);
            Log.d(TAG, "json: " + json);
            if(json != null){
                viewModel.restoreRequest(json);
            }
        }
    }
//    endregion submit Contract
    private void saveDraft() {
        // Serializes the request built from the ViewModel's current state. It overwrites any
        // earlier draft under the same key.
        String json = this.gsonPretty.toJson(this.viewModel.buildCreateRequest());
        Log.d(TAG, "json: " + json);
        EditedInfoStore.INSTANCE.saveEditedInfo(this.requireContext(), this.policyNo, ClaimCategory.HospitalCashMedical.getId(), json);
    }

    public static final class Companion {
        private Companion() {
        }

        public HospitalCashClaimFragment newInstance(String policyNo, String policyCode) {
            // Passes a null payload, so onCreate leaves payload null and no state is restored.
            return newInstance(policyNo, policyCode, null);
        }

        public final HospitalCashClaimFragment newInstance(
                String policyNo,
                String policyCode,
                ClaimOccurrence.HospitalCashMedicalOccurrence payload) {
            HospitalCashClaimFragment fragment = new HospitalCashClaimFragment();
            Bundle bundle = new Bundle();
            bundle.putString("policy_no", policyNo);
            bundle.putString("policy_code", policyCode);
            // onCreate reads this back with a cast to HospitalCashMedicalOccurrence.
            bundle.putSerializable("payload", payload);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
