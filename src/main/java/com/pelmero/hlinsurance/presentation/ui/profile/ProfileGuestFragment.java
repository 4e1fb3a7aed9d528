/*
 * Shows the profile screen for a user who is not signed in, with signup, login and Google sign-in
 * buttons and a settings menu. The signup and login buttons navigate through the activity's root
 * navigation host and pass the tab and entry point as enum ordinals. The Google button logs an
 * analytics event, then launches the sign-in intent through a launcher registered in the
 * constructor. The returned account becomes a GoogleAuth for the view model shared with the
 * activity. That view model's state, observed for the lifetime of the view, then leads to the main
 * screen, to the second signup step or to an unavailability dialog, after which the state is
 * cleared.
 */
package com.pelmero.hlinsurance.presentation.ui.profile;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.hlinsurance.R;
import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;
import com.pelmero.hlinsurance.presentation.ui.signuplogin.SignupAndLoginFragment;

import app.auth3.GoogleAuth;

import app.ui.binding.ProfileGuestBinding;

import app.filepicker.AnalyticsLogger;
import app.filepicker.DeepLink;
import app.filepicker.GoogleSignInHelper;

import homepage.HomeNavigation;

import kotlin.jvm.internal.Intrinsics;

import app.signup.SignupAndLoginViewModel;

import main.MainNavDirections;

import app.styles.NavigationActions;

import timber.log.Timber;

/**
 * The generic arguments tie the base class to the activity-scoped view model from createViewModel
 * and to the binding from createBinding2.
 */
public final class ProfileGuestFragment extends BaseFragment<SignupAndLoginViewModel, ProfileGuestBinding> {
    /**
     * Registered once for each fragment instance, and each launch delivers its result to
     * onSignInResult.
     */
    private ActivityResultLauncher<Intent> signInLauncher;

