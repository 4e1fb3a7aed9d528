package app.tools;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.widget.WidgetCityResponse;
import com.pelmero.hlinsurance.system.NavigationParcelableCallback;

import offline.NavAction;

/**
 * Actions of the travel helper (nav_main main_travel_helper_fragment): the weather city map, with
 * the cities to show and the callback that receives the chosen one.
 */
public final class WeatherInfoDirections {
    private WeatherInfoDirections() {
    }

    public static ActionWeatherInfo actionWeatherInfo(WidgetCityResponse cityResponse, NavigationParcelableCallback callback) {
        return new ActionWeatherInfo(cityResponse, callback);
    }

    public static final class ActionWeatherInfo extends NavAction {
        private ActionWeatherInfo(WidgetCityResponse cityResponse, NavigationParcelableCallback callback) {
            super(R.id.action_weather_info);
            // Only the callback is put with true. That is the flag PlannerNavigation uses for the
            // name that may be null. cityResponse goes with false.
            put("cityResponse", cityResponse, false).put("callback", callback, true);
        }
    }
}
