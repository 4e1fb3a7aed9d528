package com.pelmero.hlinsurance.domain.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Payment on the eWAY card page: whether to keep the card, and the page language. */
@Serializable
data class EwayCardInfo(
    @SerialName("SaveCard") val saveCard: Boolean,
    @SerialName("Language") val language: String
)
