/*
 * Shows one stored travel document image at full width in a WebView. When marking is allowed, it
 * also shows a star menu item whose icon reflects whether that image is the cover of the planner
 * detail. Navigation arguments are read lazily through NavArgsLazy. The view model comes from the
 * parent fragment's scope, so the detail requested in onCreate lives in state shared with that
 * parent. onCreate starts the detail fetch and builds the TravelFile that later callbacks read.
 * The menu callbacks then compare that file's path with the parsed detail's cover.
 */
package com.pelmero.hlinsurance.presentation.ui.offline.documents.preview;

import app.document.DocumentPreviewViewModel;
import app.document.OfflineTravelDocumentPreviewFragmentArgs;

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

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;

import kotlin.text.StringsKt;

import app.cache.FileType;
import app.cache.TravelFile;
import app.cache.Planner;

import app.ui.binding.FragmentOfflineTravelDocumentPreviewBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import travel.schedule.PlannerContent;

public final class OfflineTravelDocumentPreviewFragment extends BaseFragment<DocumentPreviewViewModel, FragmentOfflineTravelDocumentPreviewBinding> {
    public static final Companion Companion = new Companion(null);
    private static final String TAG = OfflineTravelDocumentPreviewFragment.class.getSimpleName();

    private TravelFile file;
    /**
     * Resolves OfflineTravelDocumentPreviewFragmentArgs on the first getValue from the Bundle that
     * FragmentArgumentsProvider returns, so getArgs throws IllegalStateException if the fragment
     * has no arguments.
     */
    private final androidx.navigation.NavArgsLazy argsLazy = new androidx.navigation.NavArgsLazy(
            Reflection.getOrCreateKotlinClass(OfflineTravelDocumentPreviewFragmentArgs.class),
            new FragmentArgumentsProvider(this)
    );

    public OfflineTravelDocumentPreviewFragment() {
        super();
    }

    /**
     * True only when the arguments allow marking and the file is an image: markable true with a
     * PNG gives true, while a PDF, or markable false, gives false.
     */
    private boolean canMarkFavorite() {
        return getArgs().isMarkable() && (file.getType() == FileType.PNG || file.getType() == FileType.JPG);
    }

    /**
     * Returns false while the detail result is still null, when its data does not parse, or when
     * no cover is set. Otherwise the result of StringsKt.contains on the file path and the cover decides.
     */
    private boolean isFavorite() {
        Planner planner = this.getViewModel().getDetailResult().getValue();
        if (planner != null) {
            PlannerContent content = planner.parseData();
            if (content != null) {
                if (content.getCover() == null) {
                    return false;
                } else {
                    // This is a case-sensitive substring test because ignoreCase is false: a path
                    // /docs/trip/a.png with cover a.png counts as favourite, but with cover A.png
                    // it does not.
                    if (StringsKt.contains(file.getPath(), content.getCover(), false)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    @Override
    public DocumentPreviewViewModel createViewModel() {
        // Scoped to the parent fragment, so this fragment and its parent share one
        // DocumentPreviewViewModel and its detail result.
        ViewModel viewModel =
                new ViewModelProvider(this.requireParentFragment()).get(DocumentPreviewViewModel.class);

        return (DocumentPreviewViewModel) viewModel;
    }

    private OfflineTravelDocumentPreviewFragmentArgs getArgs() {
        return (OfflineTravelDocumentPreviewFragmentArgs) this.argsLazy.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fetch starts before file is built. isFavorite later reads whatever detail result has
        // arrived by the time the menu is created or the item is tapped.
        this.getViewModel().fetchDetail(this.requireContext(), getArgs().getName());
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");

        // file must be assigned before canMarkFavorite, onOptionsItemSelected and onViewCreated read it, because they
        // dereference it without a null check.
        file = new TravelFile(context, getArgs().getDocumentPath(), false, 4, null);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        inflater.inflate(R.menu.offline_travel_document_preview_menu, menu);
        boolean canMark = this.canMarkFavorite();
        MenuItem addItem = menu.findItem(R.id.btnAdd);
        // The star item is hidden when marking is not allowed, and its icon is set only when it is
        // shown; a detail that has not loaded yet gives star_semi.
        addItem.setVisible(canMark);
        if (canMark) {
            addItem.setIcon(this.isFavorite() ? R.drawable.star_full : R.drawable.star_semi);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");

        if (item.getItemId() == R.id.btnAdd) {
            this.getViewModel().shareFile(file);
            // The icon is recomputed right after the view model call, from the detail result value
            // at that moment.
            item.setIcon(isFavorite() ? R.drawable.star_full : R.drawable.star_semi);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(this.getString(R.string.offlineDocuments_title_preview));
        }

        actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
        }

        // Needed so that this fragment's onCreateOptionsMenu and onOptionsItemSelected are called.
        this.setHasOptionsMenu(true);
        this.getBinding2().webView.getSettings().setAllowFileAccess(true);
        this.getBinding2().webView.getSettings().setAllowContentAccess(true);
        String html = "<html><head></head><body style='margin: 0px'> <img src='file://" + file.getPath() + "' style='width: 100%'> </body></html>";
        this.getBinding2().webView.loadDataWithBaseURL("", html, "text/html", "utf-8", "");
    }

    public FragmentOfflineTravelDocumentPreviewBinding createBinding2(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        // The root is not attached to viewGroup here; only the inflated binding is returned.
        FragmentOfflineTravelDocumentPreviewBinding binding = FragmentOfflineTravelDocumentPreviewBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, container, false)");

        return binding;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
