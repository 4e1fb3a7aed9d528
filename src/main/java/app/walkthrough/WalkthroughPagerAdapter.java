/*
 * Supplies ViewPager pages from an array of WalkthroughSlide, one page per element.
 * instantiateItem inflates a slide layout, sets its Lottie animation and text from the element at
 * that position, adds it to the container and returns the root view itself as the page key.
 * isViewFromObject matches that key by equality, and destroyItem removes it.
 */
package app.walkthrough;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import app.ui.binding.WalkthroughSlideBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hlinsurance.R;

import kotlin.jvm.internal.Intrinsics;

public final class WalkthroughPagerAdapter extends PagerAdapter {
    private final WalkthroughSlide[] slides;

    public WalkthroughPagerAdapter(WalkthroughSlide[] slides) {
        Intrinsics.checkNotNullParameter(slides, "slides");
        this.slides = slides;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(object, "object");
        // The cast holds because instantiateItem returns the page's root view as the key.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // The array is kept by reference, so the page count is its fixed length.
        return this.slides.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Intrinsics.checkNotNullParameter(container, "container");
        // Inflated without a parent, so the explicit addView below is what attaches the page.
        LinearLayout root = WalkthroughSlideBinding.inflate(LayoutInflater.from(container.getContext())).getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "inflate(LayoutInflater.f\u2026(container.context)).root");
        ((LottieAnimationView) root.findViewById(R.id.walkthrough_slide_animation)).setAnimation(this.slides[position].getAnimation());
        ((TextView) root.findViewById(R.id.walkthrough_slide_text)).setText(this.slides[position].getText());
        container.addView(root);
        return root;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(object, "object");
        return Intrinsics.areEqual(view, object);
    }
}
