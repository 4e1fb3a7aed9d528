/*
 * Hosts a three-step dialog flow for a working holiday medical claim: a claim form, an expense
 * summary and a documents step. Each step is swapped into one container as a child fragment while
 * a step indicator tracks the position. The child steps report back through the three callback
 * interfaces. Moving to the second or third step saves the current request as pretty-printed JSON
 * in EditedInfoStore under the policy number and category id, which restoreDraft reads back to
 * prefill a new flow. A dialog-scoped TravelMedicalClaimViewModel holds the claim, and the
 * parent's ClaimFlowViewModel receives the finished occurrence before this dialog dismisses
 * itself.
 */
package app.claim.medical2;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.claim3.ClaimFlowState;
import app.claim3.ClaimFlowViewModel;
import app.claim3.ClaimOccurrence;
import app.claim5.ClaimCategory;
import app.claim5.ToggleViewModel;
import app.ui.binding.OccurrenceFlowBinding;
import app.dialogs.ErrorDialogs;
import com.pelmero.hlinsurance.presentation.ui.widget.step.StepIndicatorAdapter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.claim.ClaimType;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.medical.ClaimTravelMedicalOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment;
import com.pelmero.hlinsurance.presentation.ui.widget.EditedInfoStore;
import com.pelmero.hlinsurance.presentation.ui.widget.LoadingIndicator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TravelMedicalOccurrenceFragment extends BaseDialogFragment<OccurrenceFlowBinding> implements TravelMedicalClaimFragment.ProceedCallback, ExpenseSummaryFragment.Callback, ClaimMedicalStep3Fragment.Callback {
   /**
    * Single Factory used to create the fragment with its arguments bundle.
    */
   public static final Factory Companion = new Factory(null);
   private static final String TAG = TravelMedicalOccurrenceFragment.class.getSimpleName();
   private TravelMedicalClaimViewModel viewModel;
   private ClaimFlowViewModel claimFlowViewModel;
   private String policyNo;
   private String policyCode;
   /**
    * Existing occurrence passed in through the arguments; null for a new claim, and when set,
    * onViewCreated restores it into the view model.
    */
   private ClaimOccurrence.WorkingHolidayMedicalOccurrence payload;
   /**
    * Pretty-printing Gson used only to write drafts; restoreDraft reads with a plain Gson, which
    * parses either layout.
    */
   private Gson gsonPretty;

   private static final void showErrors(TravelMedicalOccurrenceFragment fragment, List errors) {
      Context context = fragment.requireContext();
      // Mask 2 makes the third argument of ErrorDialogs.create take its Kotlin default.
      ErrorDialogs.create$default(errors, context, null, 2, null).show();
   }

   private static final void showLoading(TravelMedicalOccurrenceFragment fragment, Boolean loading) {
      // Unboxes the LiveData value, so a null emission would throw NullPointerException.
      boolean isLoading = loading;
      LoadingIndicator indicator = fragment.getLoadingDialog();
      if (isLoading) {
         indicator.show();
      } else {
         indicator.hide();
      }
   }

   /**
    * Only a WorkingHolidayDetail state selects anything: the first insured person of its selection
    * is marked selected, and first() throws NoSuchElementException if that list is empty.
    */
   private static final void onPolicyDetailChanged(TravelMedicalOccurrenceFragment fragment, ClaimFlowState state) {
      if (state instanceof ClaimFlowState.WorkingHolidayDetail) {
         fragment.viewModel.setInsuredPersonSelected(CollectionsKt.first(((ClaimFlowState.WorkingHolidayDetail) state).getSelection().getInsuredPersons()), true);
      }
   }

   /**
    * Passes the built occurrence to the parent's addOrReplaceOccurrence, shows the parent-scoped
    * ToggleViewModel and then closes this dialog.
    */
   private static final void onClaimDataSubmitted(TravelMedicalOccurrenceFragment fragment, ClaimOccurrence data) {
      fragment.claimFlowViewModel.addOrReplaceOccurrence(data);
      new ViewModelProvider(fragment.requireParentFragment()).get(ToggleViewModel.class).show();
      fragment.dismiss();
   }

   private static final void onBackClick(TravelMedicalOccurrenceFragment fragment, View view) {
      fragment.handleBackPressed();
   }

   // Prefills from the saved draft only while no working holiday medical occurrence exists yet
   private final void restoreDraft() {
      // An occurrence list that is not yet set is treated as empty, which leaves prefill on.
      List occurrences = (List) claimFlowViewModel.getOccurrences().getValue();
      if (occurrences == null) {
         occurrences = CollectionsKt.emptyList();
      }
      boolean prefill = true;
      if (!occurrences.isEmpty()) {
         Iterator iterator = occurrences.iterator();
         while (iterator.hasNext()) {
            if ((ClaimOccurrence) iterator.next() instanceof ClaimOccurrence.WorkingHolidayMedicalOccurrence) {
               prefill = false;
            }
         }
      }
      Log.d(TAG, "prefill: " + prefill);
      if (prefill) {
         Context context = requireContext();
         // Reads back what saveDraft stored under the same policy number and category id;
         // Gson.fromJson returns null for a null string, and then the view model is left
         // untouched.
         String jsonString = EditedInfoStore.instance.getEditedInfo(context, policyNo, ClaimCategory.WorkingHolidayMedical.getId());
         Log.d(TAG, "jsonString: " + jsonString);
         ClaimTravelMedicalOccurrenceCreateRequest request = new Gson().fromJson(jsonString, ClaimTravelMedicalOccurrenceCreateRequest.class);
         Log.d(TAG, "json: " + request);
         if (request != null) {
            viewModel.loadRequest(request);
         }
      }
   }

   private final void saveDraft() {
      // Serialises buildRequestWithDetails(), so the draft holds the details as well as the base
      // form, under the key restoreDraft reads.
      String json = gsonPretty.toJson(viewModel.buildRequestWithDetails());
      Log.d(TAG, "json: " + json);
      Context context = requireContext();
      EditedInfoStore.instance.saveEditedInfo(context, policyNo, ClaimCategory.WorkingHolidayMedical.getId(), json);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Bundle arguments = getArguments();
      if (arguments != null) {
         // Missing keys default to empty strings; with no arguments at all, both strings and
         // payload stay null.
         policyNo = arguments.getString("policy_no", "");
         policyCode = arguments.getString("policy_code", "");
         payload = (ClaimOccurrence.WorkingHolidayMedicalOccurrence) arguments.getSerializable("payload");
      }
      gsonPretty = new GsonBuilder().setPrettyPrinting().create();
   }

   @Override
   protected void onErrorsChanged(int step) {
      // Moves the step indicator to the step that reported errors.
      getBinding().stepLayout.selectStep(step);
   }

   @Override
   public OccurrenceFlowBinding createBinding(LayoutInflater layoutInflater, ViewGroup container) {
      return OccurrenceFlowBinding.inflate(layoutInflater, container, false);
   }

   @Override
   public void onProceed() {
      saveDraft();
      getBinding().stepLayout.selectStep(1);
      FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
      ExpenseSummaryFragment.Companion companion = ExpenseSummaryFragment.Companion;
      Object persons = viewModel.getInsuredPersons().getValue();
      transaction.replace(R.id.container, companion.create((InsuredPerson) CollectionsKt.first((List) persons))).addToBackStack(null).commit();
   }

   @Override
   public void proceed() {
      Map documents = (Map) viewModel.getDocumentsLive().getValue();
      List list = new ArrayList<>();
      for (Map.Entry entry : (Set<Map.Entry>) documents.entrySet()) {
         CollectionsKt.addAll(list, (List) entry.getValue());
      }
      if (list.size() >= 0) {
         viewModel.submitClaim();
      } else {
         showNeedDocumentError();
      }
   }

   @Override
   public void onContinue() {
      saveDraft();
      getBinding().stepLayout.selectStep(2);
      getChildFragmentManager().beginTransaction().replace(R.id.container, new ClaimMedicalStep3Fragment()).addToBackStack(null).commit();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // The claim view model is scoped to this dialog, while ClaimFlowViewModel belongs to the
      // parent and is shared with the rest of the claim flow.
      viewModel = new ViewModelProvider(this).get(TravelMedicalClaimViewModel.class);
      claimFlowViewModel = new ViewModelProvider(requireParentFragment()).get(ClaimFlowViewModel.class);
      TravelMedicalOccurrenceFragment fragment = this;
      viewModel.getErrorMessages().observe(getViewLifecycleOwner(), errors -> showErrors(fragment, errors));
      viewModel.loadPolicy(policyNo, policyCode);
      // Loading starts before this observer is attached, but LiveData still delivers the latest
      // loading value when it attaches.
      viewModel.getLoading().observe(getViewLifecycleOwner(), loading -> showLoading(fragment, loading));
      claimFlowViewModel.getPolicyDetail().observe(getViewLifecycleOwner(), state -> onPolicyDetailChanged(fragment, state));
      viewModel.getDetailState().observe(getViewLifecycleOwner(), data -> onClaimDataSubmitted(fragment, data));
      ClaimOccurrence.WorkingHolidayMedicalOccurrence occurrence = payload;
      if (occurrence != null) {
         viewModel.restoreState(occurrence);
      }
      Toolbar toolbar = getBinding().toolbar;
      // The toolbar and step indicator are set up only after finding the claim type whose id
      // matches the working holiday medical category; with no match the loop ends and
      // NoSuchElementException is thrown.
      Object claimTypes = claimFlowViewModel.getClaimTypes().getValue();
      for (ClaimType type : (Iterable<ClaimType>) claimTypes) {
         if (Intrinsics.areEqual(type.getId(), ClaimCategory.WorkingHolidayMedical.getId())) {
            toolbar.setTitle(type.getName());
            getBinding().toolbar.setNavigationOnClickListener(clicked -> onBackClick(fragment, clicked));
            getBinding().stepLayout.setStepSource(new StepIndicatorAdapter() {
               // Three fixed (number, title) pairs: positions 0 to 2 map to the base, detail and
               // document step titles, and getCount returns 3.
               private final List<Pair<String, String>> steps;

               {
                  steps = CollectionsKt.listOf(new Pair[]{TuplesKt.to("1",
                          TravelMedicalOccurrenceFragment.this.getString(R.string.occurrence_base_step_title)),
                          TuplesKt.to("2", TravelMedicalOccurrenceFragment.this.getString(R.string.occurrence_detail_step_title)),
                          TuplesKt.to("3", TravelMedicalOccurrenceFragment.this.getString(R.string.occurrence_document_step_title))});
               }

               @Override
               public String getStepNumber(int position) {
                  return steps.get(position).getFirst();
               }

               @Override
               public String getStepTitle(int position) {
                  return steps.get(position).getSecond();
               }

               @Override
               public int getCount() {
                  return steps.size();
               }
            });
            // Runs only on first creation: restores the draft, selects step 0 and adds the form
            // step without a back stack entry; after recreation the fragment manager restores the
            // child itself.
            if (savedInstanceState == null) {
               restoreDraft();
               getBinding().stepLayout.selectStep(0);
               getChildFragmentManager().beginTransaction().replace(R.id.container, new TravelMedicalClaimFragment()).commit();
            }
            return;
         }
      }
      throw new NoSuchElementException("Collection contains no element matching the predicate.");
   }

   public static final class Factory {
      private Factory() {
      }

      public Factory(DefaultConstructorMarker marker) {
         this();
      }

      public static TravelMedicalOccurrenceFragment newInstance$default(Factory factory, String policyNo, String policyCode, ClaimOccurrence.WorkingHolidayMedicalOccurrence payload, int mask, Object marker) {
         // Bit 4 of the mask marks payload as omitted, so it becomes null; the other arguments
         // pass through unchanged.
         return factory.newInstance(policyNo, policyCode, (mask & 4) != 0 ? null : payload);
      }

      /**
       * Puts the arguments in a Bundle under the keys onCreate reads, so they survive recreation
       * of the fragment.
       */
      public final TravelMedicalOccurrenceFragment newInstance(String policyNo, String policyCode, ClaimOccurrence.WorkingHolidayMedicalOccurrence payload) {
         TravelMedicalOccurrenceFragment fragment = new TravelMedicalOccurrenceFragment();
         Bundle bundle = new Bundle();
         bundle.putString("policy_no", policyNo);
         bundle.putString("policy_code", policyCode);
         bundle.putSerializable("payload", payload);
         fragment.setArguments(bundle);
         return fragment;
      }
   }
}
