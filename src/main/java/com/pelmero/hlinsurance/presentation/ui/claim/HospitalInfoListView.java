/*
 * A horizontal, collapsible list of hospitals built from one Data object. bindData sets the
 * HTML-formatted title, inflates one row per Hospital into the detail container and wires the map
 * button. Tapping the title toggles that container and swaps the expand and collapse icons. Row
 * clicks and map-button clicks go to the two Kotlin function listeners that the host sets, so the
 * view itself never navigates.
 */
package com.pelmero.hlinsurance.presentation.ui.claim;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.ui.binding.HospitalInfoBinding;
import app.ui.binding.ViewHospitalInfoListBinding;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.info.Data;
import com.pelmero.hlinsurance.domain.info.Hospital;
import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class HospitalInfoListView extends BindingLinearLayout<ViewHospitalInfoListBinding> {
    /**
     * Called with the tapped Hospital; while it is null, row clicks do nothing.
     */
    private Function1<? super Hospital, Unit> onItemClickListener;
    /**
     * Called with the whole bound Data when the map button is tapped; while it is null, the tap
     * does nothing.
     */
    private Function1<? super Data, Unit> onMapClickListener;

    @Override
    public ViewHospitalInfoListBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        // attachToRoot is true, so the inflated layout becomes this view's own children.
        ViewHospitalInfoListBinding inflate = ViewHospitalInfoListBinding.inflate(layoutInflater, this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, this, true)");
        return inflate;
    }

    public HospitalInfoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        setOrientation(HORIZONTAL);
        HospitalInfoListView listView = this;
        // getBinding() must already work right after the super constructor returns, because the
        // title listener is wired here.
        getBinding().titleText.setOnClickListener(clicked -> onTitleClick(listView, clicked));
    }

    // Expands or collapses the hospital list.
    private static final void onTitleClick(HospitalInfoListView view, View it) {
        Intrinsics.checkNotNullParameter(view, "this$0");
        // Any state other than VISIBLE, INVISIBLE included, counts as collapsed, so the next tap
        // expands the container.
        if (view.getBinding().detailContainer.getVisibility() == View.VISIBLE) {
            view.getBinding().detailContainer.setVisibility(View.GONE);
            view.getBinding().icon.setImageResource(R.drawable.expand);
            return;
        }
        view.getBinding().detailContainer.setVisibility(View.VISIBLE);
        view.getBinding().icon.setImageResource(R.drawable.collapse);
    }

    public final void bindData(Data data) {
        Intrinsics.checkNotNullParameter(data, "data");
        TextView textView = getBinding().titleText;
        CharSequence title = data.getTitle();
        // Null or empty text becomes an empty string. Other text is parsed as HTML in compact
        // mode, so a tag such as <b> renders as bold styling rather than as literal characters.
        textView.setText(title == null || title.length() == 0 ? "" : Html.fromHtml(data.getTitle(), Html.FROM_HTML_MODE_COMPACT));
        for (Hospital hospital : data.getHospitals()) {
            HospitalInfoListView hospitalInfoListView = this;
            HospitalInfoBinding inflateDefault = HospitalInfoBinding.inflate(LayoutInflater.from(getContext()));
            CharSequence name = hospital.getName();
            inflateDefault.tvItemTitle.setText(name == null || name.length() == 0 ? "" : Html.fromHtml(hospital.getName(), Html.FROM_HTML_MODE_COMPACT));
            CharSequence description = hospital.getDescription();
            inflateDefault.tvItemDesc.setText(description == null || description.length() == 0 ? "" : Html.fromHtml(hospital.getDescription(), Html.FROM_HTML_MODE_COMPACT));
            // Each row's listener captures its own Hospital, so a tap reports exactly that entry.
            inflateDefault.getRoot().setOnClickListener(clicked -> onHospitalClick(hospitalInfoListView, hospital, clicked));
            Intrinsics.checkNotNullExpressionValue(inflateDefault, "inflate(inflater).apply \u2026          }\n            }");
            // Rows are appended and the container is not cleared here, so each call adds its rows
            // after any rows already present.
            getBinding().detailContainer.addView(inflateDefault.getRoot());
        }
        HospitalInfoListView listView = this;
        // Replaces any earlier map listener, so the button reports the Data from the latest
        // bindData call.
        getBinding().mapButton.setOnClickListener(clicked -> onMapButtonClick(listView, data, clicked));
    }

    private static final void onHospitalClick(HospitalInfoListView hospitalInfoListView, Hospital hospital, View view) {
        Intrinsics.checkNotNullParameter(hospitalInfoListView, "this$0");
        Intrinsics.checkNotNullParameter(hospital, "$hospital");
        Function1<? super Hospital, Unit> function1 = hospitalInfoListView.onItemClickListener;
        if (function1 != null) {
            function1.invoke(hospital);
        }
    }

    private static final void onMapButtonClick(HospitalInfoListView hospitalInfoListView, Data data, View view) {
        Intrinsics.checkNotNullParameter(hospitalInfoListView, "this$0");
        Intrinsics.checkNotNullParameter(data, "$data");
        Function1<? super Data, Unit> function1 = hospitalInfoListView.onMapClickListener;
        if (function1 != null) {
            function1.invoke(data);
        }
    }

    @SuppressWarnings("unchecked")
    public final Function1<Hospital, Unit> getOnItemClick() {
        // The cast only narrows the wildcard type; the getter returns the same function object
        // that the setter stored.
        return (Function1<Hospital, Unit>) this.onItemClickListener;
    }

    public final void setOnItemClick(Function1<? super Hospital, Unit> onItemClickListener2) {
        this.onItemClickListener = onItemClickListener2;
    }

    @SuppressWarnings("unchecked")
    public final Function1<Data, Unit> getOnMapClick() {
        return (Function1<Data, Unit>) this.onMapClickListener;
    }

    public final void setOnMapClick(Function1<? super Data, Unit> onMapClickListener2) {
        this.onMapClickListener = onMapClickListener2;
    }
}
