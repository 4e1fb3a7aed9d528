/*
 * Holds typed references to the views of the fragment_apply_claim_detail layout, whose root is a
 * FrameLayout holding two required LinearLayouts. Callers either call inflate, which builds the
 * hierarchy and then delegates to bind, or call bind directly on a root that is already inflated.
 * bind resolves each child by id in order and throws a NullPointerException naming the first
 * missing id, so a returned binding has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;

public final class ApplyClaimDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout fullContainer;

  @NonNull
  public final FrameLayout frameContainer;

  private ApplyClaimDetailBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container,
      @NonNull LinearLayout fullContainer, @NonNull FrameLayout frameContainer) {
    this.rootView = rootView;
    this.container = container;
    this.fullContainer = fullContainer;
    this.frameContainer = frameContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyClaimDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the addView call below so it happens only when requested.
    View root = inflater.inflate(R.layout.fragment_apply_claim_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyClaimDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fullContainer;
      LinearLayout fullContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullContainer == null) {
        break missingId;
      }

      // The root view itself is also exposed as a field.
      FrameLayout frameContainer = (FrameLayout) rootView;

      return new ApplyClaimDetailBinding((FrameLayout) rootView, container, fullContainer,
          frameContainer);
    }
    // Turns the numeric id left by the failing lookup into its package:type/entry resource name,
    // so the message names the view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
