/*
 * Loads the city list from the navigation arguments into the view model, which feeds a list
 * adapter through LiveData and filters it by the search text. A marker map is shown beside the
 * list. A tap on a list row or a map marker ends in select(), which pops this screen and hands the
 * city to the callback carried in the arguments. onViewCreated must run before select, since both
 * read the parsed arguments.
 */
package app.weathercity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.WeatherCityMapBinding;

import com.pelmero.hlinsurance.domain.widget.WidgetCity;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;
import com.pelmero.hlinsurance.presentation.ui.widget.MarkerMapFragment;
import com.pelmero.hlinsurance.system.NavigationParcelableCallback;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Picks the city of the weather card: the cities are on a map and in a list that the search bar
 * filters by city or country name. The chosen city goes to the callback of the arguments and the
 * screen closes.
 */
public final class WeatherCityMapFragment extends BaseFragment<WeatherCityViewModel, WeatherCityMapBinding> {
    /**
     * Parsed in onViewCreated and null before then.
     */
    private WeatherCityMapFragmentArgs args;

    @Override
    public WeatherCityMapBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return WeatherCityMapBinding.inflate(inflater, container, false);
    }

    @Override
    public WeatherCityViewModel createViewModel() {
        return new ViewModelProvider(this).get(WeatherCityViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.args = WeatherCityMapFragmentArgs.fromBundle(requireArguments());
        WeatherCityViewModel viewModel = getViewModel();
        // A copy of the argument list goes to the view model, so changes made to the list there do
        // not touch the arguments' list.
        viewModel.setCities(new ArrayList<>(this.args.getCityResponse().getCities()));
        // Starts empty; the cities observer below fills it and replaces its contents on each
        // emission.
        CityListAdapter adapter = new CityListAdapter(new ArrayList<>());
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().recyclerView.setAdapter(adapter);
        adapter.setOnCityClickListener(city -> {
            select(city);
            return Unit.INSTANCE;
        });
        viewModel.getCities().observe(getViewLifecycleOwner(), adapter::updateCities);
        getBinding().searchBar.setOnTextChanged(query -> {
            // An empty query is passed as null, not as an empty string.
            viewModel.filterCities(query.length() == 0 ? null : query);
            return Unit.INSTANCE;
        });
        MarkerMapFragment map = (MarkerMapFragment) findOrAddChild(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MarkerMapFragment.class),
                savedInstanceState, getBinding().googleMap.getId(), MarkerMapFragment.class.getName());
        // The markers are set once here from the view model's city items.
        map.setMarkers(viewModel.getCityItems());
        map.setMarkerClickListener(marker -> {
            // Markers are matched by code against the full argument list, so a marker works
            // whatever the search shows. The first match is chosen, and an unknown code does
            // nothing.
            for (WidgetCity city : this.args.getCityResponse().getCities()) {
                if (city.getCode().equals(marker.getCode())) {
                    select(city);
                    break;
                }
            }
            return Unit.INSTANCE;
        });
        ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
        }
    }

    private void select(WidgetCity city) {
        NavigationParcelableCallback callback = this.args.getCallback();
        // The callback is read before the pop and run after it. Without a callback the screen just
        // closes.
        FragmentKt.findNavController(this).popBackStack();
        if (callback != null) {
            callback.getCallback().invoke(city);
        }
    }
}
