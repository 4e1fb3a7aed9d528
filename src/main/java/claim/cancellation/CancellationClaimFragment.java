/*
 * Runs a four-step trip cancellation claim inside a dialog. The arguments give the policy number,
 * policy code and an optional existing occurrence; a fragment-scoped view model holds the claim
 * state, and a parent-scoped flow view model supplies claim types and receives the finished
 * occurrence. Each step fragment reports back through a callback, which saves a draft and swaps in
 * the next child fragment, and on first open the draft is read back unless the flow already has a
 * cancellation occurrence. A submit goes through the view model, whose detail state emission adds
 * the occurrence to the flow and closes the dialog. onCreate must read the arguments before
 * onViewCreated uses them.
 */
package claim.cancellation;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.OccurrenceFlowBinding;

import app.claim5.ClaimCategory;
import app.claim5.ToggleViewModel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.claim.ClaimType;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.cancellation.ClaimTravelCancellationOfTripOccurrenceCreateRequest;
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment;
import com.pelmero.hlinsurance.presentation.ui.widget.EditedInfoStore;
import com.pelmero.hlinsurance.presentation.ui.widget.LoadingIndicator;

import app.dialogs.ErrorDialogs;

import app.claim3.ClaimFlowViewModel;
import app.claim3.ClaimOccurrence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.pelmero.hlinsurance.presentation.ui.widget.step.StepIndicatorAdapter;

public final class CancellationClaimFragment extends BaseDialogFragment<OccurrenceFlowBinding> implements CancellationStep1Fragment.Callback, ClaimCancelStep2Fragment.Step2Callback, ClaimCancelStep3Fragment.Step3Callback, TravelUploadFragment.Callback {
   /**
    * Sole Factory instance; callers create the fragment through it so the arguments are packed
    * under the keys onCreate reads.
    */
   public static final Factory Companion = new Factory();
   private static final String TAG;
   private String policyCode;
   private String policyNo;
   private ClaimOccurrence.TravelTripCancellationOccurrence payload;
   private CancellationClaimViewModel viewModel;
   private ClaimFlowViewModel claimFlowViewModel;
   /**
    * Built once in onCreate. Drafts are written with pretty printing, and prefillIfEmpty reads
    * them back with a plain Gson, which parses the same JSON.
    */
   private Gson gsonPretty;

   /**
    * Shows one error dialog for the list of errors the view model emits, using the fragment's
    * context.
    */
   private static final void showErrors(CancellationClaimFragment fragment, List errors) {
      Context context = fragment.requireContext();
      ErrorDialogs.createErrorDialog$default(errors, context, null, 2, null).show();
   }

   /**
    * Mirrors the view model's loading flag onto the shared loading dialog, so the dialog stays up
    * while the submit request runs.
    */
   private static final void handleLoading(CancellationClaimFragment fragment, Boolean it) {
      boolean loading = it;
      LoadingIndicator indicator = fragment.getLoadingDialog();
      if (loading) {
         indicator.show();
      } else {
         indicator.hide();
      }

   }

   /**
    * Runs when the view model publishes a created occurrence. The occurrence is handed to the
    * parent-scoped flow view model, the parent's ToggleViewModel is told to show, and only then is
    * the dialog dismissed, so the parent already holds the occurrence when this fragment goes
    * away.
    */
   private static final void onClaimDataChanged(CancellationClaimFragment fragment, ClaimOccurrence data) {
      ClaimFlowViewModel flowViewModel = fragment.claimFlowViewModel;
      flowViewModel.addOrReplaceOccurrence(data);
      (new ViewModelProvider(fragment.requireParentFragment())).get(ToggleViewModel.class).show();
      fragment.dismiss();
   }

   private static final void onNavigationClick(CancellationClaimFragment fragment, View it) {
      fragment.handleBackPressed();
   }

