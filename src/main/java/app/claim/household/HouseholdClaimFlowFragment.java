/*
 * Hosts the four-step household contents claim as a dialog: base details, claimants, per-claimant
 * details and documents. It owns the HouseholdContentsViewModel that the child steps fetch through
 * their parent. It swaps the child steps in its container as each step reports back through the
 * listener interfaces it implements. Before each forward move, the current request is saved as
 * JSON in EditedInfoStore under the policy number and household category. On a fresh start, a
 * saved draft is loaded back. When the view model reports the finished occurrence, it goes to the
 * parent's ClaimFlowViewModel and the dialog closes.
 */
package app.claim.household;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import app.claim3.ClaimFlowViewModel;
import app.claim3.ClaimOccurrence;
import app.claim5.ClaimCategory;
import app.claim5.ToggleViewModel;
import app.ui.binding.OccurrenceFlowBinding;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.claim.ClaimType;
import com.pelmero.hlinsurance.domain.claim.occurrence.home.content.household.HouseHoldContentOccurrenceCreateRequest;
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment;
import com.pelmero.hlinsurance.presentation.ui.widget.EditedInfoStore;
import com.pelmero.hlinsurance.presentation.ui.widget.LoadingIndicator;

import com.pelmero.hlinsurance.presentation.ui.widget.step.StepIndicatorAdapter;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;

