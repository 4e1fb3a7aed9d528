/*
 * Holds spouse form data and an enabled flag as observable LiveData, with setters and a date
 * range; the companion helper forwards to setSpouseData, defaulting enable when marked omitted.
 */
package order.step3;

import androidx.lifecycle.LiveData;

import app.event.ValueBox;
import domain.daterange.DateRange;

public interface SpouseDataHolder {
    LiveData<ValueBox<ApplicantFragment.ApplicantFormState>> getSpouseDataLive();

    LiveData<Boolean> getEnabledLive();

    void setWithSpouse(boolean withSpouse);

    void setSpouseData(ValueBox<ApplicantFragment.ApplicantFormState> spouseData, boolean enable);

    DateRange getDateRange();

    final class OrderViewModelCompanion {
        public static void setSpouseData(
                SpouseDataHolder $this,
                ValueBox spouseData,
                boolean enable,
                int mask,
                Object superCall) {
            // Any non-null superCall throws before mask is read.
            if (superCall != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: setSpouseData");
            } else {
                // Bit 2 of mask marks enable as omitted, forcing false; e.g. mask 3 with enable
                // true forwards false.
                if ((mask & 2) != 0) {
                    enable = false;
                }

                $this.setSpouseData(spouseData, enable);
            }
        }
    }
}
