/*
 * Lists the planners saved under the PelraVan root folder, with screens to add, edit, delete and
 * open them, and a filter view that sets either a date or a text query. The fields hold the
 * adapter, the file service, the active filters and the last loaded list. Every delete
 * confirmation and every filter change ends in loadPlanners, which re-reads the folder, applies at
 * most one filter and hands the result to the adapter. onCreate must create the file service, and
 * onViewCreated must create the adapter, before the first load runs. The view model comes from the
 * parent fragment and is used here only to check whether the tutorial was shown.
 */
package com.pelmero.hlinsurance.presentation.ui.offline.pelravan.mainlist;

import androidx.navigation.NavController;

import androidx.navigation.fragment.FragmentKt;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;

import app.planner.PlannerAdapter;
import app.planner.PlannerNavigation;
import pelravan.PlannerMainViewModel;

import app.filepicker.DateTimeFormats;

import org.threeten.bp.LocalDate;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import app.cache.LocalFileService;
import app.cache.RootFolder;
import app.cache.Planner;

import travel.schedule.PlannerContent;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.ui.binding.OfflinePelraVanMainBinding;

import app.tutorial.TutorialDialogFragment;
import app.tutorial.TutorialScreen;

import offline.OfflineViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Lists the travel planners stored as local directories, optionally filtered by one date or by a
 * title query.
 */
public final class OfflinePlannerMainFragment extends BaseFragment<PlannerMainViewModel, OfflinePelraVanMainBinding> {
    /**
     * Holds no members; it is built through the marker constructor with a null argument.
     */
    public static final FragmentCompanion Companion = new FragmentCompanion(null);
    private static final String TAG = OfflinePlannerMainFragment.class.getSimpleName();
    /**
     * Created in onViewCreated and dereferenced without a null check in loadPlanners, so no load
     * may happen before the view exists.
     */
    private PlannerAdapter adapter;
    private LocalFileService fileService;
    /**
     * Replaced on each load with the filtered result; it is never edited in place.
     */
    private List<Planner> planners;
    /**
     * After a filter callback at most one of these two fields is non-null, because both are
     * cleared before the new one is set.
     */
    private String searchQuery;
    private LocalDate dateFilter;

    /**
     * Static accessors that let the anonymous listeners reach the private loader and the filter
     * fields.
     */
    public static final void refreshPlanners(OfflinePlannerMainFragment fragment) {
        fragment.loadPlanners();
    }

    public static final void setDateFilter(OfflinePlannerMainFragment fragment, LocalDate date) {
        fragment.dateFilter = date;
    }

    public static final void setSearchQuery(OfflinePlannerMainFragment fragment, String query) {
        fragment.searchQuery = query;
    }

    /**
     * Reloads the directory listing every time, so deletions and filter changes always start from
     * a fresh list. If a date filter is set, it wins and the search query is ignored. Either
     * filter drops planners without content. With no filter, every directory is kept.
     */
    private final void loadPlanners() {
        List<Planner> filtered;

        LocalFileService localFileService = this.fileService;
        // The listing is cast to a raw List and treated as a list of Planner.
        this.planners = (List) localFileService.listItems(RootFolder.PelraVan);

        // Example: with the date filter set and the search query set as well, only the date test
        // runs. A planner whose data does not parse, so parseData returns null, is dropped.
        if (this.dateFilter != null) {
            List<Planner> plannerList = this.planners;

            ArrayList<Planner> arrayList = new ArrayList();
            for (Planner obj : plannerList) {
                // parseData runs for every planner on every load, so filtering reads each
                // planner's data again.
                PlannerContent plannerContent = obj.parseData();

                if (plannerContent != null) {
                    LocalDate localDate = this.dateFilter;

                    // Keeps a planner only if its content reports that it covers the chosen date.
                    if (plannerContent.occursOn(localDate)) {
                        arrayList.add(obj);
                    }
                }
            }
            filtered = arrayList;

            this.planners = filtered;
        } else if (this.searchQuery != null) {
            List<Planner> plannerList = this.planners;
            List<Planner> source = plannerList;
            filtered = new ArrayList();
            String pattern;

            for (Planner obj : source) {
                PlannerContent content = obj.parseData();
                String title = content != null ? content.getTitle() : null;

                // A planner without a title can never match a query.
                if (title == null) continue;

                pattern = this.searchQuery;

                if (pattern == null) pattern = "";

                // The match is case-sensitive because ignoreCase is false. A query of Tok matches
                // the title Tokyo trip, but tok does not. An empty query matches every planner
                // that has a title.
                if (kotlin.text.StringsKt.contains(title, pattern, false)) filtered.add(obj);
            }

            this.planners = filtered;
        }

        final String str = TAG;

        List<Planner> tPlanners = this.planners;

        // Logs the resulting list under the class name.
        Log.d(str, String.valueOf(tPlanners));

        PlannerAdapter plannerAdapter = this.adapter;

        final List<Planner> planners = this.planners;

        // The adapter receives the result even when it is empty, which clears the list on screen.
        plannerAdapter.setPlanners(planners);
    }

