/*
 * Shows the weather for one selected city in a WeatherInfoView and reacts to language changes,
 * refresh taps and country taps. The fragment shares a ToolsViewModel with its activity. A
 * language emission loads weather for the current city if it is missing. A weather emission either
 * binds the result under the city's name or shows an error dialog. onCitySelected and refresh taps
 * request a new fetch, and country taps are passed on to an optional callback.
 */
package app.weathercity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.pelmero.hlinsurance.domain.widget.WidgetCity;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;
import com.pelmero.hlinsurance.presentation.ui.tools.weather.WeatherInfoView;

import app.filepicker.DialogUtils;
import app.weather.WeatherDisplayItem;
import app.tools.ToolsViewModel;
import app.ui.binding.WeatherInfoBinding2;

import kotlin.Unit;

import app.language.Language;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WeatherInfoFragment extends BaseFragment<ToolsViewModel, WeatherInfoBinding2> {
    /**
     * Set to "3" by the constructor and sent with every weather request.
     */
    private final String categoryId;

    /**
     * Read only when the country is tapped, so it can be set or cleared at any time.
     */
    private Function0<Unit> countryClickCallback;
    /**
     * Display name of the shown city: it labels the panel, and refreshes ask for its weather by it.
     */
    private String selectedCity = "Hong Kong";

    public WeatherInfoFragment() {
        categoryId = "3";
    }

    @Override
    public WeatherInfoBinding2 createBinding(LayoutInflater layoutInflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        WeatherInfoBinding2 binding = WeatherInfoBinding2.inflate(layoutInflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, container, false)");
        return binding;
    }

    @NonNull
    @Override
    public ToolsViewModel createViewModel() {
        // Scoped to the activity, so the same ToolsViewModel and its LiveData outlive this
        // fragment's recreation and are shared with other users of that activity's provider.
        ViewModel viewModel = new ViewModelProvider(requireActivity()).get(ToolsViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir\u2026olsViewModel::class.java)");
        return (ToolsViewModel) viewModel;
    }

    private void showErrorDialog() {
        new AlertDialog.Builder(requireContext(), com.hlinsurance.R.style.AppAlertDialog)
                .setTitle(com.hlinsurance.R.string.error_message_header)
                .setMessage("error message")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    public final void onCitySelected(WidgetCity city) {
        Intrinsics.checkNotNullParameter(city, "city");
        // The name is stored before fetching, so the result that arrives later is labelled with
        // this city; the fetch itself is keyed by city code.
        selectedCity = city.getCityNameEn();
        getViewModel().fetchWeather(city.getCode(), categoryId);
    }

    @Nullable
    public final Function0<Unit> getCountryClickCallback() {
        return countryClickCallback;
    }

    public final void setCountryClickCallback(@Nullable Function0<Unit> onCountryClick) {
        countryClickCallback = onCountryClick;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and are added afresh on each onViewCreated.
        getViewModel().getLanguageLive().observe(getViewLifecycleOwner(),
                value -> onCountryChanged(WeatherInfoFragment.this, value));
        getViewModel().getWeatherInfoLive().observe(getViewLifecycleOwner(),
                value -> onWeatherResult(WeatherInfoFragment.this, value) );

        WeatherInfoView weatherInfoView = (getBinding()).weatherInfo;

        weatherInfoView.setOnCountryChanged(CountrySelectionListener.instance);

        weatherInfoView.setOnRefreshClick(new RefreshClickListener());
        weatherInfoView.setOnCountryClicked(new CountryClickListener());
    }

    private static final void onCountryChanged(WeatherInfoFragment fragment, Language lang) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Runs on every language emission, passing the stored city name and category to
        // loadWeatherIfMissing.
        fragment.getViewModel().loadWeatherIfMissing(fragment.selectedCity, fragment.categoryId);
    }


    private static final void onWeatherResult(WeatherInfoFragment fragment, WeatherDisplayItem it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null result means failure: the panel is not rebound, and an error dialog is shown
        // instead.
        if (it != null) {
            fragment.getBinding().weatherInfo.bindWeatherInfo(fragment.selectedCity, it);
        } else {
            fragment.showErrorDialog();
        }
    }

    /**
     * As an inner class, it reads the fragment's selectedCity at tap time rather than the value it
     * had when the listener was created.
     */
    private final class RefreshClickListener extends Lambda<Unit> implements Function0<Unit> {
        RefreshClickListener() {
            super(0);
        }

        @Override
        public Unit invoke() {
            onRefreshClicked();
            return Unit.INSTANCE;
        }

        public final void onRefreshClicked() {
            // Hides the keyboard first, then refetches using the stored name and category.
            DialogUtils.hideFragmentKeyboard(WeatherInfoFragment.this, true);
            WeatherInfoFragment.this.getViewModel().fetchWeather(WeatherInfoFragment.this.selectedCity, WeatherInfoFragment.this.categoryId);
        }
    }

    private final class CountryClickListener extends Lambda<Unit> implements Function0<Unit> {
        CountryClickListener() {
            super(0);
        }

        @Override
        public Unit invoke() {
            onCountryClickedAction();
            return Unit.INSTANCE;
        }

        public final void onCountryClickedAction() {
            Function0<Unit> callback = WeatherInfoFragment.this.countryClickCallback;
            // With no callback set, a country tap does nothing.
            if (callback != null) {
                callback.invoke();
            }
        }
    }
}
