/*
 * Shows the travel document categories in a two-column grid, each with its document count. Tapping
 * a category navigates to its detail by category id. The view model is shared through the parent
 * fragment. onViewCreated creates its data source only when none exists yet, and onResume reads
 * that source's index and counts again. Until onResume runs, the grid is empty.
 */
package com.pelmero.hlinsurance.presentation.ui.offline.traveldocuments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.GridLayoutManager;

import app.cache.TravelDocumentCache;
import app.travel.document.TravelDocumentAdapter;
import app.travel.document.TravelDocumentCategoryItem;
import app.travel.document.TravelDocumentFragmentDirections;
import app.ui.binding.TravelDocumentBinding2;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import offline.OfflineViewModel;

import travel.schedule.TravelCategory;
import travel.schedule.TravelDocument;
import travel.schedule.TravelDocumentContent;

/**
 * The travel document categories, each with the number of documents filed under it ("all" counts
 * every document); a category opens its documents.
 */
public final class TravelDocumentFragment extends BaseFragment<OfflineViewModel, TravelDocumentBinding2> {
    /**
     * Created in onViewCreated and filled in onResume, which always runs after it.
     */
    private TravelDocumentAdapter adapter;

    @Override
    public TravelDocumentBinding2 createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return TravelDocumentBinding2.inflate(inflater, container, false);
    }

    // Shared with the document detail dialog, which is scoped to the same parent.
    @Override
    public OfflineViewModel createViewModel() {
        return new ViewModelProvider(requireParentFragment()).get(OfflineViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The data source is created only once per shared view model, so returning to this screen
        // reuses the existing cache.
        if (getViewModel().getDataSource() == null) {
            getViewModel().initDataSource(requireContext());
        }
        this.adapter = new TravelDocumentAdapter(requireContext(), new ArrayList<>());
        // The grid has two columns.
        getBinding().recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        getBinding().recyclerView.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener(category -> {
            // Only the category id is passed to the detail screen.
            FragmentKt.findNavController(this).navigate(TravelDocumentFragmentDirections.actionGoToTravelDocumentDetail(category.getId()));
            return Unit.INSTANCE;
        });
        ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.travel_document_title);
            actionBar.show();
        }
    }

    // Counts again each time the screen returns, after documents were added or deleted.
    @Override
    public void onResume() {
        super.onResume();
        TravelDocumentCache source = getViewModel().getDataSource();
        // A missing source or index leaves the item list empty, and that empty list is still
        // pushed to the adapter.
        TravelDocumentContent content = source != null ? source.readIndex() : null;
        ArrayList<TravelDocumentCategoryItem> items = new ArrayList<>();
        if (content != null) {
            for (TravelCategory category : content.getCategories()) {
                int count = 0;
                for (TravelDocument document : content.getDocuments()) {
                    // For example, categories [all, passport] with one document filed under
                    // passport and one under visa give all 2 and passport 1.
                    if (category.isAll() || document.getCategory().contains(category.getId())) {
                        count++;
                    }
                }
                items.add(new TravelDocumentCategoryItem(category, count));
            }
        }
        this.adapter.setDataList(items);
    }
}
