/*
 * Binds a two-column table row layout whose root is a TableRow holding a left and a right
 * LocalizedTextView. inflate builds the row and calls bind, which resolves both text views or
 * throws a NullPointerException naming the first ID that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

/**
 * A view binding class for the layout file 'row_multiple_line.xml'.
 *
 * <p>To get an instance of this class, call one of the {@code inflate} methods.</p>
 */
public final class MultipleLineRowBinding implements ViewBinding {
  @NonNull
  public final LocalizedTextView leftTextView;

  @NonNull
  public final LocalizedTextView rightTextView;

  /**
   * The two text views share a type, so passing them in the wrong order would compile but swap the
   * columns; bind passes left, then right.
   */
  private MultipleLineRowBinding(@NonNull TableRow rootView,
      @NonNull LocalizedTextView leftTextView, @NonNull LocalizedTextView rightTextView) {
    this.rootRow = rootView;
    this.leftTextView = leftTextView;
    this.rightTextView = rightTextView;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootRow;
  }

  private final TableRow rootRow;

  @NonNull
  public static MultipleLineRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a row that is not attached; the caller must add getRoot() to its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipleLineRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_multiple_line, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleLineRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The left view is looked up first, so if both views are absent the message names
      // leftTextView's ID.
      id = R.id.leftTextView;
      LocalizedTextView leftTextView = ViewBindings.findChildViewById(rootView, id);
      if (leftTextView == null) {
        break missingId;
      }

      id = R.id.rightTextView;
      LocalizedTextView rightTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightTextView == null) {
        break missingId;
      }

      // The layout's root must be a TableRow; any other root type throws ClassCastException at
      // this cast.
      return new MultipleLineRowBinding((TableRow) rootView, leftTextView, rightTextView);
    }
    // id holds whichever of the two IDs failed, so the message points to the exact column that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
