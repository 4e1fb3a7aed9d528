/*
 * Shows the claimant step of a liability claim flow and shares WorldwideLiabilityViewModel with
 * its parent fragment. Tapping the title opens AddClaimantFragment. Each change to the view
 * model's addClaimant value redraws a single claimant card, whose edit and delete listeners open
 * the matching edit dialog or clear the claimant through that same view model. The Next button is
 * enabled only while a claimant is present. Tapping Next passes control to the parent, which must
 * implement NextStepListener because onCreate casts it.
 */
package app.claimant;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.claimtype.AddClaimant;
import app.ui.binding.OccurrenceAddClaimantsBinding;
import app.ui.widget.ActionDeleteView;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.policy.detail.Relationship;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ClaimantFragment extends BaseFragment<WorldwideLiabilityViewModel, OccurrenceAddClaimantsBinding> {
   /**
    * Set in onCreate from the parent fragment; onNextClick throws if it runs before that
    * assignment.
    */
   private ClaimantFragment.NextStepListener callback;

   private static final void showAddClaimantDialog(ClaimantFragment fragment, View view) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      AddClaimantFragment.Companion.newInstance(true).show(fragment.getParentFragmentManager(), AddClaimantFragment.class.getName());
   }

   /**
    * Rebuilds the card area on every emission, so at most one card is shown. With a null claimant
    * the title count is 0, the add action is visible and enabled, and Next is disabled. With a
    * claimant the count is 1, the add action is hidden and Next is enabled.
    */
   private static final void renderClaimant(ClaimantFragment fragment, AddClaimant claimant) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      fragment.getBinding2().addClaimantTitle.setTitle(fragment.getString(R.string.add_claimant_title2, claimant == null ? 0 : 1));
      fragment.getBinding2().addClaimantTitle.setActionVisible(claimant == null);
      fragment.getBinding2().addClaimantTitle.setEnabled(claimant == null);
      // Clearing first keeps repeated emissions from stacking several cards in the container.
      fragment.getBinding2().container.removeAllViews();
      if (claimant != null) {
         Relationship relationship = claimant.getPerson().getRelationship();
         Context context = fragment.requireContext();
         Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
         ActionDeleteView claimantView = new ActionDeleteView(context, null, 0, 6, null);
         claimantView.setTitle(claimant.getPerson().getName());
         claimantView.setSubtitle(fragment.getString(relationship.getRedId()));
         String subtitle;
         // Only OTHER_RELATIVE appends the free-text description in parentheses after the
         // localized label. For example, label "Relative" with description "Cousin" gives
         // "Relative(Cousin)". Every other relationship shows the label alone.
         if (relationship == Relationship.OTHER_RELATIVE) {
            subtitle = fragment.getString(relationship.getRedId()) + "(" + claimant.getPerson().getRelationship().getDescription() + ")";
         } else {
            subtitle = fragment.getString(relationship.getRedId());
            Intrinsics.checkNotNullExpressionValue(subtitle, "{\n                      \u2026Id)\n                    }");
         }
         claimantView.setSubtitle(subtitle);
         Function0<Unit> editAction;
         // A SELF claimant opens EditClaimantFragment and every other relationship opens
         // EditOtherClaimantFragment; each dialog receives the claimant shown on this card.
         switch (relationship) {
            case SELF:
               claimantView.setOnClickListener(v -> onSelfClaimantClick(v));
               editAction = () -> {
                  EditClaimantFragment.Companion.newInstance(claimant).show(fragment.getParentFragmentManager(), EditClaimantFragment.class.getName());
                  return Unit.INSTANCE;
               };
               break;
            default:
               claimantView.setOnClickListener(v -> onOtherClaimantClick(v));
               editAction = () -> {
                  EditOtherClaimantFragment.Companion.newInstance(claimant).show(fragment.getParentFragmentManager(), EditOtherClaimantFragment.class.getName());
                  return Unit.INSTANCE;
               };
               break;
         }
         claimantView.setOnEditListener(editAction);
         // Clearing the view model's claimant makes the observer call renderClaimant again with
         // null, which removes the card and disables Next.
         claimantView.setOnDeleteListener(() -> {
            fragment.getViewModel().clearAddClaimant();
            return Unit.INSTANCE;
         });
         fragment.getBinding2().container.addView(claimantView);
         fragment.getBinding2().nextButton.setEnabled(true);
      } else {
         fragment.getBinding2().nextButton.setEnabled(false);
      }
   }

   // Consumes clicks on the claimant card; editing goes through the edit action.
   private static final void onSelfClaimantClick(View view) {
   }

   // Consumes clicks on the claimant card; editing goes through the edit action.
   private static final void onOtherClaimantClick(View view) {
   }

   /**
    * Forwards Next to the parent's onThirdStepNext; the parent decides which step follows.
    */
   private static final void onNextClick(ClaimantFragment fragment, View view) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      ClaimantFragment.NextStepListener listener = fragment.callback;
      if (listener == null) {
         Intrinsics.throwUninitializedPropertyAccessException("callback");
         listener = null;
      }

      listener.onThirdStepNext();
   }

   @Override
   public WorldwideLiabilityViewModel createViewModel() {
      // Scoped to the parent fragment, so this step reads and writes the same view model instance
      // as the flow fragment that hosts it.
      ViewModel model = (new ViewModelProvider(requireParentFragment())).get(WorldwideLiabilityViewModel.class);
      Intrinsics.checkNotNullExpressionValue(model, "ViewModelProvider(requir\u2026lowViewModel::class.java)");
      return (WorldwideLiabilityViewModel)model;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Throws ClassCastException if the parent fragment does not implement NextStepListener.
      this.callback = (ClaimantFragment.NextStepListener) requireParentFragment();
   }

   @Override
   public void onResume() {
      super.onResume();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Shows a count of 0 until the observer below delivers the current claimant.
      this.getBinding2().addClaimantTitle.setTitle(this.getString(R.string.add_claimant_title2, 0));
      ClaimantFragment fragment = this;
      this.getBinding2().addClaimantTitle.setOnClickListener(clicked -> showAddClaimantDialog(fragment, clicked));
      // LiveData replays its latest value to a new observer, so a claimant loaded earlier from a
      // payload or draft is drawn as soon as the view exists.
      this.getViewModel().getAddClaimant().observe(this.getViewLifecycleOwner(), claimant -> renderClaimant(fragment, claimant));
      this.getBinding2().nextButton.setOnClickListener(clicked -> onNextClick(fragment, clicked));
   }

   @Override
   public OccurrenceAddClaimantsBinding createBinding2(LayoutInflater layoutInflater, ViewGroup container) {
      Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
      OccurrenceAddClaimantsBinding binding = OccurrenceAddClaimantsBinding.inflate(layoutInflater, container, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, container, false)");
      return binding;
   }

   public interface NextStepListener {
      void onThirdStepNext();
   }
}
