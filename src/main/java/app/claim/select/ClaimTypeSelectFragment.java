/*
 * Lets the user pick a working-holiday claim type and opens the matching medical, curtailment or
 * cancellation claim dialog on the parent fragment manager. Factory.newInstance writes the policy
 * number and code into the arguments, and onCreate copies them into fields that the dialog-opening
 * steps read later. onViewCreated takes ClaimFlowViewModel and ToggleViewModel from the parent
 * fragment: the claim-type list fills the RecyclerView, and a true save result closes this dialog.
 * A tap goes through OccurrenceHandler, which may stop on a Covid-19 check, may offer back or
 * discard saved input held in EditedInfoStore, or else shows a reminder of the documents to
 * prepare. The static on… methods are the button callbacks of those dialogs.
 */
package app.claim.select;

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
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment;
import com.pelmero.hlinsurance.presentation.ui.widget.DialogHelper;
import com.pelmero.hlinsurance.presentation.ui.widget.EditedInfoStore;

import documenttype.CorrespondenceDocumentType;
import documenttype.MedicalDocumentType;
import documenttype.PrimaryDocumentType;

import app.filepicker.AnalyticsLogger;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.claim3.ClaimFlowState;
import app.claim3.ClaimFlowViewModel;
import app.claim3.ClaimOccurrence;

import app.cancellation.upload.TravelCancellationClaimFragment;
import app.claim.curtailment2.TravelCurtailmentFragment;
import app.claim.medical2.TravelMedicalOccurrenceFragment;

import app.claim5.ClaimCategory;
import app.claim5.ClaimTypeAdapter;
import app.claim5.ToggleViewModel;

import app.ui.binding.WorkingHolidayOccurrenceListBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * The binding supplies the toolbar and recyclerView used below, and getBinding() returns it once
 * createBinding has run.
 */
public final class ClaimTypeSelectFragment extends BaseDialogFragment<WorkingHolidayOccurrenceListBinding> {

    // Static members
    public static final Factory Companion = new Factory(null);


    // Fields
    private ClaimFlowViewModel viewModel;

    /**
     * Filled from the "policy_no" argument in onCreate. It stays null when the fragment has no
     * arguments, and the handlers that read it then throw UninitializedPropertyAccessException.
     */
    private String policyNo;

    /**
     * Filled from the "policy_code" argument in onCreate, with the same null rule as policyNo.
     */
    private String policyCode;

    // BaseDialogFragment Methods
    @Override
    public WorkingHolidayOccurrenceListBinding createBinding(LayoutInflater layoutInflater, ViewGroup container) {
        // attachToParent is false because a fragment must return its view unattached; the fragment
        // framework adds it to the container itself.
        final WorkingHolidayOccurrenceListBinding binding =
                WorkingHolidayOccurrenceListBinding.inflate(layoutInflater, container, false);
        return binding;
    }


    // Fragment Methods
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, which keeps the standard dialog frame while
        // applying the app's dialog theme. setStyle must run before the dialog is created, which
        // is why it is called here.
        setStyle(0, R.style.AppTheme_DialogFragment);

        final Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key falls back to an empty string, so whenever an arguments Bundle exists
            // both fields end up non-null.
            String policyNo = arguments.getString("policy_no", "");
            Intrinsics.checkNotNullExpressionValue(policyNo, "getString(POLICY_NO, \"\")");
            String policyCode = arguments.getString("policy_code", "");
            Intrinsics.checkNotNullExpressionValue(policyCode, "getString(POLICY_CODE, \"\")");

