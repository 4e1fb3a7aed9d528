package com.pelmero.hlinsurance.domain.info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** An industry option of the order options. */
@Serializable
data class Industry(
    @SerialName("Code") val code: String,
    @SerialName("Name") val name: String
)
