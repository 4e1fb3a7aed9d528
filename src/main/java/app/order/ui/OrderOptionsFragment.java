package app.order.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.pelmero.hlinsurance.domain.info.OrderOptions;
import com.pelmero.hlinsurance.presentation.ui.order.OrderFragment;
import com.pelmero.hlinsurance.presentation.ui.widget.Checkbox;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;
import com.pelmero.hlinsurance.presentation.ui.widget.NumberField;
import com.pelmero.hlinsurance.presentation.ui.widget.OptionalNumberPicker;
import com.pelmero.hlinsurance.presentation.ui.widget.OptionalPicker;
import app.validation2.OptionalTextField;
import com.pelmero.hlinsurance.presentation.ui.widget.Picker;
import com.pelmero.hlinsurance.presentation.ui.widget.TitledDatePicker;
import com.pelmero.hlinsurance.presentation.ui.widget.TitledDateRangePicker;
import com.pelmero.hlinsurance.presentation.ui.widget.TitledNumberPicker;
import com.pelmero.hlinsurance.presentation.ui.widget.TitledPicker;
import com.pelmero.hlinsurance.presentation.ui.widget.TitledRadioButton;
import com.pelmero.hlinsurance.presentation.ui.widget.TitledRadioStackButton;
import com.pelmero.hlinsurance.presentation.ui.widget.WidgetData;

import org.threeten.bp.LocalDate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.order.viewmodel.BaseOrderFragment;
import app.order.viewmodel.OrderViewModel;

/**
 * Options step of the order flow. Its layout comes from the view model, and every widget in it is
 * bound from the WidgetData array once order options are loaded.
 */
public final class OrderOptionsFragment extends BaseOrderFragment {

