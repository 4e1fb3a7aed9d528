/*
 * Runs a three-step hospital claim dialog: documents, expenses and review. Each step is shown as a
 * child fragment in R.id.container, and the step indicator is moved to match. The step fragments
 * call back into it through onNextStep, onNextRequested and onSubmitClick. All steps share one
 * HospitalClaimViewModel scoped to this fragment. Each forward move saves the current request as
 * JSON under the policy number, and a fresh flow restores that input through prefillExpenses. A
 * successful submit arrives through detailState, which hands the occurrence to the parent's
 * ClaimFlowViewModel and closes the dialog.
 */
package claim.hospital;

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
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.hospital.ClaimDetail;
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.hospital.HospitalExpense;
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.hospital.HospitalOccurrenceCreateRequest;
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment;
import com.pelmero.hlinsurance.presentation.ui.widget.EditedInfoStore;
import com.pelmero.hlinsurance.presentation.ui.widget.LoadingIndicator;

import app.claim5.ClaimCategory;
import app.claim5.ToggleViewModel;
import app.claim3.ClaimFlowViewModel;
import app.claim3.ClaimOccurrence;
import app.ui.binding.HospitalFlowBinding;

import com.pelmero.hlinsurance.presentation.ui.widget.step.StepIndicatorAdapter;

import kotlin.collections.CollectionsKt;

import app.dialogs.ErrorDialogs;

import policy.viewmodel.PolicyDetailViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.UUID;

/**
 * Implements one callback interface per step, so each child step can reach this fragment by
 * casting requireParentFragment(), as HospitalExpenseFragment does.
 */
public final class HospitalClaimFragment extends BaseDialogFragment<HospitalFlowBinding> implements DocumentsStepFragment.OnBaseStepListener, HospitalExpenseFragment.ExpenseStepCallback, ReviewStepFragment.ReviewStepCallback {

    /**
     * Built with a null marker through Factory's public constructor, which delegates to the
     * private one.
     */
    public static final Factory Companion = new Factory(null);

    private static final String TAG = HospitalClaimFragment.class.getSimpleName();
    /**
     * Comes from the parent fragment's ViewModelProvider, so it is shared with the fragment that
     * opened this dialog and holds the claim types and the list of occurrences.
     */
    private ClaimFlowViewModel claimFlowViewModel;
    /**
     * Set in onCreate from the arguments. Any later read while it is still null throws through
     * throwUninitializedPropertyAccessException. It is also the key under which edited input is
     * saved and read back.
     */
    private String policyNo;
    private String policyCode;
    private HospitalClaimViewModel viewModel;
    /**
     * Built once in onCreate and used only to serialize the request before it is saved.
     */
    private Gson gsonPretty;
    /**
     * Stays null for a new claim. Besides seeding loadDraft, it supplies the occurrence id used
     * for restored expenses in prefillExpenses.
     */
    private ClaimOccurrence.HospitalOccurrence payload;

    /**
     * Reads the arguments written by Factory.newInstance. A missing policy number or code becomes
     * "". A null payload means a new claim; a non-null one is a draft that onViewCreated loads into the view
     * model.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String string = arguments.getString("policy_no", "");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(POLICY_NO, \"\")");
            this.policyNo = string;
            String string2 = arguments.getString("policy_code", "");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(POLICY_CODE, \"\")");
            this.policyCode = string2;
            // getSerializable returns null when the key holds null or is absent, and casting null
            // succeeds, so a new claim passes through here without error.
            ClaimOccurrence.HospitalOccurrence hospitalOccurrence = (ClaimOccurrence.HospitalOccurrence) arguments.getSerializable("payload");
            this.payload = hospitalOccurrence;
        }

        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(gson, "GsonBuilder().setPrettyPrinting().create()");
        this.gsonPretty = gson;
    }

    /**
     * Moves the step indicator to the step index it receives.
     */
    @Override
    protected void onErrorsChanged(int i) {
        getBinding().stepLayout.selectStep(i);
    }

