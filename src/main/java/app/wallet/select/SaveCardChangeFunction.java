/*
 * Adapts a save-card toggle into a one-argument Kotlin function: invoke unboxes its argument and
 * passes it to the captured view model's setSaveCard, so the argument must be a non-null Boolean
 * or the unboxing throws NullPointerException.
 */
package app.wallet.select;

import app.payment.creditcard.ProfileViewModelContract;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class SaveCardChangeFunction extends Lambda implements Function1 {
    final ProfileViewModelContract creditCardViewModel;

    SaveCardChangeFunction(ProfileViewModelContract profileViewModelContract) {
        super(1);
        this.creditCardViewModel = profileViewModelContract;
    }

    public final void changeSaveCard(boolean saveCard) {
        this.creditCardViewModel.setSaveCard(saveCard);
    }

    @Override
    public Object invoke(Object value) {
        changeSaveCard(((Boolean) value).booleanValue());
        return Unit.INSTANCE;
    }
}
