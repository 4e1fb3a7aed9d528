package com.pelmero.hlinsurance.domain.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The eWAY card page an order with status RequireEwayCardPayment is paid on. */
@Serializable
data class EwarCardPaymentPage(
    @SerialName("Url") val url: String
)
