/*
 * Binds the layout_multiple_line layout: a LinearLayout root with a LocalizedTextView subtitle and
 * a TableLayout. inflate creates the tree and passes it to bind. bind finds the subtitle and then
 * the table, and throws a NullPointerException naming whichever of the two is missing first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

public final class MultipleLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalizedTextView subTitle;

  /**
   * Bound as a plain TableLayout. Any rows it holds are not exposed as fields, so callers reach
   * them only through this view.
   */
  @NonNull
  public final TableLayout tableLayout;

  private MultipleLineBinding(@NonNull LinearLayout rootView, @NonNull LocalizedTextView subTitle,
      @NonNull TableLayout tableLayout) {
    this.rootView = rootView;
    this.subTitle = subTitle;
    this.tableLayout = tableLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipleLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so root is the layout's LinearLayout. Attaching
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_multiple_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleLineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id holding the view that was not found.
    int id;
    missingId: {
      id = R.id.subTitle;
      LocalizedTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      // The cast to LinearLayout requires that type for the view passed to bind.
      return new MultipleLineBinding((LinearLayout) rootView, subTitle, tableLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