    // Binds one widget description from the view model to its view in the inflated layout.
    private void bindWidget(View view, WidgetData widget) {
        if (widget instanceof WidgetData.LiveText) {
            LocalizedTextView textView = view.findViewById(((WidgetData.LiveText) widget).getId());
            // The view is not null-checked here, and the text follows the view model's display
            // text for the life of the view.
            getViewModel().getDisplayText().observe(getViewLifecycleOwner(), text -> textView.setText(text));
            return;
        }
        if (widget instanceof WidgetData.Text) {
            WidgetData.Text data = (WidgetData.Text) widget;
            TextView textView = (LocalizedTextView) view.findViewById(data.getId());
            // Only the plain text branches tolerate a missing view. Every other branch calls
            // methods on the found view directly and throws if the id is not in the inflated
            // layout.
            if (textView == null) {
                return;
            }
            textView.setText(data.getText());
            return;
        }
        if (widget instanceof WidgetData.LocalizedText) {
            WidgetData.LocalizedText data = (WidgetData.LocalizedText) widget;
            TextView textView = (LocalizedTextView) view.findViewById(data.getId());
            if (textView == null) {
                return;
            }
            textView.setText(data.getText());
            return;
        }
        if (widget instanceof WidgetData.ButtonData) {
            WidgetData.ButtonData data = (WidgetData.ButtonData) widget;
            Button button = view.findViewById(data.getId());
            button.setText(data.getText());
            Function1<View, Unit> onClick = data.getOnClick();
            // The click is forwarded to the view model's callback, and its Unit result is
            // discarded.
            button.setOnClickListener(clicked -> onClick.invoke(clicked));
            return;
        }
        if (widget instanceof WidgetData.PickerData) {
            WidgetData.PickerData data = (WidgetData.PickerData) widget;
            Picker picker = view.findViewById(data.getId());
            picker.setTitle(data.getTitle());
            picker.setOptions(data.getOptions());
            picker.setOnConfirmListener(data.getOnConfirm());
            data.getValue().observe(getViewLifecycleOwner(), value -> picker.setValue(value));
            Function0<Unit> onCancel = data.getOnCancel();
            // The cancel listener is set only when a callback is given; otherwise the picker's own
            // default stays.
            if (onCancel != null) {
                picker.setOnCancelListener(onCancel);
            }
            return;
        }
        if (widget instanceof WidgetData.NumberFieldData) {
            WidgetData.NumberFieldData data = (WidgetData.NumberFieldData) widget;
            NumberField field = view.findViewById(data.getId());
            field.setHint(data.getHint());
            field.setRemark(data.getRemark());
            field.setOnValueChangedListener(data.getOnValueChanged());
            Number maxLength = data.getMaxLength();
            if (maxLength != null) {
                field.setMaxLength(maxLength.intValue());
            }
            Number decimalPlaces = data.getDecimalPlaces();
            if (decimalPlaces != null) {
                // The second argument is left at its default value.
                NumberField.setDecimalPlaces$default(field, decimalPlaces.intValue(), 0, 2, null);
            }
            data.getValue().observe(getViewLifecycleOwner(), value -> field.setValue(value));
            LiveData<Boolean> enabled = data.getEnabled();
            // Without enabled LiveData, the field keeps whatever editable state it already has.
            if (enabled == null) {
                return;
            }
            enabled.observe(getViewLifecycleOwner(), isEnabled -> field.setEditable(isEnabled));
            return;
        }
        if (widget instanceof WidgetData.CheckboxData) {
            WidgetData.CheckboxData data = (WidgetData.CheckboxData) widget;
            Checkbox checkbox = view.findViewById(data.getId());
            checkbox.setText(data.getText());
            checkbox.setDescription(data.getDescription());
            checkbox.setOnValueChangedListener(data.getOnValueChanged());
            // The checked state is driven only by the LiveData; user changes go out through the
            // listener.
            data.getChecked().observe(getViewLifecycleOwner(), checked -> checkbox.setChecked(checked));
            return;
        }
        if (widget instanceof WidgetData.CheckboxDataWithLiveEnabled) {
            WidgetData.CheckboxDataWithLiveEnabled data = (WidgetData.CheckboxDataWithLiveEnabled) widget;
            Checkbox checkbox = view.findViewById(data.getId());
            checkbox.setText(data.getText());
            checkbox.setOnValueChangedListener(data.getOnValueChanged());
            // Enabled is observed before checked, so on first binding the enabled state is applied
            // first.
            data.getEnabled().observe(getViewLifecycleOwner(), isEnabled -> checkbox.setEnabled(isEnabled));
            data.getChecked().observe(getViewLifecycleOwner(), checked -> checkbox.setChecked(checked));
            return;
        }
        if (widget instanceof WidgetData.DatePickerData) {
            WidgetData.DatePickerData data = (WidgetData.DatePickerData) widget;
            TitledDatePicker picker = view.findViewById(data.getId());
            picker.setTitle(data.getTitle());
            picker.setOnDateChangedListener(data.getOnDateChanged());
            // The default date is live, while the optional max and min bounds are each observed
            // only when supplied.
            data.getDefaultDate().observe(getViewLifecycleOwner(), date -> picker.setDefaultDate(date));
            LiveData<LocalDate> maxDate = data.getMaxDate();
            if (maxDate != null) {
                maxDate.observe(getViewLifecycleOwner(), date -> picker.setMaxDate(date));
            }
            LiveData<LocalDate> minDate = data.getMinDate();
            if (minDate == null) {
                return;
            }
            minDate.observe(getViewLifecycleOwner(), date -> picker.setMinDate(date));
            return;
        }
        if (widget instanceof WidgetData.DateRangePickerData) {
            WidgetData.DateRangePickerData data = (WidgetData.DateRangePickerData) widget;
            TitledDateRangePicker picker = view.findViewById(data.getId());
            // Unlike the live variant below, the bounds here are fixed values applied once.
            picker.setTitles(data.getStartTitle(), data.getEndTitle());
            picker.setOnDateRangeChangedListener(data.getOnDateRangeChanged());
            data.getStartDefaultDate().observe(getViewLifecycleOwner(), date -> picker.setStartDefaultDate(date));
            data.getEndDefaultDate().observe(getViewLifecycleOwner(), date -> picker.setEndDefaultDate(date));
            LocalDate maxStartDate = data.getMaxStartDate();
            if (maxStartDate != null) {
                picker.setMaxStartDate(maxStartDate);
            }
            LocalDate minDate = data.getMinDate();
            if (minDate != null) {
                picker.setMinDate(minDate);
            }
            Number maxDurationDays = data.getMaxDurationDays();
            if (maxDurationDays == null) {
                return;
            }
            // The maximum span is passed as a long number of days. With no value given, no limit
            // is set.
            picker.setMaxDurationDays(maxDurationDays.longValue());
            return;
        }
        if (widget instanceof WidgetData.DateRangePickerDataWithLiveMaxEnd) {
            WidgetData.DateRangePickerDataWithLiveMaxEnd data = (WidgetData.DateRangePickerDataWithLiveMaxEnd) widget;
            TitledDateRangePicker picker = view.findViewById(data.getId());
            picker.setTitles(data.getStartTitle(), data.getEndTitle());
            picker.setOnDateRangeChangedListener(data.getOnDateRangeChanged());
            data.getStartDefaultDate().observe(getViewLifecycleOwner(), date -> picker.setStartDefaultDate(date));
            data.getEndDefaultDate().observe(getViewLifecycleOwner(), date -> picker.setEndDefaultDate(date));
            LiveData<LocalDate> maxEndDate = data.getMaxEndDate();
            if (maxEndDate != null) {
                maxEndDate.observe(getViewLifecycleOwner(), date -> {
                    // A null max end date is skipped, so the picker keeps its last limit rather
                    // than clearing it.
                    if (date != null) {
                        picker.setMaxEndDate(date);
                    }
                });
            }
            LocalDate minDate = data.getMinDate();
            if (minDate != null) {
                picker.setMinDate(minDate);
            }
            // Here only the max end date is live; the min date and the max start date are applied
            // once.
            LocalDate maxStartDate = data.getMaxStartDate();
            if (maxStartDate == null) {
                return;
            }
            picker.setMaxStartDate(maxStartDate);
            return;
        }
        if (widget instanceof WidgetData.RadioButtonData) {
            WidgetData.RadioButtonData data = (WidgetData.RadioButtonData) widget;
            TitledRadioButton button = view.findViewById(data.getId());
            button.setTitle(data.getTitle());
            button.setOptions(data.getOptions());
            button.setOnValueChangedListener(data.getOnValueChanged());
            // The options are fixed here, so the default index set from the LiveData must fit the
            // options given once.
            data.getDefaultIndex().observe(getViewLifecycleOwner(), index -> button.setDefaultIndex(index));
            return;
        }
        if (widget instanceof WidgetData.RadioButtonDataWithLiveOptions) {
            WidgetData.RadioButtonDataWithLiveOptions data = (WidgetData.RadioButtonDataWithLiveOptions) widget;
            TitledRadioButton button = view.findViewById(data.getId());
            button.setTitle(data.getTitle());
            button.setOnValueChangedListener(data.getOnValueChanged());
            // The options observer is registered before the index observer. On first binding, the
            // options are applied before the default index.
            data.getOptions().observe(getViewLifecycleOwner(), options -> button.setOptions(options));
            data.getDefaultIndex().observe(getViewLifecycleOwner(), index -> button.setDefaultIndex(index));
            return;
        }
        if (widget instanceof WidgetData.RadioStackButtonData) {
            WidgetData.RadioStackButtonData data = (WidgetData.RadioStackButtonData) widget;
            TitledRadioStackButton button = view.findViewById(data.getId());
            button.setTitle(data.getTitle());
            button.setOnValueChangedListener(data.getOnValueChanged());
            // This follows the same order as the live radio button: options first, then the
            // default index.
            data.getOptions().observe(getViewLifecycleOwner(), options -> button.setOptions(options));
            data.getDefaultIndex().observe(getViewLifecycleOwner(), index -> button.setDefaultIndex(index));
            return;
        }
        if (widget instanceof WidgetData.RadioButtonDataWithLiveOptionsAndEnabled) {
            WidgetData.RadioButtonDataWithLiveOptionsAndEnabled data = (WidgetData.RadioButtonDataWithLiveOptionsAndEnabled) widget;
            TitledRadioButton button = view.findViewById(data.getId());
            button.setTitle(data.getTitle());
            button.setOnValueChangedListener(data.getOnValueChanged());
            // Enabled is observed first, then options, then the index; the first delivery follows
            // this order.
            data.getEnabled().observe(getViewLifecycleOwner(), isEnabled -> button.setIsEnabled(isEnabled));
            data.getOptions().observe(getViewLifecycleOwner(), options -> button.setOptions(options));
            data.getDefaultIndex().observe(getViewLifecycleOwner(), index -> button.setDefaultIndex(index));
            return;
        }
        if (widget instanceof WidgetData.NumberPickerData) {
            WidgetData.NumberPickerData data = (WidgetData.NumberPickerData) widget;
            TitledNumberPicker picker = view.findViewById(data.getId());
            picker.setTitle(data.getTitle());
            picker.setOnValueChangedListener(data.getOnValueChanged());
            data.getDefaultValue().observe(getViewLifecycleOwner(), value -> picker.setDefaultValue(value));
            // Limits are applied after the default value observer is registered; each limit is
            // skipped when null.
            Number maximum = data.getMaximum();
            if (maximum != null) {
                picker.setMaximum(maximum.intValue());
            }
            Number minimum = data.getMinimum();
            if (minimum != null) {
                picker.setMinimum(minimum.intValue());
            }
            return;
        }
        if (widget instanceof WidgetData.TitledPickerData) {
            WidgetData.TitledPickerData data = (WidgetData.TitledPickerData) widget;
            TitledPicker picker = view.findViewById(data.getId());
            picker.setTitle(data.getTitle());
            picker.setPickerTitle(data.getPickerTitle());
            picker.setOptions(data.getOptions());
            picker.setOnConfirmListener(data.getOnConfirm());
            data.getValue().observe(getViewLifecycleOwner(), value -> picker.setValue(value));
            Function0<Unit> onCancel = data.getOnCancel();
            if (onCancel == null) {
                return;
            }
            picker.setOnCancelListener(onCancel);
            return;
        }
        if (widget instanceof WidgetData.TitledPickerDataWithLiveOptions) {
            WidgetData.TitledPickerDataWithLiveOptions data = (WidgetData.TitledPickerDataWithLiveOptions) widget;
            TitledPicker picker = view.findViewById(data.getId());
            picker.setTitle(data.getTitle());
            picker.setHint(data.getHint());
            picker.setPickerTitle(data.getPickerTitle());
            picker.setOnConfirmListener(data.getOnConfirm());
            // The optional item is set before any options arrive through the LiveData.
            picker.setOptionalItem(data.getOptionalItem());
            data.getOptions().observe(getViewLifecycleOwner(), options -> picker.setOptions(options));
            data.getValue().observe(getViewLifecycleOwner(), value -> picker.setValue(value));
            LiveData<Boolean> visible = data.getVisible();
            if (visible != null) {
                visible.observe(getViewLifecycleOwner(),
                        isVisible -> picker.setVisibility(Boolean.TRUE.equals(isVisible) ? View.VISIBLE : View.GONE));
            }
            Function0<Unit> onCancel = data.getOnCancel();
            if (onCancel == null) {
                return;
            }
            picker.setOnCancelListener(onCancel);
            return;
        }
        if (widget instanceof WidgetData.OptionalPickerData) {
            WidgetData.OptionalPickerData data = (WidgetData.OptionalPickerData) widget;
            OptionalPicker picker = view.findViewById(data.getId());
            picker.setCheckboxText(data.getCheckboxText());
            picker.setPickerTitle(data.getPickerTitle());
            picker.setOnSelectedChangedListener(data.getOnSelectedChanged());
            picker.setOptions(data.getOptions());
            data.getValue().observe(getViewLifecycleOwner(), value -> picker.setValue(value));
            Function0<Unit> onCancel = data.getOnCancel();
            if (onCancel == null) {
                return;
            }
            picker.setOnCancelListener(onCancel);
            return;
        }
        if (widget instanceof WidgetData.OptionalPickerDataWithLiveOptions) {
            WidgetData.OptionalPickerDataWithLiveOptions data = (WidgetData.OptionalPickerDataWithLiveOptions) widget;
            OptionalPicker picker = view.findViewById(data.getId());
            picker.setCheckboxText(data.getCheckboxText());
            picker.setPickerTitle(data.getPickerTitle());
            picker.setOnSelectedChangedListener(data.getOnSelectedChanged());
            data.getOptions().observe(getViewLifecycleOwner(), options -> picker.setOptions(options));
            data.getValue().observe(getViewLifecycleOwner(), value -> picker.setValue(value));
            Function0<Unit> onCancel = data.getOnCancel();
            if (onCancel == null) {
                return;
            }
            picker.setOnCancelListener(onCancel);
            return;
        }
        if (widget instanceof WidgetData.OptionalNumberPickerData) {
            WidgetData.OptionalNumberPickerData data = (WidgetData.OptionalNumberPickerData) widget;
            OptionalNumberPicker picker = view.findViewById(data.getId());
            picker.setCheckboxText(data.getCheckboxText());
            picker.setOnValueChangedListener(data.getOnValueChanged());
            data.getValue().observe(getViewLifecycleOwner(), value -> picker.setValue(value));
            // The current value is pushed at once as well as through the observer. If the LiveData
            // has never been set, this passes null to setValue.
            picker.setValue(data.getValue().getValue());
            Number maximum = data.getMaximum();
            if (maximum != null) {
                picker.setMaximum(maximum.intValue());
            }
            Number minimum = data.getMinimum();
            if (minimum != null) {
                picker.setMinimum(minimum.intValue());
            }
            return;
        }
        if (widget instanceof WidgetData.PickerAndOptionalTextFieldData) {
            WidgetData.PickerAndOptionalTextFieldData data = (WidgetData.PickerAndOptionalTextFieldData) widget;
            // This one widget binds two views, a picker and a text field, through separate ids.
            TitledPicker picker = view.findViewById(data.getPickerId());
            picker.setTitle(data.getTitle());
            // The same title is used for the field and for the picker dialog.
            picker.setPickerTitle(data.getTitle());
            picker.setHint(data.getHint());
            picker.setOnConfirmListener(data.getOnConfirm());
            picker.setOptionalItem(data.getOptionalItem());
            data.getOptions().observe(getViewLifecycleOwner(), options -> picker.setOptions(options));
            data.getValue().observe(getViewLifecycleOwner(), value -> picker.setValue(value));
            Function0<Unit> onCancel = data.getOnCancel();
            if (onCancel != null) {
                picker.setOnCancelListener(onCancel);
            }
            OptionalTextField field = view.findViewById(data.getTextFieldId());
            // The text is set before the hint, the limit and the change listener, and the observer
            // sets it again on every emission.
            field.setTextViewValue(data.getText().getValue());
            field.setTextViewHint(data.getTextHint());
            field.setEdittextLimit(data.getTextLimit());
            field.setOnTextChangedListener(data.getOnTextChanged());
            data.getText().observe(getViewLifecycleOwner(), text -> field.setTextViewValue(text));
            data.getTextFieldVisible().observe(getViewLifecycleOwner(),
                    isVisible -> field.setVisibility(isVisible ? View.VISIBLE : View.GONE));
            return;
        }
        // Any widget type not matched by the checks above, and not this one, is ignored without
        // error.
        if (!(widget instanceof WidgetData.NumberFieldDataWithLiveHint)) {
            return;
        }
        WidgetData.NumberFieldDataWithLiveHint data = (WidgetData.NumberFieldDataWithLiveHint) widget;
        NumberField field = view.findViewById(data.getId());
        field.setRemark(data.getRemark());
        field.setOnValueChangedListener(data.getOnValueChanged());
        Number maxLength = data.getMaxLength();
        if (maxLength != null) {
            field.setMaxLength(maxLength.intValue());
        }
        Number decimalPlaces = data.getDecimalPlaces();
        if (decimalPlaces != null) {
            // The second argument is left at its default value.
            NumberField.setDecimalPlaces$default(field, decimalPlaces.intValue(), 0, 2, null);
        }
        // The hint is live here, unlike the plain number field, which sets it once.
        data.getHint().observe(getViewLifecycleOwner(), hint -> field.setHint(hint));
        data.getValue().observe(getViewLifecycleOwner(), value -> field.setValue(value));
        LiveData<Boolean> enabled = data.getEnabled();
        if (enabled == null) {
            return;
        }
        enabled.observe(getViewLifecycleOwner(), isEnabled -> field.setEditable(isEnabled));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view model chooses the layout, so the widget ids bound later must exist in that
        // layout. The view is not attached to the container here.
        return inflater.inflate(getViewModel().getLayoutRes(), container, false);
    }

    @Override
    public void onPause() {
        // The options section is marked inactive before the superclass callback runs.
        getViewModel().setSectionActive(OrderFragment.Section.Type.OPTIONS, false);
        super.onPause();
    }

    @Override
    public void a1() {
        // The options section is marked active before the superclass callback runs.
        getViewModel().setSectionActive(OrderFragment.Section.Type.OPTIONS, true);
        super.a1();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back handling is disabled on this screen as soon as the view exists.
        getBackHandler().setEnabled(false);
        // Loads the options with the argument left at its default value.
        getViewModel().loadData();
        // Each non-null emission binds every widget again, so a later emission of order options
        // adds one more set of observers and listeners to the same views.
        getViewModel().getOrderOptions().observe(getViewLifecycleOwner(), (OrderOptions options) -> {
            // A null options value binds nothing, and any earlier bindings stay as they were.
            if (options != null) {
                // The widget list is read only after options arrive, because the entries and the
                // LiveData they hold come from the loaded options.
                WidgetData[] widgets = getViewModel().getStep1Widgets();
                for (WidgetData widget : widgets) {
                    bindWidget(view, widget);
                }
            }
        });
    }

    @Override
    public void onReset() {}
}
