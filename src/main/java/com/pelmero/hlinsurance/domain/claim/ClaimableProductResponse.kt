package com.pelmero.hlinsurance.domain.claim

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** GET products/claimable. */
@Serializable
data class ClaimableProductResponse(
    @SerialName("ClaimableProducts") val claimableProducts: List<ClaimableProduct>,
)