   // Restores the saved draft only when the flow holds no cancellation occurrence yet.
   private final void prefillIfEmpty() {
      // A flow with no occurrences list yet is treated as empty, so the draft is loaded.
      List occurrences = (List)this.claimFlowViewModel.getOccurrences().getValue();
      if (occurrences == null) {
         occurrences = CollectionsKt.emptyList();
      }

      boolean isEmpty = occurrences.isEmpty();
      boolean shouldPrefill = true;
      if (!isEmpty) {
         Iterator iterator = occurrences.iterator();

         // The loop does not stop early; any cancellation occurrence in the list turns prefill
         // off.
         while(iterator.hasNext()) {
            if ((ClaimOccurrence)iterator.next() instanceof ClaimOccurrence.TravelTripCancellationOccurrence) {
               shouldPrefill = false;
            }
         }
      }

      String tag = TAG;
      StringBuilder prefillMessage = new StringBuilder();
      prefillMessage.append("prefill: ");
      prefillMessage.append(shouldPrefill);
      Log.d(tag, prefillMessage.toString());
      if (shouldPrefill) {
         EditedInfoStore store = EditedInfoStore.instance;
         Context context = this.requireContext();
         String categoryId = ClaimCategory.Cancellation.getId();
         // The draft is looked up by policy number and cancellation category id, the same pair
         // saveDraft writes under.
         String jsonString = store.getEditedInfo(context, this.policyNo, categoryId);
         StringBuilder message = new StringBuilder();
         message.append("jsonString: ");
         message.append(jsonString);
         Log.d(tag, message.toString());
         // Gson returns null for null or empty input, so when there is no stored draft text the
         // check below skips loading.
         ClaimTravelCancellationOfTripOccurrenceCreateRequest json = (new Gson()).fromJson(jsonString, ClaimTravelCancellationOfTripOccurrenceCreateRequest.class);
         message = new StringBuilder();
         message.append("json: ");
         message.append(json);
         Log.d(tag, message.toString());
         if (json != null) {
            // loadRequest gives the draft a fresh request id and re-adds its prepaid charges under
            // new item ids.
            this.viewModel.loadRequest(json);
         }
      }

   }

   private final void saveDraft() {
      // buildRequest merges the per-person prepaid charges into the pending request, so the draft
      // holds everything entered so far. Each save overwrites the previous draft for this policy
      // and category.
      String json = this.gsonPretty.toJson(this.viewModel.buildRequest());
      StringBuilder message = new StringBuilder();
      message.append("json: ");
      message.append(json);
      Log.d(TAG, message.toString());
      EditedInfoStore store = EditedInfoStore.instance;
      Context context = this.requireContext();
      String categoryId = ClaimCategory.Cancellation.getId();
      store.saveEditedInfo(context, this.policyNo, categoryId, json);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Bundle args = this.getArguments();
      if (args != null) {
         // Missing keys fall back to empty strings; with no arguments at all, the fields stay
         // null.
         this.policyNo = args.getString("policy_no", "");
         this.policyCode = args.getString("policy_code", "");
         // Null unless the caller passed an occurrence; onViewCreated restores the view model from
         // it on first creation.
         this.payload = (ClaimOccurrence.TravelTripCancellationOccurrence)args.getSerializable("payload");
      }

      this.gsonPretty = (new GsonBuilder()).setPrettyPrinting().create();
   }

   @Override
   protected void onErrorsChanged(int errors) {
      this.getBinding().stepLayout.selectStep(errors);
   }

   @Override
   public OccurrenceFlowBinding createBinding(LayoutInflater layoutInflater, ViewGroup container) {
      return OccurrenceFlowBinding.inflate(layoutInflater, container, false);
   }

   /**
    * Each step callback saves the draft before moving on, so leaving the flow keeps the answers
    * already given. The indicator index and fragment do not follow callback order: onCompleted
    * goes to index 1, onStep2Proceed to 2, onProceed to 3.
    */
   @Override
   public void onCompleted() {
      this.saveDraft();
      this.getBinding().stepLayout.selectStep(1);
      // Added to the back stack, so going back returns to the previous step's fragment.
      this.getChildFragmentManager().beginTransaction().replace(R.id.container, new ClaimCancelStep2Fragment()).addToBackStack(null).commit();
   }

   @Override
   public void onProceed() {
      this.saveDraft();
      this.getBinding().stepLayout.selectStep(3);
      // Leads to the document upload fragment, the fourth indicator entry (index 3).
      this.getChildFragmentManager().beginTransaction().replace(R.id.container, new TravelUploadFragment()).addToBackStack(null).commit();
   }

   @Override
   public void onStep2Proceed() {
      this.saveDraft();
      this.getBinding().stepLayout.selectStep(2);
      // Leads to the step 3 details fragment, the third indicator entry (index 2).
      this.getChildFragmentManager().beginTransaction().replace(R.id.container, new ClaimCancelStep3Fragment()).addToBackStack(null).commit();
   }

