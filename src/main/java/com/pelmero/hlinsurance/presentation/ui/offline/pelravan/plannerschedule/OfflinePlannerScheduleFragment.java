/*
 * Shows one offline planner as a horizontal row of date tabs above the events of the selected day,
 * with entries to the planner's documents, checklist, friend list, date editing and an insurance
 * purchase link. onViewCreated sets up both adapters and all listeners, then observes the view
 * model's planner detail, load state and policies. showPlanner rebuilds the tabs from each planner
 * it receives and settles currentScheduleDate. The tab listener, the event click and the add menu
 * item all read that field. After a planner is shown, showPlanner requests policies, and their
 * arrival drives updateNotInsuredView to show or hide the insurance banner.
 */
package com.pelmero.hlinsurance.presentation.ui.offline.pelravan.plannerschedule;

import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;

import android.content.Context;
import android.os.Bundle;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.OfflineTravelScheduleBinding;

import androidx.navigation.fragment.NavHostFragment;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.policy.Policy;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;
import com.pelmero.hlinsurance.presentation.ui.main.MainActivity;
import com.pelmero.hlinsurance.presentation.ui.widget.LoadingIndicator;

import app.filepicker.DateUtilsKt;
import app.filepicker.DeepLink;
import app.filepicker.DeepLinkRouter;

import kotlin.Unit;

import app.travel.DateItemAdapter;
import app.travel.EventAdapter;
import app.travel.EventDirections;
import app.travel.EventViewModel;
import app.travel.OfflinePlannerScheduleFragmentArgs;

import kotlin.collections.CollectionsKt;

import org.threeten.bp.LocalDate;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import travel.schedule.TabItem;
import travel.schedule.PlannerContent;
import travel.schedule.TravelScheduleEvent;
import travel.schedule.TravelSchedules;

import offline.OfflineViewModel;

import app.cache.Planner;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.tutorial.TutorialDialogFragment;
import app.tutorial.TutorialScreen;

/**
 * The screen's view model is an EventViewModel taken from the parent fragment's store in
 * createViewModel, and its layout is inflated in createBinding2.
 */
public final class OfflinePlannerScheduleFragment extends BaseFragment<EventViewModel, OfflineTravelScheduleBinding> {
    private static final String TAG = OfflinePlannerScheduleFragment.class.getSimpleName();

    public static final OfflinePlannerScheduleFragment.Companion Companion = new OfflinePlannerScheduleFragment.Companion(null);
    /**
     * Holds the lazily resolved navigation arguments, and getArgs casts its value to
     * OfflinePlannerScheduleFragmentArgs.
     */
    private final NavArgsLazy navArgs;
    /**
     * Schedules of the planner shown last. showPlanner replaces this list on every planner update,
     * and an empty list stands in when content or schedules are missing.
     */
    private List<TravelSchedules> days;
    /**
     * Holds the selected tab's formatted label (formatDateShortHyphen output), not the stored
     * schedule date, so every lookup formats schedule dates before comparing them with it.
     */
    private String currentScheduleDate;
    /**
     * Events of the selected day as set by showPlanner. The UI-thread runnable reads this field
     * when it runs rather than capturing a local.
     */
    private ArrayList<TravelScheduleEvent> events;
    /**
     * Assigned in onViewCreated after the tab listener is registered, which is why the tab
     * listener checks it for null.
     */
    private EventAdapter adapter;
    private DateItemAdapter tabAdapter;
    /**
     * Built again for each view in onViewCreated, and updateLoadingView shows or hides it.
     */
    private LoadingIndicator overlayLoadingView;

