/*
 * Wraps the hospital cash verify detail with an optional marketing program code.
 */
package com.pelmero.hlinsurance.domain.order.hospitalcash

import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramCode
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither property has a default, so decoding needs both keys, even a null one.
 */
@Serializable
data class HospitalCashVerifyRequest(
    @SerialName("OrderDetail") val orderDetail: HospitalCashVerifyOrderDetail,
    @SerialName("MarketingProgram") val marketingProgram: MarketingProgramCode?
)
