package com.pelmero.hlinsurance.domain.claim

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A document uploaded after the claim was submitted, with the occurrence type it belongs to. */
@Serializable
data class ClaimSupplementaryDocument(
    @SerialName("OccurrenceType") val occurrenceType: String,
    @SerialName("DocumentKey") val documentKey: String,
) : java.io.Serializable
