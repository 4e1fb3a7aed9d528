/*
 * Pairs a claimant with their unrecoverable prepaid charges. The three getter-only aliases expose
 * the same two values under other names without adding JSON keys.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence.travel.cancellation

import com.pelmero.hlinsurance.domain.claim.occurrence.shared.IrrecoverablePrepaidChargesItem
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One claimant's unrecoverable prepaid charges for a cancelled trip. */
@Serializable
data class ClaimDetail(
    @SerialName("Claimant") val claimant: InsuredPerson,
    @SerialName("IrrecoverablePrepaidCharges") val items: List<IrrecoverablePrepaidChargesItem>,
) : java.io.Serializable {
    /**
     * Same object as claimant.
     */
    val insuredPerson: InsuredPerson get() = claimant
    /**
     * Also the same object as claimant.
     */
    val person: InsuredPerson get() = claimant
    /**
     * Same list as items, not a copy.
     */
    val prepaidChargesItems: List<IrrecoverablePrepaidChargesItem> get() = items
}
