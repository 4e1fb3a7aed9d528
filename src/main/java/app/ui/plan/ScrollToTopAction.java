/*
 * Back-to-top action given to the adapter: invoking it smooth-scrolls the coverage list to its
 * first row. The adapter calls it from the click listener of every back-to-top row.
 */
package app.ui.plan;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ScrollToTopAction extends Lambda implements Function0 {
    final RecyclerView recyclerView;

    ScrollToTopAction(RecyclerView recyclerView) {
        super(0);
        this.recyclerView = recyclerView;
    }

    @Override
    public Object invoke() {
        scrollToTop();
        return Unit.INSTANCE;
    }

    public final void scrollToTop() {
        recyclerView.smoothScrollToPosition(0);
    }
}
