/*
 * Currency-list state hierarchy whose private constructor leaves Loaded as its only subclass;
 * Loaded wraps the given CurrencyListResponse and returns it unchanged.
 */
package app.currency;

import com.pelmero.hlinsurance.domain.currency.CurrencyListResponse;

public abstract class CurrencyListState {

    private CurrencyListState() {
    }

    public static final class Loaded extends CurrencyListState {
        private final CurrencyListResponse response;

        public final CurrencyListResponse getResponse() {
            return this.response;
        }

        public Loaded(CurrencyListResponse currencyListResponse) {
            super();
            response = currencyListResponse;
        }
    }
}
