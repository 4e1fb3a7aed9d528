/*
 * Defines two constants, F and P, each holding the int from R.string that getResId returns.
 */
package com.pelmero.hlinsurance.domain.policy.detail;

import com.hlinsurance.R;

public enum WorkingHourType {
    F(R.string.working_hour_type_f),
    P(R.string.working_hour_type_p),
    ;

    private final int resId;

    WorkingHourType(int resId) {
        this.resId = resId;
    }

    public final int getResId() {
        return resId;
    }
}
