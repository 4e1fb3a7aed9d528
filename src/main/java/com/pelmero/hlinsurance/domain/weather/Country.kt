package com.pelmero.hlinsurance.domain.weather

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A country the weather view can be switched to. */
@Serializable
data class Country(
    @SerialName("Name") val name: String
)
