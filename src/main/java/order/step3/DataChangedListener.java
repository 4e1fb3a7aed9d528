/*
 * Forwards domestic helper info changes to the domestic helper order view model as a one-argument
 * Kotlin function. invoke casts its argument to a ValueBox, onDataChanged rejects null and passes
 * the box to onDomesticHelperInfoChanged on the captured view model, and Unit is returned.
 */
package order.step3;

import app.event.ValueBox;
import app.order.viewmodel.DomesticHelperOrderViewModel;

import com.pelmero.hlinsurance.presentation.ui.order.step3.DomesticHelperInfoView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DataChangedListener extends Lambda implements Function1 {
    final DomesticHelperOrderViewModel $dhViewModel;

    DataChangedListener(DomesticHelperOrderViewModel dhViewModel) {
        super(1);
        this.$dhViewModel = dhViewModel;
    }

    public final void onDataChanged(ValueBox<DomesticHelperInfoView.DomesticHelperData> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.$dhViewModel.onDomesticHelperInfoChanged(it);
    }

    @Override
    public Object invoke(Object value) {
        // The cast is unchecked, so an argument of any other type fails with ClassCastException
        // before the null check.
        onDataChanged((ValueBox) value);
        return Unit.INSTANCE;
    }
}
