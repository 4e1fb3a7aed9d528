/*
 * Shows the screen reached after a password reset succeeds. It inflates its layout with view
 * binding and logs an analytics event named after the fragment class each time the fragment
 * starts, if the application is an HlApplication. It also shows the action bar, and its confirm
 * button navigates to the main screen through the navigation graph.
 */
package com.pelmero.hlinsurance.presentation.ui.signuplogin.resetpassword;

import androidx.navigation.NavController;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.ui.binding.ResetPasswordSuccessfulBinding;

import androidx.navigation.fragment.FragmentKt;

import com.pelmero.hlinsurance.HlApplication;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import passwordreset.MainDirections;

public final class ResetPasswordSuccessfulFragment extends Fragment {
    /**
     * Set in onCreateView and used in onViewCreated to attach the button listener.
     */
    private ResetPasswordSuccessfulBinding binding;

    @Override
    @NotNull
    public View onCreateView(@NotNull final LayoutInflater inflater,
                             final @Nullable ViewGroup container,
                             final @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent, and the root is returned to the fragment framework.
        binding = ResetPasswordSuccessfulBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        final Application application = activity.getApplication();
        final HlApplication hlApplication = (application instanceof HlApplication) ? (HlApplication) application : null;
        if(hlApplication != null) {
            // Same event scheme as the reset screen: the runtime class name with an empty bundle.
            hlApplication.getFirebaseAnalytics().logEvent(getClass().getName(), new Bundle());
        }
    }

    @Override
    public void onViewCreated(@NotNull final View view, final @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // Setup views
        // - Set button listener
        binding.confirmButton.setOnClickListener(view1 -> onGoToMainClick(this, view1));

        // Setup toolbar
        final ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        // The action bar may be absent; the cast above requires an AppCompatActivity host.
        if (actionBar != null) {
            actionBar.show();
        }
    }

    private static final void onGoToMainClick(ResetPasswordSuccessfulFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        NavController nc = FragmentKt.findNavController(fragment);
        // The navigation action comes from the generated directions class, and its destination is
        // set by the navigation graph.
        MainDirections.GoToMainFromResetPasswordSuccessful action = MainDirections.goToMainFromResetPasswordSuccessful();
        Intrinsics.checkNotNullExpressionValue(action, "goToMainFromResetPasswordSuccessful()");
        nc.navigate(action);
    }
}
