/*
 * Binds a ConstraintLayout-rooted layout that holds a plain button, a Lottie animation view and a
 * WebView. inflate produces the tree, and bind checks the three ids in order. It returns a binding
 * of final references, or throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.hlinsurance.R;

public final class FragmentProductPromotionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final LottieAnimationView vLoading;

  @NonNull
  public final WebView wvContent;

  private FragmentProductPromotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNext, @NonNull LottieAnimationView vLoading, @NonNull WebView wvContent) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.vLoading = vLoading;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it directly.
   */
  @NonNull
  public static FragmentProductPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind gets the inflated root even when the caller asked for
    // attachment.
    View root = inflater.inflate(R.layout.fragment_product_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductPromotionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so the error can name the missing one.
    int id;
    // If btnNext is found but vLoading is not, id stays at R.id.vLoading and wvContent is never
    // looked up.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.vLoading;
      LottieAnimationView vLoading = ViewBindings.findChildViewById(rootView, id);
      if (vLoading == null) {
        break missingId;
      }

      id = R.id.wvContent;
      WebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a different root type fails here with
      // ClassCastException.
      return new FragmentProductPromotionBinding((ConstraintLayout) rootView, btnNext, vLoading,
          wvContent);
    }
    // id still holds the lookup that broke out of the block; its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
