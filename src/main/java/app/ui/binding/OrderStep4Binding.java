/*
 * Binds the fragment_order_step4 layout: a LinearLayout root with a RecyclerView and an included
 * product section. bind first finds the RecyclerView, then the included view's root, and then
 * hands that root to the nested binding. The resulting nested binding object, not the included
 * view, is stored in productInfo. inflate builds the tree and calls bind in the same way.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;

/**
 * Binds fragment_order_step4, which includes a product info layout bound through its own
 * OrderStep3ProductInformationBinding.
 */
public final class OrderStep4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds a whole nested binding. Views inside the included section are reached through
   * productInfo's own fields rather than through this class.
   */
  @NonNull
  public final OrderStep3ProductInformationBinding productInfo;

  private OrderStep4Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull OrderStep3ProductInformationBinding productInfo) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.productInfo = productInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the LinearLayout that bind casts. Attaching requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order_step4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderStep4Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id holding the view that was not found.
    int id;
    missingId: {
      id = R.id.order_step4_view_container;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.vProductInfo;
      // Looked up as a plain View, because it is used only as the root passed to the nested bind.
      View vProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (vProductInfo == null) {
        break missingId;
      }
      // OrderStep3ProductInformationBinding.bind may throw for views missing inside the included layout, before
      // this binding is built.
      OrderStep3ProductInformationBinding binding_vProductInfo = OrderStep3ProductInformationBinding.bind(vProductInfo);

      // Reached only after the nested binding was built, so productInfo is never null. The root
      // must be a LinearLayout.
      return new OrderStep4Binding((LinearLayout) rootView, recyclerView, binding_vProductInfo);
    }
    // id here is either order_step4_view_container or vProductInfo. It is never an id from inside
    // the included layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
