/*
 * Claim screen for users who are not signed in. It offers signup, login, a claim product shortcut
 * and Google sign-in, and reacts to state from a view model shared with the activity. The Google
 * button logs analytics and launches the sign-in intent. signInLauncher sends the resulting token
 * and email to checkGoogleAuth. The state observer then navigates to the main screen, opens the
 * signup step or shows a blocking dialog. A pending deep link held in the view model session is
 * acted on once and then cleared.
 */
package com.pelmero.hlinsurance.presentation.ui.claim;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.NavDirections;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.common.api.ApiException;
import app.auth3.GoogleAuth;
import app.claim5.ClaimGuestDirections;
import app.signup.SignupAndLoginViewModel;
import app.styles.NavigationActions;
import app.ui.binding.FragmentClaimGuestBinding;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.hlinsurance.R;
import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;
import com.pelmero.hlinsurance.presentation.ui.signuplogin.SignupAndLoginFragment;

import androidx.navigation.fragment.NavHostFragment;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import app.filepicker.AnalyticsLogger;
import app.filepicker.DeepLink;
import app.filepicker.GoogleSignInHelper;

import app.filepicker.Logger;

import main.MainNavDirections;

import java.util.Objects;

public final class ClaimGuestFragment extends BaseFragment<SignupAndLoginViewModel, FragmentClaimGuestBinding> {

    /**
     * The launcher is created as a field initializer because AndroidX requires result launchers to
     * be registered before the fragment is created.
     */
    private ActivityResultLauncher<Intent> signInLauncher = registerForActivityResult(
            new StartActivityForResult(),
            (result) -> {
                try {
                    // getResult throws ApiException when sign-in failed or was cancelled; the
                    // catch below only logs it, so nothing navigates. A null account, token or
                    // email makes requireNonNull throw NullPointerException, which is not caught
                    // here.
                    GoogleSignInAccount account = Objects.requireNonNull(
                            GoogleSignIn.getSignedInAccountFromIntent(result.getData()).getResult(ApiException.class));
                    SignupAndLoginViewModel viewModel = getViewModel();
                    String idToken = account.getIdToken();
                    Objects.requireNonNull(idToken);
                    String email = account.getEmail();
                    Objects.requireNonNull(email);
                    // The view model answers by changing its state, which the observer registered
                    // in onViewCreated turns into navigation or a dialog.
                    viewModel.checkGoogleAuth(new GoogleAuth(idToken, email));
                } catch (ApiException exception) {
                    Logger.logError("ClaimGuestFragment", String.valueOf(exception.getMessage()));
                }
            }
    );

    @Override
    public FragmentClaimGuestBinding createBinding(LayoutInflater layoutInflater, ViewGroup container) {
        return FragmentClaimGuestBinding.inflate(layoutInflater, container, false);
    }

