/*
 * Binds the table view layout: two text views and a TableLayout under a ConstraintLayout root. It
 * offers a one-argument inflate that inflates with no parent and a three-argument inflate that can
 * attach to a parent. Both end in bind, which resolves the three children by id and throws a
 * NullPointerException naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocalizedTextView leftTextView;

  @NonNull
  public final LocalizedTextView rightTextView;

  @NonNull
  public final TableLayout tableLayout;

  private TableBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocalizedTextView leftTextView, @NonNull LocalizedTextView rightTextView,
      @NonNull TableLayout tableLayout) {
    this.rootView = rootView;
    this.leftTextView = leftTextView;
    this.rightTextView = rightTextView;
    this.tableLayout = tableLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. The root gets no parent-derived layout
   * parameters, and the null parent never reaches addView.
   */
  @NonNull
  public static TableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by addView after inflation, which needs a non-null parent when
    // attachToParent is true.
    View view = inflater.inflate(R.layout.view_table, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static TableBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first. A null result breaks out with id naming that view, and later
    // lookups are skipped.
    missingId: {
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

      id = R.id.tableLayout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new TableBinding((ConstraintLayout) rootView, leftTextView, rightTextView, tableLayout);
    }
    // Runs only after a failed lookup, turning the stored id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
