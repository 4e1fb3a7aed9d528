/*
 * Binds the fragment_order layout, whose root must be a FrameLayout, to a typed handle holding
 * that root and its one required child, stepContainer. Both inflate overloads create the view and
 * then call bind. bind is where the child is looked up and checked, so every instance holds a
 * non-null stepContainer.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.hlinsurance.R;

public final class FragmentOrderBinding
  implements androidx.viewbinding.ViewBinding
{
  private final FrameLayout rootView;
  
  public final FrameLayout stepContainer;
  
  private FragmentOrderBinding(FrameLayout rootView, FrameLayout stepContainer)
  {
    this.rootView = rootView;
    this.stepContainer = stepContainer;
  }
  
  public static FragmentOrderBinding bind(View view)
  {
    FrameLayout stepContainer = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.step_container);
    if (stepContainer == null)
    {
      String resourceName = view.getResources().getResourceName(R.id.step_container);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    return new FragmentOrderBinding((FrameLayout)view, stepContainer);
  }
  
  public static FragmentOrderBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }
  
  public static FragmentOrderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    // The inflater gets false here even when attaching, so it returns the layout's own root rather
    // than parent, which bind needs; attaching is then done by hand.
    View view = inflater.inflate(R.layout.fragment_order, parent, false);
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
