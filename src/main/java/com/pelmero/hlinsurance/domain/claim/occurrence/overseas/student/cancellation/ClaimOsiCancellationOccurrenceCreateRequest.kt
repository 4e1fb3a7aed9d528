/*
 * Describes the JSON body for an overseas-student trip-cancellation occurrence, written by
 * kotlinx.serialization and also Java-serializable. Every date goes through LocalDateAsIso. Claim
 * details default to an empty list, while other insurance and the COVID-19 flag default to null.
 * The only extra member is a masked static copy for Java callers. In it, bit i (value 1 shl i)
 * selects the i-th property in declaration order, from 1 for cancellationDate up to 512 for
 * scheduledTravel.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence.overseas.student.cancellation

import com.pelmero.hlinsurance.domain.claim.LocalDateAsIso
import com.pelmero.hlinsurance.domain.claim.occurrence.CoveredByOtherInsurance
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.threeten.bp.LocalDate

/** POST claim/overseas-student/occurrence/cancellation. */
@Serializable
data class ClaimOsiCancellationOccurrenceCreateRequest(
    @Serializable(with = LocalDateAsIso::class) @SerialName("CancellationDate") val cancellationDate: LocalDate,
    @SerialName("ClaimDetails") val claimDetails: List<ClaimDetail> = emptyList(),
    @SerialName("CoveredByOtherInsurance") val coveredByOtherInsurance: CoveredByOtherInsurance? = null,
    @SerialName("Description") val description: String,
    @SerialName("IsCovid19") val isCovid19: Boolean? = null,
    @Serializable(with = LocalDateAsIso::class) @SerialName("NotifyDate") val notifyDate: LocalDate,
    @Serializable(with = LocalDateAsIso::class) @SerialName("OccurDate") val occurDate: LocalDate,
    @SerialName("Place") val place: String,
    @SerialName("ReasonCode") val reasonCode: String,
    @SerialName("ScheduledTravel") val scheduledTravel: String,
) : java.io.Serializable {
    /**
     * Example: mask 1023 (all ten bits) returns a copy equal to self, whatever the other arguments
     * are; mask 1022 takes only cancellationDate from the arguments. For the seven non-null
     * properties, a clear bit with a null argument throws from the cast. For
     * coveredByOtherInsurance (4) and isCovid19 (16), a clear bit with null sets the field to
     * null. marker is never read.
     */
    companion object {
        /** copy with a mask for Java callers (Kotlin's own copy$default is synthetic): a set bit i keeps self's value. */
        @JvmStatic
        @JvmName("copy\$default")
        @Suppress("UNUSED_PARAMETER")
        fun copyDefault(
            self: ClaimOsiCancellationOccurrenceCreateRequest,
            cancellationDate: LocalDate?,
            claimDetails: List<ClaimDetail>?,
            coveredByOtherInsurance: CoveredByOtherInsurance?,
            description: String?,
            isCovid19: Boolean?,
            notifyDate: LocalDate?,
            occurDate: LocalDate?,
            place: String?,
            reasonCode: String?,
            scheduledTravel: String?,
            mask: Int,
            marker: Void?,
        ): ClaimOsiCancellationOccurrenceCreateRequest = ClaimOsiCancellationOccurrenceCreateRequest(
            if (mask and 1 != 0) self.cancellationDate else cancellationDate as LocalDate,
            if (mask and 2 != 0) self.claimDetails else claimDetails as List<ClaimDetail>,
            if (mask and 4 != 0) self.coveredByOtherInsurance else coveredByOtherInsurance,
            if (mask and 8 != 0) self.description else description as String,
            if (mask and 16 != 0) self.isCovid19 else isCovid19,
            if (mask and 32 != 0) self.notifyDate else notifyDate as LocalDate,
            if (mask and 64 != 0) self.occurDate else occurDate as LocalDate,
            if (mask and 128 != 0) self.place else place as String,
            if (mask and 256 != 0) self.reasonCode else reasonCode as String,
            if (mask and 512 != 0) self.scheduledTravel else scheduledTravel as String,
        )
    }
}
