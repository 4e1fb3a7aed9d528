/*
 * Binds a ConstraintLayout-rooted screen to its two required children, a RecyclerView and an
 * OfflineMemberInfoView. inflate builds the tree, and bind resolves both children by ID or throws
 * an exception naming the first one missing. Both fields are final and set once, so they stay tied
 * to the tree passed to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.offline.OfflineMemberInfoView;

public final class OfflineModeMainBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvContainer;

  @NonNull
  public final OfflineMemberInfoView vOfflineMemberInfo;

  private OfflineModeMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvContainer, @NonNull OfflineMemberInfoView vOfflineMemberInfo) {
    this.rootView = rootView;
    this.rvContainer = rvContainer;
    this.vOfflineMemberInfo = vOfflineMemberInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached so that the layout root, not parent, is returned for bind to cast. Parent
   * then only supplies layout params, and it must be non-null when attachToParent is true, because
   * addView is called on it.
   */
  @NonNull
  public static OfflineModeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_offline_mode_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rvContainer is looked up first, so if both children are missing the exception reports
   * rvContainer. The final cast requires the root to be a ConstraintLayout; any other root throws
   * ClassCastException even when both children exist.
   */
  @NonNull
  public static OfflineModeMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvContainer;
      RecyclerView rvContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rvContainer == null) {
        break missingId;
      }

      id = R.id.vOfflineMemberInfo;
      OfflineMemberInfoView vOfflineMemberInfo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vOfflineMemberInfo == null) {
        break missingId;
      }

      return new OfflineModeMainBinding((ConstraintLayout) rootView, rvContainer, vOfflineMemberInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
