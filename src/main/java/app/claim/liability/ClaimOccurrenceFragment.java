/*
 * Runs a three-step dialog for filing an overseas student personal liability claim occurrence. It
 * swaps child fragments into R.id.container and moves the step indicator each time a child step
 * reports back through one of the listener callbacks. A PersonalLiabilityViewModel scoped to this
 * fragment holds the form being edited. The ClaimFlowViewModel taken from the parent fragment
 * holds the claim's occurrences and claim types. After steps one and two the form is saved as JSON
 * per policy number, and on a fresh start that saved draft is loaded back unless the claim already
 * holds a liability occurrence. When the view model publishes the resulting occurrence, it goes
 * into the claim flow, the parent's ToggleViewModel is shown and the dialog closes.
 */
package app.claim.liability;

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
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.liability.ClaimPersonalLiabilityOccurrenceCreateRequest;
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
import app.claim3.ClaimOccurrence.OverseasStudentPersonalLiabilityOccurrence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import app.claim5.ClaimCategory;
import app.claim5.ToggleViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.PersonalLiabilityFlowBinding;

/**
 * Implements the callbacks of the child steps it shows: onSubmitted follows the first step, onNext
 * the second and onDocumentsSubmitted the upload step.
 */
public final class ClaimOccurrenceFragment extends BaseDialogFragment<PersonalLiabilityFlowBinding> implements PersonalLiabilityFragment.OnSubmitListener, PersonalLiabilityStep2Fragment.StepCallback, OverseasUploadFragment.DocumentCallback {

    /**
     * Build instances through Companion.newInstance so that onCreate finds the policy arguments in
     * the bundle.
     */
    public final static Factory Companion = new Factory(null);
    private final static String TAG = ClaimOccurrenceFragment.class.getSimpleName();
    /**
     * Shared with the parent fragment and assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private ClaimFlowViewModel claimFlowViewModel;
    /**
     * Pretty-printing Gson built in onCreate and used by storeEditedInfo to serialise the draft.
     */
    private Gson gsonPretty;
    /**
     * Optional draft passed at creation; when it is non-null, onViewCreated hands it to the view
     * model through loadDraft.
     */
    private OverseasStudentPersonalLiabilityOccurrence payload;
    /**
     * Read from the arguments in onCreate, or "" when the key is absent; it stays unset when there
     * are no arguments at all, and then the read in onViewCreated throws.
     */
    private String policyCode;
    /**
     * Same source as policyCode; it also keys the saved draft in EditedInfoStore.
     */
    private String policyNo;
    /**
     * Scoped to this fragment rather than the parent, so the form state lasts only as long as this
     * dialog and is shared by all three steps.
     */
    private PersonalLiabilityViewModel viewModel;

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        // Uses a null payload when bit 4 of the mask marks it as omitted.
        public static ClaimOccurrenceFragment newInstance$default(Factory factory, String policyNo, String policyCode, OverseasStudentPersonalLiabilityOccurrence payload, int i, Object obj) {
            if ((i & 4) != 0) {
                payload = null;
            }
            return factory.newInstance(policyNo, policyCode, payload);
        }

