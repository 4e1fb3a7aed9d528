/*
 * Holds a full city list and publishes either all of it or a search-filtered subset through one
 * LiveData. setCities stores the list and publishes it. filterCities rebuilds the published subset
 * from the stored list on each query. getCityItems turns the stored list, not the filtered one,
 * into map markers labelled in the app's current language.
 */
package app.weathercity;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.pelmero.hlinsurance.domain.widget.WidgetCity;
import com.pelmero.hlinsurance.presentation.ui.base.BaseViewModel;
import com.pelmero.hlinsurance.presentation.ui.widget.MarkerMapFragment;

import app.filepicker.StringExtKt;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import app.language.Language;

import kotlin.jvm.internal.Intrinsics;

public final class WeatherCityViewModel extends BaseViewModel {
    private final MutableLiveData<List<WidgetCity>> mutableCities = new MutableLiveData<>();
    /**
     * Same object as mutableCities, so getCities hands out a LiveData that callers can also set.
     */
    private final MutableLiveData<List<WidgetCity>> cities = mutableCities;

    /**
     * Source for both filtering and markers; setCities stores the caller's list itself here.
     */
    private ArrayList<WidgetCity> cityList = new ArrayList<>();
    public WeatherCityViewModel(@NonNull Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    public final MutableLiveData<List<WidgetCity>> getCities() {
        return this.cities;
    }

    public final void setCities(@NonNull ArrayList<WidgetCity> cities) {
        Intrinsics.checkNotNullParameter(cities, "cities");
        this.cityList = cities;
        this.mutableCities.setValue(cities);
    }

    public final ArrayList<MarkerMapFragment.MapMarker> getCityItems() {
        Iterable<WidgetCity> source = this.cityList;
        ArrayList<MarkerMapFragment.MapMarker> markers =
                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(source, 10));
        for (WidgetCity city : source) {
            // Marker title follows the current app language.
            MarkerMapFragment.MapMarker mapMarker =
                    new MarkerMapFragment.MapMarker(city.getCode(), city.getLat(), city.getLon(),
                            (getHlApplication().getSettings().getLanguage().getValue() == Language.ZH_HANT_HK) ? city.getCityNameHk() : city.getCityNameEn(),
                            4.0F);
            markers.add(mapMarker);
        }
        return markers;
    }

    public final void filterCities(String query) {
        MutableLiveData<List<WidgetCity>> cities = this.cities;
        List<WidgetCity> result;
        // A null query clears the filter by publishing the stored list itself. Otherwise a city is
        // kept if containsIgnoreCase holds for any of its four names.
        if (query != null) {
            Iterable<WidgetCity> source = this.cityList;
            List<WidgetCity> filtered = new ArrayList<>();
            for (WidgetCity it : source) {

                if (StringExtKt.containsIgnoreCase(it.getCityNameEn(), query) ||
                        StringExtKt.containsIgnoreCase(it.getCityNameHk(), query) ||
                        StringExtKt.containsIgnoreCase(it.getCountryNameEn(), query) ||
                        StringExtKt.containsIgnoreCase(it.getCountryNameHk(), query)) {
                    filtered.add(it);
                }
            }
            result = filtered;
        } else {
            result = this.cityList;
        }
        cities.setValue(result);
    }
}
