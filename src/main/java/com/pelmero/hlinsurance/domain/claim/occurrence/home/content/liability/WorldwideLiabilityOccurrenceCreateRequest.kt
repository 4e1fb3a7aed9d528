/*
 * Models the JSON body for a home liability occurrence. It also gives Java callers a copy that is
 * driven by a bit mask. No constructor parameter has a default, so every key must be present in
 * the JSON even when its value is null. Only liabilities, description, occurDateTime and place are
 * non-null. The getters below are aliases with no backing field, and several of them read the same
 * field under another name, so changing a field also changes what every alias of it returns. A
 * single ClaimDetail, not a list, carries the insured person and the third-party claimants.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence.home.content.liability

import com.pelmero.hlinsurance.domain.claim.LocalDateTimeAsIso
import com.pelmero.hlinsurance.domain.claim.occurrence.CoveredByOtherInsurance
import com.pelmero.hlinsurance.domain.claim.occurrence.PoliceReport
import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.ClaimWitnessReport
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.threeten.bp.LocalDateTime

/**
 * POST claim/home-content/occurrence/liabilities. When the incident was not at the insured
 * place, the property, its owner and the owner's relationship are described.
 */
@Serializable
data class WorldwideLiabilityOccurrenceCreateRequest(
    @SerialName("IsOccurAtInsuredPlace") val isOccurAtInsuredPlace: Boolean?,
    @SerialName("IsPropertyOwner") val isPropertyOwner: Boolean?,
    @SerialName("PropertyName") val propertyName: String?,
    @SerialName("Relationship") val relationship: String?,
    @SerialName("RelationshipDescription") val relationshipDescription: String?,
    @SerialName("Liabilities") val liabilities: HomeLiabilities,
    @SerialName("Description") val description: String,
    @SerialName("WitnessReport") val witnessReport: ClaimWitnessReport?,
    @SerialName("BuildingManagementReport") val buildingManagementReport: HomeBuildingManagementReport?,
    @SerialName("PoliceReport") val policeReport: PoliceReport?,
    @SerialName("ClaimDetail") val claimDetail: ClaimDetail?,
    @Serializable(with = LocalDateTimeAsIso::class) @SerialName("OccurDateTime") val occurDateTime: LocalDateTime,
    @SerialName("Place") val place: String,
    @SerialName("CoveredByOtherInsurance") val coveredByOtherInsurance: CoveredByOtherInsurance?,
) : java.io.Serializable {
    /**
     * Reads isOccurAtInsuredPlace and may be null.
     */
    val occurredAtInsuredPlace: Boolean? get() = isOccurAtInsuredPlace
    /**
     * Reads isPropertyOwner and may be null.
     */
    val propertyOwner: Boolean? get() = isPropertyOwner
    /**
     * Reads relationship. relationshipDescription has no alias.
     */
    val ownerRelation: String? get() = relationship
    /**
     * Reads liabilities, the one required nested object.
     */
    val occurrenceOwn: HomeLiabilities get() = liabilities
    /**
     * Reads buildingManagementReport and may be null.
     */
    val managementReport: HomeBuildingManagementReport? get() = buildingManagementReport
    /**
     * Both detail and claimDetails return the same single ClaimDetail. Despite its plural name,
     * claimDetails is not a list.
     */
    val detail: ClaimDetail? get() = claimDetail
    /**
     * Same value as detail, possibly null.
     */
    val claimDetails: ClaimDetail? get() = claimDetail
    /**
     * Reads occurDateTime and is never null.
     */
    val occurrenceDate: LocalDateTime get() = occurDateTime

    /**
     * The fourteen parameters use bits 1 to 8192 in constructor order, from isOccurAtInsuredPlace
     * (1) to coveredByOtherInsurance (8192). Only liabilities (32), description (64),
     * occurDateTime (2048) and place (4096) are cast to non-null types, and a null argument for
     * any of them throws when its bit is clear. For example, mask 6240 (32+64+2048+4096) keeps
     * those four required fields from self and takes the ten nullable ones from the arguments,
     * where null is allowed.
     */
    companion object {
        /** copy with a mask for Java callers (Kotlin's own copy$default is synthetic): a set bit i keeps self's value. */
        @JvmStatic
        @JvmName("copy\$default")
        @Suppress("UNUSED_PARAMETER")
        fun copyDefault(
            self: WorldwideLiabilityOccurrenceCreateRequest,
            isOccurAtInsuredPlace: Boolean?,
            isPropertyOwner: Boolean?,
            propertyName: String?,
            relationship: String?,
            relationshipDescription: String?,
            liabilities: HomeLiabilities?,
            description: String?,
            witnessReport: ClaimWitnessReport?,
            buildingManagementReport: HomeBuildingManagementReport?,
            policeReport: PoliceReport?,
            claimDetail: ClaimDetail?,
            occurDateTime: LocalDateTime?,
            place: String?,
            coveredByOtherInsurance: CoveredByOtherInsurance?,
            mask: Int,
            marker: Void?,
        ): WorldwideLiabilityOccurrenceCreateRequest = WorldwideLiabilityOccurrenceCreateRequest(
            if (mask and 1 != 0) self.isOccurAtInsuredPlace else isOccurAtInsuredPlace,
            if (mask and 2 != 0) self.isPropertyOwner else isPropertyOwner,
            if (mask and 4 != 0) self.propertyName else propertyName,
            if (mask and 8 != 0) self.relationship else relationship,
            if (mask and 16 != 0) self.relationshipDescription else relationshipDescription,
            if (mask and 32 != 0) self.liabilities else liabilities as HomeLiabilities,
            if (mask and 64 != 0) self.description else description as String,
            if (mask and 128 != 0) self.witnessReport else witnessReport,
            if (mask and 256 != 0) self.buildingManagementReport else buildingManagementReport,
            if (mask and 512 != 0) self.policeReport else policeReport,
            if (mask and 1024 != 0) self.claimDetail else claimDetail,
            if (mask and 2048 != 0) self.occurDateTime else occurDateTime as LocalDateTime,
            if (mask and 4096 != 0) self.place else place as String,
            if (mask and 8192 != 0) self.coveredByOtherInsurance else coveredByOtherInsurance,
        )
    }
}
