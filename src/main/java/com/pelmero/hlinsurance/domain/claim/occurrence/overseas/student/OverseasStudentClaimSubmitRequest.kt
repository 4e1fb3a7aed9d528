package com.pelmero.hlinsurance.domain.claim.occurrence.overseas.student

import com.pelmero.hlinsurance.domain.claim.LocalDateAsIso
import com.pelmero.hlinsurance.domain.claim.occurrence.Contact
import com.pelmero.hlinsurance.domain.claim.occurrence.Occurrence
import com.pelmero.hlinsurance.domain.claim.occurrence.Settlement
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.threeten.bp.LocalDate

/** POST claim/overseas-student/submit. Language is filled in just before sending. */
@Serializable
data class OverseasStudentClaimSubmitRequest(
    @SerialName("ClaimKey") val claimKey: String,
    @SerialName("Contact") val contact: Contact,
    @Serializable(with = LocalDateAsIso::class) @SerialName("FromDate") val fromDate: LocalDate,
    @SerialName("GeneralDocumentKeys") val generalDocumentKeys: List<String>,
    @SerialName("Language") var language: String,
    @SerialName("Occurrences") val occurrences: List<Occurrence>,
    @SerialName("Settlement") val settlement: Settlement? = null,
    @Serializable(with = LocalDateAsIso::class) @SerialName("ToDate") val toDate: LocalDate,
)
