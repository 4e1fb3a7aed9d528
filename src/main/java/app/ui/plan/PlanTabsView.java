/*
 * Shows two or three plan tabs, reports taps on a tab whose plan is not yet selected through
 * onPlanClicked, and draws a tick over the tab holding the selected plan. setPlans stores the
 * plans and the selection and binds each tab; the click listeners and dispatchDraw read those
 * fields later. Unlike PlanSelectorView, every plan read here is null-checked, so tapping or
 * drawing before setPlans never throws. The selection moves only when setPlans is called again.
 */
package app.ui.plan;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.product.CoveragePlan;
import app.ui.binding.ProductDetailTravelPlanTabLayoutBinding;
import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PlanTabsView extends BindingLinearLayout<ProductDetailTravelPlanTabLayoutBinding> {
    private CoveragePlan firstPlan;
    private CoveragePlan secondPlan;
    private CoveragePlan thirdPlan;
    /**
     * Only setPlans writes it, so a tap reports a plan but never moves the tick by itself.
     */
    private CoveragePlan selectedPlan;
    private Drawable tickDrawable;
    private int tickSize;
    private int tickPadding;
    private Function1<? super CoveragePlan, Unit> onPlanClicked;
    
    // Kotlin default-argument constructor: bit 2 of mask means attrs was omitted.
    public PlanTabsView(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs);
    }
    
    public PlanTabsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Resources res = this.getResources();
        Drawable tickDrawable = res.getDrawable(R.drawable.plan_selectedtick, context.getTheme());
        Intrinsics.checkNotNullExpressionValue(tickDrawable, "res.getDrawable(R.drawab\u2026ectedtick, context.theme)");
        this.tickDrawable = tickDrawable;
        this.tickSize = res.getDimensionPixelSize(R.dimen.product_detail_plan_tab_tick_size);
        this.tickPadding = res.getDimensionPixelSize(R.dimen.product_detail_plan_tab_tick_padding);
        // Taps on the already-selected tab are ignored, and a tab without a plan reports nothing.
        // Before setPlans both fields are null and compare equal, so the tap is dropped.
        this.getBinding().
                planTabLayoutFirst
                .setOnClickListener(view -> {
                    if (!Intrinsics.areEqual(this.selectedPlan, this.firstPlan)) {
                        CoveragePlan plan = this.firstPlan;
                        if (plan != null) {
                            Function1 listener = this.onPlanClicked;
                            if (listener != null) {
                                listener.invoke(plan);
                            }
                            
                        }
                        
                    }
                    
                });
        this.getBinding().
                planTabLayoutSecond
                .setOnClickListener(view -> {
                    if (!Intrinsics.areEqual(this.selectedPlan, this.secondPlan)) {
                        CoveragePlan plan = this.secondPlan;
                        if (plan != null) {
                            Function1 listener = this.onPlanClicked;
                            if (listener != null) {
                                listener.invoke(plan);
                            }
                            
                        }
                        
                    }
                    
                });
        // Same rule for the third tab, which may have no plan when only two were given.
        this.getBinding().
                planTabLayoutThird
                .setOnClickListener(view -> {
                    if (!Intrinsics.areEqual(this.selectedPlan, this.thirdPlan)) {
                        CoveragePlan plan = this.thirdPlan;
                        if (plan != null) {
                            Function1 listener = this.onPlanClicked;
                            if (listener != null) {
                                listener.invoke(plan);
                            }
                            
                        }
                        
                    }
                    
                });
    }
    
    // Draws the tick at the top-right corner of the tab showing the selected plan.
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first, so the tick covers them.
        super.dispatchDraw(canvas);
        FrameLayout selectedTab;
        // Comparison is null-safe equals in tab order, so an unset plan matches a null selection.
        // Before setPlans both are null, and the first tab gets the tick.
        if (Intrinsics.areEqual(this.firstPlan, this.selectedPlan)) {
            selectedTab = this.getBinding().planTabLayoutFirst;
        } else if (Intrinsics.areEqual(this.secondPlan, this.selectedPlan)) {
            selectedTab = this.getBinding().planTabLayoutSecond;
        } else if (Intrinsics.areEqual(this.thirdPlan, this.selectedPlan)) {
            selectedTab = this.getBinding().planTabLayoutThird;
        } else {
            selectedTab = null;
        }
        
        if (selectedTab != null) {
            Drawable tick = this.tickDrawable;
            if (tick == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tickDrawable");
            }
            
            // The tick is shifted up and right by tickPadding past the tab's corner. With top 0,
            // right 200, padding 4 and size 20, the bounds are left 184, top -4, right 204, bottom
            // 16.
            int top = selectedTab.getTop() - this.tickPadding;
            int bottom = this.tickSize + top;
            int right = selectedTab.getRight() + this.tickPadding;
            tick.setBounds(right - this.tickSize, top, right, bottom);
            tick.draw(canvas);
        }
    }
    
    // Needs at least two plans; a third tab is shown only when exactly three are given.
    public final void setPlans(List<CoveragePlan> plans, CoveragePlan selectedPlan) {
        // Fewer than two plans leaves every earlier plan, selection and binding in place.
        if (plans.size() < 2) {
            return;
        }
        
        this.firstPlan = plans.get(0);
        this.secondPlan = plans.get(1);
        this.selectedPlan = selectedPlan;
        CoveragePlan firstPlan = this.firstPlan;
        // A null entry is not bound, so that tab keeps showing whatever it last held.
        if (firstPlan != null) {
            this.getBinding().planTabLayoutFirst.bind(firstPlan);
        }
        
        CoveragePlan secondPlan = this.secondPlan;
        if (secondPlan != null) {
            this.getBinding().planTabLayoutSecond.bind(secondPlan);
        }
        
        // Only a list of exactly three shows the third tab. Longer lists hide it, and their plans
        // past the second go unused.
        if (plans.size() == 3) {
            this.getBinding().planTabLayoutThird.setVisibility(View.VISIBLE);
            CoveragePlan thirdPlan = plans.get(2);
            this.thirdPlan = thirdPlan;
            if (thirdPlan != null) {
                this.getBinding().planTabLayoutThird.bind(thirdPlan);
            }
        } else {
            this.getBinding().planTabLayoutThird.setVisibility(View.GONE);
        }
    }
    
    public final Function1<CoveragePlan, Unit> getOnPlanClicked() {
        return (Function1<CoveragePlan, Unit>) this.onPlanClicked;
    }
    
    @Override
    public ProductDetailTravelPlanTabLayoutBinding createBinding(LayoutInflater layoutInflater) {
        // attachToRoot is true, so the inflated tabs join this layout as its content.
        return ProductDetailTravelPlanTabLayoutBinding.inflate(layoutInflater, this, true);
    }
    
    public final void setOnPlanClicked(Function1<? super CoveragePlan, Unit> onPlanClicked) {
        // Replaces any earlier listener; null makes every tap a no-op.
        this.onPlanClicked = onPlanClicked;
    }
}