    public OfflinePlannerScheduleFragment() {
        // The arguments are read lazily on the first getArgs() call, through FragmentArgsProvider.
        this.navArgs = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(OfflinePlannerScheduleFragmentArgs.class), new FragmentArgsProvider(this));
        this.days = new ArrayList<>();
        // "" means no day has been chosen yet. showPlanner fills it with the first tab's date.
        this.currentScheduleDate = "";
        this.events = new ArrayList<>();
    }

    /**
     * Supplies the planner name for the detail fetch, the event click and the four navigation
     * entries.
     */
    private OfflinePlannerScheduleFragmentArgs getArgs() {
        return (OfflinePlannerScheduleFragmentArgs) navArgs.getValue();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.offline_travel_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the add item is handled here, and any other item id goes to the superclass.
        if (item.getItemId() == R.id.add) {
            // Takes the detail LiveData's current value instead of fetching, so it is the planner
            // the observer last delivered, or null before the first load.
            Planner planner = this.getViewModel().getDetailResult().getValue();
            if (planner != null) {
                String plannerName = planner.getName();
                // Without a loaded planner name nothing happens, but the item is still reported as
                // handled.
                if (plannerName != null) {
                    // 8 hides the tip before leaving the screen.
                    this.getBinding2().optionsLayout.setVisibility(View.GONE);
                    NavController navController = NavHostFragment.findNavController(this);
                    // currentScheduleDate can still be "" if the planner has no schedules, so the
                    // add-event screen may receive an empty date.
                    EventDirections.GoToAddEvent action = EventDirections.goToAddEvent(plannerName, this.currentScheduleDate, null);
                    navController.navigate(action);
                }
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Object loadingIndicatorCompanion = LoadingIndicator.Companion;
        Context context = this.requireContext();
        // The overlay needs a Context, so it can only be built once the fragment is attached, here
        // in onViewCreated.
        this.overlayLoadingView = new LoadingIndicator(context);
        RecyclerView dateTabs = this.getBinding2().dateTabsList;
        // 0 makes the date tabs scroll horizontally.
        dateTabs.setLayoutManager(new LinearLayoutManager(this.requireContext(), 0, false));
        // The tabs start empty, and showPlanner fills them through setItems once a planner
        // arrives.
        this.tabAdapter = new DateItemAdapter(this.requireContext(), new ArrayList<TabItem>(), false);
        this.getBinding2().dateTabsList.setAdapter(this.tabAdapter);
        // Runs on every tab tap. It records the tab's label as the selected date, then works out
        // that day's events again from a fresh parseData of the current planner instead of reading
        // days.
        this.tabAdapter.setOnItemSelectedListener(item -> {
            this.currentScheduleDate = item.getItem();
            Planner planner = this.getViewModel().getDetailResult().getValue();
            // Taps before the planner loads, or before the event adapter exists, only update the
            // selected date.
            if (planner != null && this.adapter != null) {
                ArrayList<TravelScheduleEvent> selectedEvents = null;
                PlannerContent content = planner.parseData();
                if (content != null) {
                    List<TravelSchedules> schedules = content.getSchedules();
                    if (schedules != null) {
                        TravelSchedules matching = null;
                        for (TravelSchedules schedule : schedules) {
                            // Schedule dates are compared in display format, because
                            // currentScheduleDate holds the tab's formatted label, not the stored
                            // string.
                            LocalDate date = LocalDate.parse(schedule.getDate());
                            if (Intrinsics.areEqual(DateUtilsKt.formatDateShortHyphen(date), this.currentScheduleDate)) {
                                matching = schedule;
                                break;
                            }
                        }
                        // Tabs are built from the same schedules, so a match is expected. If the
                        // planner's schedules change after the tabs were built and the tapped date
                        // is no longer among them, this throws and is not caught here.
                        if (matching == null) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        selectedEvents = matching.getEvents();
                    }
                }
                // A planner without content or schedules shows an empty event list rather than
                // keeping the previous day's events.
                if (selectedEvents == null) {
                    selectedEvents = new ArrayList<>();
                }
                // For example, with schedules labelled A (three events) and B, tapping A hands
                // those three events and the planner's offline store to the event adapter.
                this.adapter.setEvents(selectedEvents, planner.getOfflineStore());
            }
            return Unit.INSTANCE;
        });
        RecyclerView eventList = this.getBinding2().scheduleList;
        eventList.setLayoutManager(new LinearLayoutManager(this.requireContext()));
        // The event list starts empty and uses a default vertical LinearLayoutManager.
        this.adapter = new EventAdapter(this.requireContext(), new ArrayList<TravelScheduleEvent>());
        this.getBinding2().scheduleList.setAdapter(this.adapter);
        // Opens the tapped event of the selected day by its id.
        this.adapter.setOnItemClickListener(event -> {
            NavController navController = NavHostFragment.findNavController(this);
            // The planner name comes from the navigation arguments here, while the add action uses
            // the loaded planner's name.
            EventDirections.GoToScheduleEvent action = EventDirections.goToScheduleEvent(this.getArgs().getPlannerName(), this.currentScheduleDate, event.getId());
            navController.navigate(action);
            return Unit.INSTANCE;
        });
        this.getBinding2().insuredLabel.setText(R.string.travel_planner_purchase_travel_insurance_reminder);
        // The more and close buttons only toggle the options layout, which the add action also
        // hides before navigating.
        this.getBinding2().moreButton.setOnClickListener(v -> this.getBinding2().optionsLayout.setVisibility(View.VISIBLE));
        this.getBinding2().closeButton.setOnClickListener(v -> this.getBinding2().optionsLayout.setVisibility(View.GONE));
        // Routes the travel product link through the host activity, so this screen must sit inside
        // MainActivity. If the link doesn't parse, the tap does nothing.
        this.getBinding2().notInsuredLayout.setOnClickListener(v -> {
            DeepLink deepLink = DeepLinkRouter.Companion.parseDeepLink(DeepLink.ProductDeepLink.TRV.getUrl());
            if (deepLink != null) {
                ((MainActivity) this.requireActivity()).handleDeepLink(deepLink);
            }
        });
        // The documents, checklist, friend list and date editing entries each navigate with only
        // the planner name from the navigation arguments.
        this.getBinding2().documentContainer.setOnClickListener(v -> {
            NavController navController = NavHostFragment.findNavController(this);
            EventDirections.GoToDetailFromList action = EventDirections.goToDetailFromList(this.getArgs().getPlannerName());
            navController.navigate(action);
        });
        this.getBinding2().documentLabel.setText(R.string.travel_document_title);
        this.getBinding2().checklistContainer.setOnClickListener(v -> {
            NavController navController = NavHostFragment.findNavController(this);
            EventDirections.GoToChecklistDetail action = EventDirections.goToChecklistDetail(this.getArgs().getPlannerName());
            navController.navigate(action);
        });
        this.getBinding2().checklistLabel.setText(R.string.checklist_title);
        this.getBinding2().friendListContainer.setOnClickListener(v -> {
            NavController navController = NavHostFragment.findNavController(this);
            EventDirections.GoToTravelFriendList action = EventDirections.goToTravelFriendList(this.getArgs().getPlannerName());
            navController.navigate(action);
        });
        this.getBinding2().friendListLabel.setText(R.string.travel_friend_list_title);
        this.getBinding2().editButton.setOnClickListener(v -> {
            NavController navController = NavHostFragment.findNavController(this);
            EventDirections.GoToDateEditing action = EventDirections.goToDateEditing(this.getArgs().getPlannerName());
            navController.navigate(action);
        });
        // The action bar is shown here because other screens may hide it.
        ActionBar actionBar = ((AppCompatActivity) this.requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
        }

        // Without this call, onCreateOptionsMenu is never invoked and the add item doesn't appear.
        this.setHasOptionsMenu(true);
        OfflineViewModel viewModel = this.getViewModel();
        Context viewModelContext = this.requireContext();
        String plannerName = this.getArgs().getPlannerName();
        // The planner, loading state and policies are observed with the view's lifecycle owner, so
        // the callbacks stop when the view is destroyed.
        viewModel.fetchDetail(viewModelContext, plannerName).observe(this.getViewLifecycleOwner(), planner -> this.showPlanner(planner));
        this.getViewModel().getLoadState().observe(this.getViewLifecycleOwner(), state -> this.updateLoadingView(state));
        // Policies arrive after showPlanner calls loadPolicies, and each delivery re-evaluates the
        // insurance banner.
        this.getViewModel().getPolicies().observe(this.getViewLifecycleOwner(), policies -> this.updateNotInsuredView(policies));
        OfflineViewModel tutorialViewModel = this.getViewModel();
        TutorialScreen screen = TutorialScreen.PelraVanAddEvent;
        // The tutorial dialog is shown only while the view model reports this screen's tutorial as
        // not yet seen.
        if (!tutorialViewModel.isTutorialShown(screen)) {
            // The dialog is tagged with its class name in the parent fragment manager.
            TutorialDialogFragment.Companion.newInstance(screen).show(this.getParentFragmentManager(), TutorialDialogFragment.class.getName());
        }
    }

    // Builds the date tabs from the planner's schedules and shows the events of the selected date.
    private void showPlanner(Planner planner) {
        // A null planner changes nothing on screen and requests no policies.
        if (planner != null) {
            ActionBar actionBar = ((AppCompatActivity) this.requireActivity()).getSupportActionBar();
            if (actionBar != null) {
                // The action bar title follows the loaded planner's own name rather than the
                // navigation argument.
                actionBar.setTitle(planner.getName());
            }
            PlannerContent content = planner.parseData();
            List<TravelSchedules> schedules;
            if (content == null || (schedules = content.getSchedules()) == null) {
                schedules = CollectionsKt.emptyList();
            }
            this.days = schedules;
            // With no schedules, the tabs and events keep whatever they last showed.
            // onPlannerLoaded is still called below.
            if (!schedules.isEmpty()) {
                // The capacity is taken from the list size, or 10 if the size is not known.
                ArrayList<TabItem> tabs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.days, 10));
                for (TravelSchedules schedule : this.days) {
                    // The stored date is parsed with LocalDate.parse and then formatted, so tab
                    // labels and currentScheduleDate use the display format. A malformed stored
                    // date throws here.
                    LocalDate date = LocalDate.parse(schedule.getDate());
                    String formattedDate = DateUtilsKt.formatDateShortHyphen(date);
                    // A tab starts selected only if its label equals the date chosen earlier, so a
                    // reload keeps the user's day when it still exists.
                    tabs.add(new TabItem(formattedDate, Intrinsics.areEqual(formattedDate, this.currentScheduleDate)));
                }
                // Finds the index of the first tab whose date equals currentScheduleDate, or -1 if
                // none does. This happens on first load, when the date is still "", or when the
                // previously chosen date is no longer in the schedules.
                Iterator<TabItem> tabIterator = tabs.iterator();
                int selectedIndex = 0;
                while (true) {
                    if (!tabIterator.hasNext()) {
                        selectedIndex = -1;
                        break;
                    }
                    if (tabIterator.next().isSelected()) {
                        break;
                    }
                    selectedIndex++;
                }
                // Makes sure exactly one tab is highlighted. With no match, the first day is
                // selected; for example, dates [1 Jun, 2 Jun] with currentScheduleDate ""
                // highlight 1 Jun.
                if (selectedIndex == -1) {
                    CollectionsKt.first(tabs).setSelected(true);
                }
                this.tabAdapter.setItems(tabs);
                // A date that matches no tab, including "", is replaced with the first tab's date,
                // so the highlighted tab, the event list and the add action agree.
                if (selectedIndex == -1) {
                    this.currentScheduleDate = CollectionsKt.first(tabs).getItem();
                }
                // Finds the schedule behind the selected label again. For example, with tabs [1
                // Jun, 2 Jun] and 2 Jun selected, the second schedule's events are chosen.
                TravelSchedules selectedSchedule = null;
                for (TravelSchedules schedule : this.days) {
                    LocalDate date = LocalDate.parse(schedule.getDate());
                    if (Intrinsics.areEqual(DateUtilsKt.formatDateShortHyphen(date), this.currentScheduleDate)) {
                        selectedSchedule = schedule;
                        break;
                    }
                }
                ArrayList<TravelScheduleEvent> selectedEvents;
                // A missing schedule or null events become an empty list, so the adapter is never
                // given null.
                if (selectedSchedule == null || (selectedEvents = selectedSchedule.getEvents()) == null) {
                    selectedEvents = new ArrayList<>();
                }
                this.events = selectedEvents;
                // The event list is replaced on the UI thread. It reads this.events when it runs,
                // so it uses the latest assignment.
                this.requireActivity().runOnUiThread(() -> this.adapter.setEvents(this.events, planner.getOfflineStore()));
            }
            // Policies are requested after every non-null planner, even one without schedules, so
            // the banner always reflects the latest planner.
            this.getViewModel().loadPolicies();
        }
    }

    private void updateLoadingView(OfflineViewModel.LoadState state) {
        // Every state other than Loading, including null, hides the overlay.
        if (state == OfflineViewModel.LoadState.Loading) {
            this.overlayLoadingView.show();
        } else {
            this.overlayLoadingView.hide();
        }
    }

    // Shows the "not insured" banner unless a policy covers the planned trip.
    private void updateNotInsuredView(List<Policy> policies) {
        // With no policies at all, the banner is shown without looking at the planner.
        if (policies == null || policies.isEmpty()) {
            View notInsuredView = this.getBinding2().notInsuredLayout;
            notInsuredView.setVisibility(View.VISIBLE);
        } else {
            View notInsuredView = this.getBinding2().notInsuredLayout;
            Planner planner = this.getViewModel().getDetailResult().getValue();
            PlannerContent content;
            boolean empty;
            // The planner's start and end come from parsed content, and a malformed date in either
            // makes LocalDate.parse throw while the list is filtered.
            if (planner != null && (content = planner.parseData()) != null) {
                ArrayList<Policy> coveringPolicies = new ArrayList<>();
                for (Policy policy : policies) {
                    // A policy counts only if it covers both the planner's start and end dates and
                    // is active.
                    if (policy.covers(LocalDate.parse(content.getStart()), LocalDate.parse(content.getEnd())) && policy.isActive()) {
                        coveringPolicies.add(policy);
                    }
                }
                // Set to true when no policy both covers the trip and is active, which makes the
                // banner visible.
                empty = coveringPolicies.isEmpty();
            } else {
                empty = false;
            }
            // 8 hides the banner and 0 shows it. If the planner or its content is not loaded yet,
            // the banner stays hidden even though policies exist.
            notInsuredView.setVisibility(!empty ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The view model is asked to refresh on every call, so edits made on the screens opened
        // from here show up when returning.
        this.getViewModel().clearDetail();
    }

    @Override
    public OfflineTravelScheduleBinding createBinding2(LayoutInflater layoutInflater, ViewGroup container) {
        // The binding is not attached to the container here, since the fragment framework adds the
        // returned view itself.
        OfflineTravelScheduleBinding binding = OfflineTravelScheduleBinding.inflate(layoutInflater, container, false);
        return binding;
    }

    @Override
    public EventViewModel createViewModel() {
        // Because the store belongs to the parent fragment, every sibling that asks the parent for
        // EventViewModel gets this same instance and its planner detail.
        ViewModel viewModel = (new ViewModelProvider(this.requireParentFragment())).get(EventViewModel.class);
        return (EventViewModel) viewModel;
    }

    /**
     * Holds no members, and its public constructor only forwards to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
