/*
 * Binds the claim history screen layout, which has a ConstraintLayout root, to six typed child
 * views. These are two selector texts, a list, an empty-state layout, the history container and a
 * select policy button. inflate builds the view tree and calls bind. bind checks each child id in
 * turn and constructs the binding only when all six are present. The first missing child ends the
 * lookup with a NullPointerException that names its id.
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

/**
 * Both emptyLayout and historyLayout are always bound, because bind requires each of them to be
 * present in the layout.
 */
public final class ClaimHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocalizedTextView categorySelect;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ConstraintLayout historyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LocalizedTextView statusSelect;

  @NonNull
  public final LocalizedButton selectPolicyButton;

  /**
   * Reached only from bind, after every lookup has returned a view, so all fields are non-null.
   */
  private ClaimHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocalizedTextView categorySelect, @NonNull LinearLayout emptyLayout,
      @NonNull ConstraintLayout historyLayout, @NonNull RecyclerView recyclerView,
      @NonNull LocalizedTextView statusSelect, @NonNull LocalizedButton selectPolicyButton) {
    this.rootView = rootView;
    this.categorySelect = categorySelect;
    this.emptyLayout = emptyLayout;
    this.historyLayout = historyLayout;
    this.recyclerView = recyclerView;
    this.statusSelect = statusSelect;
    this.selectPolicyButton = selectPolicyButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClaimHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root; attaching is left to the flag
    // below so the call returns the layout root.
    View root = inflater.inflate(R.layout.fragment_claim_history, parent, false);
    // Requires a non-null parent when the flag is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClaimHistoryBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the failure path can report it.
    int id;
    // A labeled block used as an early exit: a break from any check skips construction and reaches
    // the throw after the block.
    missingId: {
      id = R.id.claim_history_category_select;
      LocalizedTextView categorySelect = ViewBindings.findChildViewById(rootView, id);
      if (categorySelect == null) {
        break missingId;
      }

      id = R.id.claim_history_empty;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.claim_history_layout;
      ConstraintLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.claim_history_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.claim_history_status_select;
      LocalizedTextView statusSelect = ViewBindings.findChildViewById(rootView, id);
      if (statusSelect == null) {
        break missingId;
      }

      id = R.id.select_policy_button;
      LocalizedButton selectPolicyButton = ViewBindings.findChildViewById(rootView, id);
      if (selectPolicyButton == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new ClaimHistoryBinding((ConstraintLayout) rootView, categorySelect, emptyLayout,
          historyLayout, recyclerView, statusSelect, selectPolicyButton);
    }
    // Builds the message from the full resource name, for example one ending in
    // id/claim_history_layout when that container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
