package com.pelmero.hlinsurance.domain.claim.occurrence.hospital.cash.medical.surgical.expenses

import com.pelmero.hlinsurance.domain.claim.LocalDateAsIso
import com.pelmero.hlinsurance.domain.claim.occurrence.ClaimAmount
import domain.expense.ExpenseItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.threeten.bp.LocalDate

/** A surgical operation paid during a hospital stay. */
@Serializable
data class ClaimHospitalSurgicalExpense(
    @SerialName("Name") val name: String,
    @Serializable(with = LocalDateAsIso::class) @SerialName("Date") val date: LocalDate,
    @SerialName("ClaimAmount") val amount: ClaimAmount,
) : ExpenseItem
