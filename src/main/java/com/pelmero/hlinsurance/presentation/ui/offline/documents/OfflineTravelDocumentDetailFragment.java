/*
 * Shows an offline travel planner's stored documents in a three-column grid, filtered to either
 * images (JPG/PNG) or PDFs, and lets the user open, multi-select, delete or share them.
 * onViewCreated wires the adapter, click handlers and menu. It then asks the view model shared
 * with the parent fragment to fetch the planner named in the navigation args, and each non-null
 * result triggers refreshList, which rebuilds the grid. The options menu toggles selection mode
 * and the shown type, and both deletion and type switches rebuild the list through refreshList
 * again.
 */
package com.pelmero.hlinsurance.presentation.ui.offline.documents;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.binding.OfflineTravelDocumentDetailBinding;

import app.cache.FileType;
import app.cache.TravelFile;
import app.cache.Planner;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;

import document.DocumentDirections;
import document.DocumentGridAdapter;
import document.DocumentGridItem;
import document.DocumentViewModel;
import document.ItemType;
import document.OfflineTravelDocumentDetailFragmentArgs;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import offline.OfflineViewModel;

import travel.schedule.OfflineDocument;

import app.tutorial.TutorialDialogFragment;
import app.tutorial.TutorialScreen;

public final class OfflineTravelDocumentDetailFragment extends BaseFragment<DocumentViewModel, OfflineTravelDocumentDetailBinding> {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   private static final String TAG = OfflineTravelDocumentDetailFragment.class.getSimpleName();
   /**
    * Created in onViewCreated. The click handlers and menu actions dereference it, so they rely on
    * the view already being built.
    */
   private DocumentGridAdapter adapter;
   private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
   /**
    * Initial empty list given to the adapter at creation; refreshList passes new lists through
    * setDataList instead of adding to this one.
    */
   private ArrayList<DocumentGridItem> items;
   private ItemType documentType;
   /**
    * True while taps select items instead of opening them; only the btnSelect menu item flips it.
    */
   private boolean selectionMode;
   /**
    * Parses OfflineTravelDocumentDetailFragmentArgs from the arguments Bundle on the first
    * getValue, through the args provider that throws if the fragment has no arguments.
    */
   private final NavArgsLazy navArgs;

