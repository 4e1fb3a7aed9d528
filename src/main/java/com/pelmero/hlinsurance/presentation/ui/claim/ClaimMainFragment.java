/*
 * Entry point of the claim section. It sends the user to the claim home screen or the guest claim
 * screen based on the logged-in flag of an activity-scoped WalletViewModel, and logs a screen
 * event on each resume. The choice is made again whenever the flag emits.
 */
package com.pelmero.hlinsurance.presentation.ui.claim;

import androidx.navigation.NavController;
import androidx.navigation.NavDirections;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.claim5.ClaimEntryDirections;

import androidx.navigation.fragment.NavHostFragment;

import com.pelmero.hlinsurance.HlApplication;

import homepage.WalletViewModel;

public final class ClaimMainFragment extends Fragment {

    /**
     * Has no members; the private constructor leaves the static Companion as the only instance.
     */
    public static final class CompanionObject {
        private CompanionObject() {
        }
    }

    public static final CompanionObject Companion = new CompanionObject();
    private static final String TAG = ClaimMainFragment.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
        }
        // The observer is tied to the fragment's own lifecycle. The current value, delivered when
        // observation becomes active, and every later change each trigger a navigation.
        new ViewModelProvider(requireActivity())
                .get(WalletViewModel.class)
                .getLoggedIn()
                .observe(
                        this,
                        (isLoggedIn) -> {
                            NavController navController = NavHostFragment.findNavController(ClaimMainFragment.this);
                            NavDirections directions;
                            // true routes to the claim home screen and false to the guest screen.
                            if (isLoggedIn) {
                                directions = ClaimEntryDirections.toClaimHome();
                            } else {
                                directions = ClaimEntryDirections.toClaimGuest();
                            }
                            navController.navigate(directions);
                        }
                );
    }

    @Override
    public void onResume() {
        super.onResume();

        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        // Logs a screen event named after this fragment's class, only when the fragment is
        // attached and the application is an HlApplication.
        Application application = activity.getApplication();
        if (application instanceof HlApplication) {
            ((HlApplication) application).
                    getFirebaseAnalytics().
                    logEvent(getClass().getName(), new Bundle());
        }
    }
}
