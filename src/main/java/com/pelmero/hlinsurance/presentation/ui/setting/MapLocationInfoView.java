/*
 * Fills the card from a Hospital, parsing the name and description from HTML in compact mode. The
 * first link found in the parsed description becomes the web button's target. The constructor
 * wires the button once, and bind updates the link and visibility on every call. On a click, the
 * handler reads the link current at that moment and passes it to the listener set by
 * setOnWebsiteClick.
 */
package com.pelmero.hlinsurance.presentation.ui.setting;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import app.ui.binding.ViewMapLocationInfoBinding;

import com.pelmero.hlinsurance.domain.info.Hospital;
import com.pelmero.hlinsurance.presentation.ui.base.BindingConstraintLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The card under the map: the hospital's name and its description (both HTML). The web link
 * button opens the first link of the description and is hidden when there is none; the phone,
 * e-mail and opening-hours rows have no data of their own and stay hidden.
 */
public final class MapLocationInfoView extends BindingConstraintLayout<ViewMapLocationInfoBinding> {
    private Function1<? super String, Unit> onWebsiteClick;
    /**
     * Written only by bind. While it is null, the button does nothing.
     */
    private String website;

    public MapLocationInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getBinding().webLinkButton.setOnClickListener(v -> {
            if (this.website != null && this.onWebsiteClick != null) {
                this.onWebsiteClick.invoke(this.website);
            }
        });
    }

    @Override
    public ViewMapLocationInfoBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        // Attached to this layout, so the card's children sit directly under it.
        return ViewMapLocationInfoBinding.inflate(layoutInflater, this, true);
    }

    public final void setOnWebsiteClick(Function1<? super String, Unit> listener) {
        this.onWebsiteClick = listener;
    }

    public final void bind(Hospital hospital) {
        Intrinsics.checkNotNullParameter(hospital, "hospital");
        ViewMapLocationInfoBinding binding = getBinding();
        // A null name shows empty text rather than being passed to Html.fromHtml.
        binding.hospitalText.setText(hospital.getName() != null ? Html.fromHtml(hospital.getName(), Html.FROM_HTML_MODE_COMPACT) : "");
        Spanned description = Html.fromHtml(hospital.getDescription() != null ? hospital.getDescription() : "", Html.FROM_HTML_MODE_COMPACT);
        binding.locationText.setText(description);
        // For example, a description with two anchors yields two spans, and only the first
        // anchor's URL is kept.
        URLSpan[] links = description.getSpans(0, description.length(), URLSpan.class);
        this.website = links.length > 0 ? links[0].getURL() : null;
        binding.webLinkButton.setVisibility(this.website != null ? View.VISIBLE : View.GONE);
        // These rows are hidden on every bind; Hospital supplies nothing for them here.
        for (View view : new View[]{binding.phoneIcon, binding.phoneText, binding.emailIcon, binding.emailText, binding.openingHoursIcon, binding.openingHoursText}) {
            view.setVisibility(View.GONE);
        }
    }
}
