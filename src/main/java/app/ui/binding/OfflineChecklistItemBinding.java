/*
 * Binds the nine child views of the offline checklist item layout to typed fields on a
 * LinearLayout root. These include a SwipeRevealLayout, three TextViews named as buttons, item and
 * quantity texts, and a plain View divider. inflate builds the layout and defers to bind. bind
 * looks up the nine children in a fixed order, throws naming the first missing one, and builds the
 * binding only when all are present. The fields are public and final, so callers reach each view
 * without repeated id lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.hlinsurance.R;

public final class OfflineChecklistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkButton;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final TextView editButton;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final SwipeRevealLayout swipeLayout;

  /**
   * Typed as plain View, so bind accepts any view class with id vLine and checks only that it is
   * present.
   */
  @NonNull
  public final View divider;

  private OfflineChecklistItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView checkButton, @NonNull TextView deleteButton, @NonNull TextView editButton,
      @NonNull ConstraintLayout itemContainer, @NonNull LinearLayout itemLayout,
      @NonNull TextView itemText, @NonNull TextView quantityText,
      @NonNull SwipeRevealLayout swipeLayout, @NonNull View divider) {
    this.rootView = rootView;
    this.checkButton = checkButton;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.itemContainer = itemContainer;
    this.itemLayout = itemLayout;
    this.itemText = itemText;
    this.quantityText = quantityText;
    this.swipeLayout = swipeLayout;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineChecklistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row gets layout params generated from parent but stays detached until the attachToParent
    // branch adds it. If attachToParent is false, it is never added here.
    View root = inflater.inflate(R.layout.view_offline_checklist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineChecklistItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break reports the view being looked up. If btnCheck
    // through clItem are found but llItem is absent, id equals R.id.llItem and the message names
    // it. The later views are never checked.
    missingId: {
      id = R.id.btnCheck;
      TextView checkButton = ViewBindings.findChildViewById(rootView, R.id.btnCheck);
      if (checkButton == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, R.id.btnDelete);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      TextView editButton = ViewBindings.findChildViewById(rootView, R.id.btnEdit);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.clItem;
      ConstraintLayout itemContainer = ViewBindings.findChildViewById(rootView, R.id.clItem);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.llItem;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, R.id.llItem);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.tvItem;
      TextView itemText = ViewBindings.findChildViewById(rootView, R.id.tvItem);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.tvQty;
      TextView quantityText = ViewBindings.findChildViewById(rootView, R.id.tvQty);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.vItem;
      // The generic result is cast by assignment. A view with id vItem that is not a
      // SwipeRevealLayout fails with ClassCastException rather than with the missing-view message.
      SwipeRevealLayout swipeLayout = ViewBindings.findChildViewById(rootView, R.id.vItem);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.vLine;
      View divider = ViewBindings.findChildViewById(rootView, R.id.vLine);
      if (divider == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The LinearLayout cast on rootView is the last
      // check.
      return new OfflineChecklistItemBinding((LinearLayout) rootView, checkButton, deleteButton,
          editButton, itemContainer, itemLayout, itemText, quantityText, swipeLayout, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
