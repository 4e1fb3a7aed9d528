/*
 * Forwards address changes to the domestic helper order view model as a one-argument Kotlin
 * function. invoke casts its argument to a ValueBox, onAddressChanged rejects null and hands the
 * box unchanged to the captured view model, and Unit is returned.
 */
package order.step3;

import app.event.ValueBox;
import app.order.viewmodel.DomesticHelperOrderViewModel;

import com.pelmero.hlinsurance.presentation.ui.order.step3.AddressInformationView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AddressChangedListener extends Lambda implements Function1 {
    final DomesticHelperOrderViewModel $dhViewModel;

    AddressChangedListener(DomesticHelperOrderViewModel dhViewModel) {
        super(1);
        this.$dhViewModel = dhViewModel;
    }

    public final void onAddressChanged(ValueBox<AddressInformationView.AddressData> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.$dhViewModel.onAddressChanged(it);
    }

    @Override
    public Object invoke(Object value) {
        // The cast is unchecked, so an argument that is not a ValueBox fails with
        // ClassCastException before the null check runs.
        onAddressChanged((ValueBox) value);
        return Unit.INSTANCE;
    }
}
