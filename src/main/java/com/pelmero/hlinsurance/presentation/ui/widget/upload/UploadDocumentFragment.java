/*
 * Shows one document category of a claim: a title, an optional remark hint, and the list of picked
 * files. The user can add files from the camera, gallery or file storage and can delete them after
 * confirming. Observers registered in onViewCreated show or hide a loading indicator, show error
 * dialogs, and rebuild the list on every display state from the view model. The hosting code calls
 * setupDocument and setMode, which pass data to the view model and set the remark hint from the
 * category and policy category. The file picker is created in onCreate, and its callback and the
 * loading indicator are set in onViewCreated, so both exist before upload can be tapped.
 */
package com.pelmero.hlinsurance.presentation.ui.widget.upload;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;
import com.pelmero.hlinsurance.presentation.ui.base.BindingConstraintLayout;
import com.pelmero.hlinsurance.presentation.ui.base.DisposableComponent;
import com.pelmero.hlinsurance.presentation.ui.widget.LoadingIndicator;
import com.pelmero.hlinsurance.presentation.ui.widget.UploadDocumentFileView;
import com.pelmero.hlinsurance.presentation.ui.widget.UploadDocumentImageView;

import app.ui.binding.DocumentUploadViewBinding;

import app.claim.document.DocumentItem;
import app.claim.document.DocumentItem.DocumentFile;
import app.claim.document.DocumentItem.ImageItem;
import app.claim.document.DocumentUploadViewModel;
import app.claim.document.DocumentUploadViewModel.DisplayMode;
import app.claim.document.DocumentUploadViewModel.PolicyCategory;
import app.claim.document.DocumentUploadViewModel.UiDisplay;
import app.claim.document.FileType;

import app.dialogs.ErrorDialogs;

