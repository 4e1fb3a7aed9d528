/*
 * Turns CurrencyRepository's reactive requests into plain callbacks: each method subscribes once,
 * hands the emitted state to result and maps any error to a call with null. The list request takes
 * the language from SettingRepository at call time, while the rate request needs only the two
 * currency codes.
 */
package exchange;

import app.currency.CurrencyListState;
import app.currency.CurrencyRateState;
import app.language.Language;
import app.settings.SettingRepository;

import com.pelmero.hlinsurance.domain.currency.Currency;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import repository.CurrencyRepository;

/**
 * The currency converter's data for the home card and the travel helper: the currency list in the
 * app's language, and the rate between two currencies both ways. Results arrive on the main
 * thread; a failed request gives null.
 */
public final class ExchangeRepository {
    private final CurrencyRepository currencyRepository;
    private final SettingRepository settingRepository;

    public ExchangeRepository(CurrencyRepository currencyRepository, SettingRepository settingRepository) {
        // Kotlin's parameter checks make a null dependency fail here, at construction, instead of
        // on the first fetch.
        Intrinsics.checkNotNullParameter(currencyRepository, "currencyRepository");
        Intrinsics.checkNotNullParameter(settingRepository, "settingRepository");
        this.currencyRepository = currencyRepository;
        this.settingRepository = settingRepository;
    }

    // The language setting must already be loaded.
    public final void fetchCurrencies(Function1<? super CurrencyListState, Unit> result) {
        Intrinsics.checkNotNullParameter(result, "result");
        Language language = this.settingRepository.getLanguage().getValue();
        // A null language stops the call with an exception before any request is made.
        Intrinsics.checkNotNull(language);
        // observeOn moves only the delivery of the result or error to the main thread; the thread
        // the request itself runs on is set up by the repository.
        this.currencyRepository.fetchCurrencyList(language)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result::invoke, error -> result.invoke(null));
    }

    public final void fetchRates(Currency from, Currency to, Function1<? super CurrencyRateState, Unit> result) {
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(to, "to");
        Intrinsics.checkNotNullParameter(result, "result");
        // Only the currency codes are passed on, in from-then-to order.
        this.currencyRepository.fetchCurrencyRates(from.getCode(), to.getCode())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result::invoke, error -> result.invoke(null));
    }
}
