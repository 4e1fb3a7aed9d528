package com.pelmero.hlinsurance.domain.currency

import com.pelmero.hlinsurance.domain.BigDecimalAsString
import java.math.BigDecimal
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Reply of currencies/convert: units of "to" for one unit of "from". */
@Serializable
data class CurrencyRateResponse(
    @Serializable(with = BigDecimalAsString::class) @SerialName("Value") val value: BigDecimal
)
