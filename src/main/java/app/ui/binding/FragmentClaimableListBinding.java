/*
 * Gives typed references to a screen that lists claimable items. Its root is a ConstraintLayout
 * and it holds six children: a category selector, an empty-state layout, a list layout with a
 * RecyclerView, a title and a policy selection button. inflate builds the tree and passes the root
 * to bind. bind resolves each child in order and throws with the name of the first one it could
 * not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

public final class FragmentClaimableListBinding implements ViewBinding {
  /**
   * bind casts the layout root to ConstraintLayout, so a layout whose root is another type makes
   * bind throw ClassCastException.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final LocalizedTextView categorySelect;

  /**
   * emptyLayout and listLayout are both always present once bound; whichever of them is showing is
   * not managed here.
   */
  @NonNull public final LinearLayout emptyLayout;

  @NonNull public final LinearLayout listLayout;

  /**
   * Found under R.id.claimable_list_recycler_view; no adapter or layout manager is set by this
   * class.
   */
  @NonNull public final RecyclerView recyclerView;

  @NonNull public final LocalizedTextView title;

  @NonNull public final LocalizedButton selectPolicyButton;

  /**
   * Reached only from bind after all six lookups succeed.
   */
  private FragmentClaimableListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocalizedTextView categorySelect, @NonNull LinearLayout emptyLayout,
      @NonNull LinearLayout listLayout, @NonNull RecyclerView recyclerView,
      @NonNull LocalizedTextView title, @NonNull LocalizedButton selectPolicyButton) {
    this.rootView = rootView;
    this.categorySelect = categorySelect;
    this.emptyLayout = emptyLayout;
    this.listLayout = listLayout;
    this.recyclerView = recyclerView;
    this.title = title;
    this.selectPolicyButton = selectPolicyButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClaimableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false returns the inflated view itself, which bind needs as its root, while a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_claimable_list, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a fully populated binding or throws; it never returns null.
   */
  @NonNull
  public static FragmentClaimableListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is updated before each search, so breaking out of this block leaves it holding the id
    // that failed. Example: if claimable_list_layout is missing, the first two lookups pass and
    // the exception names claimable_list_layout.
    missingId: {
      id = R.id.claimable_list_category_select;
      LocalizedTextView categorySelect = ViewBindings.findChildViewById(rootView, R.id.claimable_list_category_select);
      if (categorySelect == null) {
        break missingId;
      }

      id = R.id.claimable_list_empty;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, R.id.claimable_list_empty);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.claimable_list_layout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, R.id.claimable_list_layout);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.claimable_list_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.claimable_list_recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.claimable_list_title;
      LocalizedTextView title = ViewBindings.findChildViewById(rootView, R.id.claimable_list_title);
      if (title == null) {
        break missingId;
      }

      id = R.id.select_policy_button;
      LocalizedButton selectPolicyButton = ViewBindings.findChildViewById(rootView, R.id.select_policy_button);
      if (selectPolicyButton == null) {
        break missingId;
      }

      return new FragmentClaimableListBinding((ConstraintLayout) rootView, categorySelect,
          emptyLayout, listLayout, recyclerView, title, selectPolicyButton);
    }
    // Converts the failing id into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
