/*
 * Binds the fragment_claim_home layout, a ConstraintLayout root containing an app bar, a tab
 * layout, a view pager and an image, all of them required. inflate builds the hierarchy and hands
 * it to bind, which looks each child up by id in turn and throws a NullPointerException naming the
 * first id it cannot find. The tabs and the pager are exposed as separate fields; this binding
 * does not connect them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.hlinsurance.R;

public final class MellaTorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ImageView claimImage;

  /**
   * Field names differ from ids: appBar comes from home_claim_app_bar and profileTabs from
   * profile_home_tab.
   */
  @NonNull
  public final TabLayout profileTabs;

  private MellaTorBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ViewPager viewPager, @NonNull ImageView claimImage,
      @NonNull TabLayout profileTabs) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.viewPager = viewPager;
    this.claimImage = claimImage;
    this.profileTabs = profileTabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MellaTorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root during inflation; attaching is deferred to
    // addView so that it stays optional.
    View root = inflater.inflate(R.layout.fragment_claim_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MellaTorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.home_claim_app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.home_claim_view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.iv_claim_image;
      ImageView claimImage = ViewBindings.findChildViewById(rootView, id);
      if (claimImage == null) {
        break missingId;
      }

      id = R.id.profile_home_tab;
      TabLayout profileTabs = ViewBindings.findChildViewById(rootView, id);
      if (profileTabs == null) {
        break missingId;
      }

      // The cast ties this binding to a ConstraintLayout top-level view; any other root type fails
      // with ClassCastException.
      return new MellaTorBinding((ConstraintLayout) rootView, appBar, viewPager, claimImage,
          profileTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
