/*
 * Shows the second step of the household contents claim: the claimant rows with edit and delete
 * actions, an entry that opens the add-claimant dialog, and a next button. It shares the
 * HouseholdContentsViewModel scoped to the parent fragment. Each new claimant list rebuilds the
 * rows, the title count and the click handlers from scratch. Editing opens a confirm dialog for
 * the policy holder and an edit dialog for anyone else. Deleting goes straight to the view model,
 * and next reports to the parent through ClaimantStepListener.
 */
package app.claim.household;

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

import app.claimtype.AddClaimant;
import app.filepicker.AnalyticsLogger;
import app.ui.binding.OccurrenceAddClaimantsBinding;
import app.ui.widget.ActionDeleteView;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.policy.detail.Relationship;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ClaimantStepFragment extends BaseFragment<HouseholdContentsViewModel, OccurrenceAddClaimantsBinding> {
   /**
    * Assigned in onCreate; onNextClicked uses it without a null check.
    */
   private ClaimantStepFragment.ClaimantStepListener listener;

   private static final void openAddClaimantDialog(ClaimantStepFragment fragment, View view) {
      // Handler set in onViewCreated before any claimant list arrives; it always offers the self
      // option and is replaced by bindClaimants on the first emission.
      AddClaimantDialog.Companion.newInstance(true).show(fragment.getParentFragmentManager(), AddClaimantDialog.class.getName());
   }

   private static final void bindClaimants(ClaimantStepFragment fragment, List<AddClaimant> claimants) {
      // Re-registered on every emission so the handler sees the current list when deciding whether
      // to offer the self option.
      fragment.getBinding2().addClaimantTitle.setOnClickListener(view -> onAddClaimantClicked(claimants, fragment, view));
      // The title count and the empty flag come from the same list as the rows below, so all three
      // stay in step.
      fragment.getBinding2().addClaimantTitle.setTitle(fragment.getString(R.string.add_claimant_title, claimants.size()));
      fragment.getBinding2().addClaimantTitle.setEmpty(claimants.isEmpty());
      // Rows are cleared first because the whole list is rebuilt on each emission; without this,
      // rows would pile up with every change.
      fragment.getBinding2().container.removeAllViews();

      for (AddClaimant claimant : claimants) {
         Relationship relationship = claimant.getPerson().getRelationship();
         Context context = fragment.requireContext();
         ActionDeleteView itemView = new ActionDeleteView(context, null, 0, 6, null);
         itemView.setName(claimant.getPerson().getName());
         itemView.setDescription(fragment.getString(relationship.getRedId()));
         String description;
         // For OTHER_RELATIVE the person's free-text description is appended in parentheses to the
         // relationship label, e.g. label "Relative" with description "Cousin" gives
         // "Relative(Cousin)".
         if (relationship == Relationship.OTHER_RELATIVE) {
            description = fragment.getString(relationship.getRedId()) + "(" + claimant.getPerson().getRelationship().getDescription() + ")";
         } else {
            description = fragment.getString(relationship.getRedId());
         }

         itemView.setDescription(description);
         Function0<Unit> onEdit;
         // SELF claimants are edited through ClaimantConfirmFragment and all others through
         // ClaimantEditFragment; each lambda captures its own claimant, so the dialog opens for
         // that row.
         switch (relationship) {
            case SELF:
               itemView.setOnClickListener(view -> onSelfClaimantClicked(view));
               onEdit = () -> {
                  ClaimantConfirmFragment.Companion.newInstance(claimant).show(fragment.getParentFragmentManager(), ClaimantConfirmFragment.class.getName());
                  return Unit.INSTANCE;
               };
               break;
            default:
               itemView.setOnClickListener(view -> onOtherClaimantClicked(view));
               onEdit = () -> {
                  ClaimantEditFragment.Companion.newInstance(claimant).show(fragment.getParentFragmentManager(), ClaimantEditFragment.class.getName());
                  return Unit.INSTANCE;
               };
               break;
         }

         itemView.setOnEditClick(onEdit);
         // Deleting only calls the view model; this method does not remove the row itself, so the
         // row goes only when a new claimant list is bound.
         itemView.setOnDeleteClick(() -> {
            fragment.getViewModel().removeClaimant(claimant);
            return Unit.INSTANCE;
         });
         fragment.getBinding2().container.addView(itemView);
      }

      // Next stays disabled until at least one claimant exists.
      fragment.getBinding2().nextButton.setEnabled(!claimants.isEmpty());
   }

   private static final void onAddClaimantClicked(List<AddClaimant> claimants, ClaimantStepFragment fragment, View view) {
      // The self option is only offered while no claimant is the policy holder.
      boolean noSelfClaimant = true;
      // Stops at the first SELF claimant found; an empty list leaves the flag true.
      for (AddClaimant claimant : claimants) {
         if (claimant.getPerson().getRelationship() == Relationship.SELF) {
            noSelfClaimant = false;
            break;
         }
      }

      AddClaimantDialog.Companion.newInstance(noSelfClaimant).show(fragment.getParentFragmentManager(), AddClaimantDialog.class.getName());
   }

   // Claimant rows consume clicks without further action.
   private static final void onSelfClaimantClicked(View view) {
   }

   private static final void onOtherClaimantClicked(View view) {
   }

   private static final void onNextClicked(ClaimantStepFragment fragment, View view) {
      fragment.listener.onClaimantsConfirmed();
   }

   @Override
   public OccurrenceAddClaimantsBinding createBinding2(LayoutInflater layoutInflater, ViewGroup container) {
      return OccurrenceAddClaimantsBinding.inflate(layoutInflater, container, false);
   }

   @Override
   public HouseholdContentsViewModel createViewModel() {
      // Scoped to the parent fragment, so this step reads and changes the same claimant list as
      // the flow fragment and the other steps.
      ViewModel viewModel = new ViewModelProvider(this.requireParentFragment()).get(HouseholdContentsViewModel.class);
      return (HouseholdContentsViewModel) viewModel;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The parent must implement ClaimantStepListener, otherwise this cast throws at creation.
      this.listener = (ClaimantStepFragment.ClaimantStepListener) this.requireParentFragment();
   }

   @Override
   public void onResume() {
      super.onResume();
      // Logs the step-2 screen event to Firebase Analytics and to AnalyticsLogger, only when an
      // activity is attached and its application is an HlApplication.
      Activity activity = this.getActivity();
      if (activity != null) {
         Application application = activity.getApplication();
         HlApplication hlApplication;
         if (application instanceof HlApplication) {
            hlApplication = (HlApplication) application;
         } else {
            hlApplication = null;
         }

         if (hlApplication != null) {
            Log.d("FirebaseLogEvent", "HOMClaimHouseholdContentsStep2");
            hlApplication.getFirebaseAnalytics().logEvent("HOMClaimHouseholdContentsStep2", new Bundle());
            AnalyticsLogger.logEvent$default(AnalyticsLogger.Companion.getInstance(), "HOMClaimHouseholdContentsStep2", null, 2, null);
         }
      }
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Shows a count of zero until the first claimant list is observed and bindClaimants sets the
      // real count.
      this.getBinding2().addClaimantTitle.setTitle(this.getString(R.string.add_claimant_title, 0));
      ClaimantStepFragment fragment = this;
      this.getBinding2().addClaimantTitle.setOnClickListener(clicked -> openAddClaimantDialog(fragment, clicked));
      this.getViewModel().getClaimants().observe(this.getViewLifecycleOwner(), claimants -> bindClaimants(fragment, claimants));
      this.getBinding2().nextButton.setOnClickListener(clicked -> onNextClicked(fragment, clicked));
   }

   public interface ClaimantStepListener {
      void onClaimantsConfirmed();
   }
}
