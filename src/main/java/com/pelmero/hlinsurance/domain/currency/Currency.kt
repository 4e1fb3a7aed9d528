package com.pelmero.hlinsurance.domain.currency

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A currency the converter offers. */
@Serializable
data class Currency(
    @SerialName("Code") val code: String,
    @SerialName("Name") val name: String
)
