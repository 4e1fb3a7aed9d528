/*
 * Wraps the view_currency_box layout: a LinearLayout root holding a ClearFocusEditText and a
 * Button, which bind finds and keeps in public final fields. inflate creates the tree from the
 * layout and passes it to bind. If an ID cannot be found, bind throws a NullPointerException
 * naming the first one rather than returning a partly filled object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.ClearFocusEditText;

/**
 * The binding for the view_currency_box layout.
 */
public final class CurrencyBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearFocusEditText currencyBoxInput;

  @NonNull
  public final Button currencyBoxPicker;

  private CurrencyBoxBinding(@NonNull LinearLayout rootView,
      @NonNull ClearFocusEditText currencyBoxInput, @NonNull Button currencyBoxPicker) {
    this.rootView = rootView;
    this.currencyBoxInput = currencyBoxInput;
    this.currencyBoxPicker = currencyBoxPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrencyBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true the root is added below with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_currency_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrencyBoxBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The input is looked up before the picker, so if both are missing only currency_box_input
      // is named in the exception.
      id = R.id.currency_box_input;
      ClearFocusEditText currencyBoxInput = ViewBindings.findChildViewById(rootView, id);
      if (currencyBoxInput == null) {
        break missingId;
      }

      id = R.id.currency_box_picker;
      Button currencyBoxPicker = ViewBindings.findChildViewById(rootView, id);
      if (currencyBoxPicker == null) {
        break missingId;
      }

      // Assumes the root is a LinearLayout; any other root type throws ClassCastException here.
      return new CurrencyBoxBinding((LinearLayout) rootView, currencyBoxInput, currencyBoxPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
