/*
 * Shows one promotion banner as an image page and hands the bound banner to the click listener.
 * bindBanner keeps the banner and loads its image url into the image view. The click handler on
 * the binding root reads the kept banner at tap time, so after a rebind a tap reports the newest
 * banner.
 */
package app.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import app.ui.binding.ViewHomePromotionListItemInternalBinding;

import com.bumptech.glide.Glide;
import com.pelmero.hlinsurance.domain.promotion.PromotionBanner;
import com.pelmero.hlinsurance.presentation.ui.base.BindingFrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A promotion banner page of Home: the banner's image; a tap reports the banner.
 */
public final class PromotionBannerView extends BindingFrameLayout<ViewHomePromotionListItemInternalBinding> {
    /**
     * Stays null until bindBanner, so taps before any bind are ignored.
     */
    private PromotionBanner banner;
    private Function1<? super PromotionBanner, Unit> onClicked;

    public PromotionBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // Both the banner and the listener must be set; a listener set after binding still gets
        // taps, because it is read when the tap happens.
        getBinding().getRoot().setOnClickListener(v -> {
            if (this.banner != null && this.onClicked != null) {
                this.onClicked.invoke(this.banner);
            }
        });
    }

    // Default-argument constructor: bit 2 of the mask means attrs was omitted.
    public PromotionBannerView(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs);
    }

    @Override
    public ViewHomePromotionListItemInternalBinding createBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return ViewHomePromotionListItemInternalBinding.inflate(inflater, this, true);
    }

    public final void setOnClicked(Function1<? super PromotionBanner, Unit> listener) {
        this.onClicked = listener;
    }

    public final void bindBanner(PromotionBanner banner) {
        Intrinsics.checkNotNullParameter(banner, "banner");
        this.banner = banner;
        // Loading into the same image view again replaces that view's earlier request.
        Glide.with(getContext()).load(banner.getImageUrl()).into(getBinding().imageView);
    }
}
