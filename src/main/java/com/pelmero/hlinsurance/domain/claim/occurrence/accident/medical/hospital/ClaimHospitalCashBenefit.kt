package com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.hospital

import com.pelmero.hlinsurance.domain.claim.LocalDateAsIso
import com.pelmero.hlinsurance.domain.claim.occurrence.ClaimAmount
import domain.expense.ExpenseItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.threeten.bp.LocalDate

/** A hospital stay after an accident: the hospital, admission and discharge, and the amount claimed. */
@Serializable
data class ClaimHospitalCashBenefit(
    @SerialName("HospitalName") val hospitalName: String,
    @Serializable(with = LocalDateAsIso::class) @SerialName("StartDate") val startDate: LocalDate,
    @Serializable(with = LocalDateAsIso::class) @SerialName("EndDate") val endDate: LocalDate,
    @SerialName("ClaimAmount") val amount: ClaimAmount,
) : ExpenseItem
