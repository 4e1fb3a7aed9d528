/*
 * Shows a product's case studies and FAQ as one vertical list built from fixed section rows. The
 * ProductDetailViewModel comes from the activity, and every LoadedState it emits makes
 * ProductDetailAdapter rebuild its row list, with one Faq row per FAQ. Every adapter callback
 * reads the product straight from the ViewModel's current loadState. Row view types are
 * SectionType ordinals, and faqIndex turns a row position back into an index into the FAQ list. An
 * item decoration reserves gaps around FAQ rows and paints dividers into them. The CaseStudy row
 * nests a horizontal, snapping list whose CaseStudyAdapter sizes every card to the tallest one.
 */
package app.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hlinsurance.R
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
import com.pelmero.hlinsurance.presentation.ui.widget.HtmlTextView
import com.pelmero.hlinsurance.presentation.ui.widget.SectionHeaderView
import app.ui.binding.FragmentProductDetailFaqBinding
import app.productdetail.ProductDetailViewModel
import app.productdetail.ProductDetailViewModel.ProductLoadState
import app.productdetail.ProductDetailViewModel.ProductLoadState.LoadedState

class ProductFaqFragment :
    BaseFragment<ProductDetailViewModel, FragmentProductDetailFaqBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentProductDetailFaqBinding {
        // attachToRoot is false because the fragment attaches the returned root view to the
        // container itself.
        return FragmentProductDetailFaqBinding.inflate(inflater, container, false)
    }

    override fun createViewModel(): ProductDetailViewModel {
        // The ViewModel is taken from the activity, so this fragment shares its load state with
        // other fragments of the same activity.
        return ViewModelProvider(requireActivity())[ProductDetailViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding's root view must be a RecyclerView, or this cast throws.
        val recyclerView = view as RecyclerView
        // A new adapter is made for each created view. It gets its rows again because LiveData
        // delivers the latest loadState to the new observer, and a LoadedState triggers
        // rebuildSections.
        val adapter = ProductDetailAdapter(viewModel)
        // One Paint is shared by every onDraw call for this view, and its color is set again at
        // the start of each draw.
        val paint = Paint()
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed even
        // if the fragment itself remains.
        viewModel.loadState.observe(viewLifecycleOwner) { adapter.onDetailStateChanged(it) }
        recyclerView.adapter = adapter
        // A single-span grid lays the rows out in one column.
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 1)
        recyclerView.addItemDecoration(
            object : RecyclerView.ItemDecoration() {

                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    val viewHolder = parent.getChildViewHolder(view) ?: return
                    // Only FAQ rows get offsets, and every other row keeps the zero offsets
                    // RecyclerView passes in.
                    if (viewHolder.itemViewType != SectionType.Faq.ordinal) {
                        return
                    }
                    val res = parent.resources
                    // Only the first FAQ row reserves space above it, so the top divider drawn in
                    // onDraw has room and does not overlap the header.
                    if (adapter.faqIndex(viewHolder.bindingAdapterPosition) == 0) {
                        outRect.top = res.getDimensionPixelSize(R.dimen.product_detail_faq_item_margin_y)
                    }
                    // Every FAQ row, including the last one, gets this bottom gap, and the bottom
                    // divider in onDraw fills it.
                    outRect.bottom = res.getDimensionPixelSize(R.dimen.product_detail_faq_item_margin_y)
                }

                // onDraw runs before the rows themselves are drawn, so paint overlapping a row
                // would be covered by it. The dividers are therefore placed in the reserved gaps.
                override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                    val res = parent.resources
                    // The stroke uses the same dimension as the offsets from getItemOffsets, so
                    // each divider fills exactly the reserved gap.
                    val strokeHeight = res.getDimension(R.dimen.product_detail_faq_item_margin_y)
                    // The color is looked up with the current theme on every draw rather than kept
                    // in the Paint between draws.
                    paint.color = res.getColor(R.color.strokeGreyOpacity, parent.context.theme)

                    // children covers only the rows currently attached, so dividers are drawn just
                    // for visible FAQ rows. A child with no containing holder is skipped, which is
                    // also what lets the later non-null assertion hold.
                    parent.children.forEach { child ->
                        val viewHolder = parent.findContainingViewHolder(child)
                        val isFaqCell = viewHolder != null && viewHolder.itemViewType == SectionType.Faq.ordinal
                        if (!isFaqCell) {
                            return@forEach
                        }
                        val topY = child.top.toFloat()
                        val bottomY = child.bottom.toFloat()
                        val left = child.left.toFloat()
                        val right = child.right.toFloat()
                        // The first FAQ row also gets a divider above it
                        if (adapter.faqIndex(viewHolder!!.bindingAdapterPosition) == 0) {
                            // Drawn in the strip above the row's top edge, which getItemOffsets
                            // set aside for the first FAQ row.
                            canvas.drawRect(left, topY - strokeHeight, right, topY, paint)
                        }
                        // Every FAQ row reserves bottom space, so this strip sits below the row
                        // and does not overlap the next one.
                        canvas.drawRect(left, bottomY, right, bottomY + strokeHeight, paint)
                    }
                }
            }
        )
    }

    /**
     * Holds no product data of its own. sectionTypes fixes how many rows there are and of which
     * type, and every bind reads the product from the ViewModel's current loadState.
     */
    private class ProductDetailAdapter(private val viewModel: ProductDetailViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Stays empty until the first LoadedState reaches rebuildSections, so getItemCount is 0
         * before that.
         */
        private val sectionTypes: ArrayList<SectionType> = ArrayList()

        // Index of a FAQ row among the FAQ rows, which start right after the FAQ header
        fun faqIndex(index: Int) = index - SectionType.Faq.ordinal

        /**
         * Example: a product with two FAQs yields CaseStudyHeader, CaseStudy, CaseStudyRemark,
         * FaqHeader, Faq, Faq, FaqRemark, seven rows with the FAQs at positions 4 and 5. A product
         * with no FAQs yields five rows.
         */
        fun rebuildSections() {
            sectionTypes.apply {
                // The add order below must match the enum order up to Faq, because faqIndex
                // subtracts Faq.ordinal from the adapter position.
                clear()
                add(SectionType.CaseStudyHeader)
                add(SectionType.CaseStudy)
                add(SectionType.CaseStudyRemark)
                add(SectionType.FaqHeader)
                val state = viewModel.loadState.value as? LoadedState
                // If the state is not loaded or there are no FAQs, no Faq rows are added and
                // FaqRemark follows FaqHeader directly.
                repeat(state?.productDisplay?.product?.faqs?.size ?: 0) {
                    add(SectionType.Faq)
                }
                add(SectionType.FaqRemark)
            }
            // The whole list is replaced, so every row is reported as changed and rebound rather
            // than compared item by item.
            notifyDataSetChanged()
        }

        override fun getItemCount() = sectionTypes.size

        /**
         * Any state other than LoadedState maps every existing row to EMPTY_VIEW_TYPE, which no
         * ordinal can equal. New holders for those rows then come out of onCreateViewHolder as
         * blank EmptyViewHolders.
         */
        override fun getItemViewType(position: Int) =
            if (viewModel.loadState.value is LoadedState) sectionTypes[position].ordinal else EMPTY_VIEW_TYPE

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The type is read from the holder, which is the type it was created for, so the casts
            // below match the view built in onCreateViewHolder.
            val viewType = holder.itemViewType
            // Until the state is loaded nothing is bound. Those rows come from EmptyViewHolder and
            // keep their blank view.
            val state = viewModel.loadState.value as? LoadedState ?: return
            val productDisplay = state.productDisplay
            // Header rows have no case here because their titles are fixed resources, set when the
            // view is created.
            when (viewType) {
                SectionType.CaseStudyRemark.ordinal -> {
                    holder.itemView.let { it as HtmlTextView }.setHtml(productDisplay.caseStudyRemarkHtml)
                }
                SectionType.Faq.ordinal -> {
                    // Example: position 5 gives faqIndex 5 - 4 = 1, so the row shows faqs[1], the
                    // second FAQ.
                    holder.itemView.let { it as FaqView }.bind(productDisplay.product.faqs[faqIndex(position)])
                }
                SectionType.FaqRemark.ordinal -> {
                    holder.itemView.let { it as HtmlTextView }.setHtml(productDisplay.faqStudyRemarkHtml)
                }
                SectionType.CaseStudy.ordinal -> {
                    // Rebinding this row re-measures the cards so their shared height follows the
                    // current data. The inner list only changes if its adapter is a
                    // CaseStudyAdapter.
                    holder.itemView.let { it as RecyclerView }.adapter.let { it as? CaseStudyAdapter }?.apply {
                        measureItemHeights()
                        notifyDataSetChanged()
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view: View
            val inflater = LayoutInflater.from(parent.context)
            // Without a loaded state, every view type gets a plain blank View, even types the when
            // below would reject.
            val state = viewModel.loadState.value as? LoadedState
                ?: return EmptyViewHolder(View(parent.context))
            val productDisplay = state.productDisplay
            // Every row view is built in code rather than inflated from a layout. An unknown view
            // type throws IllegalArgumentException.
            when (viewType) {
                SectionType.CaseStudyHeader.ordinal -> {
                    view = SectionHeaderView(parent.context)
                    view.setTitleResource(R.string.product_detail_faq_case_study_title)
                }
                SectionType.CaseStudyRemark.ordinal, SectionType.FaqRemark.ordinal -> {
                    view = HtmlTextView(parent.context, null, 0, 0)
                }
                SectionType.FaqHeader.ordinal -> {
                    view = SectionHeaderView(parent.context)
                    view.setTitleResource(R.string.product_detail_faq_faq_title)
                }
                SectionType.Faq.ordinal -> {
                    view = FaqView(parent.context, null, 0, 0)
                }
                SectionType.CaseStudy.ordinal -> {
                    view = RecyclerView(parent.context).apply {
                        // The inner adapter measures card heights in its constructor, using the
                        // state loaded at this moment.
                        adapter = CaseStudyAdapter(parent.context, viewModel)
                        // One span with HORIZONTAL orientation puts all cards in a single row that
                        // scrolls sideways.
                        layoutManager = GridLayoutManager(
                            parent.context,
                            1,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                        addItemDecoration(object : RecyclerView.ItemDecoration() {
                            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                                val position = parent.getChildViewHolder(view)?.bindingAdapterPosition
                                val res = view.resources
                                // Example with three cards: card 0 gets left = marginStartEnd and
                                // right = xBetween, card 1 gets right = xBetween, and card 2 gets
                                // right = marginStartEnd.
                                val marginStartEnd = res.getDimensionPixelSize(R.dimen.product_detail_case_study_item_margin_start_end)
                                val xBetween = res.getDimensionPixelSize(R.dimen.product_detail_case_study_item_margin_x_between)
                                // Only the first card gets the start margin, and the gap between
                                // cards is added on each card's right side.
                                if (position != null && position == 0) {
                                    outRect.left = marginStartEnd
                                }
                                // The last card gets the end margin instead of the gap between
                                // cards. This uses the productDisplay captured when this view was
                                // created.
                                val isLast = position != null && position == productDisplay.caseStudyDisplays.size - 1
                                if (!isLast) {
                                    outRect.right = xBetween
                                } else {
                                    outRect.right = marginStartEnd
                                }
                            }
                        })
                        // PagerSnapHelper makes a scroll or fling come to rest with one card
                        // snapped into place.
                        androidx.recyclerview.widget.PagerSnapHelper().attachToRecyclerView(this)
                        // Nested scrolling is turned off so the horizontal card list does not take
                        // part in the parent's nested scrolling.
                        isNestedScrollingEnabled = false
                    }
                }
                else -> throw IllegalArgumentException()
            }
            // Every real section view shares SectionViewHolder, so the view type, not the holder
            // class, tells the rows apart.
            return SectionViewHolder(view)
        }

        private class SectionViewHolder(view: View) : RecyclerView.ViewHolder(view)

        private class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)
    }

    /**
     * Adapter of the horizontal case study list. Its item count and card content come from the
     * ViewModel's current loadState.
     */
    private class CaseStudyAdapter(private val context: Context, private val viewModel: ProductDetailViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Shared height in pixels for every card. It starts at 0 and keeps its last value when the
         * state is not loaded, or when there are no cards, because maxOrNull then returns null.
         */
        private var measuredHeight: Int = 0

        init {
            // Measuring in init means the first bind already has a height to apply.
            measureItemHeights()
        }

        // All case study cards share the height of the tallest one
        @SuppressLint("InflateParams")
        fun measureItemHeights() {
            val state = viewModel.loadState.value
            val inflater = LayoutInflater.from(context)
            if (state is LoadedState) {
                // Each card is measured at the fixed item width with no height limit, so its
                // height follows its bound content.
                measuredHeight = state.productDisplay.caseStudyDisplays.map {
                    // Example: cards measuring 200, 260 and 240 px give measuredHeight 260. Each
                    // card here is a throwaway CaseStudyView that is bound and measured but never
                    // attached.
                    val view = CaseStudyView(context, null)
                    val res = view.context.resources
                    val width = res.getDimensionPixelSize(R.dimen.product_detail_case_study_item_width)
                    view.bind(it)
                    view.measure(
                        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    view.measuredHeight
                }.maxOrNull() ?: measuredHeight
            }
        }

        override fun getItemCount(): Int {
            // Returns 0 when the state is not loaded, so the list shows no cards until a
            // LoadedState arrives.
            return viewModel.loadState.value.let { it as? LoadedState }?.productDisplay?.caseStudyDisplays?.size
                ?: 0
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val state = viewModel.loadState.value as? LoadedState ?: return
            // The cast holds because onCreateViewHolder only ever creates CaseStudyView items.
            val view = holder.itemView as CaseStudyView
            // A view created in code has no layout params until it is attached, so WRAP_CONTENT
            // params are set before the height is forced.
            if (view.layoutParams == null) {
                view.layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            // The layout params are only reassigned when the height changed, which avoids an extra
            // layout request on every bind.
            if (view.layoutParams.height != measuredHeight) {
                // The params are changed in place and then assigned back, because the assignment
                // is what makes the view request a new layout.
                val layoutParams = (view.layoutParams as RecyclerView.LayoutParams)
                    .apply {
                        height = measuredHeight
                    }
                view.layoutParams = layoutParams
            }
            view.bind(state.productDisplay.caseStudyDisplays[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = CaseStudyView(parent.context, null)
            return CaseStudyViewHolder(view)
        }

        private class CaseStudyViewHolder(view: CaseStudyView) : RecyclerView.ViewHolder(view)
    }

    /**
     * The ordinals are used as RecyclerView view types and in faqIndex, so reordering these
     * entries shifts the FAQ positions.
     */
    private enum class SectionType {
        CaseStudyHeader,
        CaseStudy,
        CaseStudyRemark,
        FaqHeader,
        /**
         * Faq has ordinal 4, matching the four rows rebuildSections adds before the first FAQ.
         * That match is what makes faqIndex return 0 for the first FAQ row.
         */
        Faq,
        FaqRemark
    }

    companion object {
        private val TAG = ProductFaqFragment::class.java.simpleName

        /**
         * Lies outside the ordinal range 0 to 5, so it never equals a SectionType view type.
         */
        private const val EMPTY_VIEW_TYPE = -1

        /**
         * Only a LoadedState rebuilds the rows. Any other state leaves the current list as it is.
         */
        private fun ProductDetailAdapter.onDetailStateChanged(state: ProductLoadState) {
            when (state) {
                is LoadedState -> rebuildSections()
            }
        }
    }
}
