/*
 * Hosts a three-step dialog for a worldwide liability claim occurrence: the base form
 * (WorldwideLiabilityFragment), the claimant step (ClaimantFragment) and document upload
 * (UploadDocumentsFragment). Each step is added to the child container when the previous one
 * reports completion through the callbacks this class implements. It owns a
 * WorldwideLiabilityViewModel scoped to itself, which the claimant step shares, and reads the
 * parent's ClaimFlowViewModel for claim types and existing occurrences. Before each step change it
 * saves the request as a draft keyed by policy number, and a fresh start reloads that draft when
 * no liability occurrence exists yet. Once the view model publishes a created occurrence, the flow
 * records it and the dialog closes.
 */
package app.claimant;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.claim3.ClaimFlowViewModel;
import app.claim3.ClaimOccurrence;
import app.claim5.ClaimCategory;
import app.claim5.ToggleViewModel;
import app.dialogs.ErrorDialogs;
import app.ui.binding.DelayFlowBinding;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.claim.ClaimType;
import com.pelmero.hlinsurance.domain.claim.occurrence.home.content.liability.WorldwideLiabilityOccurrenceCreateRequest;
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment;
import com.pelmero.hlinsurance.presentation.ui.widget.EditedInfoStore;
import com.pelmero.hlinsurance.presentation.ui.widget.LoadingIndicator;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.pelmero.hlinsurance.presentation.ui.widget.step.StepIndicatorAdapter;

public final class OccurrenceFlowFragment extends BaseDialogFragment<DelayFlowBinding> implements WorldwideLiabilityFragment.Callback, ClaimantFragment.NextStepListener, UploadDocumentsFragment.UploadCallback {
   /**
    * Factory callers use to build the fragment with its argument bundle.
    */
   public static final OccurrenceFlowFragment.FlowFactory Companion = new OccurrenceFlowFragment.FlowFactory((DefaultConstructorMarker)null);
   private static final String TAG = OccurrenceFlowFragment.class.getSimpleName();
   /**
    * Existing occurrence to edit, read from the arguments; null when a new occurrence is being
    * entered.
    */
   private ClaimOccurrence.HomeContentWorldwideLiabilityOccurrence payload;
   private ClaimFlowViewModel claimFlowViewModel;
   private WorldwideLiabilityViewModel viewModel;
   private String policyNo;
   private String policyCode;
   /**
    * Pretty-printing Gson built in onCreate and used only by saveDraft.
    */
   private Gson gsonPretty;

