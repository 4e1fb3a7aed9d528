/*
 * Inflates the fragment_overseas_student_baggage_delay_step_2 layout and exposes its next button
 * and its purchase expense item view as typed fields on a LinearLayout root. inflate delegates to
 * bind, which looks up both views by id before calling the private constructor, so a returned
 * instance never carries a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.claim.expense.ClaimDetailItemView;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;

public final class BaggageDelayStep2Binding implements androidx.viewbinding.ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final LocalizedButton nextButton;

  @NonNull public final ClaimDetailItemView purchaseExpenseView;

  private BaggageDelayStep2Binding(@NonNull LinearLayout rootView,
      @NonNull LocalizedButton nextButton, @NonNull ClaimDetailItemView purchaseExpenseView) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.purchaseExpenseView = purchaseExpenseView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaggageDelayStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the returned view is the layout root itself. When
    // attachToParent is true, the root is then added to parent explicitly, which needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_overseas_student_baggage_delay_step_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaggageDelayStep2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.nextButton;
      LocalizedButton nextButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.vPurchaseExpense;
      ClaimDetailItemView purchaseExpenseView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (purchaseExpenseView == null) {
        break missingId;
      }

      return new BaggageDelayStep2Binding((LinearLayout) rootView, nextButton, purchaseExpenseView);
    }
    // With two lookups there are two possible messages. nextButton is checked first, so if both
    // views are absent, only the nextButton id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
