/*
 * Lists the user's friends and lets one be picked, added or searched for. onViewCreated builds the
 * adapter, wires the search bar, observes the view model's friends and then asks it to load them,
 * so the first result lands in an observer that already exists. A pick goes back through the
 * navigation callback when the screen was opened with one; otherwise it opens the edit dialog,
 * whose dismissal reloads the list. The view model comes from the activity's ViewModelProvider, so
 * it is shared with other fragments of that activity and outlives this fragment's view.
 */
package com.pelmero.hlinsurance.presentation.ui.friendlist;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavArgsLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;
import com.pelmero.hlinsurance.system.NavigationParcelableCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.List;

import friend.edit.FriendEditFragment;
import friend.edit.FriendListMainFragmentArgs;
import friend.edit.FriendListViewModel;

import app.insured.EditableInsuredPerson;
import app.members.MemberListAdapter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.ui.binding.FragmentFriendListMainBinding;

public final class FriendListMainFragment
extends BaseFragment<FriendListViewModel, FragmentFriendListMainBinding> {
    public static final Companion Companion = new Companion(null);
    private static final String TAG = FriendListMainFragment.class.getSimpleName();
    /**
     * Navigation arguments are parsed lazily on first access; FragmentArguments throws if the
     * fragment has no arguments Bundle.
     */
    private final NavArgsLazy navigationViewModel = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(FriendListMainFragmentArgs.class), new FragmentArguments(this));
    /**
     * Created in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private MemberListAdapter adapter;

    /**
     * Lets EditTextLogger and the anonymous listeners log under this class's tag.
     */
    public static final String access$getTAG$cp() {
        return TAG;
    }

    private final FriendListMainFragmentArgs getNavigationViewModel() {
        return (FriendListMainFragmentArgs)this.navigationViewModel.getValue();
    }

    // Hands the picked friend back to a waiting caller, otherwise opens the edit dialog.
    private static final void onFriendPicked(FriendListMainFragment friendListMainFragment, EditableInsuredPerson insuredPerson) {
        Intrinsics.checkNotNullParameter(friendListMainFragment, "this$0");
        Log.d("Friend", insuredPerson.getSurname());
        // The callback argument is present only when the caller asked for a result.
        NavigationParcelableCallback navigationParcelableCallback = friendListMainFragment.getNavigationViewModel().getCallback();
        Unit unit;
        if (navigationParcelableCallback != null) {
            // Backs out of this screen first and only then delivers the person, so the callback
            // runs with the previous screen back in front.
            friendListMainFragment.requireActivity().onBackPressed();
            navigationParcelableCallback.getCallback().invoke(insuredPerson);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // unit stays null exactly when no callback was passed.
        if (unit == null) {
            friendListMainFragment.showFriendDialog(insuredPerson);
        }
    }

    private static final void onFriendsLoaded(FriendListMainFragment friendListMainFragment, List list) {
        Intrinsics.checkNotNullParameter(friendListMainFragment, "this$0");
        Log.d("Friend", String.valueOf(list.size()));
        // The friends observer is registered in onViewCreated after the adapter is assigned, so in
        // that order this check does not throw.
        MemberListAdapter memberListAdapter = friendListMainFragment.adapter;
        if (memberListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            memberListAdapter = null;
        }
        Intrinsics.checkNotNullExpressionValue(list, "it");
        // Each delivery hands the full list to the adapter.
        memberListAdapter.setItems(list);
    }

    private final void showFriendDialog(EditableInsuredPerson insuredPerson) {
        FriendEditFragment friendEditFragment = new FriendEditFragment(insuredPerson);
        // Every dismissal reloads friends through the view model, so the list refreshes after each
        // dialog closes, whether or not anything changed.
        friendEditFragment.setDismissCallback(new Function0<Unit>(){

            @Override
            public Unit invoke() {
                Log.d("Friend", "onDismissed");
                FriendListMainFragment.this.getViewModel().loadFriends();
                return Unit.INSTANCE;
            }
        });
        // The class name serves as the fragment tag in the parent fragment manager.
        friendEditFragment.show(this.getParentFragmentManager(), FriendEditFragment.class.getName());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "inflater");
        menuInflater.inflate(com.hlinsurance.R.menu.friend_list_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        if (menuItem.getItemId() == com.hlinsurance.R.id.add) {
            // Opens the dialog with no person, the add case.
            this.showFriendDialog(null);
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Without this, onCreateOptionsMenu is not called and the add item never appears.
        this.setHasOptionsMenu(true);
        // The cast requires the host to be an AppCompatActivity; any other host throws
        // ClassCastException.
        AppCompatActivity appCompatActivity = (AppCompatActivity)this.requireActivity();
        ActionBar actionBar = appCompatActivity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The action bar is fetched again rather than reusing the first lookup; both steps skip
        // silently when there is no support action bar.
        if ((actionBar = appCompatActivity.getSupportActionBar()) != null) {
            actionBar.show();
        }
        Context applicationContext = this.requireActivity().getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "this.requireActivity().applicationContext");
        ArrayList list = new ArrayList<>();
        (this.adapter = new MemberListAdapter(applicationContext, list)).getSelectedItem().observe(this.getViewLifecycleOwner(), insuredPerson -> onFriendPicked(this, insuredPerson));
        RecyclerView recyclerView = this.getBinding2().recyclerView;
        Context context = this.requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        RecyclerView recyclerView2 = this.getBinding2().recyclerView;
        MemberListAdapter memberListAdapter = this.adapter;
        if (memberListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            memberListAdapter = null;
        }
        recyclerView2.setAdapter(memberListAdapter);
        // Typing in the search bar only logs the text; the search itself runs when the search
        // action is clicked.
        this.getBinding2().searchBar.setOnValueChanged(EditTextLogger.INSTANCE);
        this.getBinding2().searchBar.setOnSearchClicked(new Function0<Unit>(){

            @Override
            public Unit invoke() {
                Log.d(FriendListMainFragment.access$getTAG$cp(), "onSearchClicked: " + FriendListMainFragment.this.getBinding2().searchBar.getText());
                // The query is read from the bar at click time.
                FriendListMainFragment.this.getViewModel().searchFriends(FriendListMainFragment.this.getBinding2().searchBar.getText());
                return Unit.INSTANCE;
            }
        });
        // Registered before loadFriends below; because the view model is activity-scoped, a list
        // it already holds can also be delivered as soon as the view becomes active.
        this.getViewModel().getFriends().observe(this.getViewLifecycleOwner(), friends -> onFriendsLoaded(this, friends));
        this.getViewModel().loadFriends();
    }

    @Override
    public FragmentFriendListMainBinding createBinding2(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        // attachToRoot is false because the fragment framework attaches the returned root view to
        // the container itself.
        FragmentFriendListMainBinding fragmentFriendListMainBinding = FragmentFriendListMainBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(fragmentFriendListMainBinding, "inflate(layoutInflater, container, false)");
        return fragmentFriendListMainBinding;
    }

    @Override
    public FriendListViewModel createViewModel() {
        // Scoped to the activity, so every recreation of this fragment within that activity gets
        // the same FriendListViewModel instance.
        ViewModel viewModel = new ViewModelProvider(this.requireActivity()).get(FriendListViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir\u2026istViewModel::class.java)");
        return (FriendListViewModel)viewModel;
    }

    /**
     * Holds no members; the marker constructor only forwards to the private one so the static
     * Companion field can be created.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

}
