/*
 * Header view for the wallet section with no logic of its own: createBinding inflates the header
 * layout with this LinearLayout as parent and returns the binding, failing if the inflate call
 * yields null.
 */
package com.pelmero.hlinsurance.presentation.ui.profile.wallets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;

import app.ui.binding.ProfileWalletHeaderInternalBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileWalletHeaderView extends BindingLinearLayout<ProfileWalletHeaderInternalBinding> {

    public ProfileWalletHeaderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public ProfileWalletHeaderInternalBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        ProfileWalletHeaderInternalBinding inflate = ProfileWalletHeaderInternalBinding.inflate(layoutInflater, this);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, this)");
        return inflate;
    }
}
