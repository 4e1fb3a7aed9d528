package com.pelmero.hlinsurance.domain.claim

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.threeten.bp.LocalDate

/** The answer to a claim submission: its reference number and the day it was submitted. */
@Serializable
data class ClaimSubmitResponse(
    @SerialName("ClaimReferenceNo") val claimReferenceNo: String,
    @Serializable(with = LocalDateAsIso::class) @SerialName("SubmitDate") val submitDate: LocalDate,
) : java.io.Serializable
