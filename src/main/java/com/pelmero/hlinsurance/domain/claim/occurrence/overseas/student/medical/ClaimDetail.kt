package com.pelmero.hlinsurance.domain.claim.occurrence.overseas.student.medical

import com.pelmero.hlinsurance.domain.claim.occurrence.shared.ClinicalExpenses
import com.pelmero.hlinsurance.domain.claim.occurrence.shared.OtherExpenses
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The student's medical expenses. */
@Serializable
data class ClaimDetail(
    @SerialName("ClinicalExpenses") val clinicalExpenses: List<ClinicalExpenses>,
    @SerialName("OtherExpenses") val otherExpenses: List<OtherExpenses>,
    @SerialName("Claimant") val insuredPerson: InsuredPerson,
) : java.io.Serializable
