/*
 * Builds the first order step from widget descriptions supplied by the view model. The layout
 * resource also comes from the view model, and once order options are emitted, each WidgetData
 * entry is matched by its concrete type and wired to the view with its id. Static settings such as
 * titles, options, limits and listeners are pushed once. LiveData fields are observed with the
 * view lifecycle owner, so later values refresh the views. User input goes back only through the
 * listeners the descriptions carry, and onResume and onPause flag OrderInfoStep as active or
 * inactive in the view model.
 */
package app.order.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.pelmero.hlinsurance.domain.info.OrderOptions;
import com.pelmero.hlinsurance.presentation.ui.order.OrderFragment;
import com.pelmero.hlinsurance.presentation.ui.widget.Checkbox;
import com.pelmero.hlinsurance.presentation.ui.widget.NumberField;
import com.pelmero.hlinsurance.presentation.ui.widget.OptionalNumberPicker;
import com.pelmero.hlinsurance.presentation.ui.widget.OptionalPicker;
import com.pelmero.hlinsurance.presentation.ui.widget.Picker;
import com.pelmero.hlinsurance.presentation.ui.widget.TitledDatePicker;
import com.pelmero.hlinsurance.presentation.ui.widget.TitledDateRangePicker;
import com.pelmero.hlinsurance.presentation.ui.widget.TitledNumberPicker;
import com.pelmero.hlinsurance.presentation.ui.widget.TitledPicker;
import com.pelmero.hlinsurance.presentation.ui.widget.TitledRadioButton;
import com.pelmero.hlinsurance.presentation.ui.widget.TitledRadioStackButton;
import com.pelmero.hlinsurance.presentation.ui.widget.WidgetData;

import java.math.BigDecimal;

import app.ui.binding.PickerOptionalTextFieldBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.order.viewmodel.BaseOrderFragment;
import app.order.viewmodel.OrderViewModel;

/**
 * Keeps no fields of its own; all state is reached through getViewModel() from BaseOrderFragment.
 */
public final class OrderOptionsFragment extends BaseOrderFragment {