            // The fields are assigned only inside this branch; with no arguments Bundle they
            // remain null.
            this.policyNo = policyNo;
            this.policyCode = policyCode;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // getActivity() returns null while the fragment is detached, and then no event is logged.
        Activity activity = getActivity();
        if (activity != null) {
            Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
            Application application = activity.getApplication();
            // The cast is guarded, so an Application of another class skips the logging instead of
            // failing.
            HlApplication hlApplication = application instanceof HlApplication ? (HlApplication)application : null;
            if (hlApplication != null) {
                // One event name goes to logcat, to Firebase Analytics with an empty parameter
                // Bundle, and to the AnalyticsLogger singleton. Because this runs in onStart, it
                // fires again each time the dialog comes back to the foreground.
                Log.d("FirebaseLogEvent", "TWKClaimStep2SelectType");
                hlApplication.getFirebaseAnalytics().logEvent("TWKClaimStep2SelectType", new Bundle());
                AnalyticsLogger.logEvent$default(AnalyticsLogger.Companion.getInstance(), "TWKClaimStep2SelectType", null, 2, null);
            }
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        ClaimTypeSelectFragment fragment = this;
        // The toolbar's navigation icon closes the whole dialog through onNavigationClicked.
        getBinding().toolbar
                .setNavigationOnClickListener(view2 -> onNavigationClicked(fragment, view2));

        // The provider is keyed on requireParentFragment(), so this instance is shared with any
        // other fragment that asks the same parent for ClaimFlowViewModel. requireParentFragment()
        // throws IllegalStateException if the fragment is not nested in another fragment.
        ViewModel viewModel = new ViewModelProvider(requireParentFragment()).get(ClaimFlowViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir\u2026lowViewModel::class.java)");
        ClaimFlowViewModel claimFlowViewModel  = (ClaimFlowViewModel)viewModel;
        this.viewModel = claimFlowViewModel;
        // Loads the claim types for the literal key "WORKING_HOLIDAY". The list reaches the UI
        // only through the observer registered next, which is tied to the view lifecycle so no
        // update touches a destroyed binding.
        claimFlowViewModel.loadClaimTypes("WORKING_HOLIDAY");
        claimFlowViewModel.getClaimTypes().observe(
                this.getViewLifecycleOwner(), list -> onClaimTypesChanged(fragment, list)
        );

        // Also scoped to the activity. A true value from getOccurrenceSaved is read as a successful
        // submit and closes this screen.
        ViewModel toggleViewModel = new ViewModelProvider(requireParentFragment()).get(ToggleViewModel.class);
        Intrinsics.checkNotNullExpressionValue(toggleViewModel, "ViewModelProvider(requir\u2026nceViewModel::class.java)");
        ToggleViewModel vm  = (ToggleViewModel) toggleViewModel;
        // vm is captured in the callback so that onSubmitResult can call hide() on the same shared
        // instance.
        vm.getOccurrenceSaved().observe(this.getViewLifecycleOwner(), aBoolean -> onSubmitResult(vm, fragment, aBoolean));
    }


    /**
     * Bound to the toolbar navigation icon. It only dismisses this dialog and opens nothing.
     */
    private static final void onNavigationClicked(ClaimTypeSelectFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismiss();
    }

    /**
     * Runs on each emission of the claim-type list. Every time, it installs a fresh
     * LinearLayoutManager and a fresh ClaimTypeAdapter, so the list on screen always matches the
     * latest value and the previous adapter, with its click handler, is dropped.
     */
    private static final void onClaimTypesChanged(ClaimTypeSelectFragment fragment, List claimTypes) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        fragment.getBinding().recyclerView.setLayoutManager(
                new LinearLayoutManager(fragment.requireContext())
        );
        Intrinsics.checkNotNullExpressionValue(claimTypes, "claimTypes");
        // An empty list gives an empty RecyclerView; no placeholder is shown here.
        ClaimTypeAdapter claimTypeAdapter = new ClaimTypeAdapter(claimTypes);

