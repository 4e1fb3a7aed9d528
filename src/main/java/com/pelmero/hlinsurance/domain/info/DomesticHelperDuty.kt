package com.pelmero.hlinsurance.domain.info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A domestic helper duty option; the order form picks "DVR" (driving) or "HWK" by code. */
@Serializable
data class DomesticHelperDuty(
    @SerialName("Code") val code: String,
    @SerialName("Name") val name: String
)
