/*
 * Binds the single DeclarationView child of a LinearLayout root, looked up under the id
 * order_declaration_view. inflate builds the tree from its layout and passes it to bind, which
 * throws a NullPointerException naming that id when the child is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.DeclarationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderStep5DeclarationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DeclarationView declarationView;

  private OrderStep5DeclarationBinding(@NonNull LinearLayout rootView,
      @NonNull DeclarationView declarationView) {
    this.rootView = rootView;
    this.declarationView = declarationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderStep5DeclarationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in {@code id}.
    int id;
    missingId: {
      // With only one lookup, any failure reports order_declaration_view. Note that the field name
      // declarationView differs from this id.
      id = R.id.order_declaration_view;
      DeclarationView declarationView = ViewBindings.findChildViewById(rootView, id);
      if (declarationView == null) {
        break missingId;
      }

      // The LinearLayout cast on the root is the last check, so a root of another type throws
      // ClassCastException even when the declaration view was found.
      return new OrderStep5DeclarationBinding((LinearLayout) rootView, declarationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OrderStep5DeclarationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, and that case needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_order_step5_declaration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
