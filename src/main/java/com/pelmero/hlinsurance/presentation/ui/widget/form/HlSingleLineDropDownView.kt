/*
 * A single-line label/value row that works as a drop-down. A click either runs a custom click
 * callback or opens a single-choice dialog over the options given to setup. Confirming stores the
 * chosen position and reports it to the item callback. Appearance comes from styled attributes
 * read once in init. The selected position is kept in the view's tag. validate treats an empty
 * value, or one equal to the hint, as nothing chosen.
 */
package com.pelmero.hlinsurance.presentation.ui.widget.form

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import app.ui.widget.Validatable
import com.hlinsurance.R
import com.pelmero.hlinsurance.presentation.ui.base.BindingConstraintLayout
import com.pelmero.hlinsurance.presentation.ui.widget.obtainAttrs
import app.util.ResourceUtils
import app.ui.binding.DropDownBinding

class HlSingleLineDropDownView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindingConstraintLayout<DropDownBinding>(context, attrs, defStyleAttr),
    Validatable {

    private var onItemSelected: ((String, Int) -> Unit)? = null
    private var onClickCallback: (() -> Unit)? = null

    // options, dialogTitleRes and onItemSelected are filled only by setup. Until then, a click
    // with no click callback opens no dialog.
    private var options: Array<String> = arrayOf()
    private var dialogTitleRes: Int = 0
    // The hint is kept apart from the shown text so isEmptyOrDefault can tell a real choice from
    // the placeholder.
    private var hintText: String = ""

    override fun createBinding(layoutInflater: LayoutInflater): DropDownBinding {
        return DropDownBinding.inflate(layoutInflater, this, true)
    }

    init {
        // selectedIndex casts the tag to Int, so the tag must hold one before any read. 0 is also
        // the row preselected when the dialog opens.
        tag = 0
        obtainAttrs(
            attrs, R.styleable.HlSingleLineDropDownView, defStyleAttr
        ) {
            // Attributes are read by index into the styleable array. An absent resource ID
            // defaults to 0, which leaves that text empty.
            val labelTextRes = getResourceId(2, 0)
            val hintTextRes = getResourceId(5, 0)
            val errorTextRes = getResourceId(1, 0)
            val labelTextColor =
                getColor(
                    4,
                    ResourceUtils.getColor(context, R.color.primary)
                )
            val valueTextColor =
                getColor(
                    7,
                    ResourceUtils.getColor(context, R.color.primary)
                )
            val labelTextStyleItalic =
                getBoolean(3, false)
            val valueTextStyleItalic =
                getBoolean(6, false)

            val valueTextGravity = getInt(
                0,
                Gravity.END or Gravity.CENTER_VERTICAL
            )

            binding.leftText.text =
                if (labelTextRes == 0) "" else context.getString(labelTextRes)
            binding.rightText.text =
                if (hintTextRes == 0) "" else context.getString(hintTextRes)

            binding.rightText.gravity = valueTextGravity

            binding.errorTextView.text =
                if (errorTextRes == 0) "" else context.getString(errorTextRes)

            // Only the layout preview sets the error visibility from its text. At run time,
            // validate decides it.
            if (isInEditMode)
                binding.errorTextView.visibility =
                    if (binding.errorTextView.text.isNotEmpty()) View.VISIBLE else View.GONE

            hintText =
                if (hintTextRes == 0) "" else context.getString(hintTextRes)

            binding.leftText.setTextColor(labelTextColor)
            binding.rightText.setTextColor(valueTextColor)

            setOnClickListener {
                // A custom click callback takes priority and suppresses the dialog entirely.
                if (onClickCallback != null) {
                    onClickCallback?.invoke()
                } else if (onItemSelected != null) {
                    // The dialog edits a local copy, so Cancel or dismissing the dialog leaves
                    // selectedIndex untouched. Only the positive button commits it.
                    var selectedOption = selectedIndex
                    AlertDialog.Builder(context, R.style.AppAlertDialog)
                        .setTitle(context.getString(dialogTitleRes))
                        .setSingleChoiceItems(options, selectedOption) { _, which ->
                            selectedOption = which
                        }
                        .setPositiveButton(R.string.confirm) { _, _ ->
                            if (options.isNotEmpty()) {
                                // This listener does not change the displayed value text. It only
                                // stores the index and passes the option text and index on.
                                selectedIndex = selectedOption
                                onItemSelected?.invoke(options[selectedOption], selectedOption)
                            }
                        }
                        .setNegativeButton(R.string.cancel, null)
                        .show()
                }
            }

            if (labelTextStyleItalic)
                binding.leftText.setTypeface(binding.leftText.typeface, Typeface.BOLD_ITALIC)
            if (valueTextStyleItalic)
                binding.rightText.setTypeface(binding.rightText.typeface, Typeface.BOLD_ITALIC)
        }
    }

    fun isEmptyOrDefault(): Boolean {
        // Example: with the hint "Select", a value of "Select" or "" counts as empty, while any
        // other text counts as chosen.
        return binding.rightText.text.toString().isEmpty() || hintText == binding.rightText.text.toString()
    }

    // This returns the row to its unselected state, so validate reports it invalid again.
    fun resetToHint() {
        binding.rightText.text = hintText
        selectedIndex = 0
    }

    fun setErrorText(text: String?) {
        binding.errorTextView.text = text
        if (isInEditMode)
            binding.errorTextView.visibility =
                if (binding.errorTextView.text.isNotEmpty()) View.VISIBLE else View.GONE
    }

    // This also overwrites the shown value with the placeholder, but leaves selectedIndex as it
    // was.
    fun setHintText(hintText: String) {
        this.hintText = hintText
        binding.rightText.text = hintText
    }

    fun getValueText(): String =
        binding.rightText.text.toString()

    fun setValueText(rightText: String) {
        binding.rightText.text = rightText
    }

    fun setLabelText(leftText: String) {
        binding.leftText.text = leftText
    }

    fun setup(
        @StringRes dialogTitleRes: Int,
        items: Array<String>,
        callback: ((String, Int) -> Unit)?
    ) {
        options = items
        this.dialogTitleRes = dialogTitleRes
        onItemSelected = callback
    }

    var selectedIndex: Int
        get() = tag as Int
        set(value) {
            tag = value
        }

    // Returns true when the row is invalid. The error line appears only if the row is invalid and
    // there is error text to show, and it hides again once a value is chosen.
    override fun validate(): Boolean {
        val invalid = isEmptyOrDefault()
        binding.errorTextView.visibility =
            if (invalid && binding.errorTextView.text.isNotEmpty()) View.VISIBLE else View.GONE
        return invalid
    }

    // The enabled state goes to the value text as well as the row, and the row's state also
    // governs whether clicks reach the listener.
    override fun setEnabled(enabled: Boolean) {
        binding.rightText.isEnabled = enabled
        super.setEnabled(enabled)
    }

    // The forms call the members above under these names and forms too: valueText as a property,
    // selectedIndex through its accessors, setItems for setup.
    var valueText: String
        // The JvmName annotations give these accessors and the functions below their own JVM
        // names, so they do not clash with the signatures already produced by getValueText,
        // setValueText and the selectedIndex property.
        @JvmName("valueTextProperty") get() = getValueText()
        @JvmName("valueTextProperty") set(value) = setValueText(value)

    @JvmName("readSelectedIndex")
    fun getSelectedIndex(): Int = selectedIndex

    @JvmName("writeSelectedIndex")
    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }

    fun setSelectedText(text: String) = setValueText(text)

    fun getSelectedPosition(): Int = selectedIndex

    fun setSelectedPosition(position: Int) {
        selectedIndex = position
    }

    fun setHint(hintText: String) = setHintText(hintText)

    fun setItems(@StringRes dialogTitleRes: Int, items: Array<String>, callback: ((String, Int) -> Unit)?) =
        setup(dialogTitleRes, items, callback)
}
