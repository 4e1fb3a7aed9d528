/*
 * Runs a three-step dialog that creates a travel personal liability occurrence for one policy. It
 * places the step fragments in its container and implements their callbacks: onSubmitted and
 * onDoneClicked save the current request and move forward to PersonalLiabilityStep2Fragment or
 * TravelDocumentsFragment, and onSubmit asks the view model to submit. Drafts are saved as
 * pretty-printed JSON in EditedInfoStore, keyed by policy number and the TravelLiability category
 * id, and on a fresh open the draft is restored if the claim has no such occurrence yet. The
 * dialog's own PersonalLiabilityViewModel holds the form state; the parent's ClaimFlowViewModel
 * receives the created occurrence, and then the dialog dismisses itself.
 */
package claim.occurrence;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.PersonalLiabilityFlowBinding;

import app.claim5.ClaimCategory;
import app.claim5.ToggleViewModel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pelmero.hlinsurance.domain.claim.ClaimType;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.liability.ClaimPersonalLiabilityOccurrenceCreateRequest;
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment;
import com.pelmero.hlinsurance.presentation.ui.widget.EditedInfoStore;
import com.pelmero.hlinsurance.presentation.ui.widget.LoadingIndicator;

import app.dialogs.ErrorDialogs;

import app.claim3.ClaimFlowViewModel;
import app.claim3.ClaimOccurrence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.pelmero.hlinsurance.presentation.ui.widget.step.StepIndicatorAdapter;

public final class ClaimOccurrenceFragment extends BaseDialogFragment<PersonalLiabilityFlowBinding> implements PersonalLiabilityFragment.PersonalLiabilityCallback, PersonalLiabilityStep2Fragment.Callback, TravelDocumentsFragment.Callback {
    /**
     * Tag for the debug log lines written by prefillRequest and saveRequest.
     */
    private static final String TAG = ClaimOccurrenceFragment.class.getSimpleName();

    /**
     * Set in onCreate from the arguments, with an empty string when the key is missing; it is part
     * of the EditedInfoStore key for drafts.
     */
    private  String policyNo;
    private  String policyCode;
    
    public static final Factory Companion = new Factory(null);

    /**
     * Scoped to this dialog and assigned in onViewCreated, so a step callback that arrives before
     * then throws the uninitialized-property exception.
     */
    private  PersonalLiabilityViewModel viewModel;
    /**
     * The parent fragment's ClaimFlowViewModel, assigned in onViewCreated; it supplies the claim
     * types and existing occurrences and receives the new occurrence.
     */
    private ClaimFlowViewModel claimFlowViewModel;

