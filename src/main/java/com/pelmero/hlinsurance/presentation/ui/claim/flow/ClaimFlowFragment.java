/*
 * Runs a multi-step claim flow inside one child container, adding child fragments as each step
 * reports back through the callback interfaces it implements. Navigation arguments supply the
 * policy number and code that the step fragments and claim type dialogs are created with. The
 * child back stack drives both the step indicator, which shows steps 1 to 3 or hides itself, and
 * up/back handling, which pops a step, asks before leaving from the first step, or leaves the flow
 * from the finish screen. The view model's loaded policy state picks the action bar title and
 * which claim type dialog appears when no documents exist. Submitting clears the child back stack
 * and shows the finish screen, and finishing navigates to the main screen on a given tab.
 */
package com.pelmero.hlinsurance.presentation.ui.claim.flow;

import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import androidx.navigation.fragment.NavHostFragment;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.claim.occurrence.Occurrence;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;
import com.pelmero.hlinsurance.presentation.ui.claim.travel.occurrence.TravelOccurrenceListFragment;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;

import app.claim3.ClaimDetailFragment;
import app.claim3.ClaimFlowDirections;
import app.claim3.ClaimFlowFragmentArgs;
import app.claim3.ClaimFlowState;
import app.claim3.ClaimFlowViewModel;
import app.claim3.ClaimOccurrence;
import app.claim3.ClaimStep3Fragment;
import app.claim3.ClaimSubmitFragment;
import app.claim3.OccurrenceListFragment;
import app.claim3.TravelDetails;

import app.claim5.SubmitViewModel;

import app.claim.select.ClaimTypeSelectFragment;

import app.policy.ClaimViewModel;

import app.ui.binding.ClaimFlowBinding;

import claims.overseas.ui.OverseasClaimTypeFragment;

import claim.domestichelper.DomesticHelperClaimDialogFragment;

import app.message.ErrorMessageText;

import app.dialogs.ErrorDialogs;

import com.pelmero.hlinsurance.presentation.ui.widget.step.StepIndicatorAdapter;

