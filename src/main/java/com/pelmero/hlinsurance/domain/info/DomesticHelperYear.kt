package com.pelmero.hlinsurance.domain.info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A domestic helper cover period option. */
@Serializable
data class DomesticHelperYear(
    @SerialName("Code") val code: String,
    @SerialName("Name") val name: String
)