    public ProfileGuestFragment() {
        // Registration happens in the constructor because the Activity Result API requires a
        // fragment to register before it is created, and registering after that point throws an
        // IllegalStateException.
        ActivityResultLauncher<Intent> registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback() {
            @Override
            public final void onActivityResult(Object result) {
                ProfileGuestFragment.onSignInResult(ProfileGuestFragment.this, (ActivityResult) result);
            }
        });
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResul…mber.e(e)\n        }\n    }");
        this.signInLauncher = registerForActivityResult;
    }

    private static final void navigateToSignup(NavController navController, View view) {
        Intrinsics.checkNotNullParameter(navController, "$navController");
        // The tab and entry point are passed as enum ordinals, so reordering AuthTab or EntryPoint
        // changes the integers the destination receives; this differs from navigateToLogin only in
        // the tab.
        MainNavDirections.GoToSignUpLoginFromMain goToSignupLogin = MainNavDirections.goToSignUpLoginFromMain(SignupAndLoginFragment.AuthTab.Signup.ordinal(), SignupAndLoginFragment.EntryPoint.Account.ordinal());
        Intrinsics.checkNotNullExpressionValue(goToSignupLogin, "goToSignUpLoginFromMain(\u2026romWhere.Account.ordinal)");
        navController.navigate(goToSignupLogin);
    }

    private static final void navigateToLogin(NavController navController, View view) {
        Intrinsics.checkNotNullParameter(navController, "$navController");
        MainNavDirections.GoToSignUpLoginFromMain goToSignupLogin = MainNavDirections.goToSignUpLoginFromMain(SignupAndLoginFragment.AuthTab.Login.ordinal(), SignupAndLoginFragment.EntryPoint.Account.ordinal());
        Intrinsics.checkNotNullExpressionValue(goToSignupLogin, "goToSignUpLoginFromMain(\u2026romWhere.Account.ordinal)");
        navController.navigate(goToSignupLogin);
    }

    private static final void onGoogleLoginClick(ProfileGuestFragment profileGuestFragment, GoogleSignInClient googleSignInClient, View view) {
        HlApplication hlApplication;
        Intrinsics.checkNotNullParameter(profileGuestFragment, "this$0");
        Intrinsics.checkNotNullParameter(googleSignInClient, "$googleSignInClient");
        Bundle bundle = new Bundle();
        // The bundle maps the page parameter name to the account page value, and both come from
        // string resources.
        bundle.putString(profileGuestFragment.getString(R.string.ga_param_page), profileGuestFragment.getString(R.string.ga_param_account));
        Activity activity = profileGuestFragment.getActivity();
        // Analytics is skipped when the fragment is detached or the application is not an
        // HlApplication, but the sign-in launch at the end still runs.
        if (activity != null) {
            Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
            Application application = activity.getApplication();
            if (application instanceof HlApplication) {
                hlApplication = (HlApplication) application;
            } else {
                hlApplication = null;
            }
            if (hlApplication != null) {
                Log.d("FirebaseLogEvent", profileGuestFragment.getString(R.string.ga_click_google_login) + " +++ " + bundle);
                // The same event name and bundle go to both Firebase Analytics and
                // AnalyticsLogger.
                hlApplication.getFirebaseAnalytics().logEvent(profileGuestFragment.getString(R.string.ga_click_google_login), bundle);
                AnalyticsLogger analyticsLogger = AnalyticsLogger.Companion.getInstance();
                String string = profileGuestFragment.getString(R.string.ga_click_google_login);
                Intrinsics.checkNotNullExpressionValue(string, "getString(name)");
                analyticsLogger.logEvent(string, bundle);
            }
        }
        // The result comes back later to onSignInResult through the launcher registered in the
        // constructor.
        profileGuestFragment.signInLauncher.launch(googleSignInClient.getSignInIntent());
    }

    /**
     * Handles each state the shared view model emits and ignores any state other than these three.
     */
    private static final void onStateChanged(ProfileGuestFragment profileGuestFragment, SignupAndLoginViewModel.ViewState state) {
        Intrinsics.checkNotNullParameter(profileGuestFragment, "this$0");
        Intrinsics.checkNotNullParameter(state, "state");
        if (Intrinsics.areEqual(state, SignupAndLoginViewModel.ViewState.LoginSuccess.INSTANCE)) {
            FragmentKt.findNavController(profileGuestFragment).navigate(HomeNavigation.goToMainFromProfileGuest());
            // Cancelled after navigating so that the view model leaves the login-success state.
            profileGuestFragment.getViewModel().cancelSignup();
        } else if (state instanceof SignupAndLoginViewModel.ViewState.SignupByGoogle) {
            // Uses the activity's root navigation host rather than this fragment's own controller,
            // as the signup and login buttons do.
            NavController findNavController = androidx.navigation.ActivityKt.findNavController((AppCompatActivity) profileGuestFragment.requireActivity(), R.id.nav_root_fragment);
            NavigationActions.GoToSignStep2FragmentFromGuest goToSignStep2FragmentFromGuest = NavigationActions.iSignUpFromGuest(1, SignupAndLoginFragment.EntryPoint.Account.ordinal());
            Intrinsics.checkNotNullExpressionValue(goToSignStep2FragmentFromGuest, "goToSignStep2FragmentFro\u2026romWhere.Account.ordinal)");
            findNavController.navigate(goToSignStep2FragmentFromGuest);
            // Resetting stops the same state from running this branch again, because LiveData
            // passes its latest value to any new observer, for example after the view is
            // recreated.
            profileGuestFragment.getViewModel().resetState();
        } else if (Intrinsics.areEqual(state, SignupAndLoginViewModel.ViewState.Unavailable.INSTANCE)) {
            new AlertDialog.Builder(profileGuestFragment.requireContext(), R.style.AppAlertDialog).setTitle(R.string.blocking_auth_by_google_dialog_title).setMessage(R.string.blocking_auth_by_google_dialog_message).setPositiveButton(R.string.blocking_auth_by_google_dialog_positive_button, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            }).show();
            // Reset after showing the dialog for the same reason as in the Google signup branch.
            profileGuestFragment.getViewModel().resetState();
        }
    }

    private static final void onSignInResult(ProfileGuestFragment fragment, ActivityResult result) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // getSignedInAccountFromIntent wraps the returned intent, and a cancelled or failed
        // sign-in appears as an ApiException from getResult.
        Task<GoogleSignInAccount> signedInAccountFromIntent = GoogleSignIn.getSignedInAccountFromIntent(result.getData());
        Intrinsics.checkNotNullExpressionValue(signedInAccountFromIntent, "getSignedInAccountFromIntent(result.data)");
        try {
            GoogleSignInAccount googleSignInAccount = signedInAccountFromIntent.getResult(ApiException.class);
            // The account must carry both an ID token and an email, and each is checked before
            // both are wrapped in a GoogleAuth for checkGoogleAuth.
            Intrinsics.checkNotNull(googleSignInAccount);
            SignupAndLoginViewModel viewModel = fragment.getViewModel();
            String signInValue = googleSignInAccount.getIdToken();
            Intrinsics.checkNotNull(signInValue);
            String accountValue = googleSignInAccount.getEmail();
            Intrinsics.checkNotNull(accountValue);
            viewModel.checkGoogleAuth(new GoogleAuth(signInValue, accountValue));
        } catch (ApiException e) {
            // Failures are only logged and the view model state is left as it was, so no
            // navigation follows.
            Timber.Forest.e(e);
        }
    }

    @Override
    public ProfileGuestBinding createBinding2(LayoutInflater layoutInflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        // attachToParent is false because the fragment framework attaches the returned root view
        // itself.
        ProfileGuestBinding inflate = ProfileGuestBinding.inflate(layoutInflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, container, false)");
        return inflate;
    }

    @Override
    public SignupAndLoginViewModel createViewModel() {
        // Scoped to the activity, so this fragment shares one view model instance and its state
        // with any other fragment of that activity that requests it the same way.
        ViewModel viewModel = new ViewModelProvider(requireActivity()).get(SignupAndLoginViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir\u2026ginViewModel::class.java)");
        return (SignupAndLoginViewModel) viewModel;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        inflater.inflate(R.menu.profile_tool_bar_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Only the settings item is handled here, and every other item goes to the superclass.
        if (item.getItemId() != R.id.profile_tool_bar_setting) {
            return super.onOptionsItemSelected(item);
        }
        FragmentKt.findNavController(this).navigate(R.id.main_setting_graph);
        return true;
    }

    // Reports this screen to analytics
    @Override
    public void onStart() {
        HlApplication hlApplication;
        super.onStart();
        Activity activity = getActivity();
        if (activity != null) {
            Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
            Application application = activity.getApplication();
            if (application instanceof HlApplication) {
                hlApplication = (HlApplication) application;
            } else {
                hlApplication = null;
            }
            if (hlApplication != null) {
                // The event name is the fully qualified class name of the fragment, and the
                // parameter bundle is empty.
                hlApplication.getFirebaseAnalytics().logEvent(getClass().getName(), new Bundle());
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Looked up once and captured by both button listeners.
        final NavController findNavController = androidx.navigation.ActivityKt.findNavController((AppCompatActivity) requireActivity(), R.id.nav_root_fragment);
        getBinding2().profileGuestRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                ProfileGuestFragment.navigateToSignup(findNavController, view2);
            }
        });
        getBinding2().profileGuestLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                ProfileGuestFragment.navigateToLogin(findNavController, view2);
            }
        });
        GoogleSignInHelper.GoogleSignInProvider companion = GoogleSignInHelper.Companion;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // The same client is used for the sign-out below and for every later click on the Google
        // button.
        final GoogleSignInClient client = companion.createSignInClient(requireContext);
        GoogleSignInAccount lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(requireContext());
        // A Google account is already signed in
        if ((lastSignedInAccount != null ? lastSignedInAccount.getIdToken() : null) != null) {
            // Signing out clears the cached account from the client before the Google button can
            // launch a new sign-in.
            client.signOut();
        }
        getBinding2().googleLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                ProfileGuestFragment.onGoogleLoginClick(ProfileGuestFragment.this, client, view2);
            }
        });
        ActionBar supportActionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.show();
        }
        // Without this call the framework never calls onCreateOptionsMenu, so the settings item
        // would not appear.
        setHasOptionsMenu(true);
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so callbacks do not reach a binding that is gone.
        getViewModel().getState().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object state) {
                ProfileGuestFragment.onStateChanged(ProfileGuestFragment.this, (SignupAndLoginViewModel.ViewState) state);
            }
        });
        // Open settings when the pending deep link points there
        DeepLink session = getViewModel().getSession();
        // Uses the same settings destination as the toolbar item, and it runs each time the view
        // is created while that session is present.
        if (session != null && session.getGroup() == DeepLink.DeepLinkGroup.Setting) {
            FragmentKt.findNavController(this).navigate(R.id.main_setting_graph);
        }
    }
}
