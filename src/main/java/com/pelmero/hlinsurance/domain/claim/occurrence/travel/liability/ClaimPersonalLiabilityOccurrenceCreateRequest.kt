/*
 * Describes the JSON body for a personal-liability occurrence, written by kotlinx.serialization
 * and Java-serializable. The liability, description, ISO occurrence date and place are required.
 * The witness report, police report, claim detail and other insurance default to null. Seven
 * getter-only aliases repeat stored properties under other names without adding JSON keys, and a
 * masked static copy serves Java callers.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence.travel.liability

import com.pelmero.hlinsurance.domain.claim.LocalDateAsIso
import com.pelmero.hlinsurance.domain.claim.occurrence.CoveredByOtherInsurance
import com.pelmero.hlinsurance.domain.claim.occurrence.PoliceReport
import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.ClaimWitnessReport
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.threeten.bp.LocalDate

/** POST claim/<travel|overseas-student>/occurrence/liabilities. */
@Serializable
data class ClaimPersonalLiabilityOccurrenceCreateRequest(
    @SerialName("Liability") val liability: PersonalLiability,
    @SerialName("Description") val description: String,
    @SerialName("WitnessReport") val witnessReport: ClaimWitnessReport? = null,
    @SerialName("PoliceReport") val policeReport: PoliceReport? = null,
    @SerialName("ClaimDetail") val claimDetail: ClaimDetail? = null,
    @Serializable(with = LocalDateAsIso::class) @SerialName("OccurrenceDate") val occurrenceDate: LocalDate,
    @SerialName("Place") val place: String,
    @SerialName("CoveredByOtherInsurance") val coveredByOtherInsurance: CoveredByOtherInsurance? = null,
) : java.io.Serializable {
    val personalLiability: PersonalLiability get() = liability
    val occurrenceDescription: String get() = description
    /**
     * Same nullable object as claimDetail.
     */
    val detail: ClaimDetail? get() = claimDetail
    /**
     * Returns the single nullable ClaimDetail, not a list, and is the same object as detail.
     */
    val claimDetails: ClaimDetail? get() = claimDetail
    /**
     * Returns occurrenceDate, an ISO date with no time part.
     */
    val date: LocalDate get() = occurrenceDate
    val accidentPlace: String get() = place
    /**
     * Nullable like coveredByOtherInsurance; null when no other insurance was given.
     */
    val otherInsurance: CoveredByOtherInsurance? get() = coveredByOtherInsurance

    /**
     * Bit i (value 1 shl i) maps to the i-th property, from 1 for liability to 128 for
     * coveredByOtherInsurance. Example: mask 239 (255 minus 16) copies self except claimDetail,
     * which takes the argument, so passing null removes it. Clearing bit 1, 2, 32 or 64 with a
     * null argument throws from the cast. marker is not read.
     */
    companion object {
        /** copy with a mask for Java callers (Kotlin's own copy$default is synthetic): a set bit i keeps self's value. */
        @JvmStatic
        @JvmName("copy\$default")
        @Suppress("UNUSED_PARAMETER")
        fun copyDefault(
            self: ClaimPersonalLiabilityOccurrenceCreateRequest,
            liability: PersonalLiability?,
            description: String?,
            witnessReport: ClaimWitnessReport?,
            policeReport: PoliceReport?,
            claimDetail: ClaimDetail?,
            occurrenceDate: LocalDate?,
            place: String?,
            coveredByOtherInsurance: CoveredByOtherInsurance?,
            mask: Int,
            marker: Void?,
        ): ClaimPersonalLiabilityOccurrenceCreateRequest = ClaimPersonalLiabilityOccurrenceCreateRequest(
            if (mask and 1 != 0) self.liability else liability as PersonalLiability,
            if (mask and 2 != 0) self.description else description as String,
            if (mask and 4 != 0) self.witnessReport else witnessReport,
            if (mask and 8 != 0) self.policeReport else policeReport,
            if (mask and 16 != 0) self.claimDetail else claimDetail,
            if (mask and 32 != 0) self.occurrenceDate else occurrenceDate as LocalDate,
            if (mask and 64 != 0) self.place else place as String,
            if (mask and 128 != 0) self.coveredByOtherInsurance else coveredByOtherInsurance,
        )
    }
}
