/*
 * Describes the JSON body of a hospital-cash medical occurrence claim. It is written with
 * kotlinx.serialization under the capitalised keys in each @SerialName, and it is also
 * Java-serializable. The hospital stay and the description are required. Prior treatments, family
 * details, accident, diagnosis and other-insurance entries default to null, and the claim details
 * default to an empty list. A masked constructor and a masked static copy let Java callers leave
 * arguments out; bit i of the mask (value 1 shl i) stands for the i-th property in declaration
 * order. The constructor never reads bits 1 and 2, so a null hospital stay or description fails
 * its cast and throws.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence.hospital.cash.medical

import com.pelmero.hlinsurance.domain.claim.occurrence.CoveredByOtherInsurance
import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.ClaimOccurrenceAccidentBase
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** POST claim/hospital-cash/occurrence/medical. [accidentDetails] is given when an accident caused the stay. */
@Serializable
data class ClaimHospitalCashOccurrenceCreateRequest(
    @SerialName("HospitalDetails") val hospitalDetails: ClaimHospitalization,
    @SerialName("Description") val description: String,
    @SerialName("PriorTreatments") val priorTreatments: List<ClaimPriorTreatment>? = null,
    @SerialName("FamilyNameAddress") val familyNameAddress: String? = null,
    @SerialName("AccidentDetails") val accidentDetails: ClaimOccurrenceAccidentBase? = null,
    @SerialName("Diagnosis") val diagnosis: String? = null,
    @SerialName("ClaimDetails") val claimDetails: List<ClaimDetail> = emptyList(),
    @SerialName("OtherInsuranceDetails") val otherInsuranceDetails: List<CoveredByOtherInsurance>? = null,
) : java.io.Serializable {
    /**
     * Getter-only alias of claimDetails. It has no backing field, so kotlinx.serialization writes
     * no extra key for it. It returns the same list instance, not a copy.
     */
    val details: List<ClaimDetail> get() = claimDetails
    /**
     * Same alias pattern for otherInsuranceDetails; a null value stays null rather than becoming
     * an empty list.
     */
    val otherInsurances: List<CoveredByOtherInsurance>? get() = otherInsuranceDetails

    /** The defaults-mask constructor Java callers use (Kotlin's own is synthetic): a set bit i takes the default of parameter i. */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        hospitalDetails: ClaimHospitalization?,
        description: String?,
        priorTreatments: List<ClaimPriorTreatment>?,
        familyNameAddress: String?,
        accidentDetails: ClaimOccurrenceAccidentBase?,
        diagnosis: String?,
        claimDetails: List<ClaimDetail>?,
        otherInsuranceDetails: List<CoveredByOtherInsurance>?,
        mask: Int,
        marker: Void?,
    ) : this(
        hospitalDetails as ClaimHospitalization,
        description as String,
        if (mask and 4 != 0) null else priorTreatments,
        if (mask and 8 != 0) null else familyNameAddress,
        if (mask and 16 != 0) null else accidentDetails,
        if (mask and 32 != 0) null else diagnosis,
        if (mask and 64 != 0) emptyList() else claimDetails as List<ClaimDetail>,
        if (mask and 128 != 0) null else otherInsuranceDetails,
    )

    /**
     * Example: with mask 223 (every bit but 32), the copy keeps all of self's values except
     * diagnosis, which takes the diagnosis argument; passing null there clears it. If a bit for a
     * non-null property (1, 2 or 64) is clear and its argument is null, the cast throws. The
     * static method appears to Java under the name copy$default on the outer class. marker is
     * never read.
     */
    companion object {
        /** copy with a mask for Java callers (Kotlin's own copy$default is synthetic): a set bit i keeps self's value. */
        @JvmStatic
        @JvmName("copy\$default")
        @Suppress("UNUSED_PARAMETER")
        fun copyDefault(
            self: ClaimHospitalCashOccurrenceCreateRequest,
            hospitalDetails: ClaimHospitalization?,
            description: String?,
            priorTreatments: List<ClaimPriorTreatment>?,
            familyNameAddress: String?,
            accidentDetails: ClaimOccurrenceAccidentBase?,
            diagnosis: String?,
            claimDetails: List<ClaimDetail>?,
            otherInsuranceDetails: List<CoveredByOtherInsurance>?,
            mask: Int,
            marker: Void?,
        ): ClaimHospitalCashOccurrenceCreateRequest = ClaimHospitalCashOccurrenceCreateRequest(
            if (mask and 1 != 0) self.hospitalDetails else hospitalDetails as ClaimHospitalization,
            if (mask and 2 != 0) self.description else description as String,
            if (mask and 4 != 0) self.priorTreatments else priorTreatments,
            if (mask and 8 != 0) self.familyNameAddress else familyNameAddress,
            if (mask and 16 != 0) self.accidentDetails else accidentDetails,
            if (mask and 32 != 0) self.diagnosis else diagnosis,
            if (mask and 64 != 0) self.claimDetails else claimDetails as List<ClaimDetail>,
            if (mask and 128 != 0) self.otherInsuranceDetails else otherInsuranceDetails,
        )
    }
}
