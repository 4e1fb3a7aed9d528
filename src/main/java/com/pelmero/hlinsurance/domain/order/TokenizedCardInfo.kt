package com.pelmero.hlinsurance.domain.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A saved card (wallet entry) to pay with. */
@Serializable
data class TokenizedCardInfo(
    @SerialName("TokenizedCardId") val tokenizedCardId: String
)