import app.dialogs.ErrorDialogs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HouseholdClaimFlowFragment extends BaseDialogFragment<OccurrenceFlowBinding> implements HouseholdContentStep1Fragment.CompletionCallback, ClaimantStepFragment.ClaimantStepListener, ClaimDetailsStepFragment.DetailsStepListener, HouseholdContentsStep4Fragment.StepCallback {
   /**
    * Builds instances with their arguments bundle; see newInstance.
    */
   public static final HouseholdClaimFlowFragment.ClaimFlowArgsFactory Companion = new HouseholdClaimFlowFragment.ClaimFlowArgsFactory(null);
   private static final String TAG = HouseholdClaimFlowFragment.class.getSimpleName();
   private HouseholdContentsViewModel viewModel;
   private ClaimFlowViewModel claimFlowViewModel;
   /**
    * Read from arguments in onCreate with an empty-string default; policyNo also keys the saved
    * draft.
    */
   private String policyNo;
   private String policyCode;
   /**
    * Occurrence passed in for restoring; null when starting a new claim.
    */
   private ClaimOccurrence.HouseholdContentOccurrence payload;
   /**
    * Pretty-printing Gson used only for saving the draft; reading uses a plain Gson, which parses
    * either layout.
    */
   private Gson gsonPretty;

   private static final void onErrorMessages(HouseholdClaimFlowFragment fragment, List errors) {
      Context context = fragment.requireContext();
      ErrorDialogs.create$default(errors, context, null, 2, null).show();
   }

   private static final void onLoadingChanged(HouseholdClaimFlowFragment fragment, Boolean loading) {
      boolean isLoading = loading;
      LoadingIndicator loadingIndicator = fragment.getLoadingDialog();
      if (isLoading) {
         loadingIndicator.show();
      } else {
         loadingIndicator.hide();
      }
   }

   private static final void onDetailState(HouseholdClaimFlowFragment fragment, ClaimOccurrence data) {
      // Stores the finished occurrence in the ClaimFlowViewModel scoped to the parent fragment,
      // then signals the parent's ToggleViewModel to show and dismisses this dialog.
      fragment.claimFlowViewModel.addOrReplaceOccurrence(data);
      new ViewModelProvider(fragment.requireParentFragment()).get(ToggleViewModel.class).show();
      fragment.dismiss();
   }

   private static final void onNavigationClicked(HouseholdClaimFlowFragment fragment, View view) {
      fragment.handleBackPressed();
   }

   // Restores a saved draft only when no household occurrence exists yet.
   private final void prefillRequestIfEmpty() {
      // A null list is treated as empty, which allows the prefill.
      List<ClaimOccurrence> occurrences = this.claimFlowViewModel.getOccurrences().getValue();
      if (occurrences == null) {
         occurrences = CollectionsKt.emptyList();
      }

      boolean shouldPrefill = true;
      if (!occurrences.isEmpty()) {
         // Any household occurrence in the list blocks the prefill; the loop does not stop early,
         // but the result is the same.
         for (ClaimOccurrence occurrence : occurrences) {
            if (occurrence instanceof ClaimOccurrence.HouseholdContentOccurrence) {
               shouldPrefill = false;
            }
         }
      }

      String tag = TAG;
      Log.d(tag, "prefill: " + shouldPrefill);
      if (shouldPrefill) {
         EditedInfoStore editedInfoStore = EditedInfoStore.instance;
         Context context = this.requireContext();
         String jsonString = editedInfoStore.getEditedInfo(context, this.policyNo, ClaimCategory.Household.getId());
         Log.d(tag, "jsonString: " + jsonString);
         // Gson returns null for a null JSON string, so with no saved draft the view model is left
         // untouched.
         HouseHoldContentOccurrenceCreateRequest request = new Gson().fromJson(jsonString, HouseHoldContentOccurrenceCreateRequest.class);
         Log.d(tag, "json: " + request);
         if (request != null) {
            this.viewModel.initFromRequest(request);
         }
      }
   }

   private final void saveHouseholdRequestJson() {
      // Serialises whatever the view model builds at this moment and overwrites the earlier draft
      // for the same policy and category.
      String json = this.gsonPretty.toJson(this.viewModel.buildRequest());
      Log.d(TAG, "json: " + json);
      EditedInfoStore editedInfoStore = EditedInfoStore.instance;
      Context context = this.requireContext();
      editedInfoStore.saveEditedInfo(context, this.policyNo, ClaimCategory.Household.getId(), json);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Bundle arguments = this.getArguments();
      if (arguments != null) {
         this.policyNo = arguments.getString("policy_no", "");
         this.policyCode = arguments.getString("policy_code", "");
         // Stays null when no payload was given.
         this.payload = (ClaimOccurrence.HouseholdContentOccurrence)arguments.getSerializable("payload");
      }

      this.gsonPretty = new GsonBuilder().setPrettyPrinting().create();
   }

   @Override
   protected void onErrorsChanged(int step) {
      // Moves the step indicator to the step index passed in.
      this.getBinding().stepLayout.selectStep(step);
   }

   @Override
   public OccurrenceFlowBinding createBinding(LayoutInflater layoutInflater, ViewGroup container) {
      return OccurrenceFlowBinding.inflate(layoutInflater, container, false);
   }

   @Override
   public void onFinished() {
      // Each transition saves the draft, then moves the zero-based indicator (1 claimants, 2
      // details, 3 documents) and replaces the container; the back stack entry lets back return to
      // the previous step.
      this.saveHouseholdRequestJson();
      this.getBinding().stepLayout.selectStep(1);
      this.getChildFragmentManager().beginTransaction().replace(R.id.container, new ClaimantStepFragment()).addToBackStack(null).commit();
   }

   @Override
   public void onDetailsConfirmed() {
      this.saveHouseholdRequestJson();
      this.getBinding().stepLayout.selectStep(3);
      this.getChildFragmentManager().beginTransaction().replace(R.id.container, new HouseholdContentsStep4Fragment()).addToBackStack(null).commit();
   }

   @Override
   public void onClaimantsConfirmed() {
      this.saveHouseholdRequestJson();
      this.getBinding().stepLayout.selectStep(2);
      this.getChildFragmentManager().beginTransaction().replace(R.id.container, new ClaimDetailsStepFragment()).addToBackStack(null).commit();
   }

   @Override
   public void onNextStep() {
      // Flattens the per-key document lists into one list before deciding whether to submit.
      Map documents = (Map)this.viewModel.getDocuments().getValue();
      List allDocuments = new ArrayList<>();
      for (Object entry : documents.entrySet()) {
         CollectionsKt.addAll(allDocuments, (List)((Map.Entry)entry).getValue());
      }

      if (allDocuments.size() >= 0) {
         this.viewModel.submitClaim();
      } else {
         this.showNeedDocumentError();
      }
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // The claim flow model is scoped to the parent fragment, while HouseholdContentsViewModel is
      // scoped to this fragment, the same instance the child steps fetch through
      // requireParentFragment.
      this.claimFlowViewModel = new ViewModelProvider(this.requireParentFragment()).get(ClaimFlowViewModel.class);
      this.viewModel = new ViewModelProvider(this).get(HouseholdContentsViewModel.class);
      HouseholdClaimFlowFragment fragment = this;
      this.viewModel.getErrorMessages().observe(this.getViewLifecycleOwner(), errors -> onErrorMessages(fragment, errors));
      this.viewModel.requestPolicyDetail(this.policyNo, this.policyCode);
      this.viewModel.getLoading().observe(this.getViewLifecycleOwner(), loading -> onLoadingChanged(fragment, loading));
      this.viewModel.getDetailState().observe(this.getViewLifecycleOwner(), data -> onDetailState(fragment, data));
      ClaimOccurrence.HouseholdContentOccurrence payload = this.payload;
      if (payload != null) {
         // A passed-in occurrence is restored before the draft check below runs.
         this.viewModel.restoreState(payload);
      }

      Toolbar toolbar = this.getBinding().toolbar;
      // Finds the claim type whose id matches the household category; its name becomes the toolbar
      // title, and the rest of the setup runs only for that match.
      for (ClaimType type : this.claimFlowViewModel.getClaimTypes().getValue()) {
         if (Intrinsics.areEqual(type.getId(), ClaimCategory.Household.getId())) {
            toolbar.setTitle(type.getName());
            this.getBinding().toolbar.setNavigationOnClickListener(clicked -> onNavigationClicked(fragment, clicked));
            this.getBinding().stepLayout.setStepSource(new StepIndicatorAdapter() {
               private final List<Pair<String, String>> steps;

               {
                  // Step ids are one-based strings while positions are zero-based, so position 0
                  // maps to id "1".
                  this.steps = CollectionsKt.listOf(new Pair[]{TuplesKt.to("1", HouseholdClaimFlowFragment.this.getString(R.string.occurrence_base_step_title)), TuplesKt.to("2", HouseholdClaimFlowFragment.this.getString(R.string.occurrence_claimant_step_title)), TuplesKt.to("3", HouseholdClaimFlowFragment.this.getString(R.string.occurrence_detail_step_title)), TuplesKt.to("4", HouseholdClaimFlowFragment.this.getString(R.string.occurrence_document_step_title))});
               }

               @Override
               public String getStepId(int position) {
                  return this.steps.get(position).getFirst();
               }

               @Override
               public String getStepTitle(int position) {
                  return this.steps.get(position).getSecond();
               }

               @Override
               public int getCount() {
                  return this.steps.size();
               }
            });
            // Runs only on a first creation; after recreation the child fragment manager restores
            // the current step, and replacing here would reset the flow to step 1.
            if (savedInstanceState == null) {
               this.prefillRequestIfEmpty();
               this.getBinding().stepLayout.selectStep(0);
               this.getChildFragmentManager().beginTransaction().replace(R.id.container, new HouseholdContentStep1Fragment()).commit();
            }

            return;
         }
      }

      // Reached only when no claim type matches the household category.
      throw new NoSuchElementException("Collection contains no element matching the predicate.");
   }

   public static final class ClaimFlowArgsFactory {
      private ClaimFlowArgsFactory() {
      }

      public ClaimFlowArgsFactory(DefaultConstructorMarker marker) {
         this();
      }

      public static HouseholdClaimFlowFragment newInstance$default(HouseholdClaimFlowFragment.ClaimFlowArgsFactory factory, String policyNo, String policyCode, ClaimOccurrence.HouseholdContentOccurrence payload, int mask, Object marker) {
         // Bit 4 of mask marks payload as omitted, so it becomes null; policyNo and policyCode are
         // always passed through.
         if ((mask & 4) != 0) {
            payload = null;
         }

         return factory.newInstance(policyNo, policyCode, payload);
      }

      /**
       * Packs the values into the arguments bundle under the keys onCreate reads back.
       */
      public final HouseholdClaimFlowFragment newInstance(String policyNo, String policyCode, ClaimOccurrence.HouseholdContentOccurrence payload) {
         HouseholdClaimFlowFragment fragment = new HouseholdClaimFlowFragment();
         Bundle arguments = new Bundle();
         arguments.putString("policy_no", policyNo);
         arguments.putString("policy_code", policyCode);
         arguments.putSerializable("payload", payload);
         fragment.setArguments(arguments);
         return fragment;
      }
   }
}
