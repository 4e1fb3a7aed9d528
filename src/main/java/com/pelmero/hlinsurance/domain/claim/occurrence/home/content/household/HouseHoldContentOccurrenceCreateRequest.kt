/*
 * Models the JSON body for household-content damage at home. It also gives Java callers a copy
 * that is driven by a bit mask. Apart from atPolicyAddress, every field is optional: the building
 * management, contractor, other-party and police reports, the damage category, the description,
 * the date-time and the other detail are all nullable with null defaults, and claimDetails
 * defaults to an empty list. Which of them are filled in is left to the caller. OccurDateTime is
 * nullable here but still goes through the ISO serializer when present.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence.home.content.household

import com.pelmero.hlinsurance.domain.claim.LocalDateTimeAsIso
import com.pelmero.hlinsurance.domain.claim.occurrence.CoveredByOtherInsurance
import com.pelmero.hlinsurance.domain.claim.occurrence.PoliceReport
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.threeten.bp.LocalDateTime

/**
 * POST claim/home-content/occurrence/household-content. Which reports apply depends on the
 * damage category.
 */
@Serializable
data class HouseHoldContentOccurrenceCreateRequest(
    @SerialName("BuildingReport") val buildingReport: BuildingManagementReport? = null,
    @SerialName("ClaimDetails") val claimDetails: List<ClaimDetail> = emptyList(),
    @SerialName("ContractorReport") val contractorReport: ContractorReport? = null,
    @SerialName("CoveredByOtherInsurance") val coveredByOtherInsurance: CoveredByOtherInsurance? = null,
    @SerialName("DamageCategory") val damageCategory: String? = null,
    @SerialName("Description") val description: String? = null,
    @SerialName("IsAtPolicyAddress") val atPolicyAddress: Boolean,
    @Serializable(with = LocalDateTimeAsIso::class) @SerialName("OccurDateTime") val occurDateTime: LocalDateTime? = null,
    @SerialName("OtherDetail") val otherDetail: String? = null,
    @SerialName("OtherPartyReport") val otherPartyReport: OtherPartyReport? = null,
    @SerialName("PoliceReport") val policeReport: PoliceReport? = null,
) : java.io.Serializable {
    /**
     * The mask has eleven bits in constructor order: 1 buildingReport, 2 claimDetails, 4
     * contractorReport, 8 coveredByOtherInsurance, 16 damageCategory, 32 description, 64
     * atPolicyAddress, 128 occurDateTime, 256 otherDetail, 512 otherPartyReport, 1024
     * policeReport. Only claimDetails and atPolicyAddress are cast to non-null types, so a null
     * argument for either one throws when its bit (2 or 64) is clear. Every other argument may be
     * null and is then stored as null. For example, mask 66 keeps self's list and flag and clears
     * any report the caller passes as null.
     */
    companion object {
        /** copy with a mask for Java callers (Kotlin's own copy$default is synthetic): a set bit i keeps self's value. */
        @JvmStatic
        @JvmName("copy\$default")
        @Suppress("UNUSED_PARAMETER")
        fun copyDefault(
            self: HouseHoldContentOccurrenceCreateRequest,
            buildingReport: BuildingManagementReport?,
            claimDetails: List<ClaimDetail>?,
            contractorReport: ContractorReport?,
            coveredByOtherInsurance: CoveredByOtherInsurance?,
            damageCategory: String?,
            description: String?,
            atPolicyAddress: Boolean?,
            occurDateTime: LocalDateTime?,
            otherDetail: String?,
            otherPartyReport: OtherPartyReport?,
            policeReport: PoliceReport?,
            mask: Int,
            marker: Void?,
        ): HouseHoldContentOccurrenceCreateRequest = HouseHoldContentOccurrenceCreateRequest(
            if (mask and 1 != 0) self.buildingReport else buildingReport,
            if (mask and 2 != 0) self.claimDetails else claimDetails as List<ClaimDetail>,
            if (mask and 4 != 0) self.contractorReport else contractorReport,
            if (mask and 8 != 0) self.coveredByOtherInsurance else coveredByOtherInsurance,
            if (mask and 16 != 0) self.damageCategory else damageCategory,
            if (mask and 32 != 0) self.description else description,
            if (mask and 64 != 0) self.atPolicyAddress else atPolicyAddress as Boolean,
            if (mask and 128 != 0) self.occurDateTime else occurDateTime,
            if (mask and 256 != 0) self.otherDetail else otherDetail,
            if (mask and 512 != 0) self.otherPartyReport else otherPartyReport,
            if (mask and 1024 != 0) self.policeReport else policeReport,
        )
    }
}
