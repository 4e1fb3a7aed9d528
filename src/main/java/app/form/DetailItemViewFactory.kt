/*
 * Turns each FormItem into a read-only Android view for a detail screen. createView is the single
 * entry point. It dispatches on the item's subtype to one private builder, which either inflates a
 * binding and fills its fields or constructs a custom widget and calls its setters. Expandable
 * sections pass their children back through createView, so nesting is handled by recursion. Every
 * builder shares the one Context and the LayoutInflater made from it, and no state is kept between
 * calls, so each call builds a fresh view.
 */
package app.form

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.hlinsurance.R
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineView
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlTitleActionView
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlTitleView
import com.pelmero.hlinsurance.presentation.ui.widget.layout.HlExpandableLayout
import com.pelmero.hlinsurance.presentation.ui.widget.tintDrawable

import app.filepicker.DateUtilsKt

import app.ui.binding.AccidentClaimableDetailBinding
import app.ui.binding.AddressInputBinding
import app.ui.binding.BankAccountInputBinding
import app.ui.binding.ColumnsLayoutRowBinding
import app.ui.binding.DropDownBinding
import app.ui.binding.HomeAssistantClaimableDetailBinding
import app.ui.binding.HomeBuildingClaimableDetailBinding
import app.ui.binding.InputBinding
import app.ui.binding.MultiChoiceBinding
import app.ui.binding.MultipleLineRowBinding
import app.ui.binding.OverseasStudentClaimableDetailBinding
import app.ui.binding.PhotoBinding
import app.ui.binding.StepBinding
import app.ui.binding.TableBinding
import app.ui.binding.ViewColumnsBinding
import app.ui.binding.ViewHintBinding

import com.pelmero.hlinsurance.presentation.ui.widget.step.StepIndicatorAdapter

/**
 * The Context must be able to resolve the R.color, R.drawable and R.string resources read below,
 * since every builder goes through it.
 */
