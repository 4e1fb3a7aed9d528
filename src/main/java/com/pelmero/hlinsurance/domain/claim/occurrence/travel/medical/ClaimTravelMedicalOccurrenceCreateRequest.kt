/*
 * Request body for creating a travel medical claim: the occurrence text, time, place and follow-up
 * flag, plus expenses per claimant and the optional other-insurance and COVID answers. Only the
 * last three parameters have defaults. The mask constructor therefore honours just bits 32, 64 and
 * 128, and bits 1 to 16 have no effect there. The getter-only aliases below have no backing
 * fields, so none of them is serialized.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence.travel.medical

import com.pelmero.hlinsurance.domain.claim.LocalDateTimeAsIso
import com.pelmero.hlinsurance.domain.claim.occurrence.CoveredByOtherInsurance
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.threeten.bp.LocalDateTime

/** POST claim/travel/occurrence/medical (also working holiday). */
@Serializable
data class ClaimTravelMedicalOccurrenceCreateRequest(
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
     * This alias and the next one both read requireFurtherTreatment, so they can never disagree
     * with it.
     */
    val requestFurtherTreatment: Boolean get() = requireFurtherTreatment
    val furtherTreatment: Boolean get() = requireFurtherTreatment
    /**
     * Stays null whenever isCovid19 was left at its default.
     */
    val isCovidAccident: Boolean? get() = isCovid19
    /**
     * The same list object as claimDetails, which is empty when the mask constructor's bit 32 is
     * set.
     */
    val claimants: List<ClaimDetail> get() = claimDetails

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

    /**
     * In copyDefault, bit 1 stands for description and bit 128 for isCovid19, following the
     * declaration order. For example, mask 40 (8 + 32) keeps self's place and claimDetails and
     * takes every other value from the arguments. If a bit is clear and the argument is null for
     * one of the first six fields, the cast to a non-null type fails. A clear bit for
     * coveredByOtherInsurance or isCovid19 accepts null as it is.
     */
    companion object {
        /** copy with a mask for Java callers (Kotlin's own copy$default is synthetic): a set bit i keeps self's value. */
        @JvmStatic
        @JvmName("copy\$default")
        @Suppress("UNUSED_PARAMETER")
        fun copyDefault(
            self: ClaimTravelMedicalOccurrenceCreateRequest,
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
        ): ClaimTravelMedicalOccurrenceCreateRequest = ClaimTravelMedicalOccurrenceCreateRequest(
            if (mask and 1 != 0) self.description else description as String,
            if (mask and 2 != 0) self.diagnosisDescription else diagnosisDescription as String,
            if (mask and 4 != 0) self.occurDateTime else occurDateTime as LocalDateTime,
            if (mask and 8 != 0) self.place else place as String,
            if (mask and 16 != 0) self.requireFurtherTreatment else requireFurtherTreatment as Boolean,
            if (mask and 32 != 0) self.claimDetails else claimDetails as List<ClaimDetail>,
            if (mask and 64 != 0) self.coveredByOtherInsurance else coveredByOtherInsurance,
            if (mask and 128 != 0) self.isCovid19 else isCovid19,
        )
    }
}
