/*
 * Lists three plan constants, ONE, HALF and QUTR, each holding the int from R.string that getResId
 * hands back.
 */
package com.pelmero.hlinsurance.domain.policy.detail;

import com.hlinsurance.R;

public enum AssistantPlan {
    ONE(R.string.assistant_plan_one),
    HALF(R.string.assistant_plan_half),
    QUTR(R.string.home_assistant_insured_period_three_months),
    ;

    private final int resId;

    AssistantPlan(int resId) {
        this.resId = resId;
    }

    public final int getResId() {
        return resId;
    }
}
