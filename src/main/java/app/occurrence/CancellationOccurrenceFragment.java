/*
 * Runs a three-step cancellation claim entry flow inside a dialog: base details, claim details and
 * documents, each hosted in the child container and advanced through the step callbacks. onCreate
 * reads the policy number, the policy code and an optional existing occurrence from the arguments.
 * onViewCreated takes the shared ClaimFlowViewModel from the parent fragment and its own
 * CancellationOccurrenceViewModel, wires observers, then restores the occurrence or a stored draft
 * and shows step one. Each forward step first saves the draft request as JSON in EditedInfoStore.
 * A successful submit arrives through the detail state, is added to the flow view model, and the
 * dialog dismisses.
 */
package app.occurrence;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.claim3.ClaimFlowState;
import app.claim3.ClaimFlowViewModel;
import app.claim3.ClaimOccurrence;
import app.claim5.ClaimCategory;
import app.claim5.ToggleViewModel;
import app.dialogs.ErrorDialogs;
import com.pelmero.hlinsurance.presentation.ui.widget.step.StepIndicatorAdapter;
import app.ui.binding.OccurrenceFlowBinding;
import policy.viewmodel.PolicyDetailViewModel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pelmero.hlinsurance.domain.claim.ClaimType;
import com.pelmero.hlinsurance.domain.claim.occurrence.overseas.student.cancellation.ClaimOsiCancellationOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment;
import com.pelmero.hlinsurance.presentation.ui.base.BaseViewModel;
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

/**
 * The fields below start null, and each read goes through a check that throws
 * UninitializedPropertyAccessException, so none may be used before onCreate and onViewCreated set
 * them; a missing arguments bundle leaves policyNo unset and makes onViewCreated throw.
 */
public final class CancellationOccurrenceFragment extends BaseDialogFragment<OccurrenceFlowBinding> implements OsiCancellationStep1Fragment.StepCallback, CancellationStep2Fragment.CancellationCallback, CancellationDocumentsFragment.SubmitCallback {
   public static final CancellationOccurrenceFragment.Companion Companion = new CancellationOccurrenceFragment.Companion((DefaultConstructorMarker)null);
   private static final String TAG = CancellationOccurrenceFragment.class.getSimpleName();
   /**
    * Scoped to this fragment by ViewModelProvider(this), so it keeps the edited request, charges
    * and documents across configuration changes of the dialog.
    */
   private CancellationOccurrenceViewModel occurrenceViewModel;
   /**
    * Scoped to the parent fragment, so the occurrence list and claim types it holds are shared
    * with the flow that opened this dialog.
    */
   private ClaimFlowViewModel claimFlowViewModel;
   /**
    * Read from the policy_no argument, defaulting to an empty string when the key is absent; it
    * also keys the stored draft.
    */
   private String policyNo;
   private String policyCode;
   /**
    * Existing occurrence passed in for editing, or null when a new one is being entered.
    */
   private ClaimOccurrence.OverseasStudentCancellationOccurrence payload;
   /**
    * Pretty-printing serializer used to write drafts; prefillRequest reads them back with a
    * default Gson, which parses the same JSON.
    */
   private Gson gsonPretty;

