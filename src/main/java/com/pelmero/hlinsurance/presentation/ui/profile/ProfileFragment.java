/*
 * Shows the logged-in user's profile: a greeting built from two name fields, email and mobile
 * lines, a two-tab pager with a policy list and a wallet page, and buttons for profile edit and QR
 * scanning. BaseFragment supplies the binding and an activity-scoped WalletViewModel through
 * createBinding2 and createViewModel. onViewCreated starts the profile fetch, observes the view
 * model's LiveData and renders each change. onUiStateChanged switches between content, no-network,
 * maintenance and loading views and acts on a pending deep link. Navigation uses either this
 * fragment's own NavController or the activity's nav_root_fragment host, and the view model's
 * loading flag follows the resume and pause cycle.
 */
package com.pelmero.hlinsurance.presentation.ui.profile;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.NavDirections;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.event.ValueBox;
import app.filepicker.DeepLink;
import app.message.ErrorMessageText;
import app.payment.creditcard.ProfileWalletsFragment;
import app.qrcode.QrCodeViewModel;
import app.ui.binding.ProfileBinding;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hlinsurance.R;
import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;

import kotlin.Unit;

import homepage.HomeNavDirections;
import homepage.WalletViewModel;

import java.util.Arrays;

import main.MainNavDirections;

import policy.view.PolicyListFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.StringCompanionObject;

import androidx.viewbinding.ViewBinding;

import androidx.navigation.fragment.NavHostFragment;
import app.filepicker.NavigationExtKt;

/**
 * getViewModel() and getBinding2() used throughout come from BaseFragment and are typed by the two
 * parameters given here.
 */
public final class ProfileFragment extends BaseFragment<WalletViewModel, ProfileBinding> {
    public static final Companion Companion = new Companion(null);
    private static final String TAG = ProfileFragment.class.getSimpleName();
    private QrCodeViewModel viewModel;

