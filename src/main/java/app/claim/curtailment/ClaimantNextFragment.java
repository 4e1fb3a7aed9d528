/*
 * Shows the claimant step of the curtailment claim: one pager page and tab per insured person, and
 * a next button that is enabled only when every person has irrecoverable charges. The view model
 * comes from the parent fragment, so this step reads the same person list and per-person claim
 * details that the parent and the other steps use. One observer rebuilds the pager whenever the
 * insured persons change. Another re-checks the next button whenever the claim-detail map changes.
 * A click on next is forwarded to the parent through Callback. The parent must implement Callback,
 * or onCreate fails.
 */
package app.claim.curtailment;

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

import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;

import app.filepicker.AnalyticsLogger;

import app.policy.pager.PersonPagerAdapter;

import app.ui.binding.OccurrenceDetailsBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * The first type argument is the view model that createViewModel returns, and the second is the
 * view binding that createBinding2 inflates.
 */
public final class ClaimantNextFragment extends BaseFragment<ClaimCurtailmentViewModel, OccurrenceDetailsBinding> {

    /**
     * Set in onCreate from the parent fragment. onNextClick throws if it is read before that.
     */
    private Callback callback;

    /**
     * Enables next only when the map holds as many entries as there are insured persons and no
     * entry has an empty irrecoverable-charges map. For example, with 2 persons and 2 entries
     * where one has no charges, the button stays disabled. With 2 persons and 1 entry, it stays
     * disabled whatever the charges are.
     */
    private static final void updateNextButtonState(ClaimantNextFragment fragment, Map claimDetails) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Button nextButton = fragment.getBinding2().nextButton;
        int claimDetailSize = claimDetails.size();
        // The insured-persons value must already be set when claim details arrive; otherwise
        // checkNotNull throws.
        Object persons = fragment.getViewModel().getInsuredPersons().getValue();
        Intrinsics.checkNotNull(persons);
        int personCount = ((List)persons).size();
        boolean enabled = false;
        // Only the counts are compared, not which persons the map keys refer to.
        if(claimDetailSize == personCount) {
            Intrinsics.checkNotNullExpressionValue(claimDetails, "claimDetails");
            // every claimant needs at least one irrecoverable prepaid charge
            boolean allHaveCharges = true;
            // With zero persons and an empty map, the loop is skipped and allHaveCharges stays
            // true, so the button is enabled.
            if(!claimDetails.isEmpty()) {
                Iterator iterator = claimDetails.entrySet().iterator();

                while(iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry)iterator.next();
                    if(((CurtailmentClaimDetail)entry.getValue()).getIrrecoverableCharges().isEmpty()) {
                        allHaveCharges = false;
                        break;
                    }
                }
            }

            if(allHaveCharges) {
                enabled = true;
            }
        }
        nextButton.setEnabled(enabled);
    }

    /**
     * Hands navigation to the parent. The parent then saves the draft and opens the documents
     * step.
     */
    private static final void onNextClick(ClaimantNextFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Callback callback = fragment.callback;
        if(callback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callback");
            callback = null;
        }

        callback.onNext();
    }

    /**
     * Builds one ExpenseListFragment per person, in list order, and passes both the fragments and
     * the persons to the adapter, so page i belongs to person i. collectionSizeOrDefault presizes
     * the list to the collection's size, falling back to 10 only for a non-collection iterable.
     */
    private static final void bindPersons(ClaimantNextFragment claimantNextFragment, List persons) {
        Intrinsics.checkNotNullParameter(claimantNextFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(persons, "persons");
        int capacity = CollectionsKt.collectionSizeOrDefault(persons, 10);
        ArrayList fragments = new ArrayList<>(capacity);
        for(InsuredPerson person : (List<InsuredPerson>)persons) {
            fragments.add(ExpenseListFragment.Companion.newInstance(person));
        }

        // The adapter is given the parent's fragment manager, not this fragment's child manager.
        FragmentManager fragmentManager = claimantNextFragment.getParentFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "parentFragmentManager");
        PersonPagerAdapter adapter = new PersonPagerAdapter<>(fragments, persons, fragmentManager);
        claimantNextFragment.getBinding2().viewPager.setAdapter(adapter);
        // Binds the tab strip to the pager so that there is one tab per page, created after the
        // adapter is set.
        claimantNextFragment.getBinding2().tableLayout.setupWithViewPager(claimantNextFragment.getBinding2().viewPager);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent must implement Callback. Otherwise this cast throws ClassCastException, and
        // requireParentFragment throws if the fragment has no parent.
        this.callback = (ClaimantNextFragment.Callback)this.requireParentFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Logs the step-3 analytics event each time the fragment starts. Nothing is logged if the
        // fragment is detached from its activity or the application is not the app's own
        // Application subclass.
        Activity activity = this.getActivity();
        if(activity != null) {
            Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
            Application application = activity.getApplication();
            HlApplication hlApplication;
            if(application instanceof HlApplication) {
                hlApplication = (HlApplication)application;
            } else {
                hlApplication = null;
            }

            if(hlApplication != null) {
                Log.d("FirebaseLogEvent", "TNVClaimCurtailmentStep3");
                hlApplication.getFirebaseAnalytics().logEvent("TNVClaimCurtailmentStep3", new Bundle());
                AnalyticsLogger.logEvent$default(AnalyticsLogger.Companion.getInstance(), "TNVClaimCurtailmentStep3", null, 2, null);
            }

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ClaimantNextFragment fragment = this;
        // Both observers use the view lifecycle, so they stop when the view is destroyed and are
        // registered again on the next onViewCreated.
        this.getViewModel().getInsuredPersons().observe(this.getViewLifecycleOwner(), persons -> bindPersons(fragment, persons));
        this.getViewModel().getPersonItems().observe(this.getViewLifecycleOwner(), claimDetails -> updateNextButtonState(fragment, claimDetails));
        this.getBinding2().nextButton.setOnClickListener(clickedView -> onNextClick(fragment, clickedView));
    }

    @Override
    public OccurrenceDetailsBinding createBinding2(LayoutInflater layoutInflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        OccurrenceDetailsBinding binding = OccurrenceDetailsBinding.inflate(layoutInflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, container, false)");
        return binding;
    }

    @Override
    public ClaimCurtailmentViewModel createViewModel() {
        // Scoping to the parent fragment returns the same instance that CurtailmentClaimFragment
        // creates with ViewModelProvider(this), so all steps share one state.
        ViewModel viewModel = (new ViewModelProvider(this.requireParentFragment())).get(ClaimCurtailmentViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir\u2026lowViewModel::class.java)");
        return (ClaimCurtailmentViewModel)viewModel;
    }

    /**
     * Implemented by the hosting flow fragment, which moves to the next step when onNext is
     * called.
     */
    public interface Callback {
        void onNext();
    }
}
