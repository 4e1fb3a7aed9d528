/*
 * Binds the twelve child views of a product detail screen with a FrameLayout root. They are an app
 * bar layout and collapsing toolbar, banner and icon images, a toolbar and its expanded title, a
 * tab layout and a ViewPager2 pager, two buttons, a content layout and a no-network error view.
 * inflate builds the tree from the layout and passes it to bind. bind looks the children up in a
 * fixed order and either returns a binding holding all twelve or throws for the first one missing.
 * References are set once and never change.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.error.NoNetworkView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductDetailBinding implements ViewBinding {
  /**
   * A FrameLayout root, unlike the LinearLayout roots of the other bindings; getRoot returns it
   * with this type.
   */
  private final FrameLayout rootView;

  public final AppBarLayout appBarLayout;

  public final ImageView bannerImage;

  public final Button firstButton;

  public final Button secondButton;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final LinearLayout contentLayout;

  public final NoNetworkView errorView;

  public final ImageView iconImage;

  public final ViewPager2 pager;

  public final TabLayout tabLayout;

  public final Toolbar toolbar;

  public final TextView expandedTitleView;

  /**
   * Private; bind is the only caller, so no field is ever null.
   */
  private ProductDetailBinding(FrameLayout rootView, AppBarLayout appBarLayout,
      ImageView bannerImage, Button firstButton, Button secondButton,
      CollapsingToolbarLayout collapsingToolbar, LinearLayout contentLayout,
      NoNetworkView errorView, ImageView iconImage, ViewPager2 pager,
      TabLayout tabLayout, Toolbar toolbar,
      TextView expandedTitleView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bannerImage = bannerImage;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.collapsingToolbar = collapsingToolbar;
    this.contentLayout = contentLayout;
    this.errorView = errorView;
    this.iconImage = iconImage;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.expandedTitleView = expandedTitleView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ProductDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root is what gets bound; attaching is done separately below
    // only on request, when parent must not be null.
    View root = inflater.inflate(R.layout.fragment_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProductDetailBinding bind(View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // A failed lookup breaks to the error path with id naming it; the lookups follow the field
    // order, so a layout lacking both buttons reports product_detail_button_first.
    missingId: {
      id = com.hlinsurance.R.id.product_detail_app_bar;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = com.hlinsurance.R.id.product_detail_banner;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = com.hlinsurance.R.id.product_detail_button_first;
      // Typed as android.widget.Button; a view with this id that is not a Button throws
      // ClassCastException at this assignment.
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = com.hlinsurance.R.id.product_detail_button_second;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = com.hlinsurance.R.id.product_detail_collapsing_tool_bar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = com.hlinsurance.R.id.product_detail_content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = com.hlinsurance.R.id.product_detail_error;
      // Required like every other child; bind has no optional lookups, so it fails here if this
      // view is absent.
      NoNetworkView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = com.hlinsurance.R.id.product_detail_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = com.hlinsurance.R.id.product_detail_pager;
      // Typed as ViewPager2, so the layout's pager element must be that class or a subclass, or
      // this line throws ClassCastException.
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = com.hlinsurance.R.id.product_detail_tab;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = com.hlinsurance.R.id.product_detail_tool_bar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.hlinsurance.R.id.product_detail_tool_bar_expanded_title;
      TextView expandedTitleView = ViewBindings.findChildViewById(rootView, id);
      if (expandedTitleView == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout's root is not a FrameLayout.
      return new ProductDetailBinding((FrameLayout) rootView, appBarLayout, bannerImage,
          firstButton, secondButton, collapsingToolbar, contentLayout, errorView, iconImage, pager,
          tabLayout, toolbar, expandedTitleView);
    }
    // Reached only by a break; getResourceName gives the readable name of the failed id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
