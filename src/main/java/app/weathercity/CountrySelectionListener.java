/*
 * Single shared Function1 for country changes: invoke checks that the Country is non-null and
 * returns Unit, and onCountrySelected does nothing beyond the same check. WeatherInfoFragment
 * installs this shared instance on its weather view.
 */
package app.weathercity;

import com.pelmero.hlinsurance.domain.weather.Country;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CountrySelectionListener extends Lambda<Unit> implements Function1<Country, Unit> {
    public static final CountrySelectionListener instance = new CountrySelectionListener();

    CountrySelectionListener() {
        super(1);
    }

    @Override
    public Unit invoke(Country country) {
        Intrinsics.checkNotNullParameter(country, "it");
        onCountrySelected(country);
        return Unit.INSTANCE;
    }

    public final void onCountrySelected(Country it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }
}
