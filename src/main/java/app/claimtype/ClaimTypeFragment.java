/*
 * Shows a dialog that lists the home-content claim types for one policy and sends a tap on a type
 * into the matching claim flow dialog. Factory.newInstance puts the policy number and code in the
 * arguments, and onCreate reads them back into fields. onViewCreated takes ClaimFlowViewModel and
 * ToggleViewModel from the parent fragment and observes loading, the claim-type list and the saved
 * signal. Each claim-type list builds a fresh adapter whose click handler checks EditedInfoStore
 * for a saved draft and the view model for existing occurrences. From that it offers to resume or
 * restart the draft, clears an old draft and opens the flow, or first shows a reminder of the
 * documents needed.
 */
package app.claimtype;

import app.filepicker.AnalyticsLogger;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.claim3.ClaimFlowViewModel;
import app.claim3.ClaimOccurrence;

import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment;
import com.pelmero.hlinsurance.presentation.ui.base.BaseViewModel;
import com.pelmero.hlinsurance.presentation.ui.widget.DialogHelper;
import com.pelmero.hlinsurance.presentation.ui.widget.EditedInfoStore;

import app.ui.binding.HomeContentOccurrenceListBinding;

import documenttype.PaymentDocumentType;
import documenttype.PolicyDocumentType;
import documenttype.RequestDocumentType;

import app.claim.household.HouseholdClaimFlowFragment;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.claimant.OccurrenceFlowFragment;

import app.claim5.ClaimCategory;
import app.claim5.ClaimTypeAdapter;
import app.claim5.ToggleViewModel;

import app.claim.allrisks.WorldwideClaimFragment;

/**
 * Dialog built on HomeContentOccurrenceListBinding; the nested click handler reads its three
 * private fields through the static accessors below.
 */
public final class ClaimTypeFragment extends BaseDialogFragment<HomeContentOccurrenceListBinding> {
   /**
    * Shared Factory instance; its newInstance is how this dialog is given the arguments that
    * onCreate expects.
    */
   public static final Factory Companion = new Factory((DefaultConstructorMarker)null);
   /**
    * Assigned in onViewCreated from the parent-scoped provider; every read in this class passes
    * through a null check that throws UninitializedPropertyAccessException if it was never
    * assigned.
    */
   private ClaimFlowViewModel viewModel;
   /**
    * Comes from the "policy_no" argument. It is an empty string when the bundle lacks that key and
    * stays null when there is no bundle at all, in which case later reads throw. It keys every
    * EditedInfoStore call and is passed to each claim flow.
    */
   private String policyNo;
   /**
    * Comes from the "policy_code" argument with the same defaults as policyNo; it is only
    * forwarded to the claim flows' newInstance calls and never used for store lookups.
    */
   private String policyCode;

   /**
    * Static accessors like this one let the nested click handler read private state; they return
    * the raw field, possibly null, and each caller does its own check.
    */
   public static final String access$getPolicyCode$p(ClaimTypeFragment fragment) {
      return fragment.policyCode;
   }

   public static final String access$getPolicyNo$p(ClaimTypeFragment fragment) {
      return fragment.policyNo;
   }

   public static final ClaimFlowViewModel access$getViewModel$p(ClaimTypeFragment fragment) {
      return fragment.viewModel;
   }

