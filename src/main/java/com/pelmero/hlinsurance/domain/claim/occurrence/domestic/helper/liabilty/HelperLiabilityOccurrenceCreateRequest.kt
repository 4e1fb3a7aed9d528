/*
 * Models the JSON body for an occurrence in which the employer is held liable for the domestic
 * helper's acts. It also gives Java callers a copy that is driven by a bit mask. DHLiabilities is
 * the only required nested object, and it is exposed again as occurrenceOwn. The police report,
 * the witness report and the other insurance are optional and are null when absent, and
 * ClaimDetails defaults to an empty list. OccurDateTime goes through the ISO date-time serializer.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.liabilty

import com.pelmero.hlinsurance.domain.claim.LocalDateTimeAsIso
import com.pelmero.hlinsurance.domain.claim.occurrence.CoveredByOtherInsurance
import com.pelmero.hlinsurance.domain.claim.occurrence.PoliceReport
import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.ClaimWitnessReport
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.DomesticHelper
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.threeten.bp.LocalDateTime

/** POST claim/domestic-helper/occurrence/liabilities: the employer's liability for the helper's acts. */
@Serializable
data class HelperLiabilityOccurrenceCreateRequest(
    @SerialName("DomesticHelper") val domesticHelper: DomesticHelper,
    @SerialName("IsOccurAtEmploymentPlace") val occurAtEmploymentPlace: Boolean,
    @SerialName("PoliceReport") val policeReport: PoliceReport? = null,
    @SerialName("ClaimDetails") val claimDetails: List<ClaimDetail> = emptyList(),
    @SerialName("Liabilities") val dhLiabilities: DHLiabilities,
    @SerialName("WitnessReport") val witnessReport: ClaimWitnessReport? = null,
    @SerialName("Place") val place: String,
    @SerialName("Description") val description: String,
    @Serializable(with = LocalDateTimeAsIso::class) @SerialName("OccurDateTime") val occurDateTime: LocalDateTime,
    @SerialName("CoveredByOtherInsurance") val coveredByOtherInsurance: CoveredByOtherInsurance? = null,
) : java.io.Serializable {
    /**
     * A getter with no backing field: it always returns the same DHLiabilities instance as
     * dhLiabilities, and kotlinx.serialization writes no extra JSON key for it.
     */
    val occurrenceOwn: DHLiabilities get() = dhLiabilities

    /**
     * With ten parameters, the mask uses bits 1 to 512 in constructor order: 1 domesticHelper, 2
     * occurAtEmploymentPlace, 4 policeReport, 8 claimDetails, 16 dhLiabilities, 32 witnessReport,
     * 64 place, 128 description, 256 occurDateTime, 512 coveredByOtherInsurance. For example, mask
     * 1023 returns a field-for-field equal copy of self, and mask 0 takes every field from the
     * arguments. Any non-null field whose bit is clear must get a non-null argument, or its cast
     * throws. The three nullable fields accept null.
     */
    companion object {
        /** copy with a mask for Java callers (Kotlin's own copy$default is synthetic): a set bit i keeps self's value. */
        @JvmStatic
        @JvmName("copy\$default")
        @Suppress("UNUSED_PARAMETER")
        fun copyDefault(
            self: HelperLiabilityOccurrenceCreateRequest,
            domesticHelper: DomesticHelper?,
            occurAtEmploymentPlace: Boolean?,
            policeReport: PoliceReport?,
            claimDetails: List<ClaimDetail>?,
            dhLiabilities: DHLiabilities?,
            witnessReport: ClaimWitnessReport?,
            place: String?,
            description: String?,
            occurDateTime: LocalDateTime?,
            coveredByOtherInsurance: CoveredByOtherInsurance?,
            mask: Int,
            marker: Void?,
        ): HelperLiabilityOccurrenceCreateRequest = HelperLiabilityOccurrenceCreateRequest(
            if (mask and 1 != 0) self.domesticHelper else domesticHelper as DomesticHelper,
            if (mask and 2 != 0) self.occurAtEmploymentPlace else occurAtEmploymentPlace as Boolean,
            if (mask and 4 != 0) self.policeReport else policeReport,
            if (mask and 8 != 0) self.claimDetails else claimDetails as List<ClaimDetail>,
            if (mask and 16 != 0) self.dhLiabilities else dhLiabilities as DHLiabilities,
            if (mask and 32 != 0) self.witnessReport else witnessReport,
            if (mask and 64 != 0) self.place else place as String,
            if (mask and 128 != 0) self.description else description as String,
            if (mask and 256 != 0) self.occurDateTime else occurDateTime as LocalDateTime,
            if (mask and 512 != 0) self.coveredByOtherInsurance else coveredByOtherInsurance,
        )
    }
}