    /**
     * loadPlanners uses fileService without a null check, so it has to be set before any load.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        Context ctx = requireContext();

        LocalFileService localFileService = new LocalFileService(ctx);

        // Created in onCreate, before onViewCreated, so the first load in onViewCreated already
        // has a service to read from.
        this.fileService = localFileService;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.offline_travel_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Passes a null planner name here, while the edit listener passes an existing planner's
        // name.
        if (menuItem.getItemId() == R.id.add) {
            NavController navController = FragmentKt.findNavController(this);
            // A null name opens the add screen for a new planner.
            PlannerNavigation.GoToAddPlanner directions = PlannerNavigation.goToAddPlanner(null);

            navController.navigate(directions);

            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        Context context = requireContext();

        // Starts empty. loadPlanners fills it once the listeners are attached.
        PlannerAdapter plannerAdapter = new PlannerAdapter(context, CollectionsKt.emptyList());

        // Assigned before the listeners are attached and before the first load, since all of them
        // use this field.
        this.adapter = plannerAdapter;

        getBinding2().mainContainer.setAdapter(this.adapter);
        RecyclerView recyclerView = getBinding2().mainContainer;

        Context context2 = requireContext();

        // A vertical linear list, one planner per row.
        recyclerView.setLayoutManager(new LinearLayoutManager(context2));

        PlannerAdapter plannerAdapter2 = this.adapter;

        // Kotlin function types are implemented directly. invoke adapts each call to the named
        // handler and returns Unit.
        plannerAdapter2.setPlannerClickListener(new Function2<Planner, Integer, Unit>() {
            public final void onDirectoryClick(Planner directory, int i) {
                NavController navController = FragmentKt.findNavController(OfflinePlannerMainFragment.this);
                // The detail screen is addressed by the planner's directory name.
                PlannerNavigation.GoToPlannerDetail goToPlannerDetail = PlannerNavigation.goToPlannerDetail(directory.getName());

                navController.navigate(goToPlannerDetail);
            }

            @Override
            public Unit invoke(Planner plannerContent, Integer num) {
                // Unboxed here; the adapter supplies the clicked position.
                onDirectoryClick(plannerContent, num.intValue());

                return Unit.INSTANCE;
            }
        });

        PlannerAdapter plannerAdapter3 = this.adapter;

        plannerAdapter3.setEditListener(new Function1<Planner, Unit>() {
            public final void onEditClick(Planner it) {
                NavController navController = FragmentKt.findNavController(OfflinePlannerMainFragment.this);
                // Passing the planner's name opens the add screen on that existing planner.
                PlannerNavigation.GoToAddPlanner goToAddPlanner = PlannerNavigation.goToAddPlanner(it.getName());

                navController.navigate(goToAddPlanner);
            }

            @Override
            public Unit invoke(Planner plannerContent) {
                onEditClick(plannerContent);

                return Unit.INSTANCE;
            }
        });

        PlannerAdapter plannerAdapter4 = this.adapter;

        plannerAdapter4.setDeleteListener(new Function1<Planner, Unit>() {
            public final void onDeleteClick(final Planner dir) {
                // Confirmation dialog; nothing is deleted until the positive button is pressed.
                AlertDialog.Builder r = new AlertDialog.Builder(requireContext(), R.style.AppAlertDialog).setTitle(R.string.offline_alert_deleteTitle);
                // Captured so the click listener inside the dialog can call the static refresh on
                // this fragment.
                final OfflinePlannerMainFragment rootFragment = OfflinePlannerMainFragment.this;

                r.setMessage(R.string.offline_alert_deleteMsg).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        // Reloads after deleting so the list keeps the active filter and no longer
                        // shows the removed planner.
                        dir.deleteEntry();

                        refreshPlanners(rootFragment);
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int i) {
                    }
                }).show();
            }

            @Override
            public Unit invoke(Planner plannerContent) {
                onDeleteClick(plannerContent);

                return Unit.INSTANCE;
            }
        });

        // The cast requires an AppCompatActivity host. The action bar is shown so the add item in
        // the options menu is reachable.
        AppCompatActivity appCompatActivity = (AppCompatActivity) requireActivity();

        ActionBar actionBar = appCompatActivity.getSupportActionBar();

        if (actionBar != null) actionBar.show();

        // Enables onCreateOptionsMenu, which supplies the add item.
        setHasOptionsMenu(true);

        // Receives the filter view's mode and its text. The text is null when the filter is
        // cleared.
        getBinding2().filterView.setActionCallback(new Function2<OfflinePelraVanMainFilterView.FilterMode, String, Unit>() {
            public final void onFilterChanged(OfflinePelraVanMainFilterView.FilterMode action, String filters) {
                Log.d("filterView", String.valueOf(filters));

                // Clears both filters first, so only the filter for the incoming mode survives.
                // Null text leaves the list unfiltered.
                setDateFilter(OfflinePlannerMainFragment.this, null);
                setSearchQuery(OfflinePlannerMainFragment.this, null);

                if (filters != null) {
                    final OfflinePlannerMainFragment rootFragment = OfflinePlannerMainFragment.this;

                    // Only Search and Date are handled. Any other mode leaves both filters cleared
                    // and the full list is shown.
                    switch (action) {
                        case Search:
                            setSearchQuery(rootFragment, filters);
                            break;
                        case Date:
                            // The text comes from the filter view's date picker, which formats it
                            // with this same ShortFormWithHyphen formatter.
                            setDateFilter(
                                    rootFragment,
                                    LocalDate.parse(filters, DateTimeFormats.ShortFormWithHyphen.getFormatter())
                            );
                            break;
                    }
                }

                // Reloads in every case, so clearing the filter brings back the full listing.
                refreshPlanners(OfflinePlannerMainFragment.this);
            }

            @Override
            public Unit invoke(OfflinePelraVanMainFilterView.FilterMode filterMode, String str) {
                onFilterChanged(filterMode, str);

                return Unit.INSTANCE;
            }
        });

        // Runs after the callbacks are set, so the first list already uses the current,
        // filter-free state.
        loadPlanners();

        // Shows the add-planner tutorial only until it has been marked as shown.
        if (!((OfflineViewModel) getViewModel()).isTutorialShown(TutorialScreen.PelraVanAddPlanner)) {
            // Shown on the parent fragment manager, tagged with the dialog's class name.
            TutorialDialogFragment dialog = TutorialDialogFragment.Companion.newInstance(TutorialScreen.PelraVanAddPlanner);

            dialog.show(getParentFragmentManager(), TutorialDialogFragment.class.getName());
        }
    }

    @Override
    public OfflinePelraVanMainBinding createBinding2(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflated with attachToParent false, because the fragment's container attaches the
        // returned view.
        OfflinePelraVanMainBinding binding = OfflinePelraVanMainBinding.inflate(layoutInflater, viewGroup, false);

        return binding;
    }

    @Override
    public PlannerMainViewModel createViewModel() {
        // Scoped to the parent fragment, so other children of that parent get the same instance.
        // requireParentFragment throws if this fragment has no parent.
        PlannerMainViewModel mainViewModel = new ViewModelProvider(requireParentFragment()).get(PlannerMainViewModel.class);

        return mainViewModel;
    }

    public static final class FragmentCompanion {
        private FragmentCompanion() {

        }

        /**
         * Exists only for callers that pass the marker; it delegates to the private constructor.
         */
        public FragmentCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
