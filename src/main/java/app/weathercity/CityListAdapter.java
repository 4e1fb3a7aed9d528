/*
 * Shows a list of WidgetCity rows, each with English and HK city and country names, and reports a
 * tapped row's city to one optional listener. onCreateViewHolder inflates a row into a
 * CityViewHolder. onBindViewHolder fills that holder's four text views from the city at its
 * position and attaches a click handler, and onCityClicked hands the city to whatever listener is
 * set when the tap happens. Binding and getItemCount read the same list reference, which
 * updateCities swaps before redrawing.
 */
package app.weathercity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmero.hlinsurance.domain.widget.WidgetCity;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.WeatherCityMapItemBinding;

public final class CityListAdapter extends RecyclerView.Adapter<CityViewHolder> {

    /**
     * Stored by reference, so the caller's list itself backs positions and the item count.
     */
    private List<WidgetCity> cities;
    private Function1<? super WidgetCity, Unit> onCityClickListener;

    public CityListAdapter(@NonNull List<WidgetCity> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.cities = items;
    }

    @NonNull
    @Override
    public CityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        WeatherCityMapItemBinding binding =
                WeatherCityMapItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new CityViewHolder(binding);
    }
    @Override
    public void onBindViewHolder(@NonNull CityViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        WidgetCity city = this.cities.get(position);
        holder.getCityNameEn().setText(city.getCityNameEn());
        holder.getCityNameHk().setText(city.getCityNameHk());
        holder.getCountryNameEn().setText(city.getCountryNameEn());
        holder.getCountryNameHk().setText(city.getCountryNameHk());
        // A fresh listener is set on every bind because holders are recycled across positions;
        // each one captures its own city, so a reused row reports its current city.
        final WidgetCity currentCity = city;

        // Forward item clicks to the registered listener.
        View.OnClickListener listener = view -> onCityClicked(CityListAdapter.this, currentCity, view);

        holder.itemView.setOnClickListener(listener);
    }
    @Override
    public int getItemCount() {
        return this.cities.size();
    }

    public void updateCities(@NonNull List<WidgetCity> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.cities = items;
        // Redraws every row, since no finer change information is available.
        notifyDataSetChanged();
    }

    public void setOnCityClickListener(@Nullable Function1<? super WidgetCity, Unit> onCityClickListener) {
        this.onCityClickListener = onCityClickListener;
    }

    private static final void onCityClicked(CityListAdapter adapter, WidgetCity city, View it) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(city, "$city");
        Function1<? super WidgetCity, Unit> currentListener = adapter.onCityClickListener;
        // The listener is read at tap time, so one set after binding still applies; with none set,
        // the tap does nothing.
        if (currentListener != null) {
            currentListener.invoke(city);
        }
    }
}
