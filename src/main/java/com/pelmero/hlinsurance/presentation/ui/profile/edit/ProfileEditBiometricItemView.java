/*
 * Shows a row with a switch and reports changes made by the user through the onToggle callback. A
 * click anywhere on the row flips the switch. The switch's change listener passes the new value on
 * only when it differs from the checked field. setCheckedState updates that field before the
 * switch, so updates from code reach the switch without calling onToggle.
 */
package com.pelmero.hlinsurance.presentation.ui.profile.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import app.ui.binding.ProfileEditBiometricItemBinding;

import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileEditBiometricItemView extends BindingLinearLayout<ProfileEditBiometricItemBinding> {
    public static final Companion Companion = new Companion(null);
    private static final String TAG = ProfileEditBiometricItemView.class.getSimpleName();
    /**
     * Holds the last value set by the owner or reported through onToggle, and each switch change
     * is compared against it to filter out echoes.
     */
    private boolean checked;
    /**
     * Optional: while this is null, changes still update checked but are not reported.
     */
    private Function1<? super Boolean, Unit> onToggleListener;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public ProfileEditBiometricItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ProfileEditBiometricItemView.toggleSwitch(ProfileEditBiometricItemView.this, view);
            }
        });
        getBinding().biometricItemSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                ProfileEditBiometricItemView.onSwitchChanged(ProfileEditBiometricItemView.this, compoundButton, isChecked);
            }
        });
    }

    public ProfileEditBiometricItemView(Context context, AttributeSet attributeSet, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // When bit 2 of the mask is set, the given attribute set is replaced by null; for example,
        // i = 2 builds the view with no attributes, while i = 0 keeps attributeSet.
        this(context, (i & 2) != 0 ? null : attributeSet);
    }

    private static final void toggleSwitch(ProfileEditBiometricItemView profileEditBiometricItemView, View view) {
        Intrinsics.checkNotNullParameter(profileEditBiometricItemView, "this$0");
        // Setting the switch fires its change listener, so a click on the row reaches
        // onSwitchChanged just as a direct tap on the switch does.
        profileEditBiometricItemView.getBinding().biometricItemSwitch.setChecked(!profileEditBiometricItemView.getBinding().biometricItemSwitch.isChecked());
    }

    private static final void onSwitchChanged(ProfileEditBiometricItemView view, CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(view, "this$0");
        // Only report changes that differ from the stored state
        if (isChecked == view.checked) {
            return;
        }
        // Updated before the callback so that a setCheckedState call made from inside the callback
        // compares against the new value.
        view.checked = isChecked;
        Function1<? super Boolean, Unit> function1 = view.onToggleListener;
        if (function1 != null) {
            function1.invoke(Boolean.valueOf(isChecked));
        }
    }

    public final Function1<Boolean, Unit> getOnToggle() {
        return (Function1<Boolean, Unit>) this.onToggleListener;
    }

    @Override
    public ProfileEditBiometricItemBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        // attachToParent is true because this view is itself the parent layout that holds the
        // inflated content.
        ProfileEditBiometricItemBinding inflate = ProfileEditBiometricItemBinding.inflate(layoutInflater, this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, this, true)");
        return inflate;
    }

    public final void setCheckedState(boolean isChecked) {
        // Must come before setChecked, so the listener sees isChecked equal to checked and returns
        // early; for example, setCheckedState(true) with checked false stores true first, then
        // setChecked(true) triggers no onToggle call.
        this.checked = isChecked;
        getBinding().biometricItemSwitch.setChecked(isChecked);
    }

    public final void setOnToggle(Function1<? super Boolean, Unit> function1) {
        this.onToggleListener = function1;
    }
}
