package order.checkout;

import com.pelmero.hlinsurance.domain.order.CardInfo;
import com.pelmero.hlinsurance.domain.order.PaymentInfo;

/**
 * Helpers for the payment part of an order request.
 */
public final class PaymentInfoKt {
    private PaymentInfoKt() {
    }

    /**
     * Returns the payment info with the card number reduced to its digits (the form shows it in
     * groups with spaces). Without card details it is returned unchanged.
     */
    public static PaymentInfo normalizeCardNumber(PaymentInfo paymentInfo) {
        CardInfo card = paymentInfo.getCardInfo();
        if (card == null) {
            return paymentInfo;
        }
        // Drops everything but ASCII digits, so "1234 5678" becomes "12345678".
        String digits = card.getCardNumber().replaceAll("[^0-9]", "");
        // Every field is passed back unchanged except the card number.
        CardInfo normalized = card.copy(card.getCardType(), card.getSurname(), card.getGivenName(), card.getEmail(),
                card.getBank(), digits, card.getDateOfBirth(), card.getCardHolderDateOfBirth());
        // Every bit of the mask but the card's (2) keeps the field of paymentInfo.
        return PaymentInfo.copy$default(paymentInfo, null, normalized, null, null, null, null, null, 0x7D, null);
    }
}