import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ClaimFlowFragment extends BaseFragment<ClaimFlowViewModel, ClaimFlowBinding>
        implements ClaimDetailFragment.ClaimStepCallback,
        OccurrenceListFragment.Callback,
        ClaimStep3Fragment.Callback,
        ClaimSubmitFragment.Callback,
        ClaimFlowFinishFragment.FlowCallback {

    /**
     * The first call reads the fragment's argument Bundle through ArgsSupplier, so it throws if
     * the arguments were never set.
     */
    private ClaimFlowFragmentArgs getArgs() {
        return argsLazy.getValue();
    }
    /**
     * NavArgsLazy builds ClaimFlowFragmentArgs from the Bundle on first access and returns the
     * same object afterwards.
     */
    private final NavArgsLazy<ClaimFlowFragmentArgs> argsLazy = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(ClaimFlowFragmentArgs.class), new ArgsSupplier(this));
    /**
     * Activity-scoped, so it is shared with other screens of the activity; null until
     * onViewCreated, and told the flow is finished when back is pressed on the finish screen.
     */
    private ClaimViewModel viewModelApply;

    @Override
    public ClaimFlowViewModel createViewModel() {
        // Scoped to this fragment, so the flow state survives configuration changes but not the
        // fragment itself.
        return new ViewModelProvider(this).get(ClaimFlowViewModel.class);
    }

    @Override
    public ClaimFlowBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return ClaimFlowBinding.inflate(inflater, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the toolbar up button would not reach onOptionsItemSelected.
        setHasOptionsMenu(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar up button runs the same logic as the system back button.
        if (item.getItemId() == android.R.id.home) {
            return handleBackPress();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClaimDetailDone() {
        // Adds the occurrence list on top with add rather than replace, so earlier steps stay in
        // the container and the topmost child is the last in getFragments; addToBackStack lets a
        // pop return to the detail step.
        showBackArrow();
        getChildFragmentManager().beginTransaction()
                .add(R.id.claim_flow_container, OccurrenceListFragment.Companion.newInstance(getArgs().getPolicyNo(), getArgs().getPolicyCode()))
                .addToBackStack(null).commit();
    }

    @Override
    public void onNext() {
        // Adds the submit screen on top; it has no step number, so updateStepIndicator hides the
        // indicator once this commit changes the back stack.
        showBackArrow();
        updateDeclarationTitle();
        getChildFragmentManager().beginTransaction()
                .add(R.id.claim_flow_container, ClaimSubmitFragment.Companion.newInstance(getArgs().getPolicyNo(), getArgs().getPolicyCode()))
                .addToBackStack(null).commit();
    }

    @Override
    public void onAddOccurrence() {
        // Each traveller in the travel details counts toward the document total; with no travel
        // details they add nothing.
        TravelDetails travelDetails = getViewModel().getFlowExtraData().getValue();
        int numberOfTraveler = travelDetails != null ? travelDetails.getTotalCount() : 0;
        // At least one document or traveller is needed to continue, unless the occurrences are all
        // home content liability ones.
        int occurrenceMinimum = 1;

        // Collects the document keys of every occurrence, treating a null key list as empty;
        // duplicates are kept, so this counts keys rather than distinct keys.
        List<String> documentIds = new ArrayList<>();
        for (Occurrence occurrence : getViewModel().getOccurrenceList()) {
            List<String> occurrenceDocumentIds = occurrence.getDocumentKeys();
            if (occurrenceDocumentIds == null) {
                occurrenceDocumentIds = CollectionsKt.emptyList();
            }
            CollectionsKt.addAll(documentIds, occurrenceDocumentIds);
        }

        // Example: two occurrences with 1 and 2 keys plus 3 travellers give 6.
        int numberOfDocument = documentIds.size() + numberOfTraveler;

        boolean needMoreDocument;
        boolean hasHomeContent;
        // Second pass over the claim occurrences: home content liability ones are only counted,
        // while the others add their document keys to uploadedDocument.
        List<ClaimOccurrence> claimOccurrences = getViewModel().getOccurrences().getValue();
        if (claimOccurrences != null) {
            int homeContentCount = 0;
            int uploadedDocument = 0;
            Iterator<ClaimOccurrence> iterator = claimOccurrences.iterator();

            while (iterator.hasNext()) {
                ClaimOccurrence claimOccurrence = iterator.next();
                if (claimOccurrence instanceof ClaimOccurrence.HomeContentWorldwideLiabilityOccurrence) {
                    homeContentCount++;
                    continue;
                }
                List<String> occurrenceDocumentIds = claimOccurrence.toOccurrence().getDocumentKeys();
                if (occurrenceDocumentIds != null) {
                    uploadedDocument += occurrenceDocumentIds.size();
                }
            }

            // An empty occurrence list also takes this branch, since its size 0 equals the count
            // 0, so the document check is skipped.
            if (claimOccurrences.size() == homeContentCount) {
                // Only home content liability occurrences: no document is required
                needMoreDocument = false;
                hasHomeContent = false;
            } else if (homeContentCount <= 0) {
                needMoreDocument = true;
                hasHomeContent = false;
            } else {
                // Mixed list: the total is recomputed from the non home content occurrences only;
                // for example, one home content occurrence plus one other with no keys and no
                // travellers gives 0 and fails the check.
                numberOfDocument = numberOfTraveler + uploadedDocument;
                needMoreDocument = true;
                hasHomeContent = true;
            }
        } else {
            // Occurrences not loaded: the first-pass total is checked.
            needMoreDocument = true;
            hasHomeContent = false;
        }

        // With a minimum of 1 this only fires when the total is 0.
        if (needMoreDocument && numberOfDocument < occurrenceMinimum) {
            List localizedMessageTexts;
            if (hasHomeContent) {
                // Mixed lists get a message without a count argument; the other case formats the
                // count 1 into its message.
                String message = getString(R.string.claim_need_latest_n_document2);
                localizedMessageTexts = CollectionsKt.listOf(new ErrorMessageText.PlainText(message));
            } else {
                String message = getString(R.string.claim_need_latest_n_document, 1);
                localizedMessageTexts = CollectionsKt.listOf(new ErrorMessageText.PlainText(message));
            }

            Context context = requireContext();
            // Shows the message as an error dialog and stays on the current step.
            ErrorDialogs.createDialog$default(localizedMessageTexts, context, null, 2, null).show();
        } else {

        // Enough documents: step 3 is added on top with its own back stack entry.
        showBackArrow();
        getChildFragmentManager().beginTransaction()
                .add(R.id.claim_flow_container, ClaimStep3Fragment.Companion.newInstance(getArgs().getPolicyNo(), getArgs().getPolicyCode()))
                .addToBackStack(null).commit();

        }

    }

    /**
     * Activity-scoped view model set in onViewCreated; onFlowFinished asks it to refresh before
     * leaving.
     */
    private SubmitViewModel claimFlowFinishViewModel;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        claimFlowFinishViewModel = new ViewModelProvider(requireActivity()).get(SubmitViewModel.class);
        // Error messages are observed with the view lifecycle owner, so observation stops when the
        // view is destroyed and each list is shown as a dialog.
        getViewModel().getErrorMessages().observe(getViewLifecycleOwner(), errors -> ClaimFlowFragment.showErrorDialog(ClaimFlowFragment.this, errors));

        // Both calls run on every view creation, including after recreation, keyed by the policy
        // code and number from the arguments.
        getViewModel().fetchOrderOptions(getArgs().getPolicyCode());
        getViewModel().startClaimFlow(getArgs().getPolicyNo(), getArgs().getPolicyCode());
        // Three fixed steps with ids "1" to "3"; their positions 0 to 2 are the values passed to
        // selectStep in updateStepIndicator.
        getBinding().claimFlowStepLayout.setStepSource(new StepIndicatorAdapter() {
            private final List<Pair<String, String>> steps;

            @Override public String getStepId(final int position) {
                return this.steps.get(position).getFirst();
            }

            @Override public String getStepTitle(final int position) {
                return this.steps.get(position).getSecond();
            }

            @Override public int getCount() {
                return this.steps.size();
            }

            {
                // Filled in the anonymous class's initializer, which runs during onViewCreated
                // while the fragment is attached, so getString has a context.
                this.steps = CollectionsKt.listOf(TuplesKt.to("1", getString(R.string.claim_flow_base_info)),
                        TuplesKt.to("2", getString(R.string.claim_flow_occurrence)),
                        TuplesKt.to("3", getString(R.string.claim_flow_confirm)));
            }
        });
        viewModelApply = new ViewModelProvider(requireActivity()).get(ClaimViewModel.class);

        // Only a fresh start adds the first step; after recreation the child fragment manager
        // restores the existing steps and back stack itself.
        if (savedInstanceState == null) {
            // Selected directly because adding the first step leaves the back stack unchanged, so
            // the listener below would not fire for it.
            getBinding().claimFlowStepLayout.selectStep(0);
            // Added without addToBackStack, so it stays as the bottom step that popBackStack never
            // removes.
            getChildFragmentManager().beginTransaction()
                    .add(R.id.claim_flow_container, ClaimDetailFragment.Companion.newInstance(getArgs().getPolicyNo(), getArgs().getPolicyCode()))
                    .commit();
        }

        // Keeps the step indicator in sync after every push or pop of a child step.
        getChildFragmentManager().addOnBackStackChangedListener(() -> ClaimFlowFragment.updateStepIndicator(ClaimFlowFragment.this));
        // Also sets the close icon and the policy title for the first step.
        this.setupBackCallback();
    }

    @Override
    public void onNoDocuments() {


        // Picks a claim type dialog for the loaded policy state and shows it on the child fragment
        // manager, tagged with its class name; nothing happens while the state is null.
        ClaimFlowState claimFlowState = getViewModel().getPolicyDetail().getValue();
        if(claimFlowState != null) {
            DialogFragment fragment = null;
            FragmentManager fragmentManager = null;
            String tag = null;
            if (claimFlowState instanceof ClaimFlowState.HospitalDetail) {
                fragmentManager = getChildFragmentManager();
                fragment = claim.ClaimTypeFragment.Companion
                        .newInstance(getArgs().getPolicyNo(), getArgs().getPolicyCode());
                tag = claim.ClaimTypeFragment.class.getSimpleName();
            }else if (claimFlowState instanceof ClaimFlowState.DomesticHelperDetail2) {
                fragment = DomesticHelperClaimDialogFragment.Companion
                        .newInstance(getArgs().getPolicyNo(), getArgs().getPolicyCode());
                fragmentManager = getChildFragmentManager();
                tag = DomesticHelperClaimDialogFragment.class.getName();
            } else if (claimFlowState instanceof ClaimFlowState.AccidentDetail2) {
                fragment = app.ui.claim.ClaimTypeFragment.Companion
                        .newInstance(getArgs().getPolicyNo(), getArgs().getPolicyCode());
                fragmentManager = getChildFragmentManager();
                tag = app.ui.claim.ClaimTypeFragment.class.getSimpleName();
            } else if (claimFlowState instanceof ClaimFlowState.InsuredPersonSelected) {
                fragment = OverseasClaimTypeFragment.Companion
                        .newInstance(getArgs().getPolicyNo(), getArgs().getPolicyCode());
                fragmentManager = getChildFragmentManager();
                tag = OverseasClaimTypeFragment.class.getSimpleName();

            }else if (claimFlowState instanceof ClaimFlowState.WorkingHolidayDetail2) {
                fragment =  ClaimTypeSelectFragment.Companion
                        .newInstance(getArgs().getPolicyNo(), getArgs().getPolicyCode());
                fragmentManager = getChildFragmentManager();
                tag = ClaimTypeSelectFragment.class.getName();
            } else if (claimFlowState instanceof ClaimFlowState.HouseholdDetail) {
                fragment = app.claimtype.ClaimTypeFragment.Companion.newInstance(getArgs().getPolicyNo(), getArgs().getPolicyCode());
                fragmentManager = getChildFragmentManager();
                tag = app.claimtype.ClaimTypeFragment.class.getName();
            }  else if (claimFlowState instanceof ClaimFlowState.TravelDetail2 ||
                    claimFlowState instanceof ClaimFlowState.AnnualTravelDetail2) {
                fragment = TravelOccurrenceListFragment.Companion.newInstance(getArgs().getPolicyNo(), getArgs().getPolicyCode());
                fragmentManager = getChildFragmentManager();
                tag = TravelOccurrenceListFragment.class.getName();
            }

            // fragment stays null for any state not matched above, and then nothing is shown.
            if(fragment != null) {
                fragment.show(fragmentManager, tag);
            }

        }

    }

    private void setupBackCallback() {
        showCloseIcon();
        // Bound to the view lifecycle owner, so it is removed when the view is destroyed and added
        // again in the next onViewCreated; while enabled it takes every system back press.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                ClaimFlowFragment.onBackRequested(ClaimFlowFragment.this);
            }
        });
        updateOccurrenceTitle();
    }

    /**
     * Decides from the topmost child, the last in getFragments, and needs at least one child
     * because last throws on an empty list. Step 1 asks before leaving, steps 2 and 3 and the
     * submit screen pop one step, the finish screen leaves the flow, and any other top fragment,
     * such as a dialog shown on the child manager, returns false without popping.
     */
    private boolean handleBackPress() {
        List fragments = getChildFragmentManager().getFragments();
        Fragment currentFragment = (Fragment) CollectionsKt.last(fragments);
        if (currentFragment instanceof ClaimDetailFragment) {
            // Leaving only happens if the dialog is confirmed; otherwise step 1 stays with its
            // close icon.
            showCloseIcon();
            showLeaveDialog();
        } else {
            if (!(currentFragment instanceof OccurrenceListFragment) && !(currentFragment instanceof ClaimStep3Fragment)) {
                if (currentFragment instanceof ClaimSubmitFragment) {
                    // Popping the submit screen brings back the arrow and the policy title that
                    // updateDeclarationTitle replaced.
                    showBackArrow();
                    updateOccurrenceTitle();
                } else if (currentFragment instanceof ClaimFlowFinishFragment) {
                    hideUpIndicator();
                    // On the finish screen, back leaves the flow and marks it finished in the shared
                    // apply view model before going up.
                    viewModelApply.setClaimFlowFinished(true);
                    NavController navController = NavHostFragment.findNavController(this);
                    navController.navigateUp();
                    return true;
                } else {
                    return false;
                }
            } else {
                showBackArrow();
            }
            // Pops one step; the back stack listener then updates the step indicator.
            getChildFragmentManager().popBackStack();
            return true;
        }
        return true;
    }

    /**
     * Used by the error message observer set up in onViewCreated.
     */
    private static void showErrorDialog(ClaimFlowFragment fragment, List errors) {
        Context context = fragment.requireContext();
        ErrorDialogs.createDialog$default(errors, context, null, 2, null).show();
    }

    /**
     * Maps the top child to a step: detail 0, occurrence list 1, step 3 2; any other top fragment,
     * such as the submit or finish screen, hides the indicator. Visibility is reset to VISIBLE
     * first so popping back from a hidden state shows it again.
     */
    private static void updateStepIndicator(ClaimFlowFragment fragment) {
        fragment.getBinding().claimFlowStepLayout.setVisibility(View.VISIBLE);
        List fragments = fragment.getChildFragmentManager().getFragments();
        Fragment currentFragment = (Fragment) CollectionsKt.last(fragments);
        if (currentFragment instanceof ClaimDetailFragment) {
            fragment.getBinding().claimFlowStepLayout.selectStep(0);
        } else {
            if (currentFragment instanceof OccurrenceListFragment){
                fragment.getBinding().claimFlowStepLayout.selectStep(1);
            } else {
                if (currentFragment instanceof ClaimStep3Fragment){
                    fragment.getBinding().claimFlowStepLayout.selectStep(2);
                } else {
                    fragment.getBinding().claimFlowStepLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Only changes the title once a policy state is loaded; the declaration title is the same for
     * every state.
     */
    private void updateDeclarationTitle() {

        ClaimFlowState claimFlowState = getViewModel().getPolicyDetail().getValue();
        if(claimFlowState != null) {
            ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
            if(actionBar != null) {
                actionBar.setTitle(getString(R.string.overseas_student_declaration_title));
            }
        }

    }

    /**
     * Maps the loaded policy state to its claim type title; any state outside the listed ones
     * throws NoWhenBranchMatchedException. Nothing happens while the state is null or the activity
     * has no action bar.
     */
    private void updateOccurrenceTitle() {
        ClaimFlowState value = this.getViewModel().getPolicyDetail().getValue();
        int resId;
        if(value != null) {
            ActionBar actionBar = ((AppCompatActivity) this.requireActivity()).getSupportActionBar();
            if (actionBar != null) {
                if(value instanceof ClaimFlowState.TravelDetail2 ||
                        value instanceof ClaimFlowState.AnnualTravelDetail2) {
                    resId = R.string.travel_claim_flow_bar_title;
                }else if(value instanceof ClaimFlowState.HouseholdDetail) {
                    resId = R.string.home_claim_flow_bar_title;
                } else if(value instanceof ClaimFlowState.WorkingHolidayDetail2) {
                    resId = R.string.working_holiday_claim_flow_bar_title;
                } else if(value instanceof ClaimFlowState.DomesticHelperDetail2) {
                    resId = R.string.domestic_helper_claim_flow_bar_title;
                }else if(value instanceof ClaimFlowState.InsuredPersonSelected) {
                    resId = R.string.overseas_student_claim_title;
                } else if(value instanceof ClaimFlowState.AccidentDetail2) {
                    resId = R.string.accident_claim_title;
                }else if(value instanceof ClaimFlowState.HospitalDetail) {
                    resId = R.string.hospital_claim_title;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                actionBar.setTitle(this.getString(resId));
            }
        }
    }

    private void showLeaveDialog() {
        Context context = requireContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppAlertDialog);
        // Confirming navigates up out of the whole flow; cancelling only dismisses the dialog.
        builder.setTitle(R.string.claim_flow_leave_dialog_title).setMessage(R.string.claim_flow_leave_dialog_message).setPositiveButton(R.string.confirm, (dialog, which) -> onLeaveConfirmed(ClaimFlowFragment.this, dialog, which)).setNegativeButton(R.string.cancel, (dialog, which) -> onLeaveCancelled(dialog, which)).show();
    }

    private static void onLeaveConfirmed(ClaimFlowFragment fragment, DialogInterface dialog, int which) {
        NavController navController = NavHostFragment.findNavController(fragment);
        navController.navigateUp();
    }

    /**
     * Does nothing; the dialog button dismisses the dialog by itself.
     */
    private static void onLeaveCancelled(DialogInterface dialog, int which) {
    }

    /**
     * Like the other action bar helpers, does nothing without a support action bar, and the cast
     * requires the host to be an AppCompatActivity.
     */
    private void showBackArrow() {
        ActionBar actionBar = ((AppCompatActivity)this.requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
        }

    }

    /**
     * Shown on the first step, where back asks before leaving the flow.
     */
    private void showCloseIcon() {

        ActionBar actionBar = ((AppCompatActivity)this.requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
        }

    }

    /**
     * Used on the finish screen, where no toolbar up button is offered.
     */
    private void hideUpIndicator() {
        ActionBar actionBar = ((AppCompatActivity)this.requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
        }

    }

    @Override
    public void onClaimSubmitted() {
        // The finish screen shows no up button.
        hideUpIndicator();
        // POP_BACK_STACK_INCLUSIVE with a null name clears the whole child back
        // stack so back cannot return into the submitted flow.
        getChildFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // replace removes any fragment still in the container, leaving the finish screen alone; it
        // is added to the back stack, and handleBackPress finds it as the last fragment.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.claim_flow_container, ClaimFlowFinishFragment.Companion.createInstance())
                .addToBackStack(null).commit();
        ActionBar actionBar = ((AppCompatActivity) this.requireActivity()).getSupportActionBar();
        if(actionBar != null) {
            // The success title replaces the policy-specific one.
            actionBar.setTitle(this.getString(R.string.claim_flow_success_title));
        }
    }

    @Override
    public void onFlowFinished() {
        // The refresh is requested on the activity-scoped instance before navigating away.
        claimFlowFinishViewModel.triggerRefresh();

            // Uses the activity's root navigation host rather than this fragment's own controller,
            // and opens the main screen with tab 4.
            NavController navController = Navigation.findNavController((AppCompatActivity) requireActivity(), R.id.nav_root_fragment);
            ClaimFlowDirections.GoToMainFromClaimFlowFinish action = ClaimFlowDirections.goToMainFromClaimFlowFinish().setTab(4);
            navController.navigate(action);
    }

        /**
         * Called by the system back callback, which ignores the returned value.
         */
        public static boolean onBackRequested(ClaimFlowFragment claimFlowFragment) {
            return claimFlowFragment.handleBackPress();
        }

}
