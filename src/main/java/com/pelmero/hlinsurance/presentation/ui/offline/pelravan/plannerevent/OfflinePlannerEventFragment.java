/*
 * Shows one event of an offline planner and routes the user's actions on it. The EventViewModel is
 * taken from the parent fragment's scope and its fetchDetail LiveData is observed. Every emission
 * runs onPlannerLoaded, which finds the event by date and id and refreshes the texts, the location
 * row and the FileListAdapter behind the image pager. Edit navigates to the add-event destination
 * with the same arguments, and delete asks for confirmation before calling removeItem and going
 * back. A location tap opens a map search, and a file tap opens a PDF in an external viewer or any
 * other file in the preview screen. onViewCreated must assign viewModel and adapter before any of
 * these handlers run.
 */
package com.pelmero.hlinsurance.presentation.ui.offline.pelravan.plannerevent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.FragmentKt;

import app.cache.FileType;
import app.cache.TravelFile;
import app.cache.Planner;
import app.document2.Directions;
import app.document2.EventFragmentArgs;
import app.document2.FileListAdapter;
import app.travel.EventViewModel;
import app.filepicker.DateUtilsKt;
import app.ui.binding.OfflinePelraVanEventBinding;
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import java.io.File;
import java.util.ArrayList;
import offline.OfflineViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import travel.schedule.TravelScheduleEvent;

/**
 * Shows one planner event, picked by the name, date and id navigation arguments, with its attached
 * files, and offers edit, delete and a map search for its location.
 */
public final class OfflinePlannerEventFragment extends BaseDialogFragment<OfflinePelraVanEventBinding> {
    /**
     * Assigned in onViewCreated. If it is read earlier, the Intrinsics guards throw
     * UninitializedPropertyAccessException.
     */
    private FileListAdapter adapter;
    /**
     * Assigned in onViewCreated from the parent fragment's scope; onPlannerLoaded and the delete
     * dialog read it.
     */
    private EventViewModel viewModel;
    private final NavArgsLazy args$delegate;
    /**
     * The files currently shown, rebuilt from the event's resource names. It is replaced as a
     * whole, never appended to.
     */
    private ArrayList<TravelFile> items;

    /**
     * Declares no members; its only instance is the static field below.
     */
    public static final class Companion {
        private Companion() {
        }

        // synthetic constructor
        public Companion(final DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final OfflinePlannerEventFragment.Companion Companion = new OfflinePlannerEventFragment.Companion(null);

    private static final String TAG = OfflinePlannerEventFragment.class.getSimpleName();

    public OfflinePlannerEventFragment() {
        // Arguments are read on the first getArgs() call, not here, because they are not attached
        // yet at construction.
        this.args$delegate = new NavArgsLazy(Reflection.getOrCreateKotlinClass(EventFragmentArgs.class), new ArgumentsProvider(this));
        // Starts empty so the adapter built in onViewCreated has a list before the planner
        // arrives.
        this.items = new ArrayList<>();
    }

    /**
     * The first call parses the argument Bundle; a fragment opened without arguments throws
     * IllegalStateException here.
     */
    private final EventFragmentArgs getArgs() {
        return (EventFragmentArgs) this.args$delegate.getValue();
    }

    private final void showDeleteConfirmDialog() {
        // The dialog uses the AppAlertDialog style.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), com.hlinsurance.R.style.AppAlertDialog);
        builder.setTitle(com.hlinsurance.R.string.offline_alert_deleteTitle);
        builder.setMessage(com.hlinsurance.R.string.offline_alert_deleteMsg);
        // With a null id, confirming only closes the dialog and the screen stays open.
        builder.setPositiveButton(com.hlinsurance.R.string.confirm, (d, i) -> {
            // The id is read from the arguments when confirm is pressed, not when the dialog is
            // built.
            String id = this.getArgs().getId();
            if (id != null) {
                OfflineViewModel viewModel = this.viewModel;
                String date;
                // This branch throws, so the null assignment after it is never reached. The same
                // guard pattern recurs for viewModel and adapter throughout this file.
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    viewModel = null;
                }
                date = this.getArgs().getDate();
                // Throws NullPointerException if the date argument is null, before anything is
                // removed.
                Intrinsics.checkNotNullExpressionValue(date, "this.args.date");
                viewModel.removeItem(date, id);
                // Leave the screen once the date and id are handed to removeItem, since this event
                // is no longer to be shown.
                requireActivity().onBackPressed();
            }
        });
        // Cancel does nothing beyond the dialog's own dismissal.
        builder.setNegativeButton(com.hlinsurance.R.string.cancel, (d, i) -> {
        });
        builder.show();
    }

