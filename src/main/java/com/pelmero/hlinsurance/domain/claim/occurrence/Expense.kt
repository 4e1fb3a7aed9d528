package com.pelmero.hlinsurance.domain.claim.occurrence

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** An amount in a currency, as entered in an HlCurrencyView; the amount is kept as text. */
@Serializable
data class Expense(
    @SerialName("Amount") val amount: String,
    @SerialName("Currency") val currency: String,
) : java.io.Serializable {
    /** As the claim summary shows it: the currency, then the amount ("HKD 1380"). */
    override fun toString(): String = "$currency $amount"
}
