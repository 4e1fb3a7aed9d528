/*
 * Holds the third-party flags and the liability statement for a home liability occurrence, and
 * offers shorter getters over them.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence.home.content.liability

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Whether third-party property or persons were harmed, and the insured's statement. */
@Serializable
data class HomeLiabilities(
    @SerialName("IsInvolveThirdPartyProperty") val isInvolveThirdPartyProperty: Boolean,
    @SerialName("IsInvolveThirdPartyBody") val isInvolveThirdPartyBody: Boolean,
    @SerialName("LiabilityStatement") val liabilityStatement: String,
) : java.io.Serializable {
    /**
     * thirdPartyDamage, thirdPartyInjury and description have no backing fields. They only read
     * the serialized fields, so they add no JSON keys and always match those fields.
     */
    val thirdPartyDamage: Boolean get() = isInvolveThirdPartyProperty
    /**
     * Same as isInvolveThirdPartyBody.
     */
    val thirdPartyInjury: Boolean get() = isInvolveThirdPartyBody
    /**
     * Same as liabilityStatement.
     */
    val description: String get() = liabilityStatement
}
