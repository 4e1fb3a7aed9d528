/*
 * Shows a submission result with a title, a description and a reference id, each filled by its own
 * setter. Each setter makes its text view visible before setting the text, so a view keeps the
 * state the layout gives it until its setter is called. None of these setters hides a view again.
 */
package com.pelmero.hlinsurance.presentation.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;

import app.ui.binding.SubmissionResultBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SubmissionResultView extends BindingLinearLayout<SubmissionResultBinding> {

    public SubmissionResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public SubmissionResultBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        // attachToRoot is true, so the views are added under this layout.
        SubmissionResultBinding inflate = SubmissionResultBinding.inflate(layoutInflater, this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, this, true)");
        return inflate;
    }

    /**
     * desc must be non-null. The Kotlin parameter check throws otherwise, and the same holds for
     * the other setters.
     */
    public void setDescription(String desc) {
        Intrinsics.checkNotNullParameter(desc, "desc");
        getBinding().descriptionView.setVisibility(View.VISIBLE);
        getBinding().descriptionView.setText(desc);
    }

    public void setReferenceId(String referenceId) {
        Intrinsics.checkNotNullParameter(referenceId, "referenceId");
        getBinding().referenceIdView.setVisibility(View.VISIBLE);
        getBinding().referenceIdView.setText(referenceId);
    }

    public void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        getBinding().titleView.setVisibility(View.VISIBLE);
        getBinding().titleView.setText(title);
    }
}
