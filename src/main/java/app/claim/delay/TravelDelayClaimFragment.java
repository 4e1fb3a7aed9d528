/*
 * Hosts a three-step travel delay claim dialog: step one, the insured-person selection and a
 * document step, swapped one at a time into a single container through the child fragment manager.
 * The arguments carry the policy number, the policy code and optionally an existing occurrence to
 * edit. The fragment-scoped TravelDelayViewModel, shared with the child steps, loads the policy
 * detail and then either that occurrence or a saved draft. Each step reports back through its
 * callback interface: the first two save a draft and move on, and the last one submits. A
 * successful submission yields an occurrence that is handed to the parent's ClaimFlowViewModel
 * before the dialog dismisses itself.
 */
package app.claim.delay;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.claim.ClaimType;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.delay.ClaimTravelDelayOccurrenceCreateRequest;
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment;
import com.pelmero.hlinsurance.presentation.ui.widget.EditedInfoStore;
import com.pelmero.hlinsurance.presentation.ui.widget.LoadingIndicator;

import com.pelmero.hlinsurance.presentation.ui.widget.step.StepIndicatorAdapter;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;

import app.dialogs.ErrorDialogs;

import app.claim3.ClaimFlowViewModel;
import app.claim3.ClaimOccurrence;
import app.claim3.ClaimOccurrence.TravelDelayOccurrence;
import app.claim5.ClaimCategory;
import app.claim5.ToggleViewModel;
import app.ui.binding.DelayFlowBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

public final class TravelDelayClaimFragment extends BaseDialogFragment<DelayFlowBinding> implements TravelDelayStep1Fragment.Step1Callback, InsuredPersonsFragment.StepCallback, TravelDelayStep3Fragment.Step3Callback {
    public static final Companion Companion = new Companion(null);
    private static final String TAG = TravelDelayClaimFragment.class.getSimpleName();

    /**
     * Owned by the parent fragment; it supplies the claim types and the occurrences already added
     * to the claim.
     */
    private ClaimFlowViewModel claimFlowViewModel;
    private Gson gsonPretty;

    /**
     * Existing occurrence passed in the arguments when editing; null for a new claim.
     */
    private TravelDelayOccurrence payload;
    private String policyCode;

    private String policyNo;

    private TravelDelayViewModel viewModel;

    /**
     * Moves the step indicator to the step index that the base class reports errors for.
     */
    @Override
    protected void onErrorsChanged(int i) {
        getBinding().stepLayout.selectStep(i);
    }

