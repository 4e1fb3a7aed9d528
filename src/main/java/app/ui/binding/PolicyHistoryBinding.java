/*
 * Inflates the fragment_profile_policy_history layout and binds four of its views under a
 * ConstraintLayout root: an apply-now button, a RecyclerView, a LinearLayout and a category text
 * view. Besides the three-argument inflate, a one-argument overload uses no parent and no
 * attaching. Both overloads end in bind, which resolves the four views in order. It either returns
 * a full binding or throws a NullPointerException naming the first missing id.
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
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

public final class PolicyHistoryBinding implements androidx.viewbinding.ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final LocalizedButton applyNowButton;

  @NonNull public final RecyclerView historyContainer;

  @NonNull public final LinearLayout historyEmpty;

  @NonNull public final LocalizedTextView categorySelect;

  private PolicyHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocalizedButton applyNowButton, @NonNull RecyclerView historyContainer,
      @NonNull LinearLayout historyEmpty, @NonNull LocalizedTextView categorySelect) {
    this.rootView = rootView;
    this.applyNowButton = applyNowButton;
    this.historyContainer = historyContainer;
    this.historyEmpty = historyEmpty;
    this.categorySelect = categorySelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PolicyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false skips the addView branch. It also means the inflated
    // root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolicyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind gets the layout root; attaching, when
    // requested, happens through the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_profile_policy_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicyHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.apply_now_button;
      LocalizedButton applyNowButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (applyNowButton == null) {
        break missingId;
      }

      id = R.id.policy_history_container;
      RecyclerView historyContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (historyContainer == null) {
        break missingId;
      }

      id = R.id.policy_history_empty;
      LinearLayout historyEmpty = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (historyEmpty == null) {
        break missingId;
      }

      id = R.id.policy_list_category_select;
      LocalizedTextView categorySelect = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (categorySelect == null) {
        break missingId;
      }

      // All four views exist at this point, and the root must be a ConstraintLayout for the cast
      // to succeed.
      return new PolicyHistoryBinding((ConstraintLayout) rootView, applyNowButton, historyContainer,
          historyEmpty, categorySelect);
    }
    // id is left at the lookup that failed. For instance, a missing policy_history_empty view
    // means the first two lookups succeeded, and the message names policy_history_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
