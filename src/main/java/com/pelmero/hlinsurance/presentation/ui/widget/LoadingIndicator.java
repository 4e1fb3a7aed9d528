package com.pelmero.hlinsurance.presentation.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Blocking spinner shown over the screen while a request runs. It cannot be cancelled by the
 * user; the screen hides it when the request ends. show() and hide() may be called repeatedly.
 */
public final class LoadingIndicator {
    public static final Companion Companion = new Companion();

    private final Dialog dialog;

    public LoadingIndicator(Context context) {
        dialog = new Dialog(context);
        // With no title bar, only the spinner is shown.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout content = new FrameLayout(context);
        ProgressBar progressBar = new ProgressBar(context);
        content.addView(progressBar, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        dialog.setContentView(content);
        // The back key and outside taps cannot close it; only hide() does.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window leaves just the spinner over the screen.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public final void show() {
        // Both guards make repeated calls harmless, so show and hide need not come in pairs.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public final void hide() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
