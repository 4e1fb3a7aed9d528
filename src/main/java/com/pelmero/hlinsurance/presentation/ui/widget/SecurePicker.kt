/*
 * A focusable row that opens a single-choice AlertDialog over a list of string options and shows
 * the confirmed option's text. selectedValue holds the confirmed index, and selectedIndex tracks
 * the pending choice while the dialog is open. Confirming turns the pending index into a ValueBox,
 * stores and displays it through setValue, and then notifies the listener. Replacing the options
 * always clears the value.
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
import app.ui.binding.WidgetPickerBinding
import app.event.ValueBox

open class SecurePicker @JvmOverloads constructor(context: Context, attr: AttributeSet?) :
    BindingLinearLayout<WidgetPickerBinding>(context, attr) {

    companion object {
        private val TAG = SecurePickerField::class.java.simpleName
    }

    private var onSelectedChangedListener: ((ValueBox<Int>) -> Unit)? = null

    private var onPickerClicked: (() -> Unit)? = null

    private var pickerTitle = 0

    private var options = emptyList<String>()

    private var selectedIndex = 0
    private var selectedValue: ValueBox<Int>? = null
    private var dialog: AlertDialog? = null

    init {
        isFocusable = true
        isFocusableInTouchMode = true
        // Gaining focus performs a click, so moving focus onto the row opens the dialog the same
        // way a tap does.
        onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) performClick()
        }

        setOnClickListener {
            // invoke returns Unit, which is never null. The dialog block therefore runs only when
            // no onPickerClicked handler is set.
            onPickerClicked?.invoke() ?: run {
                if (options.isEmpty()) return@run
                // Keeping a reference to an open dialog stops a second click or focus event from
                // stacking another dialog.
                if (dialog?.isShowing == true) return@run
                val themedContext = ContextThemeWrapper(context, R.style.AppTheme)
                // The pending index restarts from the confirmed value, so a choice that was
                // cancelled does not carry over into the next confirm.
                selectedIndex = selectedValue?.value ?: 0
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
                        // setValue runs before the listener, so the row's text already matches
                        // when the listener is called.
                        onSelectedChangedListener?.invoke(value)
                    }
                    .setNegativeButton(android.R.string.cancel) { _, _ -> }
                    .setOnDismissListener { dialog = null }
                    .show()
            }
        }
    }

    override fun createBinding(layoutInflater: LayoutInflater): WidgetPickerBinding =
        WidgetPickerBinding.inflate(layoutInflater, this, true)

    override fun setEnabled(enabled: Boolean) {
        binding.picker.isEnabled = enabled
        super.setEnabled(enabled)
    }

    /**
     * Unlike setEnabled, this changes only the inner picker and its colors. The row itself stays
     * enabled and clickable.
     */
    fun setIsEnabled(enabled: Boolean) {
        binding.picker.isEnabled = enabled
        when {
            enabled -> {
                binding.picker.setTextColor(context.getColor(R.color.primary))
                binding.picker.setHintTextColor(context.getColor(R.color.primary))
            }

            !enabled -> {
                binding.picker.setTextColor(context.getColor(R.color.primaryInactive))
                binding.picker.setHintTextColor(context.getColor(R.color.primaryInactive))
            }

            else -> Unit
        }
    }

    fun setHint(@StringRes hintId: Int) {
        binding.picker.setHint(hintId)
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
     * A non-null value must index into options, so options must be set first. An equal value
     * leaves the text untouched.
     */
    fun setValue(value: ValueBox<Int>?) {
        if (selectedValue != value) {
            selectedValue = value
            selectedIndex = value?.value ?: 0
            binding.picker.text = if (value == null) "" else options[value.value]
        }
    }
}
