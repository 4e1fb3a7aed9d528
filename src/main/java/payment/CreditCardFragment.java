/*
 * Runs the credit-card payment step of an order. It inflates the payment layout and obtains a
 * child component bound to the credit-card container, then connects that child's callbacks to the
 * shared order view model. The child reads the order view model through a factory. Its visibility
 * changes mark the credit-card step active or inactive, and its submit starts order creation. If
 * the activity has an action bar, it is shown with the credit-card title, and back presses are
 * passed to the view model.
 */
package payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.pelmero.hlinsurance.presentation.ui.order.OrderFragment;
import com.pelmero.hlinsurance.presentation.ui.widget.ScrollToFocusHelper;

import kotlin.Unit;

import app.order.viewmodel.BaseOrderFragment;
import app.order.viewmodel.OrderViewModel;

import app.ui.binding.OrderPaymentBinding;

import app.viewmodel.FragmentViewModels;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public class CreditCardFragment extends BaseOrderFragment {
  public static final Companion Companion = new Companion(null);
  private static final String TAG = CreditCardFragment.class.getSimpleName();

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // Inflated without attaching to the container, because onCreateView must return a view that is
    // not yet attached; the binding is not kept after its root is returned.
    final var binding = OrderPaymentBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // The child is tied to the credit-card container id and receives the saved state passed to
    // this method; the cast relies on the provider returning the requested class.
    final var creditCardFragment = (app.payment.creditcard.CreditCardFragment) FragmentViewModels.provideViewModel$default(this, Reflection.getOrCreateKotlinClass(app.payment.creditcard.CreditCardFragment.class), savedInstanceState, com.hlinsurance.R.id.order_payment_credit_card, null, 8, null);
    // A factory rather than a value, so the child reads the order view model only at the moment it
    // invokes the function.
    creditCardFragment.setViewModelFactory(new Function0<OrderViewModel>() {
      @Override public OrderViewModel invoke() {
        return CreditCardFragment.viewModelOf(CreditCardFragment.this);
      }
    });
    creditCardFragment.setOnVisibilityChanged(new Function1<Boolean, Unit>() {
      public final void onVisibilityChanged(boolean visibility) {
        // True marks the credit-card step active and false marks it inactive, so the order flow's
        // record of this step follows the child's visibility.
        CreditCardFragment.viewModelOf(CreditCardFragment.this).setStepActive(OrderFragment.OrderStep.CreditCardStep.INSTANCE, visibility);
      }

      @Override public Unit invoke(Boolean aBoolean) {
        this.onVisibilityChanged(aBoolean);
        return Unit.INSTANCE;
      }
    });
    creditCardFragment.setOnSubmit(new Function0<Unit>() {
      public final void onSubmit() {
        CreditCardFragment.viewModelOf(CreditCardFragment.this).createOrder();
      }

      @Override public Unit invoke() {
        onSubmit();
        return Unit.INSTANCE;
      }
    });
    // The cast holds only while the host is an AppCompatActivity; requireActivity throws if the
    // fragment is not attached to an activity.
    final var _activity = (AppCompatActivity)this.requireActivity();
    final var bar = _activity.getSupportActionBar();
    if (bar != null) {
      bar.show();
      bar.setTitle(com.hlinsurance.R.string.order_credit_card_title);
    }
  }

  @Override public void onBackPressed() {
    getViewModel().goBack();
  }

  /**
   * Static accessor that the anonymous callbacks use to reach the inherited view model through the
   * enclosing instance.
   */
  private static OrderViewModel viewModelOf(CreditCardFragment $this) {
      return $this.getViewModel();
  }

  public static final class Companion {
    private Companion() {
      super();
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

  private final ScrollToFocusHelper cardWidget = new ScrollToFocusHelper();
}
