/*
 * Shows step two of a hospital cash claim: one check view per insured person on the policy, where
 * the user picks claimants and edits their occupation and sex. Each check change goes straight to
 * the shared HospitalCashClaimViewModel's updateClaimant. The Next button is enabled only while
 * the occupations list is non-empty. When pressed, it writes the checked, valid views to the view
 * model again before calling the parent's Callback.onNext. The claim view model is scoped to the
 * parent fragment, and the flow view model, which supplies the gender options, to the grandparent
 * fragment.
 */
package app.claim.hospitalcash;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.ui.widget.ClaimantCheckView;

import app.ui.binding.HospitalCashStep2Binding;

import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.ClaimantRequiredOccupation;
import com.pelmero.hlinsurance.domain.info.Gender;
import com.pelmero.hlinsurance.domain.info.OrderOptions;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;

import app.filepicker.DialogUtils;
import app.filepicker.AnalyticsLogger;

import app.claim3.ClaimFlowState;
import app.claim3.ClaimFlowViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class HospitalCashStep2Fragment extends BaseFragment<HospitalCashClaimViewModel, HospitalCashStep2Binding> {
    /**
     * Set in onCreate from the parent fragment; onNextClicked throws if it is still unset.
     */
    private Callback callback;
    private ClaimFlowViewModel claimFlowViewModel;
    /**
     * Gender options passed to each check view, read in onViewCreated before the observer that
     * builds the views is registered.
     */
    private List<Gender> genderList;

    public HospitalCashStep2Fragment() {
    }

    /**
     * Adds one ClaimantCheckView per insured person to the container each time the policy detail
     * emits.
     */
    private static final void populateInsuredPersons(final HospitalCashStep2Fragment fragment, final ClaimFlowState detail) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        final Iterator<InsuredPerson> iterator = fragment.getViewModel().getInsuredPersonsOf(detail).iterator();
        while (iterator.hasNext()) {
            final InsuredPerson person = iterator.next();
            final Context requireContext = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            // Kotlin default mask 6 leaves the second and third arguments at their declared
            // defaults.
            final ClaimantCheckView view = new ClaimantCheckView(requireContext, null, 0, 6, null);
            // Looked up by name, the same way updateClaimant identifies claimants.
            final ClaimantRequiredOccupation occupation = fragment.getViewModel().findOccupation(person.getName());
            // Persons already chosen as claimants start checked with their stored occupation
            if (occupation == null) {
                view.setData(person.getOccupation(), (List)fragment.genderList);
                view.setChecked(false);
            }
            else {
                view.setData(occupation, (List)fragment.genderList);
                view.setChecked(true);
            }
            // Every toggle goes to updateClaimant at once, so the view model holds the selection
            // rather than the view.
            view.setOnCheckedListener(new Function2<ClaimantRequiredOccupation, Boolean, Unit>() {
                @Override
                public Unit invoke(final ClaimantRequiredOccupation claimant, final Boolean isChecked) {
                    Intrinsics.checkNotNullParameter(claimant, "person");
                    fragment.getViewModel().updateClaimant(claimant, isChecked);
                    return Unit.INSTANCE;
                }
            });
            fragment.getBinding().container.addView((View)view);
        }
    }

    /**
     * Runs on each change to the occupations list, so the button is enabled only while at least
     * one claimant is chosen.
     */
    private static final void updateNextButton(final HospitalCashStep2Fragment fragment, final List claimants) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getBinding().nextButton.setEnabled(!claimants.isEmpty());
    }

    /**
     * Moves on only when collectSelectedClaimants returns true, and hides the keyboard before the
     * parent is told to continue.
     */
    private static final void onNextClicked(final HospitalCashStep2Fragment fragment, final View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (fragment.collectSelectedClaimants()) {
            DialogUtils.hideFragmentKeyboard(fragment, true);
            final Callback callback = fragment.callback;
            Callback callback2 = null;
            if (callback == null) {
                Intrinsics.throwUninitializedPropertyAccessException("callback");
            } else {
                callback2 = callback;
            }
            callback2.onNext();
        }
    }

    // The result reflects the last checked claimant view that holds data
    private final boolean collectSelectedClaimants() {
        // Writes every checked and valid claimant to the ViewModel. Because n is reset for each
        // checked view that holds data, the return value comes only from the last such view: false
        // when it is invalid or when no view is checked. Unchecked views are skipped.
        final int childCount = this.getBinding().container.getChildCount();
        int i = 0;
        int n = 0;
        while (i < childCount) {
            final View child = this.getBinding().container.getChildAt(i);
            Intrinsics.checkNotNullExpressionValue(child, "binding.container.getChildAt(i)");
            if (child instanceof ClaimantCheckView) {
                final ClaimantCheckView checkView = (ClaimantCheckView)child;
                if (checkView.getData() != null && checkView.isChecked()) {
                    n = 0;
                    // isChecked is tested again here, so only checked views with valid input reach
                    // the view model.
                    if (checkView.isValid() && checkView.isChecked()) {
                        final HospitalCashClaimViewModel viewModel = this.getViewModel();
                        final ClaimantRequiredOccupation data = checkView.getData();
                        Intrinsics.checkNotNull(data);
                        // Passing true goes through updateClaimant's checked branch, which
                        // replaces the claimant with the same name. Edits made in the view since
                        // the last toggle are saved this way, and that claimant's expenses are
                        // re-keyed.
                        viewModel.updateClaimant(data, checkView.isChecked());
                        n = 1;
                    }
                }
            }
            ++i;
        }
        return n != 0;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent fragment must implement Callback, or this cast throws ClassCastException.
        this.callback = (Callback)this.requireParentFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment without an activity logs nothing.
        final Activity activity = this.getActivity();
        if (activity == null) {
            return;
        }
        Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
        final Application application = activity.getApplication();
        HlApplication hlApplication;
        if (application instanceof HlApplication) {
            hlApplication = (HlApplication)application;
        }
        else {
            hlApplication = null;
        }
        // Events go to Firebase Analytics and AnalyticsLogger only when the application is an
        // HlApplication.
        if (hlApplication != null) {
            Log.d("FirebaseLogEvent", "HSPClaimMedicalStep2");
            hlApplication.getFirebaseAnalytics().logEvent("HSPClaimMedicalStep2", new Bundle());
            // Default mask 2 leaves the second argument at its declared default.
            AnalyticsLogger.logEvent$default(AnalyticsLogger.Companion.getInstance(), "HSPClaimMedicalStep2", null, 2, null);
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the grandparent fragment, so this flow view model is shared with the other
        // fragments under it.
        final ViewModelProvider viewModelProvider = new ViewModelProvider(this.requireParentFragment().requireParentFragment());
        final ViewModel value = viewModelProvider.get(ClaimFlowViewModel.class);
        Intrinsics.checkNotNullExpressionValue(value, "ViewModelProvider(requir\u2026lowViewModel::class.java)");
        final ClaimFlowViewModel claimFlowViewModel = (ClaimFlowViewModel)value;
        this.claimFlowViewModel = claimFlowViewModel;
        ClaimFlowViewModel claimFlowViewModel2;
        if ((claimFlowViewModel2 = claimFlowViewModel) == null) {
            Intrinsics.throwUninitializedPropertyAccessException("claimFlowViewModel");
            claimFlowViewModel2 = null;
        }
        final Object value2 = claimFlowViewModel2.getOrderOptions().getValue();
        // The order options must already be loaded; checkNotNull throws otherwise.
        Intrinsics.checkNotNull(value2);
        this.genderList = ((OrderOptions)value2).getGenders();
        final LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        final HospitalCashStep2Fragment hospitalCashStep2Fragment = this;
        // Both observers use the view lifecycle owner, so they stop when the view is destroyed
        // even if the fragment lives on.
        this.getViewModel().getPolicyDetail().observe(viewLifecycleOwner, detail -> HospitalCashStep2Fragment.populateInsuredPersons(hospitalCashStep2Fragment, detail));
        this.getViewModel().getOccupations().observe(this.getViewLifecycleOwner(), claimants -> HospitalCashStep2Fragment.updateNextButton(hospitalCashStep2Fragment, (List)claimants));
        this.getBinding().nextButton.setOnClickListener(v -> HospitalCashStep2Fragment.onNextClicked(hospitalCashStep2Fragment, v));
    }

    @Override
    public HospitalCashStep2Binding createBinding(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        final HospitalCashStep2Binding inflate = HospitalCashStep2Binding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, container, false)");
        return inflate;
    }

    @Override
    public HospitalCashClaimViewModel createViewModel() {
        // Scoped to the parent fragment, so sibling fragments under that parent get the same
        // HospitalCashClaimViewModel instance and share its state.
        final ViewModelProvider viewModelProvider = new ViewModelProvider(this.requireParentFragment());
        final ViewModel value = viewModelProvider.get(HospitalCashClaimViewModel.class);
        Intrinsics.checkNotNullExpressionValue(value, "ViewModelProvider(requir\u2026lowViewModel::class.java)");
        return (HospitalCashClaimViewModel)value;
    }

    /**
     * Implemented by the parent fragment, which is told through onNext to move past this step.
     */
    public interface Callback
    {
        void onNext();
    }

}
