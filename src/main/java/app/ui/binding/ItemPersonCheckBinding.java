/*
 * Binds the item_person_check layout: a ConstraintLayout root holding an HlCheckView and two
 * LocalizedTextView lines. inflate creates the tree, attaches it only when asked and calls bind.
 * bind resolves checkView, subtitleTextView and titleTextView in that order and returns a holder
 * whose fields stay fixed.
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
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;
import com.pelmero.hlinsurance.presentation.ui.widget.choice.HlCheckView;

public final class ItemPersonCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HlCheckView checkView;

  @NonNull
  public final LocalizedTextView subtitleTextView;

  @NonNull
  public final LocalizedTextView titleTextView;

  private ItemPersonCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull HlCheckView checkView, @NonNull LocalizedTextView subtitleTextView,
      @NonNull LocalizedTextView titleTextView) {
    this.rootView = rootView;
    this.checkView = checkView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only supplies layout params; the explicit addView below does the attaching and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_person_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonCheckBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    // The first absent id stops the search: with subtitleTextView and titleTextView both missing,
    // the message names subtitleTextView.
    missingId: {
      id = R.id.checkView;
      // The lookup result is cast to HlCheckView on assignment, so a different view class under
      // this id throws ClassCastException.
      HlCheckView checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      LocalizedTextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      LocalizedTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to pass.
      return new ItemPersonCheckBinding((ConstraintLayout) rootView, checkView, subtitleTextView,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
