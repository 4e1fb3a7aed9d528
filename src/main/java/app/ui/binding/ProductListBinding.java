/*
 * Binds the product list screen, a ConstraintLayout holding an error view, a loading animation
 * view and two RecyclerViews. bind looks up four ids in order and throws NullPointerException
 * naming the first one that is absent, so all fields are non-null once an instance exists. inflate
 * creates the tree and delegates to bind, and getRoot exposes the ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.error.NoNetworkView;

public final class ProductListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoNetworkView productListError;

  /**
   * Both list fields share the RecyclerView type, so swapping their ids or constructor arguments
   * would still compile. Only the ids used in bind tie each field to its view.
   */
  @NonNull
  public final RecyclerView productListList;

  @NonNull
  public final LottieAnimationView productListLoading;

  @NonNull
  public final RecyclerView fbEventList;

  private ProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoNetworkView productListError, @NonNull RecyclerView productListList,
      @NonNull LottieAnimationView productListLoading, @NonNull RecyclerView fbEventList) {
    this.rootView = rootView;
    this.productListError = productListError;
    this.productListList = productListList;
    this.productListLoading = productListLoading;
    this.fbEventList = fbEventList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.product_list_error;
      NoNetworkView productListError = ViewBindings.findChildViewById(rootView, id);
      if (productListError == null) {
        break missingId;
      }

      id = R.id.product_list_list;
      RecyclerView productListList = ViewBindings.findChildViewById(rootView, id);
      if (productListList == null) {
        break missingId;
      }

      id = R.id.product_list_loading;
      // LottieAnimationView comes from the Lottie library. The typed local means a view of another
      // class under this id fails with ClassCastException.
      LottieAnimationView productListLoading = ViewBindings.findChildViewById(rootView, id);
      if (productListLoading == null) {
        break missingId;
      }

      id = R.id.rvFbEventList;
      RecyclerView fbEventList = ViewBindings.findChildViewById(rootView, id);
      if (fbEventList == null) {
        break missingId;
      }

      return new ProductListBinding((ConstraintLayout) rootView, productListError, productListList,
          productListLoading, fbEventList);
    }
    // Example: with rvFbEventList absent, the first three lookups succeed, id is left at
    // rvFbEventList, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