    @Override
    public DelayFlowBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        DelayFlowBinding inflate = DelayFlowBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, container, false)");
        return inflate;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Missing keys default to empty strings. With no arguments at all the fields stay
            // null, and saveDraft and prefillRequest then throw when they read policyNo.
            this.policyNo = arguments.getString("policy_no", "");
            this.policyCode = arguments.getString("policy_code", "");
            this.payload = (TravelDelayOccurrence) arguments.getSerializable("payload");
        }
        Gson create = new GsonBuilder().setPrettyPrinting().create();
        Intrinsics.checkNotNullExpressionValue(create, "GsonBuilder().setPrettyPrinting().create()");
        this.gsonPretty = create;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The flow view model comes from the parent's scope so the result reaches the screen that
        // opened the dialog. The delay view model is scoped to this fragment so that the child
        // steps can reach it through requireParentFragment.
        ViewModel viewModel = new ViewModelProvider(requireParentFragment()).get(ClaimFlowViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir\u2026lowViewModel::class.java)");
        this.claimFlowViewModel = (ClaimFlowViewModel) viewModel;
        ViewModel viewModel2 = new ViewModelProvider(this).get(TravelDelayViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel2, "ViewModelProvider(this).\u2026lowViewModel::class.java)");
        this.viewModel = (TravelDelayViewModel) viewModel2;
        TravelDelayViewModel travelDelayViewModel = null;

        this.viewModel.getErrorMessages().observe(getViewLifecycleOwner(), list -> showErrors(this, list));
        // Starts loading the policy detail that the person step observes to build its rows.
        this.viewModel.requestPolicyDetail(this.policyNo, this.policyCode);
        this.viewModel.getLoading().observe(getViewLifecycleOwner(), bool -> updateLoading(this, bool));
        // The view model sets this state when claim creation succeeds; the observer forwards the
        // occurrence to the parent and closes the dialog.
        this.viewModel.getDetailState().observe(getViewLifecycleOwner(), claimOccurrence -> onPayloadLoaded(this, claimOccurrence));
        TravelDelayOccurrence travelDelayOccurrence = this.payload;
        // When editing, the passed occurrence fills the request, persons and documents before any
        // step reads them.
        if (travelDelayOccurrence != null) {
            TravelDelayViewModel travelDelayViewModel2 = this.viewModel;
            if (travelDelayViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            } else {
                travelDelayViewModel = travelDelayViewModel2;
            }
            travelDelayViewModel.loadPayload(travelDelayOccurrence);
        }
        Toolbar toolbar = getBinding().toolbar;
        // Claim types must already be loaded in the parent view model. The loop uses the first
        // type whose id equals the Delay category id as the title and throws
        // NoSuchElementException when no type matches.
        Object value = this.claimFlowViewModel.getClaimTypes().getValue();
        Intrinsics.checkNotNull(value);
        Iterator it = ((Iterable) value).iterator();
        while (true) {
            if (!it.hasNext()) {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            ClaimType claimType = (ClaimType) it.next();
            if (Intrinsics.areEqual(claimType.getId(), ClaimCategory.Delay.getId())) {
                toolbar.setTitle(claimType.getName());
                break;
            }
        }
        getBinding().toolbar.setNavigationOnClickListener(view1 -> onBackClicked(this, view1));
        // Three fixed steps: positions 0, 1 and 2 return the labels "1", "2" and "3" with
        // localized titles. An index outside 0–2 throws from List.get.
        getBinding().stepLayout.setStepSource(new StepIndicatorAdapter() {
            private final List<Pair<String, String>> steps = CollectionsKt.listOf(new Pair[]{
                    TuplesKt.to("1", TravelDelayClaimFragment.this.getString(R.string.occurrence_base_step_title)),
                    TuplesKt.to("2", TravelDelayClaimFragment.this.getString(R.string.occurrence_claimant_step_title)),
                    TuplesKt.to("3", TravelDelayClaimFragment.this.getString(R.string.occurrence_document_step_title))});

            @Override
            public String getStepNumber(int i) {
                return steps.get(i).getFirst();
            }

            @Override
            public String getStepTitle(int i) {
                String second = steps.get(i).getSecond();
                Intrinsics.checkNotNullExpressionValue(second, "steps[position].second");
                return second;
            }

            @Override
            public int getCount() {
                return steps.size();
            }
        });
        // Runs only on first creation. On recreation the child fragment manager restores the
        // current step and the view model survives, so re-prefilling would overwrite what the user
        // has entered.
        if (bundle == null) {
            // Runs after loadPayload, so when a draft is applied, its request and persons replace
            // those taken from the payload.
            prefillRequest();
            getBinding().stepLayout.selectStep(0);
            // Step one is committed without addToBackStack, so it sits at the bottom of the child
            // back stack and later steps are pushed on top of it.
            getChildFragmentManager().beginTransaction().replace(R.id.container, new TravelDelayStep1Fragment()).commit();
        }
    }

    // Stores the current request as pretty-printed JSON so the form can be restored later.
    private final void saveDraft() {
        Gson gson = this.gsonPretty;
        if (gson == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gsonPretty");
            gson = null;
        }
        TravelDelayViewModel travelDelayViewModel2 = this.viewModel;
        if (travelDelayViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            travelDelayViewModel2 = null;
        }
        // buildRequest swaps in the currently selected persons as claim details. The draft is
        // stored under the policy number and the Delay category id, which is the same key that
        // prefillRequest reads.
        String json = gson.toJson(travelDelayViewModel2.buildRequest());
        Intrinsics.checkNotNullExpressionValue(json, "gsonPretty.toJson(viewMo\u2026.getTravelDelayRequest())");
        Log.d(TAG, "json: " + json);
        EditedInfoStore instance = EditedInfoStore.INSTANCE;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        String str = this.policyNo;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("policyNo");
            str = null;
        }
        String id = ClaimCategory.Delay.getId();
        instance.saveEditedInfo(requireContext, str, id, json);
    }

    @Override
    public void onStep1Complete() {
        // Saves the draft before the transaction, so leaving the dialog at step two still keeps
        // step one's data.
        saveDraft();
        getBinding().stepLayout.selectStep(1);
        getChildFragmentManager().beginTransaction().replace(R.id.container, new InsuredPersonsFragment()).addToBackStack(null).commit();
    }

    @Override
    public void onPersonsSelected() {
        // Saving again puts the chosen persons into the draft before the document step opens.
        saveDraft();
        getBinding().stepLayout.selectStep(1);
        getChildFragmentManager().beginTransaction().replace(R.id.container, new TravelDelayStep3Fragment()).addToBackStack(null).commit();
    }

    // Restores a saved draft only while no travel delay occurrence has been added to the claim.
    private final void prefillRequest() {
        ClaimFlowViewModel claimFlowViewModel = this.claimFlowViewModel;
        TravelDelayViewModel travelDelayViewModel = null;
        if (claimFlowViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("claimFlowViewModel");
            claimFlowViewModel = null;
        }
        // A null occurrence list is treated as empty, which leaves prefill enabled.
        List list = (List) claimFlowViewModel.getOccurrences().getValue();
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        boolean prefill = true;
        boolean noOccurrences = list.isEmpty();

        // Any TravelDelayOccurrence already in the claim turns prefill off. For example,
        // occurrences [other, TravelDelay] give prefill = false, and [other] leaves it true.
        if (!noOccurrences) {
            Iterator it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (((ClaimOccurrence) it.next()) instanceof TravelDelayOccurrence) {
                    prefill = false;
                    break;
                }
            }
        }
        Log.d(TAG, "prefill: " + prefill);
        if (prefill) {
            EditedInfoStore instance = EditedInfoStore.INSTANCE;
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            String str = this.policyNo;
            if (str == null) {
                Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                str = null;
            }
            String editedInfo = instance.getEditedInfo(requireContext, str, ClaimCategory.Delay.getId());
            Log.d(TAG, "jsonString: " + editedInfo);
            // Gson returns null when the stored value is null or empty, and in that case nothing
            // is loaded.
            ClaimTravelDelayOccurrenceCreateRequest claimTravelDelayOccurrenceCreateRequest = new Gson().fromJson(editedInfo, ClaimTravelDelayOccurrenceCreateRequest.class);
            Log.d(TAG, "json: " + claimTravelDelayOccurrenceCreateRequest);
            if (claimTravelDelayOccurrenceCreateRequest != null) {
                TravelDelayViewModel travelDelayViewModel2 = this.viewModel;
                if (travelDelayViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                } else {
                    travelDelayViewModel = travelDelayViewModel2;
                }
                // loadRequest also gives the request a new random claim id.
                travelDelayViewModel.loadRequest(claimTravelDelayOccurrenceCreateRequest);
            }
        }
    }

    /**
     * Called by the document step. It gathers the document lists of every type into one list and
     * then submits; getDocuments must hold a value, which the view model's empty-map default
     * ensures.
     */
    @Override
    public void onComplete() {
        TravelDelayViewModel travelDelayViewModel = this.viewModel;
        if (travelDelayViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            travelDelayViewModel = null;
        }
        Object value = travelDelayViewModel.getDocuments().getValue();
        Intrinsics.checkNotNull(value);
        Map map = (Map) value;
        List arrayList = new ArrayList<>();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            CollectionsKt.addAll(arrayList, (List) entry.getValue());
        }
        if (arrayList.size() >= 0) {
            TravelDelayViewModel travelDelayViewModel3 = this.viewModel;
            if (travelDelayViewModel3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                travelDelayViewModel3 = null;
            }
            travelDelayViewModel3.submitClaim();
            return;
        }
        showNeedDocumentError();
    }

    /**
     * Adds or replaces the created occurrence in the parent's ClaimFlowViewModel, calls show on
     * the parent-scoped ToggleViewModel, then dismisses this dialog.
     */
    private static final void onPayloadLoaded(TravelDelayClaimFragment travelDelayClaimFragment, ClaimOccurrence claimOccurrence) {
        Intrinsics.checkNotNullParameter(travelDelayClaimFragment, "this$0");
        ClaimFlowViewModel claimFlowViewModel = travelDelayClaimFragment.claimFlowViewModel;
        if (claimFlowViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("claimFlowViewModel");
            claimFlowViewModel = null;
        }
        Intrinsics.checkNotNullExpressionValue(claimOccurrence, "data");
        claimFlowViewModel.addOrReplaceOccurrence(claimOccurrence);
        new ViewModelProvider(travelDelayClaimFragment.requireParentFragment()).get(ToggleViewModel.class).show();
        travelDelayClaimFragment.dismiss();
    }

    /**
     * Shows or hides the base class's loading indicator to follow the view model's loading flag.
     */
    private static final void updateLoading(TravelDelayClaimFragment travelDelayClaimFragment, Boolean loading) {
        Intrinsics.checkNotNullParameter(travelDelayClaimFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(loading, "loading");
        LoadingIndicator loadingDialog = travelDelayClaimFragment.getLoadingDialog();
        if (loading.booleanValue()) {
            loadingDialog.show();
        } else {
            loadingDialog.hide();
        }
    }

    /**
     * Each emitted error list opens its own error dialog, built against this fragment's context.
     */
    private static final void showErrors(TravelDelayClaimFragment travelDelayClaimFragment, List list) {
        Intrinsics.checkNotNullParameter(travelDelayClaimFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(list, "errors");
        Context requireContext = travelDelayClaimFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        ErrorDialogs.create$default(list, requireContext, null, 2, null).show();
    }

    /**
     * Toolbar navigation goes through the base class's back handling, the same as a back press.
     */
    private static final void onBackClicked(TravelDelayClaimFragment travelDelayClaimFragment, View view) {
        Intrinsics.checkNotNullParameter(travelDelayClaimFragment, "this$0");
        travelDelayClaimFragment.handleBackPressed();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Bit 4 of mask means the occurrence argument was left out, so null is passed for it.
         */
        public static TravelDelayClaimFragment newInstance$default(Companion companion, String policyNo, String policyCode, TravelDelayOccurrence travelDelayOccurrence, int mask, Object marker) {
            if ((mask & 4) != 0) {
                travelDelayOccurrence = null;
            }
            return companion.newInstance(policyNo, policyCode, travelDelayOccurrence);
        }

        /**
         * Stores the values under the keys that onCreate reads back. Pass an occurrence to edit
         * it, or null to start a new claim.
         */
        public final TravelDelayClaimFragment newInstance(String policyNo, String policyCode, TravelDelayOccurrence travelDelayOccurrence) {
            Intrinsics.checkNotNullParameter(policyNo, "policyNo");
            Intrinsics.checkNotNullParameter(policyCode, "policyCode");
            TravelDelayClaimFragment travelDelayClaimFragment = new TravelDelayClaimFragment();
            Bundle bundle = new Bundle();
            bundle.putString("policy_no", policyNo);
            bundle.putString("policy_code", policyCode);
            bundle.putSerializable("payload", travelDelayOccurrence);
            travelDelayClaimFragment.setArguments(bundle);
            return travelDelayClaimFragment;
        }
    }
}
