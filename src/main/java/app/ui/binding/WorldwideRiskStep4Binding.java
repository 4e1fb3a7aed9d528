/*
 * Binds the fragment_worldwide_risk_step_4 layout, whose root must be a LinearLayout, exposing
 * only its required nextButton. inflate builds and optionally attaches the view, then calls bind,
 * which throws if the button is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;

public final class WorldwideRiskStep4Binding
  implements androidx.viewbinding.ViewBinding
{
  public final LocalizedButton nextButton;
  
  private final LinearLayout rootView;
  
  private WorldwideRiskStep4Binding(LinearLayout rootView, LocalizedButton nextButton)
  {
    this.rootView = rootView;
    this.nextButton = nextButton;
  }
  
  public static WorldwideRiskStep4Binding bind(View view)
  {
    // The lookup covers only descendants of the root's children; a LocalizedButton used as the
    // root would not be found.
    LocalizedButton nextButton = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.nextButton);
    if (nextButton == null)
    {
      String resourceName = view.getResources().getResourceName(R.id.nextButton);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    return new WorldwideRiskStep4Binding((LinearLayout)view, nextButton);
  }
  
  public static WorldwideRiskStep4Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    View view = inflater.inflate(R.layout.fragment_worldwide_risk_step_4, parent, false);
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