    /** Binds one widget description from the view model to its view in the inflated layout. */
    private void bindWidget(View view, WidgetData widget) {
        // The instanceof chain is tested top to bottom and the first match wins. Each branch looks
        // up its view by the id in the description, so that id must exist in the layout from
        // getLayoutRes; otherwise findViewById returns null and the first setter call throws.
        if (widget instanceof WidgetData.Step1TitleField) {
            // The step title is the product's name.
            TextView title = view.findViewById(((WidgetData.Step1TitleField) widget).getId());
            // Observing with getViewLifecycleOwner ties the subscription to the view, so updates
            // stop once the view is destroyed and no detached TextView is written to.
            getViewModel().getNameLive().observe(getViewLifecycleOwner(), title::setText);
        } else if (widget instanceof WidgetData.DescriptionTextView) {
            WidgetData.DescriptionTextView data = (WidgetData.DescriptionTextView) widget;
            TextView text = view.findViewById(data.getId());
            // getStringId is a resource id that setText resolves against the app resources; the
            // next branch takes a ready string instead.
            text.setText(data.getStringId());
        } else if (widget instanceof WidgetData.DescriptionDataTextView) {
            WidgetData.DescriptionDataTextView data = (WidgetData.DescriptionDataTextView) widget;
            TextView text = view.findViewById(data.getId());
            text.setText(data.getString());
        } else if (widget instanceof WidgetData.ButtonData) {
            WidgetData.ButtonData data = (WidgetData.ButtonData) widget;
            Button button = view.findViewById(data.getId());
            button.setText(data.getTextId());
            Function1<View, Unit> onClick = data.getOnClickListener();
            // The Kotlin Function1 is adapted to a View.OnClickListener by method reference, and
            // its Unit result is dropped.
            button.setOnClickListener(onClick::invoke);
        } else if (widget instanceof WidgetData.PickerData) {
            WidgetData.PickerData data = (WidgetData.PickerData) widget;
            Picker picker = view.findViewById(data.getId());
            picker.setTitle(data.getTitleId());
            picker.setOptions(data.getOptions());
            picker.setOnConfirmListener(data.getOnConfirmListener());
            picker.setOnCancelListener(data.getOnCancelListener());
            // Only the current value is live here; title, options and listeners are fixed at bind
            // time.
            data.getValue().observe(getViewLifecycleOwner(), picker::setValue);
        } else if (widget instanceof WidgetData.TitledPickerData) {
            WidgetData.TitledPickerData data = (WidgetData.TitledPickerData) widget;
            TitledPicker picker = view.findViewById(data.getId());
            picker.setTitle(data.getTitleId());
            picker.setPickerTitle(data.getPickerTitleId());
            picker.setOptions(data.getOptions());
            picker.setOnConfirmListener(data.getOnConfirmListener());
            // The cancel listener is optional in this branch, whereas PickerData passes its cancel
            // listener on unconditionally.
            if (data.getOnCancelListener() != null) {
                picker.setOnCancelListener(data.getOnCancelListener());
            }
            data.getValue().observe(getViewLifecycleOwner(), picker::setValue);
        } else if (widget instanceof WidgetData.TitledPickerDataWithLiveOptions) {
            WidgetData.TitledPickerDataWithLiveOptions data = (WidgetData.TitledPickerDataWithLiveOptions) widget;
            TitledPicker picker = view.findViewById(data.getId());
            picker.setTitle(data.getTitleId());
            picker.setHint(data.getHintId());
            picker.setPickerTitle(data.getPickerTitleId());
            picker.setOnConfirmListener(data.getOnConfirmListener());
            // The optional item (e.g. "other") is set before any options arrive.
            picker.setOptionalItem(data.getOptionalItemId());
            if (data.getOnCancelListener() != null) {
                picker.setOnCancelListener(data.getOnCancelListener());
            }
            // Options and value arrive through separate LiveData, so either can update without the
            // other.
            data.getOptions().observe(getViewLifecycleOwner(), picker::setOptions);
            data.getValue().observe(getViewLifecycleOwner(), picker::setValue);
            // isVisible may return null, and then the picker keeps its layout visibility;
            // otherwise only TRUE shows it, and false or null hides it.
            LiveData<Boolean> visible = data.isVisible();
            if (visible != null) {
                visible.observe(getViewLifecycleOwner(), isVisible -> showIf(picker, isVisible));
            }
        } else if (widget instanceof WidgetData.PickerDataAndOptionalTextField) {
            // Handled separately because this widget spans two views, a picker and a text field
            // with its own id.
            bindPickerWithTextField(view, (WidgetData.PickerDataAndOptionalTextField) widget);
        } else if (widget instanceof WidgetData.OptionalPickerData) {
            WidgetData.OptionalPickerData data = (WidgetData.OptionalPickerData) widget;
            OptionalPicker picker = view.findViewById(data.getId());
            picker.setCheckboxText(data.getCheckboxText());
            picker.setPickerTitle(data.getPickerTitle());
            picker.setOptions(data.getOptions());
            // This picker reports changes through a selection listener rather than a confirm
            // listener.
            picker.setOnSelectedChangedListener(data.getOnSelectedChangedListener());
            picker.setOnCancelListener(data.getOnCancelListener());
            data.getValue().observe(getViewLifecycleOwner(), picker::setValue);
        } else if (widget instanceof WidgetData.OptionalPickerDataWithLiveOptions) {
            WidgetData.OptionalPickerDataWithLiveOptions data = (WidgetData.OptionalPickerDataWithLiveOptions) widget;
            OptionalPicker picker = view.findViewById(data.getId());
            picker.setCheckboxText(data.getCheckboxText());
            picker.setPickerTitle(data.getPickerTitle());
            picker.setOnSelectedChangedListener(data.getOnSelectedChangedListener());
            picker.setOnCancelListener(data.getOnCancelListener());
            // Same wiring as OptionalPickerData except that the options list is observed instead
            // of set once.
            data.getOptions().observe(getViewLifecycleOwner(), picker::setOptions);
            data.getValue().observe(getViewLifecycleOwner(), picker::setValue);
        } else if (widget instanceof WidgetData.OptionalNumberPickerData) {
            WidgetData.OptionalNumberPickerData data = (WidgetData.OptionalNumberPickerData) widget;
            OptionalNumberPicker picker = view.findViewById(data.getId());
            picker.setCheckboxText(data.getCheckboxTextId());
            picker.setOnValueChangedListener(data.getOnValueChangedListener());
            // Bounds are applied only when present, so a null max or min leaves the picker's own
            // limit in place.
            if (data.getMax() != null) {
                picker.setMaximum(data.getMax());
            }
            if (data.getMin() != null) {
                picker.setMinimum(data.getMin());
            }
            data.getValue().observe(getViewLifecycleOwner(), picker::setValue);
        } else if (widget instanceof WidgetData.TitledNumberPickerData) {
            WidgetData.TitledNumberPickerData data = (WidgetData.TitledNumberPickerData) widget;
            TitledNumberPicker picker = view.findViewById(data.getId());
            picker.setTitle(data.getTitleId());
            picker.setOnValueChangedListener(data.getOnValueChangedListener());
            if (data.getMax() != null) {
                picker.setMaximum(data.getMax());
            }
            if (data.getMin() != null) {
                picker.setMinimum(data.getMin());
            }
            // A null value is skipped, so the picker keeps what it showed; values go to
            // setDefaultValue rather than setValue.
            data.getValue().observe(getViewLifecycleOwner(), value -> {
                if (value != null) {
                    picker.setDefaultValue(value);
                }
            });
        } else if (widget instanceof WidgetData.TitledDatePickerData) {
            WidgetData.TitledDatePickerData data = (WidgetData.TitledDatePickerData) widget;
            TitledDatePicker picker = view.findViewById(data.getId());
            picker.setTitle(data.getTitleId());
            picker.setOnDateChangedListener(data.getOnDateChangedListener());
            // The date and each optional bound are observed, so the limits can move after binding.
            data.getDate().observe(getViewLifecycleOwner(), picker::setDefaultDate);
            if (data.getMinDate() != null) {
                data.getMinDate().observe(getViewLifecycleOwner(), picker::setMinDate);
            }
            if (data.getMaxDate() != null) {
                data.getMaxDate().observe(getViewLifecycleOwner(), picker::setMaxDate);
            }
        } else if (widget instanceof WidgetData.TitledDateRangePickerData) {
            WidgetData.TitledDateRangePickerData data = (WidgetData.TitledDateRangePickerData) widget;
            TitledDateRangePicker picker = view.findViewById(data.getId());
            picker.setTitles(data.getStartTitleId(), data.getEndTitleId());
            picker.setOnDateRangeChangedListener(data.getOnDateRangeChangeListener());
            // Start and end dates update live, but max start date, min date and max duration are
            // passed once here, so later changes to them do not reach the picker.
            data.getStartDate().observe(getViewLifecycleOwner(), picker::setStartDefaultDate);
            data.getEndDate().observe(getViewLifecycleOwner(), picker::setEndDefaultDate);
            if (data.getMaxStartDate() != null) {
                picker.setMaxStartDate(data.getMaxStartDate());
            }
            if (data.getMinDate() != null) {
                picker.setMinDate(data.getMinDate());
            }
            if (data.getMaxDurationDays() != null) {
                picker.setMaxDurationDays(data.getMaxDurationDays());
            }
        } else if (widget instanceof WidgetData.TitledDateRangePickerDataWithLiveMaxDate) {
            WidgetData.TitledDateRangePickerDataWithLiveMaxDate data = (WidgetData.TitledDateRangePickerDataWithLiveMaxDate) widget;
            TitledDateRangePicker picker = view.findViewById(data.getId());
            picker.setTitles(data.getStartTitleId(), data.getEndTitleId());
            picker.setOnDateRangeChangedListener(data.getOnDateRangeChangeListener());
            data.getStartDate().observe(getViewLifecycleOwner(), picker::setStartDefaultDate);
            data.getEndDate().observe(getViewLifecycleOwner(), picker::setEndDefaultDate);
            // The only live limit in this branch is the max end date; min date and max start date
            // are still set once below.
            if (data.getMaxEndDate() != null) {
                // A null max end date keeps the picker's last limit.
                data.getMaxEndDate().observe(getViewLifecycleOwner(), date -> {
                    if (date != null) {
                        picker.setMaxEndDate(date);
                    }
                });
            }
            if (data.getMinDate() != null) {
                picker.setMinDate(data.getMinDate());
            }
            if (data.getMaxStartDate() != null) {
                picker.setMaxStartDate(data.getMaxStartDate());
            }
        } else if (widget instanceof WidgetData.TitledRadioButtonData) {
            WidgetData.TitledRadioButtonData data = (WidgetData.TitledRadioButtonData) widget;
            TitledRadioButton button = view.findViewById(data.getId());
            button.setTitle(data.getTitleId());
            button.setOptions(data.getOptions());
            button.setOnValueChangedListener(data.getOnValueChangedListener());
            // setIndex skips null, so an empty LiveData leaves the radio group's current choice
            // untouched.
            data.getValue().observe(getViewLifecycleOwner(), index -> setIndex(button, index));
        } else if (widget instanceof WidgetData.TitledRadioButtonDataWithLiveOptions) {
            WidgetData.TitledRadioButtonDataWithLiveOptions data = (WidgetData.TitledRadioButtonDataWithLiveOptions) widget;
            TitledRadioButton button = view.findViewById(data.getId());
            button.setTitle(data.getTitleId());
            button.setOnValueChangedListener(data.getOnValueChangedListener());
            // Options first, then the index, so the index always fits the options.
            data.getOptions().observe(getViewLifecycleOwner(), button::setOptions);
            data.getValue().observe(getViewLifecycleOwner(), index -> setIndex(button, index));
        } else if (widget instanceof WidgetData.TitledRadioButtonDataWithLiveOptionsAndEnabled) {
            WidgetData.TitledRadioButtonDataWithLiveOptionsAndEnabled data = (WidgetData.TitledRadioButtonDataWithLiveOptionsAndEnabled) widget;
            TitledRadioButton button = view.findViewById(data.getId());
            button.setTitle(data.getTitleId());
            button.setOnValueChangedListener(data.getOnValueChangedListener());
            // Only Boolean.TRUE enables the buttons; false or null disables them.
            data.isEnabled().observe(getViewLifecycleOwner(), isEnabled -> button.setIsEnabled(Boolean.TRUE.equals(isEnabled)));
            data.getOptions().observe(getViewLifecycleOwner(), button::setOptions);
            data.getValue().observe(getViewLifecycleOwner(), index -> setIndex(button, index));
        } else if (widget instanceof WidgetData.TitledRadioStackButtonDataWithLiveOptions) {
            WidgetData.TitledRadioStackButtonDataWithLiveOptions data = (WidgetData.TitledRadioStackButtonDataWithLiveOptions) widget;
            TitledRadioStackButton button = view.findViewById(data.getId());
            button.setTitle(data.getTitleId());
            button.setOnValueChangedListener(data.getOnValueChangedListener());
            data.getOptions().observe(getViewLifecycleOwner(), button::setOptions);
            // Same null guard as setIndex, written inline because setIndex accepts only a
            // TitledRadioButton.
            data.getValue().observe(getViewLifecycleOwner(), index -> {
                if (index != null) {
                    button.setDefaultIndex(index);
                }
            });
        } else if (widget instanceof WidgetData.CheckboxData) {
            WidgetData.CheckboxData data = (WidgetData.CheckboxData) widget;
            Checkbox checkbox = view.findViewById(data.getId());
            checkbox.setText(data.getTitleId());
            // 0 is never a valid Android resource id, so it marks "no description" and the call is
            // skipped.
            if (data.getDescriptionId() != 0) {
                checkbox.setDescription(data.getDescriptionId());
            }
            checkbox.setOnValueChangedListener(data.getOnValueChangedListener());
            data.isChecked().observe(getViewLifecycleOwner(), checked -> checkbox.setChecked(Boolean.TRUE.equals(checked)));
        } else if (widget instanceof WidgetData.CheckboxDataWithLiveEnabled) {
            WidgetData.CheckboxDataWithLiveEnabled data = (WidgetData.CheckboxDataWithLiveEnabled) widget;
            Checkbox checkbox = view.findViewById(data.getId());
            checkbox.setText(data.getTextId());
            checkbox.setOnValueChangedListener(data.getOnValueChangedListener());
            // Unlike the plain checkbox branch, this one uses getTextId and drives the view's
            // enabled state; a null enabled or checked value counts as false.
            data.getIsEnabled().observe(getViewLifecycleOwner(), isEnabled -> checkbox.setEnabled(Boolean.TRUE.equals(isEnabled)));
            data.getIsChecked().observe(getViewLifecycleOwner(), checked -> checkbox.setChecked(Boolean.TRUE.equals(checked)));
        } else if (widget instanceof WidgetData.NumberFieldData) {
            WidgetData.NumberFieldData data = (WidgetData.NumberFieldData) widget;
            NumberField field = view.findViewById(data.getId());
            // The hint is fixed here; the next branch observes it and ignores null hints.
            field.setHint(data.getHint());
            // Remark, length, value and listener wiring are shared by both number-field kinds
            // through bindNumberField.
            bindNumberField(field, data.getRemark(), data.getShowRemark(), data.getMaxLength(), data.getValue(),
                    data.getOnNumberChangedListener());
        } else if (widget instanceof WidgetData.NumberFieldObserveHintData) {
            WidgetData.NumberFieldObserveHintData data = (WidgetData.NumberFieldObserveHintData) widget;
            NumberField field = view.findViewById(data.getId());
            data.getHint().observe(getViewLifecycleOwner(), hint -> {
                if (hint != null) {
                    field.setHint(hint);
                }
            });
            bindNumberField(field, data.getRemark(), data.getShowRemark(), data.getMaxLength(), data.getValue(),
                    data.getOnNumberChangedListener());
        }
        // Any other widget type has no view to bind on this step.
    }

