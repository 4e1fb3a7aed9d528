/*
 * Lists the offline travel documents of one category, chosen by the "id" argument, and lets the
 * user add, open, share, save to the gallery or delete them. The OfflineViewModel comes from the
 * parent fragment's scope and holds the TravelDocumentCache. That cache's index supplies the
 * category in onCreate and the documents in refreshDocuments. onCreate resolves the category and
 * wires the FilePicker callback; onViewCreated creates the adapter with its four listeners,
 * attaches it to the recycler view and fills it. Additions through the picker and confirmed
 * deletes go to the cache first, then refreshDocuments rereads the index and replaces the
 * adapter's list.
 */
package com.pelmero.hlinsurance.presentation.ui.offline.traveldocuments;

import androidx.navigation.NavController;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.travel.document.OfflineDocumentAdapter;
import app.travel.document.TravelDocumentDetailDirections;

import androidx.navigation.fragment.FragmentKt;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment;

import app.filepicker.AnalyticsLogger;
import app.filepicker.AppStorage;
import app.filepicker.FilePicker;

import app.cache.FileType;
import app.cache.TravelDocumentCache;
import app.cache.TravelFile;

import app.ui.binding.TravelDocumentDetailBinding2;

import offline.OfflineViewModel;

import travel.schedule.TravelCategory;
import travel.schedule.TravelDocument;
import travel.schedule.TravelDocumentContent;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.io.FilesKt;

