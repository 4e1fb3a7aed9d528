/*
 * Binds a ConstraintLayout-rooted layout to its two children: a CurrencyExchangeView and a
 * localized text view. inflate builds the tree, and bind looks both children up by id, throwing
 * with the id's name if either is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.currency.CurrencyExchangeView;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

public final class FragmentCurrencyExchangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CurrencyExchangeView currencyExchangeView;

  @NonNull
  public final LocalizedTextView localizedTextView;

  private FragmentCurrencyExchangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CurrencyExchangeView currencyExchangeView,
      @NonNull LocalizedTextView localizedTextView) {
    this.rootView = rootView;
    this.currencyExchangeView = currencyExchangeView;
    this.localizedTextView = localizedTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false. When it is true, the addView call needs
   * a real parent.
   */
  @NonNull
  public static FragmentCurrencyExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root rather than parent, which
    // is what bind must inspect.
    View root = inflater.inflate(R.layout.fragment_currency_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurrencyExchangeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so the error can name the missing one.
    int id;
    // Lookups run in declaration order, so if both children are missing, the error names
    // currency_exchange_view, the first one checked.
    missingId: {
      id = R.id.currency_exchange_view;
      CurrencyExchangeView currencyExchangeView = ViewBindings.findChildViewById(rootView, id);
      if (currencyExchangeView == null) {
        break missingId;
      }

      id = R.id.localizedTextView;
      LocalizedTextView localizedTextView = ViewBindings.findChildViewById(rootView, id);
      if (localizedTextView == null) {
        break missingId;
      }

      // Casting to ConstraintLayout fails with ClassCastException if the layout root is some other
      // type, even when both children were found.
      return new FragmentCurrencyExchangeBinding((ConstraintLayout) rootView, currencyExchangeView,
          localizedTextView);
    }
    // Reached only through a break, so id always holds the lookup that just failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
