/*
 * Describes the JSON body for an overseas-student medical occurrence. The first five properties
 * are required; claim details default to an empty list, and the other-insurance and COVID-19
 * fields default to null. Two getter-only aliases have no backing field, so they add no JSON key.
 * A masked constructor lets Java callers skip the defaulted arguments through bits 32, 64 and 128.
 * Lower bits are never read, so a null in any of the first five arguments throws from its cast.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence.overseas.student.medical

import com.pelmero.hlinsurance.domain.claim.LocalDateTimeAsIso
import com.pelmero.hlinsurance.domain.claim.occurrence.CoveredByOtherInsurance
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.threeten.bp.LocalDateTime

/** POST claim/overseas-student/occurrence/medical. */
@Serializable
data class ClaimOsiMedicalOccurrenceCreateRequest(
    @SerialName("Description") val description: String,
    @SerialName("DiagnosisDescription") val diagnosisDescription: String,
    @Serializable(with = LocalDateTimeAsIso::class) @SerialName("OccurDateTime") val occurDateTime: LocalDateTime,
    @SerialName("Place") val place: String,
    @SerialName("RequireFurtherTreatment") val requireFurtherTreatment: Boolean,
    @SerialName("ClaimDetails") val claimDetails: List<ClaimDetail> = emptyList(),
    @SerialName("CoveredByOtherInsurance") val coveredByOtherInsurance: CoveredByOtherInsurance? = null,
    @SerialName("IsCovid19") val isCovid19: Boolean? = null,
) : java.io.Serializable {
    /**
     * Read on every call from requireFurtherTreatment, so it can never differ from it.
     */
    val isFurtherTreatment: Boolean get() = requireFurtherTreatment
    /**
     * Alias of isCovid19; it is null when the flag was left out, and callers must treat that apart
     * from false.
     */
    val covid19: Boolean? get() = isCovid19

    /** The defaults-mask constructor Java callers use (Kotlin's own is synthetic): a set bit i takes the default of parameter i. */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        description: String?,
        diagnosisDescription: String?,
        occurDateTime: LocalDateTime?,
        place: String?,
        requireFurtherTreatment: Boolean?,
        claimDetails: List<ClaimDetail>?,
        coveredByOtherInsurance: CoveredByOtherInsurance?,
        isCovid19: Boolean?,
        mask: Int,
        marker: Void?,
    ) : this(
        description as String,
        diagnosisDescription as String,
        occurDateTime as LocalDateTime,
        place as String,
        requireFurtherTreatment as Boolean,
        if (mask and 32 != 0) emptyList() else claimDetails as List<ClaimDetail>,
        if (mask and 64 != 0) null else coveredByOtherInsurance,
        if (mask and 128 != 0) null else isCovid19,
    )
}
