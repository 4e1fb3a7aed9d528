/*
 * Renders a read-only summary of a claim occurrence as a vertical stack of inflated detail blocks.
 * The public entry, setOccurrenceDisplay, clears the view and dispatches on the ClaimOccurrence
 * subtype to one private builder per kind of claim. Each builder loops over the claim details and
 * inflates one binding per detail. It fills the binding's containers with a counted section title
 * row and one multi-line row group per item, then appends the binding root to this view. Category
 * codes on items become display names: the builder filters the OrderOptions category lists by
 * claim type id once, then matches each item's code against that filtered list. Every label comes
 * from a string resource through formatString or yesOrNoText, so the only state is the children
 * rebuilt on each call.
 */
package com.pelmero.hlinsurance.presentation.ui.widget.form

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StringRes
import app.claim5.ClaimCategory
import com.hlinsurance.R
import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.ClaimDetail as DomainAccidentMedicalClaimDetail
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.hospital.ClaimDetail as DomesticHelperHospitalClaimDetail
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.infidelity.ClaimDetail as DomesticHelperInfidelityClaimDetail
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.midavan.ClaimDetail as DomesticHelperRepatriationClaimDetail
import com.pelmero.hlinsurance.domain.claim.occurrence.home.content.household.ClaimDetail as DomainHouseholdClaimDetail
import com.pelmero.hlinsurance.domain.claim.occurrence.home.content.worldwide.ClaimDetail as WorldwideEffectClaimDetail
import com.pelmero.hlinsurance.domain.claim.occurrence.hospital.cash.medical.ClaimDetail as DomainHospitalCashClaimDetailOverall
import com.pelmero.hlinsurance.domain.claim.occurrence.overseas.student.baggage.damage.ClaimDetail as OverseasStudentBaggageDamageClaimDetail
import com.pelmero.hlinsurance.domain.claim.occurrence.overseas.student.baggage.delay.ClaimDetail as OverseasStudentBaggageDelayClaimDetail
import com.pelmero.hlinsurance.domain.claim.occurrence.overseas.student.cancellation.ClaimDetail as OverseasStudentCancellationClaimDetail
import com.pelmero.hlinsurance.domain.claim.occurrence.overseas.student.medical.ClaimDetail as OverseasStudentMedicalClaimDetail
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.baggage.damage.ClaimDetail as DomainBaggageDamageClaimDetail
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.baggage.delay.ClaimDetail as DomainBaggageDelayClaimDetail
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.burglary.ClaimDetail as DomainBurglaryDetail
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.cancellation.ClaimDetail as DomainCancellationClaimDetail
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.curtailment.ClaimDetail as DomainCurtailmentClaimDetail
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.medical.ClaimDetail as DomainMedicalClaimDetail
import com.pelmero.hlinsurance.domain.info.OrderOptions
import com.pelmero.hlinsurance.domain.policy.detail.Relationship
import com.pelmero.hlinsurance.presentation.ui.widget.layout.HlMultipleLineLayout
import app.ui.binding.OccurrenceClaimDetailBinding
import app.ui.binding.OccurrenceWorldWideClaimDetailBinding
import app.ui.binding.ViewOccurrecntHouseholdClaimDetailBinding
import date.format.DateFormatter
import app.filepicker.DateUtilsKt.formatDateShortHyphen
import app.filepicker.DateUtilsKt.formatDateTimeHyphen
import app.claim3.ClaimOccurrence
import app.format.PriceFormatter

/**
 * A vertical LinearLayout whose children are the detail blocks. It keeps no fields, so its content
 * is whatever the last setOccurrenceDisplay call built. The JvmOverloads constructor produces the
 * one-, two- and three-argument constructors, so the view can be created in code or inflated from
 * XML.
 */
class HlOccurrenceClaimDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        // Builders append blocks with addView in claim order, and vertical orientation stacks them
        // top to bottom in that order.
        orientation = VERTICAL
    }

    /**
     * Resolves a string resource through this view's context, spreading args into getString's
     * format arguments. Every builder uses it for labels and counted titles. For example, a title
     * resource with one integer placeholder called with a list size of 3 yields that title with 3
     * filled in; with no args it returns the plain resource text.
     */
    fun formatString(@StringRes stringRes: Int, vararg args: Any?): String {
        return context.getString(stringRes, *args)
    }

    /**
     * Turns a boolean into the localized yes or no resource text. Callers pass either this view's
     * context or a row layout's context; both belong to this view, so the result is the same text
     * either way.
     */
    private fun yesOrNoText(value: Boolean, context: Context): String = if (value) {
        context.getString(R.string.yes)
    } else {
        context.getString(R.string.no)
    }

    /**
     * Travel baggage damage. Each claimant gets a block numbered from 1 with a counted title row
     * and one row group per damaged item. Property categories are filtered to the BaggageDamage
     * claim type once, before the loop, so every item lookup scans only that shorter list.
     */
    private fun addTravelBaggageDamageDetails(claimDetails: List<DomainBaggageDamageClaimDetail>, orderOptions: OrderOptions) {
        val categoryList = orderOptions.claim.propertyCategories.filter {
            it.claimTypeId == ClaimCategory.BaggageDamage.id
        }
        for ((index, claimDetail) in claimDetails.withIndex()) {
            val detailBinding = OccurrenceClaimDetailBinding.inflate(LayoutInflater.from(context))
            // The claimant label is concatenated directly with the one-based index, with no
            // separator added here: the first claimant gets the label followed by 1, the second by
            // 2.
            detailBinding.personTitleView.setTitle(formatString(R.string.medical_occurrence_item_claimant_label) + (index + 1))
            detailBinding.personTitleView.setSubtitle(claimDetail.claimant.name)
            run {
                val lineView = HlSingleLineView(context)
                // The count placeholder is the item list size. An empty list still shows this
                // title with zero, and the loop below then adds nothing to container1.
                lineView.setTitle(formatString(R.string.baggage_damage_add_item_title, claimDetail.baggageDamageItems.size))
                detailBinding.container1.addView(lineView)
                for (item in claimDetail.baggageDamageItems) {
                    val layout = HlMultipleLineLayout(context)
                    // An item with code "B3" gets three rows: category, description and claim
                    // amount, with no acquisition date or cost. Items with any other code get five
                    // rows. In both branches the code must exist in categoryList, because Kotlin's
                    // first throws NoSuchElementException when no element matches.
                    if (item.category == "B3") {
                        val category = categoryList.first { it.code == item.category }
                        layout.addRows(
                            arrayOf(
                                formatString(R.string.medical_other_property_category_label) to category.name,
                                formatString(R.string.baggage_damage_item_description_label) to item.description,
                                formatString(R.string.claim_amount_label) to "HKD " + item.claimAmount.amount
                            )
                        )
                    } else {
                        // This branch dereferences acquisitionCost with !!, so every non-B3 item
                        // needs a non-null cost, or a NullPointerException is thrown. Both amounts
                        // are shown as "HKD " plus the amount's own string form and are not passed
                        // through PriceFormatter.
                        val category = categoryList.first { it.code == item.category }
                        layout.addRows(
                            arrayOf(
                                formatString(R.string.medical_other_property_category_label) to category.name,
                                formatString(R.string.baggage_damage_item_description_label) to item.description,
                                formatString(R.string.baggage_damage_item_acquisiton_date_label) to DateFormatter.format(item.acquisitionDate),
                                formatString(R.string.acquisition_cost_label) to "HKD " +item.acquisitionCost!!.amount,
                                formatString(R.string.claim_amount_label) to "HKD " + item.claimAmount.amount
                            )
                        )
                    }
                    // Each item's row group goes into container1 after the title row, so the
                    // section reads as the title followed by the items in list order.
                    detailBinding.container1.addView(layout)
                }
            }
            // The block is attached only after all its rows exist, so this view never holds a
            // partly filled block.
            this.addView(detailBinding.root)
        }
    }

    /**
     * Travel baggage delay. It uses the same numbered claimant block as baggage damage but lists
     * purchased items and does no category lookup, so it needs no OrderOptions. Each item gets
     * three rows: description, purchase date via formatDateShortHyphen, and the expense through
     * its own toString with no currency prefix added here.
     */
    private fun addTravelBaggageDelayDetails(claimDetails: List<DomainBaggageDelayClaimDetail>) {
        for ((index, claimDetail) in claimDetails.withIndex()) {
            val detailBinding = OccurrenceClaimDetailBinding.inflate(LayoutInflater.from(context))
            detailBinding.personTitleView.setTitle(formatString(R.string.medical_occurrence_item_claimant_label) + (index + 1))
            detailBinding.personTitleView.setSubtitle(claimDetail.claimant.name)
            run {
                val lineView = HlSingleLineView(context)
                lineView.setTitle(formatString(R.string.baggage_delay_add_item_title, claimDetail.purchaseItems.size))
                detailBinding.container1.addView(lineView)
                for (item in claimDetail.purchaseItems) {
                    val layout = HlMultipleLineLayout(context)
                    layout.addRows(
                        arrayOf(
                            formatString(R.string.baggage_delay_item_description_label) to item.description,
                            formatString(R.string.baggage_delay_item_purchase_date_label) to formatDateShortHyphen(item.purchaseDate),
                            formatString(R.string.baggage_delay_item_purchase_amount_label) to item.expense.toString()
                        )
                    )
                    detailBinding.container1.addView(layout)
                }
            }
            this.addView(detailBinding.root)
        }
    }

    /**
     * Travel burglary. Each numbered claimant block lists stolen items with four rows:
     * description, acquisition date via DateFormatter, acquisition cost and claim amount. Both
     * amounts are "HKD " concatenated with the raw amount value, and no category lookup is made.
     */
    private fun addTravelBurglaryDetails(claimDetails: List<DomainBurglaryDetail>) {
        for ((index, claimDetail) in claimDetails.withIndex()) {
            val detailBinding = OccurrenceClaimDetailBinding.inflate(LayoutInflater.from(context))
            detailBinding.personTitleView.setTitle(formatString(R.string.medical_occurrence_item_claimant_label) + (index + 1))
            detailBinding.personTitleView.setSubtitle(claimDetail.claimant.name)
            run {
                val lineView = HlSingleLineView(context)
                lineView.setTitle(formatString(R.string.burglary_add_item_title, claimDetail.burglaryItems.size))
                detailBinding.container1.addView(lineView)
                for (item in claimDetail.burglaryItems) {
                    val layout = HlMultipleLineLayout(context)
                    layout.addRows(
                        arrayOf(
                            formatString(R.string.burglary_item_description_label) to item.description,
                            formatString(R.string.burglary_item_acquisiton_date_label) to DateFormatter.format(item.acquisitonDate),
                            formatString(R.string.acquisition_cost_label) to "HKD "+item.acquisitonCost.amount,
                            formatString(R.string.burglary_item_claim_amount_label_for_detail) to "HKD "+item.claimAmount.amount
                        )
                    )
                    detailBinding.container1.addView(layout)
                }
            }
            this.addView(detailBinding.root)
        }
    }

    /**
     * Shared by travel and working-holiday cancellation. shouldDisplayTitle shows or hides the
     * claimant header, and categoryObj chooses which claim type's expense categories are searched.
     * setOccurrenceDisplay passes true with Cancellation for travel and false with
     * WorkingHolidayCancellation for working holiday.
     */
    private fun addTravelCancellationDetails(claimDetails: List<DomainCancellationClaimDetail>, shouldDisplayTitle: Boolean, orderOptions: OrderOptions, categoryObj: ClaimCategory) {
        val categoryList = orderOptions.claim.expenseCategories.filter {
            it.claimTypeId == categoryObj.id
        }
        for ((index, claimDetail) in claimDetails.withIndex()) {
            val detailBinding = OccurrenceClaimDetailBinding.inflate(LayoutInflater.from(context))
            // GONE takes the header out of layout, so a hidden header leaves no blank space. Its
            // title and subtitle are still set below, just not shown.
            detailBinding.personTitleView.visibility = if (shouldDisplayTitle) View.VISIBLE else View.GONE
            detailBinding.personTitleView.setTitle(formatString(R.string.medical_occurrence_item_claimant_label) + (index + 1))
            detailBinding.personTitleView.setSubtitle(claimDetail.claimant.name)
            run {
                val lineView = HlSingleLineView(context)
                lineView.setTitle(formatString(R.string.cancellation_add_item_title, claimDetail.items.size))
                detailBinding.container1.addView(lineView)
                for (item in claimDetail.items) {
                    val layout = HlMultipleLineLayout(context)
                    // Code "D6" is shown through the claim_detail_other format with the item's own
                    // description and skips the lookup, so a D6 item need not appear in
                    // categoryList. Any other code must match a category, or first throws.
                    val pair = if (item.categoryCode == "D6") {
                        formatString(R.string.cancellation_irrecoverable_prepaid_charges_item_expense_category_label) to formatString(
                            R.string.claim_detail_other,
                            item.description
                        )
                    } else {
                        val category = categoryList.first { it.code == item.categoryCode }
                        formatString(R.string.cancellation_irrecoverable_prepaid_charges_item_expense_category_label) to category.name
                    }
                    // Each item gets six rows with the category pair second. The charge, refund
                    // and unused expenses each use their own toString, so their format is set by
                    // the expense type.
                    layout.addRows(
                        arrayOf(
                            formatString(R.string.cancellation_irrecoverable_prepaid_charges_item_payee_label) to item.payee,
                            pair,
                            formatString(R.string.cancellation_irrecoverable_prepaid_charges_item_payment_date_label) to formatDateShortHyphen(
                                item.paymentDate
                            ),
                            formatString(R.string.cancellation_irrecoverable_prepaid_charges_item_charge_expense_label) to item.chargeExpense.toString(),
                            formatString(R.string.cancellation_irrecoverable_prepaid_charges_item_refund_expense_label) to item.refundExpense.toString(),
                            formatString(R.string.cancellation_irrecoverable_prepaid_charges_item_unused_expense_label) to item.unusedExpense.toString()
                        )
                    )
                    detailBinding.container1.addView(layout)
                }
            }
            this.addView(detailBinding.root)
        }
    }

    /**
     * Travel and working-holiday curtailment. Each insured person gets two sections: irrecoverable
     * prepaid charges in container1 and additional expenses in container2. Both sections resolve
     * codes against the expense categories of categoryObj, which was filtered once before the
     * loop.
     */
    private fun addTravelCurtailmentDetails(claimDetails: List<DomainCurtailmentClaimDetail>, shouldDisplayTitle: Boolean, orderOptions: OrderOptions, categoryObj: ClaimCategory) {
        val categoryList = orderOptions.claim.expenseCategories.filter {
            it.claimTypeId == categoryObj.id
        }
        for ((index, claimDetail) in claimDetails.withIndex()) {
            val detailBinding = OccurrenceClaimDetailBinding.inflate(LayoutInflater.from(context))
            detailBinding.personTitleView.visibility = if (shouldDisplayTitle) View.VISIBLE else View.GONE
            detailBinding.personTitleView.setTitle(formatString(R.string.medical_occurrence_item_claimant_label) + (index + 1))
            // The subtitle comes from insuredPerson; the cancellation and travel medical builders
            // read claimant instead.
            detailBinding.personTitleView.setSubtitle(claimDetail.insuredPerson.name)
            run {
                val lineView = HlSingleLineView(context)
                lineView.setTitle(formatString(R.string.curtailment_occurrence_item_title, claimDetail.irrecoverablePrepaidCharges.size))
                detailBinding.container1.addView(lineView)
                for (item in claimDetail.irrecoverablePrepaidCharges) {
                    val layout = HlMultipleLineLayout(context)
                    // The branch depends on the description, not on the code. A null or empty
                    // description shows the category name looked up by code, so that code must
                    // exist in categoryList. Any non-empty description shows the
                    // expense_category_other_description format with that text and does no lookup.
                    // For example, an item with description "" shows its category name.
                    val pair = if (item.description.isNullOrEmpty()) {
                        val category = categoryList.first { it.code == item.categoryCode }
                        formatString(R.string.irrecoverable_prepaid_charges_item_expense_category_label) to category.name
                    } else {
                        formatString(R.string.irrecoverable_prepaid_charges_item_expense_category_label) to formatString(
                            R.string.expense_category_other_description, item.description
                        )
                    }
                    layout.addRows(
                        arrayOf(
                            formatString(R.string.irrecoverable_prepaid_charges_item_payee_label) to item.payee,
                            pair,
                            formatString(R.string.irrecoverable_prepaid_charges_item_payment_date_label) to formatDateShortHyphen(
                                item.paymentDate
                            ),
                            formatString(R.string.irrecoverable_prepaid_charges_item_charge_expense_label) to item.chargeExpense.toString(),
                            formatString(R.string.irrecoverable_prepaid_charges_item_refund_expense_label) to item.refundExpense.toString(),
                            formatString(R.string.irrecoverable_prepaid_charges_item_unused_expense_label) to item.unusedExpense.toString()
                        )
                    )
                    detailBinding.container1.addView(layout)
                }
            }
            // SHOW_DIVIDER_END makes container1 draw its divider after its last child, which
            // separates the prepaid charges from the additional expenses section below it.
            detailBinding.container1.showDividers = SHOW_DIVIDER_END
            run {
                val lineView = HlSingleLineView(context)
                lineView.setTitle(formatString(R.string.curtailment_other_fee_title, claimDetail.additionalExpensesIncurred.size))
                detailBinding.container2.addView(lineView)
                for (item in claimDetail.additionalExpensesIncurred) {
                    val layout = HlMultipleLineLayout(context)
                    // The lookup happens for every additional expense before the date label is
                    // chosen, so each code here must exist in categoryList, or first throws.
                    val category = categoryList.first { it.code == item.categoryCode }
                    layout.addRows(
                        arrayOf(
                            formatString(R.string.additional_expenses_incurred_expenses_category_label) to category.name,
                            formatString(R.string.additional_expenses_incurred_service_provider_label) to item.serviceProvider,
                            if (item.categoryCode == formatString(R.string.expense_L7_code) || item.categoryCode == formatString(R.string.expense_g2_code)) {
                                // Used when the code equals either of two codes read from string
                                // resources. The comparison is against resource text, so editing
                                // those resources changes which items get this label.
                                formatString(R.string.additional_expenses_incurred_date_and_places_label_by_others) to item.dateAndPlace
                            } else {
                                // Every other code uses the default date-and-place label. The
                                // value shown is the same dateAndPlace field in both branches;
                                // only the label differs.
                                formatString(R.string.additional_expenses_incurred_date_and_places_label) to item.dateAndPlace
                            },
                            formatString(R.string.additional_expenses_incurred_payment_date_label) to formatDateShortHyphen(
                                item.paymentDate
                            ),
                            formatString(R.string.additional_expenses_incurred_g1_amount_label) to item.expense.toString()
                        )
                    )
                    detailBinding.container2.addView(layout)
                }
            }
            this.addView(detailBinding.root)
        }
    }

    /**
     * Domestic helper infidelity. The header is always GONE, and there are two sections: household
     * content losses in container1 and IDD phone calls in container2. No category lookup happens
     * here. Every amount is converted to BigDecimal and formatted by PriceFormatter before the
     * "HKD " prefix.
     */
    private fun addDomesticHelperInfidelityDetails(claimDetails: List<DomesticHelperInfidelityClaimDetail>, shouldDisplayTitle: Boolean, orderOptions: OrderOptions, categoryObj: ClaimCategory) {
        for (claimDetail in claimDetails) {
            val detailBinding = OccurrenceClaimDetailBinding.inflate(LayoutInflater.from(context))
            detailBinding.personTitleView.visibility = View.GONE
            run {
                val lineView = HlSingleLineView(context)
                lineView.setTitle(formatString(R.string.claim_domestic_helper_infidelity_loss_total_title, claimDetail.householdContentLossItems.size))
                detailBinding.container1.addView(lineView)
                for (item in claimDetail.householdContentLossItems) {
                    val layout = HlMultipleLineLayout(context)
                    // A non-null acquisitionCost adds a cost row, giving four rows; a null cost
                    // gives three, and the acquisition date row stays in both cases. The null
                    // check lets the compiler smart-cast acquisitionCost, so no !! is needed for
                    // the amount access.
                    if (item.acquisitionCost != null) {
                        layout.addRows(
                            arrayOf(
                                formatString(R.string.claim_domestic_helper_infidelity_loss_description) to item.description,
                                formatString(R.string.burglary_item_acquisiton_date_label) to DateFormatter.format(item.separateAcquisitonDate),
                                formatString(R.string.acquisition_cost_label) to "HKD " + PriceFormatter.format(item.acquisitionCost.amount.toBigDecimal()),
                                formatString(R.string.claim_amount_label) to "HKD " + PriceFormatter.format(item.claimAmount.amount.toBigDecimal())
                            )
                        )
                    } else {
                        layout.addRows(
                            arrayOf(
                                formatString(R.string.claim_domestic_helper_infidelity_loss_description) to item.description,
                                formatString(R.string.burglary_item_acquisiton_date_label) to DateFormatter.format(item.separateAcquisitonDate),
                                formatString(R.string.claim_amount_label) to "HKD " + PriceFormatter.format(item.claimAmount.amount.toBigDecimal())
                            )
                        )
                    }

                    detailBinding.container1.addView(layout)
                }
            }
            // The divider after container1's last child sets the content-loss section apart from
            // the IDD call section below.
            detailBinding.container1.showDividers = SHOW_DIVIDER_END
            run {
                val lineView = HlSingleLineView(context)
                lineView.setTitle(formatString(R.string.claim_domestic_helper_infidelity_idd_total_title, claimDetail.iddPhoneCalls.size))
                detailBinding.container2.addView(lineView)
                for (item in claimDetail.iddPhoneCalls) {
                    val layout = HlMultipleLineLayout(context)
                    // Each call record shows from and to dates, the number of calls and the
                    // duration through their toString, and the claimed amount formatted by
                    // PriceFormatter.
                    layout.addRows(
                        arrayOf(
                            formatString(R.string.claim_domestic_helper_infidelity_idd_from_date) to formatDateShortHyphen(item.fromDate),
                            formatString(R.string.claim_domestic_helper_infidelity_idd_to_date) to formatDateShortHyphen(item.toDate),
                            formatString(R.string.claim_domestic_helper_infidelity_idd_total_number) to item.numberOfCalls.toString(),
                            formatString(R.string.claim_domestic_helper_infidelity_idd_total_duration) to item.duration.toString(),
                            formatString(R.string.claim_amount_label) to "HKD " + PriceFormatter.format(item.claimAmount.amount.toBigDecimal())
                        )
                    )
                    detailBinding.container2.addView(layout)
                }
            }

            this.addView(detailBinding.root)
        }
    }

    /**
     * Hospital cash medical. The header uses the fixed insured-person label with no index, and its
     * subtitle is the claimant's name read through a safe call, so a null claimant passes null.
     * Daily cash items go in container1 and surgical expenses in container2.
     */
    private fun addHospitalCashMedicalDetails(claimDetails: List<DomainHospitalCashClaimDetailOverall>, shouldDisplayTitle: Boolean, orderOptions: OrderOptions, categoryObj: ClaimCategory) {
        val categoryList = orderOptions.claim.expenseCategories.filter {
            it.claimTypeId == categoryObj.id
        }
        for (claimDetail in claimDetails) {
            val detailBinding = OccurrenceClaimDetailBinding.inflate(LayoutInflater.from(context))
            detailBinding.personTitleView.setTitle(formatString(R.string.overseas_student_claim_insured_person_title))
            detailBinding.personTitleView.setSubtitle(claimDetail.claimant?.name)
            detailBinding.personTitleView.visibility = if (shouldDisplayTitle) View.VISIBLE else View.GONE
            run {
                val lineView = HlSingleLineView(context)
                lineView.setTitle(formatString(R.string.claim_hospital_cash_daily_cash_with_number_title, claimDetail.hospitalDailyCashes.size))
                detailBinding.container1.addView(lineView)
                for (item in claimDetail.hospitalDailyCashes) {
                    val layout = HlMultipleLineLayout(context)
                    // Code "I5" shows only the days and the yes/no flag and does no lookup, so an
                    // I5 item need not exist in categoryList. "I8" adds the category name plus
                    // admission and discharge dates. Every other code adds just the category name,
                    // giving three rows.
                    if (item.code == "I5") {
                        layout.addRows(
                            arrayOf(
                                formatString(R.string.claim_hospital_cash_daily_today_date_title) to item.days.toString(),
                                formatString(R.string.claim_hospital_cash_daily_double_daily_display) to yesOrNoText(item.isCategoryBased, layout.context)
                            )
                        )
                    } else if (item.code == "I8") {
                        val category = categoryList.first { it.code == item.code }
                        // A null start or end date becomes an empty string instead of dropping the
                        // row, so an I8 item always has five rows. For example, startDate null
                        // with a set endDate shows a blank admission value and a formatted
                        // discharge date.
                        val admissionDate = item.startDate?.let { formatDateShortHyphen(it) } ?: ""
                        val dischargeDate = item.endDate?.let { formatDateShortHyphen(it) } ?: ""
                        layout.addRows(
                            arrayOf(
                                formatString(R.string.claim_hospital_cash_daily_today_date_title) to item.days.toString(),
                                formatString(R.string.claim_hospital_cash_daily_double_daily_display) to yesOrNoText(item.isCategoryBased, layout.context),
                                formatString(R.string.claim_hospital_cash_daily_condition_eligible_title) to category.name,
                                formatString(R.string.claim_hospital_cash_daily_date_admission_title) to admissionDate,
                                formatString(R.string.claim_hospital_cash_daily_date_discharge_title) to dischargeDate
                            )
                        )
                    } else {
                        val category = categoryList.first { it.code == item.code }
                        layout.addRows(
                            arrayOf(
                                formatString(R.string.claim_hospital_cash_daily_today_date_title) to item.days.toString(),
                                formatString(R.string.claim_hospital_cash_daily_double_daily_display) to yesOrNoText(item.isCategoryBased, layout.context),
                                formatString(R.string.claim_hospital_cash_daily_condition_eligible_title) to category.name
                            )
                        )
                    }

                    detailBinding.container1.addView(layout)
                }
            }

            // The divider after container1's last child separates the daily cash items from the
            // surgical expense section.
            detailBinding.container1.showDividers = SHOW_DIVIDER_END
            run {
                val lineView = HlSingleLineView(context)
                lineView.setTitle(formatString(R.string.claim_hospital_cash_surgical_expense_with_number_title, claimDetail.hospitalSurgicalExpenses.size))
                detailBinding.container2.addView(lineView)
                for (item in claimDetail.hospitalSurgicalExpenses) {
                    val layout = HlMultipleLineLayout(context)
                    // Each surgical expense shows its name, its date through
                    // formatDateShortHyphen, and the inner amount value passed as is, without the
                    // "HKD " prefix the other builders add.
                    layout.addRows(
                        arrayOf(
                            formatString(R.string.claim_hospital_cash_surgical_operation_title) to item.name,
                            formatString(R.string.claim_hospital_cash_surgical_date_title) to formatDateShortHyphen(item.date),
                            formatString(R.string.input_incruued_amount_title) to item.amount.amount
                        )
                    )
                    detailBinding.container2.addView(layout)
                }
            }

            this.addView(detailBinding.root)
        }
    }

    /**
     * Domestic helper hospital. The header is GONE, and one counted section lists hospital
     * expenses: name, admission date, payment date and an amount formatted by PriceFormatter with
     * an "HKD " prefix. No OrderOptions are needed because nothing is looked up.
     */
    private fun addDomesticHelperHospitalDetails(claimDetails: List<DomesticHelperHospitalClaimDetail>) {
        for (claimDetail in claimDetails) {
            val detailBinding = OccurrenceClaimDetailBinding.inflate(LayoutInflater.from(context))
            detailBinding.personTitleView.visibility = View.GONE
            run {
                val lineView = HlSingleLineView(context)
                lineView.setTitle(formatString(R.string.hospital_expense, claimDetail.hospitalExpenses.size))
                detailBinding.container1.addView(lineView)
                for (item in claimDetail.hospitalExpenses) {
                    val layout = HlMultipleLineLayout(context)
                    layout.addRows(
                        arrayOf(
                            formatString(R.string.medical_add_hospital_name) to item.description,
                            formatString(R.string.add_hospital_adminssion_date_label) to formatDateShortHyphen(item.startDate),
                            formatString(R.string.add_hospital_payment_date_label) to formatDateShortHyphen(item.expenseDate),
                            formatString(R.string.claim_amount_label) to "HKD " + PriceFormatter.format(item.amount.amount.toBigDecimal())
                        )
                    )
                    detailBinding.container1.addView(layout)
                }
            }

            // Clears all four paddings of this block's root before it is appended; the other
            // builders leave the root's padding as inflated.
            detailBinding.root.setPadding(0, 0, 0, 0)
            this.addView(detailBinding.root)
        }
    }

    /**
     * Household contents. It uses its own household binding: claimantView takes left and right
     * text plus rows, and titleView heads the item list in container1. Property categories are
     * filtered once to the Household claim type.
     */
    private fun addHouseholdContentDetails(claimDetails: List<DomainHouseholdClaimDetail>, orderOptions: OrderOptions) {
        val categoryList = orderOptions.claim.propertyCategories.filter {
            it.claimTypeId == ClaimCategory.Household.id
        }
        for ((index, claimDetail) in claimDetails.withIndex()) {
            val detailBinding = ViewOccurrecntHouseholdClaimDetailBinding.inflate(LayoutInflater.from(context))
            detailBinding.claimantView.setLeftText(formatString(R.string.medical_occurrence_item_claimant_label) + (index + 1))
            detailBinding.claimantView.setRightText(claimDetail.person.name)

            // A claimant whose relationship is SELF gets one yes/no row from isSelected. Anyone
            // else gets three rows: relationship, age and the same isSelected flag under a
            // different label.
            if (claimDetail.person.relationship == Relationship.SELF) {
                detailBinding.claimantView.addRows(arrayOf(formatString(R.string.claimant_long_living_label) to yesOrNoText(claimDetail.isSelected, context)))
            } else {
                // Relationships are compared by their resource id. For the OTHER_RELATIVE id, the
                // resolved label is followed by a space and the relationship's description in
                // parentheses; every other relationship shows only its resolved label.
                val relationShipName = if (claimDetail.person.relationship.redId == Relationship.OTHER_RELATIVE.redId) {
                    formatString(claimDetail.person.relationship.redId) + " (" + claimDetail.person.relationship.description + ")"
                } else {
                    formatString(claimDetail.person.relationship.redId)
                }
                detailBinding.claimantView.addRows(
                    arrayOf(
                        formatString(R.string.claimant_relationship_label) to relationShipName,
                        formatString(R.string.claimant_age_label) to claimDetail.person.age.toString(),
                        formatString(R.string.claimant_same_as_policy_label) to yesOrNoText(claimDetail.isSelected, context)
                    )
                )
            }

            // The counted title is set once per claimant, before the item loop, from the
            // contentItems size.
            detailBinding.titleView.setTitle(formatString(R.string.add_household_home_content_title, claimDetail.contentItems.size))

            for (item in claimDetail.contentItems) {
                val layout = HlMultipleLineLayout(context)

                // The rows go into a mutable list because the number and labels of the leading
                // rows depend on the category. Two amount rows shared by every category are
                // appended after the branch.
                val mutableList = mutableListOf<Pair<String, String>>()
                // Code "P0" shows the claim_detail_other format built from otherDescription, which
                // !! requires to be non-null, and does no lookup. "P1" and every other code look
                // up the category name, so those codes must be in categoryList. Counting the two
                // amount rows added afterwards, P0 ends with five rows, P1 with six and any other
                // code with five.
                if (item.category == "P0") {
                    mutableList.add(
                        formatString(R.string.household_property_category_label) to formatString(
                            R.string.claim_detail_other,
                            item.otherDescription!!
                        )
                    )
                    mutableList.add(
                        formatString(R.string.household_home_content_description_label) to item.description
                    )
                    mutableList.add(
                        formatString(R.string.household_home_content_acquisiton_date_label_1) to DateFormatter.format(
                            item.acquisitionDate
                        )
                    )
                } else if (item.category == "P1") {
                    // P1 is the only branch that reads confirmed, which !! requires to be
                    // non-null, and it shows a yes/no row plus a description under the improvement
                    // labels.
                    val category = categoryList.first { it.code == item.category }
                    mutableList.add(
                        formatString(R.string.household_property_category_label) to category.name
                    )
                    mutableList.add(
                        formatString(R.string.household_home_content_improved_label) to yesOrNoText(
                            item.confirmed!!,
                            layout.context
                        )
                    )
                    mutableList.add(
                        formatString(R.string.household_home_content_improved_description_label) to item.description
                    )
                    mutableList.add(
                        formatString(R.string.acquisition_cost_label_for_decoration) to DateFormatter.format(
                            item.acquisitionDate
                        )
                    )
                } else {
                    // Any other code shows the category name, the description and the acquisition
                    // date via DateFormatter.
                    val category = categoryList.first { it.code == item.category }
                    mutableList.add(
                        formatString(R.string.household_property_category_label) to category.name
                    )
                    mutableList.add(
                        formatString(R.string.household_home_content_description_label) to item.description
                    )
                    mutableList.add(
                        formatString(R.string.household_home_content_acquisiton_date_label_1) to DateFormatter.format(
                            item.acquisitionDate
                        )
                    )
                }
                // The cost row's label depends on the category: P1 uses
                // acquisition_cost_label_for_decoration, and every other code uses
                // acquisition_cost_label.
                val titleString =
                    if (item.category == "P1") {
                        formatString(R.string.acquisition_cost_label_for_decoration)
                    } else {
                        formatString(R.string.acquisition_cost_label)
                    }
                // Cost and claim amount are always the last two rows, in that order. Both are
                // converted to BigDecimal and formatted by PriceFormatter with an "HKD " prefix.
                mutableList.add(titleString to "HKD " + PriceFormatter.format(item.cost.amount.toBigDecimal()))
                mutableList.add(formatString(R.string.claim_amount_label) to "HKD " + PriceFormatter.format(item.amount.amount.toBigDecimal()))
                layout.addRows(
                    mutableList.toTypedArray()
                )
                detailBinding.container1.addView(layout)
            }
            this.addView(detailBinding.root)
        }
    }

    /**
     * Travel and working-holiday medical. Each numbered claimant gets clinical expenses in
     * container1 and other expenses in container2. shouldDisplayTitle controls the header, and
     * categoryObj chooses both the category list and the clinical row layout.
     */
    private fun addTravelMedicalDetails(claimDetails: List<DomainMedicalClaimDetail>, shouldDisplayTitle: Boolean, orderOptions: OrderOptions, categoryObj: ClaimCategory) {
        val categoryList = orderOptions.claim.expenseCategories.filter {
            it.claimTypeId == categoryObj.id
        }
        for ((index, claimDetail) in claimDetails.withIndex()) {
            val detailBinding = OccurrenceClaimDetailBinding.inflate(LayoutInflater.from(context))
            detailBinding.personTitleView.visibility = if (shouldDisplayTitle) View.VISIBLE else View.GONE
            detailBinding.personTitleView.setTitle(formatString(R.string.medical_occurrence_item_claimant_label) + (index + 1))
            detailBinding.personTitleView.setSubtitle(claimDetail.claimant.name)
            run {
                val lineView = HlSingleLineView(context)
                lineView.setTitle(formatString(R.string.medical_add_clinical_expense_title, claimDetail.clinicalExpenses.size))
                detailBinding.container1.addView(lineView)
                for (item in claimDetail.clinicalExpenses) {
                    val layout = HlMultipleLineLayout(context)
                    // When categoryObj is Medical, each clinical expense gets three rows with no
                    // category row and no lookup. For any other category, such as
                    // WorkingHolidayMedical, a category row comes first, and every clinical code
                    // must match a category, or first throws.
                    if (categoryObj.id == ClaimCategory.Medical.id) {
                        layout.addRows(
                            arrayOf(
                                formatString(R.string.medical_clincal_expense_name_label) to item.clinicalName,
                                formatString(R.string.medical_treatment_date_label) to formatDateShortHyphen(item.date),
                                formatString(R.string.medical_add_amount) to item.expense.toString()
                            )
                        )
                    } else {
                        val category = categoryList.first { it.code == item.categoryCode }
                        layout.addRows(
                            arrayOf(
                                formatString(R.string.medical_expense_category_label) to category.name,
                                formatString(R.string.medical_clincal_expense_name_label) to item.clinicalName,
                                formatString(R.string.medical_treatment_date_label) to formatDateShortHyphen(item.date),
                                formatString(R.string.medical_add_amount) to item.expense.toString()
                            )
                        )
                    }

                    detailBinding.container1.addView(layout)
                }
            }
            // The divider after container1's last child separates clinical expenses from the other
            // expenses section.
            detailBinding.container1.showDividers = SHOW_DIVIDER_END
            run {
                val lineView = HlSingleLineView(context)
                lineView.setTitle(formatString(R.string.medical_add_other_expense_title, claimDetail.otherExpenses.size))
                detailBinding.container2.addView(lineView)

                for (item in claimDetail.otherExpenses) {
                    val layout = HlMultipleLineLayout(context)
                    // Other expenses always look up their category, whatever categoryObj is, so
                    // every code here must be present in the filtered list.
                    val category = categoryList.first { it.code == item.categoryCode }
                    layout.addRows(
                        arrayOf(
                            formatString(R.string.medical_add_other_type) to category.name,
                            formatString(R.string.medical_add_other_provider_name) to item.name,
                            formatString(R.string.medical_add_other_expense_description) to item.description,
                            formatString(R.string.medical_add_other_expense_date) to formatDateShortHyphen(
                                item.date
                            ),
                            formatString(R.string.medical_add_other_expense) to item.expense.toString()
                        )
                    )
                    detailBinding.container2.addView(layout)
                }
            }
            this.addView(detailBinding.root)
        }
    }

    /**
     * Overseas student baggage damage. It builds the same rows and "B3" split as the travel
     * version, including the !! on acquisitionCost for non-B3 items. The header uses the fixed
     * insured-person label with no claimant number.
     */
    private fun addOverseasStudentBaggageDamageDetails(claimDetails: List<OverseasStudentBaggageDamageClaimDetail>, orderOptions: OrderOptions) {
        val categoryList = orderOptions.claim.propertyCategories.filter {
            it.claimTypeId == ClaimCategory.BaggageDamage.id
        }
        for (claimDetail in claimDetails) {
            val detailBinding = OccurrenceClaimDetailBinding.inflate(LayoutInflater.from(context))
            detailBinding.personTitleView.setTitle(formatString(R.string.overseas_student_claim_insured_person_title))
            detailBinding.personTitleView.setSubtitle(claimDetail.claimant.name)
            run {
                val lineView = HlSingleLineView(context)
                lineView.setTitle(formatString(R.string.baggage_damage_add_item_title, claimDetail.baggageDamageItems.size))
                detailBinding.container1.addView(lineView)
                for (item in claimDetail.baggageDamageItems) {
                    val layout = HlMultipleLineLayout(context)
                    if (item.category == "B3") {
                        val category = categoryList.first { it.code == item.category }
                        layout.addRows(
                            arrayOf(
                                formatString(R.string.medical_other_property_category_label) to category.name,
                                formatString(R.string.baggage_damage_item_description_label) to item.description,
                                formatString(R.string.claim_amount_label) to "HKD " + item.claimAmount.amount
                            )
                        )
                    } else {
                        val category = categoryList.first { it.code == item.category }
                        layout.addRows(
                            arrayOf(
                                formatString(R.string.medical_other_property_category_label) to category.name,
                                formatString(R.string.baggage_damage_item_description_label) to item.description,
                                formatString(R.string.baggage_damage_item_acquisiton_date_label) to DateFormatter.format(item.acquisitionDate),
                                formatString(R.string.acquisition_cost_label) to "HKD " +item.acquisitionCost!!.amount,
                                formatString(R.string.claim_amount_label) to "HKD " + item.claimAmount.amount
                            )
                        )
                    }
                    detailBinding.container1.addView(layout)
                }
            }
            this.addView(detailBinding.root)
        }
    }

    /**
     * Overseas student baggage delay. It matches the travel version, except that purchaseItems is
     * nullable and the header is unnumbered.
     */
    private fun addOverseasStudentBaggageDelayDetails(claimDetails: List<OverseasStudentBaggageDelayClaimDetail>) {
        for (claimDetail in claimDetails) {
            val detailBinding = OccurrenceClaimDetailBinding.inflate(LayoutInflater.from(context))
            detailBinding.personTitleView.setTitle(formatString(R.string.overseas_student_claim_insured_person_title))
            detailBinding.personTitleView.setSubtitle(claimDetail.claimant.name)
            run {
                val lineView = HlSingleLineView(context)
                // When purchaseItems is null, the elvis operator supplies "0" as the count
                // argument, and the safe-call forEach below is skipped, leaving only the title row
                // in container1.
                lineView.setTitle(formatString(R.string.baggage_delay_add_item_title, claimDetail.purchaseItems?.size ?: "0"))
                detailBinding.container1.addView(lineView)
                claimDetail.purchaseItems?.forEach { item ->
                    val layout = HlMultipleLineLayout(context)
                    layout.addRows(
                        arrayOf(
                            formatString(R.string.baggage_delay_item_description_label) to item.description,
                            formatString(R.string.baggage_delay_item_purchase_date_label) to formatDateShortHyphen(item.purchaseDate),
                            formatString(R.string.baggage_delay_item_purchase_amount_label) to item.expense.toString()
                        )
                    )
                    detailBinding.container1.addView(layout)
                }
            }
            this.addView(detailBinding.root)
        }
    }

    /**
     * Overseas student cancellation. It follows the travel cancellation builder, including the
     * "D6" rule, but takes its subtitle from person and uses the unnumbered insured-person label.
     * setOccurrenceDisplay always passes false, so the header is GONE.
     */
    private fun addOverseasStudentCancellationDetails(claimDetails: List<OverseasStudentCancellationClaimDetail>, shouldDisplayTitle: Boolean, orderOptions: OrderOptions, categoryObj: ClaimCategory) {
        val categoryList = orderOptions.claim.expenseCategories.filter {
            it.claimTypeId == categoryObj.id
        }
        for (claimDetail in claimDetails) {
            val detailBinding = OccurrenceClaimDetailBinding.inflate(LayoutInflater.from(context))
            detailBinding.personTitleView.visibility = if (shouldDisplayTitle) View.VISIBLE else View.GONE
            detailBinding.personTitleView.setTitle(formatString(R.string.overseas_student_claim_insured_person_title))
            detailBinding.personTitleView.setSubtitle(claimDetail.person.name)
            run {
                val lineView = HlSingleLineView(context)
                lineView.setTitle(formatString(R.string.cancellation_add_item_title, claimDetail.items.size))
                detailBinding.container1.addView(lineView)
                for (item in claimDetail.items) {
                    val layout = HlMultipleLineLayout(context)
                    val pair = if (item.categoryCode == "D6") {
                        formatString(R.string.cancellation_irrecoverable_prepaid_charges_item_expense_category_label) to formatString(
                            R.string.claim_detail_other,
                            item.description
                        )
                    } else {
                        val category = categoryList.first { it.code == item.categoryCode }
                        formatString(R.string.cancellation_irrecoverable_prepaid_charges_item_expense_category_label) to category.name
                    }
                    layout.addRows(
                        arrayOf(
                            formatString(R.string.cancellation_irrecoverable_prepaid_charges_item_payee_label) to item.payee,
                            pair,
                            formatString(R.string.cancellation_irrecoverable_prepaid_charges_item_payment_date_label) to formatDateShortHyphen(
                                item.paymentDate
                            ),
                            formatString(R.string.cancellation_irrecoverable_prepaid_charges_item_charge_expense_label) to item.chargeExpense.toString(),
                            formatString(R.string.cancellation_irrecoverable_prepaid_charges_item_refund_expense_label) to item.refundExpense.toString(),
                            formatString(R.string.cancellation_irrecoverable_prepaid_charges_item_unused_expense_label) to item.unusedExpense.toString()
                        )
                    )
                    detailBinding.container1.addView(layout)
                }
            }
            this.addView(detailBinding.root)
        }
    }

    /**
     * Overseas student medical. It mirrors the travel medical builder, with an unnumbered header
     * and its subtitle from insuredPerson. It is always called with OverseasStudentMedical, which
     * is not Medical, so every clinical expense shows a category row and needs a matching code.
     */
    private fun addOverseasStudentMedicalDetails(claimDetails: List<OverseasStudentMedicalClaimDetail>, shouldDisplayTitle: Boolean, orderOptions: OrderOptions, categoryObj: ClaimCategory) {
        val categoryList = orderOptions.claim.expenseCategories.filter {
            it.claimTypeId == categoryObj.id
        }
        for (claimDetail in claimDetails) {
            val detailBinding = OccurrenceClaimDetailBinding.inflate(LayoutInflater.from(context))
            detailBinding.personTitleView.setTitle(formatString(R.string.overseas_student_claim_insured_person_title))
            detailBinding.personTitleView.setSubtitle(claimDetail.insuredPerson.name)
            detailBinding.personTitleView.visibility = if (shouldDisplayTitle) View.VISIBLE else View.GONE
            run {
                val lineView = HlSingleLineView(context)
                lineView.setTitle(formatString(R.string.medical_add_clinical_expense_title, claimDetail.clinicalExpenses.size))
                detailBinding.container1.addView(lineView)
                for (item in claimDetail.clinicalExpenses) {
                    val layout = HlMultipleLineLayout(context)
                    if (categoryObj.id == ClaimCategory.Medical.id) {
                        layout.addRows(
                            arrayOf(
                                formatString(R.string.medical_clincal_expense_name_label) to item.clinicalName,
                                formatString(R.string.medical_treatment_date_label) to formatDateShortHyphen(item.date),
                                formatString(R.string.medical_add_amount) to item.expense.toString()
                            )
                        )
                    } else {
                        val category = categoryList.first { it.code == item.categoryCode }
                        layout.addRows(
                            arrayOf(
                                formatString(R.string.medical_expense_category_label) to category.name,
                                formatString(R.string.medical_clincal_expense_name_label) to item.clinicalName,
                                formatString(R.string.medical_treatment_date_label) to formatDateShortHyphen(item.date),
                                formatString(R.string.medical_add_amount) to item.expense.toString()
                            )
                        )
                    }

                    detailBinding.container1.addView(layout)
                }
            }
            detailBinding.container1.showDividers = SHOW_DIVIDER_END
            run {
                val lineView = HlSingleLineView(context)
                lineView.setTitle(formatString(R.string.medical_add_other_expense_title, claimDetail.otherExpenses.size))
                detailBinding.container2.addView(lineView)

                for (item in claimDetail.otherExpenses) {
                    val layout = HlMultipleLineLayout(context)
                    val category = categoryList.first { it.code == item.categoryCode }
                    layout.addRows(
                        arrayOf(
                            formatString(R.string.medical_add_other_type) to category.name,
                            formatString(R.string.medical_add_other_provider_name) to item.name,
                            formatString(R.string.medical_add_other_expense_description) to item.description,
                            formatString(R.string.medical_add_other_expense_date) to formatDateShortHyphen(
                                item.date
                            ),
                            formatString(R.string.medical_add_other_expense) to item.expense.toString()
                        )
                    )
                    detailBinding.container2.addView(layout)
                }
            }
            this.addView(detailBinding.root)
        }
    }

    /**
     * Renders midavan claims in two sections. Midavan expenses resolve codes against the
     * midavan standard categories. Replacement expenses do no lookup.
     */
    private fun addRepatriationDetails(claimDetails: List<DomesticHelperRepatriationClaimDetail>, orderOptions: OrderOptions) {
        // The filter is fixed to the Midavan claim type rather than taken from a parameter, so
        // every call resolves codes against the same list.
        val categoryList = orderOptions.claim.expenseCategories.filter {
            it.claimTypeId == ClaimCategory.Midavan.id
        }
        // withIndex is used, but the index is discarded, so these blocks carry no claimant
        // numbering.
        for ((_, claimDetail) in claimDetails.withIndex()) {
            val detailBinding = OccurrenceClaimDetailBinding.inflate(LayoutInflater.from(context))
            setPadding(0, 0, 0, 0)
            // The header is always hidden here, so each block starts directly with the midavan
            // expense section.
            detailBinding.personTitleView.visibility = View.GONE
            run {
                val lineView = HlSingleLineView(context)
                lineView.setTitle(formatString(R.string.midavan_and_replacement_midavan_expense, claimDetail.midavanExpenses.size))
                detailBinding.container1.addView(lineView)
                for (item in claimDetail.midavanExpenses) {
                    val layout = HlMultipleLineLayout(context)
                    // Every midavan expense code must match a midavan category, or
                    // `first` throws.
                    val category = categoryList.first { it.code == item.expenseCategory }
                    layout.addRows(
                        arrayOf(
                            formatString(R.string.add_midavan_payee_label) to item.payee,
                            formatString(R.string.add_midavan_expense_category_label) to category.name,
                            formatString(R.string.add_midavan_payment_date_label) to formatDateShortHyphen(item.paymentDate),
                            formatString(R.string.claim_amount_label) to "HKD " + PriceFormatter.format(item.claimAmount.amount.toBigDecimal())
                        )
                    )
                    detailBinding.container1.addView(layout)
                }
            }
            // The divider after container1's last child separates midavan expenses from the
            // replacement section.
            detailBinding.container1.showDividers = SHOW_DIVIDER_END
            run {
                val lineView = HlSingleLineView(context)
                // The replacement section counts and lists domesticHelperReplacementExpenses with
                // payee, payment date and a formatted HKD amount, with no category lookup.
                lineView.setTitle(formatString(R.string.midavan_and_replacement_replacement_expense, claimDetail.domesticHelperReplacementExpenses.size))
                detailBinding.container2.addView(lineView)
                for (item in claimDetail.domesticHelperReplacementExpenses) {
                    val layout = HlMultipleLineLayout(context)
                    layout.addRows(
                        arrayOf(
                            formatString(R.string.add_replacement_payee_label) to item.payee,
                            formatString(R.string.add_replacement_payment_date_label) to formatDateShortHyphen(item.paymentDate),
                            formatString(R.string.claim_amount_label) to "HKD " + PriceFormatter.format(item.claimAmount.amount.toBigDecimal())
                        )
                    )
                    detailBinding.container2.addView(layout)
                }
            }
            this.addView(detailBinding.root)
        }
    }

    /**
     * Worldwide personal effects. It uses its own binding with claimantView and titleView, like
     * the household builder, and filters property categories to the Worldwide claim type once.
     */
    private fun addWorldwideEffectDetails(claimDetails: List<WorldwideEffectClaimDetail>, orderOptions: OrderOptions) {
        val categoryList = orderOptions.claim.propertyCategories.filter {
            it.claimTypeId == ClaimCategory.Worldwide.id
        }
        for ((index, claimDetail) in claimDetails.withIndex()) {
            val detailBinding = OccurrenceWorldWideClaimDetailBinding.inflate(LayoutInflater.from(context))
            detailBinding.claimantView.setLeftText(formatString(R.string.medical_occurrence_item_claimant_label) + (index + 1))
            detailBinding.claimantView.setRightText(claimDetail.insuredPerson.name)

            // The SELF check works as in the household builder, but the flag comes from
            // isPolicyHolder. For a relationship other than SELF, only the resolved relationship
            // label is shown, with no extra description for any relationship.
            if (claimDetail.insuredPerson.relationship == Relationship.SELF) {
                detailBinding.claimantView.addRows(arrayOf(formatString(R.string.claimant_long_living_label) to yesOrNoText(claimDetail.isPolicyHolder, context)))
            } else {
                detailBinding.claimantView.addRows(
                    arrayOf(
                        formatString(R.string.claimant_relationship_label) to formatString(claimDetail.insuredPerson.relationship.redId),
                        formatString(R.string.claimant_age_label) to claimDetail.insuredPerson.age.toString(),
                        formatString(R.string.claimant_same_as_policy_label) to yesOrNoText(claimDetail.isPolicyHolder, context)
                    )
                )
            }

            // Calls context.getString directly with the count, which gives the same result
            // formatString would.
            detailBinding.titleView.setTitle(context.getString(R.string.add_personal_effect_title, claimDetail.personalEffects.size))

            for (item in claimDetail.personalEffects) {
                val layout = HlMultipleLineLayout(context)

                // Code "Q3" gets three rows: category, description and amount. Every other code
                // gets five rows, adding the acquisition date via DateFormatter and the
                // acquisition cost. Both branches need the code to exist in categoryList.
                if (item.categoryCode == "Q3") {
                    val category = categoryList.first { it.code == item.categoryCode }
                    layout.addRows(
                        arrayOf(
                            formatString(R.string.personal_effect_category_label) to category.name,
                            formatString(R.string.personal_effect_description_label) to item.description,
                            formatString(R.string.claim_amount_label) to "HKD " +item.amount.amount
                        )
                    )
                } else {
                    // A null cost is shown as "-" instead of failing, so the cost row stays in the
                    // block. Amounts are "HKD " concatenated with the raw amount value and are not
                    // passed through PriceFormatter.
                    val category = categoryList.first { it.code == item.categoryCode }
                    layout.addRows(
                        arrayOf(
                            formatString(R.string.medical_other_property_category_label) to category.name,
                            formatString(R.string.baggage_damage_item_description_label) to item.description,
                            formatString(R.string.personal_effect_acquisiton_date_label_no_ps) to DateFormatter.format(item.date),
                            formatString(R.string.personal_effect_acquisiton_cost_label_no_ps) to (if(item.cost == null) "-" else "HKD " + item.cost.amount),
                            formatString(R.string.baggage_damage_item_claim_amount_label_no_ps) to "HKD " +item.amount.amount
                        )
                    )
                }
                detailBinding.container1.addView(layout)
            }
            this.addView(detailBinding.root)
        }
    }

    /**
     * Accident medical. Each block has four sections: clinical expenses in container1, hospital
     * cash benefits in container2, injury or death benefits in container3 and other expenses in
     * container4. Dividers follow the first three sections.
     */
    private fun addAccidentMedicalDetails(claimDetails: List<DomainAccidentMedicalClaimDetail>, shouldDisplayTitle: Boolean, orderOptions: OrderOptions, categoryObj: ClaimCategory) {
        val categoryList = orderOptions.claim.expenseCategories.filter {
            it.claimTypeId == categoryObj.id
        }
        for (claimDetail in claimDetails) {
            val detailBinding = OccurrenceClaimDetailBinding.inflate(LayoutInflater.from(context))
            detailBinding.personTitleView.setTitle(formatString(R.string.overseas_student_claim_insured_person_title))
            detailBinding.personTitleView.setSubtitle(claimDetail.claimant?.name)
            detailBinding.personTitleView.visibility = if (shouldDisplayTitle) View.VISIBLE else View.GONE
            run {
                val lineView = HlSingleLineView(context)
                lineView.setTitle(formatString(R.string.medical_add_clinical_expense_title, claimDetail.clinicalExpenses.size))
                detailBinding.container1.addView(lineView)
                for (item in claimDetail.clinicalExpenses) {
                    val layout = HlMultipleLineLayout(context)
                    // The lookup runs before the branch, so every clinical expense code must be in
                    // categoryList. Code "F8" adds a row with categoryDetails, which !! requires
                    // to be non-null; other codes show four rows without it.
                    val category = categoryList.first { it.code == item.categoryCode }
                    if (category.code == "F8") {
                        val category = categoryList.first { it.code == item.categoryCode }
                        layout.addRows(
                            arrayOf(
                                formatString(R.string.claim_accident_medical_expense_category_label) to category.name,
                                formatString(R.string.clinical_diagnosis_others) to item.categoryDetails!!,
                                formatString(R.string.medical_clincal_expense_name_label) to item.clinicName,
                                formatString(R.string.medical_treatment_date_label) to formatDateShortHyphen(item.treatmentDate),
                                formatString(R.string.medical_add_amount) to item.expense.toString()
                            )
                        )
                    } else {
                        val category = categoryList.first { it.code == item.categoryCode }
                        layout.addRows(
                            arrayOf(
                                formatString(R.string.claim_accident_medical_expense_category_label) to category.name,
                                formatString(R.string.medical_clincal_expense_name_label) to item.clinicName,
                                formatString(R.string.medical_treatment_date_label) to formatDateShortHyphen(item.treatmentDate),
                                formatString(R.string.medical_add_amount) to item.expense.toString()
                            )
                        )
                    }

                    detailBinding.container1.addView(layout)
                }
            }
            // The divider after container1's last child separates clinical expenses from the
            // hospital cash benefits.
            detailBinding.container1.showDividers = SHOW_DIVIDER_END
            run {
                val lineView = HlSingleLineView(context)
                // Hospital cash benefits need no category lookup. Each shows the hospital name,
                // admission and discharge dates, and the inner amount value passed as is.
                lineView.setTitle(formatString(R.string.claim_accident_medical_step_3_hospital_cash_benefit_title, claimDetail.hospitalCashBenefits.size))
                detailBinding.container2.addView(lineView)

                for (item in claimDetail.hospitalCashBenefits) {
                    val layout = HlMultipleLineLayout(context)
                    layout.addRows(
                        arrayOf(
                            formatString(R.string.claim_accident_hospital_cash_name_title) to item.hospitalName,
                            formatString(R.string.claim_accident_hospital_cash_admission_title) to formatDateShortHyphen(item.startDate),
                            formatString(R.string.claim_accident_hospital_cash_discharge_title) to formatDateShortHyphen(item.endDate),
                            formatString(R.string.baggage_damage_item_claim_amount_label) to item.amount.amount
                        )
                    )
                    detailBinding.container2.addView(layout)
                }
            }

            // The divider after container2's last child separates hospital cash benefits from the
            // injury or death section.
            detailBinding.container2.showDividers = SHOW_DIVIDER_END
            run {
                val lineView = HlSingleLineView(context)
                lineView.setTitle(formatString(R.string.claim_accident_medical_step_3_injury_death_title, claimDetail.accidentCashBenefits.size))
                detailBinding.container3.addView(lineView)

                for (item in claimDetail.accidentCashBenefits) {
                    val layout = HlMultipleLineLayout(context)
                    // Each injury or death benefit's code must match a category. Code "00" adds a
                    // row with the disability value's toString, giving four rows instead of three.
                    val category = categoryList.first { it.code == item.categoryCode }
                    if (category.code == "00") {
                        layout.addRows(
                            arrayOf(
                                formatString(R.string.claim_accident_injury_death_name_doctor_title) to item.doctorName,
                                formatString(R.string.claim_accident_injury_death_permanent_disability_title) to category.name.toString(),
                                formatString(R.string.clinical_diagnosis_others) to item.disability.toString(),
                                formatString(R.string.baggage_damage_item_claim_amount_label) to item.amount.amount
                            )
                        )
                    } else {
                        layout.addRows(
                            arrayOf(
                                formatString(R.string.claim_accident_injury_death_name_doctor_title) to item.doctorName,
                                formatString(R.string.claim_accident_injury_death_permanent_disability_title) to category.name.toString(),
                                formatString(R.string.baggage_damage_item_claim_amount_label) to item.amount.amount
                            )
                        )
                    }
                    detailBinding.container3.addView(layout)
                }
            }

            // The divider after container3's last child separates the injury or death section from
            // other expenses.
            detailBinding.container3.showDividers = SHOW_DIVIDER_END
            run {
                val lineView = HlSingleLineView(context)
                lineView.setTitle(formatString(R.string.medical_add_other_expense_title, claimDetail.otherExpenses.size))
                detailBinding.container4.addView(lineView)

                for (item in claimDetail.otherExpenses) {
                    val layout = HlMultipleLineLayout(context)
                    // Other expenses always look up their category name, so each code needs a
                    // match in the list filtered by categoryObj.
                    val category = categoryList.first { it.code == item.categoryCode }
                    layout.addRows(
                        arrayOf(
                            formatString(R.string.medical_other_expense_category_label) to category.name,
                            formatString(R.string.additional_expenses_incurred_service_provider_label) to item.providerName,
                            formatString(R.string.medical_other_expense_description_label) to item.description,
                            formatString(R.string.medical_incurred_date_label) to formatDateShortHyphen(item.incurredDate),
                            formatString(R.string.input_currency_title) to item.expense.toString()
                        )
                    )
                    detailBinding.container4.addView(layout)
                }
            }

            this.addView(detailBinding.root)
        }
    }

    /**
     * Replaces the view's content with the given occurrence. removeAllViews runs first, so
     * repeated calls do not stack old blocks under new ones. Each handled subtype maps to exactly
     * one builder along with the claim category it resolves against. A subtype not listed falls to
     * the empty else branch and leaves the view empty. orderOptions must hold categories for every
     * looked-up item code, or a builder throws partway through, leaving the blocks appended so
     * far.
     */
    fun setOccurrenceDisplay(occurrenceDisplay: ClaimOccurrence, orderOptions: OrderOptions) {
        this.removeAllViews()
        when (occurrenceDisplay) {
            is ClaimOccurrence.TravelMedicalOccurrence -> {
                // Only the travel medical, trip cancellation and curtailment branches pass true
                // for shouldDisplayTitle. Every other branch that takes the flag passes false.
                addTravelMedicalDetails(occurrenceDisplay.request.claimDetails, true, orderOptions, ClaimCategory.Medical)
            }

            is ClaimOccurrence.TravelBaggageDamageOccurrence -> {
                addTravelBaggageDamageDetails(occurrenceDisplay.request.claimDetails, orderOptions)
            }

            is ClaimOccurrence.TravelBaggageDelayOccurrence -> {
                addTravelBaggageDelayDetails(occurrenceDisplay.request.claimDetails)
            }

            is ClaimOccurrence.TravelBurglaryOccurrence -> {
                addTravelBurglaryDetails(occurrenceDisplay.request.claimDetails)
            }

            is ClaimOccurrence.TravelTripCancellationOccurrence -> {
                addTravelCancellationDetails(occurrenceDisplay.request.claimDetails, true, orderOptions, ClaimCategory.Cancellation)
            }

            is ClaimOccurrence.TravelCurtailmentOccurrence -> {
                addTravelCurtailmentDetails(occurrenceDisplay.request.claimDetails, true, orderOptions, ClaimCategory.Curtailment)
            }

            is ClaimOccurrence.RepatriationOccurrence -> {
                addRepatriationDetails(occurrenceDisplay.request.claimDetails, orderOptions)
            }

            is ClaimOccurrence.HospitalOccurrence -> {
                addDomesticHelperHospitalDetails(occurrenceDisplay.request.claimDetails)
            }

            is ClaimOccurrence.WorkingHolidayCancellationOccurrence -> {
                // The working-holiday cancellation, curtailment and medical branches reuse the
                // travel builders with the header hidden and their own claim categories, so
                // changing a travel builder changes these screens too.
                addTravelCancellationDetails(occurrenceDisplay.request.claimDetails, false, orderOptions, ClaimCategory.WorkingHolidayCancellation)
            }

            is ClaimOccurrence.WorkingHolidayCurtailmentOccurrence -> {
                addTravelCurtailmentDetails(occurrenceDisplay.request.claimDetails, false, orderOptions, ClaimCategory.WorkingHolidayCurtailment)
            }

            is ClaimOccurrence.WorkingHolidayMedicalOccurrence -> {
                addTravelMedicalDetails(occurrenceDisplay.request.claimDetails, false, orderOptions, ClaimCategory.WorkingHolidayMedical)
            }

            is ClaimOccurrence.HouseholdContentOccurrence -> {
                addHouseholdContentDetails(occurrenceDisplay.request.claimDetails, orderOptions)
            }

            is ClaimOccurrence.WorldwideRiskOccurrence -> {
                addWorldwideEffectDetails(occurrenceDisplay.request.claimDetails, orderOptions)
            }

            is ClaimOccurrence.OverseasStudentMedicalOccurrence -> {
                // The overseas student branches each have their own builders, which use the
                // unnumbered insured-person header and, where they take a category, their own
                // overseas student claim categories.
                addOverseasStudentMedicalDetails(occurrenceDisplay.request.claimDetails, false, orderOptions, ClaimCategory.OverseasStudentMedical)
            }

            is ClaimOccurrence.OverseasStudentBaggageDamageOccurrence -> {
                addOverseasStudentBaggageDamageDetails(occurrenceDisplay.request.claimDetails, orderOptions)
            }

            is ClaimOccurrence.OverseasStudentBaggageDelayOccurrence -> {
                addOverseasStudentBaggageDelayDetails(occurrenceDisplay.request.claimDetails)
            }

            is ClaimOccurrence.OverseasStudentCancellationOccurrence -> {
                addOverseasStudentCancellationDetails(occurrenceDisplay.request.claimDetails, false, orderOptions, ClaimCategory.OverseasStudentCancellation)
            }

            is ClaimOccurrence.AccidentMedicalOccurrence -> {
                // Accident medical, hospital cash medical and domestic helper infidelity pass
                // false along with their own categories. The infidelity builder hides its header
                // regardless of the flag.
                addAccidentMedicalDetails(occurrenceDisplay.request.claimDetails, false, orderOptions, ClaimCategory.AccidentMedical)
            }

            is ClaimOccurrence.HospitalCashMedicalOccurrence -> {
                addHospitalCashMedicalDetails(occurrenceDisplay.request.claimDetails, false, orderOptions, ClaimCategory.HospitalCashMedical)
            }

            is ClaimOccurrence.DomesticHelperInfidelityOccurrence -> {
                addDomesticHelperInfidelityDetails(occurrenceDisplay.request.claimDetails, false, orderOptions, ClaimCategory.DomesticHelperInfidelity)
            }

            else -> {}
        }
    }
}
