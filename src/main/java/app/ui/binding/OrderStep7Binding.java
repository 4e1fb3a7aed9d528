/*
 * Binds a LinearLayout-rooted layout to a RecyclerView container and a LocalizedButton. inflate
 * creates the tree, and bind checks that both children exist, throwing a NullPointerException that
 * names the first missing ID. The binding keeps both views in final fields for as long as it
 * lives.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;

public final class OrderStep7Binding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView orderStep7ViewContainer;

  @NonNull
  public final LocalizedButton payByCreditCardButton;

  private OrderStep7Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView orderStep7ViewContainer,
      @NonNull LocalizedButton payByCreditCardButton) {
    this.rootView = rootView;
    this.orderStep7ViewContainer = orderStep7ViewContainer;
    this.payByCreditCardButton = payByCreditCardButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes false to the inflater so that it returns the layout's root for bind. The manual addView
   * needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static OrderStep7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_step7_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is updated before each lookup, so the failure message always names the view that was not
   * found. The RecyclerView is checked before the button, and the root must be a LinearLayout for
   * the final cast to succeed.
   */
  @NonNull
  public static OrderStep7Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.order_step7_view_container;
      RecyclerView orderStep7ViewContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (orderStep7ViewContainer == null) {
        break missingId;
      }

      id = R.id.pay_by_credit_card_button;
      LocalizedButton payByCreditCardButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (payByCreditCardButton == null) {
        break missingId;
      }

      return new OrderStep7Binding((LinearLayout) rootView, orderStep7ViewContainer,
          payByCreditCardButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
