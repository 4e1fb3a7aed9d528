/*
 * Request body that pairs the working holiday verify detail with an optional marketing program
 * code.
 */
package com.pelmero.hlinsurance.domain.order.workingholiday

import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramCode
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both keys are required when decoding, because neither property has a default.
 */
@Serializable
data class WorkingHolidayVerifyRequest(
    @SerialName("OrderDetail") val orderDetail: WorkingHolidayVerifyOrderDetail,
    @SerialName("MarketingProgram") val marketingProgram: MarketingProgramCode?
)
