/*
 * Describes the JSON body for a travel curtailment occurrence, written by kotlinx.serialization
 * and Java-serializable. Only the notice, curtailment and occurrence dates are required; claim
 * details default to an empty list and the other eight properties to null. Seven getter-only
 * aliases read the stored properties under other names and add no JSON keys. A masked constructor
 * and a masked static copy let Java callers omit arguments, with bit i (value 1 shl i) tied to the
 * i-th property, from 1 for claimDetails to 2048 for isCovid19Related. The constructor never reads
 * bits 4, 32 and 64, so those three dates must be non-null.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence.travel.curtailment

import com.pelmero.hlinsurance.domain.claim.LocalDateAsIso
import com.pelmero.hlinsurance.domain.claim.occurrence.CoveredByOtherInsurance
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.threeten.bp.LocalDate

/**
 * POST claim/travel/occurrence/curtailment (also working holiday). [deathName] and
 * [relationship] name the person whose death or illness cut the journey short.
 */
@Serializable
data class ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest(
    @SerialName("ClaimDetails") val claimDetails: List<ClaimDetail> = emptyList(),
    @SerialName("CoveredByOtherInsurance") val coveredByOtherInsurance: CoveredByOtherInsurance? = null,
    @Serializable(with = LocalDateAsIso::class) @SerialName("NoticeDate") val noticeDate: LocalDate,
    @SerialName("ReasonCode") val reasonCode: String? = null,
    @SerialName("Itinerary") val itinerary: String? = null,
    @Serializable(with = LocalDateAsIso::class) @SerialName("CurtailmentDateOfJourney") val curtailmentDateOfJourney: LocalDate,
    @Serializable(with = LocalDateAsIso::class) @SerialName("OccurDateTime") val occurDateTime: LocalDate,
    @SerialName("Description") val description: String? = null,
    @SerialName("Place") val place: String? = null,
    @SerialName("DeathName") val deathName: String? = null,
    @SerialName("Relationship") val relationship: String? = null,
    @SerialName("IsCovid19Related") val isCovid19Related: Boolean? = null,
) : java.io.Serializable {
    /**
     * Alias of noticeDate.
     */
    val curtailmentNotifyDate: LocalDate get() = noticeDate
    /**
     * Alias of curtailmentDateOfJourney.
     */
    val curtailmentDate: LocalDate get() = curtailmentDateOfJourney
    /**
     * Alias of occurDateTime. That property is a LocalDate written through LocalDateAsIso, so no
     * time of day is carried.
     */
    val occurDate: LocalDate get() = occurDateTime
    /**
     * Returns reasonCode, which is null when no reason code was set.
     */
    val option: String? get() = reasonCode
    /**
     * Returns itinerary as stored, null included.
     */
    val remark: String? get() = itinerary
    /**
     * Returns description, which is nullable here, unlike in the cancellation bodies.
     */
    val detail: String? get() = description
    /**
     * Returns isCovid19Related; a null value is kept apart from false.
     */
    val covid19: Boolean? get() = isCovid19Related

    /** The defaults-mask constructor Java callers use (Kotlin's own is synthetic): a set bit i takes the default of parameter i. */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        claimDetails: List<ClaimDetail>?,
        coveredByOtherInsurance: CoveredByOtherInsurance?,
        noticeDate: LocalDate?,
        reasonCode: String?,
        itinerary: String?,
        curtailmentDateOfJourney: LocalDate?,
        occurDateTime: LocalDate?,
        description: String?,
        place: String?,
        deathName: String?,
        relationship: String?,
        isCovid19Related: Boolean?,
        mask: Int,
        marker: Void?,
    ) : this(
        if (mask and 1 != 0) emptyList() else claimDetails as List<ClaimDetail>,
        if (mask and 2 != 0) null else coveredByOtherInsurance,
        noticeDate as LocalDate,
        if (mask and 8 != 0) null else reasonCode,
        if (mask and 16 != 0) null else itinerary,
        curtailmentDateOfJourney as LocalDate,
        occurDateTime as LocalDate,
        if (mask and 128 != 0) null else description,
        if (mask and 256 != 0) null else place,
        if (mask and 512 != 0) null else deathName,
        if (mask and 1024 != 0) null else relationship,
        if (mask and 2048 != 0) null else isCovid19Related,
    )

    /**
     * Example: mask 4095 (all twelve bits) returns a copy equal to self. Mask 2559 (4095 minus 512
     * and 1024) takes deathName and relationship from the arguments, null included. For
     * claimDetails (1) and the three dates (4, 32, 64), a clear bit with a null argument throws
     * from the cast. Every other clear bit copies its argument as given. marker is never read.
     */
    companion object {
        /** copy with a mask for Java callers (Kotlin's own copy$default is synthetic): a set bit i keeps self's value. */
        @JvmStatic
        @JvmName("copy\$default")
        @Suppress("UNUSED_PARAMETER")
        fun copyDefault(
            self: ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest,
            claimDetails: List<ClaimDetail>?,
            coveredByOtherInsurance: CoveredByOtherInsurance?,
            noticeDate: LocalDate?,
            reasonCode: String?,
            itinerary: String?,
            curtailmentDateOfJourney: LocalDate?,
            occurDateTime: LocalDate?,
            description: String?,
            place: String?,
            deathName: String?,
            relationship: String?,
            isCovid19Related: Boolean?,
            mask: Int,
            marker: Void?,
        ): ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest = ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest(
            if (mask and 1 != 0) self.claimDetails else claimDetails as List<ClaimDetail>,
            if (mask and 2 != 0) self.coveredByOtherInsurance else coveredByOtherInsurance,
            if (mask and 4 != 0) self.noticeDate else noticeDate as LocalDate,
            if (mask and 8 != 0) self.reasonCode else reasonCode,
            if (mask and 16 != 0) self.itinerary else itinerary,
            if (mask and 32 != 0) self.curtailmentDateOfJourney else curtailmentDateOfJourney as LocalDate,
            if (mask and 64 != 0) self.occurDateTime else occurDateTime as LocalDate,
            if (mask and 128 != 0) self.description else description,
            if (mask and 256 != 0) self.place else place,
            if (mask and 512 != 0) self.deathName else deathName,
            if (mask and 1024 != 0) self.relationship else relationship,
            if (mask and 2048 != 0) self.isCovid19Related else isCovid19Related,
        )
    }
}
