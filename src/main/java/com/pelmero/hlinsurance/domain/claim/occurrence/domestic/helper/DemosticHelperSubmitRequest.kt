package com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper

import com.pelmero.hlinsurance.domain.claim.occurrence.Contact
import com.pelmero.hlinsurance.domain.claim.occurrence.Occurrence
import com.pelmero.hlinsurance.domain.claim.occurrence.Settlement
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** POST claim/domestic-helper/submit. Language is filled in just before sending. */
@Serializable
data class DemosticHelperSubmitRequest(
    @SerialName("ClaimKey") val claimKey: String,
    @SerialName("Contact") val contact: Contact,
    @SerialName("GeneralDocumentKeys") val generalDocumentKeys: List<String>,
    @SerialName("Language") var language: String,
    @SerialName("Occurrences") val occurrences: List<Occurrence>,
    @SerialName("Settlement") val settlement: Settlement? = null,
)
