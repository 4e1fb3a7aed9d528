package com.pelmero.hlinsurance.domain.claim

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import org.threeten.bp.LocalDate

/** A submitted claim as listed in the claim history; it is passed to the history detail screen. */
@Serializable
data class Claim(
    @SerialName("ClaimNo") val claimNumber: String? = null,
    @SerialName("ReferenceNo") val referenceNo: String,
    @SerialName("PolicyNo") val policyNo: String,
    @SerialName("Title") val title: String,
    @SerialName("Status") val status: StatusStrings,
    @Serializable(with = LocalDateAsIso::class) @SerialName("StatusDate") val statusDate: LocalDate,
    @Serializable(with = LocalDateAsIso::class) @SerialName("SubmitDate") val submitDate: LocalDate,
    @SerialName("ProductCode") val productCode: String? = null,
) : java.io.Serializable {
    /** The product's display name, looked up from the product codes after loading. */
    @Transient
    var productName: String? = null
}
