/*
 * Binds the fragment_offline_travel_document_detail layout: a ConstraintLayout root with delete
 * and share buttons, a RecyclerView, a ConstraintLayout at the toolbar id and a TextView
 * tvSelected. inflate builds the tree and delegates to bind. bind resolves the five children in
 * order and throws on the first one missing. Otherwise it returns a binding with final references
 * to each of them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;

public final class OfflineTravelDocumentDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final RecyclerView rvMainContainer;

  /**
   * Typed as ConstraintLayout, so the view at the toolbar id is handled as a plain layout. A view
   * of another type at that id makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvSelected;

  private OfflineTravelDocumentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDelete, @NonNull Button btnShare, @NonNull RecyclerView rvMainContainer,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvSelected) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnShare = btnShare;
    this.rvMainContainer = rvMainContainer;
    this.toolbar = toolbar;
    this.tvSelected = tvSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineTravelDocumentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params because attachToRoot is false. The addView
    // below does the attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_offline_travel_document_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineTravelDocumentDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break jumps to the throw with the id of the view that
    // was not found. Views are checked in the order btnDelete, btnShare, rvMainContainer, toolbar,
    // tvSelected.
    missingId: {
      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.rvMainContainer;
      RecyclerView rvMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvMainContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSelected;
      TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      // The root itself is not found by id. It is cast, so it must be a ConstraintLayout.
      return new OfflineTravelDocumentDetailBinding((ConstraintLayout) rootView, btnDelete, btnShare,
          rvMainContainer, toolbar, tvSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the package:type/entry name of the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
