package com.pelmero.hlinsurance.domain.district

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A district of a region (LocalRegion.districts). */
@Serializable
data class District(
    @SerialName("Code") val code: String,
    @SerialName("Name") val name: String
)
