package com.pelmero.hlinsurance.domain.claim.occurrence.overseas.student.cancellation

import com.pelmero.hlinsurance.domain.claim.occurrence.shared.IrrecoverablePrepaidChargesItem
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One student's unrecoverable prepaid charges for a cancelled study trip. */
@Serializable
data class ClaimDetail(
    @SerialName("Claimant") val person: InsuredPerson,
    @SerialName("IrrecoverablePrepaidCharges") val items: List<IrrecoverablePrepaidChargesItem>,
) : java.io.Serializable
