package com.pelmero.hlinsurance.domain.order

import app.checkout.CardType
import com.pelmero.hlinsurance.domain.LocalDateAsIso
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.threeten.bp.LocalDate

/** Card holder and card details sent for an offline (bank) card payment. */
@Serializable
data class CardInfo(
    @SerialName("CardType") val cardType: CardType,
    @SerialName("Surname") val surname: String,
    @SerialName("GivenName") val givenName: String,
    @SerialName("Email") val email: String,
    @SerialName("Bank") val bank: String,
    @SerialName("CardNumber") val cardNumber: String,
    @Serializable(with = LocalDateAsIso::class) @SerialName("DOB") val dateOfBirth: LocalDate,
    @Serializable(with = LocalDateAsIso::class) @SerialName("CardHolderDOB") val cardHolderDateOfBirth: LocalDate
)
