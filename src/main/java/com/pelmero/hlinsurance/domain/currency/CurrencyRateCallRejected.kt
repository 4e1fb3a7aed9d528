package com.pelmero.hlinsurance.domain.currency

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Body of a 403 reply of currencies/convert. */
@Serializable
data class CurrencyRateCallRejected(
    @SerialName("Message") val message: String
)
