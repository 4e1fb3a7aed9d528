/*
 * Runs a three-step rental vehicle excess claim inside a dialog: base details, driver, then
 * documents, each shown as a child fragment in R.id.container with a step indicator above.
 * onCreate reads the policy number, policy code and optional payload from the arguments, so it
 * must run before onViewCreated, which reads them. onViewCreated shares a ClaimFlowViewModel with
 * the parent fragment and uses its own RentalVehicleViewModel. It then requests the policy detail,
 * wires observers, sets the toolbar and steps, and on a fresh start prefills and shows step one.
 * Before each forward step, submitRequest saves the current request as JSON with EditedInfoStore,
 * and prefillRequest can read it back later. When the detail state emits an occurrence, it is
 * added to the shared flow, the parent's ToggleViewModel is shown and the dialog dismisses.
 */
package app.claim.rentalvehicle;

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
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.vehicle.ClaimTravelRentalVehicleExcessOccurrenceCreateRequest;
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment;
import com.pelmero.hlinsurance.presentation.ui.widget.EditedInfoStore;
import com.pelmero.hlinsurance.presentation.ui.widget.LoadingIndicator;

import app.claim3.ClaimFlowViewModel;
import app.claim3.ClaimOccurrence;

import app.ui.binding.FragmentVehicleFlowBinding;

import com.pelmero.hlinsurance.presentation.ui.widget.step.StepIndicatorAdapter;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;

import app.dialogs.ErrorDialogs;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import policy.viewmodel.PolicyDetailViewModel;

