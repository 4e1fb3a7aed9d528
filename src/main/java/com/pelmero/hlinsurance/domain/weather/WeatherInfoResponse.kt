package com.pelmero.hlinsurance.domain.weather

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The parts of a weatherapi.com forecast.json reply the tools screen shows. */
@Serializable
data class WeatherInfoResponse(
    @SerialName("location") val location: Location,
    @SerialName("current") val current: Current,
    @SerialName("forecast") val forecast: Forecast
)

@Serializable
data class Location(
    @SerialName("name") val name: String,
    // read as the current date and time by ToolsViewModel.fetchWeather
    @SerialName("localtime") val country: String
)

/**
 * temperature is in degrees Celsius (temp_c).
 */
@Serializable
data class Current(
    @SerialName("temp_c") val temperature: Double,
    // read as the current humidity (per cent) by ToolsViewModel.fetchWeather
    @SerialName("humidity") val timestamp: Long,
    @SerialName("condition") val condition: CurrentCondition
)

@Serializable
data class CurrentCondition(
    // read as the current weather's icon address by ToolsViewModel.fetchWeather
    @SerialName("icon") val text: String
)

/**
 * The forecast day's condition keeps both text and icon. CurrentCondition keeps only the icon.
 */
@Serializable
data class Condition(
    @SerialName("text") val text: String,
    @SerialName("icon") val icon: String
)

/**
 * Days come in reply order. Decoding fails if forecastday is missing, because the property has no
 * default.
 */
@Serializable
data class Forecast(
    @SerialName("forecastday") val days: List<Forecastday>
)
