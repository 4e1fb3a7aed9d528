/*
 * Currency-rate state hierarchy closed by a private constructor to two subclasses. Rejected wraps
 * a CurrencyRateCallRejected. Converted keeps two CurrencyRateResponse values, a rate and an
 * inverse rate, each readable through its own getter.
 */
package app.currency;

import com.pelmero.hlinsurance.domain.currency.CurrencyRateCallRejected;
import com.pelmero.hlinsurance.domain.currency.CurrencyRateResponse;

public abstract class CurrencyRateState {

    private CurrencyRateState() {
    }

    public static final class Rejected extends CurrencyRateState {
        private final CurrencyRateCallRejected rejection;

        public Rejected(CurrencyRateCallRejected currencyRateCallRejected) {
            super();
            rejection = currencyRateCallRejected;
        }
    }

    public static final class Converted extends CurrencyRateState {
        private final CurrencyRateResponse rate;
        private final CurrencyRateResponse inverseRate;

        public final CurrencyRateResponse getInverseRate() {
            return this.inverseRate;
        }

        public final CurrencyRateResponse getRate() {
            return this.rate;
        }

        /**
         * The first argument becomes the rate and the second the inverse rate; both have the same
         * type, so swapped arguments at a call site are not caught.
         */
        public Converted(CurrencyRateResponse currencyRateResponse, CurrencyRateResponse currencyRateResponse2) {
            super();
            rate = currencyRateResponse;
            inverseRate = currencyRateResponse2;
        }
    }
}
