/*
 * Compound view for the offline member card: it inflates its own layout into itself and fills the
 * name, mobile and email text views from plain strings.
 */
package com.pelmero.hlinsurance.presentation.ui.offline;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import app.ui.binding.OfflineMemberInfoBinding;

import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;

import kotlin.jvm.internal.Intrinsics;

public final class OfflineMemberInfoView extends BindingLinearLayout<OfflineMemberInfoBinding> {
    public OfflineMemberInfoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "ctx");
    }

    @Override
    public OfflineMemberInfoBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        // attachToRoot is true, so the inflated views become children of this LinearLayout rather
        // than a separate root.
        OfflineMemberInfoBinding inflate = OfflineMemberInfoBinding.inflate(layoutInflater, this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        return inflate;
    }

    public final void setMemberInfo(String surname, String givenName, String email, String mobile) {
        // Surname and given name are joined with no separator, so "Lee" and "Ann" show as
        // "LeeAnn".
        getBinding().tvOfflineMemberName.setText(surname + givenName);
        getBinding().tvOfflineMemberMobile.setText(mobile);
        getBinding().tvOfflineMemberEmail.setText(email);
    }
}
