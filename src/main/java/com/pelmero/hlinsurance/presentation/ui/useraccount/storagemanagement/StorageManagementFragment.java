/*
 * A fragment that lists storage summary items and lets the user clear the local file cache. On
 * view creation it asks the activity-scoped view model to load the items and pushes each emitted
 * list into the summary view. Tapping a delete item opens a confirm dialog whose positive button
 * clears the cache through LocalFileService and loads the items again, so the list shows the state
 * after the cache is cleared.
 */
package com.pelmero.hlinsurance.presentation.ui.useraccount.storagemanagement;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.cache.LocalFileService;
import app.ui.binding.StorageManagementBinding;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;
import com.pelmero.hlinsurance.presentation.ui.base.summary.SummaryView;

import kotlin.Unit;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import storage.StorageManagementViewModel;

public final class StorageManagementFragment extends BaseFragment<StorageManagementViewModel, StorageManagementBinding> {

    /**
     * Target of the items observer: hands the latest list to the summary view, and throws if the
     * emitted list is null.
     */
    private static final void setSummaryItems(StorageManagementFragment fragment, ArrayList it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        SummaryView summaryView = fragment.getBinding2().summaryView;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        summaryView.setItems(it);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        final StorageManagementViewModel vm = this.getViewModel();
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // Loading starts before the observer is added; LiveData replays its latest value to a
        // newly active observer, so a value set before observe is still delivered.
        vm.loadItems(context);
        this.getViewModel().getItems().observe(this.getViewLifecycleOwner(), (items) -> {
            setSummaryItems(StorageManagementFragment.this, items);
        });
        this.getBinding2().summaryView.setOnClicked(new Function1<SummaryView.SummaryItem, Unit>() {

            // Runs from the dialog's positive button: the cache is cleared first, so the following
            // loadItems reads storage after the deletion, and only then is the dialog dismissed.
            private final void confirmDelete(StorageManagementFragment fragment, DialogInterface di, int i) {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context fileContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(fileContext, "requireContext()");
                (new LocalFileService(fileContext)).clearCache();
                StorageManagementViewModel viewModel = fragment.getViewModel();
                Context reloadContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(reloadContext, "requireContext()");
                viewModel.loadItems(reloadContext);
                di.dismiss();
            }

            public final void onSummaryClicked(SummaryView.SummaryItem it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Only DeleteItem taps react; any other summary item is ignored.
                if (it instanceof SummaryView.SummaryItem.DeleteItem) {
                    (new AlertDialog.Builder(StorageManagementFragment.this.requireContext(), R.style.AppAlertDialog)).setTitle("").setMessage(R.string.storage_management_delete_message).setPositiveButton(R.string.confirm, (dialog, which) -> {
                        confirmDelete(StorageManagementFragment.this, dialog, which);
                    }).show();
                }

            }

            // Kotlin Function1 entry point called by the summary view; it delegates and returns
            // Unit.INSTANCE as the Kotlin signature requires.
            @Override
            public Unit invoke(SummaryView.SummaryItem it) {
                onSummaryClicked(it);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public StorageManagementBinding createBinding2(LayoutInflater layoutInflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        // attachToParent is false because the fragment framework adds the returned root view to
        // container itself.
        StorageManagementBinding binding = StorageManagementBinding.inflate(layoutInflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, container, false)");
        return binding;
    }

    @Override
    public StorageManagementViewModel createViewModel() {
        // Scoped to the hosting activity, so the same StorageManagementViewModel instance outlives
        // this fragment's view and is returned to any other caller using the activity's provider.
        ViewModel viewModel = (new ViewModelProvider(this.requireActivity())).get(StorageManagementViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir\u2026entViewModel::class.java)");
        return (StorageManagementViewModel)viewModel;
    }
}
