/*
 * Wires three buttons, Facebook, Instagram and YouTube, each to its own optional callback that the
 * screen sets after construction. The constructor binds each button's click to a field that is
 * read at tap time, so a setter called later takes effect at once, and a callback left unset makes
 * its button do nothing.
 */
package app.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import app.ui.binding.HomeSocialMediaBinding;

import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The row of social media buttons at the bottom of Home.
 */
public final class SocialLinksView extends BindingLinearLayout<HomeSocialMediaBinding> {
    private Function0<Unit> onFaceBookClicked;
    private Function0<Unit> onInstagramClicked;
    private Function0<Unit> onYoutubeClicked;

    public SocialLinksView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // The lambdas read the fields when a tap happens rather than capturing their values, which
        // are still null at this point.
        getBinding().facebook.setOnClickListener(v -> invoke(this.onFaceBookClicked));
        getBinding().instagram.setOnClickListener(v -> invoke(this.onInstagramClicked));
        getBinding().youtube.setOnClickListener(v -> invoke(this.onYoutubeClicked));
    }

    // Default-argument constructor: bit 2 of the mask means attrs was omitted.
    public SocialLinksView(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs);
    }

    /**
     * Shared null check: a button tapped before its setter runs, or after the setter was given
     * null, does nothing.
     */
    private static void invoke(Function0<Unit> listener) {
        if (listener != null) {
            listener.invoke();
        }
    }

    @Override
    public HomeSocialMediaBinding createBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return HomeSocialMediaBinding.inflate(inflater, this, true);
    }

    public final void setOnFaceBookClicked(Function0<Unit> listener) {
        this.onFaceBookClicked = listener;
    }

    public final void setOnInstagramClicked(Function0<Unit> listener) {
        this.onInstagramClicked = listener;
    }

    public final void setOnYoutubeClicked(Function0<Unit> listener) {
        this.onYoutubeClicked = listener;
    }
}
