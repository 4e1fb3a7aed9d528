/*
 * Runs a two-step dialog for a domestic helper liability claim, reading a policy number, a policy
 * code and an optional existing occurrence from its arguments. onViewCreated wires its own view
 * model's error, loading and detail LiveData to error dialogs, the loading indicator and the
 * parent's ClaimFlowViewModel, then puts the form step into R.id.container. onSubmitted saves the
 * form request as pretty JSON in EditedInfoStore and swaps in the upload step, and onSubmit asks
 * the view model to submit the claim. When the created occurrence arrives it is stored in the
 * shared claim flow, the parent's ToggleViewModel is shown and the dialog closes. onCreate must
 * run before onViewCreated, and viewModel and claimFlowViewModel exist only once onViewCreated has
 * run.
 */
package app.claim.helper;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.DelayFlowBinding;

import app.claim5.ClaimCategory;
import app.claim5.ToggleViewModel;

import app.claim3.ClaimFlowViewModel;
import app.claim3.ClaimOccurrence;

import kotlin.collections.CollectionsKt;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.claim.ClaimType;
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.liabilty.HelperLiabilityOccurrenceCreateRequest;
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment;
import com.pelmero.hlinsurance.presentation.ui.widget.EditedInfoStore;
import com.pelmero.hlinsurance.presentation.ui.widget.LoadingIndicator;

import app.claim.document.DocumentItem;

import documenttype.EmploymentDocumentType;