    // Fills the views with the event that the arguments point to, once the planner is loaded.
    private static final void onPlannerLoaded(OfflinePlannerEventFragment offlinePlannerEventFragment, Planner planner) {
        // A null planner leaves the views as they are; so does a null id or an event that
        // findPolicyItem cannot find.
        if (planner != null) {
            TravelScheduleEvent event;
            String id = offlinePlannerEventFragment.getArgs().getId();
            if (id != null) {
                OfflineViewModel viewModel = offlinePlannerEventFragment.viewModel;
                String date;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    viewModel = null;
                }
                date = offlinePlannerEventFragment.getArgs().getDate();
                Intrinsics.checkNotNullExpressionValue(date, "this.args.date");
                event = viewModel.findPolicyItem(date, id);
                if (event == null) {
                    return;
                }
                // The pager is shown only when the event has at least one resource.
                if (event.getResources().size() > 0) {
                    offlinePlannerEventFragment.getBinding().imageViewPager.setVisibility(View.VISIBLE);
                    Iterable<String> resources = event.getResources();
                    // Capacity is the resource count when resources is a collection, else 10.
                    ArrayList<TravelFile> files = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(resources, 10));
                    for (String file : resources) {
                        Context context = offlinePlannerEventFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        // Resource names are relative to the planner folder, e.g. folder
                        // "/files/trip" and "a.jpg" give "/files/trip/a.jpg".
                        files.add(new TravelFile(context, planner.getFullPath() + "/" + file, false, 4, null));
                    }
                    // Each emission replaces the list wholesale instead of appending, so repeated
                    // loads do not duplicate files.
                    offlinePlannerEventFragment.items = files;
                } else {
                    offlinePlannerEventFragment.getBinding().imageViewPager.setVisibility(View.GONE);
                    offlinePlannerEventFragment.items = new ArrayList<>();
                }
                FileListAdapter adapter = offlinePlannerEventFragment.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    adapter = null;
                }
                // The adapter is given the same list object that items now holds.
                adapter.setFiles(offlinePlannerEventFragment.items);
                offlinePlannerEventFragment.getBinding().eventTitleText.setText(event.getTitle());
                offlinePlannerEventFragment.getBinding().eventRemarkText.setText(event.getRemark());
                // The parsed event time is shown through formatTimeHHmm.
                offlinePlannerEventFragment.getBinding().eventTimeText.setText(DateUtilsKt.formatTimeHHmm(event.getParsedTime()));
                offlinePlannerEventFragment.getBinding().eventLocationText.setText(event.getLocation());
                View locationGroup = offlinePlannerEventFragment.getBinding().locationGroup;
                Intrinsics.checkNotNullExpressionValue(locationGroup, "binding.locationGroup");
                CharSequence location = event.getLocation();
                // Hidden for both null and empty locations, which also keeps the map search from
                // opening on nothing.
                locationGroup.setVisibility((location != null) && (location.length() > 0) ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Bound to the edit button. The planner name and the date are passed along with the id, so the
     * target screen can load the same planner and day.
     */
    private static final void onEditClicked(OfflinePlannerEventFragment offlinePlannerEventFragment, View view) {
        Intrinsics.checkNotNullParameter(offlinePlannerEventFragment, "this$0");
        // The add-event screen is reused for editing by passing the existing id.
        FragmentKt.findNavController(offlinePlannerEventFragment).navigate(Directions.goToAddEvent(offlinePlannerEventFragment.getArgs().getName(), offlinePlannerEventFragment.getArgs().getDate(), offlinePlannerEventFragment.getArgs().getId()));
    }

    /**
     * Bound to the delete button; nothing is removed until the dialog is confirmed.
     */
    private static final void onDeleteClicked(OfflinePlannerEventFragment offlinePlannerEventFragment, View view) {
        Intrinsics.checkNotNullParameter(offlinePlannerEventFragment, "this$0");
        offlinePlannerEventFragment.showDeleteConfirmDialog();
    }

    // Opens the event location as a Google Maps search.
    private static final void onLocationClicked(OfflinePlannerEventFragment offlinePlannerEventFragment, View view) {
        Intrinsics.checkNotNullParameter(offlinePlannerEventFragment, "this$0");
        // The check reads the displayed text, not the event itself. If no event has been shown
        // yet, the text is empty and the tap does nothing.
        if ((offlinePlannerEventFragment.getBinding().eventLocationText.getText()).length() > 0) {
            // Spaces become '+', so a location of "Tower Hill" opens ".../maps/search/Tower+Hill".
            offlinePlannerEventFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.google.com/maps/search/" + StringsKt.replace(offlinePlannerEventFragment.getBinding().eventLocationText.getText().toString(), " ", "+", false))));
        }
    }

    @Override
    public OfflinePelraVanEventBinding createBinding(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        OfflinePelraVanEventBinding offlinePelraVanEventBinding = OfflinePelraVanEventBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(offlinePelraVanEventBinding, "inflate(layoutInflater, container, false)");
        return offlinePelraVanEventBinding;
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Scoped to the parent fragment, so sibling screens under the same parent share this
        // instance and its loaded data.
        EventViewModel viewModel = new ViewModelProvider(requireParentFragment()).get(EventViewModel.class);
        this.viewModel = viewModel;
        // This guard never fires, since the field was assigned on the line before.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            viewModel = null;
        }
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        String name = getArgs().getName();
        Intrinsics.checkNotNullExpressionValue(name, "this.args.name");
        // Observing with the view lifecycle stops callbacks after the view is destroyed. Delivery
        // waits until that lifecycle is started, so the adapter assigned below already exists at
        // the first callback.
        viewModel.fetchDetail(context, name).observe(getViewLifecycleOwner(), planner -> onPlannerLoaded(this, planner));
        context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // Wraps the current items list; onPlannerLoaded later swaps it through setFiles.
        this.adapter = new FileListAdapter(context, items);
        FileListAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            adapter = null;
        }
        getBinding().imageViewPager.setAdapter(adapter);
        // PDFs open in an external viewer, other files in the in-app preview.
        final class FileClickHandler extends Lambda<Unit> implements Function1<TravelFile, Unit> {
            FileClickHandler() {
                super(1);
            }

