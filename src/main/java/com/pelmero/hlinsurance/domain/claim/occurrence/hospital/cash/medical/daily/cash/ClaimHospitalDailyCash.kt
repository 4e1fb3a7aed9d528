package com.pelmero.hlinsurance.domain.claim.occurrence.hospital.cash.medical.daily.cash

import com.pelmero.hlinsurance.domain.claim.LocalDateAsIso
import domain.expense.ExpenseItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.threeten.bp.LocalDate

/**
 * Days in hospital claimed as daily cash. [code] is the condition category, or I5 for the double
 * benefit; the admission and discharge dates are given only for some categories.
 */
@Serializable
data class ClaimHospitalDailyCash(
    @SerialName("Days") val days: Int,
    @SerialName("IsCategoryBased") val isCategoryBased: Boolean,
    @SerialName("Code") val code: String,
    @Serializable(with = LocalDateAsIso::class) @SerialName("StartDate") val startDate: LocalDate? = null,
    @Serializable(with = LocalDateAsIso::class) @SerialName("EndDate") val endDate: LocalDate? = null,
) : ExpenseItem