        /**
         * Stores the arguments under the keys onCreate reads back; both strings must be non-null,
         * and payload may be null.
         */
        public final ClaimOccurrenceFragment newInstance(String policyNo, String policyCode, OverseasStudentPersonalLiabilityOccurrence payload) {
            Intrinsics.checkNotNullParameter(policyNo, "policyNo");
            Intrinsics.checkNotNullParameter(policyCode, "policyCode");
            ClaimOccurrenceFragment fragment = new ClaimOccurrenceFragment();
            Bundle bundle = new Bundle();
            bundle.putString("policy_no", policyNo);
            bundle.putString("policy_code", policyCode);
            bundle.putSerializable("payload", payload);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    /**
     * Shows the whole list of error messages the view model publishes in a single dialog; a null
     * list fails the non-null check.
     */
    private static final void showErrorDialog(ClaimOccurrenceFragment claimOccurrenceFragment, List list) {
        Intrinsics.checkNotNullParameter(claimOccurrenceFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(list, "errors");
        Context requireContext = claimOccurrenceFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        ErrorDialogs.create$default(list, requireContext, null, 2, null).show();
    }

    /**
     * Mirrors the view model's loading flag onto the base class's loading dialog; a null value
     * fails the check before unboxing.
     */
    private static final void onLoadingChanged(ClaimOccurrenceFragment claimOccurrenceFragment, Boolean bool) {
        Intrinsics.checkNotNullParameter(claimOccurrenceFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(bool, "loading");
        boolean loading = bool.booleanValue();
        LoadingIndicator loadingDialog = claimOccurrenceFragment.getLoadingDialog();
        if (loading) {
            loadingDialog.show();
        } else {
            loadingDialog.hide();
        }
    }

    /**
     * Observer for the view model's detail state: the occurrence is written into the parent's
     * claim flow, the parent's ToggleViewModel is shown, and the dialog dismisses itself last.
     */
    private static final void onOccurrenceCreated(ClaimOccurrenceFragment claimOccurrenceFragment, ClaimOccurrence claimOccurrence) {
        Intrinsics.checkNotNullParameter(claimOccurrenceFragment, "this$0");
        ClaimFlowViewModel claimFlowViewModel2 = claimOccurrenceFragment.claimFlowViewModel;
        if (claimFlowViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("claimFlowViewModel");
            claimFlowViewModel2 = null;
        }
        Intrinsics.checkNotNullExpressionValue(claimOccurrence, "data");
        claimFlowViewModel2.addOrReplaceOccurrence(claimOccurrence);
        new ViewModelProvider(claimOccurrenceFragment.requireParentFragment()).get(ToggleViewModel.class).show();
        claimOccurrenceFragment.dismiss();
    }

    /**
     * The toolbar's navigation button uses the base class's back handling, just as the system back
     * button does.
     */
    private static final void onNavigationClicked(ClaimOccurrenceFragment claimOccurrenceFragment, View view) {
        Intrinsics.checkNotNullParameter(claimOccurrenceFragment, "this$0");
        claimOccurrenceFragment.handleBackPressed();
    }

    // Loads the stored draft only while the claim has no liability occurrence yet.
    private final void prefillFromEditedInfo() {
        String str2;
        ClaimFlowViewModel claimFlowViewModel2 = this.claimFlowViewModel;
        if (claimFlowViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("claimFlowViewModel");
            claimFlowViewModel2 = null;
        }
        // If the occurrences value is unset, it counts as an empty list, so prefilling goes ahead.
        List list = (List) claimFlowViewModel2.getOccurrences().getValue();
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        List list2 = list;
        boolean shouldPrefill = true;
        // Any one OverseasStudentPersonalLiabilityOccurrence turns prefilling off; for example,
        // occurrences [other, liability] stop at the second item with shouldPrefill false.
        if (!list2.isEmpty()) {
            Iterator it = list2.iterator();
            while (true) {
                if (it.hasNext()) {
                    if (((ClaimOccurrence) it.next()) instanceof OverseasStudentPersonalLiabilityOccurrence) {
                        shouldPrefill = false;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        Log.d(TAG, "prefill: " + shouldPrefill);
        if (shouldPrefill) {
            EditedInfoStore editedInfoStore = EditedInfoStore.INSTANCE;
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            String str3 = this.policyNo;
            if (str3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                str2 = null;
            } else {
                str2 = str3;
            }
            // Reads the draft that storeEditedInfo saved under the same policy number and
            // TravelLiability category id.
            String editedInfo = editedInfoStore.getEditedInfo(requireContext, str2, ClaimCategory.TravelLiability.getId());
            Log.d(TAG, "jsonString: " + editedInfo);
            // Gson returns null for a null or empty string, so when there is no saved draft the
            // view model is left untouched.
            ClaimPersonalLiabilityOccurrenceCreateRequest claimPersonalLiabilityOccurrenceCreateRequest = new Gson().fromJson(editedInfo, ClaimPersonalLiabilityOccurrenceCreateRequest.class);
            Log.d(TAG, "json: " + claimPersonalLiabilityOccurrenceCreateRequest);
            if (claimPersonalLiabilityOccurrenceCreateRequest != null) {
                PersonalLiabilityViewModel personalLiabilityViewModel = this.viewModel;
                if (personalLiabilityViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    personalLiabilityViewModel = null;
                }
                personalLiabilityViewModel.loadNewRequest(claimPersonalLiabilityOccurrenceCreateRequest);
            }
        }
    }

    /**
     * Serialises the view model's current create request and saves it under this policy number and
     * the TravelLiability category id, which is the key prefillFromEditedInfo reads.
     */
    private final void storeEditedInfo() {
        Gson gson = this.gsonPretty;
        // Stays null only on the path where the policyNo read throws.
        String str = null;
        if (gson == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gsonPretty");
            gson = null;
        }
        PersonalLiabilityViewModel personalLiabilityViewModel = this.viewModel;
        if (personalLiabilityViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            personalLiabilityViewModel = null;
        }
        String json = gson.toJson(personalLiabilityViewModel.buildCreateRequest());
        Intrinsics.checkNotNullExpressionValue(json, "gsonPretty.toJson(viewMo\u2026ccurrenceCreateRequest())");
        Log.d(TAG, "json: " + json);
        EditedInfoStore editedInfoStore = EditedInfoStore.INSTANCE;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        String str2 = this.policyNo;
        if (str2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("policyNo");
        } else {
            str = str2;
        }
        editedInfoStore.saveEditedInfo(requireContext, str, ClaimCategory.TravelLiability.getId(), json);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Missing keys give empty strings; without any arguments the policy fields stay unset, and
        // onViewCreated later throws when it reads them.
        Bundle arguments = getArguments();
        if (arguments != null) {
            String string = arguments.getString("policy_no", "");
            Intrinsics.checkNotNullExpressionValue(string, "getString(POLICY_NO, \"\")");
            this.policyNo = string;
            String string2 = arguments.getString("policy_code", "");
            Intrinsics.checkNotNullExpressionValue(string2, "getString(POLICY_CODE, \"\")");
            this.policyCode = string2;
            // A null or absent payload leaves the field null, so onViewCreated skips loadDraft.
            this.payload = (OverseasStudentPersonalLiabilityOccurrence) arguments.getSerializable("payload");
        }
        // Built here, before any step can call storeEditedInfo.
        Gson create = new GsonBuilder().setPrettyPrinting().create();
        Intrinsics.checkNotNullExpressionValue(create, "GsonBuilder().setPrettyPrinting().create()");
        this.gsonPretty = create;
    }

    @Override
    public void onNext() {
        // Saves the second step's input before showing the upload step at index 2; the back-stack
        // entry lets the back button return to step two.
        storeEditedInfo();
        getBinding().stepLayout.selectStep(2);
        getChildFragmentManager().beginTransaction().replace(R.id.container, new OverseasUploadFragment()).addToBackStack(null).commit();
    }

    @Override
    public void onSubmitted() {
        // Saves the first step's input before showing step two at index 1; it is added to the back
        // stack like the later step.
        storeEditedInfo();
        getBinding().stepLayout.selectStep(1);
        getChildFragmentManager().beginTransaction().replace(R.id.container, new PersonalLiabilityStep2Fragment()).addToBackStack(null).commit();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Resolved from the parent fragment's store so that this dialog sees the same claim flow
        // instance as its parent.
        ViewModel viewModel2 = new ViewModelProvider(requireParentFragment()).get(ClaimFlowViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel2, "ViewModelProvider(requir\u2026lowViewModel::class.java)");
        this.claimFlowViewModel = (ClaimFlowViewModel) viewModel2;
        ViewModel viewModel3 = new ViewModelProvider(this).get(PersonalLiabilityViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel3, "ViewModelProvider(this).\u2026lowViewModel::class.java)");
        PersonalLiabilityViewModel viewModel4 = (PersonalLiabilityViewModel) viewModel3;
        this.viewModel = viewModel4;
        if (viewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            viewModel4 = null;
        }
        // Every observer uses the view's lifecycle owner, so it stops with the view and is
        // registered again on recreation.
        viewModel4.getErrorMessages().observe(getViewLifecycleOwner(), errors -> showErrorDialog(this, errors));
        PersonalLiabilityViewModel viewModel5 = this.viewModel;
        if (viewModel5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            viewModel5 = null;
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
        // Policy detail is requested on every view creation, including after recreation.
        viewModel5.requestPolicyDetail(str, str2);
        PersonalLiabilityViewModel viewModel6 = this.viewModel;
        if (viewModel6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            viewModel6 = null;
        }
        viewModel6.getLoading().observe(getViewLifecycleOwner(), loading -> onLoadingChanged(this, loading));
        PersonalLiabilityViewModel viewModel7 = this.viewModel;
        if (viewModel7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            viewModel7 = null;
        }
        // A new detail state means the occurrence is ready, which ends this dialog through
        // onOccurrenceCreated.
        viewModel7.getDetailState().observe(getViewLifecycleOwner(), data -> onOccurrenceCreated(this, data));
        // A passed draft is loaded on every view creation; on a fresh start, prefillFromEditedInfo
        // runs after this and, if it finds a saved draft, calls loadNewRequest on top of it.
        OverseasStudentPersonalLiabilityOccurrence occurrence = this.payload;
        if (occurrence != null) {
            PersonalLiabilityViewModel viewModel8 = this.viewModel;
            if (viewModel8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                viewModel8 = null;
            }
            viewModel8.loadDraft(occurrence);
        }
        Toolbar toolbar = getBinding().toolbar;
        ClaimFlowViewModel claimFlowViewModel3 = this.claimFlowViewModel;
        if (claimFlowViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("claimFlowViewModel");
            claimFlowViewModel3 = null;
        }
        // The claim types must already be loaded: a null list fails checkNotNull, and a list
        // without the OverseasStudentPersonalLiabilities id throws NoSuchElementException. The
        // title is the name of the first matching type.
        List list = (List) claimFlowViewModel3.getClaimTypes().getValue();
        Intrinsics.checkNotNull(list);
        Iterator it = list.iterator();
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                if (Intrinsics.areEqual(((ClaimType) next).getId(), ClaimCategory.OverseasStudentPersonalLiabilities.getId())) {
                    toolbar.setTitle(((ClaimType) next).getName());
                    break;
                }
            } else {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }
        getBinding().toolbar.setNavigationOnClickListener(view1 -> onNavigationClicked(this, view1));
        // Three fixed steps numbered "1" to "3"; getTitle and getNumber index straight into the
        // list, so positions run from 0 to 2.
        StepIndicatorAdapter stepIndicatorAdapter = new StepIndicatorAdapter() {
            private final List<Pair<String, String>> steps = CollectionsKt.listOf(TuplesKt.to("1", ClaimOccurrenceFragment.this.getString(R.string.occurrence_base_step_title)), TuplesKt.to("2", ClaimOccurrenceFragment.this.getString(R.string.occurrence_claimant_step_title2)), TuplesKt.to("3", ClaimOccurrenceFragment.this.getString(R.string.occurrence_document_step_title)));

            @Override
            public int getCount() {
                return this.steps.size();
            }

            @Override
            public String getTitle(int i) {
                Object second = this.steps.get(i).getSecond();
                Intrinsics.checkNotNullExpressionValue(second, "steps[position].second");
                return (String) second;
            }

            @Override
            public String getNumber(int i) {
                return this.steps.get(i).getFirst();
            }
        };
        getBinding().stepLayout.setStepSource(stepIndicatorAdapter);
        // Only on a fresh start: after recreation the child fragment manager restores the current
        // step fragment, and replacing it here would send the user back to step one.
        if (bundle == null) {
            prefillFromEditedInfo();
            getBinding().stepLayout.selectStep(0);
            // The first step is not added to the back stack, unlike the two later steps.
            getChildFragmentManager().beginTransaction().replace(R.id.container, new PersonalLiabilityFragment()).commit();
        }
    }

    @Override
    public PersonalLiabilityFlowBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        PersonalLiabilityFlowBinding binding = PersonalLiabilityFlowBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, container, false)");
        return binding;
    }

    @Override
    public void onDocumentsSubmitted() {
        PersonalLiabilityViewModel viewModel2 = this.viewModel;
        if (viewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            viewModel2 = null;
        }
        // The documents map must already be set; a null value fails checkNotNull.
        Map map = (Map) viewModel2.getDocuments().getValue();
        Intrinsics.checkNotNull(map);

        // Flattens the document lists of every entry into one list; for example, {a:[x], b:[y, z]}
        // gives [x, y, z].
        ArrayList arrayList = new ArrayList();
        for (Object next : map.entrySet()) {
            CollectionsKt.addAll(arrayList, (List) ((Map.Entry) next).getValue());
        }
        if (arrayList.size() >= 0) {
            // Selects index 3, one past the last of the three steps, before submitting; the result
            // comes back through the detail-state observer.
            getBinding().stepLayout.selectStep(3);
            PersonalLiabilityViewModel personalLiabilityViewModel = this.viewModel;
            if (personalLiabilityViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                personalLiabilityViewModel = null;
            }
            personalLiabilityViewModel.submitClaim();
            return;
        }
        showNeedDocumentError();
    }

    @Override
    protected void onErrorsChanged(int i) {
        // Moves the step indicator to the step index that the base class passes in when the errors
        // change.
        getBinding().stepLayout.selectStep(i);
    }
}
