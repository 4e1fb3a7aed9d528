/*
 * Binds the fragment_overseas_student_cancellation_step_3 layout, whose root must be a
 * LinearLayout, exposing its two required children, nextButton and prepaidExpenseView. inflate
 * creates the tree, optionally attaches it, and calls bind. bind checks both ids in order and
 * throws, naming the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.claim.expense.ClaimDetailItemView;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;

public final class OverseasStudentCancellationStep3Binding
  implements androidx.viewbinding.ViewBinding
{
  public final LocalizedButton nextButton;
  
  public final ClaimDetailItemView prepaidExpenseView;
  
  private final LinearLayout rootView;
  
  private OverseasStudentCancellationStep3Binding(LinearLayout rootView, LocalizedButton nextButton, ClaimDetailItemView prepaidExpenseView)
  {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.prepaidExpenseView = prepaidExpenseView;
  }
  
  public static OverseasStudentCancellationStep3Binding bind(View view)
  {
    // i tracks the id being looked up so a missing view can be reported by name
    int i = R.id.nextButton;
    LocalizedButton nextButton = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
    if (nextButton != null)
    {
      // The id searched is vPrepaidExpense, not the field name, so renaming only the field leaves
      // lookups working, while renaming the id in the layout makes bind throw here.
      i = R.id.vPrepaidExpense;
      ClaimDetailItemView prepaidExpenseView = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
      if (prepaidExpenseView != null) {
        return new OverseasStudentCancellationStep3Binding((LinearLayout)view, nextButton, prepaidExpenseView);
      }
    }
    // Example: with nextButton present but vPrepaidExpense missing, i was last set to the
    // vPrepaidExpense id, so that name is reported.
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  public static OverseasStudentCancellationStep3Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    View view = inflater.inflate(R.layout.fragment_overseas_student_cancellation_step_3, parent, false);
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
