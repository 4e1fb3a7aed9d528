/*
 * Maps one forecast day and its Day summary from snake_case JSON keys onto Kotlin names.
 */
package com.pelmero.hlinsurance.domain.weather

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One day of the forecast (weatherapi.com forecast.json, forecast.forecastday[]). */
@Serializable
data class Forecastday(
    @SerialName("date") val date: String,
    @SerialName("day") val day: Day
)

/**
 * Both temperatures come from the Celsius keys, and all three keys are required.
 */
@Serializable
data class Day(
    @SerialName("maxtemp_c") val maxTemp: Double,
    @SerialName("mintemp_c") val minTemp: Double,
    @SerialName("condition") val condition: Condition
)
