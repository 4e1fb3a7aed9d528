package com.pelmero.hlinsurance.domain.info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A side of the body an injury can be on (OrderOptions.injurySides). */
@Serializable
data class InjurySide(
    @SerialName("Code") val code: String,
    @SerialName("Name") val name: String
)
