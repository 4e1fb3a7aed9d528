/*
 * Decodes an overseas student policy whose school country sits in the nested EducationInstitution.
 * The getter-only aliases bring nested and renamed values up to the top level without adding
 * serialized fields, and the nested class implements java.io.Serializable so the detail as a whole
 * stays serializable.
 */
package com.pelmero.hlinsurance.domain.policy.detail

import com.pelmero.hlinsurance.domain.claim.LocalDateAsIso
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.threeten.bp.LocalDate

/** An overseas student policy; the school's country is shown, or the free text when it is "OTH". */
@Serializable
data class OverseasStudentPolicyDetail(
    @Serializable(with = LocalDateAsIso::class) @SerialName("CommencementDate") val commencementDate: LocalDate,
    @SerialName("EducationInstitution") val educationInstitution: EducationInstitution,
    @SerialName("InsuredPersons") val insuredPersons: List<InsuredPerson>,
    @SerialName("PolicyHolder") val policyHolder: PolicyHolder,
    @SerialName("PolicyNo") val policyNo: String,
    @SerialName("ProductPlan") val productPlan: String,
    @SerialName("Trip") val trip: Trip,
    @Serializable(with = LocalDateAsIso::class) @SerialName("PolicyEndDate") val policyEndDate: LocalDate,
) : PolicyDetail() {
    /**
     * Always the raw country code, even when it is "OTH", in which case the text is in
     * otherCountry.
     */
    val countryCode: String get() = educationInstitution.country
    /**
     * Null whenever the reply omits OtherCountry, because that field defaults to null.
     */
    val otherCountry: String? get() = educationInstitution.otherCountry
    val persons: List<InsuredPerson> get() = insuredPersons
    val planCode: String get() = productPlan
    /**
     * Never null, because decoding requires PolicyEndDate.
     */
    val expiryDate: LocalDate get() = policyEndDate

    /** The part of the school record the policy screens use. */
    @Serializable
    data class EducationInstitution(
        @SerialName("Country") val country: String,
        @SerialName("OtherCountry") val otherCountry: String? = null,
        @SerialName("Name") val name: String? = null,
    ) : java.io.Serializable
}
