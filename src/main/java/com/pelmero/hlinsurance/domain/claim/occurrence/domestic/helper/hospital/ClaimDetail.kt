package com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.hospital

import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The hospital expenses claimed for the domestic helper under the employer's policy. */
@Serializable
data class ClaimDetail(
    @SerialName("Claimant") val insuredPerson: InsuredPerson,
    @SerialName("HospitalExpenses") val hospitalExpenses: List<HospitalExpense>,
) : java.io.Serializable
