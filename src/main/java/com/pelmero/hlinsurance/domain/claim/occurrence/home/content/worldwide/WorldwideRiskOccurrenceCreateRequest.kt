/*
 * Models the JSON body for personal effects lost or damaged away from home. Java callers get two
 * mask-driven entry points that read their bits in opposite ways. In the secondary constructor a
 * set bit takes a parameter's default, while in copy$default a set bit keeps self's value.
 * ClaimDetails, CoveredByOtherInsurance and PoliceReport have defaults. Description, OccurDateTime
 * and Place must always be supplied.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence.home.content.worldwide

import com.pelmero.hlinsurance.domain.claim.LocalDateTimeAsIso
import com.pelmero.hlinsurance.domain.claim.occurrence.CoveredByOtherInsurance
import com.pelmero.hlinsurance.domain.claim.occurrence.PoliceReport
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.threeten.bp.LocalDateTime

/** POST claim/home-content/occurrence/worldwide-risk: personal effects lost or damaged away from home. */
@Serializable
data class WorldwideRiskOccurrenceCreateRequest(
    @SerialName("ClaimDetails") val claimDetails: List<ClaimDetail> = emptyList(),
    @SerialName("CoveredByOtherInsurance") val coveredByOtherInsurance: CoveredByOtherInsurance? = null,
    @SerialName("Description") val description: String,
    @Serializable(with = LocalDateTimeAsIso::class) @SerialName("OccurDateTime") val occurDateTime: LocalDateTime,
    @SerialName("Place") val place: String,
    @SerialName("PoliceReport") val policeReport: PoliceReport? = null,
) : java.io.Serializable {
    /** The defaults-mask constructor Java callers use (Kotlin's own is synthetic): a set bit i takes the default of parameter i. */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        claimDetails: List<ClaimDetail>?,
        coveredByOtherInsurance: CoveredByOtherInsurance?,
        description: String?,
        occurDateTime: LocalDateTime?,
        place: String?,
        policeReport: PoliceReport?,
        mask: Int,
        marker: Void?,
    ) : this(
        if (mask and 1 != 0) emptyList() else claimDetails as List<ClaimDetail>,
        if (mask and 2 != 0) null else coveredByOtherInsurance,
        description as String,
        occurDateTime as LocalDateTime,
        place as String,
        if (mask and 32 != 0) null else policeReport,
    )

    /**
     * The mask bits follow constructor order: 1 claimDetails, 2 coveredByOtherInsurance, 4
     * description, 8 occurDateTime, 16 place, 32 policeReport. For example, mask 28 keeps self's
     * description, time and place and replaces the list and both optional reports with the
     * arguments. claimDetails, description, occurDateTime and place throw at the cast if they are
     * null when their bit is clear. Unlike the secondary constructor, a set bit here never falls
     * back to emptyList or null.
     */
    companion object {
        /** copy with a mask for Java callers (Kotlin's own copy$default is synthetic): a set bit i keeps self's value. */
        @JvmStatic
        @JvmName("copy\$default")
        @Suppress("UNUSED_PARAMETER")
        fun copyDefault(
            self: WorldwideRiskOccurrenceCreateRequest,
            claimDetails: List<ClaimDetail>?,
            coveredByOtherInsurance: CoveredByOtherInsurance?,
            description: String?,
            occurDateTime: LocalDateTime?,
            place: String?,
            policeReport: PoliceReport?,
            mask: Int,
            marker: Void?,
        ): WorldwideRiskOccurrenceCreateRequest = WorldwideRiskOccurrenceCreateRequest(
            if (mask and 1 != 0) self.claimDetails else claimDetails as List<ClaimDetail>,
            if (mask and 2 != 0) self.coveredByOtherInsurance else coveredByOtherInsurance,
            if (mask and 4 != 0) self.description else description as String,
            if (mask and 8 != 0) self.occurDateTime else occurDateTime as LocalDateTime,
            if (mask and 16 != 0) self.place else place as String,
            if (mask and 32 != 0) self.policeReport else policeReport,
        )
    }
}