    @Override
    public SignupAndLoginViewModel createViewModel() {
        // The view model is scoped to the activity, so its state and session are shared with the
        // other fragments of that activity that request it the same way.
        return new ViewModelProvider(requireActivity()).get(SignupAndLoginViewModel.class);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // This callback runs only because setHasOptionsMenu(true) is called in onViewCreated.
        inflater.inflate(R.menu.claim_tool_bar_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.claim_tool_bar_hospital) {
            // The hospital item opens the claim tool graph; any other item falls through to the
            // default handling.
            NavHostFragment.findNavController(this).navigate(R.id.main_claim_tool_graph);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        Application application = activity.getApplication();
        // Logs a screen event named after this fragment's class, only when the application is an
        // HlApplication.
        if (application instanceof HlApplication) {
            ((HlApplication) application).
                    getFirebaseAnalytics().
                    logEvent(getClass().getName(), new Bundle());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getBinding().claimGuestRegister.setOnClickListener((v) -> {
            // The controller comes from the activity's root nav host, not from this fragment, so
            // the main graph's action can be used.
            NavController navController = Navigation.findNavController((AppCompatActivity) requireActivity(), R.id.nav_root_fragment);
            // Tab and origin are passed as enum ordinals, so reordering AuthTab or EntryPoint
            // changes what the destination receives.
            MainNavDirections.GoToSignUpLoginFromMain directions = MainNavDirections.goToSignUpLoginFromMain(SignupAndLoginFragment.AuthTab.Signup.ordinal(), SignupAndLoginFragment.EntryPoint.Claim.ordinal());
            navController.navigate(directions);
        });
        getBinding().claimGuestLogin.setOnClickListener((v) -> {
            NavController navController = Navigation.findNavController((AppCompatActivity) requireActivity(), R.id.nav_root_fragment);
            // Same route as register, but it opens the Login tab.
            MainNavDirections.GoToSignUpLoginFromMain directions = MainNavDirections.goToSignUpLoginFromMain(SignupAndLoginFragment.AuthTab.Login.ordinal(), SignupAndLoginFragment.EntryPoint.Claim.ordinal());
            navController.navigate(directions);
        });
        getBinding().claimProductButton.setOnClickListener((v) -> {
            NavController navController = Navigation.findNavController((AppCompatActivity) requireActivity(), R.id.nav_root_fragment);
            // Both arguments are null, so the claim product screen opens without preset data.
            MainNavDirections.GoToClaimProductFragment claimDirections = MainNavDirections.goToClaimProductFragment(null, null);
            navController.navigate(claimDirections);
        });

        ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
        }

        setHasOptionsMenu(true);

        // If a Google account with an ID token is cached, it is signed out, so the client holds no
        // signed-in account when the button below starts a new sign-in.
        GoogleSignInClient googleSignInClient = GoogleSignInHelper.Companion.createSignInClient(requireContext());
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(requireContext());
        if (account != null && account.getIdToken() != null) {
            googleSignInClient.signOut();
        }

        getBinding().googleLoginButton.setOnClickListener((v) -> {
            Bundle bundle = new Bundle();
            bundle.putString(getString(R.string.ga_param_page), (getString(R.string.ga_param_claim)));

            Activity activity = getActivity();
            if (activity != null) {
                Application application = activity.getApplication();
                if (application instanceof HlApplication) {
                    // The same event name and bundle are sent to both Firebase and
                    // AnalyticsLogger. Both calls are skipped when the fragment is detached or the
                    // application is not an HlApplication.
                    Log.d("FirebaseLogEvent", (getString(R.string.ga_click_google_login)) + " +++ " + bundle);
                    ((HlApplication) application).getFirebaseAnalytics().logEvent((getString(R.string.ga_click_google_login)), bundle);
                    AnalyticsLogger
                            .Companion
                            .getInstance()
                            .logEvent(getString(R.string.ga_click_google_login), bundle);
                }
            }

            Intent signIntent = googleSignInClient.getSignInIntent();
            // The result is delivered to signInLauncher above.
            signInLauncher.launch(signIntent);
        });

        // LiveData gives the last value to each new observer, so handled states are reset or
        // cancelled. Otherwise a recreated view would repeat the navigation or the dialog.
        getViewModel().getState().observe(getViewLifecycleOwner(), (state) -> {
            if (Objects.equals(state, SignupAndLoginViewModel.ViewState.LoginSuccess.INSTANCE)) {
                NavController navController = NavHostFragment.findNavController(ClaimGuestFragment.this);
                NavDirections mainDirections = ClaimGuestDirections.toMainFromGuest();
                navController.navigate(mainDirections);
                // Navigation happens first, then cancelSignup clears the success state in the
                // shared view model.
                getViewModel().cancelSignup();
            } else if (state instanceof SignupAndLoginViewModel.ViewState.SignupByGoogle) {
                NavController navController = Navigation.findNavController((AppCompatActivity) requireActivity(), R.id.nav_root_fragment);
                // Opens the signup step with the value 1 and the Claim entry point ordinal, taken
                // from the guest flow.
                NavigationActions.GoToSignStep2FragmentFromGuest navDirections = NavigationActions.iSignUpFromGuest(1, SignupAndLoginFragment.EntryPoint.Claim.ordinal());
                navController.navigate(navDirections);
                getViewModel().resetState();
            } else if (Objects.equals(state, SignupAndLoginViewModel.ViewState.Unavailable.INSTANCE)) {
                (new AlertDialog.Builder(
                        requireContext(),
                        R.style.AppAlertDialog)
                ).setTitle(R.string.blocking_auth_by_google_dialog_title).
                        setMessage(R.string.blocking_auth_by_google_dialog_message).
                        setPositiveButton(R.string.blocking_auth_by_google_dialog_positive_button, (dialog, which) -> {
                            dialog.dismiss();
                        }).
                        show();
                getViewModel().resetState();
            }
        });

        // A deep link is handled at most once. Only the Claim group with type Information
        // navigates, but any link present is cleared afterwards.
        DeepLink deepLink = getViewModel().getSession();
        if (deepLink != null) {
            if (deepLink.getGroup() == DeepLink.DeepLinkGroup.Claim) {
                switch (deepLink.getType()) {
                    case Information:
                        NavHostFragment.findNavController(this).navigate(R.id.main_claim_tool_graph);
                        break;
                }
            }
            getViewModel().clearSession();
        }
    }
}
