/*
 * Binds the profile edit screen: a FrameLayout root holding the edit list RecyclerView and a
 * ServerUnderMaintenanceView. inflate builds the tree unattached and hands it to bind. bind
 * requires both children, checking the list first. It returns a binding only if both are found and
 * otherwise throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.ServerUnderMaintenanceView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView profileEditList;

  /**
   * Required like the list. A layout without server_under_maintenance_view cannot be bound,
   * whether or not that view is ever shown.
   */
  @NonNull
  public final ServerUnderMaintenanceView serverUnderMaintenanceView;

  private ProfileEditBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView profileEditList,
      @NonNull ServerUnderMaintenanceView serverUnderMaintenanceView) {
    this.rootView = rootView;
    this.profileEditList = profileEditList;
    this.serverUnderMaintenanceView = serverUnderMaintenanceView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns this layout's own root, which bind casts to FrameLayout.
    // Passing parent still lets it take layout params from parent.
    View root = inflater.inflate(R.layout.fragment_profile_edit, parent, false);
    // When attachToParent is true, a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEditBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      // The list is checked first. If both children are missing, the message names
      // profile_edit_list only.
      id = R.id.profile_edit_list;
      RecyclerView profileEditList = ViewBindings.findChildViewById(rootView, id);
      if (profileEditList == null) {
        break missingId;
      }

      id = R.id.server_under_maintenance_view;
      // The view at this id must be a ServerUnderMaintenanceView. Another class causes a
      // ClassCastException at this assignment.
      ServerUnderMaintenanceView serverUnderMaintenanceView = ViewBindings.findChildViewById(
          rootView, id);
      if (serverUnderMaintenanceView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed, so neither field is ever null.
      return new ProfileEditBinding((FrameLayout) rootView, profileEditList,
          serverUnderMaintenanceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
