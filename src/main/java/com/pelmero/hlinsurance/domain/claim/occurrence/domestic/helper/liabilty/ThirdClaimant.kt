package com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.liabilty

import com.pelmero.hlinsurance.domain.claim.occurrence.ClaimAmount
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A third party claiming against the employer for damage or injury caused by the helper. */
@Serializable
data class ThirdClaimant(
    @SerialName("Name") val name: String,
    @SerialName("Address") val address: String,
    @SerialName("Description") val description: String,
    @SerialName("ClaimPropertyAmount") val claimPropertyAmount: ClaimAmount,
    @SerialName("ClaimInjuryAmount") val claimInjuryAmount: ClaimAmount,
) : java.io.Serializable
