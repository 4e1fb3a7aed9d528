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
        ClaimBurglaryViewModel viewModel = new ViewModelProvider(K1()).get(ClaimBurglaryViewModel.class);
        return viewModel;
    }

    @Override
    public OccurrenceDetailsBinding createBinding2(LayoutInflater inflater, ViewGroup container) {
        OccurrenceDetailsBinding binding = OccurrenceDetailsBinding.inflate(inflater, container, false);
        return binding;
    }

    @Override
    public void F0(Bundle savedInstanceState) {
        super.F0(savedInstanceState);
        // The owner of this fragment must implement Step3Callback, or this cast throws.
        callback = (Step3Callback) K1();
    }

    @Override
    public void c1() {
        super.c1();

        Activity activity = x();
        if (activity == null) {
            return;
        }

        Application application = activity.getApplication();
        HlApplication app = application instanceof HlApplication ? ((HlApplication) application) : null;
        if (app != null) {
            String screenName = "TNVClaimBurglaryStep3";
            Log.d("FirebaseLogEvent", screenName);
            app.getAnalytics().a(screenName, new Bundle());
            AnalyticsLogger.logEvent$default(AnalyticsLogger.Companion.getInstance(), screenName, null, 2, null);
        }
    }

    @Override
    public void e1(View view, Bundle savedInstanceState) {
        super.e1(view, savedInstanceState);

        // This builds one expense page per selected person, in the order of the selection list,
        // and replaces the adapter on every change.
        getViewModel().getInsuredPersons().observe(l0(), persons -> {

            List<BurglaryExpenseFragment> pageFragments = new ArrayList<>(persons.size());

            for (InsuredPerson person : persons) {
                pageFragments.add(BurglaryExpenseFragment.Companion.newInstance(person));
            }

            PersonPagerAdapter adapter = new PersonPagerAdapter(pageFragments, persons, U());

            getBinding().viewPager.setAdapter(adapter);
            getBinding().tableLayout.setupWithViewPager(getBinding().viewPager);
        });

        getViewModel().getInsuredItems().observe(l0(), claimDetails -> {

            // Every selected person needs at least one burglary item before continuing
            boolean allHaveItems = true;
            for (BurglaryClaimDetailDisplay burglaryClaimDetailDisplay : claimDetails.values()) {
                if (burglaryClaimDetailDisplay.getBurglaryItems().isEmpty()) {
                    allHaveItems = false;
                    break;
                }
            }

            // The item map needs exactly one entry per selected person, and none of those entries
            // can be empty. For example, with two people selected and items added for only one,
            // the sizes are 1 and 2, so the button stays disabled.
            getBinding().nextButton.setEnabled(
                    claimDetails.size() == getViewModel().getInsuredPersons().f().size()
                            && (claimDetails.isEmpty() || allHaveItems));
        });

        getBinding().nextButton.setOnClickListener(v -> callback.onNextStep());
    }
}
