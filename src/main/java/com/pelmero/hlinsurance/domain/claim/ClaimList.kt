package com.pelmero.hlinsurance.domain.claim

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The member's claim history (GET claim/list). */
@Serializable
data class ClaimList(
    @SerialName("Claims") val claimList: List<Claim>,
)