   /**
    * Shows the loading view while the flow view model reports loading.
    */
   private static final void onLoadingChanged(final ClaimTypeFragment fragment, Boolean it) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Intrinsics.checkNotNullExpressionValue(it, "loading");
      boolean loading = it;
      // GONE rather than INVISIBLE, so the hidden loading view takes no layout space.
      fragment.getBinding().loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
   }

   /**
    * Observer for the claim-type list. Each emission replaces both the layout manager and the
    * adapter, so the list always shows the latest value, and a new click handler is attached to
    * the new adapter. The handler holds this fragment and reads policyNo, policyCode and viewModel
    * when a tap happens, not when the list is bound.
    */
   private static final void onClaimTypesChanged(final ClaimTypeFragment claimTypeFragment, final List claimTypes) {
      Intrinsics.checkNotNullParameter(claimTypeFragment, "this$0");
      RecyclerView recyclerView = claimTypeFragment.getBinding().recyclerView;
      Context context = claimTypeFragment.requireContext();
      recyclerView.setLayoutManager(new LinearLayoutManager(context));
      Intrinsics.checkNotNullExpressionValue(claimTypes, "claimTypes");
      // The adapter is handed the emitted list directly; the check above throws if the LiveData
      // emitted null.
      final ClaimTypeAdapter adapter = new ClaimTypeAdapter(claimTypes);
      claimTypeFragment.getBinding().recyclerView.setAdapter(adapter);

      // Handles a click on a claim type: resumes or restarts a saved draft, or shows the document reminder first
      final class ClaimTypeClickHandler extends Lambda implements Function1 {
         /**
          * Arity 1 matches the single item the adapter passes to the click callback.
          */
         ClaimTypeClickHandler() {
            super(1);
         }

         /**
          * Restart action of the resume-or-restart prompt for Worldwide. It deletes the stored
          * draft for this policy and category, then opens WorldwideClaimFragment, so the clear has
          * already happened when the flow is created.
          */
         private static final void confirmWorldwideCover(ClaimTypeFragment fragment, DialogInterface dialog, int which) {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            EditedInfoStore store = EditedInfoStore.instance;
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            String policyNo = ClaimTypeFragment.access$getPolicyNo$p(fragment);
            if (policyNo == null) {
               Intrinsics.throwUninitializedPropertyAccessException("policyNo");
               policyNo = null;
            }

            store.clearOccurrence(context, policyNo, ClaimCategory.Worldwide.getId());
            String claimPolicyNo = ClaimTypeFragment.access$getPolicyNo$p(fragment);
            if (claimPolicyNo == null) {
               Intrinsics.throwUninitializedPropertyAccessException("policyNo");
               claimPolicyNo = null;
            }

            String claimPolicyCode = ClaimTypeFragment.access$getPolicyCode$p(fragment);
            if (claimPolicyCode == null) {
               Intrinsics.throwUninitializedPropertyAccessException("policyCode");
               claimPolicyCode = null;
            }

            // Shown on the parent fragment manager, which makes the flow dialog a sibling of this
            // dialog rather than one of its children; the class name serves as the transaction
            // tag.
            WorldwideClaimFragment.Companion.newInstance(claimPolicyNo, claimPolicyCode, null).show(fragment.getParentFragmentManager(), WorldwideClaimFragment.class.getName());
         }

         /**
          * Restart action for HomeWorldwideLiability: clears that category's stored draft, then
          * opens OccurrenceFlowFragment.
          */
         private static final void confirmHomeLiabilityCover(ClaimTypeFragment fragment, DialogInterface dialog, int which) {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            EditedInfoStore store = EditedInfoStore.instance;
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            String policyNo = ClaimTypeFragment.access$getPolicyNo$p(fragment);
            if (policyNo == null) {
               Intrinsics.throwUninitializedPropertyAccessException("policyNo");
               policyNo = null;
            }

            store.clearOccurrence(context, policyNo, ClaimCategory.HomeWorldwideLiability.getId());
            String claimPolicyNo = ClaimTypeFragment.access$getPolicyNo$p(fragment);
            if (claimPolicyNo == null) {
               Intrinsics.throwUninitializedPropertyAccessException("policyNo");
               claimPolicyNo = null;
            }

            String claimPolicyCode = ClaimTypeFragment.access$getPolicyCode$p(fragment);
            if (claimPolicyCode == null) {
               Intrinsics.throwUninitializedPropertyAccessException("policyCode");
               claimPolicyCode = null;
            }

            OccurrenceFlowFragment.Companion.newInstance(claimPolicyNo, claimPolicyCode, null).show(fragment.getParentFragmentManager(), OccurrenceFlowFragment.class.getName());
         }

         /**
          * Restart action for Household: clears that category's stored draft, then opens
          * HouseholdClaimFlowFragment.
          */
         private static final void confirmHouseholdCover(ClaimTypeFragment fragment, DialogInterface dialog, int which) {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            EditedInfoStore store = EditedInfoStore.instance;
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            String policyNo = ClaimTypeFragment.access$getPolicyNo$p(fragment);
            if (policyNo == null) {
               Intrinsics.throwUninitializedPropertyAccessException("policyNo");
               policyNo = null;
            }

            store.clearOccurrence(context, policyNo, ClaimCategory.Household.getId());
            String claimPolicyNo = ClaimTypeFragment.access$getPolicyNo$p(fragment);
            if (claimPolicyNo == null) {
               Intrinsics.throwUninitializedPropertyAccessException("policyNo");
               claimPolicyNo = null;
            }

            String claimPolicyCode = ClaimTypeFragment.access$getPolicyCode$p(fragment);
            if (claimPolicyCode == null) {
               Intrinsics.throwUninitializedPropertyAccessException("policyCode");
               claimPolicyCode = null;
            }

            HouseholdClaimFlowFragment.Companion.newInstance(claimPolicyNo, claimPolicyCode, null).show(fragment.getParentFragmentManager(), HouseholdClaimFlowFragment.class.getName());
         }

         /**
          * Continue action for a recently edited Worldwide draft: it opens the flow without
          * calling the store, so the saved draft is left in place.
          */
         private static final void openWorldwideClaim(ClaimTypeFragment fragment, DialogInterface dialog, int which) {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            String policyNo = ClaimTypeFragment.access$getPolicyNo$p(fragment);
            if (policyNo == null) {
               Intrinsics.throwUninitializedPropertyAccessException("policyNo");
               policyNo = null;
            }

            String policyCode = ClaimTypeFragment.access$getPolicyCode$p(fragment);
            if (policyCode == null) {
               Intrinsics.throwUninitializedPropertyAccessException("policyCode");
               policyCode = null;
            }

            WorldwideClaimFragment.Companion.newInstance(policyNo, policyCode, null).show(fragment.getParentFragmentManager(), WorldwideClaimFragment.class.getName());
         }

         /**
          * Continue action for a recently edited HomeWorldwideLiability draft; the store is not
          * touched.
          */
         private static final void openHomeLiabilityClaim(ClaimTypeFragment fragment, DialogInterface dialog, int which) {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            String policyNo = ClaimTypeFragment.access$getPolicyNo$p(fragment);
            if (policyNo == null) {
               Intrinsics.throwUninitializedPropertyAccessException("policyNo");
               policyNo = null;
            }

            String policyCode = ClaimTypeFragment.access$getPolicyCode$p(fragment);
            if (policyCode == null) {
               Intrinsics.throwUninitializedPropertyAccessException("policyCode");
               policyCode = null;
            }

            OccurrenceFlowFragment.Companion.newInstance(policyNo, policyCode, null).show(fragment.getParentFragmentManager(), OccurrenceFlowFragment.class.getName());
         }

         /**
          * Positive action of the liability document reminder, reached when no draft was resumed
          * or cleared; it opens OccurrenceFlowFragment with the store untouched.
          */
         private static final void openHomeLiabilityClaimDirect(ClaimTypeFragment fragment, DialogInterface dialog, int which) {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            String policyNo = ClaimTypeFragment.access$getPolicyNo$p(fragment);
            if (policyNo == null) {
               Intrinsics.throwUninitializedPropertyAccessException("policyNo");
               policyNo = null;
            }

            String policyCode = ClaimTypeFragment.access$getPolicyCode$p(fragment);
            if (policyCode == null) {
               Intrinsics.throwUninitializedPropertyAccessException("policyCode");
               policyCode = null;
            }

            OccurrenceFlowFragment.Companion.newInstance(policyNo, policyCode, null).show(fragment.getParentFragmentManager(), OccurrenceFlowFragment.class.getName());
         }

         /**
          * Continue action for a recently edited Household draft; the stored draft is kept.
          */
         private static final void openHouseholdClaim(ClaimTypeFragment fragment, DialogInterface dialog, int which) {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            String policyNo = ClaimTypeFragment.access$getPolicyNo$p(fragment);
            if (policyNo == null) {
               Intrinsics.throwUninitializedPropertyAccessException("policyNo");
               policyNo = null;
            }

            String policyCode = ClaimTypeFragment.access$getPolicyCode$p(fragment);
            if (policyCode == null) {
               Intrinsics.throwUninitializedPropertyAccessException("policyCode");
               policyCode = null;
            }

            HouseholdClaimFlowFragment.Companion.newInstance(policyNo, policyCode, null).show(fragment.getParentFragmentManager(), HouseholdClaimFlowFragment.class.getName());
         }

         /**
          * Positive action of the Worldwide document reminder; it opens WorldwideClaimFragment
          * with the store untouched.
          */
         private static final void openWorldwideClaimDirect(ClaimTypeFragment fragment, DialogInterface dialog, int which) {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            String policyNo = ClaimTypeFragment.access$getPolicyNo$p(fragment);
            if (policyNo == null) {
               Intrinsics.throwUninitializedPropertyAccessException("policyNo");
               policyNo = null;
            }

            String policyCode = ClaimTypeFragment.access$getPolicyCode$p(fragment);
            if (policyCode == null) {
               Intrinsics.throwUninitializedPropertyAccessException("policyCode");
               policyCode = null;
            }

            WorldwideClaimFragment.Companion.newInstance(policyNo, policyCode, null).show(fragment.getParentFragmentManager(), WorldwideClaimFragment.class.getName());
         }

         /**
          * Positive action of the Household document reminder; it opens HouseholdClaimFlowFragment
          * with the store untouched.
          */
         private static final void openHouseholdClaimDirect(ClaimTypeFragment fragment, DialogInterface dialog, int which) {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            String policyNo = ClaimTypeFragment.access$getPolicyNo$p(fragment);
            if (policyNo == null) {
               Intrinsics.throwUninitializedPropertyAccessException("policyNo");
               policyNo = null;
            }

            String policyCode = ClaimTypeFragment.access$getPolicyCode$p(fragment);
            if (policyCode == null) {
               Intrinsics.throwUninitializedPropertyAccessException("policyCode");
               policyCode = null;
            }

            HouseholdClaimFlowFragment.Companion.newInstance(policyNo, policyCode, null).show(fragment.getParentFragmentManager(), HouseholdClaimFlowFragment.class.getName());
         }

         /**
          * Called by the adapter for each tapped item. The cast assumes the item is a
          * ClaimCategory and throws ClassCastException otherwise, and Unit is returned as the
          * function type requires.
          */
         @Override
         public Object invoke(Object item) {
            onOccurrenceSelected((ClaimCategory) item);
            return Unit.INSTANCE;
         }

         /**
          * Each of the three handled categories follows the same path. It first scans the view
          * model's occurrences for one of this category's occurrence type. If the store holds
          * edited info and no such occurrence exists, a recent edit shows the resume-or-restart
          * prompt, and an older edit is cleared so the flow opens at once. Every other case builds
          * the reminder listing the category's document types, and its positive action opens the
          * flow. Example: Household with a stored draft but a HouseholdContentOccurrence already
          * in the list sets allowPrefill to false and takes the reminder path.
          */
         public final void onOccurrenceSelected(ClaimCategory claimableTravelOccurrence) {
            Intrinsics.checkNotNullParameter(claimableTravelOccurrence, "claimableTravelOccurrence");
            // Built up with one line per document type; only the reminder path reads it.
            String message = "";
            // Goes false when the current claim already holds an occurrence of the tapped
            // category, which skips both the draft prompt and the silent clear.
            boolean allowPrefill = true;
            DialogHelper reminderHelper;
            Context reminderContext;
            DialogInterface.OnClickListener reminderListener;
            // Three categories are handled; any other value reaches default and returns with no
            // dialog shown.
            switch (claimableTravelOccurrence) {
               case HomeWorldwideLiability: {
                  ClaimFlowViewModel flowViewModel = ClaimTypeFragment.access$getViewModel$p(claimTypeFragment);
                  if (flowViewModel == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                     flowViewModel = null;
                  }

                  // A LiveData with no value yet is treated as an empty list, so the scan below
                  // needs no null check.
                  List occurrences = (List) flowViewModel.getOccurrences().getValue();
                  if (occurrences == null) {
                     occurrences = CollectionsKt.emptyList();
                  }

                  // The loop runs to the end even after a match, but it can only set the flag to
                  // false, so extra matches change nothing.
                  if (!occurrences.isEmpty()) {
                     Iterator iterator = occurrences.iterator();
                     while (iterator.hasNext()) {
                        if (iterator.next() instanceof ClaimOccurrence.HomeContentWorldwideLiabilityOccurrence) {
                           allowPrefill = false;
                        }
                     }
                  }

                  EditedInfoStore store = EditedInfoStore.instance;
                  Context context = claimTypeFragment.requireContext();
                  Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                  String policyNo = ClaimTypeFragment.access$getPolicyNo$p(claimTypeFragment);
                  if (policyNo == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                     policyNo = null;
                  }

                  ClaimCategory category = ClaimCategory.HomeWorldwideLiability;
                  // hasEditedInfo is evaluated first; when nothing is stored, the reminder path
                  // follows whatever allowPrefill holds.
                  if (store.hasEditedInfo(context, policyNo, category.getId()) && allowPrefill) {
                     Context recentContext = claimTypeFragment.requireContext();
                     Intrinsics.checkNotNullExpressionValue(recentContext, "requireContext()");
                     String recentPolicyNo = ClaimTypeFragment.access$getPolicyNo$p(claimTypeFragment);
                     if (recentPolicyNo == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                        recentPolicyNo = null;
                     }

                     // A recent draft lets the user choose between continue and restart; the
                     // return after the prompt keeps the reminder from also appearing.
                     if (store.isRecentlyEdited(recentContext, recentPolicyNo, category.getId())) {
                        DialogHelper prefillHelper = DialogHelper.instance;
                        Context prefillContext = claimTypeFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(prefillContext, "requireContext()");
                        DialogInterface.OnClickListener continueListener = (dialog, which) -> openHomeLiabilityClaim(claimTypeFragment, dialog, which);
                        DialogInterface.OnClickListener restartListener = (dialog, which) -> confirmHomeLiabilityCover(claimTypeFragment, dialog, which);
                        prefillHelper.showPrefillConfirm(prefillContext, continueListener, restartListener);
                        return;
                     }

                     // Edited info that is not recent is thrown away without asking, and the flow
                     // opens with no draft stored for this category.
                     Context clearContext = claimTypeFragment.requireContext();
                     Intrinsics.checkNotNullExpressionValue(clearContext, "requireContext()");
                     String clearPolicyNo = ClaimTypeFragment.access$getPolicyNo$p(claimTypeFragment);
                     if (clearPolicyNo == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                        clearPolicyNo = null;
                     }

                     store.clearOccurrence(clearContext, clearPolicyNo, category.getId());
                     String claimPolicyNo = ClaimTypeFragment.access$getPolicyNo$p(claimTypeFragment);
                     if (claimPolicyNo == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                        claimPolicyNo = null;
                     }

                     String claimPolicyCode = ClaimTypeFragment.access$getPolicyCode$p(claimTypeFragment);
                     if (claimPolicyCode == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("policyCode");
                        claimPolicyCode = null;
                     }

                     OccurrenceFlowFragment.Companion.newInstance(claimPolicyNo, claimPolicyCode, null).show(claimTypeFragment.getParentFragmentManager(), OccurrenceFlowFragment.class.getName());
                     return;
                  }

                  // Reminder path for liability: it lists every PaymentDocumentType in enum
                  // declaration order.
                  PaymentDocumentType[] documentTypes = PaymentDocumentType.values();
                  int count = documentTypes.length;

                  for (int index = 0; index < count; ++index) {
                     // Each entry adds "- <text> \n"; with two types whose strings are A and B the
                     // message becomes "- A \n- B \n", trailing newline included.
                     message = message + "- " + claimTypeFragment.getString(documentTypes[index].getResId()) + " \n";
                  }

                  // These three locals are set only at the end of each handled case and used once
                  // after the switch; default returns before they would be read.
                  reminderHelper = DialogHelper.instance;
                  reminderContext = claimTypeFragment.requireContext();
                  Intrinsics.checkNotNullExpressionValue(reminderContext, "requireContext()");
                  reminderListener = (dialog, which) -> openHomeLiabilityClaimDirect(claimTypeFragment, dialog, which);
                  break;
               }
               // Same path as the liability case, but it looks for HouseholdContentOccurrence,
               // uses the Household category for the store, lists PolicyDocumentType and opens
               // HouseholdClaimFlowFragment.
               case Household: {
                  ClaimFlowViewModel flowViewModel = ClaimTypeFragment.access$getViewModel$p(claimTypeFragment);
                  if (flowViewModel == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                     flowViewModel = null;
                  }

                  List occurrences = (List) flowViewModel.getOccurrences().getValue();
                  if (occurrences == null) {
                     occurrences = CollectionsKt.emptyList();
                  }

                  if (!occurrences.isEmpty()) {
                     Iterator iterator = occurrences.iterator();
                     while (iterator.hasNext()) {
                        if (iterator.next() instanceof ClaimOccurrence.HouseholdContentOccurrence) {
                           allowPrefill = false;
                        }
                     }
                  }

                  EditedInfoStore store = EditedInfoStore.instance;
                  Context context = claimTypeFragment.requireContext();
                  Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                  String policyNo = ClaimTypeFragment.access$getPolicyNo$p(claimTypeFragment);
                  if (policyNo == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                     policyNo = null;
                  }

                  ClaimCategory category = ClaimCategory.Household;
                  // As in the liability case, a stored draft only matters when no household
                  // occurrence is already in the claim.
                  if (store.hasEditedInfo(context, policyNo, category.getId()) && allowPrefill) {
                     Context recentContext = claimTypeFragment.requireContext();
                     Intrinsics.checkNotNullExpressionValue(recentContext, "requireContext()");
                     String recentPolicyNo = ClaimTypeFragment.access$getPolicyNo$p(claimTypeFragment);
                     if (recentPolicyNo == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                        recentPolicyNo = null;
                     }

                     if (store.isRecentlyEdited(recentContext, recentPolicyNo, category.getId())) {
                        DialogHelper prefillHelper = DialogHelper.instance;
                        Context prefillContext = claimTypeFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(prefillContext, "requireContext()");
                        DialogInterface.OnClickListener continueListener = (dialog, which) -> openHouseholdClaim(claimTypeFragment, dialog, which);
                        DialogInterface.OnClickListener restartListener = (dialog, which) -> confirmHouseholdCover(claimTypeFragment, dialog, which);
                        prefillHelper.showPrefillConfirm(prefillContext, continueListener, restartListener);
                        return;
                     }

                     Context clearContext = claimTypeFragment.requireContext();
                     Intrinsics.checkNotNullExpressionValue(clearContext, "requireContext()");
                     String clearPolicyNo = ClaimTypeFragment.access$getPolicyNo$p(claimTypeFragment);
                     if (clearPolicyNo == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                        clearPolicyNo = null;
                     }

                     store.clearOccurrence(clearContext, clearPolicyNo, category.getId());
                     String claimPolicyNo = ClaimTypeFragment.access$getPolicyNo$p(claimTypeFragment);
                     if (claimPolicyNo == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                        claimPolicyNo = null;
                     }

                     String claimPolicyCode = ClaimTypeFragment.access$getPolicyCode$p(claimTypeFragment);
                     if (claimPolicyCode == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("policyCode");
                        claimPolicyCode = null;
                     }

                     HouseholdClaimFlowFragment.Companion.newInstance(claimPolicyNo, claimPolicyCode, null).show(claimTypeFragment.getParentFragmentManager(), HouseholdClaimFlowFragment.class.getName());
                     return;
                  }

                  // Household reminder: it lists every PolicyDocumentType in declaration order, in
                  // the same "- text \n" form.
                  PolicyDocumentType[] documentTypes = PolicyDocumentType.values();
                  int count = documentTypes.length;

                  for (int index = 0; index < count; ++index) {
                     message = message + "- " + claimTypeFragment.getString(documentTypes[index].getResId()) + " \n";
                  }

                  reminderHelper = DialogHelper.instance;
                  reminderContext = claimTypeFragment.requireContext();
                  Intrinsics.checkNotNullExpressionValue(reminderContext, "requireContext()");
                  reminderListener = (dialog, which) -> openHouseholdClaimDirect(claimTypeFragment, dialog, which);
                  break;
               }
               // Same path again, matching WorldwideRiskOccurrence, the Worldwide category,
               // RequestDocumentType and WorldwideClaimFragment.
               case Worldwide: {
                  ClaimFlowViewModel flowViewModel = ClaimTypeFragment.access$getViewModel$p(claimTypeFragment);
                  if (flowViewModel == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                     flowViewModel = null;
                  }

                  List occurrences = (List) flowViewModel.getOccurrences().getValue();
                  if (occurrences == null) {
                     occurrences = CollectionsKt.emptyList();
                  }

                  if (!occurrences.isEmpty()) {
                     Iterator iterator = occurrences.iterator();
                     while (iterator.hasNext()) {
                        if (iterator.next() instanceof ClaimOccurrence.WorldwideRiskOccurrence) {
                           allowPrefill = false;
                        }
                     }
                  }

                  EditedInfoStore store = EditedInfoStore.instance;
                  Context context = claimTypeFragment.requireContext();
                  Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                  String policyNo = ClaimTypeFragment.access$getPolicyNo$p(claimTypeFragment);
                  if (policyNo == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                     policyNo = null;
                  }

                  ClaimCategory category = ClaimCategory.Worldwide;
                  // Edited info plus no existing worldwide occurrence leads to either the prompt
                  // or the silent clear below.
                  if (store.hasEditedInfo(context, policyNo, category.getId()) && allowPrefill) {
                     Context recentContext = claimTypeFragment.requireContext();
                     Intrinsics.checkNotNullExpressionValue(recentContext, "requireContext()");
                     String recentPolicyNo = ClaimTypeFragment.access$getPolicyNo$p(claimTypeFragment);
                     if (recentPolicyNo == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                        recentPolicyNo = null;
                     }

                     if (store.isRecentlyEdited(recentContext, recentPolicyNo, category.getId())) {
                        DialogHelper prefillHelper = DialogHelper.instance;
                        Context prefillContext = claimTypeFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(prefillContext, "requireContext()");
                        DialogInterface.OnClickListener continueListener = (dialog, which) -> openWorldwideClaim(claimTypeFragment, dialog, which);
                        DialogInterface.OnClickListener restartListener = (dialog, which) -> confirmWorldwideCover(claimTypeFragment, dialog, which);
                        prefillHelper.showPrefillConfirm(prefillContext, continueListener, restartListener);
                        return;
                     }

                     Context clearContext = claimTypeFragment.requireContext();
                     Intrinsics.checkNotNullExpressionValue(clearContext, "requireContext()");
                     String clearPolicyNo = ClaimTypeFragment.access$getPolicyNo$p(claimTypeFragment);
                     if (clearPolicyNo == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                        clearPolicyNo = null;
                     }

                     store.clearOccurrence(clearContext, clearPolicyNo, category.getId());
                     String claimPolicyNo = ClaimTypeFragment.access$getPolicyNo$p(claimTypeFragment);
                     if (claimPolicyNo == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                        claimPolicyNo = null;
                     }

                     String claimPolicyCode = ClaimTypeFragment.access$getPolicyCode$p(claimTypeFragment);
                     if (claimPolicyCode == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("policyCode");
                        claimPolicyCode = null;
                     }

                     WorldwideClaimFragment.Companion.newInstance(claimPolicyNo, claimPolicyCode, null).show(claimTypeFragment.getParentFragmentManager(), WorldwideClaimFragment.class.getName());
                     return;
                  }

                  // Worldwide reminder: it lists every RequestDocumentType in declaration order.
                  RequestDocumentType[] documentTypes = RequestDocumentType.values();
                  int count = documentTypes.length;

                  for (int index = 0; index < count; ++index) {
                     message = message + "- " + claimTypeFragment.getString(documentTypes[index].getResId()) + " \n";
                  }

                  reminderHelper = DialogHelper.instance;
                  reminderContext = claimTypeFragment.requireContext();
                  Intrinsics.checkNotNullExpressionValue(reminderContext, "requireContext()");
                  reminderListener = (dialog, which) -> openWorldwideClaimDirect(claimTypeFragment, dialog, which);
                  break;
               }
               default:
                  return;
            }

            // Single exit for the reminder path; the listener chosen by the case opens that case's
            // flow when the reminder is confirmed.
            reminderHelper.showReminder(reminderContext, message, reminderListener);
         }
      }

      // Set after setAdapter, and each new adapter from a later emission gets its own handler
      // instance.
      adapter.setOnItemClick(new ClaimTypeClickHandler());
   }

   /**
    * Observer of ToggleViewModel's saved signal. On true it hides the toggle, then dismisses this
    * dialog; on false nothing happens and the dialog stays open.
    */
   private static final void onOccurrenceSaved(ToggleViewModel $occurrenceViewModel, final ClaimTypeFragment fragment, Boolean isSuccess) {
      Intrinsics.checkNotNullParameter($occurrenceViewModel, "$occurrenceViewModel");
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Intrinsics.checkNotNullExpressionValue(isSuccess, "isSuccess");
      if (isSuccess) {
         $occurrenceViewModel.hide();
         fragment.dismiss();
      }

   }

   /**
    * Toolbar navigation only dismisses the dialog; no stored draft or view model state is changed.
    */
   private static final void onNavigationClick(ClaimTypeFragment fragment, View it) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      fragment.dismiss();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // STYLE_NORMAL with the app's dialog theme; it is set in onCreate because DialogFragment
      // applies the style when it builds its dialog, which comes later.
      this.setStyle(0, com.hlinsurance.R.style.AppTheme_DialogFragment);
      // Without arguments both fields stay null, and the first read of either in the click handler
      // throws.
      Bundle arguments = this.getArguments();
      if (arguments != null) {
         // A missing key yields "" rather than null, so the field is assigned either way when a
         // bundle exists.
         String value = arguments.getString("policy_no", "");
         Intrinsics.checkNotNullExpressionValue(value, "getString(POLICY_NO, \"\")");
         this.policyNo = value;
         value = arguments.getString("policy_code", "");
         Intrinsics.checkNotNullExpressionValue(value, "getString(POLICY_CODE, \"\")");
         this.policyCode = value;
      }

   }

   @Override
   public HomeContentOccurrenceListBinding createBinding(LayoutInflater layoutInflater, ViewGroup container) {
      Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
      // attachToRoot is false, so the container only supplies layout parameters and the caller
      // attaches the root view.
      HomeContentOccurrenceListBinding binding = HomeContentOccurrenceListBinding.inflate(layoutInflater, container, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, container, false)");
      return binding;
   }

   /**
    * Logs HOMClaimStep2SelectType each time the dialog starts, including on return from the
    * background. The event is sent to both Firebase Analytics and AnalyticsLogger, and only when
    * an activity is attached and its application is an HlApplication.
    */
   @Override
   public void onStart() {
      super.onStart();
      Activity activity = this.getActivity();
      if (activity != null) {
         Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
         Application application = activity.getApplication();
         // Checked cast: any other Application type gives null, and no event is logged.
         HlApplication hlApplication = application instanceof HlApplication ? (HlApplication)application : null;
         if (hlApplication != null) {
            // Debug log with the same event name, printed just before the two analytics calls.
            Log.d("FirebaseLogEvent", "HOMClaimStep2SelectType");
            hlApplication.getFirebaseAnalytics().logEvent("HOMClaimStep2SelectType", new Bundle());
            AnalyticsLogger.logEvent$default(AnalyticsLogger.Companion.getInstance(), "HOMClaimStep2SelectType", null, 2, null);
         }
      }
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      this.getBinding().toolbar.setNavigationOnClickListener(it -> onNavigationClick(this, it));
      // The view model is taken from the requireParentFragment() owner rather than this fragment, so claim state is
      // shared with the other claim-flow screens.
      ViewModel flowModel = new ViewModelProvider(this.requireParentFragment()).get(ClaimFlowViewModel.class);
      Intrinsics.checkNotNullExpressionValue(flowModel, "ViewModelProvider(requir…lowViewModel::class.java)");
      ClaimFlowViewModel flowViewModel = (ClaimFlowViewModel) flowModel;
      this.viewModel = flowViewModel;
      if (flowViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         flowViewModel = null;
      }

      // Marks the shared flow model as HOME_CONTENT before any observer below is registered.
      flowViewModel.setProductType("HOME_CONTENT");
      BaseViewModel baseViewModel = this.viewModel;
      if (baseViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         baseViewModel = null;
      }

      // Observers use the view lifecycle owner, so they detach when the view is destroyed and are
      // not doubled when the fragment's view is recreated.
      baseViewModel.getLoading().observe(this.getViewLifecycleOwner(), loading -> onLoadingChanged(this, loading));
      ClaimFlowViewModel claimTypesViewModel = this.viewModel;
      if (claimTypesViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         claimTypesViewModel = null;
      }

      // LiveData delivers its current value when observation starts, so a list that is already
      // loaded appears at once.
      claimTypesViewModel.getClaimTypes().observe(this.getViewLifecycleOwner(), claimTypes -> onClaimTypesChanged(this, claimTypes));
      // Also scoped to the parent fragment, so this dialog receives the saved signal from the
      // parent's instance of ToggleViewModel.
      ViewModel occurrenceModel = new ViewModelProvider(this.requireParentFragment()).get(ToggleViewModel.class);
      Intrinsics.checkNotNullExpressionValue(occurrenceModel, "ViewModelProvider(requir…nceViewModel::class.java)");
      ToggleViewModel occurrenceViewModel = (ToggleViewModel) occurrenceModel;
      // The observer keeps a reference to this view model so onOccurrenceSaved can hide it before
      // dismissing.
      occurrenceViewModel.getOccurrenceSaved().observe(this.getViewLifecycleOwner(), isSuccess -> onOccurrenceSaved(occurrenceViewModel, this, isSuccess));
   }

   /**
    * Holds the creation path for the dialog; its private constructor is reached through the marker
    * constructor that builds Companion.
    */
   public static final class Factory {
      private Factory() {
      }

      /**
       * Both values must be non-null, as checked here. They are stored under the same keys
       * onCreate reads, and because fragment arguments are restored on recreation, the policy data
       * survives configuration changes.
       */
      public final ClaimTypeFragment newInstance(String policyNo, String policyCode) {
         Intrinsics.checkNotNullParameter(policyNo, "policyNo");
         Intrinsics.checkNotNullParameter(policyCode, "policyCode");
         ClaimTypeFragment fragment = new ClaimTypeFragment();
         Bundle arguments = new Bundle();
         arguments.putString("policy_no", policyNo);
         arguments.putString("policy_code", policyCode);
         fragment.setArguments(arguments);
         return fragment;
      }

      /**
       * Used only to build the shared Companion instance; it delegates to the private constructor.
       */
      public Factory(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
