/*
 * Shows the third step of the household contents claim: one tabbed page per claimant for entering
 * that person's items, and a next button. The next button enables only once every claimant has
 * items. It reads the HouseholdContentsViewModel owned by the parent fragment, so its claimant
 * list and its per-person item map are the ones the other steps fill. A change to the claimants
 * rebuilds the pager, and a change to the item map re-checks the button. A click on next hands
 * control back to the parent through DetailsStepListener.
 */
package app.claim.household;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.claimtype.AddClaimant;
import app.filepicker.AnalyticsLogger;
import app.policy.pager.PersonPagerAdapter;
import app.ui.binding.OccurrenceDetailsBinding;

import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ClaimDetailsStepFragment extends BaseFragment<HouseholdContentsViewModel, OccurrenceDetailsBinding> {
   /**
    * Set in onCreate from the parent fragment and used by onNextClicked without a null check, so
    * the parent must implement DetailsStepListener or the cast in onCreate fails.
    */
   private ClaimDetailsStepFragment.DetailsStepListener listener;

   private static final void bindClaimantPages(ClaimDetailsStepFragment fragment, List<AddClaimant> claimants) {
      // The page list and the person list are built in the same claimant order, so index i of each
      // belongs to the same claimant; collectionSizeOrDefault only presizes the lists.
      ArrayList pages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(claimants, 10));
      for (AddClaimant claimant : claimants) {
         pages.add(HouseholdContentListFragment.Companion.newInstance(claimant.getPerson()));
      }

      ArrayList persons = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(claimants, 10));
      for (AddClaimant claimant : claimants) {
         persons.add(claimant.getPerson());
      }

      FragmentManager fragmentManager = fragment.getParentFragmentManager();
      PersonPagerAdapter adapter = new PersonPagerAdapter<>(pages, persons, fragmentManager);
      fragment.getBinding2().viewPager.setAdapter(adapter);
      // The tabs are linked after the adapter is set, so the tab row takes its entries from this
      // adapter.
      fragment.getBinding2().tableLayout.setupWithViewPager(fragment.getBinding2().viewPager);
   }

   private static final void updateNextButton(ClaimDetailsStepFragment fragment, Map<?, HouseholdClaimDetailDisplay> claimDetails) {
      Button nextButton = fragment.getBinding2().nextButton;
      // Example: with two claimants, a map of two entries where one has an empty item map leaves
      // the button disabled, and a map of only one entry disables it before any items are checked.
      int size = claimDetails.size();
      List<?> claimants = fragment.getViewModel().getClaimants().getValue();
      boolean enabled = false;
      // Every claimant needs details with at least one item.
      if (size == claimants.size()) {
         boolean allFilled = true;
         for (HouseholdClaimDetailDisplay detail : claimDetails.values()) {
            if (detail.getHomeContentPropertyItems().isEmpty()) {
               allFilled = false;
               break;
            }
         }

         if (allFilled) {
            enabled = true;
         }
      }

      nextButton.setEnabled(enabled);
   }

   private static final void onNextClicked(ClaimDetailsStepFragment fragment, View view) {
      fragment.listener.onDetailsConfirmed();
   }

   @Override
   public OccurrenceDetailsBinding createBinding2(LayoutInflater layoutInflater, ViewGroup container) {
      return OccurrenceDetailsBinding.inflate(layoutInflater, container, false);
   }

   @Override
   public HouseholdContentsViewModel createViewModel() {
      // Scoped to the parent fragment, so this step shares one view model instance with the flow
      // fragment and its sibling steps.
      ViewModel viewModel = new ViewModelProvider(this.requireParentFragment()).get(HouseholdContentsViewModel.class);
      return (HouseholdContentsViewModel) viewModel;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Resolved once at creation; requireParentFragment throws if this fragment is not nested in
      // another fragment.
      this.listener = (ClaimDetailsStepFragment.DetailsStepListener) this.requireParentFragment();
   }

   @Override
   public void onResume() {
      super.onResume();
      // Logs the step-3 screen event to Firebase Analytics and to AnalyticsLogger, but only when
      // an activity is attached and its application is an HlApplication.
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
            Log.d("FirebaseLogEvent", "HOMClaimHouseholdContentsStep3");
            hlApplication.getFirebaseAnalytics().logEvent("HOMClaimHouseholdContentsStep3", new Bundle());
            AnalyticsLogger.logEvent$default(AnalyticsLogger.Companion.getInstance(), "HOMClaimHouseholdContentsStep3", null, 2, null);
         }
      }
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      ClaimDetailsStepFragment fragment = this;
      // Both observers use the view lifecycle owner, so they stop with the view and are not
      // stacked when the view is recreated.
      this.getViewModel().getClaimants().observe(this.getViewLifecycleOwner(), claimants -> bindClaimantPages(fragment, claimants));
      this.getViewModel().getPersonItems().observe(this.getViewLifecycleOwner(), claimDetails -> updateNextButton(fragment, claimDetails));
      this.getBinding2().nextButton.setOnClickListener(clicked -> onNextClicked(fragment, clicked));
   }

   public interface DetailsStepListener {
      void onDetailsConfirmed();
   }
}