    @Override
    public HospitalFlowBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        // attachToRoot is false because the fragment machinery adds the returned root view to the
        // container itself.
        HospitalFlowBinding inflate = HospitalFlowBinding.inflate(layoutInflater, viewGroup, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, container, false)");
        return inflate;
    }

    /**
     * Forward action from the documents step. It saves the request as typed so far, then shows the
     * expense step at indicator index 1.
     */
    @Override
    public void onNextStep() {
        Gson gson = gsonPretty;
        if (gson == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("gsonPretty");
            gson = null;
        }
        HospitalClaimViewModel hospitalClaimViewModel = viewModel;
        if (hospitalClaimViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            hospitalClaimViewModel = null;
        }
        // If no request has been set yet, Gson writes the text null. prefillExpenses later parses
        // that back to a null object and so restores nothing.
        String jsonString = gson.toJson(hospitalClaimViewModel.getRequest().getValue());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(jsonString, "gsonPretty.toJson(viewModel.request.value)");
        EditedInfoStore editedInfoStore = EditedInfoStore.instance;
        Context context = requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        String str = this.policyNo;
        if (str == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("policyNo");
            str = null;
        }
        // The storage key is the policy number plus the hospital category id. prefillExpenses
        // reads with the same pair, so both places must keep using it.
        editedInfoStore.saveEditedInfo(context, str, ClaimCategory.Hospital.getId(), jsonString);
        getBinding().stepLayout.selectStep(1);
        // addToBackStack lets back navigation return to the documents step and restore its state.
        getChildFragmentManager().beginTransaction().replace(R.id.container, new HospitalExpenseFragment()).addToBackStack(null).commit();
    }

    /**
     * Submit action from the review step. It gathers the document lists from every document type
     * into one flat list before deciding whether to submit.
     */
    @Override
    public void onSubmitClick() {
        HospitalClaimViewModel hospitalClaimViewModel = viewModel;
        if (hospitalClaimViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            hospitalClaimViewModel = null;
        }
        Object documents = hospitalClaimViewModel.getDocuments().getValue();
        // documents starts as an empty map and setDocuments rejects null, so this check fails only
        // if loadDraft stored a null map.
        kotlin.jvm.internal.Intrinsics.checkNotNull(documents);
        Map map = (Map) documents;
        List arrayList = new ArrayList();
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            List list = (List) ((Map.Entry) it.next()).getValue();
            // Example: a map with two types holding two documents and one document yields a list
            // of three.
            CollectionsKt.addAll(arrayList, list);
        }
        if (arrayList.size() >= 0) {
            HospitalClaimViewModel hospitalClaimViewModel2 = viewModel;
            if (hospitalClaimViewModel2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                hospitalClaimViewModel2 = null;
            }
            // Returns immediately. The result arrives later through the detailState observer
            // registered in onViewCreated, or through the error messages observer.
            hospitalClaimViewModel2.submitClaim();
            return;
        }
        showNeedDocumentError();
    }

    /**
     * Forward action from the expense step. It saves a copy of the request with the current
     * expenses folded in, then shows the review step at indicator index 2.
     */
    @Override
    public void onNextRequested() {
        HospitalOccurrenceCreateRequest requestToSave;
        Gson gson = gsonPretty;
        if (gson == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("gsonPretty");
            gson = null;
        }
        HospitalClaimViewModel hospitalClaimViewModel = viewModel;
        if (hospitalClaimViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            hospitalClaimViewModel = null;
        }
        HospitalOccurrenceCreateRequest currentRequest = hospitalClaimViewModel.getRequest().getValue();
        if (currentRequest != null) {
            ClaimDetail[] claimDetailArr = new ClaimDetail[1];
            HospitalClaimViewModel hospitalClaimViewModel2 = viewModel;
            if (hospitalClaimViewModel2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                hospitalClaimViewModel2 = null;
            }
            // The detail holder starts with a default display, so it is non-null unless putExpense
            // or removeExpense ran while it was null.
            Object detail = hospitalClaimViewModel2.getDetailHolder().getValue();
            kotlin.jvm.internal.Intrinsics.checkNotNull(detail);
            HospitalClaimDetailDisplay detailDisplay = (HospitalClaimDetailDisplay) detail;
            HospitalClaimViewModel hospitalClaimViewModel3 = viewModel;
            if (hospitalClaimViewModel3 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                hospitalClaimViewModel3 = null;
            }
            // getInsuredPerson needs the policy detail loaded by requestPolicyDetail. If that is
            // not loaded yet, it throws instead of returning.
            detailDisplay.setInsuredPerson(hospitalClaimViewModel3.getInsuredPerson());
            claimDetailArr[0] = detailDisplay.toClaimDetail();
            // Mask 254 is binary 11111110. Only the first argument, the single-item claim detail
            // list, replaces the field in currentRequest; every other field is copied unchanged.
            requestToSave = HospitalOccurrenceCreateRequest.copy$default(currentRequest, CollectionsKt.arrayListOf(claimDetailArr), null, null, null, null, null, null, null, 254, null);
        } else {
            requestToSave = null;
        }
        // When no request exists, requestToSave is null and the saved JSON is the text null, as in
        // onNextStep.
        String jsonString = gson.toJson(requestToSave);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(jsonString, "gsonPretty.toJson(\n     \u2026ClaimDetail()))\n        )");
        EditedInfoStore editedInfoStore = EditedInfoStore.instance;
        Context context = requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        String str = this.policyNo;
        if (str == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("policyNo");
            str = null;
        }
        editedInfoStore.saveEditedInfo(context, str, ClaimCategory.Hospital.getId(), jsonString);
        // Indices 0, 1 and 2 used with selectStep match the three entries of the step adapter
        // below.
        getBinding().stepLayout.selectStep(2);
        getChildFragmentManager().beginTransaction().replace(R.id.container, new ReviewStepFragment()).addToBackStack(null).commit();
    }

    /**
     * Order matters here. Both view models are fetched before any observer or draft load uses
     * them. The draft is loaded before prefillExpenses runs. Child fragments are attached last, so
     * they find a ready view model through requireParentFragment().
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ViewModel providedFlowModel = new ViewModelProvider(requireParentFragment()).get(ClaimFlowViewModel.class);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(providedFlowModel, "ViewModelProvider(requir\u2026lowViewModel::class.java)");
        this.claimFlowViewModel = (ClaimFlowViewModel) providedFlowModel;
        // Scoped to this fragment. HospitalExpenseFragment fetches its view model through requireParentFragment(),
        // and that must resolve to this same instance for expenses to be shared.
        ViewModel providedHospitalModel = new ViewModelProvider(this).get(HospitalClaimViewModel.class);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(providedHospitalModel, "ViewModelProvider(this).\u2026lowViewModel::class.java)");
        HospitalClaimViewModel hospitalClaimViewModel = (HospitalClaimViewModel) providedHospitalModel;
        this.viewModel = hospitalClaimViewModel;
        if (hospitalClaimViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            hospitalClaimViewModel = null;
        }
        // Observers use the view's lifecycle owner, so they stop when the view is destroyed, while
        // the view model keeps its state across rotation.
        hospitalClaimViewModel.getErrorMessages().observe(getViewLifecycleOwner(), list -> showErrors(this, list));
        PolicyDetailViewModel policyDetailViewModel2 = this.viewModel;
        if (policyDetailViewModel2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            policyDetailViewModel2 = null;
        }
        String str = this.policyNo;
        if (str == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("policyNo");
            str = null;
        }
        String str2 = this.policyCode;
        if (str2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("policyCode");
            str2 = null;
        }
        // Starts loading the policy detail. getInsuredPerson and submitClaim later read
        // getPolicyDetail().getValue() and throw if it is still null.
        policyDetailViewModel2.requestPolicyDetail(str, str2);
        HospitalClaimViewModel hospitalClaimViewModel2 = this.viewModel;
        if (hospitalClaimViewModel2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            hospitalClaimViewModel2 = null;
        }
        hospitalClaimViewModel2.getLoading().observe(getViewLifecycleOwner(), loading -> onLoadingChanged(this, loading));
        PolicyDetailViewModel policyDetailViewModel3 = this.viewModel;
        if (policyDetailViewModel3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            policyDetailViewModel3 = null;
        }
        // detailState gets a HospitalOccurrence only after a successful submit. The observer
        // passes it to the claim flow, shows the toggle and then calls dismiss().
        policyDetailViewModel3.getDetailState().observe(getViewLifecycleOwner(), data -> onOccurrenceCreated(this, data));
        ClaimOccurrence.HospitalOccurrence hospitalOccurrence = this.payload;
        // A null bundle means first creation. On recreation the retained view model already holds
        // the draft plus any edits, and loading again would overwrite those edits.
        if (hospitalOccurrence != null && bundle == null) {
            HospitalClaimViewModel hospitalClaimViewModel3 = this.viewModel;
            if (hospitalClaimViewModel3 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                hospitalClaimViewModel3 = null;
            }
            hospitalClaimViewModel3.loadDraft(hospitalOccurrence);
        }
        Toolbar toolbar = getBinding().toolbar;
        ClaimFlowViewModel claimFlowViewModel = this.claimFlowViewModel;
        if (claimFlowViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("claimFlowViewModel");
            claimFlowViewModel = null;
        }
        // The claim types must already be set on the shared flow view model; a null list fails
        // checkNotNull.
        Object claimTypes = claimFlowViewModel.getClaimTypes().getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(claimTypes);
        Iterator it = ((Iterable) claimTypes).iterator();
        Object next;
        // Returns the first claim type whose id equals the hospital category id. If no type
        // matches, it throws NoSuchElementException and the view fails to set up.
        while (true) {
            if (!it.hasNext()) {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            next = it.next();
            if (kotlin.jvm.internal.Intrinsics.areEqual(((ClaimType) next).getId(), ClaimCategory.Hospital.getId())) {
                break;
            }
        }
        toolbar.setTitle(((ClaimType) next).getName());
        getBinding().toolbar.setNavigationOnClickListener(view2 -> onNavigationClick(this, view2));
        // A fixed three-step source. Each entry pairs a displayed number with a localized title
        // read when the adapter is created.
        getBinding().stepLayout.setStepSource(new StepIndicatorAdapter() {
            private final List<kotlin.Pair<String, String>> steps;

            {
                this.steps = CollectionsKt.listOf(new kotlin.Pair[]{
                        kotlin.TuplesKt.to("1", HospitalClaimFragment.this.getString(R.string.midavan_and_replacement_step1_title)),
                        kotlin.TuplesKt.to("2", HospitalClaimFragment.this.getString(R.string.midavan_and_replacement_step2_title)),
                        kotlin.TuplesKt.to("3", HospitalClaimFragment.this.getString(R.string.midavan_and_replacement_step3_title))});
            }

            @Override
            public int getCount() {
                return this.steps.size();
            }

            @Override
            public String getStepNumber(int i) {
                return this.steps.get(i).getFirst();
            }

            @Override
            public String getStepTitle(int i) {
                Object title = this.steps.get(i).getSecond();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "steps[position].second");
                return (String) title;
            }
        });
        // Done only on first creation. After recreation, the child fragment manager restores the
        // current step and its back stack, and replacing the container would reset the flow to
        // step one.
        if (bundle == null) {
            // Runs after loadDraft. When it does restore input, setRequest and putExpense
            // overwrite or add to what the draft loaded.
            prefillExpenses();
            getBinding().stepLayout.selectStep(0);
            getChildFragmentManager().beginTransaction().replace(R.id.container, new DocumentsStepFragment()).commit();
        }
    }

    /**
     * Receives the view model's error list and shows it in one dialog. Mask 2 leaves the third
     * dialog argument at its default.
     */
    private static final void showErrors(HospitalClaimFragment hospitalClaimFragment, List errors) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hospitalClaimFragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(errors, "errors");
        Context context = hospitalClaimFragment.requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        ErrorDialogs.createErrorDialog$default(errors, context, null, 2, null).show();
    }

    /**
     * Shows the base class's loading indicator while loading is true and hides it otherwise; a
     * null value fails the not-null check.
     */
    private static final void onLoadingChanged(HospitalClaimFragment hospitalClaimFragment, Boolean bool) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hospitalClaimFragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool, "loading");
        LoadingIndicator loadingIndicator = hospitalClaimFragment.getLoadingDialog();
        if (bool.booleanValue()) {
            loadingIndicator.show();
        } else {
            loadingIndicator.hide();
        }
    }

    /**
     * Runs after a successful submit with the built occurrence. It adds it to, or replaces it in,
     * the claim flow's list before dismiss() is called.
     */
    private static final void onOccurrenceCreated(HospitalClaimFragment hospitalClaimFragment, ClaimOccurrence claimOccurrence) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hospitalClaimFragment, "this$0");
        ClaimFlowViewModel claimFlowViewModel = hospitalClaimFragment.claimFlowViewModel;
        if (claimFlowViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("claimFlowViewModel");
            claimFlowViewModel = null;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(claimOccurrence, "data");
        claimFlowViewModel.addOrReplaceOccurrence(claimOccurrence);
        new ViewModelProvider(hospitalClaimFragment.requireParentFragment()).get(ToggleViewModel.class).show();
        hospitalClaimFragment.dismiss();
    }

    /**
     * Toolbar navigation is routed through the base class's back handling, the same path the back
     * key takes.
     */
    private static final void onNavigationClick(HospitalClaimFragment hospitalClaimFragment, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hospitalClaimFragment, "this$0");
        hospitalClaimFragment.handleBackPressed();
    }

    /**
     * Builds the fragment with its arguments. The keys must match the ones onCreate reads.
     */
    public static final class Factory {
        /**
         * Private so that instances come only through the Companion field.
         */
        private Factory() {
        }

        public Factory(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Kotlin default-argument bridge. Bit 4 of the mask marks the third argument as omitted.
         * For example, mask 4 forces a null payload and so opens a new claim.
         */
        public static HospitalClaimFragment newInstance$default(Factory factory, String policyNo, String policyCode, ClaimOccurrence.HospitalOccurrence hospitalOccurrence, int mask, Object marker) {
            if ((mask & 4) != 0) {
                hospitalOccurrence = null;
            }
            return factory.newInstance(policyNo, policyCode, hospitalOccurrence);
        }

        public final HospitalClaimFragment newInstance(String policyNo, String policyCode, ClaimOccurrence.HospitalOccurrence payload) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(policyNo, "policyNo");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(policyCode, "policyCode");
            HospitalClaimFragment hospitalClaimFragment = new HospitalClaimFragment();
            Bundle bundle = new Bundle();
            bundle.putString("policy_no", policyNo);
            bundle.putString("policy_code", policyCode);
            // A null payload is stored as is, and onCreate reads it back as null.
            bundle.putSerializable("payload", payload);
            hospitalClaimFragment.setArguments(bundle);
            return hospitalClaimFragment;
        }
    }

    /**
     * Restores input saved by onNextStep or onNextRequested into the view model, unless the flow's
     * occurrence list already holds a hospital occurrence. It sets the whole request, then adds
     * the first claim detail's expenses one by one to the detail holder the expense step lists.
     */
    private final void prefillExpenses() {
        ClaimFlowViewModel claimFlowViewModel = this.claimFlowViewModel;
        if (claimFlowViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("claimFlowViewModel");
            claimFlowViewModel = null;
        }
        // A missing occurrence list is treated as empty, which allows prefilling.
        List collection = (List) claimFlowViewModel.getOccurrences().getValue();
        if (collection == null) {
            collection = CollectionsKt.emptyList();
        }
        // Saved input is restored only while no hospital occurrence has been added yet
        boolean shouldPrefill = true;
        // Any single hospital occurrence in the list turns prefilling off. For example, one
        // domestic and one hospital occurrence give false.
        if (!collection.isEmpty()) {
            Iterator it = collection.iterator();
            while (it.hasNext()) {
                if (((ClaimOccurrence) it.next()) instanceof ClaimOccurrence.HospitalOccurrence) {
                    shouldPrefill = false;
                }
            }
        }
        Log.d(TAG, "prefill: " + shouldPrefill);
        if (shouldPrefill) {
            EditedInfoStore editedInfoStore = EditedInfoStore.instance;
            Context context = requireContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            String str = this.policyNo;
            if (str == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                str = null;
            }
            String editedInfo = editedInfoStore.getEditedInfo(context, str, ClaimCategory.Hospital.getId());
            // Gson returns null for a null string and for the text null, so nothing is restored
            // when nothing was saved or an empty request was saved.
            HospitalOccurrenceCreateRequest hospitalOccurrenceCreateRequest = new Gson().fromJson(editedInfo, HospitalOccurrenceCreateRequest.class);
            if (hospitalOccurrenceCreateRequest != null) {
                HospitalClaimViewModel hospitalClaimViewModel = this.viewModel;
                if (hospitalClaimViewModel == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    hospitalClaimViewModel = null;
                }
                hospitalClaimViewModel.setRequest(hospitalOccurrenceCreateRequest);
                // Only the first claim detail is read, matching onNextRequested, which always
                // writes a single-item list.
                if (!hospitalOccurrenceCreateRequest.getClaimDetails().isEmpty()) {
                    Iterator it2 = CollectionsKt.first(hospitalOccurrenceCreateRequest.getClaimDetails()).getHospitalExpenses().iterator();
                    while (it2.hasNext()) {
                        final HospitalExpense hospitalExpense = (HospitalExpense) it2.next();
                        HospitalClaimViewModel hospitalClaimViewModel2 = this.viewModel;
                        if (hospitalClaimViewModel2 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            hospitalClaimViewModel2 = null;
                        }
                        ClaimOccurrence.HospitalOccurrence hospitalOccurrence = this.payload;
                        // Without a payload, a fresh UUID is drawn for each expense, so two
                        // restored expenses get two distinct keys in the map putExpense writes to.
                        String occurrenceId = hospitalOccurrence != null ? ((ClaimOccurrence) hospitalOccurrence).getOccurrenceId() : null;
                        if (occurrenceId == null) {
                            occurrenceId = UUID.randomUUID().toString();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(occurrenceId, "randomUUID().toString()");
                        }
                        hospitalClaimViewModel2.putExpense(occurrenceId, hospitalExpense);
                    }
                }
            }
        }
    }
}
