/*
 * Binds a ConstraintLayout tree holding two LinearLayouts and three LocalizedTextViews by id and
 * exposes them as final fields. Unlike the other bindings here, it offers no inflate method, so
 * the caller must obtain the view tree itself and pass its root to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

public final class DocumentUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LocalizedTextView tvDocument;

  @NonNull
  public final LocalizedTextView tvDocumentCount;

  @NonNull
  public final LocalizedTextView tvUpload;

  /**
   * Private, so the only source of instances is bind, and only after every lookup has succeeded.
   */
  private DocumentUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llTitle,
      @NonNull LocalizedTextView tvDocument, @NonNull LocalizedTextView tvDocumentCount,
      @NonNull LocalizedTextView tvUpload) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.llTitle = llTitle;
    this.tvDocument = tvDocument;
    this.tvDocumentCount = tvDocumentCount;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentUploadBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in {@code id}.
    int id;
    missingId: {
      // Lookups follow field order: llContainer, llTitle, tvDocument, tvDocumentCount, tvUpload. A
      // missing llTitle stops the scan at the second step and is reported even if later ids are
      // also missing.
      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tvDocument;
      LocalizedTextView tvDocument = ViewBindings.findChildViewById(rootView, id);
      if (tvDocument == null) {
        break missingId;
      }

      id = R.id.tvDocumentCount;
      LocalizedTextView tvDocumentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentCount == null) {
        break missingId;
      }

      id = R.id.tvUpload;
      LocalizedTextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another type throws
      // ClassCastException after the children were found.
      return new DocumentUploadBinding((ConstraintLayout) rootView, llContainer, llTitle,
          tvDocument, tvDocumentCount, tvUpload);
    }
    // id still holds the value set just before the failing lookup, and that value is resolved to
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