import app.claim5.ClaimCategory;
import app.claim5.ToggleViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ClaimOccurrenceFragment extends BaseDialogFragment<FragmentVehicleFlowBinding> implements RentalVehicleStep1Fragment.Callback, RentalVehicleStep2Fragment.PersonSelectionCallback, RentalDocumentsFragment.Callback {
    /**
     * Shared factory whose create method builds the fragment with the argument bundle that
     * onCreate expects.
     */
    public static final Factory Companion = new Factory(null);
    private static final String TAG = ClaimOccurrenceFragment.class.getSimpleName();
    /**
     * Scoped to the parent fragment and set in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private ClaimFlowViewModel claimFlowViewModel;
    /**
     * Indented Gson built in onCreate; submitRequest uses it to serialise the request that is
     * saved.
     */
    private Gson gsonPretty;
    /**
     * Set from "policy_code" in onCreate, or "" when the key is absent; stays null if there is no
     * arguments bundle, and the checks below then throw.
     */
    private String policyCode;
    /**
     * Set from "policy_no" in onCreate; it is also the key under which edits are saved and read
     * back.
     */
    private String policyNo;
    /**
     * Existing occurrence passed through the arguments; when non-null, onViewCreated restores it
     * into the view model.
     */
    private ClaimOccurrence.TravelRentalVehicleExcessOccurrence payload;
    /**
     * Scoped to this fragment, so it is kept while the dialog lives but is not shared with the
     * parent.
     */
    private RentalVehicleViewModel viewModel;

    /**
     * Observer for the view model's error messages: builds an error dialog from the list and shows
     * it; requireContext throws if the fragment is not attached.
     */
    private static final void showErrors(ClaimOccurrenceFragment claimOccurrenceFragment, List list) {
        Intrinsics.checkNotNullParameter(claimOccurrenceFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(list, "errors");
        Context context = claimOccurrenceFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        ErrorDialogs.buildErrorDialog(list, context, null, 2, null).show();
    }

    /**
     * Observer for the loading state: true shows the loading dialog, false hides it; a null value
     * fails the check below.
     */
    private static final void toggleLoading(ClaimOccurrenceFragment claimOccurrenceFragment, Boolean bool) {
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
     * Observer for the detail state. The occurrence is added to, or replaces one in, the shared
     * flow before the dialog is dismissed, so the parent already sees it once the dialog closes.
     */
    private static final void onDataLoaded(ClaimOccurrenceFragment claimOccurrenceFragment, ClaimOccurrence claimOccurrence) {
        Intrinsics.checkNotNullParameter(claimOccurrenceFragment, "this$0");
        ClaimFlowViewModel claimFlowViewModel2 = null;
        ClaimFlowViewModel claimFlowViewModel3 = claimOccurrenceFragment.claimFlowViewModel;
        if (claimFlowViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("claimFlowViewModel");
        } else {
            claimFlowViewModel2 = claimFlowViewModel3;
        }
        Intrinsics.checkNotNullExpressionValue(claimOccurrence, "data");
        claimFlowViewModel2.addOrReplaceOccurrence(claimOccurrence);
        // Uses the parent fragment's store, the same one that holds claimFlowViewModel, so the
        // parent and this dialog reach the same ToggleViewModel.
        new ViewModelProvider(claimOccurrenceFragment.requireParentFragment()).get(ToggleViewModel.class).show();
        claimOccurrenceFragment.dismiss();
    }

    /**
     * Toolbar navigation handler; delegates the back action to handleBackPressed.
     */
    private static final void onBackClicked(ClaimOccurrenceFragment claimOccurrenceFragment, View view) {
        Intrinsics.checkNotNullParameter(claimOccurrenceFragment, "this$0");
        claimOccurrenceFragment.handleBackPressed();
    }

    // Prefills the request from saved edits only when no rental vehicle occurrence exists yet.
    private final void prefillRequest() {
        ClaimFlowViewModel claimFlowViewModel2 = this.claimFlowViewModel;
        boolean shouldPrefill = true;
        if (claimFlowViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("claimFlowViewModel");
            claimFlowViewModel2 = null;
        }
        // The LiveData may not hold a value yet; a null is treated as an empty list, which keeps
        // prefilling on.
        List list = (List) claimFlowViewModel2.getOccurrences().getValue();
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        if (!list.isEmpty() && (!list.isEmpty())) {
            Iterator iterator = list.iterator();
            // Scans every entry; one rental vehicle excess occurrence anywhere turns prefilling
            // off, e.g. [other, rental] gives false.
            while (iterator.hasNext()) {
                if (iterator.next() instanceof ClaimOccurrence.TravelRentalVehicleExcessOccurrence) {
                    shouldPrefill = false;
                }
            }
        }
        String tag = TAG;
        Log.d(tag, "prefill: " + shouldPrefill);
        if (shouldPrefill) {
            EditedInfoStore editedInfoStore = EditedInfoStore.INSTANCE;
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            String policyNo = this.policyNo;
            if (policyNo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                policyNo = null;
            }
            // Reads the JSON that submitRequest saved under the same policy number and the Vehicle
            // category id.
            String jsonString = editedInfoStore.getEditedInfo(context, policyNo, ClaimCategory.Vehicle.getId());
            Log.d(tag, "jsonString: " + jsonString);
            Gson gson = new Gson();
            // Gson returns null for a null or empty string, so when nothing was saved the request
            // stays null and the view model is left unchanged.
            ClaimTravelRentalVehicleExcessOccurrenceCreateRequest request = gson.fromJson(jsonString, ClaimTravelRentalVehicleExcessOccurrenceCreateRequest.class);
            Log.d(tag, "json: " + request);
            if (request != null) {
                RentalVehicleViewModel rentalVehicleViewModel = this.viewModel;
                if (rentalVehicleViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    rentalVehicleViewModel = null;
                }
                rentalVehicleViewModel.setRequest(request);
            }
        }
    }

    /**
     * Serialises the request built from the current form state and saves it under the policy
     * number and the Vehicle category id, so prefillRequest can restore it. onConfirm and onNext
     * call this before moving to the next step.
     */
    private final void submitRequest() {
        Gson gson = this.gsonPretty;
        if (gson == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gsonPretty");
            gson = null;
        }
        RentalVehicleViewModel rentalVehicleViewModel2 = this.viewModel;
        if (rentalVehicleViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            rentalVehicleViewModel2 = null;
        }
        String json = gson.toJson(rentalVehicleViewModel2.buildRequest());
        Intrinsics.checkNotNullExpressionValue(json, "gsonPretty.toJson(viewMo\u2026alVehicleExcessRequest())");
        Log.d(TAG, "json: " + json);
        EditedInfoStore editedInfoStore = EditedInfoStore.INSTANCE;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        String str = this.policyNo;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("policyNo");
            str = null;
        }
        editedInfoStore.saveEditedInfo(context, str, ClaimCategory.Vehicle.getId(), json);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String string = arguments.getString("policy_no", "");
            Intrinsics.checkNotNullExpressionValue(string, "getString(POLICY_NO, \"\")");
            this.policyNo = string;
            String string2 = arguments.getString("policy_code", "");
            Intrinsics.checkNotNullExpressionValue(string2, "getString(POLICY_CODE, \"\")");
            this.policyCode = string2;
            this.payload = (ClaimOccurrence.TravelRentalVehicleExcessOccurrence) arguments.getSerializable("payload");
        }
        // Built here rather than in onViewCreated, so submitRequest must not run before onCreate.
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        Intrinsics.checkNotNullExpressionValue(gson, "GsonBuilder().setPrettyPrinting().create()");
        this.gsonPretty = gson;
    }

    @Override
    protected void onErrorsChanged(int step) {
        getBinding().stepLayout.selectStep(step);
    }

    @Override
    public FragmentVehicleFlowBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "layoutInflater");
        // Inflates with the container for layout parameters but does not attach to it.
        FragmentVehicleFlowBinding binding = FragmentVehicleFlowBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, container, false)");
        return binding;
    }

    @Override
    public void onConfirm() {
        submitRequest();
        getBinding().stepLayout.selectStep(1);
        getChildFragmentManager().beginTransaction().replace(R.id.container, new RentalVehicleStep2Fragment()).addToBackStack(null).commit();
    }

    @Override
    public void onDocumentsSubmitted() {
        RentalVehicleViewModel rentalVehicleViewModel = this.viewModel;
        RentalVehicleViewModel rentalVehicleViewModel2 = null;
        if (rentalVehicleViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            rentalVehicleViewModel = null;
        }
        Object documents = rentalVehicleViewModel.getDocuments().getValue();
        Intrinsics.checkNotNull(documents);
        Map map = (Map) documents;
        // Flattens every document list in the map into one list, e.g. {A: [a1, a2], B: [b1]} gives
        // [a1, a2, b1].
        ArrayList destination = new ArrayList();
        for (Map.Entry value : (Set<Map.Entry>) map.entrySet()) {
            CollectionsKt.addAll(destination, (List) value.getValue());
        }
        if (destination.size() >= 0) {
            RentalVehicleViewModel rentalVehicleViewModel3 = this.viewModel;
            if (rentalVehicleViewModel3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            } else {
                rentalVehicleViewModel2 = rentalVehicleViewModel3;
            }
            // Starts the claim submission in the view model and returns.
            rentalVehicleViewModel2.submitClaim();
            return;
        }
        showNeedDocumentError();
    }

    @Override
    public void onNext() {
        submitRequest();
        getBinding().stepLayout.selectStep(1);
        getChildFragmentManager().beginTransaction().replace(R.id.container, new RentalDocumentsFragment()).addToBackStack(null).commit();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // requireParentFragment throws if this dialog is not hosted by a fragment. The shared flow
        // state lives in that parent's store.
        ViewModel claim = new ViewModelProvider(requireParentFragment()).get(ClaimFlowViewModel.class);
        Intrinsics.checkNotNullExpressionValue(claim, "ViewModelProvider(requir\u2026lowViewModel::class.java)");
        this.claimFlowViewModel = (ClaimFlowViewModel) claim;
        ViewModel rental = new ViewModelProvider(this).get(RentalVehicleViewModel.class);
        Intrinsics.checkNotNullExpressionValue(rental, "ViewModelProvider(this).\u2026lowViewModel::class.java)");
        this.viewModel = (RentalVehicleViewModel) rental;
        ClaimFlowViewModel flowViewModel = null;
        RentalVehicleViewModel rentalVehicleViewModel2 = this.viewModel;
        if (rentalVehicleViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            rentalVehicleViewModel2 = null;
        }
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed and
        // are added again when it is recreated.
        rentalVehicleViewModel2.getErrorMessages().observe(getViewLifecycleOwner(), list -> showErrors(this, list));
        RentalVehicleViewModel rentalVehicleViewModel3 = this.viewModel;
        if (rentalVehicleViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            rentalVehicleViewModel3 = null;
        }
        String policyNo = this.policyNo;
        if (policyNo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("policyNo");
            policyNo = null;
        }
        String policyCode = this.policyCode;
        if (policyCode == null) {
            Intrinsics.throwUninitializedPropertyAccessException("policyCode");
            policyCode = null;
        }
        // Requesting the policy detail needs policyNo and policyCode, which onCreate has already set
        // from the arguments.
        rentalVehicleViewModel3.requestPolicyDetail(policyNo, policyCode);
        // The same view model is used here through its PolicyDetailViewModel supertype, for the
        // loading and detail state streams.
        PolicyDetailViewModel policyDetailViewModel = this.viewModel;
        if (policyDetailViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            policyDetailViewModel = null;
        }
        policyDetailViewModel.getLoading().observe(getViewLifecycleOwner(), loading -> toggleLoading(this, loading));
        PolicyDetailViewModel policyDetailViewModel2 = this.viewModel;
        if (policyDetailViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            policyDetailViewModel2 = null;
        }
        // Each detail emission goes to onDataLoaded, which ends this dialog.
        policyDetailViewModel2.getDetailState().observe(getViewLifecycleOwner(), data -> onDataLoaded(this, data));
        ClaimOccurrence.TravelRentalVehicleExcessOccurrence occurrence = this.payload;
        // The payload is restored before prefillRequest runs further down, so a saved request
        // found there is set afterwards.
        if (occurrence != null) {
            RentalVehicleViewModel rentalVehicleViewModel4 = this.viewModel;
            if (rentalVehicleViewModel4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                rentalVehicleViewModel4 = null;
            }
            rentalVehicleViewModel4.restoreFromPayload(occurrence);
        }
        Toolbar toolbar = getBinding().toolbar;
        ClaimFlowViewModel claimFlowViewModel2 = this.claimFlowViewModel;
        if (claimFlowViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("claimFlowViewModel");
        } else {
            flowViewModel = claimFlowViewModel2;
        }
        // Claim types must already be loaded in the shared flow; checkNotNull throws if the value
        // is null.
        Object claimTypes = flowViewModel.getClaimTypes().getValue();
        Intrinsics.checkNotNull(claimTypes);
        Object match = null;
        // Takes the first claim type whose id equals the Vehicle category id and stops searching.
        Iterator it = ((Iterable) claimTypes).iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object candidate = it.next();
            if (Intrinsics.areEqual(((ClaimType) candidate).getId(), ClaimCategory.Vehicle.getId())) {
                match = candidate;
                break;
            }
        }
        ClaimType vehicleType = (ClaimType) match;
        // With no matching type, nothing below is set up and a NoSuchElementException is thrown at
        // the end.
        if (vehicleType != null) {
            toolbar.setTitle(vehicleType.getName());
            getBinding().toolbar.setNavigationOnClickListener(clicked -> onBackClicked(this, clicked));
            getBinding().stepLayout.setStepSource(new StepIndicatorAdapter() {
                // Fixed three entries: position 0 gives number "1" with the base step title,
                // position 1 gives "2" (driver), and position 2 gives "3" (documents).
                private final List<Pair<String, String>> steps = CollectionsKt.listOf(TuplesKt.to("1", ClaimOccurrenceFragment.this.getString(R.string.occurrence_base_step_title)), TuplesKt.to("2", ClaimOccurrenceFragment.this.getString(R.string.occurrence_driver_step_title)), TuplesKt.to("3", ClaimOccurrenceFragment.this.getString(R.string.occurrence_document_step_title)));

                @Override
                public String getStepNumber(int position) {
                    return this.steps.get(position).getFirst();
                }

                @Override
                public String getStepTitle(int position) {
                    Object title = this.steps.get(position).getSecond();
                    Intrinsics.checkNotNullExpressionValue(title, "steps[position].second");
                    return (String) title;
                }

                @Override
                public int getCount() {
                    return this.steps.size();
                }
            });
            // Only on a fresh start; after recreation the child fragment manager restores the
            // current child and its back stack, so the flow is not reset to step one.
            if (savedInstanceState == null) {
                prefillRequest();
                getBinding().stepLayout.selectStep(0);
                getChildFragmentManager().beginTransaction().replace(R.id.container, new RentalVehicleStep1Fragment()).commit();
                return;
            }
            return;
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * The marker argument is ignored; this delegates to the private constructor.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        // Leaves the payload out when bit 4 of the mask is set.
        public static ClaimOccurrenceFragment createWithDefaults(Factory factory, String policyNo, String policyCode, ClaimOccurrence.TravelRentalVehicleExcessOccurrence payload, int mask, Object marker) {
            // With mask 4 the payload becomes null whatever was passed; with mask 0 it is passed
            // through, e.g. mask 5 also drops it because 5 & 4 = 4.
            return factory.create(policyNo, policyCode, (mask & 4) != 0 ? null : payload);
        }

        /**
         * The bundle keys here must match those read in onCreate. A null payload is stored as null
         * and read back as null.
         */
        public final ClaimOccurrenceFragment create(String policyNo, String policyCode, ClaimOccurrence.TravelRentalVehicleExcessOccurrence payload) {
            Intrinsics.checkNotNullParameter(policyNo, "policyNo");
            Intrinsics.checkNotNullParameter(policyCode, "policyCode");
            ClaimOccurrenceFragment fragment = new ClaimOccurrenceFragment();
            Bundle args = new Bundle();
            args.putString("policy_no", policyNo);
            args.putString("policy_code", policyCode);
            args.putSerializable("payload", payload);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
