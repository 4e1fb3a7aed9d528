/*
 * Shows the worldwide all-risks claim's claimant list and lets the user add, edit and remove
 * claimants before moving on. onViewCreated wires the title, the next button and an observer on
 * the view model's claimants LiveData. Each emission runs bindClaimants, which rebuilds one
 * ActionDeleteView row per claimant and decides which dialog the title opens. The view model comes
 * from the parent fragment's ViewModelProvider, so it is shared with any fragment that asks the
 * same parent for WorldwideClaimViewModel. The parent also serves as the ClaimStepCallback that
 * receives the next-button press. Edits go to dialogs and deletes to the view model; this fragment
 * redraws only when claimants emits.
 */
package app.claim.allrisks;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.policy.detail.Relationship;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;

import app.claimtype.AddClaimant;
import app.ui.binding.OccurrenceAddClaimantsBinding;
import app.filepicker.AnalyticsLogger;
import app.ui.widget.ActionDeleteView;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClaimWorldwideStep2Fragment extends BaseFragment<WorldwideClaimViewModel, OccurrenceAddClaimantsBinding> {
    /**
     * Set in onCreate to the parent fragment and read only when the next button is pressed.
     */
    private ClaimStepCallback callback;

    /**
     * Observer body for the claimants LiveData. It refreshes the title, replaces every row in
     * container and enables next only for a non-empty list. It runs in full on each emission, so
     * no row survives from one call to the next.
     */
    private static final void bindClaimants(ClaimWorldwideStep2Fragment claimWorldwideStep2Fragment, List<AddClaimant> list) {
        Function0 editAction;
        Intrinsics.checkNotNullParameter(claimWorldwideStep2Fragment, "this$0");
        // Replaces the listener set in onViewCreated. From the first emission on, the title opens
        // the picker through the self check, with this list captured.
        claimWorldwideStep2Fragment.getBinding2().addClaimantTitle.setOnClickListener(view -> showSelfCheckDialog(list, claimWorldwideStep2Fragment, view));
        // The title shows the claimant count; a list of three gives add_claimant_title formatted
        // with 3.
        claimWorldwideStep2Fragment.getBinding2().addClaimantTitle.setTitle(claimWorldwideStep2Fragment.getString(com.hlinsurance.R.string.add_claimant_title, list.size()));
        claimWorldwideStep2Fragment.getBinding2().addClaimantTitle.setEmpty(list.isEmpty());
        // Clearing first keeps rows from piling up, because the whole list is rebuilt each time.
        claimWorldwideStep2Fragment.getBinding2().container.removeAllViews();
        Intrinsics.checkNotNullExpressionValue(list, "addClaimants");
        for (AddClaimant addClaimant : list) {
            Relationship relationship = addClaimant.getInsuredPerson().getRelationship();
            Context context = claimWorldwideStep2Fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            ActionDeleteView actionDeleteView = new ActionDeleteView(context, null, 0, 6, null);
            actionDeleteView.setTitle(addClaimant.getInsuredPerson().getName());
            // The match is on the string resource id, not on enum identity. For the other-relative
            // case the subtitle is the label followed by the relationship's description in
            // parentheses; every other case shows the label alone.
            actionDeleteView.setSubtitle(relationship.getRedId() == Relationship.OTHER_RELATIVE.getRedId()
                    ? claimWorldwideStep2Fragment.getString(relationship.getRedId()) + " (" + relationship.getDescription() + ")" : claimWorldwideStep2Fragment.getString(relationship.getRedId()));
            // SELF claimants are edited in ClaimantConfirmFragment and all others in
            // ClaimantDetailFragment. Both branches assign editAction before it is used below.
            switch (relationship) {
                case SELF:
                    actionDeleteView.setOnClickListener(view -> onSelfClaimantClicked(view));
                    // A function object whose invoke runs execute and returns Unit, so it can be
                    // passed as a Function0 edit action.
                    final class SelfClaimantAction extends Lambda implements Function0 {
                        final AddClaimant addClaimant;
                        final ClaimWorldwideStep2Fragment fragment;

                        SelfClaimantAction(AddClaimant addClaimant, ClaimWorldwideStep2Fragment claimWorldwideStep2Fragment) {
                            super(0);
                            this.addClaimant = addClaimant;
                            this.fragment = claimWorldwideStep2Fragment;
                        }

                        @Override
                        public Object invoke() {
                            execute();
                            return Unit.INSTANCE;
                        }

                        public final void execute() {
                            // Shown on the parent fragment manager and tagged with the dialog's
                            // class name.
                            ClaimantConfirmFragment.Companion.newInstance(this.addClaimant).show(this.fragment.getParentFragmentManager(), ClaimantConfirmFragment.class.getName());
                        }
                    }
                    editAction = new SelfClaimantAction(addClaimant, claimWorldwideStep2Fragment);
                    break;
                default:
                    actionDeleteView.setOnClickListener(view -> onOtherClaimantClicked(view));
                    final class OtherClaimantAction extends Lambda implements Function0 {
                        final AddClaimant addClaimant;
                        final ClaimWorldwideStep2Fragment fragment;

                        OtherClaimantAction(AddClaimant addClaimant, ClaimWorldwideStep2Fragment claimWorldwideStep2Fragment) {
                            super(0);
                            this.addClaimant = addClaimant;
                            this.fragment = claimWorldwideStep2Fragment;
                        }

                        @Override
                        public Object invoke() {
                            execute();
                            return Unit.INSTANCE;
                        }

                        public final void execute() {
                            ClaimantDetailFragment.Companion.newInstance(this.addClaimant).show(this.fragment.getParentFragmentManager(), ClaimantDetailFragment.class.getName());
                        }
                    }
                    editAction = new OtherClaimantAction(addClaimant, claimWorldwideStep2Fragment);
                    break;
            }
            actionDeleteView.setOnEditAction(editAction);
            // Captures this row's claimant, so the delete action removes exactly that entry
            // through the shared view model.
            final class DeleteClaimantAction extends Lambda implements Function0 {
                final AddClaimant addClaimant;
                final ClaimWorldwideStep2Fragment fragment;

                DeleteClaimantAction(AddClaimant addClaimant, ClaimWorldwideStep2Fragment claimWorldwideStep2Fragment) {
                    super(0);
                    this.addClaimant = addClaimant;
                    this.fragment = claimWorldwideStep2Fragment;
                }

                @Override
                public Object invoke() {
                    execute();
                    return Unit.INSTANCE;
                }

                public final void execute() {
                    // Only the view model changes here. The row disappears when the claimants
                    // LiveData emits again and bindClaimants redraws.
                    this.fragment.getViewModel().removeClaimant(this.addClaimant);
                }
            }
            actionDeleteView.setOnDeleteAction(new DeleteClaimantAction(addClaimant, claimWorldwideStep2Fragment));
            claimWorldwideStep2Fragment.getBinding2().container.addView(actionDeleteView);
        }
        // With no claimants the user cannot leave this step.
        claimWorldwideStep2Fragment.getBinding2().nextButton.setEnabled(!list.isEmpty());
    }

    /**
     * Title click handler used before the first claimants emission. It opens the claimant picker
     * with true, the same flag showSelfCheckDialog passes when no SELF claimant exists.
     */
    private static final void onAddClaimantClicked(ClaimWorldwideStep2Fragment claimWorldwideStep2Fragment, View view) {
        Intrinsics.checkNotNullParameter(claimWorldwideStep2Fragment, "this$0");
        ClaimantStepFragment.Companion.newInstance(true).show(claimWorldwideStep2Fragment.getParentFragmentManager(), ClaimantStepFragment.class.getName());
    }

    private static final void onNextClicked(ClaimWorldwideStep2Fragment claimWorldwideStep2Fragment, View view) {
        Intrinsics.checkNotNullParameter(claimWorldwideStep2Fragment, "this$0");
        ClaimStepCallback claimStepCallback = claimWorldwideStep2Fragment.callback;
        // This branch runs only if onCreate has not set callback. It throws
        // UninitializedPropertyAccessException, so the null assignment after it is never reached.
        if (claimStepCallback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callback");
            claimStepCallback = null;
        }
        claimStepCallback.onStep2Next();
    }

    private static final void onOtherClaimantClicked(View view) {
    }

    private static final void onSelfClaimantClicked(View view) {
    }

    // The self option is offered only while no claimant is the insured person
    private static final void showSelfCheckDialog(List<AddClaimant> list, ClaimWorldwideStep2Fragment claimWorldwideStep2Fragment, View view) {
        Intrinsics.checkNotNullParameter(claimWorldwideStep2Fragment, "this$0");
        ClaimantStepFragment.Companion factory = ClaimantStepFragment.Companion;
        Intrinsics.checkNotNullExpressionValue(list, "addClaimants");
        boolean hasSelf = false;
        // A List is always a Collection, so this test only skips the scan for an empty list, which
        // leaves hasSelf false.
        if (!(list instanceof Collection) || !list.isEmpty()) {
            Iterator it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (((AddClaimant) it.next()).getInsuredPerson().getRelationship() == Relationship.SELF) {
                    hasSelf = true;
                    break;
                }
            }
        }
        // For example, claimants [SELF] give newInstance(false). An empty list, or one with no
        // SELF entry, gives newInstance(true).
        factory.newInstance(!hasSelf).show(claimWorldwideStep2Fragment.getParentFragmentManager(), ClaimantStepFragment.class.getName());
    }

    @Override
    public OccurrenceAddClaimantsBinding createBinding2(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        OccurrenceAddClaimantsBinding binding = OccurrenceAddClaimantsBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, container, false)");
        return binding;
    }

    @Override
    public WorldwideClaimViewModel createViewModel() {
        // Keyed on the parent fragment, so this fragment and any sibling step under the same
        // parent get one shared WorldwideClaimViewModel instance.
        ViewModel viewModel = new ViewModelProvider(requireParentFragment()).get(WorldwideClaimViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir…lowViewModel::class.java)");
        return (WorldwideClaimViewModel) viewModel;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The result of requireParentFragment() must implement ClaimStepCallback, or this cast throws
        // ClassCastException.
        this.callback = (ClaimStepCallback) requireParentFragment();
    }

    /**
     * Logs the step-2 screen event each time the fragment starts, to both Firebase Analytics and
     * AnalyticsLogger. Nothing is logged when there is no activity or the application is not an
     * HlApplication.
     */
    @Override
    public void onStart() {
        super.onStart();
        Activity activity = getActivity();
        if (activity != null) {
            Application application = activity.getApplication();
            HlApplication hlApplication = null;
            if (application instanceof HlApplication) {
                hlApplication = (HlApplication) application;
            }
            if (hlApplication != null) {
                Log.d("FirebaseLogEvent", "HOMClaimWorldwideAllRisksStep2");
                hlApplication.getFirebaseAnalytics().logEvent("HOMClaimWorldwideAllRisksStep2", new Bundle());
                AnalyticsLogger.logEvent$default(AnalyticsLogger.Companion.getInstance(), "HOMClaimWorldwideAllRisksStep2", null, 2, null);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // A placeholder title with a count of 0 until the first claimants emission sets the real
        // one.
        getBinding2().addClaimantTitle.setTitle(getString(com.hlinsurance.R.string.add_claimant_title, 0));
        ClaimWorldwideStep2Fragment fragment = this;
        getBinding2().addClaimantTitle.setOnClickListener(clickedView -> onAddClaimantClicked(fragment, clickedView));
        // Bound to the view lifecycle owner, so updates stop once the view is destroyed.
        getViewModel().getClaimants().observe(getViewLifecycleOwner(), list -> bindClaimants(fragment, list));
        getBinding2().nextButton.setOnClickListener(clickedView -> onNextClicked(fragment, clickedView));
    }

    /**
     * Implemented by the parent fragment, which decides what follows step 2 when next is pressed.
     */
    public interface ClaimStepCallback {
        void onStep2Next();
    }
}
