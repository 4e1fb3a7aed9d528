/*
 * Settings-style row in the summary list that shows an icon, a title, an optional subtitle, an
 * optional switch and an optional arrow for one item. The constructor attaches the row click and
 * switch listeners once. bindModel records the item in model and then shows or hides each part.
 * Both listener paths report the current model, so a switch change or a row tap with onClicked set
 * before the first bind throws from getModel.
 */
package summary.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.binding.ViewSummaryItemBinding;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BindingConstraintLayout;
import com.pelmero.hlinsurance.presentation.ui.base.summary.SummaryView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchRowView extends BindingConstraintLayout<ViewSummaryItemBinding> {
    /**
     * Unset until bindModel or setModel runs; getModel throws while it is null.
     */
    public SummaryView.SummaryItem model;
    /**
     * A null listener means switch changes are silently dropped.
     */
    private Function2<? super SummaryView.SummaryItem, ? super Boolean, Unit> onCheckedChanged;
    private Function1<? super SummaryView.SummaryItem, Unit> onClicked;

    /**
     * When the switch is visible, a row tap toggles it and reports through onCheckedChanged, and
     * onClicked is not called.
     */
    private static final void onRowClick(SwitchRowView switchRowView, View view) {
        Intrinsics.checkNotNullParameter(switchRowView, "this$0");
        if (switchRowView.getBinding().switchButton.getVisibility() == View.VISIBLE) {
            // Toggling fires the switch's own listener, so taps on the row and on the switch both
            // reach onCheckedChanged through onSwitchChanged.
            switchRowView.getBinding().switchButton.setChecked(!switchRowView.getBinding().switchButton.isChecked());
            return;
        }
        Function1<? super SummaryView.SummaryItem, Unit> clickListener = switchRowView.onClicked;
        if (clickListener != null) {
            clickListener.invoke(switchRowView.getModel());
        }
    }

    private static final void onSwitchChanged(SwitchRowView switchRowView, CompoundButton compoundButton, boolean checked) {
        Intrinsics.checkNotNullParameter(switchRowView, "this$0");
        Function2<? super SummaryView.SummaryItem, ? super Boolean, Unit> checkedListener = switchRowView.onCheckedChanged;
        if (checkedListener != null) {
            checkedListener.invoke(switchRowView.getModel(), Boolean.valueOf(checked));
        }
    }

    public SwitchRowView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        Intrinsics.checkNotNullParameter(context, "context");
        // The listeners read the callback fields when an event occurs, so setOnClicked and
        // setOnCheckedChanged take effect even after construction.
        setOnClickListener(new View.OnClickListener() {

            public final void onClick(View view) {
                SwitchRowView.onRowClick(SwitchRowView.this, view);
            }
        });
        getBinding().switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                SwitchRowView.onSwitchChanged(SwitchRowView.this, compoundButton, checked);
            }
        });
        // Enforces the minimum row height from the setting_item_min_height dimension.
        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.setting_item_min_height));
    }

    public SwitchRowView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bits 2, 4 and 8 replace attributeSet with null, defStyleAttr with 0 and defStyleRes
        // with 0.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr, (mask & 8) != 0 ? 0 : defStyleRes);
    }


    public final SummaryView.SummaryItem getModel() {
        SummaryView.SummaryItem summaryItem = this.model;
        if (summaryItem != null) {
            return summaryItem;
        }
        // This call throws, so the null return is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("model");
        return null;
    }

    public final void setModel(SummaryView.SummaryItem summaryItem) {
        Intrinsics.checkNotNullParameter(summaryItem, "<set-?>");
        this.model = summaryItem;
    }


    @Override
    public ViewSummaryItemBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        // Passing true attaches the inflated layout as a child of this view.
        ViewSummaryItemBinding inflate = ViewSummaryItemBinding.inflate(layoutInflater, this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, this, true)");
        return inflate;
    }

    public final Function2<SummaryView.SummaryItem, Boolean, Unit> getOnCheckedChanged() {
        return (Function2<SummaryView.SummaryItem, Boolean, Unit>) this.onCheckedChanged;
    }

    public final Function1<SummaryView.SummaryItem, Unit> getOnClicked() {
        return (Function1<SummaryView.SummaryItem, Unit>) this.onClicked;
    }

    public final void setOnCheckedChanged(Function2<? super SummaryView.SummaryItem, ? super Boolean, Unit> listener) {
        this.onCheckedChanged = listener;
    }

    public final void setOnClicked(Function1<? super SummaryView.SummaryItem, Unit> listener) {
        this.onClicked = listener;
    }

    public final void bindModel(SummaryView.SummaryItem model) {
        Unit unit;
        Intrinsics.checkNotNullParameter(model, "model");
        // The model is stored before setChecked below, because a change in checked state there
        // fires onCheckedChanged, which reads the model.
        setModel(model);
        if (model instanceof SummaryView.SummaryItem.SwitchItem) {
            View switchView = getBinding().switchButton;
            Intrinsics.checkNotNullExpressionValue(switchView, "this.binding.switchButton");
            switchView.setVisibility(View.VISIBLE);
            // When the new item's state differs from the switch's current state, this reports the
            // item's own value through onCheckedChanged during binding.
            getBinding().switchButton.setChecked(((SummaryView.SummaryItem.SwitchItem) model).isChecked());
        } else {
            View switchView = getBinding().switchButton;
            Intrinsics.checkNotNullExpressionValue(switchView, "this.binding.switchButton");
            // Hidden, so non-switch rows route taps to onClicked.
            switchView.setVisibility(View.GONE);
        }
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // A null subtitle hides additionText entirely rather than leaving it blank.
        String addition = model.getSubtitle(context);
        if (addition != null) {
            View additionView = getBinding().additionText;
            Intrinsics.checkNotNullExpressionValue(additionView, "this.binding.additionText");
            additionView.setVisibility(View.VISIBLE);
            getBinding().additionText.setText(addition);
            // unit works as a flag, becoming non-null only when a subtitle was shown.
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            View additionView = getBinding().additionText;
            Intrinsics.checkNotNullExpressionValue(additionView, "this.binding.additionText");
            additionView.setVisibility(View.GONE);
        }
        View arrowView = getBinding().arrowImage;
        Intrinsics.checkNotNullExpressionValue(arrowView, "this.binding.arrowImage");
        // Only single-line rows (which open another screen) show the arrow.
        arrowView.setVisibility(model.getType() != SummaryView.SummaryItem.ItemType.SingleLine ? View.GONE : View.VISIBLE);
        ImageView imageView = getBinding().iconImage;
        Context iconContext = getContext();
        Intrinsics.checkNotNullExpressionValue(iconContext, "context");
        // The icon and title are set on every bind, so no value carries over from a previous item.
        imageView.setImageDrawable(model.getIcon(iconContext));
        TextView textView = getBinding().titleText;
        Context titleContext = getContext();
        Intrinsics.checkNotNullExpressionValue(titleContext, "context");
        textView.setText(model.getTitle(titleContext));
    }
}
