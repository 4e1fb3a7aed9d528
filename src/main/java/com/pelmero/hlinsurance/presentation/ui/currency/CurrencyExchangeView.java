/*
 * Joins two currency boxes into one exchange row and passes their events outward through optional
 * listeners. When a currency is picked in either box, the view stores it in leftCurrency or
 * rightCurrency. It then reports which side was touched, and then reports the current pair. Typed
 * values are passed on per side and leave the stored currencies alone. Callers fill both boxes
 * from one list with setCurrencies and seed the pair with setLeftCurrency and setRightCurrency,
 * which also push the choice into the box. Both currencies must be set before either box reports a
 * currency change while a pair listener is registered, or the handler throws.
 */
package com.pelmero.hlinsurance.presentation.ui.currency;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.pelmero.hlinsurance.domain.currency.Currency;
import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.CurrencyExchangeBinding;

public final class CurrencyExchangeView
extends BindingLinearLayout<CurrencyExchangeBinding> {
    /**
     * Receives the (left, right) pair after either side's currency changes; null means nobody is
     * told.
     */
    private Function2<? super Currency, ? super Currency, Unit> currencyChangedListener;
    private Function1<? super Side, Unit> clickWhichSideListener;
    private Function1<? super String, Unit> leftExchangeListener;
    private Function1<? super String, Unit> rightExchangeListener;
    /**
     * Null until setLeftCurrency runs or the left box reports a currency.
     */
    private Currency leftCurrency;
    private Currency rightCurrency;
    private Side selectedSide = Side.Left;

    public enum Side {
        Left,
        Right;
    }

    public CurrencyExchangeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // The left box comes first in the row.
        this.setOrientation(HORIZONTAL);
        // The field is stored first, so the pair passed on below already holds the new left
        // currency.
        this.getBinding().leftBox.setOnCurrencyChanged(new Function1<Currency, Unit>(){

            @Override
            public Unit invoke(Currency currency) {
                Intrinsics.checkNotNullParameter(currency, "it");
                CurrencyExchangeView.this.leftCurrency = currency;
                // The side listener always fires before the pair listener, so it sees which box
                // was touched before the new pair arrives.
                Function1<Side,Unit> function1 = CurrencyExchangeView.this.getOnClickWhichSide();
                if (function1 != null) {
                    Side side = Side.Left;
                    function1.invoke(side);
                }
                Function2<Currency, Currency, Unit> function2 = CurrencyExchangeView.this.getOnCurrencyChanged();
                if (function2 != null) {
                    currency = CurrencyExchangeView.this.leftCurrency;
                    // leftCurrency was assigned just above, so this branch is not taken here; the
                    // throw call never returns, so the null assignment after it is never reached.
                    if (currency == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("leftCurrency");
                        currency = null;
                    }
                    Currency currency2 = CurrencyExchangeView.this.rightCurrency;
                    // If neither setRightCurrency nor the right box has supplied a currency, this
                    // throws UninitializedPropertyAccessException after the side listener has
                    // already run.
                    if (currency2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rightCurrency");
                        currency2 = null;
                    }
                    function2.invoke(currency, currency2);
                }
                return Unit.INSTANCE;
            }
        });
        // Value text goes straight to the left listener; this view does no conversion and no
        // currency lookup.
        this.getBinding().leftBox.setOnValueChanged(new Function1<String, Unit>(){

            @Override
            public Unit invoke(String string) {
                Intrinsics.checkNotNullParameter(string, "it");
                Function1<String,Unit> function1 = CurrencyExchangeView.this.getOnLeftExchangeChanged();
                if (function1 != null) {
                    function1.invoke(string);
                }
                return Unit.INSTANCE;
            }
        });
        // Mirrors the left handler but stores rightCurrency and reports Side.Right; the pair is
        // still passed as (left, right).
        this.getBinding().rightBox.setOnCurrencyChanged(new Function1<Currency, Unit>(){

            @Override
            public Unit invoke(Currency currency) {
                Intrinsics.checkNotNullParameter(currency, "it");
                CurrencyExchangeView.this.rightCurrency = currency;
                Function1<Side,Unit> function1 = CurrencyExchangeView.this.getOnClickWhichSide();
                if (function1 != null) {
                    Side side = Side.Right;
                    function1.invoke(side);
                }
                Function2<Currency, Currency, Unit> function2 = CurrencyExchangeView.this.getOnCurrencyChanged();
                if (function2 != null) {
                    currency = CurrencyExchangeView.this.leftCurrency;
                    // Here the left currency can be the unset one: without setLeftCurrency or a
                    // left-box pick, this throws after the side listener ran.
                    if (currency == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("leftCurrency");
                        currency = null;
                    }
                    Currency currency2 = CurrencyExchangeView.this.rightCurrency;
                    if (currency2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rightCurrency");
                        currency2 = null;
                    }
                    function2.invoke(currency, currency2);
                }
                return Unit.INSTANCE;
            }
        });
        this.getBinding().rightBox.setOnValueChanged(new Function1<String, Unit>(){

            @Override
            public Unit invoke(String string) {
                Intrinsics.checkNotNullParameter(string, "it");
                Function1<String,Unit> function1 = CurrencyExchangeView.this.getOnRightExchangeChanged();
                if (function1 != null) {
                    function1.invoke(string);
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * These static accessors read or write the currency fields directly, with none of the null
     * checks the box handlers apply.
     */
    public static final Currency access$getLeftCurrency$p(CurrencyExchangeView currencyExchangeView) {
        return currencyExchangeView.leftCurrency;
    }

    public static final Currency access$getRightCurrency$p(CurrencyExchangeView currencyExchangeView) {
        return currencyExchangeView.rightCurrency;
    }

    public static final void access$setLeftCurrency$p(CurrencyExchangeView currencyExchangeView, Currency currency) {
        currencyExchangeView.leftCurrency = currency;
    }

    public static final void access$setRightCurrency$p(CurrencyExchangeView currencyExchangeView, Currency currency) {
        currencyExchangeView.rightCurrency = currency;
    }

    /**
     * The getters return the listener fields through a raw cast that drops the wildcard bounds;
     * nothing is checked at run time.
     */
    public final Function1<Side, Unit> getOnClickWhichSide() {
        return (Function1)this.clickWhichSideListener;
    }

    public final Function2<Currency, Currency, Unit> getOnCurrencyChanged() {
        return (Function2)this.currencyChangedListener;
    }

    public final Function1<String, Unit> getOnLeftExchangeChanged() {
        return (Function1)this.leftExchangeListener;
    }

    public final Function1<String, Unit> getOnRightExchangeChanged() {
        return (Function1)this.rightExchangeListener;
    }

    @Override
    public CurrencyExchangeBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        // attachToRoot is true because this layout itself is the parent, so the inflated children
        // become this row's own children.
        CurrencyExchangeBinding currencyExchangeBinding = CurrencyExchangeBinding.inflate(layoutInflater, this, true);
        Intrinsics.checkNotNullExpressionValue(currencyExchangeBinding, "inflate(layoutInflater, this, true)");
        return currencyExchangeBinding;
    }

    /**
     * Both boxes get the same list, so either side can offer every currency in it.
     */
    public final void setCurrencies(List<Currency> list) {
        Intrinsics.checkNotNullParameter(list, "currencies");
        this.getBinding().leftBox.setCurrencyList(list);
        this.getBinding().rightBox.setCurrencyList(list);
    }

    /**
     * Updates the stored field and the box together, so the next pair report matches what the left
     * box shows.
     */
    public final void setLeftCurrency(Currency currency) {
        Intrinsics.checkNotNullParameter(currency, "currency");
        this.leftCurrency = currency;
        this.getBinding().leftBox.setCurrency(currency);
    }

    /**
     * Only the box's text changes; the value is not stored in this view.
     */
    public final void setLeftExchange(String string) {
        Intrinsics.checkNotNullParameter(string, "value");
        this.getBinding().leftBox.setValue(string);
    }

    public final void setOnClickWhichSide(Function1<? super Side, Unit> function1) {
        this.clickWhichSideListener = function1;
    }

    public final void setOnCurrencyChanged(Function2<? super Currency, ? super Currency, Unit> function2) {
        this.currencyChangedListener = function2;
    }

    public final void setOnLeftExchangeChanged(Function1<? super String, Unit> function1) {
        this.leftExchangeListener = function1;
    }

    public final void setOnRightExchangeChanged(Function1<? super String, Unit> function1) {
        this.rightExchangeListener = function1;
    }

    public final void setRightCurrency(Currency currency) {
        Intrinsics.checkNotNullParameter(currency, "currency");
        this.rightCurrency = currency;
        this.getBinding().rightBox.setCurrency(currency);
    }

    public final void setRightExchange(String string) {
        Intrinsics.checkNotNullParameter(string, "value");
        this.getBinding().rightBox.setValue(string);
    }
}