            /**
             * Decides how to open a tapped file by its type. The item must be non-null, or
             * checkNotNullParameter throws.
             */
            public final void onItemClick(TravelFile item) {
                Intrinsics.checkNotNullParameter(item, "it");
                if (item.getType() == FileType.PDF) {
                    // The authority must match a FileProvider declared in the manifest, or
                    // getUriForFile throws IllegalArgumentException.
                    Uri uri = FileProvider.getUriForFile(OfflinePlannerEventFragment.this.requireContext(), "com.hlinsurance.fileprovider", new File(item.getPath()));
                    Intent intent = new Intent("android.intent.action.VIEW");
                    // The explicit MIME type lets the system pick an app that can show PDFs.
                    intent.setDataAndType(uri, "application/pdf");
                    // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, letting the external viewer read
                    // the content URI.
                    intent.setFlags(1);
                    OfflinePlannerEventFragment.this.startActivity(intent);
                } else {
                    // Any non-PDF file goes to the preview destination with its path, the flag
                    // true and the planner name.
                    FragmentKt.findNavController(OfflinePlannerEventFragment.this).navigate(Directions.goToPreviewFromDetail(item.getPath(), true, OfflinePlannerEventFragment.this.getArgs().getName()));
                }
            }

            @Override
            public Unit invoke(TravelFile item) {
                onItemClick(item);
                return Unit.INSTANCE;
            }
        }
        adapter.setOnItemClickListener(new FileClickHandler());
        getBinding().editButton.setOnClickListener((v) -> onEditClicked(this, v));
        getBinding().deleteButton.setOnClickListener((v) -> onDeleteClicked(this, v));
        getBinding().locationGroup.setOnClickListener((v) -> onLocationClicked(this, v));
        // The cast requires the host activity to be an AppCompatActivity, or it throws
        // ClassCastException.
        AppCompatActivity act = (AppCompatActivity) requireActivity();
        ActionBar actionBar = act.getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
        }
        // Registers this fragment for options-menu callbacks from its host.
        setHasOptionsMenu(true);
    }
}
