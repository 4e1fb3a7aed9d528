/*
 * Third step of the delayed-baggage claim flow, where purchase expenses are entered for each
 * selected insured person. Using the parent-scoped view model, it builds one
 * PurchaseExpenseListFragment page per selected person in a view pager with linked tabs. A second
 * observer on the claimant-details map enables confirm once the details look complete, and confirm
 * calls the parent's Step3Callback.
 */
package app.claim.travel;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.filepicker.AnalyticsLogger;
import app.policy.pager.PersonPagerAdapter;
import app.ui.binding.OccurrenceDetailsBinding;

import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class BaggageDelayStep3Fragment
        extends BaseFragment<BaggageDelayClaimViewModel, OccurrenceDetailsBinding> {

    /**
     * Implemented by the parent fragment; onFinished is the flow's last step signal from this
     * screen.
     */
    public interface Step3Callback {
        void onFinished();
    }

    private Step3Callback callback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent fragment must implement Step3Callback, or this cast throws
        // ClassCastException.
        this.callback = (Step3Callback) requireParentFragment();
    }

    @Override
    public void onResume() {
        // Logs this step's analytics event on each resume when an activity is attached and the
        // application is an HlApplication.
        super.onResume();
        Activity activity = getActivity();
        if (activity != null) {
            Application application = activity.getApplication();

            if (application instanceof HlApplication) {
                HlApplication hlApplication = (HlApplication) application;
                String bundleId = "TNVClaimDelayedBaggageStep3";
                Log.d("FirebaseLogEvent", bundleId);
                hlApplication.getFirebaseAnalytics().logEvent(bundleId, new Bundle());
                AnalyticsLogger.logEvent$default(AnalyticsLogger.Companion.getInstance(), bundleId, null, 2, null);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each emission of the selected persons rebuilds the pages and tabs from scratch with a
        // new adapter.
        getViewModel().getInsuredPersons().observe(getViewLifecycleOwner(),
                records -> setupTabs(BaggageDelayStep3Fragment.this, records));
        // Re-checked whenever any claimant's purchase details change.
        getViewModel().getClaimantDetails().observe(getViewLifecycleOwner(),
                details -> updateConfirmEnabled(BaggageDelayStep3Fragment.this, details));
        getBinding2().nextButton.setOnClickListener(this::onNextClick);
    }

    @Override
    public OccurrenceDetailsBinding createBinding2(
            LayoutInflater inflater,
            ViewGroup parent
    ) {
        return OccurrenceDetailsBinding.inflate(inflater, parent, false);
    }

    @Override
    public BaggageDelayClaimViewModel createViewModel() {
        return new ViewModelProvider(requireParentFragment())
                .get(BaggageDelayClaimViewModel.class);
    }

    private void onNextClick(View view) {
        callback.onFinished();
    }

    private static void setupTabs(BaggageDelayStep3Fragment that, List persons) {
        List<Fragment> tabs = new ArrayList<>();
        // Pages are added in the same order as persons, so index i in tabs and index i in persons
        // refer to the same person for the adapter.
        for (Object person : persons) {
            tabs.add(
                    PurchaseExpenseListFragment.Companion.newInstance((InsuredPerson) person)
            );
        }

        PersonPagerAdapter adapter = new PersonPagerAdapter(
                tabs,
                persons,
                that.getParentFragmentManager()
        );
        that.getBinding2().viewPager.setAdapter(adapter);

        // setupWithViewPager links the layout's tabs to the pager's pages.
        that.getBinding2().tableLayout.setupWithViewPager(that.getBinding2().viewPager);
    }


    // Enabled only when every insured person has details and none of them has an empty purchase item list
    private static void updateConfirmEnabled(BaggageDelayStep3Fragment that, Map claimDetails) {
        Button nextBtn = that.getBinding2().nextButton;
        // The check compares counts only; keys are not matched against the persons. With 2 persons
        // and 1 entry it is disabled; with 2 entries where one has no purchase items it is
        // disabled; with 0 persons and an empty map it is enabled.
        int size = claimDetails.size();
        // The insured-persons LiveData must hold a list here, or the cast and size call throw.
        Object value = that.getViewModel().getInsuredPersons().getValue();
        boolean validSize = size == ((List) value).size();
        boolean itemsSelected = false;
        if (validSize) {
            itemsSelected = true;
            if (!claimDetails.isEmpty()) {
                Iterator iterator = claimDetails.entrySet().iterator();
                while (iterator.hasNext()) {
                    if (((ClaimantPurchaseDetail) ((Map.Entry) iterator.next()).getValue()).getPurchaseItems().isEmpty()) {
                        itemsSelected = false;
                        break;
                    }
                }
            }
        }
        nextBtn.setEnabled(itemsSelected);
    }

}
