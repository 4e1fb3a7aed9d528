/*
 * Builds an address form field in which a switch decides whether a hint text or an embedded
 * AddressInformationView is shown. When the switch is checked, the hint is visible and the address
 * view is hidden; when it is unchecked, the address view is shown instead. setAddressMode(true)
 * hides both the switch and the hint and forces the address view visible, whatever the switch
 * state. The constructor fills in the labels from styled attributes and installs the toggle
 * listener, while validate, getAddress and setLocalRegions all read from or pass through to the
 * embedded address view.
 */
package com.pelmero.hlinsurance.presentation.ui.widget.form;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import app.ui.binding.AddressInputBinding;
import app.styles.StyleableAttrs;
import app.ui.widget.Validatable;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.info.LocalRegion;
import com.pelmero.hlinsurance.presentation.ui.base.BindingFrameLayout;
import com.pelmero.hlinsurance.presentation.ui.order.step3.AddressInformationView;
import com.pelmero.hlinsurance.presentation.ui.widget.ViewExtensionsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HlAddressInputView extends BindingFrameLayout<AddressInputBinding> implements Validatable {
    public HlAddressInputView(@NotNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public boolean validate() {
        // Returns true only when the switch is unchecked and addressInformationView.isValid()
        // returns false; any checked state gives false whatever the address holds.
        return !getBinding().switchView.isChecked() && !getBinding().addressInformationView.isValid();
    }

    @NotNull
    public final AddressInformationView.AddressData getAddress() {
        return getBinding().addressInformationView.getAddress();
    }

    @Override
    public AddressInputBinding createBinding(final LayoutInflater layoutInflater) {
        // With attachToParent set to true, the inflated layout is added under this frame rather
        // than returned detached.
        final AddressInputBinding binding = AddressInputBinding.inflate(layoutInflater, this, true);
        return binding;
    }

    public final void setChecked(boolean s) {
        getBinding().switchView.setChecked(s);
    }

    public final boolean isChecked() {
        return getBinding().switchView.isChecked();
    }

    /**
     * Only visibility changes here, not the checked state, so a later toggle of the switch can
     * change the hint and address visibility again through the listener set in the constructor.
     */
    public final void setAddressMode(boolean s) {
        if (s) {
            getBinding().switchView.setVisibility(View.GONE);
            getBinding().hintText.setVisibility(View.GONE);
            getBinding().addressInformationView.setVisibility(View.VISIBLE);
        } else {
            getBinding().switchView.setVisibility(View.VISIBLE);
            getBinding().hintText.setVisibility(View.VISIBLE);
            getBinding().addressInformationView.setVisibility(View.GONE);
        }

    }

    public HlAddressInputView(@org.jetbrains.annotations.NotNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final int oAttr[] = StyleableAttrs.hlAddressInputView;
        Intrinsics.checkNotNullExpressionValue(oAttr, "HlAddressInputView");

        ViewExtensionsKt.withStyledAttributes(this, attrs, oAttr, defStyleAttr, new Function1() {
            public void applyAttrs(final TypedArray $this$obtainAttrs) {
                Intrinsics.checkNotNullParameter($this$obtainAttrs, "$this$obtainAttrs");
                // Attribute index 1 supplies the switch text and index 0 the hint text; a resource
                // id of 0 means the attribute is absent and yields an empty string.
                final int a = $this$obtainAttrs.getResourceId(1, 0);
                final int b = $this$obtainAttrs.getResourceId(0, 0);
                getBinding().switchView.setText(a == 0 ? "" : context.getText(a));
                getBinding().hintText.setText(b == 0 ? "" : context.getText(b));
                // The listener is installed inside the attribute block, so the visibility rules
                // for the toggle start working once construction has run.
                getBinding().switchView.setOnCheckedChangeListener((compoundButton, isChecked) -> onToggleChanged(HlAddressInputView.this, compoundButton, isChecked));

                // The address view title comes from a fixed string resource, not from an
                // attribute.
                getBinding().addressInformationView.setTitle(R.string.address_input_title);


            }

            @Override
            public Object invoke(Object o) {
                applyAttrs((TypedArray) o);
                return Unit.INSTANCE;
            }

            private final void onToggleChanged(HlAddressInputView view, CompoundButton buttonView, boolean isChecked) {
                Intrinsics.checkNotNullParameter(view, "this$0");
                // A checked switch shows the hint and hides the address view; unchecking it
                // reverses both, so exactly one of the two is visible after each toggle.
                if (isChecked) {
                    view.getBinding().hintText.setVisibility(View.VISIBLE);
                    view.getBinding().addressInformationView.setVisibility(View.GONE);
                } else {
                    view.getBinding().hintText.setVisibility(View.GONE);
                    view.getBinding().addressInformationView.setVisibility(View.VISIBLE);
                }
            }
        });

    }


    public final void setText(@NotNull final String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        // Replaces any hint text that was set from the attribute in the constructor.
        getBinding().hintText.setText(text);
    }

    public final void setLocalRegions(@NotNull final List<LocalRegion> localRegions) {
        Intrinsics.checkNotNullParameter(localRegions, "localRegions");
        getBinding().addressInformationView.setLocalRegions(localRegions);
    }


}
