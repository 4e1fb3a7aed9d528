package promotion.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.ViewHomePromotionListItemInternalBinding;

import com.bumptech.glide.Glide;
import com.pelmero.hlinsurance.domain.promotion.PromotionBanner;
import com.pelmero.hlinsurance.presentation.ui.widget.autoScrollAdapter.InfiniteLoopPagerAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The promotion banners of Home as looping pages; a tap reports the banner.
 */
public final class PromotionBannerAdapter extends InfiniteLoopPagerAdapter<PromotionBanner> {
    private Function1<? super PromotionBanner, Unit> onBannerClicked;

    public PromotionBannerAdapter(Context context, List<PromotionBanner> banners, boolean loopEnabled) {
        super(context, banners, loopEnabled);
    }

    public final void setOnBannerClicked(Function1<? super PromotionBanner, Unit> listener) {
        this.onBannerClicked = listener;
    }

    @Override
    protected View createView(int viewType, ViewGroup container, int position) {
        return ViewHomePromotionListItemInternalBinding.inflate(LayoutInflater.from(getContext()), container, false).getRoot();
    }

    @Override
    protected void bindView(View view, int position, int viewType) {
        PromotionBanner banner = getItems().get(position);
        ViewHomePromotionListItemInternalBinding binding = ViewHomePromotionListItemInternalBinding.bind(view);
        Glide.with(getContext()).load(banner.getImageUrl()).into(binding.imageView);
        view.setOnClickListener(v -> {
            if (this.onBannerClicked != null) {
                this.onBannerClicked.invoke(banner);
            }
        });
    }
}
