package com.pelmero.hlinsurance.domain.widget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A city of the weather city picker. Travels inside a navigation argument, hence java.io.Serializable. */
@Serializable
data class WidgetCity(
    @SerialName("Code") val code: String,
    @SerialName("CityNameEn") val cityNameEn: String,
    @SerialName("CityNameHk") val cityNameHk: String,
    @SerialName("CountryNameEn") val countryNameEn: String,
    @SerialName("CountryNameHk") val countryNameHk: String,
    @SerialName("Latitude") val lat: Double,
    @SerialName("Longitude") val lon: Double
) : java.io.Serializable
