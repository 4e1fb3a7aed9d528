/*
 * Drives a claim dialog whose child steps all share one RepatriationViewModel scoped to this
 * fragment. Step one fills the request, step two the expenses, and the document step triggers
 * submission. The child fragments reach this class only through their Callback interfaces, and
 * each hand-off here writes the request as JSON to EditedInfoStore before it replaces the
 * container. On a fresh start the draft is read back into the view model, unless the parent's
 * ClaimFlowViewModel already holds a RepatriationOccurrence. When the view model reports a created
 * occurrence, that occurrence is added to the parent view model and the dialog closes.
 */
package midavan;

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
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.midavan.ClaimDetail;
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.midavan.DomesticHelperReplacementExpense;
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.midavan.RepatriationExpense;
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.midavan.RepatriationOccurrenceCreateRequest;
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment;
import com.pelmero.hlinsurance.presentation.ui.widget.EditedInfoStore;
import com.pelmero.hlinsurance.presentation.ui.widget.LoadingIndicator;

import app.claim5.ClaimCategory;
import app.claim5.ToggleViewModel;

import app.claim3.ClaimFlowViewModel;
import app.claim3.ClaimOccurrence;

import app.ui.binding.MidavanAndReplacementFlowBinding;

import app.dialogs.ErrorDialogs;

import com.pelmero.hlinsurance.presentation.ui.widget.step.StepIndicatorAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.UUID;

/**
 * Hosts the three-step midavan and replacement claim flow, swapping each step fragment into
 * R.id.container and saving the in-progress request as a draft under the policy number between
 * steps.
 */
