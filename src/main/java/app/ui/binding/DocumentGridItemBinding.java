/*
 * Holds the views of one document grid item: a ConstraintLayout containing a select layout, an
 * image, a PDF icon, a PDF layout and a title. bind checks the five children in declaration order
 * and constructs the binding only if all are present. inflate creates the item layout and passes
 * its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;

public final class DocumentGridItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout selectLayout;

  @NonNull
  public final ImageView image;

  /**
   * pdfIcon and pdfLayout are separate lookups under the root. The icon is only guaranteed to be
   * somewhere under the root, not necessarily inside pdfLayout.
   */
  @NonNull
  public final ImageView pdfIcon;

  @NonNull
  public final ConstraintLayout pdfLayout;

  @NonNull
  public final TextView title;

  private DocumentGridItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout selectLayout, @NonNull ImageView image,
      @NonNull ImageView pdfIcon, @NonNull ConstraintLayout pdfLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.selectLayout = selectLayout;
    this.image = image;
    this.pdfIcon = pdfIcon;
    this.pdfLayout = pdfLayout;
    this.title = title;
  }

  @NonNull
  public static DocumentGridItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      id = R.id.clSelect;
      ConstraintLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imgPDF;
      ImageView pdfIcon = ViewBindings.findChildViewById(rootView, id);
      if (pdfIcon == null) {
        break missingId;
      }

      id = R.id.pdfGroup;
      ConstraintLayout pdfLayout = ViewBindings.findChildViewById(rootView, id);
      if (pdfLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed, so every public field is non-null. The root
      // itself is cast, not looked up.
      return new DocumentGridItemBinding((ConstraintLayout) rootView, selectLayout, image, pdfIcon,
          pdfLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DocumentGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item root is inflated against parent for layout params but not attached. inflate
    // therefore returns the item root, and attachment stays under the caller's control through
    // attachToParent.
    View root = inflater.inflate(R.layout.adapter_document_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that was passed to bind, typed concretely through the
    // covariant override.
    return rootView;
  }
}
