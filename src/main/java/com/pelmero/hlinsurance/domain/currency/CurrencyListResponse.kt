package com.pelmero.hlinsurance.domain.currency

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Reply of currencies: the list and the pair the converter starts with. */
@Serializable
data class CurrencyListResponse(
    @SerialName("Currencies") val currencies: List<Currency>,
    @SerialName("FromCode") val fromCode: String,
    @SerialName("ToCode") val toCode: String
) {
    // The home screen's names for the starting pair (not sent).
    val baseCurrencyCode: String get() = fromCode
    /**
     * Reads toCode on every call. With no backing field it is neither encoded nor expected when
     * decoding.
     */
    val quoteCurrencyCode: String get() = toCode
}
