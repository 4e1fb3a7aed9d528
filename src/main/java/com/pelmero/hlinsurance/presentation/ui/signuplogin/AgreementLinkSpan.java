/*
 * Replaces a plain URL link in the signup agreement text with a clickable span that opens the link
 * inside the app. On click, a link with no URL shows a non-cancelable error dialog. Otherwise the
 * span picks a page title from its position among the agreement's links and navigates to the web
 * view destination through the fragment's NavController. It also draws the link without an
 * underline.
 */
package com.pelmero.hlinsurance.presentation.ui.signuplogin;

import androidx.navigation.NavController;
import androidx.navigation.NavDirections;

import android.content.DialogInterface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import androidx.navigation.fragment.FragmentKt;

import com.hlinsurance.R;

import app.signup.SignupDirections;
import app.signup.SignupViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class AgreementLinkSpan extends ClickableSpan {
    final URLSpan span;
    final SignupStep2Fragment fragment;
    /**
     * Position of this link among the agreement's URL spans; only 0 and 1 are accepted on click.
     */
    final int index;

    AgreementLinkSpan(URLSpan span, SignupStep2Fragment fragment, int index) {
        super();
        this.span = span;
        this.fragment = fragment;
        this.index = index;
    }

    private static final void onLinkErrorOk(SignupStep2Fragment fragment, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getViewModel().dismissError();
    }

    @Override
    public void onClick(View textView) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        // The missing URL is checked before the index, so a link without one shows the dialog even
        // at an unsupported index; pressing OK calls dismissError on the fragment's view model.
        if (span.getURL() == null) {
            new AlertDialog.Builder(fragment.requireContext(), R.style.AppAlertDialog)

                    .setTitle(R.string.error_dialog_link_unavailable_title)
                    .setMessage(R.string.error_dialog_link_unavailable_message)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok,
                                 (dialog, which) -> onLinkErrorOk(fragment, dialog, which))
                    .show();
            return;
        }
        int titleId = 0;
        switch (index) {
            case 0:
                titleId = R.string.signup_data_policy_title;
                break;
            case 1:
                titleId = R.string.signup_disclaimer_title;
                break;
            // A third link (index 2) or any later one reaches here, and the click throws.
            default:
                throw new IllegalArgumentException();
        }

        NavController navController = FragmentKt.findNavController(fragment);
        NavDirections directions = SignupDirections.goToWebView(span.getURL(), titleId);
        Intrinsics.checkNotNullExpressionValue(directions, "goToWebV"+
                "iewFromSignupLogin(it.url, titleId)");
        navController.navigate(directions);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        super.updateDrawState(ds);
        // super applies the link colour; only the underline is removed.
        ds.setUnderlineText(false);
    }
}
