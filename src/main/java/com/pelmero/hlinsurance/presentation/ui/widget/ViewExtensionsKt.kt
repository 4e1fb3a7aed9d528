/*
 * View helpers that turn a click into a single-choice AlertDialog, and thin wrappers that pass
 * calls on to resource, color, density and dialog utilities. The dialog helpers keep the last
 * confirmed index in the view's tag. Each click reopens the dialog on that index, and confirming
 * updates the tag and reports the item and index.
 */
@file:JvmName("ViewExtensionsKt")

package com.pelmero.hlinsurance.presentation.ui.widget

import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.hlinsurance.R
import app.util.ResourceUtils

fun View.clickToShowSingleChoiceDialog(@StringRes dialogTitleId: Int, items: Array<String>, initialIndex: Int, onConfirm: ((item: String, index: Int) -> Unit)?) {
    // The view's tag holds the last confirmed index; an initial index out of range falls back to
    // 0.
    tag = if (initialIndex !in items.indices) 0 else initialIndex
    setOnClickListener {
        // The tag is read on every click, so the dialog opens on the last confirmed index. Nothing
        // else may replace the tag, or the Int cast fails.
        var choiceWhich = tag as Int
        AlertDialog.Builder(context, R.style.AppAlertDialog)
            .setTitle(context.getString(dialogTitleId))
            .setSingleChoiceItems(items, choiceWhich) { _, which -> choiceWhich = which }
            .setPositiveButton(R.string.confirm) { _, _ ->
                tag = choiceWhich
                // Cancelling leaves the tag alone, so the next dialog again shows the last
                // confirmed choice.
                onConfirm?.invoke(items[choiceWhich], choiceWhich)
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}

fun View.clickToShowSingleChoiceDialog(@StringRes dialogTitleId: Int, items: Array<String>, onConfirm: ((item: String, index: Int) -> Unit)?) {
    // The dialog always starts on the first item until a choice is confirmed.
    tag = 0
    setOnClickListener {
        var choiceWhich = tag as Int
        AlertDialog.Builder(context, R.style.AppAlertDialog)
            .setTitle(context.getString(dialogTitleId))
            .setSingleChoiceItems(items, choiceWhich) { _, which -> choiceWhich = which }
            .setPositiveButton(R.string.confirm) { _, _ ->
                tag = choiceWhich
                // items[choiceWhich] requires a non-empty items array.
                onConfirm?.invoke(items[choiceWhich], choiceWhich)
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}

/** The same dialog under the argument names the date drop-downs use. */
fun View.clickToShowSingleChoiceDialogAt(
    @StringRes at: Int,
    choices: Array<String>,
    selectedIndex: Int,
    onConfirm: ((item: String, index: Int) -> Unit)?
) = clickToShowSingleChoiceDialog(at, choices, selectedIndex, onConfirm)

/** The same dialog under the argument names the bank view uses; it opens on the first item. */
fun View.showChoiceDialog(
    @StringRes titleResId: Int,
    choices: Array<String>,
    onConfirm: ((item: String, index: Int) -> Unit)?
) = clickToShowSingleChoiceDialog(titleResId, choices, onConfirm)

fun View.getControlGreyColor() = ResourceUtils.getColor(context, R.color.controlGrey)
fun View.getPrimaryColor() = ResourceUtils.getColor(context, R.color.primary)

inline fun View.withStyledAttributes(
    attributeSet: AttributeSet?,
    attrs: IntArray,
    defStyleAttr: Int,
    block: TypedArray.() -> Unit
) {
    // The TypedArray is recycled right after block runs, so block must not keep a reference to it.
    context.theme.obtainStyledAttributes(attributeSet, attrs, defStyleAttr, 0).apply {
        block()
        recycle()
    }
}

/**
 * Reads attrs through the given styleable (a bare IntArray of attr ids, read by index) and
 * recycles the TypedArray afterwards.
 */
fun View.obtainAttrs(
    attributeSet: AttributeSet?,
    attrs: IntArray,
    defStyleAttr: Int,
    block: TypedArray.() -> Unit
) = withStyledAttributes(attributeSet, attrs, defStyleAttr, block)

fun Drawable.tintDrawable(color: Int): Drawable = DrawableTintKt.tintDrawable(this, color)

fun Int.dpToPx(): Int = DensityUtils.dpToPx(this)

fun createErasureInputDialog(builder: android.app.AlertDialog.Builder, onOk: () -> Unit): android.app.AlertDialog =
    ErasureInputDialogKt.createErasureInputDialog(builder, onOk)
