/*
 * Third step of the burglary claim: shows one expense page per selected insured person in a tabbed
 * pager. The next button is enabled only when every selected person has at least one burglary
 * item. Both the selection and the per-person item map come from the view model shared with the
 * parent, so items entered on the expense pages feed back into the button state here. The pager is
 * rebuilt whenever the selection changes, and the button is re-evaluated whenever the item map
 * changes.
 */
package app.claim.burglary;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.filepicker.AnalyticsLogger;

import app.policy.pager.PersonPagerAdapter;

import app.ui.binding.OccurrenceDetailsBinding;

import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public final class BurglaryStep3Fragment extends BaseFragment<ClaimBurglaryViewModel, OccurrenceDetailsBinding> {
    private Step3Callback callback;

    public interface Step3Callback {
        void onNextStep();
    }

    @Override
    public ClaimBurglaryViewModel createViewModel() {
        // Parent-scoped like the other steps, so the persons chosen in step two and the items
        // entered on the pages are visible here.
        return new ViewModelProvider(requireParentFragment()).get(ClaimBurglaryViewModel.class);
    }

    @Override
    public OccurrenceDetailsBinding createBinding2(LayoutInflater inflater, ViewGroup container) {
        return OccurrenceDetailsBinding.inflate(inflater, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent fragment must implement Step3Callback, or this cast fails at creation.
        callback = (Step3Callback) requireParentFragment();
    }

    @Override
    public void onStart() {
        super.onStart();

        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        Application application = activity.getApplication();
        HlApplication app = application instanceof HlApplication ? ((HlApplication) application) : null;
        // Same analytics logging as the other steps, under this step's screen name and only for an
        // HlApplication.
        if (app != null) {
            String screenName = "TNVClaimBurglaryStep3";
            Log.d("FirebaseLogEvent", screenName);
            app.getAnalytics().logEvent(screenName, new Bundle());
            AnalyticsLogger.logEvent$default(AnalyticsLogger.Companion.getInstance(), screenName, null, 2, null);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getViewModel().getInsuredPersons().observe(getViewLifecycleOwner(), persons -> {

            // A new adapter with fresh BurglaryExpenseFragment pages is built on every selection
            // change. The pages list and the persons list share the same order, so page i belongs
            // to person i.
            List<BurglaryExpenseFragment> pageFragments = new ArrayList<>(persons.size());

            for (InsuredPerson person : persons) {
                pageFragments.add(BurglaryExpenseFragment.Companion.newInstance(person));
            }

            // The adapter is given the parent fragment's manager, not this fragment's child
            // manager.
            PersonPagerAdapter adapter = new PersonPagerAdapter(pageFragments, persons, getParentFragmentManager());

            getBinding2().viewPager.setAdapter(adapter);
            // Links the tabs to the pager so the tabs follow the adapter's pages.
            getBinding2().tableLayout.setupWithViewPager(getBinding2().viewPager);
        });

        getViewModel().getInsuredItems().observe(getViewLifecycleOwner(), claimDetails -> {

            // Every selected person needs at least one burglary item before continuing
            boolean allHaveItems = true;
            // Reads the selection as it stands when the item map emits. A change to the selection
            // alone does not re-run this check.
            for (InsuredPerson person : getViewModel().getInsuredPersons().getValue()) {
                BurglaryClaimDetailDisplay burglaryClaimDetailDisplay = claimDetails.get(person);
                if (burglaryClaimDetailDisplay == null || burglaryClaimDetailDisplay.getBurglaryItems().isEmpty()) {
                    allHaveItems = false;
                    break;
                }
            }

            // Each selected person needs a non-empty entry; entries left from a person no longer
            // selected do not count. For example, with two people selected and items added for
            // only one, the button stays disabled.
            getBinding2().nextButton.setEnabled(
                    !getViewModel().getInsuredPersons().getValue().isEmpty() && allHaveItems);
        });

        getBinding2().nextButton.setOnClickListener(v -> callback.onNextStep());
    }
}
