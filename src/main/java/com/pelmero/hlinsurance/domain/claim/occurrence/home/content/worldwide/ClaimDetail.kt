/*
 * Holds one claimant's personal effects for a worldwide-risk occurrence, with a flag telling
 * whether that claimant is the policy holder.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence.home.content.worldwide

import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One claimant's lost or damaged personal effects. */
@Serializable
data class ClaimDetail(
    @SerialName("Claimant") val insuredPerson: InsuredPerson,
    @SerialName("IsPolicyHolder") val isPolicyHolder: Boolean,
    @SerialName("PersonalEffectItems") val personalEffectItems: List<PersonalEffectItem>,
) : java.io.Serializable {
    /**
     * A getter with no backing field that returns the same list as personalEffectItems and adds no
     * JSON key.
     */
    val personalEffects: List<PersonalEffectItem> get() = personalEffectItems
}
