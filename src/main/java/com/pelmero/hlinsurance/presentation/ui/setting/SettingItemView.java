/*
 * Renders one settings row: an icon, a title, an optional trailing label and an optional switch.
 * The constructor sets the row up from XML attributes, and one of the bind methods then fills it
 * from a row item. Row taps and switch changes go to two optional callbacks set by the owner.
 * While the switch is visible, a tap on the row flips the switch instead of calling the click
 * callback, so the owner hears about it only through the checked-change callback.
 */
package com.pelmero.hlinsurance.presentation.ui.setting;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;

import app.ui.binding.SettingItemInternalBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import app.styles.StyleableAttrs;

public final class SettingItemView extends BindingLinearLayout<SettingItemInternalBinding> {

    private final AttributeSet attrs;
    private final int defStyleAttr;
    private final int defStyleRes;

    /**
     * Called on a row tap only while the switch is hidden; while null, such taps do nothing.
     */
    private Function0<Unit> onClicked;

    /**
     * Receives the switch's new state on every change, whether it comes from a row tap or from
     * setChecked in bindCheckableRow; while null, changes are ignored.
     */
    private Function1<? super Boolean, Unit> onCheckedChanged;

    public SettingItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Values come from the XML attribute set first, then the default style attribute, then the
        // default style resource. Index 2 is read as the title, 0 as the icon and 1 as the toggle
        // flag.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.SettingItemView, defStyleAttr, defStyleRes);
        String title = a.getString(
                2
        );
        // A missing title attribute leaves the layout's own text in place, just as an icon id of 0
        // keeps the layout's image.
        if (title != null) {
            getBinding().settingItemTitle.setText(title);
        }

        int iconResId = a.getResourceId(0, 0);
        if (iconResId != 0) {
            getBinding().settingItemIcon.setImageResource(iconResId);
        }

        boolean showToggle = a.getBoolean(1, false);
        // The switch is GONE unless the flag is true, so a row without the attribute starts as a
        // plain clickable row.
        getBinding().settingItemSwitch.setVisibility(showToggle ? View.VISIBLE : View.GONE);

        // Recycling must come after all three reads, since the typed array can't be read once it
        // is recycled.
        a.recycle();

        // Flipping the switch here goes through the switch's own checked-change listener, so a tap
        // on a switch row reaches onCheckedChanged and never onClicked.
        setOnClickListener((View view) -> {
            if (getBinding().settingItemSwitch.getVisibility() == View.VISIBLE) {
                getBinding().settingItemSwitch.setChecked(!getBinding().settingItemSwitch.isChecked());
            } else {
                if (onClicked != null) {
                    onClicked.invoke();
                }
            }
        });
        getBinding().settingItemSwitch.setOnCheckedChangeListener((button, isChecked) -> {
            if (onCheckedChanged != null) {
                onCheckedChanged.invoke(isChecked);
            }
        });

        Resources resources = getResources();
        int verticalPadding = resources.getDimensionPixelSize(R.dimen.setting_item_padding_y);
        setMinimumHeight(resources.getDimensionPixelSize(R.dimen.setting_item_min_height));
        // Horizontal padding is set to 0 on both sides, replacing any padding given in XML.
        setPadding(0, verticalPadding, 0, verticalPadding);
        this.attrs = attrs;
        this.defStyleAttr = defStyleAttr;
        this.defStyleRes = defStyleRes;
    }

    public SettingItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int defaultsMask, DefaultConstructorMarker marker) {
        // Each set bit in the mask swaps in a default: bit 2 makes attrs null, bit 4 makes
        // defStyleAttr 0 and bit 8 makes defStyleRes 0. For example, mask 12 keeps attrs and
        // zeroes both style values.
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr, (defaultsMask & 8) != 0 ? 0 : defStyleRes);
    }

    /**
     * Shared by every bind method. titleResId must name an existing string, or setText throws, and
     * an icon id of 0 is not skipped here as it is in the constructor.
     */
    private void bindIconAndTitle(int iconRes, int titleResId) {
        getBinding().settingItemIcon.setImageResource(iconRes);
        getBinding().settingItemTitle.setText(titleResId);
    }

    public final Function1<Boolean, Unit> getOnCheckedChanged() {
        return (Function1<Boolean, Unit>) onCheckedChanged;
    }

    public final Function0<Unit> getOnClicked() {
        return onClicked;
    }

    public final void bindPlainRow(SettingFragment.SettingItem.AboutHLItem row) {
        Intrinsics.checkNotNullParameter(row, "row");
        bindIconAndTitle(row.getIcon(), row.getTitleId());
    }

    public final void bindSwitchRow(SettingFragment.SettingItem.ContactUsItem row) {
        Intrinsics.checkNotNullParameter(row, "row");
        bindIconAndTitle(row.getIcon(), row.getTitleId());
    }

    public final void bindLinkRow(SettingFragment.SettingItem.DisclaimerItem row) {
        Intrinsics.checkNotNullParameter(row, "row");
        bindIconAndTitle(row.getIcon(), row.getTitleId());
    }

    public final void bindDetailRow(SettingFragment.SettingItem.LanguageItem row) {
        Intrinsics.checkNotNullParameter(row, "row");
        bindIconAndTitle(row.getIcon(), row.getTitleId());
        // This is the only bind method that sets the trailing label and makes it visible.
        TextView label = getBinding().settingItemLabel;
        label.setText(row.getLabel());
        label.setVisibility(View.VISIBLE);
    }

    public final void bindValueRow(SettingFragment.SettingItem.LogoutItem row) {
        Intrinsics.checkNotNullParameter(row, "row");
        bindIconAndTitle(row.getIcon(), row.getTitleId());
    }

    public final void bindActionRow(SettingFragment.SettingItem.PersonalDataPolicyItem row) {
        Intrinsics.checkNotNullParameter(row, "row");
        bindIconAndTitle(row.getIcon(), row.getTitleId());
    }

    public final void bindCheckableRow(SettingFragment.SettingItem.PushNotificationItem row) {
        Intrinsics.checkNotNullParameter(row, "row");
        bindIconAndTitle(row.getIcon(), row.getTitleId());
        // Showing the switch also makes row taps toggle it. setChecked fires the checked-change
        // listener when the state differs, so binding can invoke an onCheckedChanged that is
        // already set.
        getBinding().settingItemSwitch.setVisibility(View.VISIBLE);
        getBinding().settingItemSwitch.setChecked(row.isEnabled());
    }

    public final void bindInfoRow(SettingFragment.SettingItem.SecurityItem row) {
        Intrinsics.checkNotNullParameter(row, "row");
        bindIconAndTitle(row.getIcon(), row.getTitleId());
    }



    @Override
    public SettingItemInternalBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        SettingItemInternalBinding binding = SettingItemInternalBinding.inflateInto(layoutInflater, this);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, this)");
        return binding;
    }

    public final void setOnCheckedChanged(Function1<? super Boolean, Unit> listener) {
        this.onCheckedChanged = listener;
    }

    public final void setOnClicked(Function0<Unit> callback) {
        this.onClicked = callback;
    }
}
