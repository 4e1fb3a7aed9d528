/*
 * Binds the fragment_tools layout, whose root is a NestedScrollView holding three FrameLayout
 * slots for currency exchange, flight checking and weather info, plus a NoNetworkView. inflate
 * builds the tree and passes it to bind, which can also be called on a root inflated elsewhere.
 * bind resolves the four children in order and throws, naming the first one absent. Otherwise it
 * returns a binding with final references to all of them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.error.NoNetworkView;

public final class ToolsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Plain FrameLayout slots. Nothing in this binding fills them, so their content comes from
   * whoever holds the binding.
   */
  @NonNull
  public final FrameLayout flCurrencyExchange;

  @NonNull
  public final FrameLayout flFlightChecking;

  @NonNull
  public final FrameLayout flWeatherInfo;

  @NonNull
  public final NoNetworkView toolsNoNetwork;

  private ToolsBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout flCurrencyExchange, @NonNull FrameLayout flFlightChecking,
      @NonNull FrameLayout flWeatherInfo, @NonNull NoNetworkView toolsNoNetwork) {
    this.rootView = rootView;
    this.flCurrencyExchange = flCurrencyExchange;
    this.flFlightChecking = flFlightChecking;
    this.flWeatherInfo = flWeatherInfo;
    this.toolsNoNetwork = toolsNoNetwork;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, only supplies layout params because attachToRoot is false. Attaching is
    // done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolsBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break jumps to the throw with the id that failed.
    // The order fl_currency_exchange, fl_flight_checking, fl_weather_info, tools_no_network
    // decides which id is reported when several are missing.
    missingId: {
      id = R.id.fl_currency_exchange;
      FrameLayout flCurrencyExchange = ViewBindings.findChildViewById(rootView, id);
      if (flCurrencyExchange == null) {
        break missingId;
      }

      id = R.id.fl_flight_checking;
      FrameLayout flFlightChecking = ViewBindings.findChildViewById(rootView, id);
      if (flFlightChecking == null) {
        break missingId;
      }

      id = R.id.fl_weather_info;
      FrameLayout flWeatherInfo = ViewBindings.findChildViewById(rootView, id);
      if (flWeatherInfo == null) {
        break missingId;
      }

      id = R.id.tools_no_network;
      NoNetworkView toolsNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (toolsNoNetwork == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is cast directly. It must be a
      // NestedScrollView or the cast throws.
      return new ToolsBinding((NestedScrollView) rootView, flCurrencyExchange, flFlightChecking,
          flWeatherInfo, toolsNoNetwork);
    }
    // The message gives the missing id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
