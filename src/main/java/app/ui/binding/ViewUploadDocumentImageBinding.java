/*
 * Binds a small ConstraintLayout-rooted view holding two AppCompatImageViews, under the ids
 * imageRemove and image_upload_document. Two inflate overloads lead to bind, which checks both ids
 * and either builds the binding or throws, naming the missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;

public final class ViewUploadDocumentImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageRemove;

  @NonNull
  public final AppCompatImageView imageUploadDocument;

  private ViewUploadDocumentImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageRemove, @NonNull AppCompatImageView imageUploadDocument) {
    this.rootView = rootView;
    this.imageRemove = imageRemove;
    this.imageUploadDocument = imageUploadDocument;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no container-derived layout params and stays unattached until
   * the caller adds it somewhere.
   */
  @NonNull
  public static ViewUploadDocumentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static ViewUploadDocumentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind gets the layout's own root whatever attachToParent
    // says.
    View root = inflater.inflate(R.layout.view_upload_document_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUploadDocumentImageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so the error can name the missing one.
    int id;
    // imageRemove is checked first, so if both are absent the message names imageRemove.
    missingId: {
      id = R.id.imageRemove;
      AppCompatImageView imageRemove = ViewBindings.findChildViewById(rootView, id);
      if (imageRemove == null) {
        break missingId;
      }

      id = R.id.image_upload_document;
      AppCompatImageView imageUploadDocument = ViewBindings.findChildViewById(rootView, id);
      if (imageUploadDocument == null) {
        break missingId;
      }

      // Both image arguments have the same type, so their order must match the constructor, or the
      // fields would point at the wrong views with no compile error.
      return new ViewUploadDocumentImageBinding((ConstraintLayout) rootView, imageRemove,
          imageUploadDocument);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
