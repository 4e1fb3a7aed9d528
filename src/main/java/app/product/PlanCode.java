/*
 * Maps each plan code to a string resource id. S1 and S2 reuse the P1 and P2 resources, so each of
 * those pairs shows the same text.
 */
package app.product;

import com.hlinsurance.R;

public enum PlanCode {
    T1(R.string.product_plan_t1),
    T2(R.string.product_plan_t2),
    P1(R.string.product_plan_p1),
    P2(R.string.product_plan_p2),
    S1(R.string.product_plan_p1),
    S2(R.string.product_plan_p2),
    ONE(R.string.product_plan_one),
    HALF(R.string.product_plan_half);

    private final int resId;

    PlanCode(int resId) {
        this.resId = resId;
    }

    public final int getResId() {
        return this.resId;
    }
}