   private static final void showErrors(OccurrenceFlowFragment fragment, List errors) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Intrinsics.checkNotNullExpressionValue(errors, "errors");
      Context context = fragment.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
      ErrorDialogs.create(errors, context, null, 2, null).show();
   }

   private static final void setLoading(OccurrenceFlowFragment fragment, Boolean loading) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Intrinsics.checkNotNullExpressionValue(loading, "loading");
      boolean isLoading = loading;
      LoadingIndicator indicator = fragment.getLoadingDialog();
      if (isLoading) {
         indicator.show();
      } else {
         indicator.hide();
      }

   }

   /**
    * Runs when the view model's detail state emits, which happens after a successful submission.
    */
   private static final void onClaimSaved(OccurrenceFlowFragment fragment, ClaimOccurrence occurrence) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      ClaimFlowViewModel flowViewModel = fragment.claimFlowViewModel;
      if (flowViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("claimFlowViewModel");
         flowViewModel = null;
      }

      Intrinsics.checkNotNullExpressionValue(occurrence, "data");
      flowViewModel.addOrReplaceOccurrence(occurrence);
      (new ViewModelProvider(fragment.requireParentFragment())).get(ToggleViewModel.class).show();
      fragment.dismiss();
   }

   private static final void onBackClick(OccurrenceFlowFragment fragment, View view) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      fragment.handleBackPressed();
   }

   /**
    * Loads the saved draft only when the flow's occurrence list contains no
    * HomeContentWorldwideLiabilityOccurrence. For example, a list holding only another occurrence
    * type prefills, while a list that also holds a liability occurrence does not. A null list
    * counts as empty and so also prefills.
    */
   private final void prefillRequest() {
      ClaimFlowViewModel flowViewModel = this.claimFlowViewModel;
      WorldwideLiabilityViewModel liabilityViewModel = null;
      if (flowViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("claimFlowViewModel");
         flowViewModel = null;
      }

      List occurrences = (List)flowViewModel.getOccurrences().getValue();
      if (occurrences == null) {
         occurrences = CollectionsKt.emptyList();
      }

      boolean shouldPrefill = true;
      if (!occurrences.isEmpty()) {
         Iterator iterator = occurrences.iterator();

         while(iterator.hasNext()) {
            if ((ClaimOccurrence)iterator.next() instanceof ClaimOccurrence.HomeContentWorldwideLiabilityOccurrence) {
               shouldPrefill = false;
            }
         }
      }

      String tag = TAG;
      Log.d(tag, "prefill: " + shouldPrefill);
      if (shouldPrefill) {
         EditedInfoStore store = EditedInfoStore.INSTANCE;
         Context context = this.requireContext();
         Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
         String policyNo = this.policyNo;
         if (policyNo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("policyNo");
            policyNo = null;
         }

         // Reads the draft with the same policy number and category id that saveDraft writes
         // under.
         String jsonString = store.getEditedInfo(context, policyNo, ClaimCategory.HomeWorldwideLiability.getId());
         Log.d(tag, "jsonString: " + jsonString);
         WorldwideLiabilityOccurrenceCreateRequest request = new Gson().fromJson(jsonString, WorldwideLiabilityOccurrenceCreateRequest.class);
         Log.d(tag, "json: " + request);
         // When the stored text yields no object, request is null and the view model is left as it
         // is.
         if (request != null) {
            WorldwideLiabilityViewModel current = this.viewModel;
            if (current == null) {
               Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            } else {
               liabilityViewModel = current;
            }

            liabilityViewModel.loadRequest(request);
         }
      }

   }

   /**
    * Serializes the request rebuilt by buildRequest, including the current claimant, and stores it
    * under the policy number and the liability category id. buildRequest throws if the view model
    * holds no request, so this must run only after the form step has set one.
    */
   private final void saveDraft() {
      Gson gson = this.gsonPretty;
      String policyNo = null;
      if (gson == null) {
         Intrinsics.throwUninitializedPropertyAccessException("gsonPretty");
         gson = null;
      }

      WorldwideLiabilityViewModel liabilityViewModel = this.viewModel;
      if (liabilityViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         liabilityViewModel = null;
      }

      String json = gson.toJson(liabilityViewModel.buildRequest());
      Intrinsics.checkNotNullExpressionValue(json, "gsonPretty.toJson(viewMo\u2026ccurrenceCreateRequest())");
      Log.d(TAG, "json: " + json);
      EditedInfoStore store = EditedInfoStore.INSTANCE;
      Context context = this.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
      String currentPolicyNo = this.policyNo;
      if (currentPolicyNo == null) {
         Intrinsics.throwUninitializedPropertyAccessException("policyNo");
      } else {
         policyNo = currentPolicyNo;
      }

      store.saveEditedInfo(context, policyNo, ClaimCategory.HomeWorldwideLiability.getId(), json);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Bundle arguments = this.getArguments();
      if (arguments != null) {
         // Missing keys fall back to an empty string, so both fields are non-null whenever
         // arguments exist.
         String policyNo = arguments.getString("policy_no", "");
         Intrinsics.checkNotNullExpressionValue(policyNo, "getString(POLICY_NO, \"\")");
         this.policyNo = policyNo;
         String policyCode = arguments.getString("policy_code", "");
         Intrinsics.checkNotNullExpressionValue(policyCode, "getString(POLICY_CODE, \"\")");
         this.policyCode = policyCode;
         // Null when the factory was called without a payload.
         this.payload = (ClaimOccurrence.HomeContentWorldwideLiabilityOccurrence)arguments.getSerializable("payload");
      }

      Gson gson = (new GsonBuilder()).setPrettyPrinting().create();
      Intrinsics.checkNotNullExpressionValue(gson, "GsonBuilder().setPrettyPrinting().create()");
      this.gsonPretty = gson;
   }

   @Override
   protected void onErrorsChanged(int step) {
      // Moves the step indicator to the step number the base class passes in.
      this.getBinding().stepLayout.selectStep(step);
   }

   @Override
   public DelayFlowBinding createBinding(LayoutInflater layoutInflater, ViewGroup container) {
      Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
      DelayFlowBinding binding = DelayFlowBinding.inflate(layoutInflater, container, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, container, false)");
      return binding;
   }

   /**
    * Reached through UploadCallback. It gathers the document lists of every document type into one
    * list before submitting. The documents value must be non-null here, and its initial value is
    * an empty map.
    */
   @Override
   public void onDocumentsSubmitted() {
      WorldwideLiabilityViewModel liabilityViewModel = this.viewModel;
      WorldwideLiabilityViewModel submitViewModel = null;
      if (liabilityViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         liabilityViewModel = null;
      }

      Object value = liabilityViewModel.getDocuments().getValue();
      Intrinsics.checkNotNull(value);
      Map documents = (Map)value;
      List allDocuments = new ArrayList<>();
      for (Map.Entry entry : (Set<Map.Entry>)documents.entrySet()) {
         CollectionsKt.addAll(allDocuments, (List)entry.getValue());
      }

      if (allDocuments.size() >= 0) {
         WorldwideLiabilityViewModel current = this.viewModel;
         if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         } else {
            submitViewModel = current;
         }

         // On success the view model's detail state emits the new occurrence, which onClaimSaved
         // handles.
         submitViewModel.submitClaim();
      } else {
         this.showNeedDocumentError();
      }

   }

   @Override
   public void onSubmit() {
      this.saveDraft();
      this.getBinding().stepLayout.selectStep(1);
      this.getChildFragmentManager().beginTransaction().add(R.id.container, new ClaimantFragment()).addToBackStack(null).commit();
   }

   @Override
   public void onThirdStepNext() {
      this.saveDraft();
      this.getBinding().stepLayout.selectStep(1);
      this.getChildFragmentManager().beginTransaction().add(R.id.container, new UploadDocumentsFragment()).addToBackStack(null).commit();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // The flow view model comes from the parent's scope. The liability view model is scoped to
      // this dialog, so child steps that use requireParentFragment get this same instance.
      ViewModel flowModel = (new ViewModelProvider(this.requireParentFragment())).get(ClaimFlowViewModel.class);
      Intrinsics.checkNotNullExpressionValue(flowModel, "ViewModelProvider(requir\u2026lowViewModel::class.java)");
      this.claimFlowViewModel = (ClaimFlowViewModel)flowModel;
      ViewModel liabilityModel = (new ViewModelProvider(this)).get(WorldwideLiabilityViewModel.class);
      Intrinsics.checkNotNullExpressionValue(liabilityModel, "ViewModelProvider(this).\u2026lowViewModel::class.java)");
      WorldwideLiabilityViewModel errorsViewModel = (WorldwideLiabilityViewModel)liabilityModel;
      this.viewModel = errorsViewModel;
      ClaimFlowViewModel flowViewModel = null;
      if (errorsViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         errorsViewModel = null;
      }

      OccurrenceFlowFragment fragment = this;
      errorsViewModel.getErrorMessages().observe(this.getViewLifecycleOwner(), errors -> showErrors(fragment, errors));
      WorldwideLiabilityViewModel detailViewModel = this.viewModel;
      if (detailViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         detailViewModel = null;
      }

      String policyNo = this.policyNo;
      if (policyNo == null) {
         Intrinsics.throwUninitializedPropertyAccessException("policyNo");
         policyNo = null;
      }

      String policyCode = this.policyCode;
      if (policyCode == null) {
         Intrinsics.throwUninitializedPropertyAccessException("policyCode");
         policyCode = null;
      }

      // Fetches the policy detail for the policy named in the arguments.
      detailViewModel.requestPolicyDetail(policyNo, policyCode);
      WorldwideLiabilityViewModel loadingViewModel = this.viewModel;
      if (loadingViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         loadingViewModel = null;
      }

      loadingViewModel.getLoading().observe(this.getViewLifecycleOwner(), loading -> setLoading(fragment, loading));
      WorldwideLiabilityViewModel stateViewModel = this.viewModel;
      if (stateViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         stateViewModel = null;
      }

      stateViewModel.getDetailState().observe(this.getViewLifecycleOwner(), occurrence -> onClaimSaved(fragment, occurrence));
      ClaimOccurrence.HomeContentWorldwideLiabilityOccurrence currentPayload = this.payload;
      // Only on a fresh creation. A view model scoped to this fragment survives configuration
      // changes, so reloading the payload after recreation would overwrite the edits it holds.
      if (currentPayload != null && savedInstanceState == null) {
         WorldwideLiabilityViewModel payloadViewModel = this.viewModel;
         if (payloadViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            payloadViewModel = null;
         }

         payloadViewModel.loadFromPayload(currentPayload);
      }

      Toolbar toolbar = this.getBinding().toolbar;
      ClaimFlowViewModel currentFlowViewModel = this.claimFlowViewModel;
      if (currentFlowViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("claimFlowViewModel");
      } else {
         flowViewModel = currentFlowViewModel;
      }

      // Uses the name of the first claim type whose id equals the liability category id as the
      // toolbar title. The claim types value must be non-null, and NoSuchElementException is
      // thrown when no type matches.
      Object claimTypes = flowViewModel.getClaimTypes().getValue();
      Intrinsics.checkNotNull(claimTypes);
      Iterator iterator = ((Iterable<ClaimType>)claimTypes).iterator();

      ClaimType type;
      do {
         if (!iterator.hasNext()) {
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
         }

         type = (ClaimType)iterator.next();
      } while(!Intrinsics.areEqual(type.getId(), ClaimCategory.HomeWorldwideLiability.getId()));

      toolbar.setTitle(type.getName());
      this.getBinding().toolbar.setNavigationOnClickListener(clicked -> onBackClick(fragment, clicked));
      // Three fixed steps numbered "1" to "3" with localized titles; positions 0 to 2 are the
      // values passed to selectStep.
      this.getBinding().stepLayout.setStepSource((StepIndicatorAdapter)(new StepIndicatorAdapter() {
         private final List<Pair<String, String>> steps;

         {
            this.steps = CollectionsKt.listOf(new Pair[]{TuplesKt.to("1", OccurrenceFlowFragment.this.getString(R.string.occurrence_base_step_title)), TuplesKt.to("2", OccurrenceFlowFragment.this.getString(R.string.occurrence_claimant_step_title2)), TuplesKt.to("3", OccurrenceFlowFragment.this.getString(R.string.occurrence_document_step_title))});
         }

         @Override
         public String getStepNumber(int position) {
            return this.steps.get(position).getFirst();
         }

         @Override
         public String getStepTitle(int position) {
            Object title = this.steps.get(position).getSecond();
            Intrinsics.checkNotNullExpressionValue(title, "steps[position].second");
            return (String)title;
         }

         @Override
         public int getCount() {
            return this.steps.size();
         }
      }));
      // After recreation the fragment manager restores child fragments, so prefill and the first
      // step run only on a fresh start. prefillRequest runs before the first step is added.
      if (savedInstanceState == null) {
         this.prefillRequest();
         this.getBinding().stepLayout.selectStep(0);
         this.getChildFragmentManager().beginTransaction().add(R.id.container, new WorldwideLiabilityFragment()).commit();
      }

   }

   public static final class FlowFactory {
      private FlowFactory() {
      }

      public FlowFactory(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Default-argument bridge: when mask has the 4 bit set, the payload was omitted and null is
       * used in its place.
       */
      public static OccurrenceFlowFragment newInstance$default(OccurrenceFlowFragment.FlowFactory factory, String policyNo, String policyCode, ClaimOccurrence.HomeContentWorldwideLiabilityOccurrence payload, int mask, Object marker) {
         if ((mask & 4) != 0) {
            payload = null;
         }

         return factory.newInstance(policyNo, policyCode, payload);
      }

      /**
       * Stores the policy number, code and optional payload under the keys onCreate reads back.
       */
      public final OccurrenceFlowFragment newInstance(String policyNo, String policyCode, ClaimOccurrence.HomeContentWorldwideLiabilityOccurrence payload) {
         Intrinsics.checkNotNullParameter(policyNo, "policyNo");
         Intrinsics.checkNotNullParameter(policyCode, "policyCode");
         OccurrenceFlowFragment fragment = new OccurrenceFlowFragment();
         Bundle arguments = new Bundle();
         arguments.putString("policy_no", policyNo);
         arguments.putString("policy_code", policyCode);
         arguments.putSerializable("payload", payload);
         fragment.setArguments(arguments);
         return fragment;
      }
   }
}
