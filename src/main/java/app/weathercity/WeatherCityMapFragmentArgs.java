/*
 * Reads and holds two navigation arguments, a WidgetCityResponse and a
 * NavigationParcelableCallback. Because the constructor is private, fromBundle is the only way to
 * build one. It validates the bundle and puts the values into a private map, which the getters,
 * equals, hashCode and toString all read.
 */
package app.weathercity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import com.pelmero.hlinsurance.domain.widget.WidgetCityResponse;
import com.pelmero.hlinsurance.system.NavigationParcelableCallback;

import java.io.Serializable;
import java.util.HashMap;

public class WeatherCityMapFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; each getter casts its value on read.
     */
    private final HashMap arguments = new HashMap();

    private WeatherCityMapFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static WeatherCityMapFragmentArgs fromBundle(@NonNull Bundle bundle) {
        WeatherCityMapFragmentArgs __result = new WeatherCityMapFragmentArgs();
        // Uses this class's loader so that the custom types stored in the bundle can be read back.
        bundle.setClassLoader(WeatherCityMapFragmentArgs.class.getClassLoader());
        // cityResponse is checked first, so a bundle lacking both keys reports cityResponse as the
        // missing one.
        if (bundle.containsKey("cityResponse")) {
            // This check fails only if WidgetCityResponse is neither Parcelable nor Serializable.
            if (Parcelable.class.isAssignableFrom(WidgetCityResponse.class) || Serializable.class.isAssignableFrom(WidgetCityResponse.class)) {
                WidgetCityResponse cityResponse = (WidgetCityResponse) bundle.get("cityResponse");
                if (cityResponse == null) {
                    throw new IllegalArgumentException("Argument \"cityResponse\" is marked as non-null but was passed a null value.");
                } else {
                    __result.arguments.put("cityResponse", cityResponse);
                }
            } else {
                throw new UnsupportedOperationException(WidgetCityResponse.class.getName() +
                        " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"cityResponse\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("callback")) {
            if (Parcelable.class.isAssignableFrom(NavigationParcelableCallback.class) || Serializable.class.isAssignableFrom(NavigationParcelableCallback.class)) {
                // Unlike cityResponse, a present key holding null is accepted, which is why
                // getCallback is nullable.
                NavigationParcelableCallback callback = (NavigationParcelableCallback) bundle.get("callback");
                __result.arguments.put("callback", callback);
            } else {
                throw new UnsupportedOperationException(NavigationParcelableCallback.class.getName() +
                        " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"callback\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public NavigationParcelableCallback getCallback() {
        return (NavigationParcelableCallback) arguments.get("callback");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public WidgetCityResponse getCityResponse() {
        return (WidgetCityResponse) arguments.get("cityResponse");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        WeatherCityMapFragmentArgs that = (WeatherCityMapFragmentArgs) object;
        // For each argument, both key presence and value must match; values are compared with
        // their own equals, and two nulls count as equal.
        if (arguments.containsKey("cityResponse") != that.arguments.containsKey("cityResponse")) {
            return false;
        }
        if (getCityResponse() != null ? !getCityResponse().equals(that.getCityResponse()) : that.getCityResponse() != null) {
            return false;
        }
        if (arguments.containsKey("callback") != that.arguments.containsKey("callback")) {
            return false;
        }
        if (getCallback() != null ? !getCallback().equals(that.getCallback()) : that.getCallback() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two hashes with multiplier 31, counting null as 0: result = 961 + 31 *
        // hash(cityResponse) + hash(callback), so with both null it is 961. Equal arguments
        // therefore give equal hashes.
        int result = 1;
        result = 31 * result + (getCityResponse() != null ? getCityResponse().hashCode() : 0);
        result = 31 * result + (getCallback() != null ? getCallback().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "WeatherCityMapFragmentArgs{"
                + "cityResponse=" + getCityResponse()
                + ", callback=" + getCallback()
                + "}";
    }
}
