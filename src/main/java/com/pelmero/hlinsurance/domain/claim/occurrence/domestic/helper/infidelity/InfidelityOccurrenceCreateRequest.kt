/*
 * Models the JSON body for an occurrence where a loss is caused by the domestic helper's
 * dishonesty. It also gives Java callers a copy that is driven by a bit mask. The helper record is
 * exposed a second time through employmentDetails, which reads the same object and adds no JSON
 * field. DiscoveryDateTime goes through the ISO date-time serializer. When PoliceReport,
 * ClaimDetails or CoveredByOtherInsurance is missing from decoded JSON, it becomes null or an
 * empty list.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.infidelity

import com.pelmero.hlinsurance.domain.claim.LocalDateTimeAsIso
import com.pelmero.hlinsurance.domain.claim.occurrence.CoveredByOtherInsurance
import com.pelmero.hlinsurance.domain.claim.occurrence.PoliceReport
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.DomesticHelper
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.threeten.bp.LocalDateTime

/** POST claim/domestic-helper/occurrence/infidelity: loss caused by the helper's dishonesty. */
@Serializable
data class InfidelityOccurrenceCreateRequest(
    @SerialName("DomesticHelper") val domesticHelper: DomesticHelper,
    @SerialName("IsLossOccurred") val isLossOccurred: Boolean,
    @SerialName("PoliceReport") val policeReport: PoliceReport? = null,
    @SerialName("ClaimDetails") val claimDetails: List<ClaimDetail> = emptyList(),
    @SerialName("OccurPlace") val occurPlace: String,
    @SerialName("Description") val description: String,
    @Serializable(with = LocalDateTimeAsIso::class) @SerialName("DiscoveryDateTime") val discoveryDateTime: LocalDateTime,
    @SerialName("CoveredByOtherInsurance") val coveredByOtherInsurance: CoveredByOtherInsurance? = null,
) : java.io.Serializable {
    /** The employment details (service, place, relationship) are part of the helper record. */
    val employmentDetails: DomesticHelper get() = domesticHelper

    /**
     * Each mask bit keeps self's value for one parameter in constructor order: 1 domesticHelper, 2
     * isLossOccurred, 4 policeReport, 8 claimDetails, 16 occurPlace, 32 description, 64
     * discoveryDateTime, 128 coveredByOtherInsurance. For example, mask 3 keeps the helper and the
     * loss flag and takes the other six fields from the arguments. isLossOccurred arrives boxed as
     * Boolean?, so a null with bit 2 clear throws at the cast, as does a null for any other
     * non-null field. policeReport and coveredByOtherInsurance pass through unchanged.
     */
    companion object {
        /** copy with a mask for Java callers (Kotlin's own copy$default is synthetic): a set bit i keeps self's value. */
        @JvmStatic
        @JvmName("copy\$default")
        @Suppress("UNUSED_PARAMETER")
        fun copyDefault(
            self: InfidelityOccurrenceCreateRequest,
            domesticHelper: DomesticHelper?,
            isLossOccurred: Boolean?,
            policeReport: PoliceReport?,
            claimDetails: List<ClaimDetail>?,
            occurPlace: String?,
            description: String?,
            discoveryDateTime: LocalDateTime?,
            coveredByOtherInsurance: CoveredByOtherInsurance?,
            mask: Int,
            marker: Void?,
        ): InfidelityOccurrenceCreateRequest = InfidelityOccurrenceCreateRequest(
            if (mask and 1 != 0) self.domesticHelper else domesticHelper as DomesticHelper,
            if (mask and 2 != 0) self.isLossOccurred else isLossOccurred as Boolean,
            if (mask and 4 != 0) self.policeReport else policeReport,
            if (mask and 8 != 0) self.claimDetails else claimDetails as List<ClaimDetail>,
            if (mask and 16 != 0) self.occurPlace else occurPlace as String,
            if (mask and 32 != 0) self.description else description as String,
            if (mask and 64 != 0) self.discoveryDateTime else discoveryDateTime as LocalDateTime,
            if (mask and 128 != 0) self.coveredByOtherInsurance else coveredByOtherInsurance,
        )
    }
}
