/*
 * Shows two or three plan tabs, reports taps and jumps to the owner, and draws a tick over the tab
 * holding the selected plan. setPlans stores the plans and the selection and binds each tab. The
 * listeners built in the constructor read those fields when a tab fires, and dispatchDraw reads
 * them on every draw. dispatchDraw throws while firstPlan is unset, so setPlans must run before
 * the view is drawn. The selection only changes through setPlans, so the owner must call it again
 * to move the tick after a tap.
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
import app.product.PlanType;
import app.ui.binding.ProductDetailPlanTabLayoutBinding;
import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;
import com.pelmero.hlinsurance.presentation.ui.product.detail.coverage.ProductPlanTabView;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlanSelectorView extends BindingLinearLayout<ProductDetailPlanTabLayoutBinding> {
    /**
     * The first two plans are required once drawing or tapping starts: reading either while unset
     * throws an uninitialized-property exception instead of yielding null.
     */
    private CoveragePlan firstPlan;
    private CoveragePlan secondPlan;
    /**
     * Optional: stays null when no third plan is given, and every reader null-checks it rather
     * than throwing.
     */
    private CoveragePlan thirdPlan;
    /**
     * The plan the tick marks, compared by equals against the three tab plans. Only setPlans
     * writes it, so taps alone never move the tick.
     */
    private CoveragePlan selectedPlan;
    /**
     * tickDrawable, tickSize and tickPadding are loaded once in the constructor. tickSize is both
     * the width and the height of the tick, and tickPadding pushes it outward past the tab's
     * top-right corner.
     */
    private Drawable tickDrawable;
    private int tickSize;
    private int tickPadding;
    /**
     * Owner callbacks; either may be null, and the matching event is then dropped.
     */
    private Function1<? super CoveragePlan, Unit> onPlanClicked;
    private Function1<? super PlanType, Unit> onJumpClicked;
    
    // Kotlin default-argument constructor: bit 2 of mask means attrs was omitted.
    public PlanSelectorView(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs);
    }
    
    public PlanSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Resources res = this.getResources();
        // Resolved against the context's theme so themed attributes apply; a null result fails the
        // check on the next line during construction.
        Drawable tickDrawable = res.getDrawable(R.drawable.plan_selectedtick, context.getTheme());
        Intrinsics.checkNotNullExpressionValue(tickDrawable, "res.getDrawable(R.drawab\u2026ectedtick, context.theme)");
        this.tickDrawable = tickDrawable;
        this.tickSize = res.getDimensionPixelSize(R.dimen.product_detail_plan_tab_tick_size);
        this.tickPadding = res.getDimensionPixelSize(R.dimen.product_detail_plan_tab_tick_padding);
        ProductPlanTabView firstTab = this.getBinding().productDetailPlanTabLayoutFirst;
        // A plain tap reports the first plan even when it is already selected. firstPlan is read
        // only when a listener is set, so a tap with no listener never throws.
        firstTab.setOnClickListener(view -> {
            Function1 listener = this.onPlanClicked;
            if (listener != null) {
                CoveragePlan plan = this.firstPlan;
                if (plan == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firstPlan");
                }
                
                listener.invoke(plan);
            }
            
        });
        
        // Holds each tab's jump handler in turn before it is handed to that tab.
        Function1 onJump;
        
        final class FirstTabJumpHandler extends Lambda implements Function1 {
            FirstTabJumpHandler() {
                super(1);
            }
            
            /**
             * Selects, then jumps: if the first plan is not the selected one, onPlanClicked
             * receives it before onJumpClicked receives jumpType, so the owner sees the plan
             * change before the jump. Example: with secondPlan selected and a jump of type T,
             * onPlanClicked(firstPlan) runs, then onJumpClicked(T).
             */
            public final void handleJump(PlanType jumpType) {
                Intrinsics.checkNotNullParameter(jumpType, "it");
                CoveragePlan firstPlan = PlanSelectorView.this.firstPlan;
                if (firstPlan == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firstPlan");
                }
                
                if (!Intrinsics.areEqual(PlanSelectorView.this.selectedPlan, firstPlan)) {
                    Function1 onPlanClicked = PlanSelectorView.this.onPlanClicked;
                    if (onPlanClicked != null) {
                        CoveragePlan plan = PlanSelectorView.this.firstPlan;
                        if (plan == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("firstPlan");
                        }
                        
                        onPlanClicked.invoke(plan);
                    }
                    
                }
                
                Function1 onJumpClicked = PlanSelectorView.this.onJumpClicked;
                if (onJumpClicked != null) {
                    onJumpClicked.invoke(jumpType);
                }
                
            }
            
            @Override
            public Object invoke(Object value) {
                this.handleJump((PlanType) value);
                return Unit.INSTANCE;
            }
        }
        onJump = new FirstTabJumpHandler();
        firstTab.setOnJump(onJump);
        ProductPlanTabView secondTab = this.getBinding().productDetailPlanTabLayoutSecond;
        // Same as the first tab, keyed on secondPlan, which throws if unset while a listener is
        // set.
        secondTab.setOnClickListener(view -> {
            Function1 listener = this.onPlanClicked;
            if (listener != null) {
                CoveragePlan plan = this.secondPlan;
                if (plan == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("secondPlan");
                }
                
                listener.invoke(plan);
            }
            
        });
        final class SecondTabJumpHandler extends Lambda implements Function1 {
            SecondTabJumpHandler() {
                super(1);
            }
            
            /**
             * Same select-then-jump order as the first tab's handler, keyed on secondPlan.
             */
            public final void handleJump(PlanType jumpType) {
                Intrinsics.checkNotNullParameter(jumpType, "it");
                CoveragePlan secondPlan = PlanSelectorView.this.secondPlan;
                if (secondPlan == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("secondPlan");
                }
                
                if (!Intrinsics.areEqual(PlanSelectorView.this.selectedPlan, secondPlan)) {
                    Function1 onPlanClicked = PlanSelectorView.this.onPlanClicked;
                    if (onPlanClicked != null) {
                        CoveragePlan plan = PlanSelectorView.this.secondPlan;
                        if (plan == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("secondPlan");
                        }
                        
                        onPlanClicked.invoke(plan);
                    }
                    
                }
                
                Function1 onJumpClicked = PlanSelectorView.this.onJumpClicked;
                if (onJumpClicked != null) {
                    onJumpClicked.invoke(jumpType);
                }
                
            }
            
            @Override
            public Object invoke(Object value) {
                this.handleJump((PlanType) value);
                return Unit.INSTANCE;
            }
        }
        onJump = new SecondTabJumpHandler();
        secondTab.setOnJump(onJump);
        ProductPlanTabView thirdTab = this.getBinding().productDetailPlanTabLayoutThird;
        // Unlike the first two tabs, a missing third plan is skipped silently instead of throwing.
        thirdTab.setOnClickListener(view -> {
            CoveragePlan plan = this.thirdPlan;
            if (plan != null) {
                Function1 listener = this.onPlanClicked;
                if (listener != null) {
                    listener.invoke(plan);
                }
                
            }
            
        });
        final class ThirdTabJumpHandler extends Lambda implements Function1 {
            ThirdTabJumpHandler() {
                super(1);
            }
            
            /**
             * The jump is always forwarded, but no selection is reported when thirdPlan is null or
             * already selected.
             */
            public final void handleJump(PlanType jumpType) {
                Intrinsics.checkNotNullParameter(jumpType, "it");
                if (!Intrinsics.areEqual(PlanSelectorView.this.selectedPlan, PlanSelectorView.this.thirdPlan)) {
                    CoveragePlan thirdPlan = PlanSelectorView.this.thirdPlan;
                    if (thirdPlan != null) {
                        Function1 onPlanClicked = PlanSelectorView.this.onPlanClicked;
                        if (onPlanClicked != null) {
                            onPlanClicked.invoke(thirdPlan);
                        }
                        
                    }
                    
                }
                
                Function1 onJumpClicked = PlanSelectorView.this.onJumpClicked;
                if (onJumpClicked != null) {
                    onJumpClicked.invoke(jumpType);
                }
                
            }
            
            @Override
            public Object invoke(Object value) {
                this.handleJump((PlanType) value);
                return Unit.INSTANCE;
            }
        }
        onJump = new ThirdTabJumpHandler();
        thirdTab.setOnJump(onJump);
    }
    
    // Draws the tick at the top-right corner of the tab showing the selected plan.
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first, so the tick lands on top of the tabs.
        super.dispatchDraw(canvas);
        CoveragePlan firstPlan = this.firstPlan;
        if (firstPlan == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firstPlan");
        }
        
        FrameLayout selectedTab;
        // Tabs are checked in order, so if two tabs hold equal plans the earlier one gets the
        // tick. If nothing matches, no tick is drawn.
        if (Intrinsics.areEqual(firstPlan, this.selectedPlan)) {
            selectedTab = this.getBinding().productDetailPlanTabLayoutFirst;
        } else {
            CoveragePlan secondPlan = this.secondPlan;
            if (secondPlan == null) {
                Intrinsics.throwUninitializedPropertyAccessException("secondPlan");
            }
            
            if (Intrinsics.areEqual(secondPlan, this.selectedPlan)) {
                selectedTab = this.getBinding().productDetailPlanTabLayoutSecond;
            } else if (Intrinsics.areEqual(this.thirdPlan, this.selectedPlan)) {
                selectedTab = this.getBinding().productDetailPlanTabLayoutThird;
            } else {
                selectedTab = null;
            }
        }
        
        if (selectedTab != null) {
            Drawable tick = this.tickDrawable;
            if (tick == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tickDrawable");
            }
            
            // getTop and getRight are in the tab's parent coordinates. The tick is shifted up and
            // right by tickPadding. Example: top 40, right 300, padding 8 and size 24 give the
            // bounds left 284, top 32, right 308, bottom 56.
            int top = selectedTab.getTop() - this.tickPadding;
            int bottom = this.tickSize + top;
            int right = selectedTab.getRight() + this.tickPadding;
            tick.setBounds(right - this.tickSize, top, right, bottom);
            tick.draw(canvas);
        }
    }
    
    /**
     * Casts away the wildcard so callers get a plain function type; the value may be null.
     */
    public final Function1<PlanType, Unit> getOnJumpClicked() {
        return (Function1<PlanType, Unit>) this.onJumpClicked;
    }
    
    public final Function1<CoveragePlan, Unit> getOnPlanClicked() {
        return (Function1<CoveragePlan, Unit>) this.onPlanClicked;
    }
    
    // Needs at least two plans; a third tab is shown only when exactly three are given.
    public final void setPlans(List<CoveragePlan> plans, boolean isClickable, CoveragePlan selectedPlan) {
        // With fewer than two plans the call does nothing, and earlier plans, selection and
        // bindings stay as they were.
        if (plans.size() < 2) {
            return;
        }
        
        this.firstPlan = plans.get(0);
        this.secondPlan = plans.get(1);
        this.selectedPlan = selectedPlan;
        CoveragePlan firstPlan = this.firstPlan;
        if (firstPlan == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firstPlan");
        }
        
        // isClickable is passed unchanged to each bound tab.
        this.getBinding().productDetailPlanTabLayoutFirst.bindPlan(firstPlan, isClickable);
        CoveragePlan secondPlan = this.secondPlan;
        if (secondPlan == null) {
            Intrinsics.throwUninitializedPropertyAccessException("secondPlan");
        }
        
        this.getBinding().productDetailPlanTabLayoutSecond.bindPlan(secondPlan, isClickable);
        // Exactly three plans show and bind the third tab. Two plans, or four or more, hide it,
        // and anything past the second plan is ignored.
        if (plans.size() == 3) {
            this.getBinding().productDetailPlanTabLayoutThird.setVisibility(View.VISIBLE);
            CoveragePlan thirdPlan = plans.get(2);
            this.thirdPlan = thirdPlan;
            // A null third entry leaves the tab visible but unbound.
            if (thirdPlan != null) {
                this.getBinding().productDetailPlanTabLayoutThird.bindPlan(thirdPlan, isClickable);
            }
        } else {
            this.getBinding().productDetailPlanTabLayoutThird.setVisibility(View.GONE);
        }
    }
    
    @Override
    public ProductDetailPlanTabLayoutBinding createBinding(LayoutInflater layoutInflater) {
        // attachToRoot is true, so the inflated tabs are added to this view as its content.
        return ProductDetailPlanTabLayoutBinding.inflate(layoutInflater, this, true);
    }
    
    public final void setOnJumpClicked(Function1<? super PlanType, Unit> onJumpClicked) {
        // Replaces any earlier listener. Passing null drops jumps, while the selection part of a
        // jump still reaches onPlanClicked.
        this.onJumpClicked = onJumpClicked;
    }
    
    public final void setOnPlanClicked(Function1<? super CoveragePlan, Unit> onPlanClicked) {
        this.onPlanClicked = onPlanClicked;
    }
}