import kotlin.jvm.functions.Function1;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TravelDocumentDetailFragment extends BaseDialogFragment<TravelDocumentDetailBinding2> {
    public static final Companion Companion = new Companion(null);
    private static final String TAG = TravelDocumentDetailFragment.class.getSimpleName();

    /**
     * Assigned in onCreate only when the fragment has arguments; refreshDocuments, the picker
     * callback and the delete confirmation all read it.
     */
    private OfflineViewModel viewModel;
    /**
     * Stays null when no category in the index matches the "id" argument or when the index cannot
     * be read.
     */
    private TravelCategory category;
    private OfflineDocumentAdapter adapter;

    /**
     * The picker is built when the field is initialised and holds this fragment. Its callback is
     * attached in onCreate.
     */
    private FilePicker filePicker = new FilePicker(this);

    public TravelDocumentDetailFragment() {
        super();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle bundle = getArguments();
        if (bundle != null) {
            // Scoping to the parent fragment shares one OfflineViewModel, and so one data source,
            // with that parent; initDataSource runs only while no data source exists yet.
            viewModel = new ViewModelProvider(this.requireParentFragment()).get(OfflineViewModel.class);
            if (viewModel.getDataSource() == null) {
                OfflineViewModel model = viewModel;
                Context context = requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                model.initDataSource(context);
            }

            TravelDocumentCache source = viewModel.getDataSource();
            // Reset before the search so that a failed lookup leaves null rather than an earlier
            // category.
            category = null;
            if (source != null) {
                TravelDocumentContent content = source.readIndex();
                if (content != null) {
                    Iterable categories = content.getCategories();
                    if (categories != null) {
                        for (Object element : categories) {
                            // A linear search that stops at the first category whose id equals the
                            // argument. A missing "id" is compared as the empty string, and
                            // duplicate ids resolve to the first one in index order.
                            if (Intrinsics.areEqual(((TravelCategory) element).getId(), bundle.getString("id", ""))) {
                                category = ((TravelCategory) element);
                                break;
                            }
                        }
                    }
                }
            }
        }

        // onPickStarted shows the loading dialog, and both onError and onFileReady hide it again.
        filePicker.setCallback(new FilePicker.PickCallback() {
            @Override
            public void onError(FilePicker.PickError error) {
                Intrinsics.checkNotNullParameter(error, "error");
                // An error only hides the dialog; nothing is tagged and the list is not refreshed.
                getLoadingDialog().hide();
            }

            @Override
            public void onFileReady(FilePicker.SourceType type, File file) {
                Intrinsics.checkNotNullParameter(type, "type");
                getLoadingDialog().hide();

                // Analytics
                Bundle params = new Bundle();
                params.putString(getString(R.string.ga_param_action), getString(R.string.ga_param_add_document));
                Activity activity = getActivity();
                if (activity != null) {
                    Application application = activity.getApplication();
                    HlApplication app1 = application instanceof HlApplication ? (HlApplication) application : null;
                    if (app1 != null) {
                        // The same add-document event name and params go to Firebase Analytics and
                        // to AnalyticsLogger, but only when the activity's application is an
                        // HlApplication.
                        Log.d("FirebaseLogEvent", getString(R.string.ga_travel_helper_documents)+" "+"+++"+" "+params);
                        app1.getFirebaseAnalytics().logEvent(getString(R.string.ga_travel_helper_documents), params);
                        AnalyticsLogger.Companion.getInstance().logEvent(getString(R.string.ga_travel_helper_documents), params);
                    }
                }

                TravelCategory categoryEntry = category;
                // Tagging and refreshing happen only when a category was resolved and the picker
                // returned a file; the refresh runs even if the data source is null.
                if (categoryEntry != null) {
                    if (file != null) {
                        TravelDocumentCache source = viewModel.getDataSource();
                        if (source != null) {
                            Context context = requireContext();
                            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                            String path = file.getPath();
                            Intrinsics.checkNotNullExpressionValue(path, "file.path");
                            // Wraps the picked file's path in a TravelFile and tags it with the
                            // current category in the cache, which refreshDocuments then reads
                            // back through readIndex.
                            source.tagFile(new TravelFile(context, path, false, 4, null), categoryEntry);
                        }
                        refreshDocuments();
                    }
                }
            }

            @Override
            public void onPickStarted() {
                getLoadingDialog().show();
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        inflater.inflate(R.menu.offline_travel_menu, menu);
    }

    public TravelDocumentDetailBinding2 createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        TravelDocumentDetailBinding2 binding = TravelDocumentDetailBinding2.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, container, false)");
        return binding;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == R.id.add) {
            // The result arrives through the callback set in onCreate, not as a return value.
            filePicker.selectSource(new FilePicker.SourceType[]{FilePicker.SourceType.Camera, FilePicker.SourceType.Gallery, FilePicker.SourceType.Document});
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Rebuilds the whole list from the current index on each call, so it reflects tags and
     * deletions made just before. With no data source or no index the list is empty and the
     * recycler view is hidden.
     */
    public final void refreshDocuments() {
        ArrayList<TravelFile> files = new ArrayList<>();
        TravelDocumentCache source = viewModel.getDataSource();
        if (source != null) {
            TravelDocumentContent content = source.readIndex();
            if (content != null) {
                Iterable documents = content.getDocuments();
                ArrayList<TravelDocument> filtered = new ArrayList<>();
                for (Object element : documents) {
                    TravelDocument it = (TravelDocument) element;
                    // A document is kept when no category is set, when the category's isAll()
                    // returns true, or when the document's category list contains the category id.
                    // For category id "visa", a document tagged ["visa","flight"] stays and one
                    // tagged ["flight"] is dropped.
                    boolean isAll = category != null && !category.isAll();
                    boolean matches = !isAll || CollectionsKt.contains(it.getCategory(), (category == null ? null : category.getId()));
                    if (matches) filtered.add(it);
                }

                // Presizes the list to the filtered count, since filtered is a Collection.
                ArrayList<TravelFile> mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filtered, 10));
                for (TravelDocument document : filtered) {
                    // Stored paths are relative to the cache root: a full path /root/docs plus
                    // a/b.pdf gives /root/docs/a/b.pdf.
                    String path = new StringBuilder().append(viewModel.getDataSource().getFullPath()).append('/').append(document.getPath()).toString();
                    mapped.add(new TravelFile(requireContext(), path, false, 4, null));

                }
                files = mapped;
            }
        }

        ViewGroup v = files.isEmpty() ? getBinding().recyclerView : getBinding().recyclerView;
        // An empty result hides the list with GONE; one or more files make it visible.
        v.setVisibility(files.isEmpty() ? View.GONE : View.VISIBLE);
        // adapter is created in onViewCreated, so this method must not run before onViewCreated has done so.
        adapter.setDataList(files);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            // The title is the category name, or null when no category was resolved.
            TravelCategory currentCategory = category;
            actionBar.setTitle(currentCategory == null ? null : currentCategory.getName());
        }

        actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
        }

        // Enables this fragment's onCreateOptionsMenu and onOptionsItemSelected.
        this.setHasOptionsMenu(true);
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");

        ArrayList<TravelFile> list = new ArrayList<>();
        // The adapter starts empty. refreshDocuments at the end of onViewCreated fills it after the recycler
        // view holds it.
        adapter = new OfflineDocumentAdapter(context, list);
        adapter.setItemClickListener(new Function1<TravelFile, Unit>() {
            public final void onItemClick(TravelFile travelFile) {
                Intrinsics.checkNotNullParameter(travelFile, "it");

                // Images open in the in-app preview and PDFs in an external viewer; a tap on any
                // other type does nothing.
                if ((travelFile.getType() == FileType.JPG) || (travelFile.getType() == FileType.PNG)) {
                    NavController navController = FragmentKt.findNavController(TravelDocumentDetailFragment.this);
                    // With markable false, the preview's canMarkFavorite is false, so its star
                    // item stays hidden; its fetchDetail also receives the empty name.
                    TravelDocumentDetailDirections.GoToPreviewFromDetail toPreviewFromDetail = TravelDocumentDetailDirections.actionGoToPreviewFromDetail(travelFile.getPath(), false, "");
                    Intrinsics.checkNotNullExpressionValue(toPreviewFromDetail, "goToPreviewFromDetail(it.path, false, \"\")");
                    NavController navController2 = navController;
                    navController2.navigate(toPreviewFromDetail);
                } else if (travelFile.getType() == FileType.PDF) {
                    // getUriForFile throws IllegalArgumentException unless this authority is
                    // configured to cover the file's directory. Flag 1 is
                    // FLAG_GRANT_READ_URI_PERMISSION, so the receiving viewer can read the content
                    // URI.
                    Uri uri = FileProvider.getUriForFile(requireContext(), "com.hlinsurance.fileprovider", new File(travelFile.getPath()));
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setDataAndType(uri, "application/pdf");
                    intent2.setFlags(1);
                    startActivity(intent2);

                }
            }

            @Override
            public Unit invoke(TravelFile o) {
                onItemClick(o);
                return Unit.INSTANCE;
            }
        });

        adapter.setDeleteListener(new Function1<TravelFile, Unit>() {
            public final void onDelete(TravelFile travelFile) {
                Intrinsics.checkNotNullParameter(travelFile, "it");

                // The file is deleted only on confirm, and the list is then rebuilt; cancel just
                // closes the dialog.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireContext(), R.style.AppAlertDialog)
                        .setTitle(R.string.alert_title_notice)
                        .setMessage(R.string.alert_message_delete);
                alertDialogBuilder.setPositiveButton(R.string.confirm, (dialog, id) -> {
                    TravelDocumentCache source = viewModel.getDataSource();
                    if (source != null) {
                        source.deleteFile(travelFile);
                    }

                    TravelDocumentDetailFragment.this.refreshDocuments();
                });
                alertDialogBuilder.setNegativeButton(R.string.cancel, (dialog, id) -> {

                });
                alertDialogBuilder.show();
            }

            @Override
            public Unit invoke(TravelFile o) {
                onDelete(o);
                return Unit.INSTANCE;
            }
        });

        adapter.setShareListener(new Function1<TravelFile, Unit>() {
            public final void onShare(TravelFile travelFile) {
                Intrinsics.checkNotNullParameter(travelFile, "it");

                Intent shareIntent = new Intent();
                shareIntent.setAction("android.intent.action.SEND");
                shareIntent.putExtra("android.intent.extra.SUBJECT", "Here are some files.");

                String type;

                switch (travelFile.getType()) {
                    case JPG:
                        type = "image/jpeg";
                        break;
                    case PNG:
                        type = "image/png";
                        break;
                    case PDF:
                        type = "application/pdf";
                        break;
                    default:
                        type = "*/*";
                }

                shareIntent.setType(type);
                Context context = requireContext();
                File file = new File(travelFile.getPath());
                // Attaches the file as a content URI from the same FileProvider authority that is
                // used for opening PDFs.
                shareIntent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(context, "com.hlinsurance.fileprovider", file));
                startActivity(shareIntent);
            }

            @Override
            public Unit invoke(TravelFile o) {
                onShare(o);
                return Unit.INSTANCE;
            }
        });

        adapter.setSaveListener(new Function1<TravelFile, Unit>() {

            public final void onSave(TravelFile travelFile) {
                try {
                    Intrinsics.checkNotNullParameter(travelFile, "it");
                    try {
                        // The copy keeps the original file name inside the gallery directory, so
                        // a.jpg lands at galleryDir/a.jpg and replaces any existing file of that
                        // name.
                        String destinationPath = AppStorage.getGalleryDir().getPath() + "/" + travelFile.getName();
                        File destinationFile = new File(destinationPath);
                        FileOutputStream fos = new FileOutputStream(destinationFile);
                        // Reads the whole source file into memory and writes it in one call.
                        fos.write(FilesKt.readBytes(new File(travelFile.getPath())));
                        fos.flush();

                        new AlertDialog.Builder(requireContext(), R.style.AppAlertDialog)
                                .setMessage(R.string.travel_document_save_to_gallery_success)
                                .setNegativeButton(R.string.confirm, (dialog, id) -> {
                                   dialog.dismiss();
                                }).show();
                    } catch (FileNotFoundException e) {
                        // FileNotFoundException, raised when the destination cannot be created or
                        // the source cannot be opened, shows the failure dialog instead of the
                        // success one.
                        new AlertDialog.Builder(requireContext(), R.style.AppAlertDialog)
                                .setMessage(R.string.travel_document_save_to_gallery_fail)
                                .setNegativeButton(R.string.confirm, (dialog, id) -> {
                                   dialog.dismiss();
                                }).show();
                    }
                } catch (Throwable thrown) {
                    // Any other error ends the save here without showing either dialog.
                    throw rethrow(thrown);
                }
            }

            @Override
            public Unit invoke(TravelFile o) {
                onSave(o);
                return Unit.INSTANCE;
            }

            // Rethrows checked exceptions (such as write errors) unchanged without declaring them.
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });

        RecyclerView recyclerView = this.getBinding().recyclerView;
        Context layoutContext = requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(layoutContext));
        this.getBinding().recyclerView.setAdapter(adapter);

        refreshDocuments();
    }

    public static final class Companion {
        private Companion() {
        }


        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
