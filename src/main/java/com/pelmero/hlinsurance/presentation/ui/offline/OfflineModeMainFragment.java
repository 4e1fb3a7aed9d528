/*
 * Home screen for offline mode: it shows a member card filled from the activity-scoped
 * WalletViewModel, a one-column menu of three sections that each navigate to their own screen, and
 * toolbar items that follow the connection state held by OfflineViewModel's repository.
 * onViewCreated first fetches the view models, then starts observing the connection state, and
 * last asks for an options menu. onCreateOptionsMenu then stores the menu and applies the current
 * state; until it runs, state changes do not touch the toolbar. When connected, tapping the signal
 * item clears the redirect mark, requests a version check and returns to the splash screen.
 */
package com.pelmero.hlinsurance.presentation.ui.offline;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.OfflineModeMainBinding;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;

import app.filepicker.GatedLiveData;

import app.event.ValueBox;

import homepage.WalletViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import main.MainViewModel;

import offline.OfflineMenuAdapter;
import offline.OfflineNavigations;
import offline.OfflineViewModel;

public final class OfflineModeMainFragment extends BaseFragment<OfflineViewModel, OfflineModeMainBinding> {
    /**
     * Entries of the offline menu. The order of the sections list below is the order the adapter
     * receives, and the menu listener maps each entry to a navigation action.
     */
    public enum Section {
        Setting,
        Documents,
        PelraVan
    }

    /**
     * Both view models are fetched from the activity scope in onViewCreated; reading either one
     * earlier throws an uninitialized-property exception.
     */
    private MainViewModel mainViewModel;
    private WalletViewModel profileViewModel;
    /**
     * Set in onCreateOptionsMenu and null until then; the connection handler checks this to know
     * it must skip the toolbar.
     */
    private Menu toolbarMenu;
    private final List<Section> sections = CollectionsKt.listOf(new Section[]{Section.Setting, Section.Documents, Section.PelraVan});

    /**
     * This serves both as the observer and for the initial sync. A null state, or a menu that does
     * not exist yet, is ignored, and any state other than CONNECTED or DISCONNECTED leaves the
     * toolbar unchanged.
     */
    private static final void onConnectionStateChanged(OfflineModeMainFragment offlineModeMainFragment, OfflineViewModel.ConnectionState connectionState) {
        Intrinsics.checkNotNullParameter(offlineModeMainFragment, "this$0");
        if (connectionState == null || offlineModeMainFragment.toolbarMenu == null) {
            return;
        }
        if (connectionState == OfflineViewModel.ConnectionState.CONNECTED) {
            offlineModeMainFragment.updateToolbarForConnection(true);
        } else if (connectionState == OfflineViewModel.ConnectionState.DISCONNECTED) {
            offlineModeMainFragment.updateToolbarForConnection(false);
        }
    }

