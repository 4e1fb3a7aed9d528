/*
 * Bundles a current weather reading (location, icon, date-time text, temperature, humidity) with a
 * list of forecast days into one immutable value. Every field is nullable. The no-argument
 * constructor fills all six fields with empty or zero defaults through the mask-based constructor,
 * while the six-argument constructor stores whatever it is given, nulls included. equals, hashCode
 * and toString cover all six fields and treat null as an ordinary value.
 */
package app.weather;

import com.pelmero.hlinsurance.domain.weather.Forecastday;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WeatherDisplayItem {
    private final String currentDateTime;

    private final Long currentHumidity;

    private final Double currentTemp;

    private final String currentWeatherIcon;

    private final List<Forecastday> forecastDays;

    private final String location;

    public WeatherDisplayItem() {
        // Mask 63 is 1+2+4+8+16+32, so all six bits are set and every parameter is replaced by its
        // default. The null arguments passed here are never used.
        this(null, null, null, null, null, null, 63, null);
    }

    public WeatherDisplayItem(String location, String currentWeatherIcon, String currentDateTime, Double currentTemp, Long currentHumidity, List<Forecastday> list) {
        this.location = location;
        this.currentWeatherIcon = currentWeatherIcon;
        this.currentDateTime = currentDateTime;
        this.currentTemp = currentTemp;
        this.currentHumidity = currentHumidity;
        this.forecastDays = list;
    }

    public /* synthetic */ WeatherDisplayItem(String location, String currentWeatherIcon, String currentDateTime, Double currentTemp, Long currentHumidity, List<Forecastday> forecastDays, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Each set bit picks one field's default. Bits 1, 2 and 4 give location,
        // currentWeatherIcon and currentDateTime an empty string, bit 8 sets currentTemp to 0.0,
        // bit 16 sets currentHumidity to 0, and bit 32 gives forecastDays an empty list. With mask
        // 12, for example, only currentDateTime and currentTemp are defaulted and the other four
        // arguments pass through.
        this((mask & 1) != 0 ? "" : location, (mask & 2) != 0 ? "" : currentWeatherIcon, (mask & 4) != 0 ? "" : currentDateTime, (mask & 8) != 0 ? Double.valueOf(0.0d) : currentTemp, (mask & 16) != 0 ? Long.valueOf(0L) : currentHumidity, (mask & 32) != 0 ? CollectionsKt.emptyList() : forecastDays);
    }

    public final String getCurrentDateTime() {
        return this.currentDateTime;
    }

    public final Long getCurrentHumidity() {
        return this.currentHumidity;
    }

    public final Double getCurrentTemp() {
        return this.currentTemp;
    }

    public final String getCurrentWeatherIcon() {
        return this.currentWeatherIcon;
    }

    public final List<Forecastday> getForecastDays() {
        return this.forecastDays;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WeatherDisplayItem)) return false;
        WeatherDisplayItem weatherDisplayItem = (WeatherDisplayItem) other;
        if (!Intrinsics.areEqual(this.location, weatherDisplayItem.location)) return false;
        if (!Intrinsics.areEqual(this.currentWeatherIcon, weatherDisplayItem.currentWeatherIcon)) return false;
        if (!Intrinsics.areEqual(this.currentDateTime, weatherDisplayItem.currentDateTime)) return false;
        if (!Intrinsics.areEqual(this.currentTemp, weatherDisplayItem.currentTemp)) return false;
        if (!Intrinsics.areEqual(this.currentHumidity, weatherDisplayItem.currentHumidity)) return false;
        if (!Intrinsics.areEqual(this.forecastDays, weatherDisplayItem.forecastDays)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // After the running value is multiplied by 31, each field adds its hash, or 0 when it is
        // null. The list's share is held in result2 and added last, so a null list and a list
        // whose hash is 0 give the same result.
        int result = 0;
        int result2 = 0;
        String str = this.location;
        result = (result * 31) + (str == null ? 0 : str.hashCode());
        String str2 = this.currentWeatherIcon;
        result = (result * 31) + (str2 == null ? 0 : str2.hashCode());
        String str3 = this.currentDateTime;
        result = (result * 31) + (str3 == null ? 0 : str3.hashCode());
        Double d2 = this.currentTemp;
        result = (result * 31) + (d2 == null ? 0 : d2.hashCode());
        Long l2 = this.currentHumidity;
        result = (result * 31) + (l2 == null ? 0 : l2.hashCode());
        List<Forecastday> list = this.forecastDays;
        if (list != null) {
            result2 = list.hashCode();
        }
        return (result * 31) + result2;
    }

    @Override
    public String toString() {
        return "WeatherDisplayItem(location=" + this.location + ", currentWeatherIcon=" + this.currentWeatherIcon + ", currentDateTime=" + this.currentDateTime + ", currentTemp=" + this.currentTemp + ", currentHumidity=" + this.currentHumidity + ", forecastDays=" + this.forecastDays + ")";
    }
}
