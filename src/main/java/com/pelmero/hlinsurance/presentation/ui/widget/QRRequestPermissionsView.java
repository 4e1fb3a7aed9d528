package com.pelmero.hlinsurance.presentation.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;

import app.ui.binding.QrRequestPermissionBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shown on the QR scan screen in place of the camera while camera access is not granted; its
 * button asks for the permission.
 */
public final class QRRequestPermissionsView extends BindingLinearLayout<QrRequestPermissionBinding> {

    public QRRequestPermissionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public QrRequestPermissionBinding createBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout is attached to this view, so the root returned is this view itself.
        return QrRequestPermissionBinding.inflate(inflater, this, true);
    }

    /**
     * The button runs the given action (asking for the camera permission).
     */
    public final void setOnClickListener(Function0<Unit> onClick) {
        // Only the inner button gets the action; the layout's own View click listener is not
        // touched. A new call replaces the old action.
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        getBinding().tvButton.setOnClickListener(view -> onClick.invoke());
    }
}