    /**
     * The value is read once with getValue and not observed, so later changes to that LiveData do
     * not reach the field, and an unset LiveData hands null to setValue. A null maxLength leaves
     * the field's own limit.
     */
    private void bindNumberField(NumberField field, int remark, LiveData<Boolean> showRemark, Integer maxLength,
                                 LiveData<BigDecimal> value, Function1<BigDecimal, Unit> onChanged) {
        field.setRemark(remark);
        if (maxLength != null) {
            field.setMaxLength(maxLength);
        }
        if (showRemark != null) {
            // Null or false hides the remark; only TRUE shows it.
            showRemark.observe(getViewLifecycleOwner(), show -> field.setRemarkVisible(Boolean.TRUE.equals(show)));
        }
        // The first value is shown before the listener is set, so it is not echoed back.
        field.setValue(value.getValue());
        field.setOnValueChangedListener(onChanged);
    }

    /** A picker with an extra free-text field that shows only when its "other" item is chosen. */
    private void bindPickerWithTextField(View view, WidgetData.PickerDataAndOptionalTextField data) {
        TitledPicker picker = view.findViewById(data.getPickerId());
        picker.setTitle(data.getPickerTitleId());
        // The picker title id is used for both the field title and the picker's own title, so both
        // headings show the same text.
        picker.setPickerTitle(data.getPickerTitleId());
        picker.setHint(data.getPickerHintId());
        picker.setOnConfirmListener(data.getOnConfirmListener());
        picker.setOptionalItem(data.getOptionalItemId());
        if (data.getOnCancelListener() != null) {
            picker.setOnCancelListener(data.getOnCancelListener());
        }
        data.getOptions().observe(getViewLifecycleOwner(), picker::setOptions);
        data.getPickerValue().observe(getViewLifecycleOwner(), picker::setValue);

        // The text field sits inside the view with this id and is reached through a view binding;
        // this outer view, not the EditText, is shown or hidden below.
        View fieldView = view.findViewById(data.getOptionalTextFieldId());
        EditText textField = PickerOptionalTextFieldBinding.bind(fieldView).textField;
        textField.setHint(data.getOptionalTextFieldHint());
        // Because the filter is set before setText, the restored text is also cut to
        // getTextViewMaxLength characters, as is typed or pasted input.
        textField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(data.getTextViewMaxLength())});
        // The stored text is read once, not observed.
        String initial = data.getOptionalText().getValue();
        // setText runs before the watcher is added, so restoring the stored text does not call the
        // change listener.
        textField.setText(initial);
        Function1<String, Unit> onTextChanged = data.getOnOptionalTextChangedListener();
        textField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit sends the whole current text, so clearing the field sends an empty
                // string, not null.
                onTextChanged.invoke(s.toString());
            }
        });
        // Only the text field's container is toggled and the picker stays visible; GONE also frees
        // its space in the layout.
        data.isVisible().observe(getViewLifecycleOwner(), isVisible -> showIf(fieldView, isVisible));
    }

    /**
     * Null means no choice yet, so the button keeps its current selection.
     */
    private static void setIndex(TitledRadioButton button, Integer index) {
        if (index != null) {
            button.setDefaultIndex(index);
        }
    }

    /**
     * View.GONE rather than INVISIBLE, so a hidden widget takes no space; null counts as hidden.
     */
    private static void showIf(View view, Boolean visible) {
        view.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getViewModel().getLayoutRes(), container, false);
    }

    @Override
    public void onPause() {
        // The options step is marked inactive before the superclass callback runs.
        getViewModel().setStepActive(OrderFragment.OrderStep.OrderInfoStep.INSTANCE, false);
        super.onPause();
    }

    @Override
    public void onResume() {
        // Mirrors onPause: the step is flagged active before the superclass callback runs.
        getViewModel().setStepActive(OrderFragment.OrderStep.OrderInfoStep.INSTANCE, true);
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads the options with the argument left at its default value.
        getViewModel().loadData();
        // Binding waits for a non-null OrderOptions, and the widget array is fetched inside the
        // callback, so it reflects the view model after options load. Each non-null emission walks
        // the array again and binds every widget, while a null emission does nothing.
        getViewModel().getOrderOptions().observe(getViewLifecycleOwner(), (OrderOptions options) -> {
            if (options != null) {
                WidgetData[] widgets = getViewModel().getStep1Widgets();
                for (WidgetData widget : widgets) {
                    bindWidget(view, widget);
                }
            }
        });
    }
}