class DetailItemViewFactory(
    private val context: Context,
) {
    /**
     * Built once from context and reused by every binding inflate call in this class.
     */
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * The when is used as an expression and has no else branch, so it must cover every FormItem
     * subtype. A new subtype will not compile until it gets a branch here. The caller receives the
     * root view and decides where to attach it.
     */
    fun createView(display: FormItem): View {
        return when (display) {
            is FormItem.StepSection -> inflateStepItem(display)
            is FormItem.HintSection -> inflateTextItem(display)
            is FormItem.PhotoSection -> inflateImageItem(display)
            is FormItem.TitleSection -> createTitleView(display)
            is FormItem.TitleActionSection -> createTitleActionView(display)
            is FormItem.SingleLineSection -> createNumberLine(display)
            is FormItem.SingleLineBoldSection -> createDescriptionLine(display)
            is FormItem.SingleLineRightBoldSection -> createCheckedLine(display)
            is FormItem.InputSection -> inflateKeyValueRow(display)
            is FormItem.BankAccountInputSection -> inflateHeaderItem(display)
            is FormItem.SwitchSection -> inflateHintRow(display)
            is FormItem.MultiChoiceSection -> inflateChoiceItem(display)
            is FormItem.DropDownSection -> inflateTwoColumnRow(display)
            is FormItem.ExpandableLayoutSection -> inflateExpandableItem(display)
            is FormItem.MultiLineLayoutSection -> inflateTableItem(display)
            is FormItem.ColumnsLayoutSection -> inflateButtonList(display)
            is FormItem.HomeAssistantSection -> inflatePolicyItem(display)
            is FormItem.HomeBuildingSection -> inflatePriceItem(display)
            is FormItem.AccidentSection -> inflateActionRow(display)
            is FormItem.HospitalCashSection -> inflateSecondaryClaimRow(display)
            is FormItem.OverseasStudentSection -> inflateClaimDetail(display)
        }
    }

    private fun inflateImageItem(display: FormItem.PhotoSection): View {
        val binding = PhotoBinding.inflate(layoutInflater)
        // Glide loads display.image asynchronously, so the root is returned before the image
        // appears in imageView.
        Glide.with(context).load(display.image).into(binding.imageView)
        return binding.root
    }

    private fun createNumberLine(display: FormItem.SingleLineSection): View {
        return HlSingleLineView(context).apply {
            // The pair's left part becomes the title and its right part the subtitle, as in the
            // other single-line builders.
            setTitle(display.content.left)
            setSubtitle(display.content.right)
            // Inside this apply, this is the color value. The subtitle color changes only when
            // display.color is non-null; otherwise the widget keeps its own default.
            display.color?.apply {
                setSubtitleColor(this)
            }
        }
    }

    /**
     * Same as createNumberLine but with a bold title and no color override.
     */
    private fun createDescriptionLine(display: FormItem.SingleLineBoldSection): View {
        return HlSingleLineView(context).apply {
            setTitle(display.content.left)
            setTitleBold(true)
            setSubtitle(display.content.right)
        }
    }

    /**
     * The three single-line builders differ only in bold styling: none, title only, or title and
     * subtitle here.
     */
    private fun createCheckedLine(display: FormItem.SingleLineRightBoldSection): View {
        return HlSingleLineView(context).apply {
            setTitle(display.content.left)
            setTitleBold(true)
            setSubtitle(display.content.right)
            setSubtitleBold(true)
        }
    }

    private fun inflateStepItem(display: FormItem.StepSection): View {
        val binding = StepBinding.inflate(layoutInflater)
        // The adapter reads display.stepItems by position each time the step layout asks, so it
        // sees the list as it is at query time. Any position at or past getCount() throws
        // IndexOutOfBoundsException from the list.
        binding.stepLayout.setStepSource(object : StepIndicatorAdapter {
            override fun getTitle(position: Int): String {
                return display.stepItems[position].title
            }

            override fun getSubtitle(position: Int): String {
                return display.stepItems[position].subtitle
            }

            override fun getCount(): Int {
                return display.stepItems.size
            }
        })
        return binding.root
    }

    /**
     * Only the switch label and hint text are filled; the switch's checked state is left as the
     * layout defines it.
     */
    private fun inflateHintRow(display: FormItem.SwitchSection): View {
        val binding = AddressInputBinding.inflate(layoutInflater)
        binding.switchView.text = display.title
        binding.hintText.text = display.hint
        return binding.root
    }

    private fun createTitleView(display: FormItem.TitleSection): View {
        return HlTitleView(context).apply {
            setTitle(display.content.left)
        }
    }

    /**
     * Heading comes from the left part and action text from the right; no click handler is
     * attached here.
     */
    private fun createTitleActionView(display: FormItem.TitleActionSection): View {
        return HlTitleActionView(context).apply {
            setHeading(display.content.left)
            setActionText(display.content.right)
        }
    }

    private fun inflateActionRow(display: FormItem.AccidentSection): View {
        val binding = AccidentClaimableDetailBinding.inflate(layoutInflater)
        binding.policyNameView.setTitle(display.name)
        binding.policyNoView.setSubtitle(display.detail.policyNo)
        // isComeFromClaim drives three settings together: the listener, the subtitle color and the
        // button visibility. When it is true, the title view gets R.color.secondary and the button
        // is VISIBLE and invokes callback. When it is false, it gets R.color.primary and the
        // button is GONE with no listener.
        if (display.isComeFromClaim) {
            binding.actionButton.setOnClickListener {
                display.callback.invoke()
            }
        }
        // A color resource id is passed here, not a resolved color value.
        binding.policyNameView.setSubtitleColor(
            if (display.isComeFromClaim) {
                R.color.secondary
            } else {
                R.color.primary
            }
        )
        binding.actionButton.visibility = if (display.isComeFromClaim) {
            View.VISIBLE
        } else {
            View.GONE
        }

        return binding.root
    }

    /**
     * Only the layout is inflated; no field of item is read.
     */
    private fun inflateHeaderItem(item: FormItem.BankAccountInputSection): View {
        val binding = BankAccountInputBinding.inflate(layoutInflater)
        return binding.root
    }

    private fun inflateChoiceItem(display: FormItem.MultiChoiceSection): View {
        val binding = MultiChoiceBinding.inflate(layoutInflater)
        // Only each choice's text reaches the view; the other fields of multiChoiceItems are not
        // used.
        binding.hintText.text = display.hint
        // Read-only display: selections are ignored
        binding.multiChoiceView
            .setItemArray(display.multiChoiceItems.map { it.text }.toTypedArray())
            .setSelectListener { }
        return binding.root
    }

    private fun inflateButtonList(display: FormItem.ColumnsLayoutSection): View {
        val binding = ViewColumnsBinding.inflate(layoutInflater)
        binding.title.text = display.title
        // One ColumnsLayoutRowBinding row is added per string, in list order, below the title. An
        // empty columns list leaves the container with no rows.
        for (column in display.columns) {
            binding.container.apply {
                addView(
                    ColumnsLayoutRowBinding.inflate(layoutInflater).apply {
                        textView.text = column
                    }.root
                )
            }
        }

        binding.actionButton.text = display.button.text
        // The !! throws NullPointerException if red_button cannot be loaded. The drawable is then
        // tinted with the button's backgroundColor before being used as the background.
        binding.actionButton.background = ContextCompat.getDrawable(context, R.drawable.red_button)!!
            .tintDrawable(display.button.backgroundColor)
        binding.actionButton.setOnClickListener {
            // callback is nullable for this section, so a null callback makes the click do
            // nothing.
            display.callback?.invoke()
        }
        return binding.root
    }

    private fun inflateKeyValueRow(display: FormItem.InputSection): View {
        val binding = InputBinding.inflate(layoutInflater)
        binding.leftTextView.text = display.content.left
        // The right part goes in through setText, so it shows as the field's content.
        binding.hintField.setText(display.content.right)
        return binding.root
    }

    private fun inflateTwoColumnRow(display: FormItem.DropDownSection): View {
        val binding = DropDownBinding.inflate(layoutInflater)
        binding.leftText.text = display.content.left
        binding.rightText.text = display.content.right
        return binding.root
    }

    /**
     * Child views are built eagerly through createView before the layout is ever expanded. A
     * nested expandable section recurses again, so depth is bounded only by the data.
     */
    private fun inflateExpandableItem(item: FormItem.ExpandableLayoutSection): View {
        return HlExpandableLayout(context).apply {
            setLeftText(item.content.left)
            setRightText(item.content.right)
            setViews(item.displays.map { createView(it) })
        }
    }

    /**
     * Resolves the id against the factory's context, so the current configuration's strings apply.
     */
    private fun getStringRes(@StringRes resId: Int): String {
        return context.getString(resId)
    }

    private fun inflateTableItem(display: FormItem.MultiLineLayoutSection): View {
        val binding = TableBinding.inflate(layoutInflater)
        // The header pair fills the top row, then one MultipleLineRowBinding row is appended per
        // contents entry in order.
        binding.leftTextView.text = display.headerContent.left
        binding.rightTextView.text = display.headerContent.right

        for (item in display.contents) {
            binding.tableLayout.apply {
                addView(
                    MultipleLineRowBinding.inflate(layoutInflater).apply {
                        leftTextView.text = item.left
                        rightTextView.text = item.right
                    }.root
                )
            }
        }

        return binding.root
    }

    private fun inflateTextItem(display: FormItem.HintSection): View {
        val binding = ViewHintBinding.inflate(layoutInflater)
        binding.hintTextView.text = display.text
        return binding.root
    }

    private fun inflatePolicyItem(display: FormItem.HomeAssistantSection): View {
        val binding = HomeAssistantClaimableDetailBinding.inflate(layoutInflater)
        binding.policyNameView.setTitle(display.name)
        binding.policyNoView.setSubtitle(display.detail.policyNo)
        // workingHourType supplies a string resource id through resId, which is resolved to text
        // here.
        binding.workingHourTypeView.setSubtitle(getStringRes(display.detail.workingHourType.resId))
        // The template receives two dates in order, commencementDate then policyEndDate, each
        // formatted by formatDateShortHyphen.
        binding.periodOfInsuranceView.setSubtitle(
            String.format(
                getStringRes(R.string.policy_detail_period_of_insurance_content),
                DateUtilsKt.formatDateShortHyphen(display.detail.commencementDate),
                DateUtilsKt.formatDateShortHyphen(display.detail.policyEndDate)
            )
        )
        if (display.isComeFromClaim) {
            binding.actionButton.setOnClickListener {
                display.callback.invoke()
            }
        }
        // Same isComeFromClaim rules as inflateActionRow: color and button visibility follow the
        // flag, and the listener is attached only when it is true.
        binding.policyNameView.setSubtitleColor(
            if (display.isComeFromClaim) {
                R.color.secondary
            } else {
                R.color.primary
            }
        )
        binding.actionButton.visibility = if (display.isComeFromClaim) {
            View.VISIBLE
        } else {
            View.GONE
        }

        return binding.root
    }

    private fun inflatePriceItem(display: FormItem.HomeBuildingSection): View {
        val binding = HomeBuildingClaimableDetailBinding.inflate(layoutInflater)
        binding.policyNameView.setTitle(display.name)
        binding.policyNoView.setSubtitle(display.detail.policyNo)
        // insuredAmount is converted with toInt, then grouped with "%,d" using the default locale;
        // for example, 1500000 becomes "1,500,000" in an English locale. That text is then placed
        // into the price_format template.
        binding.amountView.setSubtitle(
            String.format(
                getStringRes(R.string.price_format),
                String.format("%,d", display.detail.insuredAmount.toInt())
            )
        )
        binding.periodOfInsuranceView.setSubtitle(
            String.format(
                getStringRes(R.string.policy_detail_period_of_insurance_content),
                DateUtilsKt.formatDateShortHyphen(display.detail.commencementDate),
                DateUtilsKt.formatDateShortHyphen(display.detail.policyEndDate)
            )
        )

        // The listener is attached only for claim flows; otherwise the button is hidden below and
        // keeps no listener.
        if (display.isComeFromClaim) {
            binding.actionButton.setOnClickListener {
                display.callback.invoke()
            }
        }
        binding.policyNameView.setSubtitleColor(
            if (display.isComeFromClaim) {
                R.color.secondary
            } else {
                R.color.primary
            }
        )
        binding.actionButton.visibility = if (display.isComeFromClaim) {
            View.VISIBLE
        } else {
            View.GONE
        }

        return binding.root
    }

    /**
     * Reuses the AccidentClaimableDetailBinding layout and the same isComeFromClaim rules as
     * inflateActionRow, filled from HospitalCashSection data.
     */
    private fun inflateSecondaryClaimRow(display: FormItem.HospitalCashSection): View {
        val binding = AccidentClaimableDetailBinding.inflate(layoutInflater)
        binding.policyNameView.setTitle(display.name)
        binding.policyNoView.setSubtitle(display.detail.policyNo)
        if (display.isComeFromClaim) {
            binding.actionButton.setOnClickListener {
                display.callback.invoke()
            }
        }
        binding.policyNameView.setSubtitleColor(
            if (display.isComeFromClaim) {
                R.color.secondary
            } else {
                R.color.primary
            }
        )
        binding.actionButton.visibility = if (display.isComeFromClaim) {
            View.VISIBLE
        } else {
            View.GONE
        }

        return binding.root
    }

    /**
     * Unlike the other policy builders, this one always attaches the listener and never touches
     * visibility, so the button shows as the layout defines it whatever isComeFromClaim holds.
     * Only the commencement date is shown, with no end date.
     */
    private fun inflateClaimDetail(display: FormItem.OverseasStudentSection): View {
        val binding = OverseasStudentClaimableDetailBinding.inflate(layoutInflater)
        binding.policyNameView.setTitle(display.name)
        binding.policyNoView.setSubtitle(display.detail.policyNo)
        binding.commencementDateView.setSubtitle(DateUtilsKt.formatDateShortHyphen(display.detail.commencementDate))
        binding.actionButton.setOnClickListener {
            display.callback.invoke()
        }
        return binding.root
    }
}
