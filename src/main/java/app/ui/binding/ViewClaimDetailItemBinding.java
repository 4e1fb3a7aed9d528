/*
 * Binds R.layout.view_claim_detail_item, a LinearLayout root with a nested LinearLayout container
 * and an HlTitleActionView title. inflate builds the layout unattached and calls bind, which finds
 * both children or throws with the name of the missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlTitleActionView;

public final class ViewClaimDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final HlTitleActionView titleView;

  private ViewClaimDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull HlTitleActionView titleView) {
    this.rootView = rootView;
    this.container = container;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClaimDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attachment to addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_claim_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClaimDetailItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is searched for among the root's descendants, so the root LinearLayout itself
      // cannot satisfy this id.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.titleView;
      HlTitleActionView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Both fields are final, so a binding always refers to the views of the one inflated tree it
      // was built from.
      return new ViewClaimDetailItemBinding((LinearLayout) rootView, container, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
