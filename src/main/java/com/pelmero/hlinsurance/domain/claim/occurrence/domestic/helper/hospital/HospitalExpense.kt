package com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.hospital

import com.pelmero.hlinsurance.domain.claim.LocalDateAsIso
import com.pelmero.hlinsurance.domain.claim.occurrence.ClaimAmount
import domain.expense.ExpenseItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.threeten.bp.LocalDate

/** A domestic helper's hospital stay: its period, the number of days, the amount and when it was paid. */
@Serializable
data class HospitalExpense(
    @Serializable(with = LocalDateAsIso::class) @SerialName("StartDate") val startDate: LocalDate,
    @Serializable(with = LocalDateAsIso::class) @SerialName("EndDate") val endDate: LocalDate,
    @SerialName("DayCount") val dayCount: Int,
    @SerialName("Amount") val amount: ClaimAmount,
    @SerialName("Description") val description: String,
    @Serializable(with = LocalDateAsIso::class) @SerialName("ExpenseDate") val expenseDate: LocalDate,
) : ExpenseItem
