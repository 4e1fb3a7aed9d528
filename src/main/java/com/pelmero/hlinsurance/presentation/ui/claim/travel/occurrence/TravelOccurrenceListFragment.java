/*
 * Shows a dialog that lists travel claim categories in a two-column grid and sends a tap on one of
 * them to the matching claim form dialog. In onViewCreated it gets a ClaimFlowViewModel and a
 * ToggleViewModel from the parent fragment, so the category list, the occurrences already added
 * and the policy detail it reads are all shared with that parent. Each time the category list is
 * emitted, the grid gets a new adapter and a new click handler. On a tap, the handler first blocks
 * COVID-19-related categories if no policy detail is loaded. It then either offers the saved
 * input, silently drops stale saved input, or shows a document reminder before it opens the form.
 * When the toggle model reports that an occurrence was saved, the dialog hides that state and
 * dismisses itself.
 */
package com.pelmero.hlinsurance.presentation.ui.claim.travel.occurrence;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment;
import com.pelmero.hlinsurance.presentation.ui.claim.travel.occurrence.medical.MedicalFlowFragment;
import com.pelmero.hlinsurance.presentation.ui.widget.DialogHelper;
import com.pelmero.hlinsurance.presentation.ui.widget.EditedInfoStore;

import app.filepicker.AnalyticsLogger;
import app.claim.baggage.BaggageDamageClaimFragment;
import app.claim.travel.ClaimBaggageDelayFragment;
import app.claim.burglary.BurglaryClaimFragment;
import claim.cancellation.CancellationClaimFragment;
import app.claim5.ClaimCategory;
import com.pelmero.hlinsurance.domain.claim.ClaimType;
import app.claim5.ClaimTypeAdapter;
import app.claim5.ToggleViewModel;
import app.claim.curtailment.CurtailmentClaimFragment;
import app.ui.binding.TravelOccurrenceListBinding;
import documenttype.ContractDocumentType;
import documenttype.InvoiceDocumentType;
import documenttype.PassportDocumentType;
import documenttype.ProofOfIncomeDocumentType;
import documenttype.PurchaseDocumentType;
import documenttype.ResidenceDocumentType;
import documenttype.VehicleDocumentType;
import documenttype.VerificationDocumentType;
import documenttype.VisaDocumentType;
import app.claim.delay.TravelDelayClaimFragment;
import app.claim3.ClaimFlowState;
import app.claim3.ClaimFlowViewModel;
import app.claim3.ClaimOccurrence;
import claim.occurrence.ClaimOccurrenceFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

/**
 * Must be added as a child of another fragment, because onViewCreated resolves both view models
 * through requireParentFragment, which throws when there is no parent. The policy number and code
 * come only from the arguments Bundle, so create it through Companion.newInstance rather than the
 * bare constructor.
 */
public final class TravelOccurrenceListFragment extends BaseDialogFragment<TravelOccurrenceListBinding> {
    /**
     * The single Companion instance that callers use, as in
     * TravelOccurrenceListFragment.Companion.newInstance(no, code).
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Shared with the parent fragment and assigned only in onViewCreated, so it is null before the
     * view exists. The click handler reads occurrences and flow state from it, which means taps
     * can only arrive after it is set.
     */
    private ClaimFlowViewModel viewModel;
    /**
     * Read from "policy_no" in onCreate. It becomes "" when the key is absent or maps to null, and
     * stays null when the fragment has no arguments at all. Together with a category id it is the
     * key for saved input in EditedInfoStore, and it is passed on to every claim form.
     */
    private String policyNo;
    /**
     * Read from "policy_code" the same way as the policy number. Unlike the number, it never keys
     * EditedInfoStore and is only passed on to the forms.
     */
    private String policyCode;