   /**
    * Error observer: every emitted list opens a new error dialog on the fragment's context.
    */
   private static final void showErrors(CancellationOccurrenceFragment fragment, List errors) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Intrinsics.checkNotNullExpressionValue(errors, "errors");
      Context context = fragment.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
      ErrorDialogs.createErrorDialog$default(errors, context, null, 2, null).show();
   }

   /**
    * Loading observer: true shows the base fragment's loading dialog and false hides it.
    */
   private static final void showLoading(CancellationOccurrenceFragment fragment, Boolean loading) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Intrinsics.checkNotNullExpressionValue(loading, "loading");
      boolean flag = loading;
      LoadingIndicator indicator = fragment.getLoadingDialog();
      if (flag) {
         indicator.show();
      } else {
         indicator.hide();
      }

   }

   /**
    * Detail-state observer; the view model sets this state with the created occurrence in
    * onCreateSuccess. The occurrence is recorded in the shared flow before the parent's
    * ToggleViewModel is shown and the dialog dismissed, so the list already holds the new entry
    * when the toggle is shown.
    */
   private static final void onClaimDataLoaded(CancellationOccurrenceFragment fragment, ClaimOccurrence data) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      ClaimFlowViewModel flowViewModel = fragment.claimFlowViewModel;
      if (flowViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("claimFlowViewModel");
         flowViewModel = null;
      }

      Intrinsics.checkNotNullExpressionValue(data, "data");
      flowViewModel.addOrReplaceOccurrence(data);
      (new ViewModelProvider(fragment.requireParentFragment()))
         .get(ToggleViewModel.class)
         .show();
      fragment.dismiss();
   }

   /**
    * Reacts only to InsuredPersonSelected: the first insured person of the selected policy detail
    * is marked selected here, and an empty person list makes first() throw NoSuchElementException.
    */
   private static final void onClaimEventChanged(CancellationOccurrenceFragment fragment, ClaimFlowState event) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      if (event instanceof ClaimFlowState.InsuredPersonSelected) {
         PolicyDetailViewModel viewModel = fragment.occurrenceViewModel;
         if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            viewModel = null;
         }

         viewModel.setInsuredPersonSelected(CollectionsKt.first(((ClaimFlowState.InsuredPersonSelected)event).getDetail().getInsuredPersons()), true);
      }

   }

   /**
    * Toolbar navigation clicks are routed to handleBackPressed.
    */
   private static final void onNavigationClick(CancellationOccurrenceFragment fragment, View it) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      fragment.handleBackPressed();
   }

   /**
    * Loads a saved draft into the view model, but only when the shared flow has no cancellation
    * occurrence yet; an occurrence already present takes priority over the draft.
    */
   private final void prefillRequest() {
      ClaimFlowViewModel flowViewModel = this.claimFlowViewModel;
      CancellationOccurrenceViewModel viewModel = null;
      if (flowViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("claimFlowViewModel");
         flowViewModel = null;
      }

      // A flow with no occurrence list yet is treated as empty, which leaves addNew true.
      List occurrences = (List)flowViewModel.getOccurrences().getValue();
      if (occurrences == null) {
         occurrences = CollectionsKt.emptyList();
      }

      boolean empty = occurrences.isEmpty();
      // prefill only when no cancellation occurrence has been added yet
      boolean addNew = true;
      if (!empty) {
         // Any single cancellation occurrence in the list clears addNew; the loop keeps going but
         // cannot set it back.
         Iterator iterator = occurrences.iterator();
         while (iterator.hasNext()) {
            if (iterator.next() instanceof ClaimOccurrence.OverseasStudentCancellationOccurrence) {
               addNew = false;
            }
         }
      }

      String tag = TAG;
      Log.d(tag, "prefill: " + addNew);
      if (addNew) {
         EditedInfoStore store = EditedInfoStore.INSTANCE;
         Context context = this.requireContext();
         Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
         String no = this.policyNo;
         if (no == null) {
            Intrinsics.throwUninitializedPropertyAccessException("policyNo");
            no = null;
         }

         // The draft is keyed by policy number plus the cancellation category id, the same key
         // saveRequestJson writes under.
         String jsonString = store.getEditedInfo(context, no, ClaimCategory.OverseasStudentCancellation.getId());
         Log.d(tag, "jsonString: " + jsonString);
         // Gson returns null when no draft text is stored, in which case nothing is loaded.
         ClaimOsiCancellationOccurrenceCreateRequest request = (new Gson()).fromJson(jsonString, ClaimOsiCancellationOccurrenceCreateRequest.class);
         Log.d(tag, "json: " + request);
         if (request != null) {
            CancellationOccurrenceViewModel current = this.occurrenceViewModel;
            if (current == null) {
               Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            } else {
               viewModel = current;
            }

            // loadRequest gives the draft a fresh occurrence id and re-adds each stored charge
            // under a new key.
            viewModel.loadRequest(request);
         }
      }

   }

   /**
    * Writes the current request, with charges merged in by buildRequest, as the draft for this
    * policy and category; buildRequest throws if no request has been set yet, so the request must
    * already be set before onNext or onContinue run.
    */
   private final void saveRequestJson() {
      Gson gson = this.gsonPretty;
      String no = null;
      if (gson == null) {
         Intrinsics.throwUninitializedPropertyAccessException("gsonPretty");
         gson = null;
      }

      CancellationOccurrenceViewModel viewModel = this.occurrenceViewModel;
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         viewModel = null;
      }

      String json = gson.toJson(viewModel.buildRequest());
      Intrinsics.checkNotNullExpressionValue(json, "gsonPretty.toJson(viewMo\u2026OsiCancellationRequest())");
      Log.d(TAG, "json: " + json);
      EditedInfoStore store = EditedInfoStore.INSTANCE;
      Context context = this.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
      String current = this.policyNo;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("policyNo");
      } else {
         no = current;
      }

      store.saveEditedInfo(context, no, ClaimCategory.OverseasStudentCancellation.getId(), json);
   }

   /**
    * Arguments are read here so policyNo and policyCode exist before onViewCreated uses them;
    * absent keys become empty strings and an absent payload stays null.
    */
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Bundle arguments = this.getArguments();
      if (arguments != null) {
         String no = arguments.getString("policy_no", "");
         Intrinsics.checkNotNullExpressionValue(no, "getString(POLICY_NO, \"\")");
         this.policyNo = no;
         String code = arguments.getString("policy_code", "");
         Intrinsics.checkNotNullExpressionValue(code, "getString(POLICY_CODE, \"\")");
         this.policyCode = code;
         this.payload = (ClaimOccurrence.OverseasStudentCancellationOccurrence)arguments.getSerializable("payload");
      }

      // Built once per fragment instance and reused for every draft save.
      Gson gson = (new GsonBuilder()).setPrettyPrinting().create();
      Intrinsics.checkNotNullExpressionValue(gson, "GsonBuilder().setPrettyPrinting().create()");
      this.gsonPretty = gson;
   }

   /**
    * The value from the base class is passed straight to the step indicator as the step index to
    * select.
    */
   @Override
   protected void onErrorsChanged(int missingItems) {
      this.getBinding().stepLayout.selectStep(missingItems);
   }

   @Override
   public OccurrenceFlowBinding createBinding(LayoutInflater inflater, ViewGroup container) {
      Intrinsics.checkNotNullParameter(inflater, "layoutInflater");
      // attachToParent is false, so the container only supplies layout parameters.
      OccurrenceFlowBinding binding = OccurrenceFlowBinding.inflate(inflater, container, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, container, false)");
      return binding;
   }

   /**
    * Step one finished: the draft is saved before moving on, the indicator moves to index 1 (label
    * "2"), and the transaction joins the back stack so back returns to step one.
    */
   @Override
   public void onNext() {
      this.saveRequestJson();
      this.getBinding().stepLayout.selectStep(1);
      this.getChildFragmentManager()
         .beginTransaction()
         .replace(com.hlinsurance.R.id.container, new CancellationStep2Fragment())
         .addToBackStack(null)
         .commit();
   }

   /**
    * Step two finished: same pattern as onNext, moving the indicator to index 2 (label "3") and
    * pushing the documents step.
    */
   @Override
   public void onContinue() {
      this.saveRequestJson();
      this.getBinding().stepLayout.selectStep(2);
      this.getChildFragmentManager()
         .beginTransaction()
         .replace(com.hlinsurance.R.id.container, new CancellationDocumentsFragment())
         .addToBackStack(null)
         .commit();
   }

   /**
    * Collects every document list across all document types into one list before sending the
    * request.
    */
   @Override
   public void onSubmit() {
      CancellationOccurrenceViewModel viewModel = this.occurrenceViewModel;
      CancellationOccurrenceViewModel submitting = null;
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         viewModel = null;
      }

      // The documents map starts empty rather than null, so this check holds until documents are
      // set.
      Object documents = viewModel.getDocumentsLiveData().getValue();
      Intrinsics.checkNotNull(documents);
      Map documentMap = (Map)documents;
      List allDocuments = new ArrayList();
      for (Map.Entry entry : (Set<Map.Entry>)documentMap.entrySet()) {
         CollectionsKt.addAll(allDocuments, (List)entry.getValue());
      }

      if (allDocuments.size() >= 0) {
         CancellationOccurrenceViewModel current = this.occurrenceViewModel;
         if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         } else {
            submitting = current;
         }

         // submitRequest sends the create call; its result comes back through the detail-state
         // observer, which records the occurrence and dismisses the dialog.
         submitting.submitRequest();
      } else {
         this.showNeedDocumentError();
      }

   }

   /**
    * Order matters: both view models must be obtained before any observer is attached, and
    * policyNo and policyCode must already have been set in onCreate.
    */
   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // requireParentFragment throws IllegalStateException if this dialog is not hosted as a child
      // of another fragment.
      ViewModel flowModel = (new ViewModelProvider(this.requireParentFragment())).get(ClaimFlowViewModel.class);
      Intrinsics.checkNotNullExpressionValue(flowModel, "ViewModelProvider(requir\u2026lowViewModel::class.java)");
      this.claimFlowViewModel = (ClaimFlowViewModel)flowModel;
      ViewModel occurrenceModel = (new ViewModelProvider(this)).get(CancellationOccurrenceViewModel.class);
      Intrinsics.checkNotNullExpressionValue(occurrenceModel, "ViewModelProvider(this).\u2026lowViewModel::class.java)");
      CancellationOccurrenceViewModel viewModel = (CancellationOccurrenceViewModel)occurrenceModel;
      this.occurrenceViewModel = viewModel;
      ClaimFlowViewModel flowViewModel = null;
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         viewModel = null;
      }

      CancellationOccurrenceFragment fragment = this;
      // Observers are bound to the view lifecycle, so they stop when the dialog's view is
      // destroyed and are added again on the next onViewCreated.
      viewModel.getErrorMessages().observe(this.getViewLifecycleOwner(), errors -> showErrors(fragment, errors));
      PolicyDetailViewModel detailViewModel = this.occurrenceViewModel;
      if (detailViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         detailViewModel = null;
      }

      String no = this.policyNo;
      if (no == null) {
         Intrinsics.throwUninitializedPropertyAccessException("policyNo");
         no = null;
      }

      String code = this.policyCode;
      if (code == null) {
         Intrinsics.throwUninitializedPropertyAccessException("policyCode");
         code = null;
      }

      // Starts loading the policy detail for this policy; its outcome reaches the observers
      // registered here and below.
      detailViewModel.requestPolicyDetail(no, code);
      BaseViewModel baseViewModel = this.occurrenceViewModel;
      if (baseViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         baseViewModel = null;
      }

      baseViewModel.getLoading().observe(this.getViewLifecycleOwner(), loading -> showLoading(fragment, loading));
      PolicyDetailViewModel stateViewModel = this.occurrenceViewModel;
      if (stateViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         stateViewModel = null;
      }

      stateViewModel.getDetailState().observe(this.getViewLifecycleOwner(), data -> onClaimDataLoaded(fragment, data));
      ClaimFlowViewModel eventViewModel = this.claimFlowViewModel;
      if (eventViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("claimFlowViewModel");
         eventViewModel = null;
      }

      eventViewModel.getPolicyDetail().observe(this.getViewLifecycleOwner(), event -> onClaimEventChanged(fragment, event));
      ClaimOccurrence.OverseasStudentCancellationOccurrence restored = this.payload;
      // The payload is applied only on first creation; after a configuration change the
      // fragment-scoped view model already holds the edited state, which restoring again would
      // overwrite.
      if (restored != null && savedInstanceState == null) {
         CancellationOccurrenceViewModel restoreViewModel = this.occurrenceViewModel;
         if (restoreViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            restoreViewModel = null;
         }

         restoreViewModel.restorePayload(restored);
      }

      Toolbar toolbar = this.getBinding().toolbar;
      ClaimFlowViewModel typesViewModel = this.claimFlowViewModel;
      if (typesViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("claimFlowViewModel");
      } else {
         flowViewModel = typesViewModel;
      }

      // Claim types must already be loaded in the shared flow, because a null list throws here;
      // the loop looks for the type whose id matches the cancellation category.
      Object claimTypes = flowViewModel.getClaimTypes().getValue();
      Intrinsics.checkNotNull(claimTypes);
      for (ClaimType type : (Iterable<ClaimType>)claimTypes) {
         if (Intrinsics.areEqual(type.getId(), ClaimCategory.OverseasStudentCancellation.getId())) {
            toolbar.setTitle(type.getName());
            this.getBinding().toolbar.setNavigationOnClickListener(clicked -> onNavigationClick(fragment, clicked));
            // Three fixed steps with labels "1" to "3" and localized titles; positions outside 0
            // to 2 throw from the list lookup.
            this.getBinding().stepLayout.setStepSource(new StepIndicatorAdapter() {
               private final List<Pair<String, String>> steps;

               {
                  steps = CollectionsKt.listOf(new Pair[]{TuplesKt.to("1",
                        CancellationOccurrenceFragment.this.getString(com.hlinsurance.R.string.occurrence_base_step_title)),
                        TuplesKt.to("2", CancellationOccurrenceFragment.this.getString(com.hlinsurance.R.string.occurrence_detail_step_title)),
                        TuplesKt.to("3", CancellationOccurrenceFragment.this.getString(com.hlinsurance.R.string.occurrence_document_step_title))});
               }

               @Override
               public String getStepLabel(int position) {
                  return steps.get(position).getFirst();
               }

               @Override
               public String getStepTitle(int position) {
                  Object title = steps.get(position).getSecond();
                  Intrinsics.checkNotNullExpressionValue(title, "steps[position].second");
                  return (String)title;
               }

               @Override
               public int getCount() {
                  return steps.size();
               }
            });
            // First creation only: prefill runs so the draft is in the view model before step one
            // is added, and step one replaces the container without a back-stack entry, so there
            // is no earlier step to pop back to.
            if (savedInstanceState == null) {
               this.prefillRequest();
               this.getBinding().stepLayout.selectStep(0);
               this.getChildFragmentManager()
                  .beginTransaction()
                  .replace(com.hlinsurance.R.id.container, new OsiCancellationStep1Fragment())
                  .commit();
            }

            // Returning after the first match means the exception below is reached only when no
            // claim type has the cancellation id.
            return;
         }
      }

      throw new NoSuchElementException("Collection contains no element matching the predicate.");
   }

   /**
    * Factory for instances that carry the arguments onCreate expects.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }

      /**
       * Stores the three values under the same keys onCreate reads; payload may be null for a new
       * occurrence.
       */
      public final CancellationOccurrenceFragment newInstance(String policyNo, String policyCode, ClaimOccurrence.OverseasStudentCancellationOccurrence payload) {
         Intrinsics.checkNotNullParameter(policyNo, "policyNo");
         Intrinsics.checkNotNullParameter(policyCode, "policyCode");
         CancellationOccurrenceFragment fragment = new CancellationOccurrenceFragment();
         Bundle b = new Bundle();
         b.putString("policy_no", policyNo);
         b.putString("policy_code", policyCode);
         b.putSerializable("payload", payload);
         fragment.setArguments(b);
         return fragment;
      }

      /**
       * Default-argument entry: when mask has the bit valued 4 set, payload is treated as omitted
       * and replaced with null before delegating.
       */
      public static CancellationOccurrenceFragment newInstance$default(CancellationOccurrenceFragment.Companion companion, String policyNo, String policyCode, ClaimOccurrence.OverseasStudentCancellationOccurrence payload, int mask, Object marker) {
         if ((mask & 4) != 0) {
            payload = null;
         }

         return companion.newInstance(policyNo, policyCode, payload);
      }
   }
}
