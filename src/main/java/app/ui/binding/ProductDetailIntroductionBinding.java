/*
 * Binds a product introduction screen whose root is a NestedScrollView holding one body TextView.
 * inflate and bind either produce an instance with that TextView set or throw, naming the missing
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;

public final class ProductDetailIntroductionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView introductionBody;

  private ProductDetailIntroductionBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView introductionBody) {
    this.rootView = rootView;
    this.introductionBody = introductionBody;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the NestedScrollView root itself, and parent only supplies its
    // layout params. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_product_detail_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailIntroductionBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // With a single lookup, the only id this block can report is product_detail_introduction_body.
    missingId: {
      id = R.id.product_detail_introduction_body;
      TextView introductionBody = ViewBindings.findChildViewById(rootView, id);
      if (introductionBody == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; any other type fails this cast with
      // ClassCastException.
      return new ProductDetailIntroductionBinding((NestedScrollView) rootView, introductionBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
