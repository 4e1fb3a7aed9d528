package com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.injury

import com.pelmero.hlinsurance.domain.claim.occurrence.ClaimAmount
import domain.expense.ExpenseItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An injury or death benefit: the nature of the permanent disability (its category code, with a
 * description when it is "other"), the doctor and the amount claimed. Its document code decides
 * which supporting documents are asked for.
 */
@Serializable
data class ClaimAccidentCashBenefit(
    @SerialName("CategoryCode") val categoryCode: String,
    @SerialName("DoctorName") val doctorName: String,
    @SerialName("Disability") val disability: String? = null,
    @SerialName("ClaimAmount") val amount: ClaimAmount,
    @SerialName("DocumentCode") val documentCode: String? = null,
) : ExpenseItem
