/*
 * Gives typed access to the done button and the item and quantity input views of the
 * fragment_add_checklist_item layout. inflate builds the view tree and hands its root to bind.
 * bind finds each required child by id and either returns a binding holding all of them or throws
 * an exception naming the first id it could not find. The views are held in final fields, so a
 * binding keeps pointing at the tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView;

public final class AddChecklistItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocalizedButton btnDone;

  @NonNull
  public final HlSingleLineInputView tvItem;

  @NonNull
  public final HlSingleLineInputView tvQty;

  private AddChecklistItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocalizedButton btnDone, @NonNull HlSingleLineInputView tvItem,
      @NonNull HlSingleLineInputView tvQty) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.tvItem = tvItem;
    this.tvQty = tvQty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing parent with attach set to false lets the inflater build layout params for the root
   * without adding it to parent. Adding to parent is done here instead, so bind still receives the
   * layout's own root. When attachToParent is true, parent must not be null, because addView is
   * called on it.
   */
  @NonNull
  public static AddChecklistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_checklist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddChecklistItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so a break reports the first missing view in the order
    // btnDone, tvItem, tvQty.
    missingId: {
      id = R.id.btnDone;
      LocalizedButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.tvItem;
      HlSingleLineInputView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tvQty;
      HlSingleLineInputView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new AddChecklistItemBinding((ConstraintLayout) rootView, btnDone, tvItem, tvQty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
