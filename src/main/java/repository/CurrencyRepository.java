package repository;

import app.currency.CurrencyListState;
import app.currency.CurrencyRateState;

import io.reactivex.rxjava3.core.Observable;

import app.language.Language;

/**
 * Asynchronous access to currency data; both calls return results rather than blocking.
 */
public interface CurrencyRepository {

    /**
     * @param code 语言
     */
    Observable<CurrencyListState> fetchCurrencyList(Language code);

    /**
     * @param from  原始币种
     * @param to    兑换币种
     */
    Observable<CurrencyRateState> fetchCurrencyRates(String from, String to);
}