    @Override // com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
    public ProfileBinding createBinding2(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        ProfileBinding inflate = ProfileBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, container, false)");
        return inflate;
    }

    @Override // com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
    public WalletViewModel createViewModel() {
        // Keyed "profileViewModel" in the activity's ViewModelStore, so any fragment of the same
        // activity asking with this key and class gets this same instance, while a different key
        // gives a separate one.
        ViewModel viewModel = new ViewModelProvider(requireActivity()).get("profileViewModel", WalletViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir\u2026ileViewModel::class.java)");
        return (WalletViewModel) viewModel;
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "inflater");
        // Called only because onViewCreated ends with setHasOptionsMenu(true).
        menuInflater.inflate(R.menu.profile_tool_bar_menu, menu);
    }

    @Override // androidx.fragment.app.Fragment
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        int itemId = menuItem.getItemId();
        // profile_testing opens the friend list on the root controller with a null argument,
        // profile_tool_bar_setting opens the settings graph on this fragment's own controller, and
        // any other item goes to super, which returns false for an unhandled item.
        if (itemId != R.id.profile_testing) {
            if (itemId != R.id.profile_tool_bar_setting) {
                return super.onOptionsItemSelected(menuItem);
            }
            NavHostFragment.findNavController(this).navigate(R.id.main_setting_graph);
            return true;
        }
        NavController findNavController = Navigation.findNavController((AppCompatActivity) requireActivity(), R.id.nav_root_fragment);
        MainNavDirections.GoToFriendListFragment goToFriendListFragment = MainNavDirections.goToFriendListFragment(null);
        Intrinsics.checkNotNullExpressionValue(goToFriendListFragment, "goToFriendListFragment(null)");
        findNavController.navigate(goToFriendListFragment);
        return true;
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        // setLoading(false) here and setLoading(true) in onResume pair up so the flag is true
        // while the fragment is resumed.
        getViewModel().setLoading(false);
        super.onPause();
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        getViewModel().setLoading(true);
        super.onResume();
    }

    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
        // With no attached activity, or an application that is not HlApplication, no analytics
        // event is logged and nothing else happens.
        Activity activity = getActivity();
        if (activity != null) {
            Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
            Application application = activity.getApplication();
            if (!(application instanceof HlApplication)) {
                application = null;
            }
            HlApplication hlApplication = (HlApplication) application;
            if (hlApplication != null) {
                // The event name is this class's fully qualified name and the bundle is empty.
                hlApplication.getFirebaseAnalytics().logEvent(getClass().getName(), new Bundle());
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Obtained with the default key from the activity's store, so it is shared with other
        // fragments of the same activity that request QrCodeViewModel.
        ViewModel viewModel = new ViewModelProvider(requireActivity()).get(QrCodeViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir\u2026odeViewModel::class.java)");
        this.viewModel = (QrCodeViewModel) viewModel;
        // The no-network view's retry action goes to RetryCallback, which clears the view model's
        // retry queue.
        getBinding2().profileNoNetwork.setOnRetry(new RetryCallback());
        // The fetch starts before the observers are added; LiveData hands an observer the latest
        // value when it becomes active, so a result posted early is still rendered.
        getViewModel().fetchUserProfile();
        // Each observer is bound to the view lifecycle, so it is removed when the view is
        // destroyed and a recreated view does not end up with duplicate observers.
        getViewModel().getLoggedIn().observe(getViewLifecycleOwner(), loggedIn -> onLoggedInChanged(loggedIn));
        getViewModel().getUiState().observe(getViewLifecycleOwner(), uiState -> onUiStateChanged(uiState));
        // A surname change goes to updateGreetingFirstName and a given-name change to
        // updateGreetingLastName; each rebuilds the whole greeting and reads the other field's
        // current value.
        getViewModel().getSurname().observe(getViewLifecycleOwner(), valueBox -> updateGreetingFirstName(valueBox));
        getViewModel().getGivenName().observe(getViewLifecycleOwner(), valueBox -> updateGreetingLastName(valueBox));
        getViewModel().getContactEmail().observe(getViewLifecycleOwner(), valueBox -> bindFirstLine(valueBox));
        getViewModel().getMobile().observe(getViewLifecycleOwner(), valueBox -> bindSecondLine(valueBox));
        PolicyPagerAdapter.Companion companion = PolicyPagerAdapter.Companion;
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // Built on this fragment, so the page fragments belong to its child FragmentManager and
        // to its view's lifecycle, not to the activity's.
        PolicyPagerAdapter policyPagerAdapter = new PolicyPagerAdapter(this);
        // Both handlers are stored on the adapter before setAdapter, and the page callbacks read
        // them through the getters when invoked, not when the page is created.
        policyPagerAdapter.setOnPolicyClick(new PolicyClickCallback());
        policyPagerAdapter.setOnProductListClick(new ProductListCallback());
        getBinding2().profileHomePager.setAdapter(policyPagerAdapter);
        // attach must follow setAdapter, since TabLayoutMediator throws IllegalStateException when
        // the pager has no adapter; it then creates one tab per adapter item and titles each
        // through onTabConfigure.
        new TabLayoutMediator(getBinding2().profileHomeTab, getBinding2().profileHomePager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
            public final void onConfigureTab(TabLayout.Tab tab, int i) {
                ProfileFragment.this.onTabConfigure(tab, i);
            }
        }).attach();
        Button button = getBinding2().profileHomeEditTextButton;
        button.setClickable(true);
        button.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view2) {
                ProfileFragment.this.onEditProfileClick(view2);
            }
        });
        getBinding2().qrCodeReadButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view2) {
                ProfileFragment.this.onQrCodeClick(view2);
            }
        });
        // The action bar is shown only if the activity has one; a null bar is skipped.
        ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
        }
        setHasOptionsMenu(true);
    }

    /**
     * Boolean.TRUE leaves the screen as is, while false or a null value both fail areEqual and
     * navigate away through this fragment's own controller.
     */
    private final void onLoggedInChanged(Boolean loggedIn) {
        if (!Intrinsics.areEqual(loggedIn, Boolean.TRUE)) {
            NavController findNavController = NavHostFragment.findNavController(this);
            NavDirections goToProfileMainFromLoggedIn = HomeNavDirections.goToProfileMainFromLoggedIn();
            Intrinsics.checkNotNullExpressionValue(goToProfileMainFromLoggedIn, "goToProfileMainFromLoggedIn()");
            findNavController.navigate(goToProfileMainFromLoggedIn);
        }
    }

    /**
     * Both dialog arguments are ignored; closing the error dialog only tells the view model to
     * dismiss the current state.
     */
    private final void onAlertDismissed(DialogInterface dialogInterface, int i) {
        getViewModel().dismissState();
    }

    /**
     * Every branch first calls resetViews(), which hides all three panels and the loading
     * spinner, then shows only the view for its own state. A state type not listed here leaves
     * all three hidden.
     */
    private final void onUiStateChanged(WalletViewModel.UiState uiState) {
        if (uiState instanceof WalletViewModel.UiState.Idle) {
            resetViews();
            getBinding2().profileContent.setVisibility(View.VISIBLE);
            // A deep link is acted on only in Idle. A Setting-group link opens the settings graph.
            // Otherwise Default selects tab 0, Wallet selects tab 1 and AccountInfo opens profile
            // edit, and the session is cleared only on this non-Setting path: Settings clears it
            // once it has opened the page the link names.
            DeepLink deepLink = getViewModel().getSession();
            if (deepLink != null) {
                if (deepLink.getGroup() == DeepLink.DeepLinkGroup.Setting) {
                    NavHostFragment.findNavController(this).navigate(R.id.main_setting_graph);
                } else {
                    switch (deepLink.getType()) {
                        case Default:
                            getBinding2().profileHomeTab.selectTab(getBinding2().profileHomeTab.getTabAt(0));
                            break;
                        case Wallet:
                            getBinding2().profileHomeTab.selectTab(getBinding2().profileHomeTab.getTabAt(1));
                            break;
                        case AccountInfo:
                            NavHostFragment.findNavController(this).navigate(R.id.go_to_profile_edit_from_logged_in_profile_main);
                            break;
                        default:
                            break;
                    }
                    getViewModel().clearSession();
                }
            }
        } else if (uiState instanceof WalletViewModel.UiState.Loading) {
            resetViews();
            // Loading is shown through the view model right after resetViews hid it, so the
            // spinner is the only thing visible in this state.
            getViewModel().showLoading();
        } else if (uiState instanceof WalletViewModel.UiState.Retrying) {
            resetViews();
            getBinding2().profileNoNetwork.setVisibility(View.VISIBLE);
        } else if (uiState instanceof WalletViewModel.UiState.Error) {
            resetViews();
            getBinding2().profileContent.setVisibility(View.VISIBLE);
            // With cancelable off, back press and outside taps do not close the dialog, leaving
            // the positive button as the path to onAlertDismissed.
            AlertDialog.Builder cancelable = new AlertDialog.Builder(requireContext(), R.style.AppAlertDialog).setCancelable(false);
            ErrorMessageText errorMessage = ((WalletViewModel.UiState.Error) uiState).getError();
            // The message is chosen by subtype: PlainText shows its text, ResourceError shows its
            // string resource, and any other subtype or a null error falls back to
            // general_validation_error.
            cancelable.setMessage(errorMessage instanceof ErrorMessageText.PlainText ? ((ErrorMessageText.PlainText) errorMessage).getMessage() : getString(errorMessage instanceof ErrorMessageText.ResourceError ? ((ErrorMessageText.ResourceError) errorMessage).getResId() : R.string.general_validation_error)).setPositiveButton(17039370, new DialogInterface.OnClickListener() {
                @Override // android.content.DialogInterface.OnClickListener
                public final void onClick(DialogInterface dialogInterface, int i) {
                    ProfileFragment.this.onAlertDismissed(dialogInterface, i);
                }
            }).show();
        } else if (uiState instanceof WalletViewModel.UiState.Empty) {
            resetViews();
            // Empty shows the maintenance view, not the profile content.
            getBinding2().serverUnderMaintenanceView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the three panels directly but hides the spinner through the view model, so that state
     * lives outside the binding.
     */
    private final void resetViews() {
        getBinding2().profileContent.setVisibility(View.INVISIBLE);
        getViewModel().hideLoading();
        getBinding2().profileNoNetwork.setVisibility(View.INVISIBLE);
        getBinding2().serverUnderMaintenanceView.setVisibility(View.INVISIBLE);
    }

    /**
     * Builds the pager pages by reflection from FRAGMENT_CLASSES, one page per class, and gives
     * the policy list page callbacks that forward to the adapter's current handlers.
     */
    private static final class PolicyPagerAdapter extends FragmentStateAdapter {
        public static final Companion Companion = new Companion(null);
        @SuppressWarnings("unchecked")
        private static final Class<? extends BaseFragment<WalletViewModel, ? extends ViewBinding>>[] FRAGMENT_CLASSES = (Class<? extends BaseFragment<WalletViewModel, ? extends ViewBinding>>[]) new Class<?>[]{PolicyListFragment.class, ProfileWalletsFragment.class};
        private Function2<? super String, ? super String, Unit> onPolicyClick;
        private Function0<Unit> onProductListClick;

        @Override // androidx.viewpager2.adapter.FragmentStateAdapter
        public Fragment createFragment(int i) {
            try {
                // newInstance needs a public no-argument constructor; a reflection failure, or an
                // index outside the two entries, is caught and passed to rethrow.
                BaseFragment<?, ?> baseFragment = FRAGMENT_CLASSES[i].newInstance();
                if (baseFragment instanceof PolicyListFragment) {
                    ((PolicyListFragment) baseFragment).setOnBottomButtonAction(new RefreshCallback());
                    ((PolicyListFragment) baseFragment).setCategorySelectListener(new PolicySelectCallback());
                }
                Intrinsics.checkNotNullExpressionValue(baseFragment, "fragment");
                return baseFragment;
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        @SuppressWarnings("unchecked")
        public final Function2<String, String, Unit> getOnPolicyClick() {
            return (Function2<String, String, Unit>) this.onPolicyClick;
        }

        public final Function0<Unit> getOnProductListClick() {
            return this.onProductListClick;
        }

        public final void setOnPolicyClick(Function2<? super String, ? super String, Unit> function2) {
            this.onPolicyClick = function2;
        }

        public final void setOnProductListClick(Function0<Unit> function0) {
            this.onProductListClick = function0;
        }

        @Override // androidx.viewpager2.adapter.FragmentStateAdapter, androidx.recyclerview.widget.RecyclerView.Adapter
        public int getItemCount() {
            // Two pages, one for each class in FRAGMENT_CLASSES.
            return FRAGMENT_CLASSES.length;
        }

        public PolicyPagerAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
            Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
        }

        PolicyPagerAdapter(Fragment fragment) {
            super(fragment.getChildFragmentManager(), fragment.getViewLifecycleOwner().getLifecycle());
        }

        // Rethrows any instantiation failure unchecked.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // Because of erasure the cast to T performs no check, so the original throwable,
            // checked or not, propagates unchanged; returning RuntimeException lets callers write
            // throw rethrow(...) and satisfy the compiler.
            throw (T) thrown;
        }

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }
        }

        /**
         * Arity 0 callback given to PolicyListFragment's bottom button; it reads the handler at
         * invoke time and does nothing if none is set.
         */
        private final class RefreshCallback extends Lambda<Unit> implements Function0<Unit> {
            RefreshCallback() {
                super(0);
            }

            @Override
            public Unit invoke() {
                onRefresh();
                return Unit.INSTANCE;
            }

            public final void onRefresh() {
                Function0<Unit> onProductListClick = PolicyPagerAdapter.this.getOnProductListClick();
                if (onProductListClick != null) {
                    onProductListClick.invoke();
                }
            }
        }

        /**
         * Arity 2 callback for the policy list's selection; both strings must be non-null or the
         * parameter check throws before the handler is looked up.
         */
        private final class PolicySelectCallback extends Lambda<Unit> implements Function2<String, String, Unit> {
            PolicySelectCallback() {
                super(2);
            }

            @Override
            public Unit invoke(String policyNo, String policyCategoryCode) {
                onPolicySelect(policyNo, policyCategoryCode);
                return Unit.INSTANCE;
            }

            public final void onPolicySelect(String policyNo, String policyCategoryCode) {
                Intrinsics.checkNotNullParameter(policyNo, "policyNo");
                Intrinsics.checkNotNullParameter(policyCategoryCode, "policyCategoryCode");
                Function2<String, String, Unit> onPolicyClick = PolicyPagerAdapter.this.getOnPolicyClick();
                if (onPolicyClick != null) {
                    onPolicyClick.invoke(policyNo, policyCategoryCode);
                }
            }
        }
    }

    /**
     * Formats the greeting with the new surname value as the first argument and the given name
     * currently held by the view model as the second; if no given name has arrived yet, null is
     * passed in its place.
     */
    private final void updateGreetingFirstName(ValueBox<String> valueBox) {
        TextView textView = getBinding2().profileHomeUserNameTextView;
        StringCompanionObject stringsHelper = StringCompanionObject.INSTANCE;
        String format = getString(R.string.profile_home_hello_user);
        Intrinsics.checkNotNullExpressionValue(format, "getString(R.string.profile_home_hello_user)");
        Object[] objArr = new Object[2];
        objArr[0] = valueBox.getValue();
        ValueBox<String> value = getViewModel().getGivenName().getValue();
        objArr[1] = value != null ? value.getValue() : null;
        String format2 = String.format(format, Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkNotNullExpressionValue(format2, "format(format, *args)");
        textView.setText(format2);
    }

    /**
     * Mirror of updateGreetingFirstName: the stored surname goes first and the new given-name
     * value second, so both orderings produce the same greeting text.
     */
    private final void updateGreetingLastName(ValueBox<String> valueBox) {
        TextView textView = getBinding2().profileHomeUserNameTextView;
        StringCompanionObject stringsHelper = StringCompanionObject.INSTANCE;
        String format = getString(R.string.profile_home_hello_user);
        Intrinsics.checkNotNullExpressionValue(format, "getString(R.string.profile_home_hello_user)");
        Object[] objArr = new Object[2];
        ValueBox<String> value = getViewModel().getSurname().getValue();
        objArr[0] = value != null ? value.getValue() : null;
        objArr[1] = valueBox.getValue();
        String format2 = String.format(format, Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkNotNullExpressionValue(format2, "format(format, *args)");
        textView.setText(format2);
    }

    /**
     * A null value in the box sets empty text on the email line.
     */
    private final void bindFirstLine(ValueBox<String> valueBox) {
        getBinding2().profileHomeEmailTextView.setText(valueBox.getValue());
    }

    /**
     * A null value in the box sets empty text on the mobile line.
     */
    private final void bindSecondLine(ValueBox<String> valueBox) {
        getBinding2().profileHomeMobileTextView.setText(valueBox.getValue());
    }

    /**
     * Position 0 is titled with the product string and 1 with the wallet string; any other
     * position returns with the tab untitled, though with two pages only 0 and 1 arrive.
     */
    private final void onTabConfigure(TabLayout.Tab tab, int position) {
        int titleRes;
        Intrinsics.checkNotNullParameter(tab, "tab");
        if (position != 0) {
            if (position != 1) {
                return;
            }
            titleRes = R.string.profile_home_wallet;
        } else {
            titleRes = R.string.profile_home_product;
        }
        tab.setText(getString(titleRes));
    }

    /**
     * Navigates through NavigationExtKt.navigateSafely on the root host's controller, unlike the
     * QR button, which calls navigate directly.
     */
    private final void onEditProfileClick(View view) {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        NavController findNavController = Navigation.findNavController(requireActivity, R.id.nav_root_fragment);
        NavDirections goToProfileEdit = MainNavDirections.goToProfileEdit();
        Intrinsics.checkNotNullExpressionValue(goToProfileEdit, "goToProfileEdit()");
        NavigationExtKt.navigateSafely(findNavController, goToProfileEdit);
    }

    /**
     * Opens the QR code screen on the activity's root navigation controller.
     */
    private final void onQrCodeClick(View view) {
        NavController findNavController = Navigation.findNavController((AppCompatActivity) requireActivity(), R.id.nav_root_fragment);
        NavDirections goToQrCode = MainNavDirections.goToQrCode();
        Intrinsics.checkNotNullExpressionValue(goToQrCode, "goToQrCode()");
        findNavController.navigate(goToQrCode);
    }

    /**
     * Invoked from the no-network view's retry action; clearing the retry queue is its only
     * effect.
     */
    private final class RetryCallback extends Lambda<Unit> implements Function0<Unit> {
        RetryCallback() {
            super(0);
        }

        @Override
        public Unit invoke() {
            retry();
            return Unit.INSTANCE;
        }

        public final void retry() {
            getViewModel().clearRetryQueue();
        }
    }

    /**
     * Reached from the policy list's bottom button through RefreshCallback, and opens the product
     * list on this fragment's own controller.
     */
    private final class ProductListCallback extends Lambda<Unit> implements Function0<Unit> {
        ProductListCallback() {
            super(0);
        }

        @Override
        public Unit invoke() {
            onProductListClick();
            return Unit.INSTANCE;
        }

        public final void onProductListClick() {
            NavController findNavController = NavHostFragment.findNavController(ProfileFragment.this);
            NavDirections goToProductListFromMainProfileLoggedIn = HomeNavDirections.goToProductListFromMainProfileLoggedIn();
            Intrinsics.checkNotNullExpressionValue(goToProductListFromMainProfileLoggedIn, "goToProductListFromMainProfileLoggedIn()");
            findNavController.navigate(goToProductListFromMainProfileLoggedIn);
        }
    }

    /**
     * Reached from the policy list through PolicySelectCallback; the policy number and category
     * code become the arguments of the policy detail route.
     */
    private final class PolicyClickCallback extends Lambda<Unit> implements Function2<String, String, Unit> {
        PolicyClickCallback() {
            super(2);
        }

        @Override
        public Unit invoke(String policyNo, String policyCategoryCode) {
            onPolicyClick(policyNo, policyCategoryCode);
            return Unit.INSTANCE;
        }

        public final void onPolicyClick(String policyNo, String policyCategoryCode) {
            Intrinsics.checkNotNullParameter(policyNo, "policyNo");
            Intrinsics.checkNotNullParameter(policyCategoryCode, "policyCategoryCode");
            NavController findNavController = NavHostFragment.findNavController(ProfileFragment.this);
            HomeNavDirections.GoToPolicyDetail goToPolicyDetailFromMain = HomeNavDirections.goToPolicyDetailFromMain(policyNo, policyCategoryCode);
            Intrinsics.checkNotNullExpressionValue(goToPolicyDetailFromMain, "goToPolicyDetailFromMain\u2026cyNo, policyCategoryCode)");
            findNavController.navigate(goToPolicyDetailFromMain);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
