package com.pelmero.hlinsurance.domain.widget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Reply of widget/city. It is a navigation argument (cityResponse), hence java.io.Serializable. */
@Serializable
data class WidgetCityResponse(
    @SerialName("Cities") val cities: List<WidgetCity>
) : java.io.Serializable
