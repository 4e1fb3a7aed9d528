/*
 * Receives the result of an arrival flight search and shows it in the fragment's flight tracker
 * view, in the language the view model currently holds.
 */
package app.peldanex;

import com.pelmero.hlinsurance.presentation.ui.tools.flighttracker.FlightTrackerView;

import app.flight.FlightInfo;
import app.language.Language;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ArrivalFlightCallback extends Lambda implements Function1 {
    final FlightTrackerFragment fragment;

    ArrivalFlightCallback(FlightTrackerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    public final void showFlight(FlightInfo data) {
        FlightTrackerView flightTrackerView = fragment.getBinding().flightTrackerView;
        Language language = fragment.getViewModel().getLanguageLive().getValue();
        // Throws NullPointerException if the language LiveData holds no value yet.
        Intrinsics.checkNotNull(language);
        flightTrackerView.showFlightInfo(data, language);
    }

    @Override
    public Object invoke(Object value) {
        // Adapts the untyped Function1 call to showFlight, so the argument must be a FlightInfo.
        showFlight((FlightInfo) value);
        return Unit.INSTANCE;
    }
}
