/*
 * Binds the view_product_list_section_more layout: a ConstraintLayout root holding a text view
 * used as the more button, a Guideline and two plain views. inflate creates the tree and passes
 * its root to bind. bind looks up the four ids in turn and builds the binding only when all are
 * present; otherwise it throws naming the first id that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;

public final class ProductListSectionMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a TextView, not a Button, and bound from R.id.btnMore despite the field name.
   */
  @NonNull
  public final TextView moreButton;

  /**
   * The Guideline is required like any other child, so a layout without it fails bind even though
   * a Guideline draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * vLine and vLine2 are typed only as View, so the binding offers nothing beyond View's own
   * methods for them.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine2;

  private ProductListSectionMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView moreButton, @NonNull Guideline guideline, @NonNull View vLine,
      @NonNull View vLine2) {
    this.rootView = rootView;
    this.moreButton = moreButton;
    this.guideline = guideline;
    this.vLine = vLine;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListSectionMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and without layout params
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductListSectionMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_product_list_section_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductListSectionMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.btnMore;
      TextView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vLine2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      return new ProductListSectionMoreBinding((ConstraintLayout) rootView, moreButton, guideline,
          vLine, vLine2);
    }
    // If vLine2 alone is absent, the three earlier lookups have passed and the message names
    // vLine2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
