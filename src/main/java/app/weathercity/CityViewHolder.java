/*
 * Holds one city row's view, taking the four name TextViews out of the inflated binding once at
 * construction so that each bind only sets text on stored fields. CityListAdapter creates it in
 * onCreateViewHolder and reads its getters in onBindViewHolder.
 */
package app.weathercity;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.WeatherCityMapItemBinding;

public final class CityViewHolder extends RecyclerView.ViewHolder {

    private final TextView cityNameEn;
    private final TextView cityNameHk;
    private final TextView countryNameEn;
    private final TextView countryNameHk;

    public CityViewHolder(@NonNull WeatherCityMapItemBinding binding) {
        // The binding's root becomes itemView, which the adapter uses for click handling.
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        // Each view is checked for null before it is stored, so a layout lacking one fails here
        // rather than during binding.
        TextView tvCityEN = binding.cityEnView;
        Intrinsics.checkNotNullExpressionValue(tvCityEN, "binding.cityEnView");
        this.cityNameEn = tvCityEN;
        TextView tvCityHK = binding.cityHkView;
        Intrinsics.checkNotNullExpressionValue(tvCityHK, "binding.cityHkView");
        this.cityNameHk = tvCityHK;
        TextView tvCountryEN = binding.countryEnView;
        Intrinsics.checkNotNullExpressionValue(tvCountryEN, "binding.countryEnView");
        this.countryNameEn = tvCountryEN;
        TextView tvCountryHK = binding.countryHkView;
        Intrinsics.checkNotNullExpressionValue(tvCountryHK, "binding.countryHkView");
        this.countryNameHk = tvCountryHK;
    }

    public final TextView getCityNameEn() {
        return this.cityNameEn;
    }

    public final TextView getCityNameHk() {
        return this.cityNameHk;
    }

    public final TextView getCountryNameEn() {
        return this.countryNameEn;
    }

    public final TextView getCountryNameHk() {
        return this.countryNameHk;
    }
}