    // Online: show the network signal item; offline: show a spinning refresh item instead.
    private final void updateToolbarForConnection(boolean connected) {
        ProgressBar progressBar;
        Menu signalMenu = this.toolbarMenu;
        if (signalMenu == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarMenu");
            signalMenu = null;
        }
        // The signal item and the refresh item are always set to opposite visibility, so exactly
        // one of them is visible after this call.
        signalMenu.findItem(R.id.offline_mode_network_signal).setVisible(connected);
        Menu refreshMenu = this.toolbarMenu;
        if (refreshMenu == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarMenu");
            refreshMenu = null;
        }
        refreshMenu.findItem(R.id.offline_mode_refresh).setVisible(!connected);
        Menu actionMenu = this.toolbarMenu;
        if (actionMenu == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarMenu");
            actionMenu = null;
        }
        MenuItem refreshItem = actionMenu.findItem(R.id.offline_mode_refresh);
        if (!connected) {
            progressBar = new ProgressBar(getContext(), (AttributeSet) null);
        } else {
            progressBar = null;
        }
        // When offline, each call makes a fresh ProgressBar, so the refresh item shows a progress
        // indicator in place of its icon; when online, the action view is cleared back to null.
        refreshItem.setActionView(progressBar);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "inflater");
        // The menu only exists after setHasOptionsMenu(true) at the end of onViewCreated, so this
        // runs after the view models and the observer are set up.
        menuInflater.inflate(R.menu.offline_mode_menu, menu);
        this.toolbarMenu = menu;
        Menu refreshMenu = null;
        if (menu == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarMenu");
            menu = null;
        }
        // The toolbar starts in the offline look, with the signal hidden and the refresh item
        // spinning, until a known state says otherwise.
        menu.findItem(R.id.offline_mode_network_signal).setVisible(false);
        Menu savedMenu = this.toolbarMenu;
        if (savedMenu == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarMenu");
        } else {
            refreshMenu = savedMenu;
        }
        refreshMenu.findItem(R.id.offline_mode_refresh).setActionView(new ProgressBar(getContext(), (AttributeSet) null));
        // This applies the state the repository already holds, because the observer may have fired
        // while the menu was still null and skipped it; a null value keeps the offline look.
        onConnectionStateChanged(this, getViewModel().getRepository().getValue());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // Only the network signal item, which is visible only while connected, is handled here;
        // every other item goes to the default handling.
        if (menuItem.getItemId() != R.id.offline_mode_network_signal) {
            return super.onOptionsItemSelected(menuItem);
        }
        MainViewModel mainViewModel2 = this.mainViewModel;
        if (mainViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
            mainViewModel2 = null;
        }
        // Clears the redirect mark that the outdated screen sets, requests a fresh version check
        // and then returns to the splash screen; returning true marks the tap as consumed.
        mainViewModel2.clearRedirected();
        mainViewModel2.checkVersion();
        NavController navController = FragmentKt.findNavController(this);
        NavDirections splashAction = OfflineNavigations.splashAction();
        Intrinsics.checkNotNullExpressionValue(splashAction, "goToSplashFromOffline()");
        navController.navigate(splashAction);
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ViewModel mainModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        Intrinsics.checkNotNullExpressionValue(mainModel, "ViewModelProvider(requir\u2026ainViewModel::class.java)");
        this.mainViewModel = (MainViewModel) mainModel;
        ViewModel profileModel = new ViewModelProvider(requireActivity()).get(WalletViewModel.class);
        Intrinsics.checkNotNullExpressionValue(profileModel, "ViewModelProvider(requir\u2026ileViewModel::class.java)");
        this.profileViewModel = (WalletViewModel) profileModel;
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed and
        // is added again when the view is recreated.
        getViewModel().getRepository().observe(getViewLifecycleOwner(), state -> onConnectionStateChanged(this, state));
        LinearLayout linearLayout = getBinding().vOfflineMemberInfo;
        WalletViewModel visibilityModel = this.profileViewModel;
        if (visibilityModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("profileViewModel");
            visibilityModel = null;
        }
        // This reads the current gated output once instead of observing it, so the card reflects
        // the profile as it was at view creation; a null box counts as no surname.
        ValueBox surnameBox = (ValueBox) ((GatedLiveData) visibilityModel.getSurname()).getOutputValue();
        CharSequence surnameText;
        if (surnameBox != null) {
            surnameText = (String) surnameBox.getValue();
        } else {
            surnameText = null;
        }
        // Hide the member card when no surname is stored.
        int visibility = View.VISIBLE;
        // An absent or empty surname hides the whole card.
        if (surnameText == null || surnameText.length() == 0) {
            visibility = View.GONE;
        }
        linearLayout.setVisibility(visibility);
        OfflineMemberInfoView offlineMemberInfoView = getBinding().vOfflineMemberInfo;
        WalletViewModel surnameModel = this.profileViewModel;
        if (surnameModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("profileViewModel");
            surnameModel = null;
        }
        // Each field is read the same way: an absent box becomes null and is passed to
        // setMemberInfo as is.
        ValueBox surnameValue = (ValueBox) ((GatedLiveData) surnameModel.getSurname()).getOutputValue();
        String surname = surnameValue != null ? (String) surnameValue.getValue() : null;
        WalletViewModel givenNameModel = this.profileViewModel;
        if (givenNameModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("profileViewModel");
            givenNameModel = null;
        }
        ValueBox givenNameValue = (ValueBox) ((GatedLiveData) givenNameModel.getGivenName()).getOutputValue();
        String givenName = givenNameValue != null ? (String) givenNameValue.getValue() : null;
        WalletViewModel emailModel = this.profileViewModel;
        if (emailModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("profileViewModel");
            emailModel = null;
        }
        ValueBox emailValue = (ValueBox) ((GatedLiveData) emailModel.getContactEmail()).getOutputValue();
        String email = emailValue != null ? (String) emailValue.getValue() : null;
        WalletViewModel mobileModel = this.profileViewModel;
        if (mobileModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("profileViewModel");
            mobileModel = null;
        }
        ValueBox mobileValue = (ValueBox) ((GatedLiveData) mobileModel.getMobile()).getOutputValue();
        offlineMemberInfoView.setMemberInfo(surname, givenName, email, mobileValue != null ? (String) mobileValue.getValue() : null);
        RecyclerView recyclerView = getBinding().rvContainer;
        Context context = requireContext();
        // Span count 1, vertical orientation (1 is RecyclerView.VERTICAL) and no reversal, so the
        // three sections stack as a single list.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 1, 1, false));
        Context adapterContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(adapterContext, "requireContext()");
        OfflineMenuAdapter offlineMenuAdapter = new OfflineMenuAdapter(adapterContext, this.sections);
        getBinding().rvContainer.setAdapter(offlineMenuAdapter);
        // Each tap maps a section to its navigation direction; the default branch returns without
        // navigating, and every branch returns Unit as the listener's result.
        offlineMenuAdapter.setListener(section -> {
            Intrinsics.checkNotNullParameter(section, "it");
            NavController navController;
            NavDirections directions;
            String name;
            switch (section) {
                case Setting:
                    navController = FragmentKt.findNavController(this);
                    directions = OfflineNavigations.contactUsAction();
                    name = "goToContactUsFromOffline()";
                    break;
                case Documents:
                    navController = FragmentKt.findNavController(this);
                    directions = OfflineNavigations.travelDocumentAction();
                    name = "goToTravelDocument()";
                    break;
                case PelraVan:
                    navController = FragmentKt.findNavController(this);
                    directions = OfflineNavigations.plannerAction();
                    name = "goToOfflinePelraVan()";
                    break;
                default:
                    return Unit.INSTANCE;
            }
            // Checks that the chosen direction is non-null and names the action it came from in
            // the error.
            Intrinsics.checkNotNullExpressionValue(directions, name);
            navController.navigate(directions);
            return Unit.INSTANCE;
        });
        // The action bar is shown again here because the outdated screen hides it.
        ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
        }
        // Needed for onCreateOptionsMenu to run and set up toolbarMenu. Until then, toolbar
        // updates from connection state are skipped.
        setHasOptionsMenu(true);
    }

    @Override
    public OfflineModeMainBinding createBinding2(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        OfflineModeMainBinding inflate = OfflineModeMainBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, container, false)");
        return inflate;
    }

    @Override
    public OfflineViewModel createViewModel() {
        // Activity-scoped, so the connection state and its repository are shared with the other
        // fragments of the activity and outlive this screen's view.
        ViewModel viewModel = new ViewModelProvider(requireActivity()).get(OfflineViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir\u2026odeViewModel::class.java)");
        return (OfflineViewModel) viewModel;
    }
}
