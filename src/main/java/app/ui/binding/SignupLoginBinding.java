/*
 * Binds the sign-up and login screen, a CoordinatorLayout with an app bar, a close button, a
 * ViewPager2 pager and a TabLayout. bind resolves the four ids in a fixed order and throws naming
 * the first one that is missing. The no-parent inflate overload forwards to the full one with null
 * and false.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.hlinsurance.R;

public final class SignupLoginBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout productDetailAppBar;

  @NonNull
  public final ImageButton signupLoginCloseButton;

  /**
   * The pager and tab fields are separate views that this binding does not connect, so any linking
   * of tabs to pages is left to the code that uses the binding.
   */
  @NonNull
  public final ViewPager2 signupLoginPager;

  @NonNull
  public final TabLayout signupLoginTab;

  private SignupLoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout productDetailAppBar, @NonNull ImageButton signupLoginCloseButton,
      @NonNull ViewPager2 signupLoginPager, @NonNull TabLayout signupLoginTab) {
    this.rootView = rootView;
    this.productDetailAppBar = productDetailAppBar;
    this.signupLoginCloseButton = signupLoginCloseButton;
    this.signupLoginPager = signupLoginPager;
    this.signupLoginTab = signupLoginTab;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are not applied and nothing is attached, so
    // the caller places getRoot into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call never attaches, so bind gets the layout root. attachToParent true with a
    // null parent throws on addView, so that combination breaks the method's precondition.
    View root = inflater.inflate(R.layout.fragment_signup_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.product_detail_app_bar;
      AppBarLayout productDetailAppBar = ViewBindings.findChildViewById(rootView, id);
      if (productDetailAppBar == null) {
        break missingId;
      }

      id = R.id.signup_login_close_button;
      ImageButton signupLoginCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (signupLoginCloseButton == null) {
        break missingId;
      }

      id = R.id.signup_login_pager;
      ViewPager2 signupLoginPager = ViewBindings.findChildViewById(rootView, id);
      if (signupLoginPager == null) {
        break missingId;
      }

      id = R.id.signup_login_tab;
      TabLayout signupLoginTab = ViewBindings.findChildViewById(rootView, id);
      if (signupLoginTab == null) {
        break missingId;
      }

      // The root cast happens last, so a root of another class is reported as ClassCastException
      // only after all four children are found.
      return new SignupLoginBinding((CoordinatorLayout) rootView, productDetailAppBar,
          signupLoginCloseButton, signupLoginPager, signupLoginTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
