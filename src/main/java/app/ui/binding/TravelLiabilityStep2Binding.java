/*
 * Binds the fragment_travel_liability_step2 layout, whose root must be a LinearLayout, to three
 * required children: the addClaimantTitle title view, an inner LinearLayout named container, and
 * nextButton. inflate creates and optionally attaches the tree, then calls bind. bind verifies
 * each id in order and returns a complete binding or throws with the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlTitleView;

public final class TravelLiabilityStep2Binding
  implements androidx.viewbinding.ViewBinding
{
  public final HlTitleView addClaimantTitle;
  
  public final LinearLayout container;
  
  public final LocalizedButton nextButton;
  
  private final LinearLayout rootView;
  
  private TravelLiabilityStep2Binding(LinearLayout rootView, HlTitleView addClaimantTitle, LinearLayout container, LocalizedButton nextButton)
  {
    this.rootView = rootView;
    this.addClaimantTitle = addClaimantTitle;
    this.container = container;
    this.nextButton = nextButton;
  }
  
  public static TravelLiabilityStep2Binding bind(View view)
  {
    // i tracks the id being looked up so a missing view can be reported by name
    int i = R.id.addClaimantTitle;
    HlTitleView addClaimantTitle = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
    if (addClaimantTitle != null)
    {
      i = R.id.container;
      // container and the root are both LinearLayouts but distinct views: the root itself is never
      // matched by the lookup, so this id must belong to a descendant.
      LinearLayout container = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
      if (container != null)
      {
        i = R.id.nextButton;
        LocalizedButton nextButton = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (nextButton != null) {
          return new TravelLiabilityStep2Binding((LinearLayout)view, addClaimantTitle, container, nextButton);
        }
      }
    }
    // i names the lookup that failed; with addClaimantTitle missing, neither container nor
    // nextButton is searched, and the message names addClaimantTitle.
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  public static TravelLiabilityStep2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    View view = inflater.inflate(R.layout.fragment_travel_liability_step2, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
  
  @Override
  public LinearLayout getRoot()
  {
    return this.rootView;
  }
}
