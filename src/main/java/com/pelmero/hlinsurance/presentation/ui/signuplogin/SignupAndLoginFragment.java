/*
 * Hosts the combined sign-up and login screen: a two-page ViewPager2, signup at position 0 and
 * login at position 1, linked to a TabLayout and opened on the page named by the navigation args.
 * The args are parsed lazily from the fragment's arguments, and each page gets its own bundle
 * built from them. onCreate builds a forced-logout dialog, which onViewCreated shows while the
 * wasForcedLogout argument is true, and the dialog's OK button clears that argument. The close
 * button either pops back or goes to the main screen depending on the args, and onStart logs an
 * analytics event.
 */
package com.pelmero.hlinsurance.presentation.ui.signuplogin;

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
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import androidx.navigation.fragment.FragmentKt;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hlinsurance.R;
import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;
import com.pelmero.hlinsurance.presentation.ui.base.BaseViewModel;

import app.ui.binding.SignupLoginBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;

import app.signup.LoginFragment;
import app.signup.SignupAndLoginFragmentArgs;
import app.signup.SignupLoginFragment;
import app.signup.SignupLoginFragmentDirections;

import app.filepicker.DialogUtils;

import androidx.viewbinding.ViewBinding;

public final class SignupAndLoginFragment extends Fragment {

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public enum AuthTab {
        Signup,
        Login;
    }

    public enum EntryPoint {
        Claim,
        Account,
        Apply,
        Walkthrough,
        OrderSuccess,
        ForgetPassword;
    }

    public enum ReturnTarget {
        Order;
    }

    private static final class SignupLoginPagerAdapter extends FragmentStateAdapter {

        public static final class Companion {
            private Companion() {
            }

            public /* synthetic */ Companion(DefaultConstructorMarker marker) {
                this();
            }
        }

        public static final Companion Companion = new Companion(null);

        /**
         * The array order fixes the page positions: 0 is the signup page and 1 the login page.
         * onTabConfigured titles and the loginType arg both rely on this order.
         */
        private static final Class<? extends BaseFragment<? extends BaseViewModel, ? extends ViewBinding>>[] fragmentClasses =
                new Class[]{SignupLoginFragment.class, LoginFragment.class}
                        ;
        private final SignupAndLoginFragmentArgs args;


        public SignupLoginPagerAdapter(SignupAndLoginFragmentArgs args, Fragment fragment) {
            super(fragment);
            Intrinsics.checkNotNullParameter(args, "args");
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            this.args = args;
        }

        @Override
        public Fragment createFragment(int position) {
            try {
                Object fragment = fragmentClasses[position].newInstance();
                ((BaseFragment<?, ?>)fragment).setArguments(args.toBundle());
                Intrinsics.checkNotNullExpressionValue(fragment, "fragments[position].newI…ments = args.toBundle() }");
                return (Fragment) fragment;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }


        @Override
        public int getItemCount() {
            // Always 2, one page per class in the array.
            return fragmentClasses.length;
        }

        // Rethrows the reflection exceptions unchanged, without wrapping them
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public static final Companion Companion = new Companion(null);

    private static final String TAG = SignupAndLoginFragment.class.getSimpleName();


    /**
     * Parsed from the fragment arguments the first time getArgs() is called; the provider throws
     * if the fragment has no arguments.
     */
    private final NavArgsLazy<SignupAndLoginFragmentArgs> argsLazy = new NavArgsLazy<>(
            Reflection.getOrCreateKotlinClass(SignupAndLoginFragmentArgs.class),
            new SignupAndLoginArgsProvider(this)
    );

    /**
     * Built in onCreate, so it exists before onViewCreated checks it.
     */
    private AlertDialog forcedLogoutDialog;

    private SignupLoginBinding binding;

    private final SignupAndLoginFragmentArgs getArgs() {
        return argsLazy.getValue();
    }

    /**
     * Writes false into the fragment's own arguments bundle, so a later onViewCreated for the same
     * fragment does not show the dialog again. The arguments must be non-null, or checkNotNull
     * throws.
     */
    private static final void onForcedLogoutConfirmed(SignupAndLoginFragment fragment, DialogInterface dialog, int buttonId) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Bundle bundle = fragment.getArguments();
        Intrinsics.checkNotNull(bundle);
        bundle.putBoolean("wasForcedLogout", false);
    }

