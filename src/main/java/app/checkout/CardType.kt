package app.checkout

import kotlinx.serialization.Serializable

/** Card brand of an offline card payment, sent as its one-letter code. */
@Serializable
enum class CardType {
    /** Mastercard */
    M,

    /** Visa */
    V
}
