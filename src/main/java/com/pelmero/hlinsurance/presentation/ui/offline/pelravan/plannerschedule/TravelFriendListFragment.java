/*
 * Lists a planner's travel companions and lets the user add, remove or e-mail them. onViewCreated
 * fetches the planner named by the "name" argument. Each emission first applies any friend picked
 * on the friends list, which is parked in the static pickedFriend, and then reload rebuilds the
 * adapter from parsed content. The add item only navigates away with a callback that stores the
 * pick, and the actual upsert waits until this screen's planner observer fires again. Delete and
 * remind act on the planner's current value.
 */
package com.pelmero.hlinsurance.presentation.ui.offline.pelravan.plannerschedule;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cache.Planner;
import app.insured.EditableInsuredPerson;
import app.travel.EventViewModel;
import app.tutorial.TutorialDialogFragment;
import app.tutorial.TutorialScreen;
import app.ui.binding.TravelFriendListBinding;
import app.ui.binding.TravelFriendListItemBinding;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;
import com.pelmero.hlinsurance.system.NavigationParcelableCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import main.MainNavDirections;

import travel.schedule.PlannerContent;
import travel.schedule.TravelFriend;

/**
 * The companions of a planner. The toolbar's add opens the stored friends list to pick one; a
 * companion can be removed, or reminded by e-mail of the trip.
 */
public final class TravelFriendListFragment extends BaseFragment<EventViewModel, TravelFriendListBinding> {
    /**
     * The friend picked on the friends list, until this screen is shown again. The pick callback
     * travels in the navigation arguments, so it holds no reference to this fragment.
     */
    private static EditableInsuredPerson pickedFriend;

    /**
     * Created with the fragment. reload swaps its friends list and redraws everything.
     */
    private final FriendAdapter adapter = new FriendAdapter();

    /**
     * Returns the detail LiveData's current value, which is null until the first fetch delivers a
     * planner.
     */
    private Planner planner() {
        return getViewModel().getDetailResult().getValue();
    }

    @Override
    public TravelFriendListBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return TravelFriendListBinding.inflate(inflater, container, false);
    }

    @Override
    public EventViewModel createViewModel() {
        // Scoped to this fragment itself, so the planner detail here is fetched separately from
        // any parent-scoped view model.
        return new ViewModelProvider(this).get(EventViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The "name" argument is required. checkNotNull throws if it is missing before anything is
        // fetched.
        String name = requireArguments().getString("name");
        Intrinsics.checkNotNull(name);
        getBinding().friendList.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().friendList.setAdapter(this.adapter);
        getViewModel().fetchDetail(requireContext(), name).observe(getViewLifecycleOwner(), planner -> {
            // The pick is applied only when a planner is present, then cleared so a later emission
            // doesn't insert it again. If the planner is null, the pick waits for the next
            // emission.
            if (planner != null && pickedFriend != null) {
                planner.upsertFriend(pickedFriend);
                pickedFriend = null;
            }
            // reload runs on every emission, so a null planner shows an empty list.
            reload();
        });
        ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.travel_friend_list_title);
            actionBar.show();
        }
        setHasOptionsMenu(true);
        if (!getViewModel().isTutorialShown(TutorialScreen.PelraVanFriendList)) {
            TutorialDialogFragment.Companion.newInstance(TutorialScreen.PelraVanFriendList).show(getParentFragmentManager(), TutorialDialogFragment.class.getName());
        }
    }

    private void reload() {
        Planner planner = planner();
        PlannerContent content = planner != null ? planner.parseData() : null;
        // Without parsed content the list becomes a new empty ArrayList rather than keeping the
        // previous friends.
        this.adapter.friends = content != null ? content.getFriends() : new ArrayList<>();
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.offline_travel_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.add) {
            // The intersection cast makes the lambda Serializable, so it can travel inside
            // NavigationParcelableCallback. It touches only the static field, never this fragment
            // instance.
            Function1<Object, Unit> onPicked = (Function1<Object, Unit> & Serializable) friend -> {
                pickedFriend = (EditableInsuredPerson) friend;
                return Unit.INSTANCE;
            };
            // Navigates with the activity's root navigation host rather than this fragment's own
            // controller.
            Navigation.findNavController(requireActivity(), R.id.nav_root_fragment)
                    .navigate(MainNavDirections.goToFriendListFragment(new NavigationParcelableCallback(onPicked)));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // The reminder is an e-mail with the trip's title and dates.
    private void remind(TravelFriend friend) {
        Planner planner = planner();
        PlannerContent content = planner != null ? planner.parseData() : null;
        // Without parsed content or a friend e-mail address, nothing is sent.
        if (content == null || friend.getEmail() == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + friend.getEmail()));
        intent.putExtra(Intent.EXTRA_SUBJECT, content.getTitle());
        // For example, destination D, start S and end E give the body "D: S - E". The subject is
        // the trip title.
        intent.putExtra(Intent.EXTRA_TEXT, content.getDestination() + ": " + content.getStart() + " - " + content.getEnd());
        // The intent starts only if some app can handle mailto, so the tap does nothing on devices
        // without a mail app.
        if (intent.resolveActivity(requireContext().getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    private final class FriendAdapter extends RecyclerView.Adapter<FriendHolder> {
        /**
         * Package-visible so reload can replace it directly before calling notifyDataSetChanged.
         */
        List<TravelFriend> friends = new ArrayList<>();

        @Override
        public int getItemCount() {
            return this.friends.size();
        }

        @Override
        public FriendHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FriendHolder(TravelFriendListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(FriendHolder holder, int position) {
            TravelFriend friend = this.friends.get(position);
            holder.binding.nameText.setText(friend.getGivenName() + " " + friend.getSurname());
            holder.binding.emailText.setText(friend.getEmail());
            holder.binding.mobileText.setText(friend.getPhone());
            // Deleting removes the friend from the current planner and reloads the whole list.
            // Before the planner loads, the tap does nothing.
            holder.binding.deleteButton.setOnClickListener(v -> {
                Planner planner = planner();
                if (planner != null) {
                    planner.removeFriend(friend);
                    reload();
                }
            });
            holder.binding.reminderButton.setOnClickListener(v -> remind(friend));
        }
    }

    /**
     * Keeps the item binding so onBindViewHolder can reach the row's views without looking them
     * up.
     */
    private static final class FriendHolder extends RecyclerView.ViewHolder {
        final TravelFriendListItemBinding binding;

        FriendHolder(TravelFriendListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
