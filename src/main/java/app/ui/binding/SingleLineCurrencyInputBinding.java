/*
 * Binds a single-line currency input layout: a label, an amount edit text, a currency text, an
 * error text and a divider under a ConstraintLayout root. inflate creates the view, and bind
 * resolves the five children in the order divider, error, amount, currency, label. The binding is
 * constructed only if all five exist. The amount field is an AppCompatEditText; the other texts
 * are LocalizedTextView instances.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

public final class SingleLineCurrencyInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any view carrying R.id.divider satisfies the lookup, whatever its
   * class.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LocalizedTextView errorTextView;

  @NonNull
  public final AppCompatEditText amountInput;

  @NonNull
  public final LocalizedTextView currencyText;

  @NonNull
  public final LocalizedTextView labelText;

  private SingleLineCurrencyInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull LocalizedTextView errorTextView,
      @NonNull AppCompatEditText amountInput, @NonNull LocalizedTextView currencyText,
      @NonNull LocalizedTextView labelText) {
    this.rootView = rootView;
    this.divider = divider;
    this.errorTextView = errorTextView;
    this.amountInput = amountInput;
    this.currencyText = currencyText;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleLineCurrencyInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params. The addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_single_line_input_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleLineCurrencyInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      LocalizedTextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.textAmount;
      // The generic result is cast to AppCompatEditText on assignment. A view with this id but a
      // different class throws ClassCastException rather than taking the missing-view path.
      AppCompatEditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.textCurrency;
      LocalizedTextView currencyText = ViewBindings.findChildViewById(rootView, id);
      if (currencyText == null) {
        break missingId;
      }

      id = R.id.textLabel;
      LocalizedTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The root cast comes after all five lookups, so a missing child is reported before a wrong
      // root type.
      return new SingleLineCurrencyInputBinding((ConstraintLayout) rootView, divider, errorTextView,
          amountInput, currencyText, labelText);
    }
    // Example: a layout that has divider and errorTextView but no textAmount leaves id at
    // R.id.textAmount. The message names textAmount, and the currency and label lookups are
    // skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
