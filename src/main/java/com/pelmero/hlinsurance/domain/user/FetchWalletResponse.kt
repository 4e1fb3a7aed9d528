package com.pelmero.hlinsurance.domain.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Reply of user/tokenized-cards: the member's saved cards. */
@Serializable
data class FetchWalletResponse(
    @SerialName("TokenizedCards") val wallets: List<Wallet>
)
