package com.pelmero.hlinsurance.domain.claim.occurrence.home.content.liability

import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The third parties claiming against the insured, and the insured person (the holder or another). */
@Serializable
data class ClaimDetail(
    @SerialName("IsSelf") val isSelf: Boolean,
    @SerialName("Relationship") val relationship: String,
    @SerialName("ThirdClaimants") val claimants: List<HomeThirdClaimant>,
    @SerialName("Claimant") val person: InsuredPerson?,
) : java.io.Serializable {
    /**
     * Returns the same list as [claimants]. It is a getter with no backing field, so it is not
     * serialized and plays no part in equals or copy.
     */
    val thirdClaimants: List<HomeThirdClaimant> get() = claimants
}