import app.dialogs.ErrorDialogs;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.pelmero.hlinsurance.presentation.ui.widget.step.StepIndicatorAdapter;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class HelperLiabilityFragment extends BaseDialogFragment<DelayFlowBinding> implements DomesticHelperLiabilityFragment.OnSubmitListener, DomesticHelperUploadFragment.Callback {
    /**
     * Claim-flow state shared with the parent fragment, obtained in onViewCreated; finished
     * occurrences are handed to it.
     */
    private ClaimFlowViewModel claimFlowViewModel;
    /**
     * Built in onCreate and used only by onSubmitted to write the draft request in readable JSON.
     */
    private Gson gsonPretty;
    private String policyCode;
    /**
     * Existing occurrence to edit, or null for a new claim; when set, onViewCreated loads it into
     * the view model.
     */
    private ClaimOccurrence.DomesticHelperLiabilityOccurrence payload;
    /**
     * Used both for the policy detail request and as the key under which the draft request is
     * saved and read back.
     */
    private String policyNo;
    /**
     * Scoped to this fragment, so it keeps the request, claimants and documents for as long as
     * this dialog lives.
     */
    private HelperLiabilityViewModel viewModel;

    /**
     * Kotlin-style companion holder; create instances through Companion.newInstance so that the
     * argument keys match the ones read in onCreate.
     */
    public static final Factory Companion = new Factory((DefaultConstructorMarker) null);
    private static final String TAG = HelperLiabilityFragment.class.getSimpleName();

    /**
     * Observer target for the view model's error messages: each emitted list becomes one error
     * dialog shown over this fragment's context.
     */
    private static final void showErrors(HelperLiabilityFragment helperLiabilityFragment, List list) {
        Intrinsics.checkNotNullParameter(helperLiabilityFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(list, "errors");
        Context requireContext = helperLiabilityFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        ErrorDialogs.createErrorDialog$default(list, requireContext, null, 2, null).show();
    }

    /**
     * Follows the view model's loading flag: true shows the base class's loading dialog and false
     * hides it.
     */
    private static final void onLoadingChanged(HelperLiabilityFragment helperLiabilityFragment, Boolean bool) {
        Intrinsics.checkNotNullParameter(helperLiabilityFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(bool, "loading");
        LoadingIndicator loadingIndicator = helperLiabilityFragment.getLoadingDialog();
        if (bool.booleanValue()) {
            loadingIndicator.show();
        } else {
            loadingIndicator.hide();
        }
    }

    /**
     * Runs when the view model publishes the created occurrence. The occurrence is stored in the
     * shared flow and the parent's toggle is shown before dismiss, since dismiss tears this
     * fragment down.
     */
    private static final void onOccurrenceCreated(HelperLiabilityFragment helperLiabilityFragment, ClaimOccurrence claimOccurrence) {
        Intrinsics.checkNotNullParameter(helperLiabilityFragment, "this$0");
        ClaimFlowViewModel claimFlowViewModel2 = helperLiabilityFragment.claimFlowViewModel;
        if (claimFlowViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("claimFlowViewModel");
            claimFlowViewModel2 = null;
        }
        Intrinsics.checkNotNullExpressionValue(claimOccurrence, "data");
        claimFlowViewModel2.addOrReplaceOccurrence(claimOccurrence);
        // The ToggleViewModel comes from the parent fragment's scope, so it is the parent's own
        // instance that is shown, not a new one for this dialog.
        new ViewModelProvider(helperLiabilityFragment.requireParentFragment()).get(ToggleViewModel.class).show();
        helperLiabilityFragment.dismiss();
    }

    /**
     * The toolbar's back arrow goes through the same handleBackPressed path as the base class
     * uses.
     */
    private static final void onNavigationClick(HelperLiabilityFragment helperLiabilityFragment, View view) {
        Intrinsics.checkNotNullParameter(helperLiabilityFragment, "this$0");
        helperLiabilityFragment.handleBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments leave policyNo and policyCode unset. Later reads then fail through
        // Intrinsics.throwUninitializedPropertyAccessException, so this fragment must always be built through the factory.
        Bundle args = getArguments();
        if (args != null) {
            String string = args.getString("policy_no", "");
            Intrinsics.checkNotNullExpressionValue(string, "getString(POLICY_NO, \"\")");
            this.policyNo = string;
            String string2 = args.getString("policy_code", "");
            Intrinsics.checkNotNullExpressionValue(string2, "getString(POLICY_CODE, \"\")");
            this.policyCode = string2;
            // Stays null when the factory was given no payload, which means a new claim rather
            // than an edit.
            this.payload = (ClaimOccurrence.DomesticHelperLiabilityOccurrence) args.getSerializable("payload");
        }
        // Pretty printing only changes the layout of the stored draft text.
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        Intrinsics.checkNotNullExpressionValue(gson, "GsonBuilder().setPrettyPrinting().create()");
        this.gsonPretty = gson;
    }

    @Override
    protected void onErrorsChanged(int errorCount) {
        // The error count is used directly as the step position: with the two steps set up in
        // onViewCreated, 0 selects the form step and 1 the document step.
        getBinding().stepLayout.selectStep(errorCount);
    }

    @Override
    public DelayFlowBinding createBinding(LayoutInflater layoutInflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        // attachToRoot is false so that the base class decides where the inflated view is
        // attached.
        DelayFlowBinding inflate = DelayFlowBinding.inflate(layoutInflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, container, false)");
        return inflate;
    }

    /**
     * Called when the form step is done; the request is stored as a draft before moving on, so
     * leaving the dialog at the upload step still keeps the entered data.
     */
    @Override
    public void onSubmitted() {
        Gson gson = this.gsonPretty;
        HelperLiabilityViewModel helperLiabilityViewModel = null;
        if (gson == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gsonPretty");
            gson = null;
        }
        HelperLiabilityViewModel helperLiabilityViewModel2 = this.viewModel;
        if (helperLiabilityViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        } else {
            helperLiabilityViewModel = helperLiabilityViewModel2;
        }
        // getRequest().getValue() may still be null here, and Gson writes a null value as the JSON
        // literal "null".
        String json = gson.toJson(helperLiabilityViewModel.getRequest().getValue());
        Intrinsics.checkNotNullExpressionValue(json, "gsonPretty.toJson(viewModel.request.value)");
        EditedInfoStore editedInfoStore = EditedInfoStore.instance;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        String str = this.policyNo;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("policyNo");
            str = null;
        }
        // The draft is keyed by policy number and the DomesticHelperLiability category id, the
        // same pair prefillRequest reads, so reopening this dialog for the same policy restores
        // it.
        editedInfoStore.saveEditedInfo(requireContext, str, ClaimCategory.DomesticHelperLiability.getId(), json);
        // Position 1 is the second entry of the step adapter, the document step.
        getBinding().stepLayout.selectStep(1);
        // addToBackStack lets a back press pop the upload step and return to the form step already
        // in the container.
        getChildFragmentManager().beginTransaction().replace(R.id.container, new DomesticHelperUploadFragment()).addToBackStack(null).commit();
    }

    /**
     * Called from the upload step; the documents of every type are gathered into one flat list
     * before the claim is submitted.
     */
    @Override
    public void onSubmit() {
        HelperLiabilityViewModel helperLiabilityViewModel = this.viewModel;
        if (helperLiabilityViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            helperLiabilityViewModel = null;
        }
        Map map = (Map) helperLiabilityViewModel.getDocuments().getValue();
        // mutableDocuments starts as an empty map, so the value is present unless it was later set
        // to null.
        Intrinsics.checkNotNull(map);
        Map<EmploymentDocumentType, List<DocumentItem>> map2 = map;
        List arrayList = new ArrayList();
        // Flattens the map, for example {A: [d1, d2], B: [d3]} gives a list of 3 items.
        Iterator<Map.Entry<EmploymentDocumentType, List<DocumentItem>>> it = map2.entrySet().iterator();
        while (it.hasNext()) {
            CollectionsKt.addAll(arrayList, it.next().getValue());
        }
        if (arrayList.size() >= 0) {
            HelperLiabilityViewModel helperLiabilityViewModel3 = null;
            HelperLiabilityViewModel helperLiabilityViewModel4 = this.viewModel;
            if (helperLiabilityViewModel4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            } else {
                helperLiabilityViewModel3 = helperLiabilityViewModel4;
            }
            helperLiabilityViewModel3.submitClaim();
            return;
        }
        showNeedDocumentError();
    }

    // Restores the saved draft request only when no liability occurrence exists yet.
    private final void prefillRequest() {
        ClaimFlowViewModel claimFlowViewModel2 = this.claimFlowViewModel;
        HelperLiabilityViewModel helperLiabilityViewModel = null;
        if (claimFlowViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("claimFlowViewModel");
            claimFlowViewModel2 = null;
        }
        List list = (List) claimFlowViewModel2.getOccurrences().getValue();
        if (list == null) {
            // A missing occurrence list counts as empty, so prefill stays true and the draft is
            // loaded.
            list = CollectionsKt.emptyList();
        }
        // prefill stays true unless some existing occurrence is already a
        // DomesticHelperLiabilityOccurrence. This keeps a saved draft from overwriting a claim
        // already made in this flow.
        boolean prefill = true;
        if (!list.isEmpty()) {
            Iterator<ClaimOccurrence> it = list.iterator();
            while (true) {
                if (it.hasNext()) {
                    if (it.next() instanceof ClaimOccurrence.DomesticHelperLiabilityOccurrence) {
                        prefill = false;
                        break;
                    }
                } else {
                    break;
                }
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
            String editedInfo = editedInfoStore.getEditedInfo(requireContext, str, ClaimCategory.DomesticHelperLiability.getId());
            // Gson returns null for a null string and for the JSON text "null", so with no stored
            // draft or a draft saved before any request existed, the current request is left as it
            // is.
            HelperLiabilityOccurrenceCreateRequest helperLiabilityOccurrenceCreateRequest = new Gson().fromJson(editedInfo, HelperLiabilityOccurrenceCreateRequest.class);
            if (helperLiabilityOccurrenceCreateRequest != null) {
                HelperLiabilityViewModel helperLiabilityViewModel2 = this.viewModel;
                if (helperLiabilityViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                } else {
                    helperLiabilityViewModel = helperLiabilityViewModel2;
                }
                helperLiabilityViewModel.setRequest(helperLiabilityOccurrenceCreateRequest);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // requireParentFragment throws IllegalStateException if this dialog is not hosted by
        // another fragment, so it must be shown from a parent fragment.
        ViewModel a10 = new ViewModelProvider(requireParentFragment()).get(ClaimFlowViewModel.class);
        Intrinsics.checkNotNullExpressionValue(a10, "ViewModelProvider(requir…lowViewModel::class.java)");
        this.claimFlowViewModel = (ClaimFlowViewModel) a10;
        ViewModel a11 = new ViewModelProvider(this).get(HelperLiabilityViewModel.class);
        Intrinsics.checkNotNullExpressionValue(a11, "ViewModelProvider(this).…lowViewModel::class.java)");
        HelperLiabilityViewModel helperLiabilityViewModel = (HelperLiabilityViewModel) a11;
        this.viewModel = helperLiabilityViewModel;
        if (helperLiabilityViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            helperLiabilityViewModel = null;
        }
        helperLiabilityViewModel.getErrorMessages().observe(getViewLifecycleOwner(), list -> showErrors(this, list));
        HelperLiabilityViewModel helperLiabilityViewModel3 = this.viewModel;
        if (helperLiabilityViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            helperLiabilityViewModel3 = null;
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
        // Starts loading the policy detail that submitClaim and getInsuredPerson later read back
        // from the base view model.
        helperLiabilityViewModel3.requestPolicyDetail(str, str2);
        HelperLiabilityViewModel helperLiabilityViewModel4 = this.viewModel;
        if (helperLiabilityViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            helperLiabilityViewModel4 = null;
        }
        helperLiabilityViewModel4.getLoading().observe(getViewLifecycleOwner(), bool -> onLoadingChanged(this, bool));
        HelperLiabilityViewModel helperLiabilityViewModel5 = this.viewModel;
        if (helperLiabilityViewModel5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            helperLiabilityViewModel5 = null;
        }
        // detailState fires only after a claim is created, which is the signal to close this
        // dialog.
        helperLiabilityViewModel5.getDetailState().observe(getViewLifecycleOwner(), claimOccurrence -> onOccurrenceCreated(this, claimOccurrence));
        ClaimOccurrence.DomesticHelperLiabilityOccurrence domesticHelperLiabilityOccurrence = this.payload;
        if (domesticHelperLiabilityOccurrence != null) {
            HelperLiabilityViewModel helperLiabilityViewModel6 = this.viewModel;
            if (helperLiabilityViewModel6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                helperLiabilityViewModel6 = null;
            }
            // Fills the request, third claimants, documents and occurrence id before the form step
            // fragment is created below.
            helperLiabilityViewModel6.loadPayload(domesticHelperLiabilityOccurrence);
        }
        Toolbar toolbar = getBinding().toolbar;
        ClaimFlowViewModel claimFlowViewModel2 = this.claimFlowViewModel;
        if (claimFlowViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("claimFlowViewModel");
            claimFlowViewModel2 = null;
        }
        // Claim types must already be loaded in the shared flow; checkNotNull throws if they are
        // not.
        Iterable<ClaimType> iterable = (Iterable) claimFlowViewModel2.getClaimTypes().getValue();
        Intrinsics.checkNotNull(iterable);
        // Takes the first claim type whose id matches the liability category; if none matches, the
        // loop ends and the NoSuchElementException below is thrown.
        for (ClaimType claimType : iterable) {
            if (Intrinsics.areEqual(claimType.getId(), ClaimCategory.DomesticHelperLiability.getId())) {
                toolbar.setTitle(claimType.getName());
                getBinding().toolbar.setNavigationOnClickListener(navigationView -> onNavigationClick(this, navigationView));
                // Two steps with display numbers "1" and "2" at positions 0 and 1; the position
                // passed to selectStep indexes this list.
                getBinding().stepLayout.setStepSource(new StepIndicatorAdapter() {
                    private final List<Pair<String, String>> steps;

                    {
                        this.steps = CollectionsKt.listOf(TuplesKt.to("1", HelperLiabilityFragment.this.getString(R.string.occurrence_base_step_title)), TuplesKt.to("2", HelperLiabilityFragment.this.getString(R.string.occurrence_document_step_title)));
                    }

                    @Override
                    public String getStepTitle(int position) {
                        return this.steps.get(position).getSecond();
                    }

                    @Override
                    public String getStepNumber(int position) {
                        return this.steps.get(position).getFirst();
                    }

                    @Override
                    public int getCount() {
                        return this.steps.size();
                    }
                });
                // Only the first creation prefills and adds the form step. After a restore, the
                // child fragment manager brings back its own fragments and the view model keeps
                // the request, so a prefill would replace the user's current input.
                if (savedInstanceState == null) {
                    prefillRequest();
                    getBinding().stepLayout.selectStep(0);
                    getChildFragmentManager().beginTransaction().replace(R.id.container, new DomesticHelperLiabilityFragment()).commit();
                    return;
                }
                return;
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    /**
     * Builds fragments with the argument keys that onCreate reads.
     */
    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Bit value 4 marks the payload as omitted, so any mask with that bit set replaces payload
         * with null before newInstance runs.
         */
        public static HelperLiabilityFragment newInstance$default(Factory factory, String policyNo, String policyCode, ClaimOccurrence.DomesticHelperLiabilityOccurrence payload, int mask, Object marker) {
            if ((mask & 4) != 0) {
                payload = null;
            }
            return factory.newInstance(policyNo, policyCode, payload);
        }

        public final HelperLiabilityFragment newInstance(String policyNo, String policyCode, ClaimOccurrence.DomesticHelperLiabilityOccurrence payload) {
            Intrinsics.checkNotNullParameter(policyNo, "policyNo");
            Intrinsics.checkNotNullParameter(policyCode, "policyCode");
            HelperLiabilityFragment helperLiabilityFragment = new HelperLiabilityFragment();
            Bundle bundle = new Bundle();
            bundle.putString("policy_no", policyNo);
            bundle.putString("policy_code", policyCode);
            // A null payload is stored as null and read back as null in onCreate, giving a new
            // claim.
            bundle.putSerializable("payload", payload);
            helperLiabilityFragment.setArguments(bundle);
            return helperLiabilityFragment;
        }
    }
}
