/*
 * Shows the screen reached after a successful signup, with one button that leads to the main
 * screen. It reuses the activity-scoped SignupViewModel only to mark step 5 valid while resumed
 * and invalid when paused. The view is inflated in onCreateView and wired in onViewCreated, and
 * onStart logs an analytics screen event named after this class.
 */
package com.pelmero.hlinsurance.presentation.ui.signuplogin;

import androidx.navigation.NavController;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import androidx.navigation.fragment.FragmentKt;

import com.pelmero.hlinsurance.HlApplication;

import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;

import app.ui.binding.SignupSuccessfulBinding;

import app.signup.SignupSuccessfulDirections;
import app.signup.SignupViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class SignupSuccessfulFragment
extends Fragment {
    /**
     * Assigned in onViewCreated; onResume and onPause throw if it is still unset.
     */
    private SignupViewModel viewModel;
    private SignupSuccessfulBinding binding;

    /**
     * Empty handler for the OK button of showCannotGoBackDialog; the button's default dismissal
     * closes the dialog.
     */
    private static final void onDialogOkClick(DialogInterface dialog, int n) {
    }

    /**
     * Navigates with the generated action to the main screen; nothing in the view model is reset
     * here.
     */
    private static final void onGoMainClick(SignupSuccessfulFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        NavController navController = FragmentKt.findNavController(fragment);
        SignupSuccessfulDirections.GoToMainFromSignupSuccessfulAction signupSuccessfulDirections = SignupSuccessfulDirections.actionGoToMainFromSignupSuccessful();
        Intrinsics.checkNotNullExpressionValue(signupSuccessfulDirections, "goToMainFromSignupSuccessful()");
        navController.navigate(signupSuccessfulDirections);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        SignupSuccessfulBinding signupSuccessfulBinding = SignupSuccessfulBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(signupSuccessfulBinding, "inflate(layoutInflater)");
        this.binding = signupSuccessfulBinding;
        if (signupSuccessfulBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            signupSuccessfulBinding = null;
        }
        return signupSuccessfulBinding.getRoot();
    }

    /**
     * Paired with onResume for Step5, in the same way as the step 4 screen.
     */
    @Override
    public void onPause() {
        SignupViewModel signupViewModel = this.viewModel;
        SignupViewModel signupViewModel2 = signupViewModel;
        if (signupViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            signupViewModel2 = null;
        }
        signupViewModel2.setStepValid(SignupViewModel.Step.Step5, false);
        super.onPause();
    }

    @Override
    public void onResume() {
        SignupViewModel signupViewModel = this.viewModel;
        SignupViewModel signupViewModel2 = signupViewModel;
        if (signupViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            signupViewModel2 = null;
        }
        // Set true before super.onResume; the shared view model sees step 5 as valid only between
        // this call and the next onPause.
        signupViewModel2.setStepValid(SignupViewModel.Step.Step5, true);
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Same analytics logging as the step 4 screen: skipped without an activity or when the
        // application is not an HlApplication.
        Activity activity = this.getActivity();
        if (activity == null) {
            return;
        }
        Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
        Application application = activity.getApplication();
        HlApplication hlApplication = application instanceof HlApplication ? (HlApplication) application : null;
        if (hlApplication != null) {
            hlApplication.getFirebaseAnalytics().logEvent(this.getClass().getName(), new Bundle());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Uses the activity as owner, so this is the same view model instance the earlier signup
        // steps in this activity hold.
        ViewModel providedViewModel = new ViewModelProvider(this.requireActivity()).get(SignupViewModel.class);
        Intrinsics.checkNotNullExpressionValue(providedViewModel, "ViewModelProvider(requir\u2026nupViewModel::class.java)");
        this.viewModel = (SignupViewModel) providedViewModel;
        SignupSuccessfulBinding signupSuccessfulBinding = this.binding;
        if (signupSuccessfulBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            signupSuccessfulBinding = null;
        }
        signupSuccessfulBinding.signupGetStartButton.setOnClickListener(clickedView -> SignupSuccessfulFragment.onGoMainClick(this, clickedView));
        // Without a support action bar the title is left as it was; otherwise the up arrow is
        // removed so the bar offers no way back from this screen.
        ActionBar actionBar = ((AppCompatActivity) this.requireActivity()).getSupportActionBar();
        if (actionBar == null) return;
        actionBar.setTitle(com.hlinsurance.R.string.signup_successful_register_successfully);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.show();
    }

    /**
     * Non-cancelable alert with a message for this screen; only OK closes it.
     */
    public void showCannotGoBackDialog() {
        new AlertDialog.Builder(this.requireContext(), com.hlinsurance.R.style.AppAlertDialog).setMessage(com.hlinsurance.R.string.signup_successful_cannot_go_back).setCancelable(false).setPositiveButton(android.R.string.ok, SignupSuccessfulFragment::onDialogOkClick).create().show();
    }
}
