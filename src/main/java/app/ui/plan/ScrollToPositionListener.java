/*
 * Scroll callback that the fragment gives the adapter for the plan selector's jump action. invoke
 * takes an adapter position as a Number, and scrollTo starts a smooth scroll with a
 * ScrollToPositionScroller, so the target row ends up at the top of the list.
 */
package app.ui.plan;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ScrollToPositionListener extends Lambda implements Function1 {
    final RecyclerView recyclerView;
    final ProductDetailCoverageFragment fragment;

    ScrollToPositionListener(RecyclerView recyclerView, ProductDetailCoverageFragment fragment) {
        super(1);
        this.recyclerView = recyclerView;
        this.fragment = fragment;
    }

    public final void scrollTo(int index) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Throws if the RecyclerView has no layout manager; onViewCreated sets one before any row
        // exists.
        Intrinsics.checkNotNull(layoutManager);
        RecyclerView.SmoothScroller scroller = new ScrollToPositionScroller(fragment.requireContext());
        scroller.setTargetPosition(index);
        layoutManager.startSmoothScroll(scroller);
    }

    @Override
    public Object invoke(Object position) {
        scrollTo(((Number) position).intValue());
        return Unit.INSTANCE;
    }
}