   public OfflineTravelDocumentDetailFragment() {
      this.navArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(OfflineTravelDocumentDetailFragmentArgs.class), new OfflineTravelDocumentDetailFragment$FragmentArgsProvider(this));
      this.items = new ArrayList<>();
      // Starting at Image means the first btnType press switches the grid to Document.
      this.documentType = ItemType.Image;
   }

   private final OfflineTravelDocumentDetailFragmentArgs getNavArgs() {
      return (OfflineTravelDocumentDetailFragmentArgs)this.navArgs.getValue();
   }

   @Override
   public OfflineTravelDocumentDetailBinding createBinding(LayoutInflater inflater, ViewGroup container) {
      OfflineTravelDocumentDetailBinding binding = OfflineTravelDocumentDetailBinding.inflate(inflater, container, false);
      return binding;
   }

   @Override
   public DocumentViewModel createViewModel() {
      // Scoped to the parent fragment, so the same DocumentViewModel instance and its loaded
      // planner are shared with any other fragment asking the parent's provider.
      // requireParentFragment throws if there is no parent.
      ViewModel viewModel = (new ViewModelProvider(this.requireParentFragment())).get(DocumentViewModel.class);
      return (DocumentViewModel)viewModel;
   }

   @Override
   public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
      inflater.inflate(R.menu.offline_travel_document_menu, menu);
   }

   @Override
   public void onPause() {
      this.disposables.dispose();
      super.onPause();
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      int itemId = item.getItemId();
      if (itemId == R.id.btnSelect) {
         // Each press flips the mode. Entering shows the action toolbar with a count of 0; leaving
         // clears the adapter's selections and hides the toolbar.
         this.selectionMode = !this.selectionMode;
         if (this.selectionMode) {
            item.setTitle(this.getString(R.string.document_menu_cancel));
            this.getBinding().toolbar.setVisibility(View.VISIBLE);
            TextView selectedText = this.getBinding().tvSelected;
            String text = this.getString(R.string.document_selected, 0);
            selectedText.setText(text);
         } else {
            item.setTitle(this.getString(R.string.document_menu_select));
            this.adapter.clearSelections();
            this.getBinding().toolbar.setVisibility(View.GONE);
         }

         return true;
      } else if (itemId == R.id.btnType) {
         // The count label goes back to 0 because refreshList rebuilds the items for the new type.
         // The title is set to the type now shown: from Image it switches to Document and takes
         // the document label, and the reverse.
         this.getBinding().tvSelected.setText(this.getString(R.string.document_selected, 0));
         if (this.documentType == ItemType.Image) {
            item.setTitle(this.getString(R.string.document_type_document));
            this.documentType = ItemType.Document;
         } else {
            item.setTitle(this.getString(R.string.document_type_image));
            this.documentType = ItemType.Image;
         }

         this.refreshList();
         return true;
      } else {
         return super.onOptionsItemSelected(item);
      }
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      Context context = this.requireContext();
      this.adapter = new DocumentGridAdapter(context, this.items);
      this.getBinding().rvMainContainer.setAdapter(this.adapter);
      // Three columns, vertical orientation (1 is RecyclerView.VERTICAL), not reversed.
      this.getBinding().rvMainContainer.setLayoutManager(new GridLayoutManager(this.requireContext(), 3, 1, false));

      this.adapter.setOnItemClickListener(new Function1<DocumentGridItem, Unit>() {
         @Override
         public Unit invoke(DocumentGridItem it) {
            // In selection mode a tap toggles the item and refreshes the count label from the
            // adapter's selected items. Otherwise the file's type decides how it opens.
            if (OfflineTravelDocumentDetailFragment.this.selectionMode) {
               it.setSelected(!it.isSelected());
               OfflineTravelDocumentDetailFragment.this.adapter.notifyDataSetChanged();
               TextView selectedText = OfflineTravelDocumentDetailFragment.this.getBinding().tvSelected;
               OfflineTravelDocumentDetailFragment fragment = OfflineTravelDocumentDetailFragment.this;
               Object[] formatArgs = new Object[1];
               formatArgs[0] = fragment.adapter.getSelectedItems().size();
               String text = fragment.getString(R.string.document_selected, formatArgs);
               selectedText.setText(text);
            } else {
               if (it.getFile().getType() == FileType.JPG || it.getFile().getType() == FileType.PNG) {
                  NavController navController = androidx.navigation.fragment.FragmentKt.findNavController(OfflineTravelDocumentDetailFragment.this);
                  // The image preview receives the file path, true, and the planner name taken
                  // from the nav args.
                  DocumentDirections.GoToPreviewFromDetail directions = DocumentDirections.goToPreviewFromDetail(it.getFile().getPath(), true, OfflineTravelDocumentDetailFragment.this.getNavArgs().getName());
                  navController.navigate(directions);
               } else if (it.getFile().getType() == FileType.PDF) {
                  // PDFs go to an external viewer through a content URI under the app's
                  // FileProvider authority, and flag 1 grants that viewer read access to the URI.
                  // Files of any other type do nothing on tap.
                  Uri uri = FileProvider.getUriForFile(OfflineTravelDocumentDetailFragment.this.requireContext(), "com.hlinsurance.fileprovider", new File(it.getFile().getPath()));
                  Intent intent = new Intent("android.intent.action.VIEW");
                  intent.setDataAndType(uri, "application/pdf");
                  intent.setFlags(1);
                  OfflineTravelDocumentDetailFragment.this.startActivity(intent);
               }
            }

            return Unit.INSTANCE;
         }
      });
      this.getBinding().btnDelete.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            final ArrayList<DocumentGridItem> selectedItems = OfflineTravelDocumentDetailFragment.this.adapter.getSelectedItems();
            // With nothing selected the tap does nothing. Otherwise a confirmation dialog opens,
            // and only its positive button deletes.
            if (selectedItems.size() > 0) {
               (new AlertDialog.Builder(OfflineTravelDocumentDetailFragment.this.requireContext(), R.style.AppAlertDialog)).setTitle(R.string.general_message_title).setMessage(R.string.offline_alert_deleteTitle).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                     // Works on the selection captured when the dialog opened. It removes each
                     // file through the view model, then rebuilds the grid once at the end.
                     for (DocumentGridItem it : selectedItems) {
                        OfflineTravelDocumentDetailFragment.this.getViewModel().removeFile(it.getFile());
                     }

                     OfflineTravelDocumentDetailFragment.this.refreshList();
                  }
               }).setNegativeButton(R.string.cancel, (dialog, which) -> {
               }).show();
            }

         }
      });
      this.getBinding().btnShare.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            ArrayList<DocumentGridItem> selectedItems = OfflineTravelDocumentDetailFragment.this.adapter.getSelectedItems();
            if (selectedItems.size() > 0) {
               Intent share = new Intent();
               // Always sends as several streams, typed by the document type currently shown.
               share.setAction("android.intent.action.SEND_MULTIPLE");
               share.putExtra("android.intent.extra.SUBJECT", "Here are some files.");
               share.setType(OfflineTravelDocumentDetailFragment.this.documentType == ItemType.Document ? "application/pdf" : "image/jpeg");
               // Each selected path is turned into a content URI under the app's FileProvider
               // authority, and the whole list is attached as the stream extra.
               ArrayList<Uri> uris = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedItems, 10));
               for (DocumentGridItem item : selectedItems) {
                  String path = item.getFile().getPath();
                  Uri uri = FileProvider.getUriForFile(OfflineTravelDocumentDetailFragment.this.requireContext(), "com.hlinsurance.fileprovider", new File(path));
                  uris.add(uri);
               }

               share.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
               OfflineTravelDocumentDetailFragment.this.startActivity(share);
            }

         }
      });
      // Shows the activity's action bar, where the options menu appears; a missing action bar is
      // skipped.
      ActionBar actionBar = ((AppCompatActivity)this.requireActivity()).getSupportActionBar();
      if (actionBar != null) {
         actionBar.show();
      }

      this.setHasOptionsMenu(true);
      OfflineViewModel viewModel = this.getViewModel();
      Context loadContext = this.requireContext();
      // The planner name is read through a separate NavArgsLazy built here, which parses the same
      // arguments again instead of reusing navArgs.
      String name = ((OfflineTravelDocumentDetailFragmentArgs)(new NavArgsLazy(Reflection.getOrCreateKotlinClass(OfflineTravelDocumentDetailFragmentArgs.class), new OfflineTravelDocumentDetailFragment$NavArgsProvider(this))).getValue()).getName();
      // The observer ignores null planners. On a non-null one refreshList runs, reading the
      // planner back from getDetailResult rather than from this callback's value. Observing with
      // the view lifecycle owner stops updates once the view is destroyed.
      viewModel.fetchDetail(loadContext, name).observe(this.getViewLifecycleOwner(), planner -> {
         if (planner != null) {
            this.refreshList();
         }
      });
      // The tutorial dialog appears only while the view model reports this screen's tutorial as
      // not yet shown, and it is attached to the parent fragment manager.
      if (!this.getViewModel().isTutorialShown(TutorialScreen.PelraVanDocument)) {
         TutorialDialogFragment tutorial = TutorialDialogFragment.Companion.newInstance(TutorialScreen.PelraVanDocument);
         String tag = TutorialDialogFragment.class.getName();
         tutorial.show(this.getParentFragmentManager(), tag);
      }

   }

   // Rebuilds the grid from the loaded planner's documents, keeping only the selected document type.
   private final void refreshList() {
      Unit result;
      // When no planner is loaded, result stays null and the grid is emptied at the end.
      Planner planner = this.getViewModel().getDetailResult().getValue();
      if (planner != null) {
         Iterable documents = planner.getOfflineStore().readContent().getDocuments();
         ArrayList<TravelFile> files = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(documents, 10));
         for (OfflineDocument document : (Iterable<OfflineDocument>)documents) {
            Context context = this.requireContext();
            // Each stored document path is joined to the planner's full path with '/'; for
            // example, a planner at /data/p with document a/b.jpg yields /data/p/a/b.jpg.
            String path = planner.getFullPath() + "/" + document.getPath();
            files.add(new TravelFile(context, path, false, 4, (DefaultConstructorMarker)null));
         }

         ArrayList<TravelFile> subFiles = new ArrayList<>();
         for (TravelFile it : files) {
            boolean matches = false;
            // Keeps files by their FileType: Image accepts PNG and JPG, and Document accepts only
            // PDF. For example, files typed JPG, PDF and PNG leave two in Image mode and one in
            // Document mode, and files of other types appear in neither.
            switch(this.documentType) {
            case Image:
               if (it.getType() == FileType.PNG || it.getType() == FileType.JPG) {
                  matches = true;
               }
               break;
            case Document:
               if (it.getType() == FileType.PDF) {
                  matches = true;
               }
               break;
            }

            if (matches) {
               subFiles.add(it);
            }
         }

         ArrayList<DocumentGridItem> dataList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(subFiles, 10));
         for (TravelFile file : subFiles) {
            // Each kept file gets a fresh grid item, so selection flags on the previous items do
            // not carry into the new list.
            dataList.add(new DocumentGridItem(file, false, 2, (DefaultConstructorMarker)null));
         }

         this.adapter.setDataList(dataList);
         result = Unit.INSTANCE;
      } else {
         result = null;
      }

      if (result == null) {
         this.adapter.setDataList(new ArrayList<>());
      }

   }

   /**
    * Holds no members of its own; the static Companion field is its only instance here.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
