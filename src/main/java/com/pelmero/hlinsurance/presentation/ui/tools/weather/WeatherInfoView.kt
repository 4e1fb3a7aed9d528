/*
 * Shows current weather and a day-by-day forecast, and lets the user pick a country from a
 * single-choice dialog. The host supplies the list through setCountriesList and listens through
 * three nullable callbacks: country taps, refresh taps and confirmed country changes. Two indices
 * drive the dialog: pendingIndex follows the item checked while it is open, and selectedIndex is
 * committed only on OK. After OK the dialog is rebuilt so it opens on the new choice.
 */
package com.pelmero.hlinsurance.presentation.ui.tools.weather

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import app.ui.binding.WeatherForecastDayInfoBinding
import app.ui.binding.WeatherInfoBinding
import com.bumptech.glide.Glide
import com.hlinsurance.R
import com.pelmero.hlinsurance.domain.weather.Country
import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout
import app.weather.WeatherDisplayItem

class WeatherInfoView(
    context: Context,
    attrs: AttributeSet?
) : BindingLinearLayout<WeatherInfoBinding>(context, attrs) {

    var onCountryClicked: (() -> Unit)? = null
    var onCountryChanged: ((country: Country) -> Unit)? = null
    var onRefreshClick: (() -> Unit)? = null
    private var selectedIndex = 0
    private var pendingIndex = 0
    private var dialog: AlertDialog? = null
    private var countries = emptyList<Country>()

    override fun createBinding(layoutInflater: LayoutInflater): WeatherInfoBinding {
        return WeatherInfoBinding.inflate(layoutInflater, this, true)
    }

    /**
     * A new list rebuilds the dialog but keeps selectedIndex, so the same position is preselected
     * in the new list.
     */
    fun setCountriesList(countries: List<Country>) {
        this.countries = countries
        showCountryDialog()
    }

    init {
        binding.btnCountry.setOnClickListener {
            handleCountryClick()
        }
        binding.refreshLayout.setOnClickListener {
            handleRefreshClick()
        }
    }

    private fun handleCountryClick() {
        onCountryClicked?.invoke()
    }

    private fun handleRefreshClick() {
        onRefreshClick?.invoke()
    }

    /**
     * This only builds and stores the dialog and does not show it. Each rebuild uses the current
     * selectedIndex as the checked item.
     */
    private fun showCountryDialog() {
        val dialogBuilder = AlertDialog.Builder(context, R.style.AppAlertDialog)
        dialogBuilder.setSingleChoiceItems(countries.map {
            "%s".format(it.name)
        }.toTypedArray(), selectedIndex, this::onDialogItemChecked)
        dialogBuilder.setPositiveButton(android.R.string.ok, this::onDialogConfirmed)
        dialogBuilder.setNegativeButton(android.R.string.cancel, this::onDialogCancelled)
        dialog = dialogBuilder.create()
    }

    private fun setCountry(country: Country) {
        binding.btnCountry.text = country.name
        // indexOf compares by equality. A country missing from the list falls back to 0, so the
        // first entry is preselected.
        val index = countries.indexOf(country).takeIf { it != -1 } ?: 0
        selectedIndex = index
        pendingIndex = index

        showCountryDialog()
    }


    @Suppress("UNUSED_PARAMETER")
    private fun onDialogItemChecked(i: DialogInterface, which: Int) {
        pendingIndex = which
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onDialogConfirmed(i: DialogInterface, which: Int) {
        // Example: with [A, B, C], checking C sets pendingIndex to 2. OK commits 2, sets the
        // button text to C, rebuilds the dialog with C checked, then reports C.
        selectedIndex = pendingIndex
        setCountry(countries[selectedIndex])
        onCountryChanged?.invoke(countries[selectedIndex])
    }

    /**
     * Cancel leaves selectedIndex as it was, so the button and listeners stay on the last
     * confirmed country.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onDialogCancelled(i: DialogInterface, which: Int) {
    }

    fun bindWeatherInfo(name: String, data: WeatherDisplayItem) {
        binding.btnCountry.text = name
        Glide.with(context).load("https:${data.currentWeatherIcon}")
            .into(binding.currentWeather.ivCurrentWeather)

        binding.currentWeather.tvCurrentDate.text = data.currentDateTime
        binding.currentWeather.tvCurrentTemp.text =
            context.getString(R.string.tools_weather_temp_title).format(data.currentTemp.toString())
        binding.currentWeather.tvCurrentHumidity.text =
            context.getString(R.string.tools_weather_humidity_title).format(data.currentHumidity.toString())

        // The rows are cleared first so that repeated binds do not stack them. A null forecastDays
        // leaves the list empty.
        binding.forecastDayLayout.removeAllViews()
        data.forecastDays?.forEach {
            val childBinding = WeatherForecastDayInfoBinding.inflate(LayoutInflater.from(context))
            Glide.with(context).load("https:${it.day.condition.icon}")
                .into(childBinding.weatherIcon)

            childBinding.dateText.text = it.date
            childBinding.maxTempText.text =
                context.getString(R.string.tools_weather_max_temp_title).format(it.day.maxTemp)
            childBinding.minTempText.text =
                context.getString(R.string.tools_weather_min_temp_title).format(it.day.minTemp)
            binding.forecastDayLayout.addView(childBinding.root)
        }
    }
}
