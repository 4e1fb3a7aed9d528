/*
 * Adapts a card-holder toggle into a one-argument Kotlin function: invoke casts its argument to
 * Boolean, passes it (null included) to the captured view model's setCardHolder, and returns Unit.
 */
package app.wallet.select;

import app.payment.creditcard.ProfileViewModelContract;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class CardHolderChangeFunction extends Lambda implements Function1 {
    final ProfileViewModelContract creditCardViewModel;

    CardHolderChangeFunction(ProfileViewModelContract profileViewModelContract) {
        super(1);
        this.creditCardViewModel = profileViewModelContract;
    }

    public final void changeCardHolder(Boolean bool) {
        this.creditCardViewModel.setCardHolder(bool);
    }

    @Override
    public Object invoke(Object value) {
        changeCardHolder((Boolean) value);
        return Unit.INSTANCE;
    }
}
