/*
 * Routes the profile entry to another screen based on the logged-in flag of the activity-scoped
 * WalletViewModel. When the flag is true it navigates to the home main screen, and when it is
 * false it navigates to the login main screen. The observer is registered in onCreate with the
 * fragment as lifecycle owner, so it stays active until the fragment is destroyed.
 */
package com.pelmero.hlinsurance.presentation.ui.profile;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;

import homepage.HomeNavigationActions;
import homepage.WalletViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileMainFragment extends Fragment {
    public static final Companion Companion = new Companion(null);
    private static final String TAG = ProfileMainFragment.class.getSimpleName();

    private static final void onLoggedInChanged(ProfileMainFragment fragment, Boolean isLoggedIn) {
        NavDirections goToLoginMain;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        NavController findNavController = FragmentKt.findNavController(fragment);
        Intrinsics.checkNotNullExpressionValue(isLoggedIn, "isLoggedIn");
        // Every emission triggers a navigate call, including a repeated value.
        if (isLoggedIn.booleanValue()) {
            goToLoginMain = HomeNavigationActions.goToHomeMain();
        } else {
            goToLoginMain = HomeNavigationActions.goToLoginMain();
        }
        Intrinsics.checkNotNullExpressionValue(goToLoginMain, "if (isLoggedIn) {\n      \u2026eMain()\n                }");
        findNavController.navigate(goToLoginMain);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model comes from the activity, so the flag reflects state that other screens of
        // that activity share.
        new ViewModelProvider(requireActivity()).get(WalletViewModel.class).getLoggedIn().observe(this, new Observer() {
            @Override
            public final void onChanged(Object isLoggedIn) {
                ProfileMainFragment.onLoggedInChanged(ProfileMainFragment.this, (Boolean) isLoggedIn);
            }
        });
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
