/*
 * Gives typed access to the offline PelraVan main screen: a ConstraintLayout root holding a filter
 * view and a RecyclerView. inflate loads fragment_offline_travel_planner_main, and bind expects
 * both ids to be below that root. bind resolves filterView first and rvMainContainer second, so
 * when both are absent only filterView is named in the NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.offline.pelravan.mainlist.OfflinePelraVanMainFilterView;

public final class OfflinePelraVanMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OfflinePelraVanMainFilterView filterView;

  /**
   * Bound to R.id.rvMainContainer. The field name drops the rv prefix, so the layout id and the
   * Java name differ.
   */
  @NonNull
  public final RecyclerView mainContainer;

  private OfflinePelraVanMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull OfflinePelraVanMainFilterView filterView,
      @NonNull RecyclerView mainContainer) {
    this.rootView = rootView;
    this.filterView = filterView;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflinePelraVanMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_offline_travel_planner_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflinePelraVanMainBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.filterView;
      OfflinePelraVanMainFilterView filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.rvMainContainer;
      RecyclerView mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; a different top element throws
      // ClassCastException here, after both lookups have already succeeded.
      return new OfflinePelraVanMainBinding((ConstraintLayout) rootView, filterView,
          mainContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