    /**
     * Holds the factory. Its public constructor takes a marker argument, ignores it and delegates
     * to the private one, which is how the static field above builds the instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Puts both values into the fragment's arguments instead of constructor parameters,
         * because Android restores arguments when it recreates the fragment. The keys "policy_no"
         * and "policy_code" must match the ones onCreate reads; a mismatch would leave both fields
         * as "".
         */
        public final TravelOccurrenceListFragment newInstance(String policyNo, String policyCode) {
            TravelOccurrenceListFragment occurrenceListFragment = new TravelOccurrenceListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("policy_no", policyNo);
            bundle.putString("policy_code", policyCode);
            occurrenceListFragment.setArguments(bundle);
            return occurrenceListFragment;
        }
    }

    /**
     * Static accessor that the click handler's static helpers use to reach the private field. It
     * reads the field when it is called, so a dialog button pressed later gets the value current
     * at that moment.
     */
    public static final String getPolicyCode(TravelOccurrenceListFragment fragment) {
        return fragment.policyCode;
    }

    /**
     * Same as the accessor above, for the policy number. Both the store calls and the form
     * factories below get their number through it.
     */
    public static final String getPolicyNo(TravelOccurrenceListFragment fragment) {
        return fragment.policyNo;
    }

    /**
     * Returns null if called before onViewCreated. The click handler calls it for flow state and
     * occurrences, which can only happen once the grid exists.
     */
    public static final ClaimFlowViewModel getViewModel(TravelOccurrenceListFragment fragment) {
        return fragment.viewModel;
    }

    /**
     * Runs on every emission of the claim-type list. Each run replaces the layout manager, the
     * adapter and the click handler, so a new list redraws the whole grid instead of updating it
     * in place. An empty list shows an empty grid, and no taps can reach the handler then.
     */
    private static final void showClaimTypes(TravelOccurrenceListFragment fragment, List<ClaimType> claimTypes) {
        RecyclerView recyclerView = fragment.getBinding().recyclerView;
        Context context = fragment.requireContext();
        // Uses two spans, orientation 1 (RecyclerView.VERTICAL) and no reversal, so items fill
        // left to right, two per row. For example, nine categories give five rows, and the last
        // row holds one cell.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2, 1, false));
        ClaimTypeAdapter claimTypeAdapter = new ClaimTypeAdapter(claimTypes);
        fragment.getBinding().recyclerView.setAdapter(claimTypeAdapter);
        // The tap callback, given to the adapter as a one-argument function whose item is cast to
        // ClaimCategory. The static helpers inside are button callbacks for the dialogs it opens.
        // Most categories have three: open while keeping saved input, clear saved input and then
        // open, and open after the document reminder. Each helper takes the fragment explicitly
        // and goes through the static accessors.
        final class ClaimTypeClickHandler extends Lambda implements Function1 {
            ClaimTypeClickHandler() {
                // Declares an arity of one, matching the single item that the adapter passes to
                // invoke.
                super(1);
            }

            /**
             * Closes only the error alert shown for a COVID-19 category without policy detail, so
             * the user stays on this list.
             */
            private static final void dismissDialog(DialogInterface dialogInterface, int which) {
                dialogInterface.dismiss();
            }

            /**
             * Confirm action of the baggage-damage reminder. This path runs only when saved input
             * was not offered, so it opens the form without touching EditedInfoStore.
             */
            private static final void openBaggageDamageAfterReminder(TravelOccurrenceListFragment fragment, DialogInterface dialogInterface, int which) {
                String policyNo = TravelOccurrenceListFragment.getPolicyNo(fragment);
                String policyCode = TravelOccurrenceListFragment.getPolicyCode(fragment);
                // Every form here is shown on the parent's fragment manager, tagged with its class
                // name, with null as the third factory argument. The form is therefore a sibling
                // of this dialog, not its child, and it stays when this dialog is dismissed.
                BaggageDamageClaimFragment.Companion.newInstance(policyNo, policyCode, null).show(fragment.getParentFragmentManager(), BaggageDamageClaimFragment.class.getName());
            }

            /**
             * Keep action of the baggage-delay prefill prompt. It does not clear the store, so the
             * form can read back the input saved for this policy and category.
             */
            private static final void openBaggageDelay(TravelOccurrenceListFragment fragment, DialogInterface dialogInterface, int which) {
                String policyNo = TravelOccurrenceListFragment.getPolicyNo(fragment);
                String policyCode = TravelOccurrenceListFragment.getPolicyCode(fragment);
                ClaimBaggageDelayFragment.Companion.newInstance(policyNo, policyCode, null).show(fragment.getParentFragmentManager(), ClaimBaggageDelayFragment.class.getName());
            }

            /**
             * Discard action for baggage delay. clearOccurrence runs before the form is created,
             * so the new form starts without the old entry. Only the pair of policy number and
             * BaggageDelayed id is removed; for example, saved cancellation input for the same
             * policy is kept.
             */
            private static final void clearAndOpenBaggageDelay(TravelOccurrenceListFragment fragment, DialogInterface dialogInterface, int which) {
                EditedInfoStore editedInfoStore = EditedInfoStore.instance;
                Context context = fragment.requireContext();
                String policyNo = TravelOccurrenceListFragment.getPolicyNo(fragment);
                editedInfoStore.clearOccurrence(context, policyNo, ClaimCategory.BaggageDelayed.getId());
                String policyCode = TravelOccurrenceListFragment.getPolicyCode(fragment);
                ClaimBaggageDelayFragment.Companion.newInstance(policyNo, policyCode, null).show(fragment.getParentFragmentManager(), ClaimBaggageDelayFragment.class.getName());
            }

            /**
             * Confirm action of the baggage-delay reminder. It opens the same form as the keep
             * action because there is nothing to keep or clear on this path.
             */
            private static final void openBaggageDelayAfterReminder(TravelOccurrenceListFragment fragment, DialogInterface dialogInterface, int which) {
                String policyNo = TravelOccurrenceListFragment.getPolicyNo(fragment);
                String policyCode = TravelOccurrenceListFragment.getPolicyCode(fragment);
                ClaimBaggageDelayFragment.Companion.newInstance(policyNo, policyCode, null).show(fragment.getParentFragmentManager(), ClaimBaggageDelayFragment.class.getName());
            }

            /**
             * Keep action for cancellation. It opens CancellationClaimFragment and leaves the
             * saved entry in place.
             */
            private static final void openCancellation(TravelOccurrenceListFragment fragment, DialogInterface dialogInterface, int which) {
                String policyNo = TravelOccurrenceListFragment.getPolicyNo(fragment);
                String policyCode = TravelOccurrenceListFragment.getPolicyCode(fragment);
                CancellationClaimFragment.Companion.newInstance(policyNo, policyCode, null).show(fragment.getParentFragmentManager(), CancellationClaimFragment.class.getName());
            }

            /**
             * Discard action for cancellation. It removes the saved Cancellation entry for this
             * policy before the form is built, in the same order as the other discard helpers.
             */
            private static final void clearAndOpenCancellation(TravelOccurrenceListFragment fragment, DialogInterface dialogInterface, int which) {
                EditedInfoStore editedInfoStore = EditedInfoStore.instance;
                Context context = fragment.requireContext();
                String policyNo = TravelOccurrenceListFragment.getPolicyNo(fragment);
                editedInfoStore.clearOccurrence(context, policyNo, ClaimCategory.Cancellation.getId());
                String policyCode = TravelOccurrenceListFragment.getPolicyCode(fragment);
                CancellationClaimFragment.Companion.newInstance(policyNo, policyCode, null).show(fragment.getParentFragmentManager(), CancellationClaimFragment.class.getName());
            }

            /**
             * Keep action for medical. MedicalFlowFragment is opened with the saved entry still in
             * the store.
             */
            private static final void openMedical(TravelOccurrenceListFragment fragment, DialogInterface dialogInterface, int which) {
                String policyNo = TravelOccurrenceListFragment.getPolicyNo(fragment);
                String policyCode = TravelOccurrenceListFragment.getPolicyCode(fragment);
                MedicalFlowFragment.Companion.newInstance(policyNo, policyCode, null).show(fragment.getParentFragmentManager(), MedicalFlowFragment.class.getName());
            }

            /**
             * Confirm action of the cancellation reminder. It is reached only when saved input was
             * not offered, so it opens the form directly.
             */
            private static final void openCancellationAfterReminder(TravelOccurrenceListFragment fragment, DialogInterface dialogInterface, int which) {
                String policyNo = TravelOccurrenceListFragment.getPolicyNo(fragment);
                String policyCode = TravelOccurrenceListFragment.getPolicyCode(fragment);
                CancellationClaimFragment.Companion.newInstance(policyNo, policyCode, null).show(fragment.getParentFragmentManager(), CancellationClaimFragment.class.getName());
            }

            /**
             * Keep action for curtailment. It opens CurtailmentClaimFragment without clearing.
             */
            private static final void openCurtailment(TravelOccurrenceListFragment fragment, DialogInterface dialogInterface, int which) {
                String policyNo = TravelOccurrenceListFragment.getPolicyNo(fragment);
                String policyCode = TravelOccurrenceListFragment.getPolicyCode(fragment);
                CurtailmentClaimFragment.Companion.newInstance(policyNo, policyCode, null).show(fragment.getParentFragmentManager(), CurtailmentClaimFragment.class.getName());
            }

            /**
             * Discard action for curtailment. The Curtailment entry for this policy is cleared
             * first, then the form opens.
             */
            private static final void clearAndOpenCurtailment(TravelOccurrenceListFragment fragment, DialogInterface dialogInterface, int which) {
                EditedInfoStore editedInfoStore = EditedInfoStore.instance;
                Context context = fragment.requireContext();
                String policyNo = TravelOccurrenceListFragment.getPolicyNo(fragment);
                editedInfoStore.clearOccurrence(context, policyNo, ClaimCategory.Curtailment.getId());
                String policyCode = TravelOccurrenceListFragment.getPolicyCode(fragment);
                CurtailmentClaimFragment.Companion.newInstance(policyNo, policyCode, null).show(fragment.getParentFragmentManager(), CurtailmentClaimFragment.class.getName());
            }

            /**
             * Confirm action of the curtailment reminder. It opens the form with no change to the
             * store.
             */
            private static final void openCurtailmentAfterReminder(TravelOccurrenceListFragment fragment, DialogInterface dialogInterface, int which) {
                String policyNo = TravelOccurrenceListFragment.getPolicyNo(fragment);
                String policyCode = TravelOccurrenceListFragment.getPolicyCode(fragment);
                CurtailmentClaimFragment.Companion.newInstance(policyNo, policyCode, null).show(fragment.getParentFragmentManager(), CurtailmentClaimFragment.class.getName());
            }

            /**
             * Keep action for delay. It opens TravelDelayClaimFragment and leaves the saved Delay
             * entry.
             */
            private static final void openDelay(TravelOccurrenceListFragment fragment, DialogInterface dialogInterface, int which) {
                String policyNo = TravelOccurrenceListFragment.getPolicyNo(fragment);
                String policyCode = TravelOccurrenceListFragment.getPolicyCode(fragment);
                TravelDelayClaimFragment.Companion.newInstance(policyNo, policyCode, null).show(fragment.getParentFragmentManager(), TravelDelayClaimFragment.class.getName());
            }

            /**
             * Discard action for delay. The Delay entry for this policy is cleared before the form
             * is created.
             */
            private static final void clearAndOpenDelay(TravelOccurrenceListFragment fragment, DialogInterface dialogInterface, int which) {
                EditedInfoStore editedInfoStore = EditedInfoStore.instance;
                Context context = fragment.requireContext();
                String policyNo = TravelOccurrenceListFragment.getPolicyNo(fragment);
                editedInfoStore.clearOccurrence(context, policyNo, ClaimCategory.Delay.getId());
                String policyCode = TravelOccurrenceListFragment.getPolicyCode(fragment);
                TravelDelayClaimFragment.Companion.newInstance(policyNo, policyCode, null).show(fragment.getParentFragmentManager(), TravelDelayClaimFragment.class.getName());
            }

            /**
             * Discard action for medical. The Medical entry is cleared before MedicalFlowFragment
             * is created.
             */
            private static final void clearAndOpenMedical(TravelOccurrenceListFragment fragment, DialogInterface dialogInterface, int which) {
                EditedInfoStore editedInfoStore = EditedInfoStore.instance;
                Context context = fragment.requireContext();
                String policyNo = TravelOccurrenceListFragment.getPolicyNo(fragment);
                editedInfoStore.clearOccurrence(context, policyNo, ClaimCategory.Medical.getId());
                String policyCode = TravelOccurrenceListFragment.getPolicyCode(fragment);
                MedicalFlowFragment.Companion.newInstance(policyNo, policyCode, null).show(fragment.getParentFragmentManager(), MedicalFlowFragment.class.getName());
            }

            /**
             * Confirm action of the delay reminder. It opens the delay form directly.
             */
            private static final void openDelayAfterReminder(TravelOccurrenceListFragment fragment, DialogInterface dialogInterface, int which) {
                String policyNo = TravelOccurrenceListFragment.getPolicyNo(fragment);
                String policyCode = TravelOccurrenceListFragment.getPolicyCode(fragment);
                TravelDelayClaimFragment.Companion.newInstance(policyNo, policyCode, null).show(fragment.getParentFragmentManager(), TravelDelayClaimFragment.class.getName());
            }

            /**
             * Keep action for burglary. It opens BurglaryClaimFragment without clearing.
             */
            private static final void openBurglary(TravelOccurrenceListFragment fragment, DialogInterface dialogInterface, int which) {
                String policyNo = TravelOccurrenceListFragment.getPolicyNo(fragment);
                String policyCode = TravelOccurrenceListFragment.getPolicyCode(fragment);
                BurglaryClaimFragment.Companion.newInstance(policyNo, policyCode, null).show(fragment.getParentFragmentManager(), BurglaryClaimFragment.class.getName());
            }

            /**
             * Discard action for burglary. The Burglary entry for this policy is cleared, then the
             * form opens.
             */
            private static final void clearAndOpenBurglary(TravelOccurrenceListFragment fragment, DialogInterface dialogInterface, int which) {
                EditedInfoStore editedInfoStore = EditedInfoStore.instance;
                Context context = fragment.requireContext();
                String policyNo = TravelOccurrenceListFragment.getPolicyNo(fragment);
                editedInfoStore.clearOccurrence(context, policyNo, ClaimCategory.Burglary.getId());
                String policyCode = TravelOccurrenceListFragment.getPolicyCode(fragment);
                BurglaryClaimFragment.Companion.newInstance(policyNo, policyCode, null).show(fragment.getParentFragmentManager(), BurglaryClaimFragment.class.getName());
            }

            /**
             * Confirm action of the burglary reminder. It opens the form with no change to the
             * store.
             */
            private static final void openBurglaryAfterReminder(TravelOccurrenceListFragment fragment, DialogInterface dialogInterface, int which) {
                String policyNo = TravelOccurrenceListFragment.getPolicyNo(fragment);
                String policyCode = TravelOccurrenceListFragment.getPolicyCode(fragment);
                BurglaryClaimFragment.Companion.newInstance(policyNo, policyCode, null).show(fragment.getParentFragmentManager(), BurglaryClaimFragment.class.getName());
            }

            /**
             * Keep action for the Vehicle category. It opens the rental-vehicle occurrence form
             * while the saved entry stays.
             */
            private static final void openVehicle(TravelOccurrenceListFragment fragment, DialogInterface dialogInterface, int which) {
                String policyNo = TravelOccurrenceListFragment.getPolicyNo(fragment);
                String policyCode = TravelOccurrenceListFragment.getPolicyCode(fragment);
                // The class is written out in full because the imported ClaimOccurrenceFragment is
                // a different class, the one used for TravelLiability. This one is built through
                // create rather than newInstance.
                app.claim.rentalvehicle.ClaimOccurrenceFragment.Companion.create(policyNo, policyCode, null).show(fragment.getParentFragmentManager(), app.claim.rentalvehicle.ClaimOccurrenceFragment.class.getName());
            }

            /**
             * Discard action for the Vehicle category. The Vehicle entry is cleared before the
             * rental-vehicle form is created.
             */
            private static final void clearAndOpenVehicle(TravelOccurrenceListFragment fragment, DialogInterface dialogInterface, int which) {
                EditedInfoStore editedInfoStore = EditedInfoStore.instance;
                Context context = fragment.requireContext();
                String policyNo = TravelOccurrenceListFragment.getPolicyNo(fragment);
                editedInfoStore.clearOccurrence(context, policyNo, ClaimCategory.Vehicle.getId());
                String policyCode = TravelOccurrenceListFragment.getPolicyCode(fragment);
                app.claim.rentalvehicle.ClaimOccurrenceFragment.Companion.create(policyNo, policyCode, null).show(fragment.getParentFragmentManager(), app.claim.rentalvehicle.ClaimOccurrenceFragment.class.getName());
            }

            /**
             * Confirm action of the Vehicle reminder. It opens the rental-vehicle form directly.
             */
            private static final void openVehicleAfterReminder(TravelOccurrenceListFragment fragment, DialogInterface dialogInterface, int which) {
                String policyNo = TravelOccurrenceListFragment.getPolicyNo(fragment);
                String policyCode = TravelOccurrenceListFragment.getPolicyCode(fragment);
                app.claim.rentalvehicle.ClaimOccurrenceFragment.Companion.create(policyNo, policyCode, null).show(fragment.getParentFragmentManager(), app.claim.rentalvehicle.ClaimOccurrenceFragment.class.getName());
            }

            /**
             * Keep action for TravelLiability. It opens the imported ClaimOccurrenceFragment, not
             * the rental-vehicle one.
             */
            private static final void openTravelLiability(TravelOccurrenceListFragment fragment, DialogInterface dialogInterface, int which) {
                String policyNo = TravelOccurrenceListFragment.getPolicyNo(fragment);
                String policyCode = TravelOccurrenceListFragment.getPolicyCode(fragment);
                ClaimOccurrenceFragment.Companion.newInstance(policyNo, policyCode, null).show(fragment.getParentFragmentManager(), ClaimOccurrenceFragment.class.getName());
            }

            /**
             * Discard action for TravelLiability. The TravelLiability entry for this policy is
             * cleared before the form is created.
             */
            private static final void clearAndOpenTravelLiability(TravelOccurrenceListFragment fragment, DialogInterface dialogInterface, int which) {
                EditedInfoStore editedInfoStore = EditedInfoStore.instance;
                Context context = fragment.requireContext();
                String policyNo = TravelOccurrenceListFragment.getPolicyNo(fragment);
                editedInfoStore.clearOccurrence(context, policyNo, ClaimCategory.TravelLiability.getId());
                String policyCode = TravelOccurrenceListFragment.getPolicyCode(fragment);
                ClaimOccurrenceFragment.Companion.newInstance(policyNo, policyCode, null).show(fragment.getParentFragmentManager(), ClaimOccurrenceFragment.class.getName());
            }

            /**
             * Confirm action of the TravelLiability reminder. It opens the same form with no
             * change to the store.
             */
            private static final void openTravelLiabilityAfterReminder(TravelOccurrenceListFragment fragment, DialogInterface dialogInterface, int which) {
                String policyNo = TravelOccurrenceListFragment.getPolicyNo(fragment);
                String policyCode = TravelOccurrenceListFragment.getPolicyCode(fragment);
                ClaimOccurrenceFragment.Companion.newInstance(policyNo, policyCode, null).show(fragment.getParentFragmentManager(), ClaimOccurrenceFragment.class.getName());
            }

            /**
             * Confirm action of the medical reminder. It opens MedicalFlowFragment directly.
             */
            private static final void openMedicalAfterReminder(TravelOccurrenceListFragment fragment, DialogInterface dialogInterface, int which) {
                String policyNo = TravelOccurrenceListFragment.getPolicyNo(fragment);
                String policyCode = TravelOccurrenceListFragment.getPolicyCode(fragment);
                MedicalFlowFragment.Companion.newInstance(policyNo, policyCode, null).show(fragment.getParentFragmentManager(), MedicalFlowFragment.class.getName());
            }

            /**
             * Keep action for baggage damage. It opens the form and leaves the saved BaggageDamage
             * entry.
             */
            private static final void openBaggageDamage(TravelOccurrenceListFragment fragment, DialogInterface dialogInterface, int which) {
                String policyNo = TravelOccurrenceListFragment.getPolicyNo(fragment);
                String policyCode = TravelOccurrenceListFragment.getPolicyCode(fragment);
                BaggageDamageClaimFragment.Companion.newInstance(policyNo, policyCode, null).show(fragment.getParentFragmentManager(), BaggageDamageClaimFragment.class.getName());
            }

            /**
             * Discard action for baggage damage. The BaggageDamage entry for this policy is
             * cleared before the form is built.
             */
            private static final void clearAndOpenBaggageDamage(TravelOccurrenceListFragment fragment, DialogInterface dialogInterface, int which) {
                EditedInfoStore editedInfoStore = EditedInfoStore.instance;
                Context context = fragment.requireContext();
                String policyNo = TravelOccurrenceListFragment.getPolicyNo(fragment);
                editedInfoStore.clearOccurrence(context, policyNo, ClaimCategory.BaggageDamage.getId());
                String policyCode = TravelOccurrenceListFragment.getPolicyCode(fragment);
                BaggageDamageClaimFragment.Companion.newInstance(policyNo, policyCode, null).show(fragment.getParentFragmentManager(), BaggageDamageClaimFragment.class.getName());
            }

            /**
             * Handles one tap. It runs the COVID-19 gate, then in each case checks whether an
             * occurrence of the matching subtype already exists and whether EditedInfoStore holds
             * input for this policy and category. From those checks it picks the prefill prompt, a
             * silent clear and direct open, or the document reminder. Each case opens a single
             * form type; the dialogs only receive callbacks, so the form opens later, when a
             * button is pressed.
             */
            public final void onOccurrenceSelected(ClaimCategory claimableTravelOccurrence) {
                // Only categories flagged as COVID-19-related need loaded policy detail. Other
                // categories skip this check.
                if (claimableTravelOccurrence.isRelatedToCovid19()) {
                    // The flow state is null before the view model first emits. The check below
                    // treats that the same as missing policy detail.
                    ClaimFlowState flowState = TravelOccurrenceListFragment.getViewModel(fragment).getFlowState().getValue();
                    if ((flowState != null ? flowState.getPolicyDetail() : null) == null) {
                        // An alert with the app's alert style, a failure title and a generic error
                        // message. Its single button only dismisses it.
                        new AlertDialog.Builder(fragment.requireContext(), com.hlinsurance.R.style.AppAlertDialog)
                                .setTitle(com.hlinsurance.R.string.alert_title_failed)
                                .setMessage(com.hlinsurance.R.string.error_message)
                                .setPositiveButton(com.hlinsurance.R.string.confirm, (dialogInterface, which) -> dismissDialog(dialogInterface, which)).show();
                        // Returning here skips the switch, so neither a form nor a reminder opens
                        // for this tap.
                        return;
                    }
                }
                // Starts empty on every tap. The reminder branch of each case appends one line per
                // document type.
                String reminder = "";
                // Saved input is only offered again while no occurrence of this type has been added.
                boolean noExistingOccurrence = true;
                // Categories without a case go to default and do nothing. The COVID-19 check above
                // has still run for them.
                switch (claimableTravelOccurrence) {
                    // BaggageDamage compares against TravelBaggageDamageOccurrence, lists the
                    // InvoiceDocumentType values and opens BaggageDamageClaimFragment.
                    case BaggageDamage: {
                        // The list is null until the view model emits. It is replaced by an empty
                        // list, which leaves noExistingOccurrence true.
                        List<ClaimOccurrence> occurrences = TravelOccurrenceListFragment.getViewModel(fragment).getOccurrences().getValue();
                        if (occurrences == null) {
                            occurrences = CollectionsKt.emptyList();
                        }
                        if (!occurrences.isEmpty()) {
                            // The loop does not stop at the first match. Any matching element
                            // clears the flag, so order and duplicates make no difference.
                            for (ClaimOccurrence claimOccurrence : occurrences) {
                                if (claimOccurrence instanceof ClaimOccurrence.TravelBaggageDamageOccurrence) {
                                    noExistingOccurrence = false;
                                }
                            }
                        }
                        EditedInfoStore editedInfoStore = EditedInfoStore.instance;
                        Context context = fragment.requireContext();
                        String policyNo = TravelOccurrenceListFragment.getPolicyNo(fragment);
                        ClaimCategory category = ClaimCategory.BaggageDamage;
                        // Saved input is used only when both conditions hold. If an occurrence of
                        // this type already exists, the saved entry is neither offered nor
                        // cleared, and the reminder is shown instead.
                        if (editedInfoStore.hasEditedInfo(context, policyNo, category.getId()) && noExistingOccurrence) {
                            // Recent input leads to a prompt. The first callback opens the form
                            // and keeps the input; the second clears the input and then opens the
                            // form.
                            if (editedInfoStore.isRecentlyEdited(context, policyNo, category.getId())) {
                                DialogHelper.instance.showPrefillConfirm(context, (dialogInterface, which) -> openBaggageDamage(fragment, dialogInterface, which), (dialogInterface, which) -> clearAndOpenBaggageDamage(fragment, dialogInterface, which));
                                // The break leaves the switch, so the reminder is not built for
                                // this tap.
                                break;
                            }
                            // Input that is no longer recent is dropped without asking. The form
                            // then opens straight away, skipping the reminder.
                            editedInfoStore.clearOccurrence(context, policyNo, category.getId());
                            String policyCode = TravelOccurrenceListFragment.getPolicyCode(fragment);
                            BaggageDamageClaimFragment.Companion.newInstance(policyNo, policyCode, null).show(fragment.getParentFragmentManager(), BaggageDamageClaimFragment.class.getName());
                            break;
                        }
                        // Builds one line per enum value in declaration order, as "- ", the
                        // resolved string, " \n". For example, two values that resolve to "A" and
                        // "B" give "- A \n- B \n".
                        for (InvoiceDocumentType invoiceDocumentType : InvoiceDocumentType.values()) {
                            reminder = reminder + "- " + fragment.getString(invoiceDocumentType.getResId()) + " \n";
                        }
                        // The reminder's only callback opens the form. Until the user confirms,
                        // nothing is opened.
                        DialogHelper.instance.showReminder(fragment.requireContext(), reminder, (dialogInterface, which) -> openBaggageDamageAfterReminder(fragment, dialogInterface, which));
                        break;
                    }
                    // BaggageDelayed compares against TravelBaggageDelayOccurrence, lists the
                    // ProofOfIncomeDocumentType values and opens ClaimBaggageDelayFragment.
                    case BaggageDelayed: {
                        List<ClaimOccurrence> occurrences = TravelOccurrenceListFragment.getViewModel(fragment).getOccurrences().getValue();
                        if (occurrences == null) {
                            occurrences = CollectionsKt.emptyList();
                        }
                        if (!occurrences.isEmpty()) {
                            for (ClaimOccurrence claimOccurrence : occurrences) {
                                if (claimOccurrence instanceof ClaimOccurrence.TravelBaggageDelayOccurrence) {
                                    noExistingOccurrence = false;
                                }
                            }
                        }
                        EditedInfoStore editedInfoStore = EditedInfoStore.instance;
                        Context context = fragment.requireContext();
                        String policyNo = TravelOccurrenceListFragment.getPolicyNo(fragment);
                        ClaimCategory category = ClaimCategory.BaggageDelayed;
                        // The same decision as in the other cases: saved input is offered only
                        // when no TravelBaggageDelayOccurrence is present.
                        if (editedInfoStore.hasEditedInfo(context, policyNo, category.getId()) && noExistingOccurrence) {
                            if (editedInfoStore.isRecentlyEdited(context, policyNo, category.getId())) {
                                DialogHelper.instance.showPrefillConfirm(context, (dialogInterface, which) -> openBaggageDelay(fragment, dialogInterface, which), (dialogInterface, which) -> clearAndOpenBaggageDelay(fragment, dialogInterface, which));
                                break;
                            }
                            // Stale baggage-delay input is cleared before the form opens, so the
                            // form starts empty.
                            editedInfoStore.clearOccurrence(context, policyNo, category.getId());
                            String policyCode = TravelOccurrenceListFragment.getPolicyCode(fragment);
                            ClaimBaggageDelayFragment.Companion.newInstance(policyNo, policyCode, null).show(fragment.getParentFragmentManager(), ClaimBaggageDelayFragment.class.getName());
                            break;
                        }
                        // The reminder lines come from ProofOfIncomeDocumentType, one line per
                        // value.
                        for (ProofOfIncomeDocumentType proofOfIncomeDocumentType : ProofOfIncomeDocumentType.values()) {
                            reminder = reminder + "- " + fragment.getString(proofOfIncomeDocumentType.getResId()) + " \n";
                        }
                        DialogHelper.instance.showReminder(fragment.requireContext(), reminder, (dialogInterface, which) -> openBaggageDelayAfterReminder(fragment, dialogInterface, which));
                        break;
                    }
                    // Cancellation compares against TravelTripCancellationOccurrence, lists the
                    // ResidenceDocumentType values and opens CancellationClaimFragment.
                    case Cancellation: {
                        List<ClaimOccurrence> occurrences = TravelOccurrenceListFragment.getViewModel(fragment).getOccurrences().getValue();
                        if (occurrences == null) {
                            occurrences = CollectionsKt.emptyList();
                        }
                        if (!occurrences.isEmpty()) {
                            for (ClaimOccurrence claimOccurrence : occurrences) {
                                if (claimOccurrence instanceof ClaimOccurrence.TravelTripCancellationOccurrence) {
                                    noExistingOccurrence = false;
                                }
                            }
                        }
                        EditedInfoStore editedInfoStore = EditedInfoStore.instance;
                        Context context = fragment.requireContext();
                        String policyNo = TravelOccurrenceListFragment.getPolicyNo(fragment);
                        ClaimCategory category = ClaimCategory.Cancellation;
                        // Offers or clears saved input only while no trip-cancellation occurrence
                        // exists; otherwise the reminder is shown.
                        if (editedInfoStore.hasEditedInfo(context, policyNo, category.getId()) && noExistingOccurrence) {
                            if (editedInfoStore.isRecentlyEdited(context, policyNo, category.getId())) {
                                DialogHelper.instance.showPrefillConfirm(context, (dialogInterface, which) -> openCancellation(fragment, dialogInterface, which), (dialogInterface, which) -> clearAndOpenCancellation(fragment, dialogInterface, which));
                                break;
                            }
                            editedInfoStore.clearOccurrence(context, policyNo, category.getId());
                            String policyCode = TravelOccurrenceListFragment.getPolicyCode(fragment);
                            CancellationClaimFragment.Companion.newInstance(policyNo, policyCode, null).show(fragment.getParentFragmentManager(), CancellationClaimFragment.class.getName());
                            break;
                        }
                        // The reminder lines come from ResidenceDocumentType, in declaration
                        // order.
                        for (ResidenceDocumentType residenceDocumentType : ResidenceDocumentType.values()) {
                            reminder = reminder + "- " + fragment.getString(residenceDocumentType.getResId()) + " \n";
                        }
                        DialogHelper.instance.showReminder(fragment.requireContext(), reminder, (dialogInterface, which) -> openCancellationAfterReminder(fragment, dialogInterface, which));
                        break;
                    }
                    // Curtailment compares against TravelCurtailmentOccurrence, lists the
                    // VehicleDocumentType values and opens CurtailmentClaimFragment.
                    case Curtailment: {
                        List<ClaimOccurrence> occurrences = TravelOccurrenceListFragment.getViewModel(fragment).getOccurrences().getValue();
                        if (occurrences == null) {
                            occurrences = CollectionsKt.emptyList();
                        }
                        if (!occurrences.isEmpty()) {
                            for (ClaimOccurrence claimOccurrence : occurrences) {
                                if (claimOccurrence instanceof ClaimOccurrence.TravelCurtailmentOccurrence) {
                                    noExistingOccurrence = false;
                                }
                            }
                        }
                        EditedInfoStore editedInfoStore = EditedInfoStore.instance;
                        Context context = fragment.requireContext();
                        String policyNo = TravelOccurrenceListFragment.getPolicyNo(fragment);
                        ClaimCategory category = ClaimCategory.Curtailment;
                        if (editedInfoStore.hasEditedInfo(context, policyNo, category.getId()) && noExistingOccurrence) {
                            if (editedInfoStore.isRecentlyEdited(context, policyNo, category.getId())) {
                                DialogHelper.instance.showPrefillConfirm(context, (dialogInterface, which) -> openCurtailment(fragment, dialogInterface, which), (dialogInterface, which) -> clearAndOpenCurtailment(fragment, dialogInterface, which));
                                break;
                            }
                            // Stale curtailment input is cleared without a prompt before the form
                            // opens.
                            editedInfoStore.clearOccurrence(context, policyNo, category.getId());
                            String policyCode = TravelOccurrenceListFragment.getPolicyCode(fragment);
                            CurtailmentClaimFragment.Companion.newInstance(policyNo, policyCode, null).show(fragment.getParentFragmentManager(), CurtailmentClaimFragment.class.getName());
                            break;
                        }
                        // The reminder lines come from VehicleDocumentType.
                        for (VehicleDocumentType vehicleDocumentType : VehicleDocumentType.values()) {
                            reminder = reminder + "- " + fragment.getString(vehicleDocumentType.getResId()) + " \n";
                        }
                        DialogHelper.instance.showReminder(fragment.requireContext(), reminder, (dialogInterface, which) -> openCurtailmentAfterReminder(fragment, dialogInterface, which));
                        break;
                    }
                    // Delay compares against TravelDelayOccurrence, lists the ContractDocumentType
                    // values and opens TravelDelayClaimFragment.
                    case Delay: {
                        List<ClaimOccurrence> occurrences = TravelOccurrenceListFragment.getViewModel(fragment).getOccurrences().getValue();
                        if (occurrences == null) {
                            occurrences = CollectionsKt.emptyList();
                        }
                        if (!occurrences.isEmpty()) {
                            for (ClaimOccurrence claimOccurrence : occurrences) {
                                if (claimOccurrence instanceof ClaimOccurrence.TravelDelayOccurrence) {
                                    noExistingOccurrence = false;
                                }
                            }
                        }
                        EditedInfoStore editedInfoStore = EditedInfoStore.instance;
                        Context context = fragment.requireContext();
                        String policyNo = TravelOccurrenceListFragment.getPolicyNo(fragment);
                        ClaimCategory category = ClaimCategory.Delay;
                        if (editedInfoStore.hasEditedInfo(context, policyNo, category.getId()) && noExistingOccurrence) {
                            if (editedInfoStore.isRecentlyEdited(context, policyNo, category.getId())) {
                                DialogHelper.instance.showPrefillConfirm(context, (dialogInterface, which) -> openDelay(fragment, dialogInterface, which), (dialogInterface, which) -> clearAndOpenDelay(fragment, dialogInterface, which));
                                break;
                            }
                            // Stale delay input is cleared before the form opens, so it starts
                            // empty.
                            editedInfoStore.clearOccurrence(context, policyNo, category.getId());
                            String policyCode = TravelOccurrenceListFragment.getPolicyCode(fragment);
                            TravelDelayClaimFragment.Companion.newInstance(policyNo, policyCode, null).show(fragment.getParentFragmentManager(), TravelDelayClaimFragment.class.getName());
                            break;
                        }
                        // The reminder lines come from ContractDocumentType.
                        for (ContractDocumentType contractDocumentType : ContractDocumentType.values()) {
                            reminder = reminder + "- " + fragment.getString(contractDocumentType.getResId()) + " \n";
                        }
                        DialogHelper.instance.showReminder(fragment.requireContext(), reminder, (dialogInterface, which) -> openDelayAfterReminder(fragment, dialogInterface, which));
                        break;
                    }
                    // Burglary compares against TravelBurglaryOccurrence, lists the
                    // PurchaseDocumentType values and opens BurglaryClaimFragment.
                    case Burglary: {
                        List<ClaimOccurrence> occurrences = TravelOccurrenceListFragment.getViewModel(fragment).getOccurrences().getValue();
                        if (occurrences == null) {
                            occurrences = CollectionsKt.emptyList();
                        }
                        if (!occurrences.isEmpty()) {
                            for (ClaimOccurrence claimOccurrence : occurrences) {
                                if (claimOccurrence instanceof ClaimOccurrence.TravelBurglaryOccurrence) {
                                    noExistingOccurrence = false;
                                }
                            }
                        }
                        EditedInfoStore editedInfoStore = EditedInfoStore.instance;
                        Context context = fragment.requireContext();
                        String policyNo = TravelOccurrenceListFragment.getPolicyNo(fragment);
                        ClaimCategory category = ClaimCategory.Burglary;
                        if (editedInfoStore.hasEditedInfo(context, policyNo, category.getId()) && noExistingOccurrence) {
                            if (editedInfoStore.isRecentlyEdited(context, policyNo, category.getId())) {
                                DialogHelper.instance.showPrefillConfirm(context, (dialogInterface, which) -> openBurglary(fragment, dialogInterface, which), (dialogInterface, which) -> clearAndOpenBurglary(fragment, dialogInterface, which));
                                break;
                            }
                            // Stale burglary input is dropped without asking.
                            editedInfoStore.clearOccurrence(context, policyNo, category.getId());
                            String policyCode = TravelOccurrenceListFragment.getPolicyCode(fragment);
                            BurglaryClaimFragment.Companion.newInstance(policyNo, policyCode, null).show(fragment.getParentFragmentManager(), BurglaryClaimFragment.class.getName());
                            break;
                        }
                        // The reminder lines come from PurchaseDocumentType.
                        for (PurchaseDocumentType purchaseDocumentType : PurchaseDocumentType.values()) {
                            reminder = reminder + "- " + fragment.getString(purchaseDocumentType.getResId()) + " \n";
                        }
                        DialogHelper.instance.showReminder(fragment.requireContext(), reminder, (dialogInterface, which) -> openBurglaryAfterReminder(fragment, dialogInterface, which));
                        break;
                    }
                    // Vehicle compares against TravelRentalVehicleExcessOccurrence, lists the
                    // VerificationDocumentType values and opens the rental-vehicle
                    // ClaimOccurrenceFragment through create.
                    case Vehicle: {
                        List<ClaimOccurrence> occurrences = TravelOccurrenceListFragment.getViewModel(fragment).getOccurrences().getValue();
                        if (occurrences == null) {
                            occurrences = CollectionsKt.emptyList();
                        }
                        if (!occurrences.isEmpty()) {
                            for (ClaimOccurrence claimOccurrence : occurrences) {
                                if (claimOccurrence instanceof ClaimOccurrence.TravelRentalVehicleExcessOccurrence) {
                                    noExistingOccurrence = false;
                                }
                            }
                        }
                        EditedInfoStore editedInfoStore = EditedInfoStore.instance;
                        Context context = fragment.requireContext();
                        String policyNo = TravelOccurrenceListFragment.getPolicyNo(fragment);
                        ClaimCategory category = ClaimCategory.Vehicle;
                        if (editedInfoStore.hasEditedInfo(context, policyNo, category.getId()) && noExistingOccurrence) {
                            if (editedInfoStore.isRecentlyEdited(context, policyNo, category.getId())) {
                                DialogHelper.instance.showPrefillConfirm(context, (dialogInterface, which) -> openVehicle(fragment, dialogInterface, which), (dialogInterface, which) -> clearAndOpenVehicle(fragment, dialogInterface, which));
                                break;
                            }
                            editedInfoStore.clearOccurrence(context, policyNo, category.getId());
                            String policyCode = TravelOccurrenceListFragment.getPolicyCode(fragment);
                            // The fully qualified name selects the rental-vehicle form, not the
                            // imported ClaimOccurrenceFragment.
                            app.claim.rentalvehicle.ClaimOccurrenceFragment.Companion.create(policyNo, policyCode, null).show(fragment.getParentFragmentManager(), app.claim.rentalvehicle.ClaimOccurrenceFragment.class.getName());
                            break;
                        }
                        // The reminder lines come from VerificationDocumentType.
                        for (VerificationDocumentType verificationDocumentType : VerificationDocumentType.values()) {
                            reminder = reminder + "- " + fragment.getString(verificationDocumentType.getResId()) + " \n";
                        }
                        DialogHelper.instance.showReminder(fragment.requireContext(), reminder, (dialogInterface, which) -> openVehicleAfterReminder(fragment, dialogInterface, which));
                        break;
                    }
                    // Medical compares against TravelMedicalOccurrence, lists the VisaDocumentType
                    // values and opens MedicalFlowFragment.
                    case Medical: {
                        List<ClaimOccurrence> occurrences = TravelOccurrenceListFragment.getViewModel(fragment).getOccurrences().getValue();
                        if (occurrences == null) {
                            occurrences = CollectionsKt.emptyList();
                        }
                        if (!occurrences.isEmpty()) {
                            for (ClaimOccurrence claimOccurrence : occurrences) {
                                if (claimOccurrence instanceof ClaimOccurrence.TravelMedicalOccurrence) {
                                    noExistingOccurrence = false;
                                }
                            }
                        }
                        EditedInfoStore editedInfoStore = EditedInfoStore.instance;
                        Context context = fragment.requireContext();
                        String policyNo = TravelOccurrenceListFragment.getPolicyNo(fragment);
                        ClaimCategory category = ClaimCategory.Medical;
                        if (editedInfoStore.hasEditedInfo(context, policyNo, category.getId()) && noExistingOccurrence) {
                            if (editedInfoStore.isRecentlyEdited(context, policyNo, category.getId())) {
                                DialogHelper.instance.showPrefillConfirm(context, (dialogInterface, which) -> openMedical(fragment, dialogInterface, which), (dialogInterface, which) -> clearAndOpenMedical(fragment, dialogInterface, which));
                                break;
                            }
                            // Stale medical input is cleared before MedicalFlowFragment is shown.
                            editedInfoStore.clearOccurrence(context, policyNo, category.getId());
                            String policyCode = TravelOccurrenceListFragment.getPolicyCode(fragment);
                            MedicalFlowFragment.Companion.newInstance(policyNo, policyCode, null).show(fragment.getParentFragmentManager(), MedicalFlowFragment.class.getName());
                            break;
                        }
                        // The reminder lines come from VisaDocumentType.
                        for (VisaDocumentType visaDocumentType : VisaDocumentType.values()) {
                            reminder = reminder + "- " + fragment.getString(visaDocumentType.getResId()) + " \n";
                        }
                        DialogHelper.instance.showReminder(fragment.requireContext(), reminder, (dialogInterface, which) -> openMedicalAfterReminder(fragment, dialogInterface, which));
                        break;
                    }
                    // TravelLiability compares against TravelPersonalLiabilityOccurrence, lists
                    // the PassportDocumentType values and opens the imported
                    // ClaimOccurrenceFragment.
                    case TravelLiability: {
                        List<ClaimOccurrence> occurrences = TravelOccurrenceListFragment.getViewModel(fragment).getOccurrences().getValue();
                        if (occurrences == null) {
                            occurrences = CollectionsKt.emptyList();
                        }
                        if (!occurrences.isEmpty()) {
                            for (ClaimOccurrence claimOccurrence : occurrences) {
                                if (claimOccurrence instanceof ClaimOccurrence.TravelPersonalLiabilityOccurrence) {
                                    noExistingOccurrence = false;
                                }
                            }
                        }
                        EditedInfoStore editedInfoStore = EditedInfoStore.instance;
                        Context context = fragment.requireContext();
                        String policyNo = TravelOccurrenceListFragment.getPolicyNo(fragment);
                        ClaimCategory category = ClaimCategory.TravelLiability;
                        if (editedInfoStore.hasEditedInfo(context, policyNo, category.getId()) && noExistingOccurrence) {
                            if (editedInfoStore.isRecentlyEdited(context, policyNo, category.getId())) {
                                DialogHelper.instance.showPrefillConfirm(context, (dialogInterface, which) -> openTravelLiability(fragment, dialogInterface, which), (dialogInterface, which) -> clearAndOpenTravelLiability(fragment, dialogInterface, which));
                                break;
                            }
                            // Stale liability input is cleared before the form opens.
                            editedInfoStore.clearOccurrence(context, policyNo, category.getId());
                            String policyCode = TravelOccurrenceListFragment.getPolicyCode(fragment);
                            ClaimOccurrenceFragment.Companion.newInstance(policyNo, policyCode, null).show(fragment.getParentFragmentManager(), ClaimOccurrenceFragment.class.getName());
                            break;
                        }
                        // The reminder lines come from PassportDocumentType.
                        for (PassportDocumentType passportDocumentType : PassportDocumentType.values()) {
                            reminder = reminder + "- " + fragment.getString(passportDocumentType.getResId()) + " \n";
                        }
                        DialogHelper.instance.showReminder(fragment.requireContext(), reminder, (dialogInterface, which) -> openTravelLiabilityAfterReminder(fragment, dialogInterface, which));
                        break;
                    }
                    // Any other category ends here with no dialog and no form.
                    default:
                        break;
                }
            }

            @Override
            public Object invoke(Object item) {
                // Casts the adapter's item to ClaimCategory. Anything else would throw
                // ClassCastException here. It returns Unit because the adapter expects a function
                // result.
                onOccurrenceSelected((ClaimCategory) item);
                return Unit.INSTANCE;
            }
        }
        // Attached after setAdapter, as a new handler on every emission. Each handler holds this
        // fragment, which the helpers use through the static accessors.
        claimTypeAdapter.setOnItemClick(new ClaimTypeClickHandler());
    }

    /**
     * Receives every value of the toggle model's occurrence-saved signal. isSuccess is unboxed, so
     * each emitted value must be non-null. True hides the toggle state and then dismisses this
     * list; false leaves the list open.
     */
    private static final void onOccurrenceResult(ToggleViewModel occurrenceViewModel, TravelOccurrenceListFragment fragment, Boolean isSuccess) {
        if (isSuccess) {
            occurrenceViewModel.hide();
            fragment.dismiss();
        }
    }

    /**
     * The toolbar's back arrow only dismisses this dialog. Saved input in EditedInfoStore is not
     * touched.
     */
    private static final void onNavigationClick(TravelOccurrenceListFragment fragment, View view) {
        fragment.dismiss();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 0 is DialogFragment.STYLE_NORMAL, combined with the app's dialog theme. It is set
        // in onCreate so that it applies before the dialog is built.
        setStyle(0, com.hlinsurance.R.style.AppTheme_DialogFragment);
        Bundle arguments = getArguments();
        // Without arguments both fields stay null instead of "". The forms and store calls then
        // receive null.
        if (arguments != null) {
            this.policyNo = arguments.getString("policy_no", "");
            this.policyCode = arguments.getString("policy_code", "");
        }
    }

    @Override
    public TravelOccurrenceListBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passes false so the inflater does not attach the view itself; the base class adds the
        // returned root.
        TravelOccurrenceListBinding inflate = TravelOccurrenceListBinding.inflate(layoutInflater, viewGroup, false);
        return inflate;
    }

    @Override
    public void onStart() {
        // onStart runs each time the dialog becomes visible again, so the event below is recorded
        // on every start, not once per creation.
        super.onStart();
        Activity activity = getActivity();
        if (activity != null) {
            Application application = activity.getApplication();
            HlApplication hlApplication = null;
            // Nothing is logged when there is no activity or when the application is not
            // HlApplication.
            if (application instanceof HlApplication) {
                hlApplication = (HlApplication) application;
            }
            if (hlApplication != null) {
                // The same event name goes to logcat, to Firebase Analytics with an empty
                // parameter bundle, and to AnalyticsLogger.
                Log.d("FirebaseLogEvent", "TNVClaimStep2SelectType");
                hlApplication.getFirebaseAnalytics().logEvent("TNVClaimStep2SelectType", new Bundle());
                AnalyticsLogger.logEvent$default(AnalyticsLogger.Companion.getInstance(), "TNVClaimStep2SelectType", null, 2, null);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // The view model is assigned before any observer is registered, so showClaimTypes and the
        // click handler always find it set.
        super.onViewCreated(view, bundle);
        // Scoped to the parent fragment, so this dialog shares the same ClaimFlowViewModel
        // instance, with its occurrences and flow state, with the parent and its other children.
        this.viewModel = new ViewModelProvider(requireParentFragment()).get(ClaimFlowViewModel.class);
        // Sets the policy type on the shared model each time the view is created.
        this.viewModel.setPolicyType("TRAVEL");
        // Using the view lifecycle owner stops updates once the view is destroyed and avoids
        // duplicate observers if the view is recreated. An already held list is delivered at once.
        this.viewModel.getClaimTypes().observe(getViewLifecycleOwner(), list -> showClaimTypes(this, list));
        // Also taken from the parent, so a form that saves an occurrence through the same model
        // reaches the observer below.
        ToggleViewModel toggleViewModel = new ViewModelProvider(requireParentFragment()).get(ToggleViewModel.class);
        // Closes this list after a successful save reported by the shared toggle model.
        toggleViewModel.getOccurrenceSaved().observe(getViewLifecycleOwner(), isSuccess -> onOccurrenceResult(toggleViewModel, this, isSuccess));
        // Connects the toolbar's navigation icon to dismissal.
        getBinding().toolbar.setNavigationOnClickListener(clickedView -> onNavigationClick(this, clickedView));
    }
}
