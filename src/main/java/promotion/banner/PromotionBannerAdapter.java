package promotion.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pelmero.hlinsurance.domain.promotion.PromotionBanner;
import com.pelmero.hlinsurance.presentation.ui.widget.autoScrollAdapter.InfiniteLoopPagerAdapter;

import app.home.PromotionBannerView;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Auto‑scrolling promotion banner pager.
 *
 * Adapts [PromotionBanner] items to [PromotionBannerView] and forwards click events via [onBannerClicked].
 */
public final class PromotionBannerAdapter extends InfiniteLoopPagerAdapter<PromotionBanner> {
    /**
     * Holds no members; it is present only as the static Companion instance.
     */
    public static final Companion Companion = new Companion(null);
    private Function1<? super PromotionBanner, Unit> onBannerClicked;
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Creates a promotion banner adapter.
     *
     * @param context Context for the banner views.
     * @param itemList List of [PromotionBanner] items.
     * @param infinite Passed on to the base adapter.
     */
    public PromotionBannerAdapter(Context context, List<PromotionBanner> itemList, boolean infinite) {
        super(context, itemList, infinite);
    }

    @Override // com.pelmero.hlinsurance.presentation.ui.widget.autoScrollAdapter.InfiniteLoopPagerAdapter
    /**
     * Creates a new [PromotionBannerView].
     *
     * @param position Banner index (not used for creation).
     * @param container Parent ViewGroup.
     * @param viewType View type.
     * @return New banner view instance.
     */
    protected View createView(int position, ViewGroup container, int viewType) {
        // Every page gets a new view of the same class, which matches the single type that
        // getViewType returns.
        return new PromotionBannerView(getContext(), null, 2, null);
    }

    public final Function1<PromotionBanner, Unit> getOnBannerClicked() {
        return (Function1<PromotionBanner, Unit>) this.onBannerClicked;
    }

    public final void setOnBannerClicked(Function1<? super PromotionBanner, Unit> function1) {
        this.onBannerClicked = function1;
    }

    @Override // com.pelmero.hlinsurance.presentation.ui.widget.autoScrollAdapter.InfiniteLoopPagerAdapter
    /**
     * Binds banner data and click callback.
     *
     * @param convertView Recycled view instance.
     * @param position Banner index.
     * @param viewType View type.
     */
    protected void bindView(View convertView, int position, int viewType) {
        // When the base adapter has no items, the view is left unbound and keeps whatever it
        // showed before.
        List<PromotionBanner> itemList = getItems();
        if (itemList != null) {
            PromotionBannerView bannerView = (PromotionBannerView) convertView;
            // position is used directly as an index into itemList. It must already be within 0 to
            // size-1 here, or get throws.
            PromotionBanner promotionBanner = itemList.get(position);
            bannerView.bindBanner(promotionBanner);
            // The wrapper reads onBannerClicked at tap time, not at bind time. Setting or clearing
            // the listener after binding still takes effect on views already bound. With a null
            // listener, taps do nothing.
            bannerView.setOnClicked(new Function1<PromotionBanner, Unit>() {
                public final void onBannerTapped(PromotionBanner promotionBanner) {
                    Function1<PromotionBanner, Unit> listener = getOnBannerClicked();
                    if (listener != null) {
                        listener.invoke(promotionBanner);
                    }
                }

                @Override
                public Unit invoke(PromotionBanner promotionBanner) {
                    onBannerTapped(promotionBanner);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    @Override // com.pelmero.hlinsurance.presentation.ui.widget.autoScrollAdapter.InfiniteLoopPagerAdapter
    /**
     * Provides a constant view type.
     *
     * @param position Banner index (ignored).
     * @return Constant type id.
     */
    protected int getViewType(int position) {
        // Every position returns the same value, so all banners share one view type and any
        // recycled view can be rebound as a PromotionBannerView.
        return 100;
    }
}
