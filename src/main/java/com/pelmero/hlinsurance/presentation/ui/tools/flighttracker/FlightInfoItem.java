/*
 * Fills a flight card from one FlightInfo. bind finds the name and city of the non-Hong-Kong
 * airport in the app language. It puts that airport on the origin side for an arrival, or on the
 * destination side for a departure, with HKG on the other side. The other fields are copied over,
 * and a null time, status or terminal shows as empty text.
 */
package com.pelmero.hlinsurance.presentation.ui.tools.flighttracker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import app.flight.FlightInfo;
import app.language.Language;
import app.table.AirportTable;
import app.ui.binding.FlightInfoBinding;

import com.pelmero.hlinsurance.presentation.ui.base.BindingConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * The found flight: where it comes from and goes to (the Hong Kong end is HKG), its date and
 * scheduled time, its number with the current status, and the terminal.
 */
public final class FlightInfoItem extends BindingConstraintLayout<FlightInfoBinding> {
    /**
     * Used as both the city text and the airport text of the Hong Kong end.
     */
    private static final String HONG_KONG = "HKG";

    public FlightInfoItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public FlightInfoBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        return FlightInfoBinding.inflate(layoutInflater, this, true);
    }

    // The airport's name and city follow the app language; an airport not in the table shows its
    // code only.
    public final void bind(FlightInfo info, Language language) {
        Intrinsics.checkNotNullParameter(info, "info");
        Intrinsics.checkNotNullParameter(language, "language");
        AirportTable airport = info.getAirport();
        // Only ZH_HANT_HK picks the Chinese name and location; every other language gets the
        // English ones.
        boolean chinese = language == Language.ZH_HANT_HK;
        String otherCode = info.getAirportCode() != null ? info.getAirportCode() : "";
        String otherName = airport == null ? otherCode : (chinese ? airport.getZhName() : airport.getEnName());
        String otherCity = airport == null ? "" : (chinese ? airport.getZhLocation() : airport.getEnLocation());
        FlightInfoBinding binding = getBinding();
        // Example: an arrival whose airport has the English city Tokyo shows Tokyo and that
        // airport's name on the from side, and HKG twice on the destination side; the same flight
        // as a departure swaps the two sides.
        if (info.isArrival()) {
            binding.from.setText(otherCity);
            binding.fromAirport.setText(otherName);
            binding.destination.setText(HONG_KONG);
            binding.destinationAirport.setText(HONG_KONG);
        } else {
            binding.from.setText(HONG_KONG);
            binding.fromAirport.setText(HONG_KONG);
            binding.destination.setText(otherCity);
            binding.destinationAirport.setText(otherName);
        }
        // Date and flight number are set as given; only time, status and terminal are checked for
        // null.
        binding.estimateTimeTitle.setText(info.getDate());
        binding.estimateTimeMessage.setText(info.getTime() != null ? info.getTime() : "");
        binding.realTimeTitle.setText(info.getFlightNumber());
        binding.realTimeMessage.setText(info.getStatus() != null ? info.getStatus() : "");
        binding.terminal.setText(info.getTerminal() != null ? info.getTerminal() : "");
    }
}