    /**
     * Index 0 gets the signup title and 1 the login title. Any other index returns early and
     * leaves the tab without text.
     */
    private static final void onTabConfigured(SignupAndLoginFragment fragment, TabLayout.Tab tab, int index) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(tab, "tab");
        int titleRes;
        if (index != 0) {
            if (index != 1) {
                return;
            }
            titleRes = R.string.login_title;
        } else {
            titleRes = R.string.signup_title;
        }
        tab.setText(fragment.getString(titleRes));
    }

    private static final void onContinueClicked(SignupAndLoginFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // When neither the forced-logout flag nor backToHome is set, the screen just pops back to
        // its caller. Otherwise it navigates to the main screen, since there is no earlier screen
        // to return to.
        if(!fragment.getArgs().isWasForcedLogout() && !fragment.getArgs().isBackToHome()) {
            NavController nav = FragmentKt.findNavController(fragment);
            nav.popBackStack();
        } else {
            NavController nav = FragmentKt.findNavController(fragment);
            SignupLoginFragmentDirections.ActionGoToMainFromSignupLogin toMain = SignupLoginFragmentDirections.toMain();
            Intrinsics.checkNotNullExpressionValue(toMain, "goToMainFromSignupLogin()");
            nav.navigate(toMain);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SignupAndLoginFragment fragment = this;
        // The dialog is built once per fragment instance, in onCreate. It cannot be dismissed by back or
        // outside touch, so only OK closes it.
        AlertDialog dialog = new AlertDialog.Builder(requireContext(), R.style.AppAlertDialog)
                .setMessage(R.string.signup_login_was_forced_logout).setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialogInterface, i) -> onForcedLogoutConfirmed(fragment, dialogInterface, i))
                .create();
        Intrinsics.checkNotNullExpressionValue(dialog, "Builder(requireContext()…  }\n            .create()");
        forcedLogoutDialog = dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with the fragment's own layout inflater; the passed inflater and container are
        // not used.
        SignupLoginBinding signupLoginBinding = SignupLoginBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(signupLoginBinding, "inflate(layoutInflater)");
        this.binding = signupLoginBinding;
        if (binding == null){
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the soft keyboard when the view is torn down.
        DialogUtils.hideFragmentKeyboard(this, true);
    }


    @Override
    public void onStart() {
        super.onStart();
        Activity activity = getActivity();
        if (activity != null) {
            Application application = activity.getApplication();
            HlApplication hlApplication = null;
            if (application instanceof HlApplication) {
                hlApplication = (HlApplication) application;
            }
            if (hlApplication != null) {
                // Logged under the fragment's full class name with an empty bundle on every start.
                // It is skipped when there is no activity or the application is not an
                // HlApplication.
                hlApplication.getFirebaseAnalytics().logEvent(getClass().getName(), new Bundle());
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // A new adapter is made each time the view is created, all from the same args.
        SignupLoginPagerAdapter adapter = new SignupLoginPagerAdapter(getArgs(), this);
        if (binding == null){
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.signupLoginPager.setAdapter(adapter);

        if (binding == null){
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // loginType picks the starting page without animation; for example, 1 opens the login
        // page.
        binding.signupLoginPager.setCurrentItem(getArgs().getLoginType(),false);

        if (binding == null){
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        TabLayout tabLayout = binding.signupLoginTab;
        if (binding == null){
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        ViewPager2 viewPager = binding.signupLoginPager;
        SignupAndLoginFragment fragment = this;
        TabLayoutMediator.TabConfigurationStrategy strategy = (tab, index) -> onTabConfigured(fragment, tab, index);
        (new TabLayoutMediator(tabLayout, viewPager, strategy)).attach();
        if (binding == null){
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // getTabAt returns null for a loginType outside 0 and 1, and then no tab is selected.
        TabLayout.Tab tab = binding.signupLoginTab.getTabAt(getArgs().getLoginType());
        if (tab != null) {
            tab.select();
        }

        // Read from the arguments, not the cached getArgs(), so the flag cleared by OK holds.
        if (requireArguments().getBoolean("wasForcedLogout")) {
            if (forcedLogoutDialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("wasForcedLogoutDialog");
                forcedLogoutDialog = null;
            }
            // Checking isShowing stops a second show if the view is recreated while the dialog is
            // still open.
            if (!forcedLogoutDialog.isShowing()) {
                if (forcedLogoutDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("wasForcedLogoutDialog");
                    forcedLogoutDialog = null;
                }
                forcedLogoutDialog.show();
            }
        }
        if (binding == null){
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }


        binding.signupLoginCloseButton.setOnClickListener((clicked) -> onContinueClicked(fragment, clicked));

        // The cast throws ClassCastException unless the host activity is an AppCompatActivity.
        ActionBar actionBar = ((AppCompatActivity)requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }
}