   @Override
   public void onSubmit() {
      Map documents = (Map)this.viewModel.getDocumentsLiveData().getValue();
      List allDocuments = new ArrayList<>();
      // Flattens every document type's list into one list of all uploaded documents.
      Iterator iterator = documents.entrySet().iterator();

      while(iterator.hasNext()) {
         CollectionsKt.addAll(allDocuments, (List)((Map.Entry)iterator.next()).getValue());
      }

      if (allDocuments.size() >= 0) {
         // The outcome arrives asynchronously: success comes through the detail state observed in
         // onViewCreated, and failure through the error messages.
         this.viewModel.submitClaim();
      } else {
         this.showNeedDocumentError();
      }
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Scoped to the parent fragment, so this dialog shares claim types and the occurrence list
      // with its parent.
      this.claimFlowViewModel = (new ViewModelProvider(this.requireParentFragment())).get(ClaimFlowViewModel.class);
      // Scoped to this fragment, so the claim state survives configuration changes and is dropped
      // together with the fragment.
      this.viewModel = (new ViewModelProvider(this)).get(CancellationClaimViewModel.class);
      CancellationClaimFragment fragment = this;
      this.viewModel.getErrorMessages().observe(this.getViewLifecycleOwner(), errors -> showErrors(fragment, errors));
      // Policy detail is requested on every view creation, after the error observer is attached,
      // so a failure is shown.
      this.viewModel.requestPolicyDetail(this.policyNo, this.policyCode);
      this.viewModel.getLoading().observe(this.getViewLifecycleOwner(), loading -> handleLoading(fragment, loading));
      this.viewModel.getDetailState().observe(this.getViewLifecycleOwner(), data -> onClaimDataChanged(fragment, data));
      ClaimOccurrence.TravelTripCancellationOccurrence payload = this.payload;
      // Restoring only when there is no saved state keeps a recreated fragment from overwriting
      // the state its view model already holds.
      if (payload != null && savedInstanceState == null) {
         this.viewModel.restoreFromPayload(payload);
      }

      Toolbar toolbar = this.getBinding().toolbar;
      Object claimTypes = this.claimFlowViewModel.getClaimTypes().getValue();
      // Claim types must already be loaded in the flow view model; the loop looks for the
      // cancellation type to set the title and the step UI.
      Iterator<ClaimType> iterator = ((Iterable<ClaimType>)claimTypes).iterator();

      while(iterator.hasNext()) {
         ClaimType type = iterator.next();
         if (Intrinsics.areEqual(type.getId(), ClaimCategory.Cancellation.getId())) {
            toolbar.setTitle(type.getName());
            this.getBinding().toolbar.setNavigationOnClickListener(navigationView -> onNavigationClick(fragment, navigationView));
            // Four indicator entries; positions 0 to 3 are the indices the step callbacks pass to
            // selectStep.
            this.getBinding().stepLayout.setStepSource(new StepIndicatorAdapter() {
               private final List<Pair<String, String>> steps;

               {
                  this.steps = CollectionsKt.listOf(new Pair[]{TuplesKt.to("1", CancellationClaimFragment.this.getString(R.string.occurrence_base_step_title)), TuplesKt.to("2", CancellationClaimFragment.this.getString(R.string.occurrence_claimant_step_title)), TuplesKt.to("3", CancellationClaimFragment.this.getString(R.string.occurrence_detail_step_title)), TuplesKt.to("4", CancellationClaimFragment.this.getString(R.string.occurrence_document_step_title))});
               }

               @Override
               public int getCount() {
                  return this.steps.size();
               }

               @Override
               public String getStepNumber(int position) {
                  return this.steps.get(position).getFirst();
               }

               @Override
               public String getStepTitle(int position) {
                  Object title = this.steps.get(position).getSecond();
                  return (String)title;
               }
            });
            // Only on first creation is the draft loaded and step 1 shown; after recreation, the
            // fragment manager restores the child fragment itself.
            if (savedInstanceState == null) {
               this.prefillIfEmpty();
               this.getBinding().stepLayout.selectStep(0);
               // Step 1 is not put on the back stack, so it is the bottom of this dialog's child
               // navigation.
               this.getChildFragmentManager().beginTransaction().replace(R.id.container, new CancellationStep1Fragment()).commit();
            }

            // Returning on the first match means the exception below is thrown only when no claim
            // type has the cancellation id.
            return;
         }
      }

      throw new NoSuchElementException("Collection contains no element matching the predicate.");
   }

   static {
      // The simple class name is used as the log tag.
      TAG = CancellationClaimFragment.class.getSimpleName();
   }

   public static final class Factory {
      private Factory() {
      }

      // Leaves the payload out when bit 4 of the mask is set.
      public static CancellationClaimFragment newInstance$default(Factory factory, String policyNo, String policyCode, ClaimOccurrence.TravelTripCancellationOccurrence payload, int mask, Object marker) {
         if ((mask & 4) != 0) {
            payload = null;
         }

         return factory.newInstance(policyNo, policyCode, payload);
      }

      /**
       * Packs the three values under the keys onCreate reads. The payload may be null, in which
       * case no occurrence is restored.
       */
      public final CancellationClaimFragment newInstance(String policyNo, String policyCode, ClaimOccurrence.TravelTripCancellationOccurrence payload) {
         CancellationClaimFragment fragment = new CancellationClaimFragment();
         Bundle args = new Bundle();
         args.putString("policy_no", policyNo);
         args.putString("policy_code", policyCode);
         args.putSerializable("payload", payload);
         fragment.setArguments(args);
         return fragment;
      }
   }
}
