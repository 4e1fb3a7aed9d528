package com.pelmero.hlinsurance.domain.claim.occurrence.travel.liability

import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The third parties claiming against the insured, and the insured person they claim against. */
@Serializable
data class ClaimDetail(
    @SerialName("ThirdClaimants") val thirdClaimants: List<LiabilitiesThirdClaimant>,
    @SerialName("Claimant") val insuredPerson: InsuredPerson?,
) : java.io.Serializable
