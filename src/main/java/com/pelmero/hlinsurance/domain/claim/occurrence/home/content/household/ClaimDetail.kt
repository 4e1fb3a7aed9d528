package com.pelmero.hlinsurance.domain.claim.occurrence.home.content.household

import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One claimant's lost or damaged household items. */
@Serializable
data class ClaimDetail(
    @SerialName("Claimant") val person: InsuredPerson,
    @SerialName("HomeContentPropertyItems") val contentItems: List<HomeContentPropertyItem>,
    @SerialName("IsSelected") val isSelected: Boolean,
) : java.io.Serializable
