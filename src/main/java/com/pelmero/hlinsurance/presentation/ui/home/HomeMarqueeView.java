/*
 * Shows one line of scrolling message text inside a binding-backed LinearLayout. setMessage stores
 * the text, puts it on screen, makes the line visible and starts the marquee. setOnClickListener
 * connects a click on that line to a listener that receives the last stored message. setMessage
 * must therefore run before the first click.
 */
package com.pelmero.hlinsurance.presentation.ui.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;

import app.ui.binding.HomeMarqueeBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class HomeMarqueeView extends BindingLinearLayout<HomeMarqueeBinding> {
    private Function1<? super String, Unit> onClick;
    /**
     * Holds the last non-null message passed to setMessage. It stays null until setMessage runs,
     * and the click handler throws while it is still null.
     */
    private String message;
    public HomeMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public HomeMarqueeBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        // attachToRoot is true, so the inflated views are added to this layout at once rather than
        // left for the caller to attach.
        HomeMarqueeBinding binding = HomeMarqueeBinding.inflate(layoutInflater, this, true);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, this, true)");
        return binding;
    }

    public final Function1<String, Unit> getOnClick() {
        return (Function1<String, Unit>) this.onClick;
    }

    public final void setMessage(String message) {
        // A null message is ignored, so the previous text and visibility stay as they were.
        if (message != null) {
            this.message = message;
            getBinding().marqueeMessageView.setText(message);
            this.setVisible(true);
            // A TextView scrolls marquee-ellipsized text only while it is selected, so selection
            // is turned on after the new text is set.
            getBinding().marqueeMessageView.setSelected(true);
        }
    }

    public final void setOnClick(Function1<? super String, Unit> listener) {
        this.onClick = listener;
    }

    public final void setOnClickListener(Function1<? super String, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");

        getBinding().marqueeMessageView.setOnClickListener(view -> {
            String message = this.message;
            // A click that comes before any setMessage call throws an
            // UninitializedPropertyAccessException instead of passing null to the listener.
            if (message == null) {
                Intrinsics.throwUninitializedPropertyAccessException("message");
                message = null;
            }
            listener.invoke(message);
        });
    }

    public final void setVisible(boolean visible) {
        // GONE is used rather than INVISIBLE, so a hidden line takes no space in the parent
        // layout.
        getBinding().marqueeMessageView.setVisibility((visible) ? View.VISIBLE : View.GONE);
    }
}
