/*
 * A labelled form field with an error line that opens a single-choice AlertDialog over string
 * options and shows the confirmed option's text. Its label and error text can come from layout
 * attributes. Confirming turns the pending index into a ValueBox, stores and displays it through
 * setValue, and then notifies the listener. Enabling or disabling the field also switches its
 * focusability and colors. Replacing the options always clears the value.
 */
package com.pelmero.hlinsurance.presentation.ui.widget

import android.app.AlertDialog
import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.annotation.StringRes
import com.hlinsurance.R
import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout
import app.ui.binding.PickerFieldBinding
import app.event.ValueBox

open class SecurePickerField @JvmOverloads constructor(context: Context, attr: AttributeSet?) :
    BindingLinearLayout<PickerFieldBinding>(context, attr) {

    companion object {
        private val TAG = SecurePickerField::class.java.simpleName
    }

    private var onSelectedChangedListener: ((ValueBox<Int>) -> Unit)? = null

    /**
     * Subclasses can set this to take over clicks; while it is set, the built-in dialog never
     * opens.
     */
    protected var onPickerClicked: (() -> Unit)? = null

    private var pickerTitle = 0

    val picker
        get() = binding.picker

    private var options = emptyList<String>()

    /**
     * This is the pending index while the dialog is open. selectedValue holds the confirmed one.
     */
    private var selectedIndex = 0
    private var selectedValue: ValueBox<Int>? = null
    private var dialog: AlertDialog? = null

    init {
        orientation = HORIZONTAL
        setPadding(
            resources.getDimensionPixelSize(R.dimen.input_field_padding_left),
            resources.getDimensionPixelSize(R.dimen.input_field_padding_top),
            resources.getDimensionPixelSize(R.dimen.input_field_padding_right),
            resources.getDimensionPixelSize(R.dimen.input_field_padding_bottom)
        )
        // A resource id of 0 means the attribute was not given, so the label or error text is left
        // as inflated.
        SecureFieldAttrs(context, attr).let {
            if (it.label != 0) setLabel(it.label)
            if (it.error != 0) binding.errorText.setText(it.error)
        }

        isFocusable = true
        isFocusableInTouchMode = true
        // Gaining focus performs a click, so moving focus onto the field opens the dialog.
        onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) performClick()
        }

        setOnClickListener {
            onPickerClicked?.invoke() ?: run {
                if (options.isEmpty()) return@run
                if (dialog?.isShowing == true) return@run
                // The pending index restarts from the confirmed value, so a cancelled choice is
                // dropped.
                selectedIndex = selectedValue?.value ?: 0
                val themedContext = ContextThemeWrapper(context, R.style.AppTheme)
                dialog = AlertDialog.Builder(themedContext)
                    .setTitle(pickerTitle)
                    .setSingleChoiceItems(
                        /* items    = */
                        options.toTypedArray(),
                        /* checkedItem = */
                        selectedValue?.value ?: 0,
                        /* listener = */
                        { _, which -> selectedIndex = which }
                    )
                    .setPositiveButton(R.string.picker_confirm) { _, _ ->
                        val value = ValueBox(selectedIndex)
                        setValue(value)
                        // The value is stored and shown before the listener runs.
                        onSelectedChangedListener?.invoke(value)
                    }
                    .setNegativeButton(android.R.string.cancel) { _, _ -> }
                    .setOnDismissListener { dialog = null }
                    .show()
            }
        }
    }

    override fun createBinding(layoutInflater: LayoutInflater): PickerFieldBinding =
        PickerFieldBinding.inflate(layoutInflater, this, true)

    fun setErrorVisible(visible: Boolean) {
        binding.errorText.visibility = if (visible) VISIBLE else GONE
    }

    override fun setEnabled(enabled: Boolean) {
        binding.picker.isEnabled = enabled
        // A disabled field also loses focusability. Otherwise gaining focus would still trigger
        // performClick and open the dialog.
        isFocusable = enabled
        isFocusableInTouchMode = enabled
        super.setEnabled(enabled)

        when {
            // The colors follow isEnabled, read after super.setEnabled, so they match the state
            // just applied.
            isEnabled -> {
                binding.labelText.setTextColor(getContext().getColor(R.color.primary))
                binding.picker.setTextColor(getContext().getColor(R.color.primary))
                binding.picker.setHintTextColor(getContext().getColor(R.color.primary))
            }
            !isEnabled -> {
                binding.labelText.setTextColor(getContext().getColor(R.color.primaryInactive))
                binding.picker.setTextColor(getContext().getColor(R.color.primaryInactive))
                binding.picker.setHintTextColor(getContext().getColor(R.color.primaryInactive))
            }
            else -> Unit
        }
    }

    /**
     * An id of 0 hides the error line. Any other id shows it with that text.
     */
    fun setError(@StringRes labelId: Int) {
        when (labelId) {
            0 -> setErrorVisible(false)
            else -> {
                setErrorVisible(true)
                binding.errorText.setText(labelId)
            }
        }
    }

    fun setHint(@StringRes hintId: Int) {
        binding.picker.setHint(hintId)
    }

    fun setLabel(@StringRes labelId: Int) {
        binding.labelText.setText(labelId)
    }

    fun setOnSelectedChangedListener(listener: ((ValueBox<Int>) -> Unit)?) {
        onSelectedChangedListener = listener
    }

    fun setOptions(resId: Int) {
        options = resources.getStringArray(resId).toList()
        // Any old index could point past the new list, so the value is reset and the text cleared.
        setValue(null)
    }

    fun setOptions(options: List<String>) {
        this.options = options
        setValue(null)
    }

    fun setPickerTitle(title: Int) {
        pickerTitle = title
    }

    /**
     * A non-null value must index into options. An equal value skips the update.
     */
    fun setValue(value: ValueBox<Int>?) {
        if (selectedValue != value) {
            selectedValue = value
            selectedIndex = value?.value ?: 0
            binding.picker.text = if (value == null) "" else options[value.value]
        }
    }
}
