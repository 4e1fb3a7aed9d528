/*
 * Binds the date editing layout to two MaterialButtons and a RecyclerView under a ConstraintLayout
 * root. The field names differ from the layout ids: addDateButton reads btnAddDate,
 * changeDateButton reads btnChangeDate and dateList reads rvDateList. Renaming an id in the layout
 * therefore means changing the matching line in bind. inflate hands the new root to bind, which
 * throws on the first id it cannot find.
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

import com.google.android.material.button.MaterialButton;
import com.hlinsurance.R;

/** View Binding object for {@code R.layout.fragment_offline_travel_planner_date_editing}. */
public final class OfflinePelraVanDateEditingBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final MaterialButton addDateButton;

  @NonNull public final MaterialButton changeDateButton;

  @NonNull public final RecyclerView dateList;

  private OfflinePelraVanDateEditingBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addDateButton,
      @NonNull MaterialButton changeDateButton,
      @NonNull RecyclerView dateList) {
    this.rootView = rootView;
    this.addDateButton = addDateButton;
    this.changeDateButton = changeDateButton;
    this.dateList = dateList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflinePelraVanDateEditingBinding bind(@NonNull View rootView) {
    // Lookups run in the order btnAddDate, btnChangeDate, rvDateList. A layout missing both
    // buttons reports only btnAddDate, because the first break skips the rest.
    int id;
    missingId: {
      id = R.id.btnAddDate;
      MaterialButton addDateButton = ViewBindings.findChildViewById(rootView, id);
      if (addDateButton == null) {
        break missingId;
      }

      id = R.id.btnChangeDate;
      MaterialButton changeDateButton = ViewBindings.findChildViewById(rootView, id);
      if (changeDateButton == null) {
        break missingId;
      }

      id = R.id.rvDateList;
      RecyclerView dateList = ViewBindings.findChildViewById(rootView, id);
      if (dateList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise the cast throws ClassCastException.
      return new OfflinePelraVanDateEditingBinding((ConstraintLayout) rootView, addDateButton,
          changeDateButton, dateList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OfflinePelraVanDateEditingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so that bind receives the layout root, not parent.
    View root = inflater.inflate(R.layout.fragment_offline_travel_planner_date_editing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