public final class RepatriationFragment extends BaseDialogFragment<MidavanAndReplacementFlowBinding> implements RepatriationOccurrenceStep1Fragment.Callback, RepatriationStep2Fragment.Callback, ReplaceDocumentsFragment.Callback {
    /**
     * Draft key and, together with policyCode, the input to requestPolicyDetail; both come from
     * the arguments written by Companion.newInstance.
     */
    private String policyNo;
    private String policyCode;
    /**
     * Created in onCreate, which runs before any step can call back, so onStepCompleted and
     * onSubmit use it without a null check.
     */
    private Gson gsonPretty;
    private static final String TAG = RepatriationFragment.class.getSimpleName();
    /**
     * Set only when an existing occurrence is passed in, so the flow edits that occurrence instead
     * of starting empty.
     */
    private ClaimOccurrence.RepatriationOccurrence payload;
    /**
     * Scoped to the parent fragment, so its occurrences and claim types are the ones the
     * surrounding claim flow holds.
     */
    private ClaimFlowViewModel claimFlowViewModel;
    /**
     * Scoped to this fragment; the step fragments fetch it with requireParentFragment, so they all
     * read and write this same instance.
     */
    private RepatriationViewModel viewModel;
    /**
     * Static holder for newInstance, which is how callers build this fragment with its arguments.
     */
    public static final RepatriationFragment.Companion Companion = new RepatriationFragment.Companion();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // Missing arguments fall back to an empty string, so a fragment built without
            // newInstance keys its draft under "".
            this.policyNo = arguments.getString("policy_no", "");
            this.policyCode = arguments.getString("policy_code", "");
            // getSerializable yields null when no payload was stored, which leaves payload null
            // and the flow starting from a draft or empty.
            this.payload = (ClaimOccurrence.RepatriationOccurrence) arguments.getSerializable("payload");
        }

        // Pretty printing only changes whitespace, so the saved draft still parses with the plain
        // Gson in prefillExpenses.
        this.gsonPretty = new GsonBuilder().setPrettyPrinting().create();
    }

    @Override
    protected void onErrorsChanged(int errorStringResId) {
        this.getBinding().stepLayout.selectStep(errorStringResId);
    }

    @Override
    public MidavanAndReplacementFlowBinding createBinding(LayoutInflater layoutInflater, ViewGroup container) {
        // Passing false leaves attaching the root to the fragment, which adds the returned view
        // itself.
        return MidavanAndReplacementFlowBinding.inflate(layoutInflater, container, false);
    }

    @Override
    public void onStepCompleted() {
        // The draft is saved before the step changes, so leaving the flow after step one keeps
        // what was typed.
        String saveString = this.gsonPretty.toJson(this.viewModel.getRequest().getValue());
        // The key pair, policyNo plus the midavan category id, is the one prefillExpenses reads,
        // so each policy has its own draft.
        EditedInfoStore.instance.saveEditedInfo(this.requireContext(), this.policyNo, ClaimCategory.Midavan.getId(), saveString);
        // Step positions are zero-based, as in the adapter in onViewCreated, so position 1
        // highlights the step keyed "2".
        this.getBinding().stepLayout.selectStep(1);
        // Added to the back stack so Back returns to step one with its state intact.
        this.getChildFragmentManager().beginTransaction().replace(R.id.container, new RepatriationStep2Fragment()).addToBackStack(null).commit();
    }

    @Override
    public void onSubmitted() {
        // Maps each key to a list of attached documents; all the lists are flattened into one so
        // they can be counted.
        Map<?, ? extends List<?>> docs = this.viewModel.getDocuments().getValue();
        List<Object> documents = new ArrayList<>();
        for (Map.Entry<?, ? extends List<?>> entry : docs.entrySet()) {
            documents.addAll(entry.getValue());
        }

        // A list size is never negative, so this branch always submits, even with no documents
        // attached.
        if (documents.size() >= 0) {
            // The outcome arrives through the detail state observer registered in onViewCreated,
            // which records the occurrence and dismisses the dialog.
            this.viewModel.submitRequest();
        } else {
            this.showNeedDocumentError();
        }
    }

    @Override
    public void onSubmit() {
        // Holds whatever step one last stored through setRequest, which carries an empty claim
        // detail list.
        RepatriationOccurrenceCreateRequest request = this.viewModel.getRequest().getValue();
        RepatriationOccurrenceCreateRequest updatedRequest;
        if (request != null) {
            // The request always carries exactly one claim detail, rebuilt from the current
            // expenses display.
            ClaimDetail[] details = new ClaimDetail[1];
            // Holds the midavan and replacement expenses built up in step two.
            RepatriationAndReplacementClaimDetailDisplay expenses = this.viewModel.getExpenses().getValue();
            // getInsuredPerson casts the policy detail state, so this needs the policy detail to
            // have loaded as a domestic helper detail first.
            expenses.setClaimant(this.viewModel.getInsuredPerson());
            details[0] = expenses.toClaimDetail();
            // The mask 4094 keeps every field of the request but the first, so only the claim
            // details are replaced.
            updatedRequest = RepatriationOccurrenceCreateRequest.copy$default(request, new ArrayList<>(Arrays.asList(details)), null, null, null, null, null,
                    null, null, null, null, null, null, 4094, null);
        } else {
            updatedRequest = null;
        }

        // When there is no request yet, null is serialized and saved as the draft.
        String saveString = this.gsonPretty.toJson(updatedRequest);
        // Because this save follows the rebuild, the draft carries the step-two expenses inside
        // its one claim detail, which is what prefillExpenses reads back.
        EditedInfoStore.instance.saveEditedInfo(this.requireContext(), this.policyNo, ClaimCategory.Midavan.getId(), saveString);
        this.getBinding().stepLayout.selectStep(1);
        // Added to the back stack like step two, so Back from the documents returns to the expense
        // list.
        this.getChildFragmentManager().beginTransaction().replace(R.id.container, new ReplaceDocumentsFragment()).addToBackStack(null).commit();
    }

    // Restores the saved draft only while the claim flow holds no midavan occurrence yet.
    private void prefillExpenses() {
        // These are the occurrences already recorded in the parent claim flow.
        List<?> occurrences = this.claimFlowViewModel.getOccurrences().getValue();
        if (occurrences == null) {
            occurrences = Collections.emptyList();
        }

        boolean prefill = true;
        // A single RepatriationOccurrence is enough to turn prefill off; the loop just runs to the
        // end. Example: occurrences [other, RepatriationOccurrence] give prefill false, so the
        // draft is ignored.
        for (Object occurrence : occurrences) {
            if (occurrence instanceof ClaimOccurrence.RepatriationOccurrence) {
                prefill = false;
            }
        }

        Log.d(TAG, "prefill: " + prefill);
        if (prefill) {
            // Reads the JSON written by onStepCompleted or onSubmit under the same key pair.
            String savedJson = EditedInfoStore.instance.getEditedInfo(this.requireContext(), this.policyNo, ClaimCategory.Midavan.getId());
            // With no saved draft this yields null and nothing is restored.
            RepatriationOccurrenceCreateRequest request = new Gson().fromJson(savedJson, RepatriationOccurrenceCreateRequest.class);
            if (request != null) {
                // Setting the request here lets step one's observer fill its form as soon as it
                // attaches.
                this.viewModel.setRequest(request);
                // Only the first claim detail is read, matching the single detail written by
                // onSubmit.
                if (!request.getClaimDetails().isEmpty()) {
                    // Example: a draft with two replacement expenses and no payload adds them
                    // under two fresh UUID keys; with a payload that has an occurrence id, both
                    // are added under that one id.
                    for (DomesticHelperReplacementExpense expense : request.getClaimDetails().get(0).getDomesticHelperReplacementExpenses()) {
                        ClaimOccurrence occurrence = this.payload;
                        String id;
                        // Expenses restored with no payload id each get a random key, so each one
                        // becomes a separate map entry.
                        if (occurrence == null || (id = occurrence.getOccurrenceId()) == null) {
                            id = UUID.randomUUID().toString();
                        }
                        this.viewModel.addReplacementExpense(id, expense);
                    }

                    // Midavan expenses follow the same key rule as the replacement expenses above.
                    for (RepatriationExpense expense : request.getClaimDetails().get(0).getMidavanExpenses()) {
                        ClaimOccurrence occurrence = this.payload;
                        String id;
                        if (occurrence == null || (id = occurrence.getOccurrenceId()) == null) {
                            id = UUID.randomUUID().toString();
                        }
                        this.viewModel.addExpense(id, expense);
                    }
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireParentFragment throws when this dialog is not hosted by a fragment, so it must be
        // shown from within one.
        this.claimFlowViewModel = new ViewModelProvider(this.requireParentFragment()).get(ClaimFlowViewModel.class);
        // Both view models are obtained before any child step exists, since the children are only
        // added further down in this method.
        this.viewModel = new ViewModelProvider(this).get(RepatriationViewModel.class);
        // Observed with the view lifecycle owner so dialogs stop when the view is destroyed, not
        // the fragment.
        this.viewModel.getErrorMessages().observe(this.getViewLifecycleOwner(), errors ->
                ErrorDialogs.create$default(errors, this.requireContext(), null, 2, null).show());
        // Loads the policy detail that getInsuredPerson in onSubmit and the helper name in step
        // one depend on.
        this.viewModel.requestPolicyDetail(this.policyNo, this.policyCode);
        // Shows or hides the base class loading dialog as the view model's loading flag changes.
        this.viewModel.getLoading().observe(this.getViewLifecycleOwner(), loading -> {
            LoadingIndicator indicator = this.getLoadingDialog();
            if (loading) {
                indicator.show();
            } else {
                indicator.hide();
            }
        });
        // Emits once creation succeeds: the new occurrence goes into the shared flow state, then
        // the toggle tells listeners in the activity that the flow has changed.
        this.viewModel.getDetailState().observe(this.getViewLifecycleOwner(), data -> {
            // Adds the new occurrence to the shared claim flow state, or replaces a matching one
            // there.
            this.claimFlowViewModel.addOrReplaceOccurrence(data);
            new ViewModelProvider(this.requireParentFragment()).get(ToggleViewModel.class).show();
            // Closing here ends the flow, and the child step fragments go with the dialog.
            this.dismiss();
        });
        // An edited occurrence is loaded before prefillExpenses runs below, and prefill only acts
        // when the flow holds no RepatriationOccurrence.
        ClaimOccurrence.RepatriationOccurrence occurrence = this.payload;
        if (occurrence != null) {
            // Loading the payload replaces the view model state, so an edited occurrence's
            // expenses, request and documents show in place of the empty defaults.
            this.viewModel.loadPayload(occurrence);
        }

        Toolbar toolbar = this.getBinding().toolbar;
        // getValue is read with no null check, so claim types must already be loaded before this
        // view is created.
        for (ClaimType type : this.claimFlowViewModel.getClaimTypes().getValue()) {
            // Objects.equals tolerates a null id on either side, so a type without an id simply
            // does not match.
            if (Objects.equals(type.getId(), ClaimCategory.Midavan.getId())) {
                toolbar.setTitle(type.getName());
                // The toolbar's navigation icon runs the base class handleBackPressed.
                this.getBinding().toolbar.setNavigationOnClickListener(v -> this.handleBackPressed());
                // The adapter serves three fixed steps; positions 0 to 2 map to keys "1" to "3",
                // which is why selectStep takes zero-based positions.
                this.getBinding().stepLayout.setStepSource(new StepIndicatorAdapter() {
                    private final List<Pair<String, String>> steps = Arrays.asList(
                            Pair.create("1", RepatriationFragment.this.getString(R.string.midavan_and_replacement_step1_title)),
                            Pair.create("2", RepatriationFragment.this.getString(R.string.midavan_and_replacement_step2_title)),
                            Pair.create("3", RepatriationFragment.this.getString(R.string.midavan_and_replacement_step3_title)));

                    @Override
                    public String getKey(int position) {
                        // Throws IndexOutOfBoundsException for a position outside 0 to 2.
                        return this.steps.get(position).first;
                    }

                    @Override
                    public String getTitle(int position) {
                        return this.steps.get(position).second;
                    }

                    @Override
                    public int getCount() {
                        // Always 3, taken from the fixed list.
                        return this.steps.size();
                    }
                });
                // Only on a fresh start; after recreation the restored back stack and view model
                // already hold the step and data.
                if (savedInstanceState == null) {
                    // prefillExpenses runs before step one is attached, so the request is already
                    // in the view model when step one starts observing it.
                    this.prefillExpenses();
                    this.getBinding().stepLayout.selectStep(0);
                    // Step one is not added to the back stack, so it stays at the bottom of the
                    // child stack beneath steps two and three.
                    this.getChildFragmentManager().beginTransaction().replace(R.id.container, new RepatriationOccurrenceStep1Fragment()).commit();
                }
                // Returns on the first matching type, so any later matches are never looked at.
                return;
            }
        }

        // Reached when no claim type matches midavan; the flow cannot title itself and fails
        // here.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    public static final class Companion {
        /**
         * Bundle.getString with a default returns that default for an explicitly stored null, so a
         * null policyNo or policyCode reads back as an empty string in onCreate.
         */
        public final RepatriationFragment newInstance(String policyNo, String policyCode, ClaimOccurrence.RepatriationOccurrence payload) {
            RepatriationFragment fragment = new RepatriationFragment();
            Bundle arguments = new Bundle();
            arguments.putString("policy_no", policyNo);
            arguments.putString("policy_code", policyCode);
            // A null payload is stored as is and read back as null.
            arguments.putSerializable("payload", payload);
            fragment.setArguments(arguments);
            return fragment;
        }

        public static RepatriationFragment newInstance$default(RepatriationFragment.Companion companion, String policyNo, String policyCode, ClaimOccurrence.RepatriationOccurrence payload, int mask, Object marker) {
            // Bit 4 marks payload as omitted, so callers that leave it out get a fragment with no
            // payload.
            return companion.newInstance(policyNo, policyCode, (mask & 4) != 0 ? null : payload);
        }

        /**
         * Private, so the static Companion field is the only instance.
         */
        private Companion() {
        }
    }
}
