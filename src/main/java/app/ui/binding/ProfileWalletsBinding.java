/*
 * Binds the fragment_profile_wallets layout, whose root must be a FrameLayout, exposing its single
 * required child, the RecyclerView promotionsContainer. The inflate overloads build the view and
 * pass it to bind, which throws if the child is absent, so every instance holds a non-null
 * promotionsContainer.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.hlinsurance.R;

public final class ProfileWalletsBinding
  implements androidx.viewbinding.ViewBinding
{
  private final FrameLayout rootView;
  
  public final RecyclerView promotionsContainer;
  
  private ProfileWalletsBinding(FrameLayout rootView, RecyclerView promotionsContainer)
  {
    this.rootView = rootView;
    this.promotionsContainer = promotionsContainer;
  }
  
  public static ProfileWalletsBinding bind(View view)
  {
    // The lookup searches below the root's children only, so the id must sit on a descendant, not
    // on the root FrameLayout itself.
    RecyclerView promotionsContainer = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.promotions_container);
    if (promotionsContainer == null)
    {
      String resourceName = view.getResources().getResourceName(R.id.promotions_container);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    return new ProfileWalletsBinding((FrameLayout)view, promotionsContainer);
  }
  
  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached.
   */
  public static ProfileWalletsBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }
  
  public static ProfileWalletsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    View view = inflater.inflate(R.layout.fragment_profile_wallets, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
  
  @Override
  public FrameLayout getRoot()
  {
    return this.rootView;
  }
}