    /**
     * An already submitted occurrence passed in through newInstance. It may be null, in which case
     * nothing is loaded into the form.
     */
    private  ClaimOccurrence.TravelPersonalLiabilityOccurrence payload;
    /**
     * Pretty-printing Gson used only when saving drafts; prefillRequest parses with a plain Gson,
     * since the layout of the text does not matter when reading it back.
     */
    private Gson gsonPretty;

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker $constructor_marker) {
            this();
        }


        /**
         * The occurrence is not null-checked and is stored as a Serializable under "payload"; the
         * keys "policy_no", "policy_code" and "payload" must match the ones onCreate reads.
         */
        public final ClaimOccurrenceFragment newInstance(String policyNo, String policyCode, ClaimOccurrence.TravelPersonalLiabilityOccurrence travelPersonalLiabilityOccurrence) {
            Intrinsics.checkNotNullParameter(policyNo, "policyNo");
            Intrinsics.checkNotNullParameter(policyCode, "policyCode");
            ClaimOccurrenceFragment personalLiabilityFragment = new ClaimOccurrenceFragment();

            Bundle args = new Bundle();
            args.putString("policy_no", policyNo);
            args.putString("policy_code", policyCode);
            args.putSerializable("payload", travelPersonalLiabilityOccurrence);
            personalLiabilityFragment.setArguments(args);
            return personalLiabilityFragment;
        }
    }


    /**
     * Every message in the list is shown together in one error dialog.
     */
    private static final void showErrors(ClaimOccurrenceFragment fragment, List list) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(list, "errors");
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        ErrorDialogs.createErrorDialog$default(list, requireContext, null, 2, null).show();
    }

    /**
     * Uses the loading dialog provided by the base dialog class: true shows it, false hides it.
     */
    private static final void onLoadingChanged(ClaimOccurrenceFragment fragment, Boolean loading) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(loading, "loading");

        LoadingIndicator loadingDialog = fragment.getLoadingDialog();
        if (loading.booleanValue()) {
            loadingDialog.show();
            return;
        }

        loadingDialog.hide();
    }

    /**
     * The created occurrence is added to the shared claim flow, the ToggleViewModel scoped to the
     * activity is told to show, and then this dialog is dismissed.
     */
    private static final void onClaimDataReady(ClaimOccurrenceFragment fragment, ClaimOccurrence data) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");


        ClaimFlowViewModel claimFlowViewModel = fragment.claimFlowViewModel;
        if (claimFlowViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("claimFlowViewModel");
            claimFlowViewModel = null;
        }
        Intrinsics.checkNotNullExpressionValue(data, "data");
        // The occurrence is saved before the toggle is shown and the dialog is dismissed, so the
        // parent's state already holds it when the dialog closes.
        claimFlowViewModel.saveOccurrence(data);

        // ToggleViewModel is fetched from the parent fragment's store, the same owner that holds
        // claimFlowViewModel.
        new ViewModelProvider(fragment.requireParentFragment()).get(ToggleViewModel.class).show();
        fragment.dismiss();
    }

    /**
     * Toolbar navigation closes the whole dialog from any step; it does not step back through the
     * child back stack.
     */
    private static final void onNavigateBack(ClaimOccurrenceFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismiss();
    }

    // Restores the saved draft only when no personal liability occurrence has been added yet
    private void prefillRequest() {
        Object obj;
        ClaimFlowViewModel claimFlowViewModel = this.claimFlowViewModel;
        if (claimFlowViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("claimFlowViewModel");
            claimFlowViewModel = null;
        }
        // A null occurrence list is treated as empty, which keeps prefill true. Example: a list
        // holding only other occurrence types finds no match and keeps prefill true; one
        // TravelPersonalLiabilityOccurrence anywhere in the list sets it to false.
        List list = (List) claimFlowViewModel.getOccurrences().getValue();
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        boolean prefill = true;
        if (!list.isEmpty()) {
            Iterator iterator = list.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    obj = iterator.next();
                    if (obj instanceof ClaimOccurrence.TravelPersonalLiabilityOccurrence) {
                        break;
                    }
                } else {
                    obj = null;
                    break;
                }
            }
            if (obj != null) {
                prefill = false;
            } else {
                prefill = true;
            }
        }
        Log.d(TAG, "prefill: " + prefill);
        if (prefill) {
            EditedInfoStore editedInfoStore = EditedInfoStore.instance;
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            String str = this.policyNo;
            if (str == null) {
                Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                str = null;
            }
            // Reads the draft under the same policy number and TravelLiability category id that
            // saveRequest writes.
            String jsonString = editedInfoStore.read(requireContext, str, ClaimCategory.TravelLiability.getId());
            Log.d(TAG, "jsonString: " + jsonString);
            Object json = new Gson().fromJson(jsonString, ClaimPersonalLiabilityOccurrenceCreateRequest.class);
            Log.d(TAG, "json: " + json);
            // When Gson yields null, nothing is loaded and the form keeps whatever state the view
            // model already has.
            if (json != null) {
                PersonalLiabilityViewModel personalLiabilityViewModel = this.viewModel;
                if (personalLiabilityViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    personalLiabilityViewModel = null;
                }
                personalLiabilityViewModel.loadDraft((ClaimPersonalLiabilityOccurrenceCreateRequest) json);
            }
        }
    }

    /**
     * Serializes the request built from the current form state and writes it under the policy
     * number and TravelLiability id, replacing any earlier draft for that pair.
     */
    private void saveRequest() {
        Gson gson = this.gsonPretty;
        if (gson == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gsonPretty");
            gson = null;
        }
        PersonalLiabilityViewModel personalLiabilityViewModel = this.viewModel;
        if (personalLiabilityViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            personalLiabilityViewModel = null;
        }
        String json = gson.toJson(personalLiabilityViewModel.buildRequest());
        Intrinsics.checkNotNullExpressionValue(json, "gsonPretty.toJson(viewMo\u2026ccurrenceCreateRequest())");
        Log.d(TAG, "json: " + json);
        EditedInfoStore editedInfoStore = EditedInfoStore.instance;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        String str = this.policyNo;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("policyNo");
            str = null;
        }
        editedInfoStore.save(requireContext, str, ClaimCategory.TravelLiability.getId(), json);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arg = getArguments();
        if (arg != null) {
            String string = arg.getString("policy_no", "");
            Intrinsics.checkNotNullExpressionValue(string, "getString(POLICY_NO, \"\")");
            this.policyNo = string;
            String string2 = arg.getString("policy_code", "");
            Intrinsics.checkNotNullExpressionValue(string2, "getString(POLICY_CODE, \"\")");
            this.policyCode = string2;
            this.payload = (ClaimOccurrence.TravelPersonalLiabilityOccurrence) arg.getSerializable("payload");
        }
        // Built once per fragment creation so that the step callbacks always find it set.
        Gson gsonBuild = new GsonBuilder().setPrettyPrinting().create();
        Intrinsics.checkNotNullExpressionValue(gsonBuild, "GsonBuilder().setPrettyPrinting().create()");
        this.gsonPretty = gsonBuild;
    }

    /**
     * Moves the step indicator to the step index passed in by the base class.
     */
    @Override
    protected void onErrorsChanged(int steps) {
        getBinding().stepLayout.selectStep(steps);
    }

    @Override
    public PersonalLiabilityFlowBinding createBinding(LayoutInflater layoutInflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        PersonalLiabilityFlowBinding binding = PersonalLiabilityFlowBinding.inflate(layoutInflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, container, false)");
        return binding;
    }

    /**
     * The draft is saved before the step changes. The indicator moves to index 1 (step "2"), and
     * the next fragment goes onto the back stack so that Back returns to the first step.
     */
    @Override
    public void onSubmitted() {

        saveRequest();
        getBinding().stepLayout.selectStep(1);
        getChildFragmentManager().beginTransaction().replace(com.hlinsurance.R.id.container, new PersonalLiabilityStep2Fragment())
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onSubmit() {
        PersonalLiabilityViewModel personalLiabilityViewModel = this.viewModel;
        if (personalLiabilityViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            personalLiabilityViewModel = null;
        }
        ArrayList<Object> files = new ArrayList<>();
        Object value = personalLiabilityViewModel.getDocuments().getValue();
        Intrinsics.checkNotNull(value);
        // Flattens the document lists of all map entries into one list, e.g. {a: [f1, f2], b:
        // [f3]} gives three files. A null documents value fails the non-null check first.
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) value).entrySet()) {
            CollectionsKt.addAll(files, (List) entry.getValue());
        }
        if (files.size() >= 0) {
            PersonalLiabilityViewModel personalLiabilityViewModel2 = this.viewModel;
            if (personalLiabilityViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                personalLiabilityViewModel2 = null;
            }
            // The result arrives through the created-occurrence observer registered in
            // onViewCreated, which hands it on to onClaimDataReady.
            personalLiabilityViewModel2.submit();
            return;
        }
        showNeedDocumentError();
    }

    @Override
    public void onDoneClicked() {

        // Same order as onSubmitted: save the draft, mark index 1, then push
        // TravelDocumentsFragment onto the back stack.
        saveRequest();
        getBinding().stepLayout.selectStep(1);
        getChildFragmentManager().beginTransaction().replace(com.hlinsurance.R.id.container, new TravelDocumentsFragment())
                .addToBackStack(null)
                .commit();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Both view models are fetched on every view creation; ViewModelProvider returns the
        // existing instance for the same owner, so form state survives a re-created view.
        ViewModel sharedModel = new ViewModelProvider(requireParentFragment()).get(ClaimFlowViewModel.class);
        Intrinsics.checkNotNullExpressionValue(sharedModel, "ViewModelProvider(requir\u2026lowViewModel::class.java)");
        this.claimFlowViewModel = (ClaimFlowViewModel) sharedModel;
        ViewModel ownModel = new ViewModelProvider(this).get(PersonalLiabilityViewModel.class);
        Intrinsics.checkNotNullExpressionValue(ownModel, "ViewModelProvider(this).\u2026lowViewModel::class.java)");
        this.viewModel = (PersonalLiabilityViewModel) ownModel;
        ClaimOccurrenceFragment fragment = this;

        PersonalLiabilityViewModel errorsViewModel = this.viewModel;
        if (errorsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            errorsViewModel = null;
        }
        // All observers use the view lifecycle owner, so they are removed with the view and added
        // again for each new one.
        errorsViewModel.getErrorMessages().observe(getViewLifecycleOwner(), errors -> showErrors(fragment, errors));
        PersonalLiabilityViewModel policyViewModel = this.viewModel;
        if (policyViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            policyViewModel = null;
        }
        String str = this.policyNo;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("policyNo");
            str = null;
        }
        String str2 = this.policyCode;
        if (str2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("policyCode");
            str2 = null;
        }
        // The policy is loaded again each time the view is created, using the number and code
        // taken from the arguments.
        policyViewModel.loadPolicy(str, str2);
        PersonalLiabilityViewModel loadingViewModel = this.viewModel;
        if (loadingViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            loadingViewModel = null;
        }
        loadingViewModel.getLoading().observe(getViewLifecycleOwner(), loading -> onLoadingChanged(fragment, loading));
        PersonalLiabilityViewModel resultViewModel = this.viewModel;
        if (resultViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            resultViewModel = null;
        }
        resultViewModel.getCreatedOccurrence().observe(getViewLifecycleOwner(), data -> onClaimDataReady(fragment, data));
        // The payload is loaded only on first creation; after a restore the view model already
        // holds the restored form, which would otherwise be overwritten.
        if (this.payload != null && savedInstanceState == null) {
            PersonalLiabilityViewModel payloadViewModel = this.viewModel;
            if (payloadViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                payloadViewModel = null;
            }
            payloadViewModel.loadSubmitted(this.payload);
        }
        Toolbar toolbar = getBinding().toolbar;
        ClaimFlowViewModel claimFlowViewModel = this.claimFlowViewModel;
        if (claimFlowViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("claimFlowViewModel");
            claimFlowViewModel = null;
        }
        // The claim types must already be loaded: a null list fails the non-null check, and a list
        // with no TravelLiability id throws NoSuchElementException before the title is set.
        Object claimTypes = claimFlowViewModel.getClaimTypes().getValue();
        Intrinsics.checkNotNull(claimTypes);
        ClaimType claimType = null;
        Iterator iterator = ((Iterable) claimTypes).iterator();
        while (true) {
            if (iterator.hasNext()) {
                ClaimType next = (ClaimType) iterator.next();
                if (Intrinsics.areEqual(next.getId(), ClaimCategory.TravelLiability.getId())) {
                    claimType = next;
                    break;
                }
            } else {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }
        toolbar.setTitle(claimType.getTitle());
        getBinding().toolbar.setNavigationOnClickListener(clicked -> onNavigateBack(fragment, clicked));
        // Fixed three steps labelled "1", "2" and "3", so getCount is 3 and the valid positions
        // are 0 to 2.
        getBinding().stepLayout.setStepSource(new StepIndicatorAdapter() {
            private final List<Pair<String, String>> steps;

            {
                steps = CollectionsKt.listOf(new Pair[]{
                        TuplesKt.to("1", ClaimOccurrenceFragment.this.getString(com.hlinsurance.R.string.occurrence_base_step_title)),
                        TuplesKt.to("2", ClaimOccurrenceFragment.this.getString(com.hlinsurance.R.string.occurrence_claimant_step_title2)),
                        TuplesKt.to("3", ClaimOccurrenceFragment.this.getString(com.hlinsurance.R.string.occurrence_document_step_title))});
            }

            @Override
            public int getCount() {
                return this.steps.size();
            }

            @Override
            public String getStepNumber(int position) {
                return this.steps.get(position).getFirst();
            }

            @Override
            public String getStepTitle(int position) {
                Object obj = steps.get(position).getSecond();
                Intrinsics.checkNotNullExpressionValue(obj, "steps[position].second");
                return (String)obj;
            }
        });
        // Only on first creation: the draft is restored before the first step fragment is added,
        // so that fragment starts with the restored state. That first step is not on the back
        // stack, and on restore the fragment manager re-creates the child fragments itself.
        if (savedInstanceState == null) {
            prefillRequest();
            getBinding().stepLayout.selectStep(0);
            getChildFragmentManager().beginTransaction().replace(com.hlinsurance.R.id.container, new PersonalLiabilityFragment()).commit();
        }
    }
}
