/*
 * Binds the policy record screen: a RecyclerView, a LinearLayout bound from policy_history_empty,
 * and a filter text, under a ConstraintLayout root. inflate inflates the layout and calls bind.
 * bind resolves the three views by id in a fixed order and throws a NullPointerException naming
 * the first absent one.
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

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPolicyRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the id policy_history_empty. The binding holds it alongside recyclerView and does
   * not itself set either one's visibility.
   */
  @NonNull
  public final LinearLayout policyHistoryEmptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LocalizedTextView filterText;

  private FragmentPolicyRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout policyHistoryEmptyLayout, @NonNull RecyclerView recyclerView,
      @NonNull LocalizedTextView filterText) {
    this.rootView = rootView;
    this.policyHistoryEmptyLayout = policyHistoryEmptyLayout;
    this.recyclerView = recyclerView;
    this.filterText = filterText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPolicyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching is done by addView, which fails if
    // attachToParent is true and parent is null.
    View view = inflater.inflate(R.layout.fragment_policy_record, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentPolicyRecordBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a null result is reported by its own id after breaking out.
    missingId: {
      id = R.id.policy_history_empty;
      LinearLayout policyHistoryEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (policyHistoryEmptyLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The filter text comes from the id tvFilter, whose name differs from this field's.
      id = R.id.tvFilter;
      LocalizedTextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new FragmentPolicyRecordBinding((ConstraintLayout) rootView, policyHistoryEmptyLayout,
          recyclerView, filterText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
