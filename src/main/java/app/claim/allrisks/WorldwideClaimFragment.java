/*
 * Runs a four-step worldwide claim flow as a dialog, putting each step's child fragment into one
 * container when the previous step's callback fires and moving the step indicator along. Policy
 * number, policy code and an optional existing occurrence come in through the arguments. Before
 * every step change the request held by the view model is stored as JSON under the policy number
 * and worldwide category, and on a fresh start that draft is read back unless the shared flow
 * already holds a worldwide occurrence. When the view model publishes a finished occurrence, it is
 * passed to the parent's shared flow model and the dialog dismisses itself.
 */
package app.claim.allrisks;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.claim.ClaimType;
import com.pelmero.hlinsurance.domain.claim.occurrence.home.content.worldwide.WorldwideRiskOccurrenceCreateRequest;
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment;
import com.pelmero.hlinsurance.presentation.ui.widget.EditedInfoStore;
import com.pelmero.hlinsurance.presentation.ui.widget.LoadingIndicator;

import app.dialogs.ErrorDialogs;

import app.claim3.ClaimOccurrence;
import app.claim3.ClaimFlowViewModel;

import app.claim5.ClaimCategory;
import app.claim5.ToggleViewModel;

import app.claim.document.DocumentItem;

import documenttype.RequestDocumentType;

import com.pelmero.hlinsurance.presentation.ui.widget.step.StepIndicatorAdapter;

import app.ui.binding.WorldwideRiskFlowBinding;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;

/**
 * Step callbacks fire in this order: onComplete leaves step 1, onStep2Next leaves step 2, onNext
 * leaves step 3, and onProceed submits from step 4. Indicator indices are zero-based, so they go
 * 1, 2, 3 for the second through fourth steps.
 */
