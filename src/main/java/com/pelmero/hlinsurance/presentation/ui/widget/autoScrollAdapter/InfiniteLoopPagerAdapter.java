/*
 * A ViewPager adapter that adds one extra page at each end when looping is requested and there are
 * at least two items. The extra first page shows the last item and the extra last page shows the
 * first, so the pages read: last, every item, first. Subclasses supply createView and bindView.
 * The adapter keeps at most one detached view per view type and reuses it on the next
 * instantiateItem of that type. Replacing the items clears that cache and forces every page to be
 * rebuilt.
 */
package com.pelmero.hlinsurance.presentation.ui.widget.autoScrollAdapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class InfiniteLoopPagerAdapter<T> extends PagerAdapter {
    private Context context;
    private boolean loopEnabled;
    private List<? extends T> items;
    private SparseArray<View> viewCache;
    /**
     * True only with more than one item; with zero or one item no extra pages are added, even when
     * loopEnabled is set.
     */
    private boolean canLoop;
    /**
     * True only while notifyDataSetChanged runs, so views destroyed during a refresh are not kept.
     */
    private boolean updatingCache;

    public InfiniteLoopPagerAdapter(Context context, List<? extends T> itemList, boolean loopEnabled) {
        this.context = context;
        this.viewCache = new SparseArray<>();
        this.canLoop = true;
        this.loopEnabled = loopEnabled;
        setItems(itemList);
    }

    protected final Context getContext() {
        return this.context;
    }

    public final List<T> getItems() {
        // Unchecked cast from the wildcard list; the stored list itself is returned, not a copy.
        return (List<T>) this.items;
    }

    public final void setItems(List<? extends T> value) {
        this.items = value;
        // Cached views belong to the previous data, so a fresh cache is started before the
        // refresh.
        this.viewCache = new SparseArray<>();
        List<? extends T> values = this.items;
        this.canLoop = (values != null ? values.size() : 0) > 1;
        notifyDataSetChanged();
    }

    public final int getItemCount() {
        List<? extends T> values = this.items;
        return values != null ? values.size() : 0;
    }

    protected int getViewType(int position) {
        return 0;
    }

    protected abstract View createView(int viewType, ViewGroup container, int position);

    protected abstract void bindView(View view, int position, int viewType);

    // When looping, the first and last pages are extra pages showing the last and first items.
    private int mapPosition(int position) {
        int pos = position;
        if (this.loopEnabled && this.canLoop) {
            // Example with 3 items: getCount is 5, and pages 0 to 4 map to items 2, 0, 1, 2, 0.
            if (position == 0) {
                pos = getCount() - 3;
            } else if (position > getCount() - 2) {
                pos = 0;
            } else {
                pos = position - 1;
            }
        }
        return pos;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(object, "object");
        return view == object;
    }

    @Override
    public int getCount() {
        int i = getItemCount();
        if (!this.loopEnabled || !this.canLoop) {
            // Without looping the page count equals the item count, which is zero for a null list.
            return i;
        }
        return i + 2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view;
        Intrinsics.checkNotNullParameter(container, "container");
        int mappedPosition = mapPosition(position);
        int viewType = getViewType(mappedPosition);
        // A cached view of this type is taken out of the cache so one view is never attached to
        // two pages; otherwise a new one is created. bindView runs in both cases.
        Object cacheView = this.viewCache.get(viewType, null);
        if (cacheView == null) {
            view = createView(viewType, container, mappedPosition);
        } else {
            Intrinsics.checkNotNullExpressionValue(cacheView, "viewCache[viewType]");
            view = (View) cacheView;
            this.viewCache.remove(viewType);
        }
        bindView(view, mappedPosition, viewType);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(object, "object");
        int mappedPosition = mapPosition(position);
        container.removeView((View) object);
        // Keep the view for reuse, unless the data set is being refreshed.
        if (!this.updatingCache) {
            // The cache holds one view per type, so a later destroyed view of the same type
            // replaces the earlier one.
            this.viewCache.put(getViewType(mappedPosition), (View) object);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // Raised around the superclass call so that any destroyItem calls made during it skip the
        // cache.
        this.updatingCache = true;
        super.notifyDataSetChanged();
        this.updatingCache = false;
    }

    // POSITION_NONE: pages are always recreated after a data change.
    @Override
    public int getItemPosition(Object object) {
        Intrinsics.checkNotNullParameter(object, "object");
        return -2;
    }
}
