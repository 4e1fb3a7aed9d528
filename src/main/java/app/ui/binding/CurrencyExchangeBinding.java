/*
 * Holds typed references to the two CurrencyBox views and the text view between them, inside a
 * LinearLayout root. inflate builds the tree from the layout resource and hands the root to bind.
 * bind resolves the three children by ID in order and throws on the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.currency.CurrencyBox;

/**
 * A view binding of the {@code view_currency_exchange.xml} layout file.
 */
public final class CurrencyExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CurrencyBox leftBox;

  @NonNull
  public final CurrencyBox rightBox;

  @NonNull
  public final TextView equalTextView;

  private CurrencyExchangeBinding(@NonNull LinearLayout rootView, @NonNull CurrencyBox leftBox,
      @NonNull CurrencyBox rightBox, @NonNull TextView equalTextView) {
    this.rootView = rootView;
    this.leftBox = leftBox;
    this.rightBox = rightBox;
    this.equalTextView = equalTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrencyExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot set to false, so the parent only supplies layout
    // parameters. Attaching happens in the next step, and that step requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_currency_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrencyExchangeBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // Setting id before each lookup means a break leaves it holding the view that was not found.
    // For example, if currency_box_right is missing, id is R.id.currency_box_right, and
    // currency_equal is never looked up.
    missingId: {
      id = R.id.currency_box_left;
      CurrencyBox leftBox = ViewBindings.findChildViewById(rootView, id);
      if (leftBox == null) {
        break missingId;
      }

      id = R.id.currency_box_right;
      CurrencyBox rightBox = ViewBindings.findChildViewById(rootView, id);
      if (rightBox == null) {
        break missingId;
      }

      id = R.id.currency_equal;
      TextView equalTextView = ViewBindings.findChildViewById(rootView, id);
      if (equalTextView == null) {
        break missingId;
      }

      // This is reached only after all three lookups succeeded. The root must be a LinearLayout
      // for the cast to succeed.
      return new CurrencyExchangeBinding((LinearLayout) rootView, leftBox, rightBox, equalTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
