package com.pelmero.hlinsurance.domain

import app.serial.BigDecimalStringSerializer
import app.serial.LocalDateIsoLenientSerializer
import java.math.BigDecimal
import kotlinx.serialization.KSerializer
import org.threeten.bp.LocalDate

// Kotlin objects over the app's Java serializers, so the Kotlin DTOs can name them in
// @Serializable(with = ...): the plugin takes an object, not a Java class with an INSTANCE field.

/** ISO dates, read leniently, as the Java DTOs do with LocalDateIsoLenientSerializer. */
internal object LocalDateAsIso : KSerializer<LocalDate> by LocalDateIsoLenientSerializer.INSTANCE

/** Amounts sent as strings, as the Java DTOs do with BigDecimalStringSerializer. */
internal object BigDecimalAsString : KSerializer<BigDecimal> by BigDecimalStringSerializer.INSTANCE
