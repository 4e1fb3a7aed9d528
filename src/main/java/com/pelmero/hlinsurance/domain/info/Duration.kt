package com.pelmero.hlinsurance.domain.info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A home assistant contract duration option (HomeAssistant.durations). */
@Serializable
data class Duration(
    @SerialName("Code") val code: String,
    @SerialName("Name") val name: String
)
