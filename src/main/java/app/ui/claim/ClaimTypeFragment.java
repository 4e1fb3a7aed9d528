/*
 * Presents a dialog that lists claim types for one policy and opens the accident medical form when
 * that type is picked. newInstance puts the policy number and code into the arguments, onCreate
 * copies them into fields, onCreateView inflates the binding, and onViewCreated takes two view
 * models from the parent fragment, requests the ACCIDENT types and observes loading, the type list
 * and the saved flag. Each list rebuilds the adapter with a ClaimTypeListener, which chooses
 * between a prefill prompt, an immediate form and a document reminder. A successful save hides the
 * toggle and closes the dialog.
 */
package app.ui.claim;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.claim.accident.AccidentMedicalFragment;
import app.claim3.ClaimFlowViewModel;
import app.claim3.ClaimOccurrence;
import app.claim5.ClaimCategory;
import app.claim5.ClaimTypeAdapter;
import app.claim5.ToggleViewModel;
import app.filepicker.AnalyticsLogger;
import app.ui.binding.AccidentOccurrenceListFragmentBinding;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.presentation.ui.widget.DialogHelper;
import com.pelmero.hlinsurance.presentation.ui.widget.EditedInfoStore;

import documenttype.ApplicationDocumentType;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClaimTypeFragment extends DialogFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Set in onCreateView; reading it earlier throws an uninitialized-property exception.
     */
    private AccidentOccurrenceListFragmentBinding binding;
    /**
     * policyCode and policyNo come from the arguments in onCreate and stay unset when there are no
     * arguments, so every later read would throw; creating the fragment through newInstance avoids
     * this.
     */
    private String policyCode;
    private String policyNo;
    /**
     * Shared with the parent fragment through its ViewModelProvider, so occurrences and claim
     * types reflect the whole claim flow rather than just this dialog; set in onViewCreated.
     */
    private ClaimFlowViewModel viewModel;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Both values must be non-null; they are stored under the policy_no and policy_code keys
         * that onCreate reads back.
         */
        public final ClaimTypeFragment newInstance(String policyNo, String policyCode) {
            Intrinsics.checkNotNullParameter(policyNo, "policyNo");
            Intrinsics.checkNotNullParameter(policyCode, "policyCode");
            ClaimTypeFragment claimTypeFragment = new ClaimTypeFragment();
            Bundle args = new Bundle();
            args.putString("policy_no", policyNo);
            args.putString("policy_code", policyCode);
            claimTypeFragment.setArguments(args);
            return claimTypeFragment;
        }
    }

    /**
     * Click handler given to the adapter; as an inner class it reads the enclosing fragment's
     * policy fields and view model at click time, not when it is attached.
     */
    public final class ClaimTypeListener extends Lambda implements Function1 {

        ClaimTypeListener() {
            super(1);
        }

        /**
         * Opens the accident medical form without touching stored edits and serves as the reminder
         * dialog's callback; throws if either policy field was never set.
         */
        private final void openClaimForm(DialogInterface dialogInterface, int which) {
            String policyNo = ClaimTypeFragment.this.policyNo;
            String policyCode = null;
            if (policyNo == null) {
                // throwUninitializedPropertyAccessException always throws, so the null assignments
                // after it never run.
                Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                policyNo = null;
            }
            String storedPolicyCode = ClaimTypeFragment.this.policyCode;
            if (storedPolicyCode == null) {
                Intrinsics.throwUninitializedPropertyAccessException("policyCode");
            } else {
                policyCode = storedPolicyCode;
            }
            // Every form opened from this listener passes null as the third argument of
            // newInstance.
            AccidentMedicalFragment newInstance = AccidentMedicalFragment.Companion.newInstance(policyNo, policyCode, null);
            newInstance.show(ClaimTypeFragment.this.getParentFragmentManager(), AccidentMedicalFragment.class.getName());
        }

        /**
         * Opens the form while keeping the stored edits; passed as the first callback of the
         * prefill prompt.
         */
        private final void openClaimDialog(DialogInterface dialogInterface, int which) {
            String policyNo = ClaimTypeFragment.this.policyNo;
            if (policyNo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                policyNo = null;
            }
            String policyCode = ClaimTypeFragment.this.policyCode;
            if (policyCode == null) {
                Intrinsics.throwUninitializedPropertyAccessException("policyCode");
                policyCode = null;
            }
            AccidentMedicalFragment.Companion.newInstance(policyNo, policyCode, null).show(ClaimTypeFragment.this.getParentFragmentManager(), AccidentMedicalFragment.class.getName());
        }

        // Discards the stored edits of this claim type before opening the form
        private final void confirmAccidentMedicalClaim(DialogInterface dialogInterface, int which) {
            EditedInfoStore editedInfoStore = EditedInfoStore.INSTANCE;
            Context context = ClaimTypeFragment.this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            String policyNo = ClaimTypeFragment.this.policyNo;
            if (policyNo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                policyNo = null;
            }
            editedInfoStore.clearOccurrence(context, policyNo, ClaimCategory.AccidentMedical.getId());
            String formPolicyNo = ClaimTypeFragment.this.policyNo;
            if (formPolicyNo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                formPolicyNo = null;
            }
            String policyCode = ClaimTypeFragment.this.policyCode;
            if (policyCode == null) {
                Intrinsics.throwUninitializedPropertyAccessException("policyCode");
                policyCode = null;
            }
            AccidentMedicalFragment.Companion.newInstance(formPolicyNo, policyCode, null).show(ClaimTypeFragment.this.getParentFragmentManager(), AccidentMedicalFragment.class.getName());
        }

        /**
         * Adapter entry point: casts the argument to ClaimCategory, so any other type throws
         * ClassCastException, and returns Unit as the function contract requires.
         */
        @Override
        public Object invoke(Object category) {
            onClaimTypeSelected((ClaimCategory) category);
            return Unit.INSTANCE;
        }

        /**
         * Only AccidentMedical has a branch; other categories reach default and do nothing. With
         * stored edits and no existing accident medical occurrence, a recent edit shows the
         * prefill prompt, and an older one is cleared so the form opens at once. With no stored
         * edits, or with an occurrence already present, the document reminder is shown.
         */
        public final void onClaimTypeSelected(ClaimCategory category) {
            Intrinsics.checkNotNullParameter(category, "claimableAccidentOccurrence");
            switch (category) {
                case AccidentMedical:
                    ClaimFlowViewModel claimFlowViewModel = ClaimTypeFragment.this.viewModel;
                    String policyCode = null;
                    if (claimFlowViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        claimFlowViewModel = null;
                    }
                    // A missing value from the view model counts as no occurrences, so the flag
                    // below stays true.
                    List occurrences = (List) claimFlowViewModel.getOccurrences().getValue();
                    if (occurrences == null) {
                        occurrences = CollectionsKt.emptyList();
                    }
                    // Becomes false at the first AccidentMedicalOccurrence; for example, a list
                    // holding another occurrence and then an accident medical one ends the scan at
                    // the second item with the flag false.
                    boolean noAccidentMedicalOccurrence = true;
                    if (!occurrences.isEmpty()) {
                        Iterator it = occurrences.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            } else if (((ClaimOccurrence) it.next()) instanceof ClaimOccurrence.AccidentMedicalOccurrence) {
                                noAccidentMedicalOccurrence = false;
                                break;
                            }
                        }
                    }
                    EditedInfoStore editedInfoStore = EditedInfoStore.INSTANCE;
                    Context context = ClaimTypeFragment.this.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    String policyNo = ClaimTypeFragment.this.policyNo;
                    if (policyNo == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                        policyNo = null;
                    }
                    ClaimCategory accidentMedical = ClaimCategory.AccidentMedical;
                    // Edits are keyed by policy number and category id, so edits for another
                    // policy or category do not count.
                    boolean hasEditedInfo = editedInfoStore.hasEditedInfo(context, policyNo, accidentMedical.getId());
                    // Both conditions must hold for the prefill path; an existing occurrence sends
                    // the user to the reminder even when edits are stored.
                    if (hasEditedInfo && noAccidentMedicalOccurrence) {
                        Context context2 = ClaimTypeFragment.this.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
                        String policyNo2 = ClaimTypeFragment.this.policyNo;
                        if (policyNo2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                            policyNo2 = null;
                        }
                        // Recency decides whether the user is asked; what counts as recent is
                        // decided inside EditedInfoStore.
                        if (editedInfoStore.isRecentlyEdited(context2, policyNo2, accidentMedical.getId())) {
                            DialogHelper dialogHelper = DialogHelper.INSTANCE;
                            Context context3 = ClaimTypeFragment.this.requireContext();
                            Intrinsics.checkNotNullExpressionValue(context3, "requireContext()");
                            // The first callback keeps the stored edits when opening the form; the
                            // second clears them first.
                            dialogHelper.showPrefillConfirm(context3, (dialogInterface, which) -> openClaimDialog(dialogInterface, which), (dialogInterface, which) -> confirmAccidentMedicalClaim(dialogInterface, which));
                            break;
                        } else {
                            ClaimTypeFragment claimTypeFragment = ClaimTypeFragment.this;
                            Context context4 = claimTypeFragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(context4, "requireContext()");
                            String policyNo3 = ClaimTypeFragment.this.policyNo;
                            if (policyNo3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                                policyNo3 = null;
                            }
                            // Edits that are not recent are dropped without asking, before the
                            // form opens.
                            editedInfoStore.clearOccurrence(context4, policyNo3, accidentMedical.getId());
                            String policyNo4 = ClaimTypeFragment.this.policyNo;
                            if (policyNo4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                                policyNo4 = null;
                            }
                            String storedPolicyCode = ClaimTypeFragment.this.policyCode;
                            if (storedPolicyCode == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("policyCode");
                            } else {
                                policyCode = storedPolicyCode;
                            }
                            AccidentMedicalFragment.Companion.newInstance(policyNo4, policyCode, null).show(claimTypeFragment.getParentFragmentManager(), AccidentMedicalFragment.class.getName());
                            break;
                        }
                    } else {
                        // Bullet list of the documents the user should prepare
                        String documentList = "";
                        for (ApplicationDocumentType applicationDocumentType : ApplicationDocumentType.values()) {
                            // Builds one line per document type in the enum's declared order; with
                            // two types whose strings read X and Y, the text becomes "- X \n- Y
                            // \n".
                            documentList = documentList + "- " + ClaimTypeFragment.this.getString(applicationDocumentType.getResId()) + " \n";
                        }
                        DialogHelper dialogHelper2 = DialogHelper.INSTANCE;
                        Context context5 = ClaimTypeFragment.this.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context5, "requireContext()");
                        // The form opens only from the callback passed here, after the user has
                        // seen the list.
                        dialogHelper2.showReminder(context5, documentList, (dialogInterface, which) -> openClaimForm(dialogInterface, which));
                        break;
                    }
                default:
                    break;
            }
        }

    }

    /**
     * Toolbar back handler; it only closes the dialog.
     */
    private static final void onToolbarNavigationClick(ClaimTypeFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismiss();
    }

    /**
     * Shows the loading view while true and hides it otherwise.
     */
    private static final void onLoadingChanged(ClaimTypeFragment fragment, Boolean loading) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null value from the observer throws here rather than being treated as false.
        Intrinsics.checkNotNullExpressionValue(loading, "loading");
        AccidentOccurrenceListFragmentBinding accidentOccurrenceListFragmentBinding = null;
        if (loading.booleanValue()) {
            AccidentOccurrenceListFragmentBinding accidentOccurrenceListFragmentBinding2 = fragment.binding;
            if (accidentOccurrenceListFragmentBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                accidentOccurrenceListFragmentBinding = accidentOccurrenceListFragmentBinding2;
            }
            accidentOccurrenceListFragmentBinding.loadingView.setVisibility(View.VISIBLE);
            return;
        }
        AccidentOccurrenceListFragmentBinding accidentOccurrenceListFragmentBinding3 = fragment.binding;
        if (accidentOccurrenceListFragmentBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            accidentOccurrenceListFragmentBinding = accidentOccurrenceListFragmentBinding3;
        }
        accidentOccurrenceListFragmentBinding.loadingView.setVisibility(View.GONE);
    }

    /**
     * Runs on every emission of the claim type list, each time setting a new layout manager and a
     * new adapter, so the list is rebuilt from scratch and the click listener is attached again.
     */
    private static final void onClaimTypesLoaded(ClaimTypeFragment fragment, List claimTypes) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        AccidentOccurrenceListFragmentBinding accidentOccurrenceListFragmentBinding = fragment.binding;
        AccidentOccurrenceListFragmentBinding accidentOccurrenceListFragmentBinding2 = null;
        if (accidentOccurrenceListFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            accidentOccurrenceListFragmentBinding = null;
        }
        RecyclerView recyclerView = accidentOccurrenceListFragmentBinding.recyclerView;
        Context context = fragment.requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        Intrinsics.checkNotNullExpressionValue(claimTypes, "claimTypes");
        ClaimTypeAdapter claimTypeAdapter = new ClaimTypeAdapter(claimTypes);
        AccidentOccurrenceListFragmentBinding accidentOccurrenceListFragmentBinding3 = fragment.binding;
        if (accidentOccurrenceListFragmentBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            accidentOccurrenceListFragmentBinding2 = accidentOccurrenceListFragmentBinding3;
        }
        accidentOccurrenceListFragmentBinding2.recyclerView.setAdapter(claimTypeAdapter);
        // The listener is attached after the adapter is set; clicks reach
        // ClaimTypeListener.invoke.
        claimTypeAdapter.setOnItemClick(fragment.new ClaimTypeListener());
    }

    /**
     * Reacts to the shared saved-occurrence flag: true calls hide on the toggle view model and
     * closes this dialog, while false leaves both as they are.
     */
    private static final void onToggleResult(ToggleViewModel toggleViewModel, ClaimTypeFragment fragment, Boolean isSuccess) {
        Intrinsics.checkNotNullParameter(toggleViewModel, "$occurrenceViewModel");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(isSuccess, "isSuccess");
        if (isSuccess.booleanValue()) {
            toggleViewModel.hide();
            fragment.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.AppTheme_DialogFragment);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String policyNo = arguments.getString("policy_no", "");
            Intrinsics.checkNotNullExpressionValue(policyNo, "getString(POLICY_NO, \"\")");
            this.policyNo = policyNo;
            String policyCode = arguments.getString("policy_code", "");
            Intrinsics.checkNotNullExpressionValue(policyCode, "getString(POLICY_CODE, \"\")");
            this.policyCode = policyCode;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
        Application application = activity.getApplication();
        HlApplication hlApplication = application instanceof HlApplication ? (HlApplication) application : null;
        if (hlApplication == null) {
            return;
        }
        // The event name is a fixed string, the same for every policy and claim type.
        Log.d("FirebaseLogEvent", "DHPClaimStep2SelectType");
        hlApplication.getFirebaseAnalytics().logEvent("DHPClaimStep2SelectType", new Bundle());
        AnalyticsLogger.logEvent$default(AnalyticsLogger.Companion.getInstance(), "DHPClaimStep2SelectType", null, 2, null);
    }

    @Override
    public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, Bundle savedInstanceState) {
        // The binding is assigned here and read by the observers registered in onViewCreated, so
        // they never see it unset.
        this.binding = AccidentOccurrenceListFragmentBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        AccidentOccurrenceListFragmentBinding accidentOccurrenceListFragmentBinding = this.binding;
        ClaimFlowViewModel claimFlowViewModel = null;
        if (accidentOccurrenceListFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            accidentOccurrenceListFragmentBinding = null;
        }
        accidentOccurrenceListFragmentBinding.toolbar.setNavigationOnClickListener(view1 -> onToolbarNavigationClick(this, view1));
        // requireParentFragment throws if this dialog was not added as a child of another
        // fragment, so it must be shown through a fragment's child manager.
        ViewModel viewModel = new ViewModelProvider(requireParentFragment()).get(ClaimFlowViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir\u2026lowViewModel::class.java)");
        ClaimFlowViewModel claimFlowViewModel2 = (ClaimFlowViewModel) viewModel;
        this.viewModel = claimFlowViewModel2;
        if (claimFlowViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            claimFlowViewModel2 = null;
        }
        // The list is requested before observing, and the observers registered next receive the
        // latest value when they attach.
        claimFlowViewModel2.loadClaimTypes("ACCIDENT");
        ClaimFlowViewModel claimFlowViewModel3 = this.viewModel;
        if (claimFlowViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            claimFlowViewModel3 = null;
        }
        // Observers are tied to the fragment's own lifecycle, so they stop when the fragment is
        // destroyed.
        claimFlowViewModel3.getLoading().observe(this, loading -> onLoadingChanged(this, loading));
        ClaimFlowViewModel claimFlowViewModel4 = this.viewModel;
        if (claimFlowViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        } else {
            claimFlowViewModel = claimFlowViewModel4;
        }
        claimFlowViewModel.getClaimTypes().observe(this, claimTypes -> onClaimTypesLoaded(this, claimTypes));
        ViewModel viewModel2 = new ViewModelProvider(requireParentFragment()).get(ToggleViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel2, "ViewModelProvider(requir\u2026nceViewModel::class.java)");
        ToggleViewModel toggleViewModel = (ToggleViewModel) viewModel2;
        // The toggle view model is also taken from the parent, so a save reported by any fragment
        // sharing that parent closes this dialog.
        toggleViewModel.getOccurrenceSaved().observe(this, isSuccess -> onToggleResult(toggleViewModel, this, isSuccess));
    }
}
