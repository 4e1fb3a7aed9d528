/*
 * Shows the confirmation screen after a password-reset request succeeds. It renders an HTML
 * caption whose links respond to taps, and a login button that navigates to the sign-up/login
 * screen with the Login tab and the forget-password entry point. On start it logs an analytics
 * event named after the class when the application is an HlApplication.
 */
package com.pelmero.hlinsurance.presentation.ui.signuplogin.forgetpassword;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.navigation.fragment.FragmentKt;

import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.presentation.ui.signuplogin.SignupAndLoginFragment;

import app.ui.binding.ForgetPasswordSuccessfulBinding;

import app.forgetpassword.SignupLoginDirections;

import app.text.SpannableTextUtil;

public final class ForgetPasswordSuccessfulFragment extends Fragment {
    /**
     * Set in onCreateView and read in onViewCreated, which runs afterwards.
     */
    private ForgetPasswordSuccessfulBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with the fragment's own layout inflater and without the container; the
        // framework attaches the returned root.
        ForgetPasswordSuccessfulBinding binding = ForgetPasswordSuccessfulBinding.inflate(getLayoutInflater());
        this.binding = binding;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ForgetPasswordSuccessfulBinding binding = this.binding;
        View.OnClickListener listener = clickedView -> onLoginClicked(ForgetPasswordSuccessfulFragment.this, clickedView);
        binding.loginButton.setOnClickListener(listener);

        binding = this.binding;

        TextView caption = binding.caption;
        // The string resource is parsed as compact-mode HTML, then reformatted by
        // SpannableTextUtil; LinkMovementMethod is needed for the resulting link spans to react to
        // taps.
        Spanned fromHtml = Html.fromHtml(getString(com.hlinsurance.R.string.forget_password_successful_caption), Html.FROM_HTML_MODE_COMPACT);
        SpannableString spannableString = SpannableString.valueOf(fromHtml);
        caption.setText(SpannableTextUtil.format(spannableString));
        caption.setMovementMethod(LinkMovementMethod.getInstance());
        caption.setLinksClickable(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        Activity activity = getActivity();
        if (activity == null) return;
        Application application = activity.getApplication();
        HlApplication hlApplication = application instanceof HlApplication ? (HlApplication) application : null;
        if (hlApplication != null) {
            hlApplication.getFirebaseAnalytics()
                    .logEvent(getClass().getName(), new Bundle());
        }
    }

    private static void onLoginClicked(ForgetPasswordSuccessfulFragment fragment, View it) {
        // Tab and entry point are passed as enum ordinals, so reordering either enum changes the
        // values the destination receives.
        FragmentKt.findNavController(fragment).navigate(SignupLoginDirections.actionGoToSignupLogin(SignupAndLoginFragment.AuthTab.Login.ordinal(), SignupAndLoginFragment.EntryPoint.ForgetPassword.ordinal()));
    }
}
