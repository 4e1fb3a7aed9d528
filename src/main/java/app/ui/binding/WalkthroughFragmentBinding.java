/*
 * Binds walkthrough_fragment, a FrameLayout root holding a ViewPager slider, a dots container, a
 * buttons container, and login, register and skip buttons. The one-argument inflate calls the
 * three-argument one, which inflates the layout and gives its root to bind. bind looks up the six
 * children in a fixed order. It either builds the binding with all of them or throws an exception
 * naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.hlinsurance.R;

public final class WalkthroughFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final LinearLayout layoutDots;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final ViewPager walkthroughSlider;

  private WalkthroughFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutButtons, @NonNull LinearLayout layoutDots,
      @NonNull Button loginButton, @NonNull Button registerButton, @NonNull Button skipButton,
      @NonNull ViewPager walkthroughSlider) {
    this.rootView = rootView;
    this.layoutButtons = layoutButtons;
    this.layoutDots = layoutDots;
    this.loginButton = loginButton;
    this.registerButton = registerButton;
    this.skipButton = skipButton;
    this.walkthroughSlider = walkthroughSlider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root carries no container layout params.
   */
  @NonNull
  public static WalkthroughFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach set to false lets the inflater derive the root's layout params. The
   * root joins parent only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static WalkthroughFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.walkthrough_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalkthroughFragmentBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // The order of lookups decides which id is reported: layout_buttons, layout_dots,
    // login_button, register_button, skip_button, walkthrough_slider. For example, if skip_button
    // and walkthrough_slider are both absent, only skip_button is named.
    missingId: {
      id = R.id.layout_buttons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layout_dots;
      LinearLayout layoutDots = ViewBindings.findChildViewById(rootView, id);
      if (layoutDots == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.register_button;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.skip_button;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.walkthrough_slider;
      ViewPager walkthroughSlider = ViewBindings.findChildViewById(rootView, id);
      if (walkthroughSlider == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point, but the cast still needs the root to be a
      // FrameLayout.
      return new WalkthroughFragmentBinding((FrameLayout) rootView, layoutButtons, layoutDots,
          loginButton, registerButton, skipButton, walkthroughSlider);
    }
    // Resolves the numeric id kept in id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