import app.filepicker.FilePicker;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UploadDocumentFragment extends BaseFragment<DocumentUploadViewModel, DocumentUploadViewBinding> implements DisposableComponent {
   private FilePicker filePicker;
   /**
    * Holds the subscriptions passed in through addDisposable; onDestroyView disposes all of them
    * at once.
    */
   private final CompositeDisposable disposables = new CompositeDisposable();
   /**
    * Created in onViewCreated. The loading, error and picker callbacks throw an
    * uninitialized-property exception if it is still null.
    */
   private LoadingIndicator loadingView;

   @Override
   public void addDisposable(Disposable disposable) {
      Intrinsics.checkNotNullParameter(disposable, "disposable");
      this.disposables.add(disposable);
   }

   @Override
   public DocumentUploadViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup container) {
      Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
      // Passing false keeps the inflated root detached from container, which only supplies the
      // root's layout parameters.
      DocumentUploadViewBinding binding = DocumentUploadViewBinding.inflate(layoutInflater, container, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, container, false)");
      return binding;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Created here, before the view exists, so onViewCreated can attach its callback and the
      // upload click can open it.
      this.filePicker = new FilePicker(this);
   }

   /**
    * Reads the current display state once rather than observing it. Before the first state is
    * posted, or when its list is null, it returns an empty list.
    */
   public final List<DocumentItem> getDocuments() {
      UiDisplay displayState = this.getViewModel().getDisplayState().getValue();
      List documents;
      if (displayState != null) {
         documents = displayState.getDocumentDisplays();
         if (documents != null) {
            return documents;
         }
      }

      documents = CollectionsKt.emptyList();
      return documents;
   }

   public final void setupDocument(PolicyCategory documentPolicyCategory, String documentCategory, String title, String remark) {
      Intrinsics.checkNotNullParameter(documentPolicyCategory, "documentPolicyCategory");
      Intrinsics.checkNotNullParameter(documentCategory, "documentCategory");
      Intrinsics.checkNotNullParameter(title, "title");
      this.getBinding().textUploadDocumentTitle.setText(title);
      // Must run before resolveRemarkType, which reads the category, policy category and remark
      // back from the view model.
      this.getViewModel().setupDocument(documentCategory, documentPolicyCategory, remark);
      UploadDocumentFragment.DocumentRemark documentRemark = this.resolveRemarkType();
      this.updateRemark(documentRemark);
      // The click listener is set only when a remark exists. For MEB and MEB_HOS the icon is
      // hidden and the text is shown inline, so the listener sits on a hidden view.
      if (documentRemark != null) {
         UploadDocumentFragment fragment = this;
         this.getBinding().imageRemark.setOnClickListener(view -> showRemarkDialog(fragment, documentRemark, view));
      }
   }

   /**
    * Null hides only the remark icon. MEB and MEB_HOS show the remark text inline and hide the
    * icon. Every other remark shows the icon, whose click opens the text in a dialog, and hides
    * the inline text.
    */
   private final void updateRemark(UploadDocumentFragment.DocumentRemark remark) {
      if (remark == null) {
         this.getBinding().imageRemark.setVisibility(View.GONE);
      } else if (remark == UploadDocumentFragment.DocumentRemark.MEB || remark == UploadDocumentFragment.DocumentRemark.MEB_HOS) {
         this.getBinding().imageRemark.setVisibility(View.GONE);
         this.getBinding().textRemark.setVisibility(View.VISIBLE);
         TextView remarkText = this.getBinding().textRemark;
         String remarkMessage = this.getString(remark.getRedId());
         remarkText.setText(remarkMessage);
      } else {
         this.getBinding().imageRemark.setVisibility(View.VISIBLE);
         this.getBinding().textRemark.setVisibility(View.GONE);
      }

   }

   /**
    * Picks the remark from the view model's category. For "POR", the policy category decides:
    * WORKING_HOLIDAY gives POR_CANCELLATION when the remark is "cancellation" and POR_CURTAILMENT
    * otherwise, HOME_CONTENT gives POR_HOME_CONTENT, and any other policy gives null. For "MEB",
    * only HOSPITAL_CASH with remark "special" gives MEB_HOS; everything else gives MEB. Any other
    * category is matched case-sensitively against the constant names, so "CCR2" gives CCR2, while
    * "ccr2" or an unknown code gives null.
    */
   private final UploadDocumentFragment.DocumentRemark resolveRemarkType() {
      String documentCategory = this.getViewModel().getDocumentCategory();
      UploadDocumentFragment.DocumentRemark remark;
      if (Intrinsics.areEqual(documentCategory, "POR")) {
         UploadDocumentFragment.DocumentRemark porRemark;
         switch(this.getViewModel().getDocumentPolicyCategory()) {
         case WORKING_HOLIDAY:
            if (Intrinsics.areEqual(this.getViewModel().getRemark(), "cancellation")) {
               porRemark = UploadDocumentFragment.DocumentRemark.POR_CANCELLATION;
            } else {
               porRemark = UploadDocumentFragment.DocumentRemark.POR_CURTAILMENT;
            }
            break;
         case HOME_CONTENT:
            porRemark = UploadDocumentFragment.DocumentRemark.POR_HOME_CONTENT;
            break;
         default:
            porRemark = null;
         }

         remark = porRemark;
      } else if (Intrinsics.areEqual(this.getViewModel().getDocumentCategory(), "MEB")) {
         UploadDocumentFragment.DocumentRemark mebRemark;
         switch(this.getViewModel().getDocumentPolicyCategory()) {
         case HOSPITAL_CASH:
            if (Intrinsics.areEqual(this.getViewModel().getRemark(), "special")) {
               mebRemark = UploadDocumentFragment.DocumentRemark.MEB_HOS;
               // The break sits inside the if, so HOSPITAL_CASH without the "special" remark falls
               // through to default and yields MEB.
               break;
            }
         default:
            mebRemark = UploadDocumentFragment.DocumentRemark.MEB;
         }

         remark = mebRemark;
      } else {
         UploadDocumentFragment.DocumentRemark[] remarks = UploadDocumentFragment.DocumentRemark.values();
         int index = 0;

         int length;
         // Returns on the first constant whose name equals the category; the names are unique, so
         // at most one can match.
         for(length = remarks.length; index < length; ++index) {
            UploadDocumentFragment.DocumentRemark item = remarks[index];
            String category = this.getViewModel().getDocumentCategory();
            if (Intrinsics.areEqual(item.name(), category)) {
               remark = item;
               return remark;
            }
         }

         remark = null;
      }

      return remark;
   }

   // Default-argument variant: bit 8 of the mask leaves the remark null
   public static void setupDocumentDefault(UploadDocumentFragment fragment, PolicyCategory documentPolicyCategory, String documentCategory, String title, String remark, int mask, Object marker) {
      if ((mask & 8) != 0) {
         remark = null;
      }

      fragment.setupDocument(documentPolicyCategory, documentCategory, title, remark);
   }

   /**
    * Shows the remark text in a dialog with a message only. No buttons are set, so it closes
    * through the dialog's default cancel behavior.
    */
   private static final void showRemarkDialog(UploadDocumentFragment fragment, UploadDocumentFragment.DocumentRemark remark, View view) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext(), R.style.AppAlertDialog);
      String message = fragment.getString(remark.getRedId());
      builder.setMessage(message).show();
   }

   @Override
   public DocumentUploadViewModel createViewModel() {
      // ViewModelProvider(this) scopes the view model to this fragment, so the same instance is
      // returned for the fragment's lifetime, even when its view is recreated.
      ViewModel viewModel = (new ViewModelProvider(this)).get(DocumentUploadViewModel.class);
      Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).…entViewModel::class.java)");
      return (DocumentUploadViewModel)viewModel;
   }

   /**
    * Hands the mode and documents to the view model; the list on screen is rebuilt by the display
    * state observer, not here. The remark is recomputed only in Edit mode, so other modes keep
    * whatever remark visibility was set before.
    */
   public final void setMode(DisplayMode mode, List<? extends DocumentItem> documentDisplay) {
      Intrinsics.checkNotNullParameter(mode, "mode");
      Intrinsics.checkNotNullParameter(documentDisplay, "documentDisplay");
      this.getViewModel().showDocuments(mode, documentDisplay);
      if (mode == DisplayMode.Edit) {
         UploadDocumentFragment.DocumentRemark remark = this.resolveRemarkType();
         this.updateRemark(remark);
      }

   }

   @Override
   @SuppressLint({"SetTextI18n"})
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      Context context = this.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
      this.loadingView = new LoadingIndicator(context);
      // Each observer uses the view lifecycle owner, so it stops when the view is destroyed, and a
      // recreated view registers fresh observers without duplicates.
      this.getViewModel().getLoading().observe(this.getViewLifecycleOwner(), new Observer<Boolean>() {
         @Override
         public void onChanged(Boolean loading) {
            LoadingIndicator indicator = null;
            // A null Boolean from the LiveData throws here rather than being unboxed.
            Intrinsics.checkNotNullExpressionValue(loading, "loading");
            if (loading) {
               LoadingIndicator current = UploadDocumentFragment.this.loadingView;
               if (current == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("loadingView");
               } else {
                  indicator = current;
               }

               indicator.show();
            } else {
               LoadingIndicator current = UploadDocumentFragment.this.loadingView;
               if (current == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("loadingView");
               } else {
                  indicator = current;
               }

               indicator.hide();
            }

         }
      });
      this.getViewModel().getErrorMessages().observe(this.getViewLifecycleOwner(), new Observer<List>() {
         @Override
         public void onChanged(List errorMessages) {
            LoadingIndicator indicator = UploadDocumentFragment.this.loadingView;
            if (indicator == null) {
               Intrinsics.throwUninitializedPropertyAccessException("loadingView");
               indicator = null;
            }

            // Hides the spinner before the error dialog appears, so it does not stay on screen
            // over the dialog.
            indicator.hide();
            Intrinsics.checkNotNullExpressionValue(errorMessages, "errorMessages");
            Context dialogContext = UploadDocumentFragment.this.requireContext();
            Intrinsics.checkNotNullExpressionValue(dialogContext, "requireContext()");
            ErrorDialogs.create$default(errorMessages, dialogContext, null, 2, null).show();
         }
      });
      this.getViewModel().getDisplayState().observe(this.getViewLifecycleOwner(), new Observer<UiDisplay>() {
         @Override
         public void onChanged(UiDisplay displayState) {
            // Every emitted state rebuilds the whole document list.
            UploadDocumentFragment.this.renderDocuments(displayState);
         }
      });
      UploadDocumentFragment fragment = this;
      this.getBinding().textUploadDocumentUpload.setOnClickListener(clicked -> openFilePicker(fragment, clicked));
      FilePicker picker = this.filePicker;
      if (picker == null) {
         Intrinsics.throwUninitializedPropertyAccessException("filePicker");
         picker = null;
      }

      // The picker reports a pick in stages. onPickStarted shows the spinner, and both onError and
      // onFileReady hide it again.
      picker.setCallback((FilePicker.PickCallback)(new FilePicker.PickCallback() {
         @Override
         public void onError(FilePicker.PickError error) {
            Intrinsics.checkNotNullParameter(error, "error");
            LoadingIndicator indicator = UploadDocumentFragment.this.loadingView;
            if (indicator == null) {
               Intrinsics.throwUninitializedPropertyAccessException("loadingView");
               indicator = null;
            }

            indicator.hide();
         }

         @Override
         public void onFileReady(FilePicker.SourceType type, File file) {
            Intrinsics.checkNotNullParameter(type, "type");
            LoadingIndicator indicator = UploadDocumentFragment.this.loadingView;
            if (indicator == null) {
               Intrinsics.throwUninitializedPropertyAccessException("loadingView");
               indicator = null;
            }

            indicator.hide();
            // A null file only hides the spinner; nothing is uploaded.
            if (file == null) {
               return;
            } else {
               DocumentUploadViewModel viewModel;
               FileType fileType;
               // Camera and gallery picks upload as FileType.Image and document picks as
               // FileType.Document. Any other source type returns without uploading.
               switch(type) {
               case Camera:
               case Gallery:
                  viewModel = UploadDocumentFragment.this.getViewModel();
                  fileType = FileType.Image;
                  break;
               case Document:
                  viewModel = UploadDocumentFragment.this.getViewModel();
                  fileType = FileType.Document;
                  break;
               default:
                  return;
               }

               viewModel.uploadFile(file, fileType);
               return;
            }
         }

         @Override
         public void onPickStarted() {
            LoadingIndicator indicator = UploadDocumentFragment.this.loadingView;
            if (indicator == null) {
               Intrinsics.throwUninitializedPropertyAccessException("loadingView");
               indicator = null;
            }

            indicator.show();
         }
      }));
   }

   private static final void openFilePicker(UploadDocumentFragment fragment, View view) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      FilePicker picker = fragment.filePicker;
      if (picker == null) {
         Intrinsics.throwUninitializedPropertyAccessException("filePicker");
         picker = null;
      }

      // Offers all three sources to choose from.
      picker.selectSource(new FilePicker.SourceType[]{FilePicker.SourceType.Camera, FilePicker.SourceType.Gallery, FilePicker.SourceType.Document});
   }

   /**
    * Edit mode shows the upload button and hides the count. Display mode does the reverse and
    * writes the count in parentheses, so three documents show "(3)". The container is then cleared
    * and refilled with one view per document, in list order.
    */
   private final void renderDocuments(UiDisplay displayState) {
      LayoutInflater.from(this.requireContext());
      switch(displayState.getMode()) {
      case Edit:
         this.getBinding().textUploadDocumentUpload.setVisibility(View.VISIBLE);
         this.getBinding().textUploadDocumentCount.setVisibility(View.GONE);
         break;
      case Display:
         this.getBinding().textUploadDocumentUpload.setVisibility(View.GONE);
         this.getBinding().textUploadDocumentCount.setVisibility(View.VISIBLE);
         this.getBinding().textUploadDocumentCount.setText("(" + displayState.getDocumentDisplays().size() + ")");
         break;
      default:
         break;
      }

      this.getBinding().container.removeAllViews();
      List<DocumentItem> documents = displayState.getDocumentDisplays();
      // The initial capacity is the list size, or 10 if the iterable were not a collection. All
      // views are built before any of them is added to the container.
      List<BindingConstraintLayout> views = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(documents, 10));
      Iterator<DocumentItem> iterator = documents.iterator();

      while(iterator.hasNext()) {
         DocumentItem document = iterator.next();
         BindingConstraintLayout documentView;
         // ImageItem and DocumentFile are the only handled types; any other DocumentItem throws
         // NoWhenBranchMatchedException. Both branches pass a delete callback and whether the mode
         // is Edit.
         if (document instanceof ImageItem) {
            UploadDocumentImageView imageView = new UploadDocumentImageView(this.requireContext(), (AttributeSet)null, 2, (DefaultConstructorMarker)null);
            documentView = imageView;
            imageView.showDocument((ImageItem)document, displayState.getMode() == DisplayMode.Edit, new Function1<ImageItem, Unit>() {
               @Override
               public Unit invoke(ImageItem it) {
                  Intrinsics.checkNotNullParameter(it, "it");
                  // Deletes the captured list item rather than the callback argument; the file
                  // branch below passes the argument instead.
                  UploadDocumentFragment.this.confirmDelete(document);
                  return Unit.INSTANCE;
               }
            });
         } else {
            if (!(document instanceof DocumentFile)) {
               throw new NoWhenBranchMatchedException();
            }

            UploadDocumentFileView fileView = new UploadDocumentFileView(this.requireContext(), (AttributeSet)null, 2, (DefaultConstructorMarker)null);
            documentView = fileView;
            fileView.showDocument((DocumentFile)document, displayState.getMode() == DisplayMode.Edit, new Function1<DocumentFile, Unit>() {
               @Override
               public Unit invoke(DocumentFile it) {
                  Intrinsics.checkNotNullParameter(it, "it");
                  UploadDocumentFragment.this.confirmDelete(it);
                  return Unit.INSTANCE;
               }
            });
         }

         views.add(documentView);
      }

      for (BindingConstraintLayout view : views) {
         this.getBinding().container.addView((View)view);
      }

   }

   /**
    * Asks before deleting. The positive button removes the document by id, and the negative button
    * only closes the dialog.
    */
   private final void confirmDelete(DocumentItem documentDisplay) {
      UploadDocumentFragment fragment = this;
      (new AlertDialog.Builder(this.requireContext(), R.style.AppAlertDialog)).setTitle(this.getString(R.string.upload_document_delete_dialog_title)).setMessage(this.getString(R.string.upload_document_delete_dialog_message)).setPositiveButton(this.getString(R.string.upload_document_delete_dialog_confirm_button), (dialog, which) -> deleteDocument(fragment, documentDisplay, dialog, which)).setNegativeButton(this.getString(R.string.upload_document_delete_dialog_cancel_button), (dialog, which) -> onCancelDelete(dialog, which)).show();
   }

   private static final void deleteDocument(UploadDocumentFragment fragment, DocumentItem documentDisplay, DialogInterface dialog, int which) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Intrinsics.checkNotNullParameter(documentDisplay, "$documentDisplay");
      // Only the id is sent. The fragment does not remove the view itself, so the list is redrawn
      // only from a new display state.
      fragment.getViewModel().removeDocument(documentDisplay.getId());
   }

   private static final void onCancelDelete(DialogInterface dialog, int which) {
   }

   @Override
   public void onDestroyView() {
      // Disposes the collected subscriptions before the base class tears down the view.
      this.disposables.dispose();
      super.onDestroyView();
   }

   /**
    * Remark codes whose names are matched against document categories. Each holds the string
    * resource that is shown either inline or in the remark dialog.
    */
   private static enum DocumentRemark {
      CCR3(R.string.document_remark_ccr3),
      MEB(R.string.document_remark_meb),
      MEB_HOS(R.string.document_remark_meb_hos),
      NTG(R.string.document_remark_ntg),
      CCR(R.string.document_remark_ccr),
      BDR(R.string.document_remark_bdr),
      NTG2(R.string.document_remark_ntg2),
      CCR2(R.string.document_remark_ccr2),
      PIR2(R.string.document_remark_pir2),
      INR(R.string.document_remark_inr),
      MCU2(R.string.document_remark_mcu2),
      MCU(R.string.document_remark_mcu),
      CTA(R.string.document_remark_cta),
      MCE(R.string.document_remark_mce),
      POR_HOME_CONTENT(R.string.document_remark_por_home_content),
      POR_CANCELLATION(R.string.document_remark_por_cancellation),
      POR_CURTAILMENT(R.string.document_remark_por_curtailment),
      POA(R.string.document_remark_poa);

      private final int redId;

      private DocumentRemark(int redId) {
         this.redId = redId;
      }

      public final int getRedId() {
         return this.redId;
      }
   }
}
