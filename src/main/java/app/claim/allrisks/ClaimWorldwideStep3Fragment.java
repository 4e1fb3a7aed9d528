/*
 * Shows one page per claimant for entering personal-effect items, and enables next once the shared
 * view model holds items for each claimant. onViewCreated observes two LiveData on the
 * WorldwideClaimViewModel taken from the parent fragment. Claimants rebuilds the pager and its
 * tabs, and personEffects recalculates the next button. The next press is handed to the parent,
 * which must implement ClaimStep3Callback.
 */
package app.claim.allrisks;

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

import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;
import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;

import app.claimtype.AddClaimant;
import app.ui.binding.OccurrenceDetailsBinding;
import app.policy.pager.PersonPagerAdapter;
import app.filepicker.AnalyticsLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ClaimWorldwideStep3Fragment extends BaseFragment<WorldwideClaimViewModel, OccurrenceDetailsBinding> {
    /**
     * Set in onCreate from the parent fragment and used only by onNextClicked.
     */
    private ClaimStep3Callback callback;

    /**
     * Builds two lists in the same claimant order, the pages and their InsuredPerson entries, so
     * page i and entry i refer to the same claimant. A new adapter replaces the old one on each
     * emission.
     */
    private static final void bindPagerAdapter(ClaimWorldwideStep3Fragment claimWorldwideStep3Fragment, List<AddClaimant> list) {
        Intrinsics.checkNotNullParameter(claimWorldwideStep3Fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(list, "addClaimants");
        // The initial capacity is the claimant count.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (AddClaimant addClaimant : list) {
            arrayList.add(PersonalEffectFragment.Companion.newInstance(addClaimant.getInsuredPerson()));
        }
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (AddClaimant addClaimant2 : list) {
            arrayList2.add(addClaimant2.getInsuredPerson());
        }
        // The pages are managed by the parent fragment manager.
        FragmentManager fragmentManager = claimWorldwideStep3Fragment.getParentFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "parentFragmentManager");
        PersonPagerAdapter personPagerAdapter = new PersonPagerAdapter<>(arrayList, arrayList2, fragmentManager);
        claimWorldwideStep3Fragment.getBinding2().viewPager.setAdapter(personPagerAdapter);
        // Links the tabs to the pager, so they reflect the adapter set just above.
        claimWorldwideStep3Fragment.getBinding2().tableLayout.setupWithViewPager(claimWorldwideStep3Fragment.getBinding2().viewPager);
    }

    /**
     * Throws UninitializedPropertyAccessException if onCreate has not set callback; otherwise it
     * passes the press to the parent.
     */
    private static final void onNextClicked(ClaimWorldwideStep3Fragment claimWorldwideStep3Fragment, View view) {
        Intrinsics.checkNotNullParameter(claimWorldwideStep3Fragment, "this$0");
        ClaimStep3Callback claimStep3Callback = claimWorldwideStep3Fragment.callback;
        if (claimStep3Callback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callback");
            claimStep3Callback = null;
        }
        claimStep3Callback.onNext();
    }

    // Enabled once every claimant has details and each of them lists at least one item
    private static final void updateNextButtonState(ClaimWorldwideStep3Fragment claimWorldwideStep3Fragment, Map<InsuredPerson, WorldwideRiskClaimDetailDisplay> map) {
        Intrinsics.checkNotNullParameter(claimWorldwideStep3Fragment, "this$0");
        Button button = claimWorldwideStep3Fragment.getBinding2().nextButton;
        boolean enabled = false;
        // Only counts are compared, not which persons the keys are. Claimants must already hold a
        // value here, because a null list fails on size(). Two claimants with a one-entry map
        // leave the button off, whatever the items are.
        if (map.size() == ((List) claimWorldwideStep3Fragment.getViewModel().getClaimants().getValue()).size()) {
            Intrinsics.checkNotNullExpressionValue(map, "claimDetails");
            boolean allHaveItems = true;
            // An empty map matching an empty claimants list leaves allHaveItems true, so the
            // button turns on with zero claimants. With two entries where one has no items, the
            // scan stops at that entry and the button stays off.
            if (!map.isEmpty()) {
                Iterator<Map.Entry<InsuredPerson, WorldwideRiskClaimDetailDisplay>> it = map.entrySet().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (it.next().getValue().getPersonalEffectItems().isEmpty()) {
                        allHaveItems = false;
                        break;
                    }
                }
            }
            if (allHaveItems) {
                enabled = true;
            }
        }
        button.setEnabled(enabled);
    }

    @Override
    public OccurrenceDetailsBinding createBinding2(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        OccurrenceDetailsBinding binding = OccurrenceDetailsBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, container, false)");
        return binding;
    }

    @Override
    public WorldwideClaimViewModel createViewModel() {
        // Scoped to the parent fragment, so this step reads the claimants and personal effects
        // held in the view model shared under that parent.
        ViewModel viewModel = new ViewModelProvider(requireParentFragment()).get(WorldwideClaimViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir…lowViewModel::class.java)");
        return (WorldwideClaimViewModel) viewModel;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The result of requireParentFragment() must implement ClaimStep3Callback, or this cast throws
        // ClassCastException.
        this.callback = (ClaimStep3Callback) requireParentFragment();
    }

    /**
     * Logs the step-3 screen event on each start, but only when the activity's application is an
     * HlApplication.
     */
    @Override
    public void onStart() {
        super.onStart();
        Activity activity = getActivity();
        if (activity != null) {
            Application application = activity.getApplication();
            HlApplication hlApplication = null;
            if (application instanceof HlApplication) {
                hlApplication = (HlApplication) application;
            }
            if (hlApplication != null) {
                Log.d("FirebaseLogEvent", "HOMClaimWorldwideAllRisksStep3");
                hlApplication.getFirebaseAnalytics().logEvent("HOMClaimWorldwideAllRisksStep3", new Bundle());
                AnalyticsLogger.logEvent$default(AnalyticsLogger.Companion.getInstance(), "HOMClaimWorldwideAllRisksStep3", null, 2, null);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ClaimWorldwideStep3Fragment fragment = this;
        // Both observers use the view lifecycle, so they stop with the view.
        getViewModel().getClaimants().observe(getViewLifecycleOwner(), list -> bindPagerAdapter(fragment, list));
        getViewModel().getPersonEffects().observe(getViewLifecycleOwner(), map -> updateNextButtonState(fragment, map));
        getBinding2().nextButton.setOnClickListener(clickedView -> onNextClicked(fragment, clickedView));
    }

    /**
     * Implemented by the parent fragment to move past step 3.
     */
    public interface ClaimStep3Callback {
        void onNext();
    }
}