        fragment.getBinding().recyclerView.setAdapter(
                claimTypeAdapter
        );
        // OccurrenceHandler is an inner class, so when an item is tapped it reads this fragment's
        // policyNo, policyCode and viewModel at that moment.
        claimTypeAdapter.setOnItemClick(fragment.new OccurrenceHandler());
    }

    /**
     * Observer of getOccurrenceSaved(). False leaves the screen open; true hides the shared
     * ToggleViewModel and then dismisses. A null value fails the non-null check below with an
     * exception.
     */
    private static final void onSubmitResult(ToggleViewModel toggleViewModel, ClaimTypeSelectFragment fragment, Boolean aBoolean) {
        Intrinsics.checkNotNullParameter(toggleViewModel, "$occurrenceViewModel");
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        Intrinsics.checkNotNullExpressionValue(aBoolean, "isSuccess");
        if (aBoolean) {
            toggleViewModel.hide();
            fragment.dismiss();
        }

    }

    /**
     * Passes its values through fragment arguments rather than constructor parameters, so they
     * survive when Android recreates the fragment from saved state.
     */
    public static final class Factory {

        private Factory() {
        }
        /**
         * Takes an unused marker and only delegates to the private constructor; Companion calls it
         * with null.
         */
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Both values must be non-null. The keys "policy_no" and "policy_code" must match the keys
         * that onCreate reads.
         */
        public final ClaimTypeSelectFragment newInstance(String policyNo, String policyCode) {
            Intrinsics.checkNotNullParameter(policyNo, "policyNo");
            Intrinsics.checkNotNullParameter(policyCode, "policyCode");

            ClaimTypeSelectFragment claimTypeSelectFragment = new ClaimTypeSelectFragment();
            Bundle bundle = new Bundle();
            bundle.putString("policy_no", policyNo);
            bundle.putString("policy_code", policyCode);
            claimTypeSelectFragment.setArguments(bundle);

            return claimTypeSelectFragment;
        }
    }


    /**
     * Button of the cancellation document reminder. It opens TravelCancellationClaimFragment
     * without touching saved input, and shows it on the parent fragment manager so it sits beside
     * this dialog.
     */
    private static final void onCancellationDetailsSelected(ClaimTypeSelectFragment fragment, DialogInterface dialogInterface, int which) {

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        String policyNo = fragment.policyNo;
        // throwUninitializedPropertyAccessException throws, so this method stops here when the
        // fragment was created without arguments.
        if (policyNo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("policyNo");
            policyNo = null;
        }
        String policyCode = fragment.policyCode;
        if (policyCode == null) {
            Intrinsics.throwUninitializedPropertyAccessException("policyCode");
            policyCode = null;
        }
        // The third argument is null for each claim dialog opened here.
        DialogFragment dialog = TravelCancellationClaimFragment.Companion.newInstance(policyNo, policyCode, null);
        FragmentManager fragmentManager = fragment.getParentFragmentManager();
        Class<ClaimTypeSelectFragment> dialogClass = ClaimTypeSelectFragment.class;
        dialog.show(fragmentManager, dialogClass.getName());
    }

    /**
     * Negative button of the medical prefill prompt. It discards the saved medical input for this
     * policy first, then opens TravelMedicalOccurrenceFragment, so the flow does not start from
     * the old input.
     */
    private static final void onMedicalConfirmed(ClaimTypeSelectFragment fragment, DialogInterface dialogInterface, int which) {

        Intrinsics.checkNotNullParameter(fragment, "this$0");

        EditedInfoStore editedInfoStore = EditedInfoStore.instance;
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        String policyNo = fragment.policyNo;
        if (policyNo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("policyNo");
            policyNo = null;
        }

        // The clear is keyed by policy number and the WorkingHolidayMedical id, so saved input for
        // other categories or other policies is kept.
        editedInfoStore.clearOccurrence(
                context,
                policyNo,
                ClaimCategory.WorkingHolidayMedical.getId()
        );

        // policyNo is read and checked again rather than reusing the value above; both reads see
        // the same field.
        policyNo = fragment.policyNo;
        if (policyNo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("policyNo");
            policyNo = null;
        }
        String policyCode = fragment.policyCode;
        if (policyCode == null) {
            Intrinsics.throwUninitializedPropertyAccessException("policyCode");
            policyCode = null;
        }
        DialogFragment dialog = TravelMedicalOccurrenceFragment.Companion.newInstance(policyNo, policyCode, null);
        FragmentManager fragmentManager = fragment.getParentFragmentManager();
        Class<TravelMedicalOccurrenceFragment> dialogClass = TravelMedicalOccurrenceFragment.class;
        dialog.show(fragmentManager, dialogClass.getName());
    }

    /**
     * Used only by the Covid-19 failure alert; it closes the alert and opens nothing.
     */
    private static final void onDismissClicked(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    /**
     * Positive button of the medical prefill prompt. It opens the medical flow without clearing,
     * so the saved medical input stays in EditedInfoStore.
     */
    private static final void onMedicalSelected(ClaimTypeSelectFragment fragment, DialogInterface dialogInterface, int which) {

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        String policyNo = fragment.policyNo;
        if (policyNo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("policyNo");
            policyNo = null;
        }
        String policyCode = fragment.policyCode;
        if (policyCode == null) {
            Intrinsics.throwUninitializedPropertyAccessException("policyCode");
            policyCode = null;
        }
        DialogFragment dialog = TravelMedicalOccurrenceFragment.Companion.newInstance(policyNo, policyCode, null);
        FragmentManager fragmentManager = fragment.getParentFragmentManager();
        Class<TravelMedicalOccurrenceFragment> dialogClass = TravelMedicalOccurrenceFragment.class;
        dialog.show(fragmentManager, dialogClass.getName());
    }

    /**
     * Button of the medical document reminder. It opens the same dialog as onMedicalSelected and
     * clears nothing.
     */
    private static final void onMedicalDetailsSelected(ClaimTypeSelectFragment fragment, DialogInterface dialogInterface, int which) {

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        String policyNo = fragment.policyNo;
        if (policyNo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("policyNo");
            policyNo = null;
        }
        String policyCode = fragment.policyCode;
        if (policyCode == null) {
            Intrinsics.throwUninitializedPropertyAccessException("policyCode");
            policyCode = null;
        }
        DialogFragment dialog = TravelMedicalOccurrenceFragment.Companion.newInstance(policyNo, policyCode, null);
        FragmentManager fragmentManager = fragment.getParentFragmentManager();
        Class<TravelMedicalOccurrenceFragment> dialogClass = TravelMedicalOccurrenceFragment.class;
        dialog.show(fragmentManager, dialogClass.getName());
    }

    /**
     * Negative button of the curtailment prefill prompt. It clears the saved curtailment input for
     * this policy before opening TravelCurtailmentFragment.
     */
    private static final void onCurtailmentConfirmed(ClaimTypeSelectFragment fragment, DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        EditedInfoStore editedInfoStore = EditedInfoStore.instance;
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        String policyNo = fragment.policyNo;
        if (policyNo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("policyNo");
            policyNo = null;
        }

        // Only the WorkingHolidayCurtailment entry for this policy is cleared.
        editedInfoStore.clearOccurrence(
                context,
                policyNo,
                ClaimCategory.WorkingHolidayCurtailment.getId()
        );

        policyNo = fragment.policyNo;
        if (policyNo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("policyNo");
            policyNo = null;
        }
        String policyCode = fragment.policyCode;
        if (policyCode == null) {
            Intrinsics.throwUninitializedPropertyAccessException("policyCode");
            policyCode = null;
        }
        DialogFragment dialog = TravelCurtailmentFragment.Companion.newInstance(policyNo, policyCode, null);
        FragmentManager fragmentManager = fragment.getParentFragmentManager();
        Class<TravelCurtailmentFragment> dialogClass = TravelCurtailmentFragment.class;
        dialog.show(fragmentManager, dialogClass.getName());

    }

    /**
     * Positive button of the curtailment prefill prompt. It opens the curtailment flow and keeps
     * the saved input.
     */
    private static final void onCurtailmentSelected(ClaimTypeSelectFragment fragment, DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        String policyNo = fragment.policyNo;
        if (policyNo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("policyNo");
            policyNo = null;
        }
        String policyCode = fragment.policyCode;
        if (policyCode == null) {
            Intrinsics.throwUninitializedPropertyAccessException("policyCode");
            policyCode = null;
        }

        DialogFragment dialog = TravelCurtailmentFragment.Companion.newInstance(policyNo, policyCode, null);
        FragmentManager fragmentManager = fragment.getParentFragmentManager();
        Class<TravelCurtailmentFragment> dialogClass = TravelCurtailmentFragment.class;
        dialog.show(fragmentManager, dialogClass.getName());
    }

    /**
     * Button of the curtailment document reminder. It opens the curtailment flow and clears
     * nothing.
     */
    private static final void onCurtailmentDetailsSelected(ClaimTypeSelectFragment fragment, DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        String policyNo = fragment.policyNo;
        if (policyNo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("policyNo");
            policyNo = null;
        }
        String policyCode = fragment.policyCode;
        if (policyCode == null) {
            Intrinsics.throwUninitializedPropertyAccessException("policyCode");
            policyCode = null;
        }

        DialogFragment dialog = TravelCurtailmentFragment.Companion.newInstance(policyNo, policyCode, null);
        FragmentManager fragmentManager = fragment.getParentFragmentManager();
        Class<TravelCurtailmentFragment> dialogClass = TravelCurtailmentFragment.class;
        dialog.show(fragmentManager, dialogClass.getName());
    }

    /**
     * Negative button of the cancellation prefill prompt. It clears the saved cancellation input
     * for this policy before opening TravelCancellationClaimFragment.
     */
    private static final void onCancellationConfirmed(
            ClaimTypeSelectFragment fragment, DialogInterface dialogInterface, int which
    ) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        EditedInfoStore editedInfoStore = EditedInfoStore.instance;
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        String policyNo = fragment.policyNo;
        if (policyNo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("policyNo");
            policyNo = null;
        }

        // Only the WorkingHolidayCancellation entry for this policy is cleared.
        editedInfoStore.clearOccurrence(
                context,
                policyNo,
                ClaimCategory.WorkingHolidayCancellation.getId()
        );

        policyNo = fragment.policyNo;
        if (policyNo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("policyNo");
            policyNo = null;
        }
        String policyCode = fragment.policyCode;
        if (policyCode == null) {
            Intrinsics.throwUninitializedPropertyAccessException("policyCode");
            policyCode = null;
        }
        DialogFragment dialog = TravelCancellationClaimFragment.Companion.newInstance(policyNo, policyCode, null);
        FragmentManager fragmentManager = fragment.getParentFragmentManager();
        Class<TravelCancellationClaimFragment> dialogClass = TravelCancellationClaimFragment.class;
        dialog.show(fragmentManager, dialogClass.getName());
    }

    /**
     * Positive button of the cancellation prefill prompt. It opens the cancellation flow and keeps
     * the saved input.
     */
    private static final void onCancellationSelected(ClaimTypeSelectFragment fragment, DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        String policyNo = fragment.policyNo;
        if (policyNo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("policyNo");
            policyNo = null;
        }
        String policyCode = fragment.policyCode;
        if (policyCode == null) {
            Intrinsics.throwUninitializedPropertyAccessException("policyCode");
            policyCode = null;
        }
        DialogFragment dialog = TravelCancellationClaimFragment.Companion.newInstance(policyNo, policyCode, null);
        FragmentManager fragmentManager = fragment.getParentFragmentManager();
        Class<TravelCancellationClaimFragment> dialogClass = TravelCancellationClaimFragment.class;
        dialog.show(fragmentManager, dialogClass.getName());
    }


    // Opens the claim flow for the tapped claim type, offering saved input or a document reminder first
    private final class OccurrenceHandler extends Lambda<Unit> implements Function1<Object, Unit> {

        /**
         * Arity 1 tells the Kotlin Lambda base that invoke takes one argument.
         */
        OccurrenceHandler() {
            super(1);
        }

        @Override
        public Unit invoke(Object occurrence) {
            // The adapter passes the tapped item as Object; anything that is not a ClaimCategory
            // throws ClassCastException here.
            onOccurrenceSelected((ClaimCategory) occurrence);
            return Unit.INSTANCE;
        }

        /**
         * Ends in exactly one of these: a failure alert, a prefill prompt, an immediate claim
         * dialog, a document reminder, or nothing for unknown categories.
         */
        public final void onOccurrenceSelected(ClaimCategory claimableTravelOccurrence) {
            Intrinsics.checkNotNullParameter(claimableTravelOccurrence, "claimableTravelOccurrence");

            // Covid-19 categories need loaded policy details. If getPolicyDetail() holds no state,
            // or its state carries no data, a failure alert is shown and no claim dialog opens.
            // Other categories skip this check.
            if (claimableTravelOccurrence.isRelatedToCovid19()) {
                ClaimFlowViewModel viewModel = ClaimTypeSelectFragment.this.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    viewModel = null;
                }

                // getValue() reads only the current value and does not wait for a load, so a tap
                // that comes before the policy detail arrives gets the alert.
                ClaimFlowState claimFlowState = viewModel.getPolicyDetail().getValue();
                if ((claimFlowState != null ? claimFlowState.getData() : null) == null) {

                    new AlertDialog.Builder(ClaimTypeSelectFragment.this.requireContext(), R.style.AppAlertDialog)
                            .setTitle(R.string.alert_title_failed)
                            .setMessage(R.string.error_message)
                            .setPositiveButton(R.string.confirm,
                                    (dialogInterface, which) -> onDismissClicked(dialogInterface, which)
                            )
                            .show();

                    return;
                }
            }

            // message is filled only by the second switch. noExistingOccurrence starts true, and
            // only a matching occurrence in the view model turns it false.
            String message = "";
            List<ClaimOccurrence> occurrences;

            boolean noExistingOccurrence = true;
            DialogHelper dialogHelper;
            Context context;
            DialogInterface.OnClickListener positiveListener;
            DialogInterface.OnClickListener negativeListener;
            // For the three working-holiday cases, saved input together with no matching
            // occurrence ends the method inside the case. Every other path breaks out to the
            // reminder below. Other categories pass through to the second switch, whose default
            // returns.
            switch (claimableTravelOccurrence) {
                case WorkingHolidayMedical:
                    //If a medical occurrence exists, skip the saved input prompt
                    ClaimFlowViewModel medicalViewModel = ClaimTypeSelectFragment.this.viewModel;
                    if (medicalViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        medicalViewModel = null;
                    }
                    // A null occurrence list is treated as empty.
                    occurrences = medicalViewModel.getOccurrences().getValue();
                    occurrences = occurrences == null ? CollectionsKt.emptyList() : occurrences;
                    if (!occurrences.isEmpty()) {
                        // One WorkingHolidayMedicalOccurrence is enough. For example, with a
                        // curtailment and a medical occurrence in the list the flag ends false,
                        // the saved-input branch is skipped, and the reminder is shown instead.
                        for (ClaimOccurrence occurrence : occurrences) {
                            if (occurrence instanceof ClaimOccurrence.WorkingHolidayMedicalOccurrence) {
                                noExistingOccurrence = false;
                            }
                        }
                    }

                    EditedInfoStore editedInfoStoreMedical = EditedInfoStore.instance;
                    context = ClaimTypeSelectFragment.this.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    String policyNoMedical = ClaimTypeSelectFragment.this.policyNo;
                    if (policyNoMedical == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                        policyNoMedical = null;
                    }
                    // Both must hold: saved medical input exists for this policy, and no medical
                    // occurrence is already in the view model.
                    if (editedInfoStoreMedical.hasEditedInfo(
                            context,
                            policyNoMedical,
                            ClaimCategory.WorkingHolidayMedical.getId())
                            && noExistingOccurrence) {
                        // Recent input is offered back. The positive button keeps it through
                        // onMedicalSelected; the negative button clears it first through
                        // onMedicalConfirmed. Both then open the medical flow.
                        if (editedInfoStoreMedical.isRecentlyEdited(
                                ClaimTypeSelectFragment.this.requireContext(),
                                ClaimTypeSelectFragment.this.policyNo,
                                ClaimCategory.WorkingHolidayMedical.getId()
                        )) {
                            dialogHelper = DialogHelper.instance;
                            context = ClaimTypeSelectFragment.this.requireContext();
                            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                            positiveListener =
                                    (dialogInterface, which) -> onMedicalSelected(ClaimTypeSelectFragment.this, dialogInterface, which);
                            negativeListener =
                                    (dialogInterface, which) -> onMedicalConfirmed(ClaimTypeSelectFragment.this, dialogInterface, which);
                            dialogHelper.showPrefillConfirm(context, positiveListener, negativeListener);
                            return;
                        }

                        // Saved input that is not recent is discarded without asking, and the
                        // medical flow opens at once, skipping the reminder.
                        editedInfoStoreMedical.clearOccurrence(
                                ClaimTypeSelectFragment.this.requireContext(),
                                ClaimTypeSelectFragment.this.policyNo,
                                ClaimCategory.WorkingHolidayMedical.getId()
                        );

                        String policyCodeMedical = ClaimTypeSelectFragment.this.policyCode;
                        if (policyCodeMedical == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("policyCode");
                            policyCodeMedical = null;
                        }
                        DialogFragment medicalDialog = TravelMedicalOccurrenceFragment.Companion.newInstance(ClaimTypeSelectFragment.this.policyNo, policyCodeMedical, null);
                        medicalDialog.show(
                                ClaimTypeSelectFragment.this.getParentFragmentManager(),
                                TravelMedicalOccurrenceFragment.class.getName()
                        );

                        return;
                    }
                    // Reached when there is no saved medical input or a medical occurrence already
                    // exists.
                    break;
                case WorkingHolidayCurtailment:
                    //If a curtailment occurrence exists, skip the saved input prompt
                    ClaimFlowViewModel curtailmentViewModel = ClaimTypeSelectFragment.this.viewModel;
                    if (curtailmentViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        curtailmentViewModel = null;
                    }
                    occurrences = curtailmentViewModel.getOccurrences().getValue();
                    occurrences = occurrences == null ? CollectionsKt.emptyList() : occurrences;
                    if (!occurrences.isEmpty()) {
                        for (ClaimOccurrence occurrence : occurrences) {
                            // Any WorkingHolidayCurtailmentOccurrence in the list turns the flag
                            // false and sends the tap to the reminder.
                            if (occurrence instanceof ClaimOccurrence.WorkingHolidayCurtailmentOccurrence) {
                                noExistingOccurrence = false;
                            }
                        }
                    }

                    EditedInfoStore editedInfoStoreCurtailment = EditedInfoStore.instance;
                    context = ClaimTypeSelectFragment.this.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    String policyNoCurtailment = ClaimTypeSelectFragment.this.policyNo;
                    if (policyNoCurtailment == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                        policyNoCurtailment = null;
                    }
                    // Requires saved curtailment input for this policy and no curtailment
                    // occurrence.
                    if (editedInfoStoreCurtailment.hasEditedInfo(
                            context,
                            policyNoCurtailment,
                            ClaimCategory.WorkingHolidayCurtailment.getId())
                            && noExistingOccurrence) {
                        // Recent input gets the prompt: the positive button keeps it, the negative
                        // button clears it first, and both open the curtailment flow.
                        if (editedInfoStoreCurtailment.isRecentlyEdited(
                                ClaimTypeSelectFragment.this.requireContext(),
                                ClaimTypeSelectFragment.this.policyNo,
                                ClaimCategory.WorkingHolidayCurtailment.getId()
                        )) {
                            dialogHelper = DialogHelper.instance;
                            context = ClaimTypeSelectFragment.this.requireContext();
                            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                            positiveListener =
                                    (dialogInterface, which) -> onCurtailmentSelected(ClaimTypeSelectFragment.this, dialogInterface, which);
                            negativeListener =
                                    (dialogInterface, which) -> onCurtailmentConfirmed(ClaimTypeSelectFragment.this, dialogInterface, which);
                            dialogHelper.showPrefillConfirm(context, positiveListener, negativeListener);
                            return;
                        }

                        // Input that is not recent is cleared silently before the curtailment
                        // dialog opens.
                        editedInfoStoreCurtailment.clearOccurrence(
                                ClaimTypeSelectFragment.this.requireContext(),
                                ClaimTypeSelectFragment.this.policyNo,
                                ClaimCategory.WorkingHolidayCurtailment.getId()
                        );

                        String policyCodeCurtailment = ClaimTypeSelectFragment.this.policyCode;
                        if (policyCodeCurtailment == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("policyCode");
                            policyCodeCurtailment = null;
                        }
                        DialogFragment curtailmentDialog = TravelCurtailmentFragment.Companion.newInstance(ClaimTypeSelectFragment.this.policyNo, policyCodeCurtailment, null);
                        curtailmentDialog.show(
                                ClaimTypeSelectFragment.this.getParentFragmentManager(),
                                TravelCurtailmentFragment.class.getName()
                        );
                        return;
                    }
                    // Reached when there is no saved curtailment input or a curtailment occurrence
                    // exists.
                    break;
                case WorkingHolidayCancellation:
                    //If a cancellation occurrence exists, skip the saved input prompt
                    ClaimFlowViewModel cancellationViewModel = ClaimTypeSelectFragment.this.viewModel;
                    if (cancellationViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        cancellationViewModel = null;
                    }
                    occurrences = cancellationViewModel.getOccurrences().getValue();
                    occurrences = occurrences == null ? CollectionsKt.emptyList() : occurrences;
                    if (!occurrences.isEmpty()) {
                        for (ClaimOccurrence occurrence : occurrences) {
                            // Any WorkingHolidayCancellationOccurrence in the list turns the flag
                            // false and sends the tap to the reminder.
                            if (occurrence instanceof ClaimOccurrence.WorkingHolidayCancellationOccurrence) {
                                noExistingOccurrence = false;
                            }
                        }
                    }

                    EditedInfoStore editedInfoStoreCancellation = EditedInfoStore.instance;
                    context = ClaimTypeSelectFragment.this.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    String policyNoCancellation = ClaimTypeSelectFragment.this.policyNo;
                    if (policyNoCancellation == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                        policyNoCancellation = null;
                    }
                    // Requires saved cancellation input for this policy and no cancellation
                    // occurrence.
                    if (editedInfoStoreCancellation.hasEditedInfo(
                            context,
                            policyNoCancellation,
                            ClaimCategory.WorkingHolidayCancellation.getId())
                            && noExistingOccurrence) {
                        // Recent input gets the prompt: the positive button keeps it, the negative
                        // button clears it first, and both open the cancellation flow.
                        if (editedInfoStoreCancellation.isRecentlyEdited(
                                ClaimTypeSelectFragment.this.requireContext(),
                                ClaimTypeSelectFragment.this.policyNo,
                                ClaimCategory.WorkingHolidayCancellation.getId()
                        )) {
                            dialogHelper = DialogHelper.instance;
                            context = ClaimTypeSelectFragment.this.requireContext();
                            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                            positiveListener =
                                    (dialogInterface, which) -> onCancellationSelected(ClaimTypeSelectFragment.this, dialogInterface, which);
                            negativeListener =
                                    (dialogInterface, which) -> onCancellationConfirmed(ClaimTypeSelectFragment.this, dialogInterface, which);
                            dialogHelper.showPrefillConfirm(context, positiveListener, negativeListener);
                            return;
                        }

                        // Input that is not recent is cleared silently before the cancellation
                        // dialog opens.
                        editedInfoStoreCancellation.clearOccurrence(
                                ClaimTypeSelectFragment.this.requireContext(),
                                ClaimTypeSelectFragment.this.policyNo,
                                ClaimCategory.WorkingHolidayCancellation.getId()
                        );

                        String policyCodeCancellation = ClaimTypeSelectFragment.this.policyCode;
                        if (policyCodeCancellation == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("policyCode");
                            policyCodeCancellation = null;
                        }
                        DialogFragment cancellationDialog = TravelCancellationClaimFragment.Companion.newInstance(ClaimTypeSelectFragment.this.policyNo, policyCodeCancellation, null);
                        cancellationDialog.show(
                                ClaimTypeSelectFragment.this.getParentFragmentManager(),
                                TravelCancellationClaimFragment.class.getName()
                        );
                        return;
                    }
                    // Reached when there is no saved cancellation input or a cancellation
                    // occurrence exists.
                    break;
            }

            // Remind the user of the documents needed before starting the claim
            DialogHelper finalDialogHelper;
            Context finalContext;
            DialogInterface.OnClickListener finalListener;

            // Reached only after the first switch breaks out. Each case builds a bullet list from
            // one document enum and picks the callback that opens the matching flow.
            switch (claimableTravelOccurrence) {
                case WorkingHolidayMedical:
                    for (MedicalDocumentType doc : MedicalDocumentType.values()) {
                        // Each entry adds "- ", the resolved string and " \n". With two types
                        // whose strings are X and Y, the message becomes "- X \n- Y \n". The text
                        // comes from getString, so it follows the device locale.
                        message = message + "- " + ClaimTypeSelectFragment.this.getString(doc.getResId()) + " \n";
                    }

                    finalDialogHelper = DialogHelper.instance;
                    finalContext = ClaimTypeSelectFragment.this.requireContext();
                    Intrinsics.checkNotNullExpressionValue(finalContext, "requireContext()");
                    finalListener =
                            (dialogInterface, which) -> onMedicalDetailsSelected(ClaimTypeSelectFragment.this, dialogInterface, which);
                    break;
                case WorkingHolidayCurtailment:
                    // Curtailment lists the PrimaryDocumentType entries, in enum order.
                    for (PrimaryDocumentType doc : PrimaryDocumentType.values()) {
                        message = message + "- " + ClaimTypeSelectFragment.this.getString(doc.getResId()) + " \n";
                    }

                    finalDialogHelper = DialogHelper.instance;
                    finalContext = ClaimTypeSelectFragment.this.requireContext();
                    Intrinsics.checkNotNullExpressionValue(finalContext, "requireContext()");
                    finalListener =
                            (dialogInterface, which) -> onCurtailmentDetailsSelected(ClaimTypeSelectFragment.this, dialogInterface, which);
                    break;
                case WorkingHolidayCancellation:
                    // Cancellation lists the CorrespondenceDocumentType entries, in enum order.
                    for (CorrespondenceDocumentType doc : CorrespondenceDocumentType.values()) {
                        message = message + "- " + ClaimTypeSelectFragment.this.getString(doc.getResId()) + " \n";
                    }

                    finalDialogHelper = DialogHelper.instance;
                    finalContext = ClaimTypeSelectFragment.this.requireContext();
                    Intrinsics.checkNotNullExpressionValue(finalContext, "requireContext()");
                    finalListener =
                            (dialogInterface, which) -> onCancellationDetailsSelected(ClaimTypeSelectFragment.this, dialogInterface, which);
                    break;
                // Other categories open nothing. This return also leaves the three final variables
                // definitely assigned for the call below, as Java requires.
                default:
                    return;
            }

            // The reminder has a single listener, which opens the chosen claim dialog; saved input
            // is left as it is on this path.
            finalDialogHelper.showReminder(finalContext, message, finalListener);
        }
    }
}
