/*
 * Shows a maintenance notice whose remark text comes from an HTML string resource. The constructor
 * parses the HTML and replaces each link span with a clickable span. That span navigates inside
 * the app to the contact-us destination rather than opening the link's own URL. The result is
 * shown in remarkText with link handling turned on. Navigation uses the NavController found from
 * this view, so the view must sit under a navigation host for a tap to work.
 */
package com.pelmero.hlinsurance.presentation.ui.widget;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.hlinsurance.R;

import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;

import app.ui.binding.ServerMaintenanceBinding;

import androidx.core.text.HtmlCompat;

import kotlin.jvm.internal.Intrinsics;

public final class ServerUnderMaintenanceView extends BindingLinearLayout<ServerMaintenanceBinding> {

    public ServerUnderMaintenanceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String serverMaintenanceRemark = getResources().getString(R.string.server_maintenance_remark);
        Intrinsics.checkNotNullExpressionValue(serverMaintenanceRemark, "resources.getString(R.st\u2026erver_maintenance_remark)");
        Spanned spanned = HtmlCompat.fromHtml(serverMaintenanceRemark, 63, null, null);
        Intrinsics.checkNotNullExpressionValue(spanned, "fromHtml(this, flags, imageGetter, tagHandler)");
        // The text is copied into a mutable Spannable so that spans can be removed and added.
        Spannable valueOf = SpannableString.valueOf(spanned);
        Intrinsics.checkNotNullExpressionValue(valueOf, "valueOf(this)");
        URLSpan[] spans = valueOf.getSpans(0, valueOf.length(), URLSpan.class);
        Intrinsics.checkNotNullExpressionValue(spans, "spans");
        // Replace every link in the remark with a span that opens the in-app contact page
        for (URLSpan it : spans) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Navigation.findNavController walks up from this view to find the controller
                    // and throws if none is found.
                    Intrinsics.checkNotNullParameter(widget, "textView");
                    NavController navController = Navigation.findNavController(ServerUnderMaintenanceView.this);
                    Uri parse = Uri.parse("hlinsurance://setting/contact_us");
                    Intrinsics.checkNotNullExpressionValue(parse, "parse(\"hlinsurance://setting/contact_us\")");
                    navController.navigate(parse);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    Intrinsics.checkNotNullParameter(ds, "ds");
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            };
            // Start and end are read before removeSpan, because a removed span's bounds are no
            // longer reported and come back as -1.
            int spanStart = valueOf.getSpanStart(it);
            int spanEnd = valueOf.getSpanEnd(it);
            valueOf.removeSpan(it);
            // The new span covers exactly the old link's range of text.
            valueOf.setSpan(clickableSpan, spanStart, spanEnd, 0);
        }
        // LinkMovementMethod routes taps on the text to the ClickableSpan. Without it, onClick
        // never runs.
        getBinding().remarkText.setMovementMethod(LinkMovementMethod.getInstance());
        getBinding().remarkText.setText(valueOf);
    }

    @Override
    public ServerMaintenanceBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        ServerMaintenanceBinding inflate = ServerMaintenanceBinding.inflate(layoutInflater, this);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, this)");
        return inflate;
    }
}
