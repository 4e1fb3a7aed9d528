/*
 * Binds the two required views of the claim flow statement layout, a DeclarationView and a
 * Toolbar, under a FrameLayout root. inflate creates the layout and hands its root to bind, and
 * bind fetches each view by ID, returning a binding only when both are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.DeclarationView;

/**
 * The binding class of {@code fragment_claim_flow_statment.xml}.
 */
public final class ClaimFlowStatementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DeclarationView claimDeclarationView;

  @NonNull
  public final Toolbar toolbar;

  private ClaimFlowStatementBinding(@NonNull FrameLayout rootView,
      @NonNull DeclarationView claimDeclarationView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.claimDeclarationView = claimDeclarationView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClaimFlowStatementBinding bind(@NonNull View rootView) {
    int id;
    // If the declaration view is missing, the break leaves id at R.id.claim_declaration_view, the
    // toolbar is never looked up, and the throw below reports that name.
    missingId: {
      id = R.id.claim_declaration_view;
      DeclarationView claimDeclarationView = ViewBindings.findChildViewById(rootView, id);
      if (claimDeclarationView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, as the layout's root is, or this cast throws
      // ClassCastException.
      return new ClaimFlowStatementBinding((FrameLayout) rootView, claimDeclarationView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ClaimFlowStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root; parent, when given, still supplies
    // the root's layout params.
    View root = inflater.inflate(R.layout.fragment_claim_flow_statment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