public final class WorldwideClaimFragment extends BaseDialogFragment<WorldwideRiskFlowBinding>
        implements WorldwideRiskFragment.Callback,
        ClaimWorldwideStep2Fragment.ClaimStepCallback,
        ClaimWorldwideStep3Fragment.ClaimStep3Callback,
        ClaimWorldwideAllRisksStep4Fragment.ProceedListener {
    public static final Companion Companion = new Companion(null);

    private static final String TAG = WorldwideClaimFragment.class.getSimpleName();

    /**
     * Scoped to this fragment, so it holds the request, claimants, personal effects and documents
     * only while this dialog lives.
     */
    private WorldwideClaimViewModel viewModel;
    /**
     * Scoped to the parent fragment and shared with it, which is how a finished occurrence and the
     * list of claim types cross between the two.
     */
    private ClaimFlowViewModel claimFlowViewModel;
    /**
     * Falls back to "" when the argument is missing, but stays null when there is no arguments
     * bundle at all.
     */
    private String policyNo;
    private String policyCode;

    /**
     * Pretty printing is used only when saving drafts; prefillRequest parses with a plain Gson,
     * because the layout of the text does not affect parsing.
     */
    private Gson gsonPretty;
    /**
     * Null for a new claim; set when an existing occurrence is being edited.
     */
    private ClaimOccurrence.WorldwideRiskOccurrence payload;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle bundle2 = getArguments();
        if (bundle2 != null) {
            String string = bundle2.getString("policy_no", "");
            this.policyNo = string;
            String string2 = bundle2.getString("policy_code", "");
            this.policyCode = string2;
            // Null when the key is absent, and also when newInstance was called without a payload.
            this.payload = (ClaimOccurrence.WorldwideRiskOccurrence) bundle2.getSerializable("payload");
        }

        Gson gsonPretty = new GsonBuilder()
                .setPrettyPrinting()
                .create();
        this.gsonPretty = gsonPretty;
    }

    @Override
    protected void onErrorsChanged(int i) {
        // Keeps the indicator on the step index reported by the base class.
        getBinding().stepLayout.selectStep(i);
    }

    @Override
    public WorldwideRiskFlowBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return WorldwideRiskFlowBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public void onComplete() {
        // The draft is saved before the next step is pushed, so it stays on disk even if the user
        // leaves from the next screen.
        this.saveRequest();
        this.getBinding().stepLayout.selectStep(1);
        FragmentManager fragmentManager;
        FragmentTransaction fragmentTransaction;

        fragmentManager = this.getChildFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // Uses add instead of replace, so the earlier step stays underneath and comes back when
        // the back stack pops.
        fragmentTransaction.add(R.id.container, new ClaimWorldwideStep2Fragment());
        // Back-stack entry lets Back return to step 1.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void onNext() {
        this.saveRequest();
        // Index 3 is the fourth, document step.
        this.getBinding().stepLayout.selectStep(3);
        FragmentManager fragmentManager = this.getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.container, new ClaimWorldwideAllRisksStep4Fragment());
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void onStep2Next() {
        this.saveRequest();
        // Index 2 is the third, detail step.
        this.getBinding().stepLayout.selectStep(2);
        FragmentManager fragmentManager = this.getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.container, new ClaimWorldwideStep3Fragment());
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void onProceed() {
        // Documents from every type are flattened into one list before submitting, for example
        // {A:[d1,d2], B:[d3]} becomes [d1,d2,d3]. The map starts empty in the view model, so it is
        // non-null unless a null was set later.
        Map<RequestDocumentType, List<DocumentItem>> documents = (this.viewModel.getDocuments().getValue());
        Map<RequestDocumentType, List<DocumentItem>> map = documents;
        ArrayList<DocumentItem> all = new ArrayList<>();
        for (Map.Entry<RequestDocumentType, List<DocumentItem>> entry : map.entrySet()) {
            CollectionsKt.addAll(all, entry.getValue());
        }
        if (all.size() >= 0) {
            this.viewModel.submit();
        } else {
            this.showNeedDocumentError();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // requireParentFragment throws if this dialog is not shown as a child fragment, because
        // the shared flow model lives in the parent.
        claimFlowViewModel = (new ViewModelProvider(this.requireParentFragment())).get(ClaimFlowViewModel.class);

        ViewModel viewModel2 = new ViewModelProvider(this).get(WorldwideClaimViewModel.class);
        viewModel = (WorldwideClaimViewModel) viewModel2;
        ((WorldwideClaimViewModel) viewModel2).getErrorMessages().observe(this.getViewLifecycleOwner(), errors -> showErrors(WorldwideClaimFragment.this, errors));
        WorldwideClaimViewModel viewModel3 = this.viewModel;
        viewModel3.requestPolicyDetail(policyNo, policyCode);
        this.viewModel.getLoading().observe(this.getViewLifecycleOwner(), loading -> observeLoading(WorldwideClaimFragment.this, loading));
        // Detail state is set by the view model after a successful submit, so this observer
        // receives the finished occurrence.
        this.viewModel.getDetailState().observe(this.getViewLifecycleOwner(), data -> onClaimDataReady(WorldwideClaimFragment.this, data));
        ClaimOccurrence.WorldwideRiskOccurrence savedPayload = this.payload;
        if (savedPayload != null) {
            // Replaces the request, claimant list, personal effects and documents with those of
            // the occurrence being edited.
            this.viewModel.loadPayload(savedPayload);
        }
        Toolbar toolbar = this.getBinding().toolbar;
        ClaimType worldwideType = null;
        // The claim type list must already be set, and it must contain the worldwide category id.
        // If either is missing, the loop throws a NullPointerException or the check below throws a
        // NoSuchElementException.
        for (ClaimType type : claimFlowViewModel.getClaimTypes().getValue()) {
            if (Objects.equals(type.getId(), ClaimCategory.Worldwide.getId())) {
                worldwideType = type;
                break;
            }
        }
        if (worldwideType == null) {
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
        toolbar.setTitle(worldwideType.getName());
        this.getBinding().toolbar.setNavigationOnClickListener(view1 -> onNavigationClicked(WorldwideClaimFragment.this, view1));
        // Four fixed steps are labelled "1" to "4", with titles taken from string resources. The
        // indicator asks for them by zero-based position.
        StepIndicatorAdapter stepAdapter = new StepIndicatorAdapter() {
            private final List<Pair<String, String>> steps;

            {
                this.steps = CollectionsKt.listOf(new Pair[]{TuplesKt.to("1", WorldwideClaimFragment.this.getString(R.string.occurrence_base_step_title)), TuplesKt.to("2", WorldwideClaimFragment.this.getString(R.string.occurrence_claimant_step_title)), TuplesKt.to("3", WorldwideClaimFragment.this.getString(R.string.occurrence_detail_step_title)), TuplesKt.to("4", WorldwideClaimFragment.this.getString(R.string.occurrence_document_step_title))});
            }

            @Override
            public String getStepLabel(int position) {
                return this.steps.get(position).getFirst();
            }

            @Override
            public String getStepTitle(int position) {
                return this.steps.get(position).getSecond();
            }

            @Override
            public int getCount() {
                return this.steps.size();
            }
        };

        this.getBinding().stepLayout.setStepSource(stepAdapter);
        // bundle is null only on first creation. On recreation the FragmentManager restores the
        // child steps itself, so adding step 1 again would stack a duplicate, and a prefill would
        // overwrite restored state.
        if (bundle == null) {
            // Runs after any payload has been loaded, so a stored draft replaces the request and
            // claimant list that loadPayload set.
            prefillRequest();
            this.getBinding().stepLayout.selectStep(0);
            FragmentManager fragmentManager = this.getChildFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Step 1 goes in without a back-stack entry, so Back from it does not leave an empty
            // container.
            fragmentTransaction.add(R.id.container, new WorldwideRiskFragment());
            fragmentTransaction.commit();
        }
    }

    private final void prefillRequest() {
        String tag = TAG;
        // A saved draft is restored only while the flow holds no worldwide occurrence yet.
        boolean shouldPrefill = true;
        // A null value counts as no occurrences.
        List occurrences = claimFlowViewModel.getOccurrences().getValue();
        if (occurrences == null) {
            occurrences = CollectionsKt.emptyList();
        }

        if (!(occurrences.isEmpty())) {
            for (Object occurrence : occurrences) {
                if ((ClaimOccurrence) occurrence instanceof ClaimOccurrence.WorldwideRiskOccurrence) {
                    shouldPrefill = false;
                }
            }
        }

        Log.d(tag, "prefill: " + shouldPrefill);
        if (shouldPrefill) {
            EditedInfoStore editedInfoStore = EditedInfoStore.instance;
            Context context = requireContext();
            // The key is policy number plus worldwide category id, the same key that saveRequest
            // writes.
            String jsonString = editedInfoStore.getEditedInfo(context, policyNo, ClaimCategory.Worldwide.getId());
            Log.d(tag, "jsonString: " + jsonString);
            // fromJson returns null when no stored text is given, which skips the load below.
            WorldwideRiskOccurrenceCreateRequest request = new Gson().fromJson(jsonString, WorldwideRiskOccurrenceCreateRequest.class);
            Log.d(tag, "json: " + request);
            if (request != null) {
                viewModel.loadRequest(request);
            }
        }
    }

    /**
     * Builds the request through getWorldwideRiskRequest, which merges per-person effects into
     * claim details. That call throws if a person with effects has no matching claimant, so
     * nothing is saved in that case.
     */
    private final void saveRequest() {
        Gson gson = gsonPretty;
        WorldwideClaimViewModel viewModel2 = viewModel;
        String json = gson.toJson(viewModel2.getWorldwideRiskRequest());
        Log.d(TAG, "json: " + json);
        EditedInfoStore editedInfoStore = EditedInfoStore.instance;
        Context context = this.requireContext();
        String policyNumber = policyNo;
        String categoryId = ClaimCategory.Worldwide.getId();
        editedInfoStore.saveEditedInfo(context, policyNumber, categoryId, json);
    }

    /**
     * These static helpers take the fragment explicitly and are called from the lambdas in
     * onViewCreated.
     */
    private static final void onNavigationClicked(WorldwideClaimFragment fragment, final View view) {
        fragment.handleBackPressed();
    }

    private static final void onClaimDataReady(final WorldwideClaimFragment fragment, final ClaimOccurrence data) {
        ClaimFlowViewModel claimFlowViewModel = fragment.claimFlowViewModel;
        // The occurrence is added to the shared flow before dismiss, so the parent already holds
        // it when this dialog goes away.
        claimFlowViewModel.addOrReplaceOccurrence(data);
        new ViewModelProvider(fragment.requireParentFragment()).get(ToggleViewModel.class).show();
        fragment.dismiss();
    }

    private static final void observeLoading(final WorldwideClaimFragment fragment, final Boolean loading) {
        // Unboxing means the loading value must be non-null.
        boolean isLoading = loading.booleanValue();
        LoadingIndicator loadingIndicator = fragment.getLoadingDialog();
        if (isLoading) {
            loadingIndicator.show();
        } else {
            loadingIndicator.hide();
        }
    }

    private static final void showErrors(final WorldwideClaimFragment fragment, final List errors) {
        Context context = fragment.requireContext();
        ErrorDialogs.createErrorDialog$default(errors, context, null, 2, null).show();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        // Bit 4 of the mask means the payload argument was omitted.
        public static WorldwideClaimFragment newInstance$default(WorldwideClaimFragment.Companion companion, String policyNo, String policyCode, ClaimOccurrence.WorldwideRiskOccurrence payload, int mask, Object marker) {
            if ((mask & 4) != 0) {
                payload = null;
            }

            return companion.newInstance(policyNo, policyCode, payload);
        }

        /**
         * Packs the values into arguments that onCreate reads back, so they survive recreation of
         * the fragment. The payload may be null.
         */
        public final WorldwideClaimFragment newInstance(String policyNo, String policyCode, ClaimOccurrence.WorldwideRiskOccurrence payload) {
            WorldwideClaimFragment fragment = new WorldwideClaimFragment();
            Bundle args = new Bundle();
            args.putString("policy_no", policyNo);
            args.putString("policy_code", policyCode);
            args.putSerializable("payload", payload);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
