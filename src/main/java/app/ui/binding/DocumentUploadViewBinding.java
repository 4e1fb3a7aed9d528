/*
 * Binds an upload section built on a ConstraintLayout: a container, a title row, a remark image
 * and text, and three localized texts for a count, a title and an upload label. bind resolves the
 * seven children in field order and constructs the object only if every one is present. The first
 * absent id ends the search and is reported by name in a NullPointerException. inflate creates the
 * tree from its layout, attaches it to parent only on request, and always finishes through bind,
 * so both paths enforce the same checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

public final class DocumentUploadViewBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The container id also names a FrameLayout in the clinical flow layout. Here it must resolve to
   * a LinearLayout, and a mismatch surfaces as a ClassCastException at the assignment after the
   * generic lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatImageView imageRemark;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final AppCompatTextView textRemark;

  @NonNull
  public final LocalizedTextView textUploadDocumentCount;

  @NonNull
  public final LocalizedTextView textUploadDocumentTitle;

  @NonNull
  public final LocalizedTextView textUploadDocumentUpload;

  private DocumentUploadViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull AppCompatImageView imageRemark,
      @NonNull LinearLayout layoutTitle, @NonNull AppCompatTextView textRemark,
      @NonNull LocalizedTextView textUploadDocumentCount,
      @NonNull LocalizedTextView textUploadDocumentTitle,
      @NonNull LocalizedTextView textUploadDocumentUpload) {
    this.rootView = rootView;
    this.container = container;
    this.imageRemark = imageRemark;
    this.layoutTitle = layoutTitle;
    this.textRemark = textRemark;
    this.textUploadDocumentCount = textUploadDocumentCount;
    this.textUploadDocumentTitle = textUploadDocumentTitle;
    this.textUploadDocumentUpload = textUploadDocumentUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentUploadViewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id set to the missing view.
    int id;
    // Order matters for the error message: with both layoutTitle and textRemark missing, the
    // search stops at layoutTitle and only that name is thrown.
    missingId: {
      id = R.id.container;
      LinearLayout container = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imageRemark;
      AppCompatImageView imageRemark = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageRemark == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      LinearLayout layoutTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.textRemark;
      AppCompatTextView textRemark = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textRemark == null) {
        break missingId;
      }

      id = R.id.text_upload_document_count;
      LocalizedTextView textUploadDocumentCount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textUploadDocumentCount == null) {
        break missingId;
      }

      id = R.id.text_upload_document_title;
      LocalizedTextView textUploadDocumentTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textUploadDocumentTitle == null) {
        break missingId;
      }

      id = R.id.text_upload_document_upload;
      LocalizedTextView textUploadDocumentUpload = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textUploadDocumentUpload == null) {
        break missingId;
      }

      // Every local is known non-null here, matching the @NonNull fields; the ConstraintLayout
      // cast fails with ClassCastException for any other root type.
      return new DocumentUploadViewBinding((ConstraintLayout) rootView, container, imageRemark,
          layoutTitle, textRemark, textUploadDocumentCount, textUploadDocumentTitle,
          textUploadDocumentUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DocumentUploadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching keeps the root's layout parameters from the XML; passing
    // null drops them.
    View root = inflater.inflate(R.layout.view_document_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
