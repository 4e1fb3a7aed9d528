package com.pelmero.hlinsurance.domain.claim

import app.serial.LocalDateIsoLenientSerializer
import app.serial.LocalDateTimeIsoSerializer
import com.pelmero.hlinsurance.domain.policy.detail.Relationship
import com.pelmero.hlinsurance.domain.policy.detail.RelationshipSerializer
import kotlinx.serialization.KSerializer
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

// The app's date and relationship serializers are Java singletons; the serialization plugin needs
// Kotlin objects for @Serializable(with = ...), so these delegate to them.

/** ISO date; a date-time is also accepted and cut to its date. */
object LocalDateAsIso : KSerializer<LocalDate> by LocalDateIsoLenientSerializer.INSTANCE

/** ISO date-time. */
object LocalDateTimeAsIso : KSerializer<LocalDateTime> by LocalDateTimeIsoSerializer.INSTANCE

/** SELF/SPOU/CHLD/OTCH, or the free-text description of OTHER_RELATIVE. */
object RelationshipAsText : KSerializer<Relationship> by RelationshipSerializer.INSTANCE
