/*
 * Gives a typed handle on a layout whose whole content is a single RecyclerView. There are no
 * child lookups, so bind only checks the root for null and casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hlinsurance.R;

public final class FragmentProductDetailFaqBinding implements ViewBinding {
  /**
   * The RecyclerView is the root itself, so the binding has no other fields.
   */
  @NonNull private final RecyclerView rootView;

  private FragmentProductDetailFaqBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the RecyclerView itself rather than parent; when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_product_detail_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailFaqBinding bind(@NonNull View rootView) {
    // Throws with the message rootView instead of failing later on the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a RecyclerView.
    return new FragmentProductDetailFaqBinding((RecyclerView) rootView);
  }
}
