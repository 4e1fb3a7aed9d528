/*
 * Shows one product as a tile and hands the bound product back to whoever set the click listener.
 * bindProduct keeps the product, sets its title and starts loading its icon from the product's url
 * into the icon view. The root's click handler reads the kept product and listener when the tap
 * happens, so a rebound tile reports its newest product and a listener set after binding still
 * works.
 */
package app.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import app.ui.binding.HomeProductListItemBinding;

import com.bumptech.glide.Glide;
import com.pelmero.hlinsurance.domain.product.ProductOverview;
import com.pelmero.hlinsurance.presentation.ui.base.BindingFrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A product tile of Home: its icon and name; a tap reports the product.
 */
public final class ProductCardView extends BindingFrameLayout<HomeProductListItemBinding> {
    /**
     * Null until bindProduct runs, so taps on an unbound tile do nothing.
     */
    private ProductOverview product;
    private Function1<? super ProductOverview, Unit> onClicked;

    public ProductCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        getBinding().getRoot().setOnClickListener(v -> {
            if (this.product != null && this.onClicked != null) {
                this.onClicked.invoke(this.product);
            }
        });
    }

    // Default-argument constructor: bit 2 of the mask means attrs was omitted.
    public ProductCardView(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs);
    }

    @Override
    public HomeProductListItemBinding createBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return HomeProductListItemBinding.inflate(inflater, this, true);
    }

    public final void setOnClicked(Function1<? super ProductOverview, Unit> listener) {
        this.onClicked = listener;
    }

    public final void bindProduct(ProductOverview product) {
        Intrinsics.checkNotNullParameter(product, "product");
        this.product = product;
        getBinding().title.setText(product.getTitle());
        // The load is tied to this view's context, and loading into the same icon view again
        // replaces that view's earlier request.
        Glide.with(getContext()).load(product.getIconUrl()).into(getBinding().icon);
    }
}
