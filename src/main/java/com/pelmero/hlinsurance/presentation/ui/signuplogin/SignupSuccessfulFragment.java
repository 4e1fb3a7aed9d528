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

/**
 * Shown once sign-up succeeds. The get-start button, which leads to the main screen, is its only
 * way forward.
 */
public final class SignupSuccessfulFragment
extends BaseFragment {
    private SignupViewModel viewModel;
    private SignupSuccessfulBinding binding;

    private static final void onDialogOkClick(DialogInterface dialog, int n) {
    }

    /**
     * Leaves sign-up for the main screen.
     */
    private static final void onGoMainClick(SignupSuccessfulFragment this$0, View view) {
        Intrinsics.e(this$0, "this$0");
        NavController navController = FragmentKt.a(this$0);
        SignupSuccessfulDirections.GoToMainFromSignupSuccessful signupSuccessfulDirections = SignupSuccessfulDirections.goToMainFromSignupSuccessful();
        Intrinsics.d(signupSuccessfulDirections, "goToMainFromSignupSuccessful()");
        navController.T(signupSuccessfulDirections);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.e(inflater, "inflater");
        SignupSuccessfulBinding signupSuccessfulBinding = SignupSuccessfulBinding.inflate(P());
        Intrinsics.d(signupSuccessfulBinding, "inflate(layoutInflater)");
        this.binding = signupSuccessfulBinding;
        if (signupSuccessfulBinding == null) {
            Intrinsics.q("binding");
            signupSuccessfulBinding = null;
        }
        return signupSuccessfulBinding.getRoot();
    }

    /**
     * Paired with a1 for Step5, in the same way as the step 4 screen.
     */
    @Override
    public void V0() {
        SignupViewModel signupViewModel = this.viewModel;
        SignupViewModel signupViewModel2 = signupViewModel;
        if (signupViewModel == null) {
            Intrinsics.q("viewModel");
            signupViewModel2 = null;
        }
        signupViewModel2.setStepValid(SignupViewModel.Step.Step5, false);
        super.V0();
    }

    @Override
    public void a1() {
        SignupViewModel signupViewModel = this.viewModel;
        SignupViewModel signupViewModel2 = signupViewModel;
        if (signupViewModel == null) {
            Intrinsics.q("viewModel");
            signupViewModel2 = null;
        }
        signupViewModel2.setStepValid(SignupViewModel.Step.Step5, true);
        super.a1();
    }

    /**
     * Same screen logging as the sign-up steps. It is skipped when there is no activity or the
     * application is not an HlApplication.
     */
    @Override
    public void c1() {
        super.c1();
        Activity activity = this.x();
        if (activity == null) {
            return;
        }
        Intrinsics.d(activity, "activity ?: return");
        Application application = activity.getApplication();
        HlApplication hlApplication = application instanceof HlApplication ? (HlApplication) application : null;
        if (hlApplication != null) {
            hlApplication.getFirebaseAnalytics().a(this.getClass().getName(), new Bundle());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.e(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Obtained from the activity, so this is the same SignupViewModel the earlier steps used.
        // Here it only carries the Step5 flag.
        ViewModel providedViewModel = new ViewModelProvider(this.H1()).get(SignupViewModel.class);
        Intrinsics.d(providedViewModel, "ViewModelProvider(requir\u2026nupViewModel::class.java)");
        this.viewModel = (SignupViewModel) providedViewModel;
        SignupSuccessfulBinding signupSuccessfulBinding = this.binding;
        if (signupSuccessfulBinding == null) {
            Intrinsics.q("binding");
            signupSuccessfulBinding = null;
        }
        signupSuccessfulBinding.signupGetStartButton.setOnClickListener(clickedView -> SignupSuccessfulFragment.onGoMainClick(this, clickedView));
        ActionBar actionBar = ((AppCompatActivity) this.H1()).I();
        // Without an action bar the title setup is skipped. The button listener above is already
        // set.
        if (actionBar == null) return;
        actionBar.y(com.hlinsurance.R.string.signup_successful_register_successfully);
        actionBar.t(false);
        actionBar.B();
    }

    @Override
    public void showCannotGoBackDialog() {
        // The OK handler is empty, so pressing OK leaves the user on this screen.
        new AlertDialog.Builder(this.J1(), com.hlinsurance.R.style.AppAlertDialog).g(com.hlinsurance.R.string.signup_successful_cannot_go_back).d(false).o(android.R.string.ok, SignupSuccessfulFragment::onDialogOkClick).a().show();
    }
}
