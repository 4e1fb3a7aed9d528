/*
 * Shows one product's detail screen: a collapsing app bar whose banner fades and whose title
 * shrinks as the user scrolls, a three-page tabbed pager, and one or two order buttons that open
 * the order flow. State comes from a ProductDetailViewModel scoped to the activity. onViewCreated
 * wires listeners and a loadState observer, then calls loadProduct with the navigation argument's
 * productId. The observer fills the views once a LoadedState arrives. On load the fragment puts
 * the shared view model into PlanSelectedMode, and onDestroy returns it to ViewingMode. Analytics
 * events are logged on resume, on tab selection, on product load and on each order click.
 */
package com.pelmero.hlinsurance.presentation.ui.product.detail

import app.filepicker.AnalyticsLogger
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
import app.ui.binding.ProductDetailBinding
import app.product.OrderButton
import app.product.Product
import app.ui.plan.SharedCoverageFragment as ProductCoverageFragment
import app.productdetail.ProductDetailFragmentArgs
import app.productdetail.GoToOrderFromProductDetailDirections
import app.productdetail.ProductDetailViewModel
import app.productdetail.ProductIntroductionFragment
import app.view.ProductFaqFragment
import kotlin.math.abs

class ProductDetailFragment : BaseFragment<ProductDetailViewModel, ProductDetailBinding>() {

    /**
     * Navigation arguments; productId, comeFromPage and tab are read from them below.
     */
    private val args by navArgs<ProductDetailFragmentArgs>()

    /**
     * Int.MIN_VALUE means no offset has been applied yet, so the first offset callback always
     * styles the title and banner.
     */
    private var lastScrollOffset = Int.MIN_VALUE
    /**
     * Int.MIN_VALUE means the collapsing toolbar has not been sized yet; it is set once, after the
     * title has text.
     */
    private var toolbarHeight = Int.MIN_VALUE

    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?) = ProductDetailBinding.inflate(layoutInflater, container, false)

    /**
     * Scoped to the activity, so every fragment that asks the activity's provider gets the same
     * instance and the same mode.
     */
    override fun createViewModel() = ViewModelProvider(requireActivity()).get(ProductDetailViewModel::class.java)

    override fun onDestroy() {
        super.onDestroy()
        // Skips the reset when the base class reports that no view model was assigned.
        if (hasViewModel()) {
            // Back to plain viewing, so the next product opened starts without a selected plan.
            viewModel.setMode(ProductDetailViewModel.ProductDetailMode.ViewingMode.INSTANCE)
        }
    }

    override fun onResume() {
        super.onResume()
        // Returns without logging when the fragment is no longer attached to an activity.
        val activity = activity ?: return
        (activity.application as? HlApplication)?.firebaseAnalytics?.logEvent(javaClass.name, Bundle())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment can outlive its view, for example on the back stack, so a recreated view
        // must measure and style again from scratch.
        lastScrollOffset = Int.MIN_VALUE
        toolbarHeight = Int.MIN_VALUE

        viewModel = ViewModelProvider(requireActivity()).get(ProductDetailViewModel::class.java)

        // These pairs feed lerp: the plain value is used when the bar is fully collapsed and the
        // expanded value when it is fully open.
        val appBarTitleSize = resources.getDimension(R.dimen.product_detail_app_bar_title_size)
        val appBarTitleExpandedSize = resources.getDimension(R.dimen.product_detail_app_bar_title_expanded_size)

        val appBarTitlePaddingTop = resources.getDimension(R.dimen.product_detail_app_bar_title_padding_top)
        val appBarTitleExpandedPaddingTop = resources.getDimension(R.dimen.product_detail_app_bar_title_expanded_padding_top)

        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            if (toolbarHeight == Int.MIN_VALUE) {
                // Size the collapsing toolbar once the title has text to measure
                if (binding.expandedTitleView.text?.isNotEmpty() == true) {
                    // Only runs once the title has text, which happens after LoadedState, so early
                    // callbacks retry until then. The banner is pushed below the toolbar plus the
                    // title, and the collapsing toolbar is made tall enough for all three.
                    val titleViewHeight =
                        binding.toolbar.measuredHeight + binding.expandedTitleView.measuredHeight
                    binding.bannerImage.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        topMargin = titleViewHeight
                    }
                    toolbarHeight = titleViewHeight + binding.bannerImage.measuredHeight
                    binding.collapsingToolbar.updateLayoutParams<ViewGroup.LayoutParams> {
                        height = toolbarHeight
                    }
                }
            }

            // Repeated offsets are skipped because setTextSize and updateLayoutParams both request
            // a new layout.
            if (verticalOffset != lastScrollOffset) {
                lastScrollOffset = verticalOffset

                // The fraction collapsed, clamped to 1. For example, with totalScrollRange 300 and
                // verticalOffset -150 the fraction is 0.5, so the banner alpha becomes 0.5 and the
                // title size and margin sit halfway between their two values.
                val offsetPercentage =
                    Math.min(1F, abs(verticalOffset).toFloat() / binding.appBarLayout.totalScrollRange)
                binding.bannerImage.alpha = 1F - offsetPercentage
                binding.expandedTitleView.apply {
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        lerp(appBarTitleSize, appBarTitleExpandedSize, offsetPercentage)
                    )

                    updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        topMargin =
                            lerp(appBarTitlePaddingTop, appBarTitleExpandedPaddingTop, offsetPercentage)
                                .toInt()
                    }

                    // The title is a single medium-weight line only when the bar is exactly fully
                    // collapsed; at any other offset it wraps freely in the regular weight.
                    typeface = if (offsetPercentage == 1F) {
                        maxLines = 1
                        Typeface.create("sans-serif-medium", Typeface.NORMAL)
                    } else {
                        maxLines = Int.MAX_VALUE
                        Typeface.create("sans-serif-regular", Typeface.NORMAL)
                    }
                }
            }
        })

        binding.pager.apply {
            // The pager position order is fixed by ProductPagerAdapter, and the tab titles and
            // analytics names below assume the same 0, 1, 2 order.
            adapter = ProductPagerAdapter(this@ProductDetailFragment)
            currentItem = 0
        }

        // Any position past 2 falls back to the FAQ title.
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            tab.text = getString(when (position) {
                0 -> R.string.product_detail_introduction_title
                1 -> R.string.product_detail_coverage_title
                2 -> R.string.product_detail_faq_title
                else -> R.string.product_detail_faq_title
            })
        }.attach()

        // Each selected page is logged to Firebase and AnalyticsLogger under its own event name;
        // unknown positions return without logging.
        binding.pager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val pageName = when (position) {
                    0 -> getString(R.string.ga_click_product_introduction)
                    1 -> getString(R.string.ga_click_product_coverage)
                    2 -> getString(R.string.ga_click_product_faq)
                    else -> return
                }
                val activity = activity ?: return
                val application = activity.application as? HlApplication ?: return
                Log.d("FirebaseLogEvent", pageName)
                application.firebaseAnalytics.logEvent(pageName, Bundle())

                AnalyticsLogger.getInstance().logEvent(pageName, Bundle())
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // re-added when it is recreated.
        viewModel.loadState.observe(viewLifecycleOwner, Observer { loadState ->
            when (loadState) {
                is ProductDetailViewModel.ProductLoadState.InitialState -> return@Observer

                is ProductDetailViewModel.ProductLoadState.LoadingState -> {
                    // Clears content and error first; the loading indicator is shown last so
                    // hideStatusViews does not hide it again.
                    hideStatusViews()
                    viewModel.showLoading()
                }

                is ProductDetailViewModel.ProductLoadState.LoadedState -> {
                    hideStatusViews()

                    val productDisplay = loadState.productDisplay
                    val product = productDisplay.product
                    // Records which page the user came from and the product's type name.
                    FirebaseAnalytics.getInstance(requireContext()).logEvent(getString(R.string.ga_click_product), Bundle().apply {
                        putString(getString(R.string.ga_param_page), args.comeFromPage)
                        putString(getString(R.string.ga_param_product_plan), productDisplay.product.overview.type.name)
                    })

                    binding.contentLayout.isVisible = true
                    Glide.with(requireContext())
                        .load(product.overview.iconUrl)
                        .into(binding.iconImage)
                    Glide.with(requireContext())
                        .load(product.overview.bannerUrl)
                        .into(binding.bannerImage)
                    binding.expandedTitleView.text = product.overview.title
                    // With one button the second is hidden. Any other count binds the first two
                    // buttons, and later buttons are not shown.
                    when (product.orderButtons.size) {
                        1 -> {
                            binding.firstButton.bind(product, product.orderButtons[0])
                            binding.secondButton.isGone = true
                        }
                        else -> {
                            binding.firstButton.bind(product, product.orderButtons[0])
                            binding.secondButton.apply {
                                bind(product, product.orderButtons[1])
                                isVisible = true
                            }
                        }
                    }

                    if (binding.toolbar != null) {
                        // Share is the only menu action handled; the listener reports false for
                        // every item.
                        binding.toolbar.setOnMenuItemClickListener { item ->
                            when (item.itemId) {
                                R.id.action_share -> {
                                    shareText(product.shareContent)
                                    false
                                }
                                else -> {
                                    false
                                }
                            }
                        }
                    }
                    // The first coverage plan becomes the selected plan in the shared view model.
                    viewModel.setMode(ProductDetailViewModel.ProductDetailMode.PlanSelectedMode(productDisplay.product.coveragePlans.first()))
                    // args.tab is used as a tab index, so it must follow the pager's 0, 1, 2
                    // order.
                    binding.tabLayout.selectTab(binding.tabLayout.getTabAt(args.tab))
                }

                is ProductDetailViewModel.ProductLoadState.NotFoundState -> {
                    hideStatusViews()
                    binding.errorView.isVisible = true
                }
            }
        })

        // Called after the observer is registered so the loading and loaded states reach this
        // view. Retry reloads the same product id.
        viewModel.loadProduct(args.productId)
        binding.errorView.onRetry = {
            viewModel.loadProduct(args.productId)
        }

        val activity = requireActivity() as AppCompatActivity
        if (binding.toolbar != null) {
            // The activity's action bar is hidden in favour of the fragment's own toolbar, which
            // the nav controller drives for up navigation.
            activity.supportActionBar?.hide()
            binding.toolbar.setupWithNavController(findNavController())
        }
    }

    private fun shareText(shareContent: String) {
        // Opens the system chooser with no title for plain-text sharing.
        startActivity(Intent.createChooser(Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, shareContent)
            type = "text/plain"
        }, null))
    }

    private fun hideStatusViews() {
        // Uses invisible rather than gone, so the hidden views keep their space in the layout.
        binding.contentLayout.isInvisible = true
        viewModel.hideLoading()
        binding.errorView.isInvisible = true
    }

    /**
     * Sets the button label and a click handler that logs the apply event and navigates to the
     * order screen.
     */
    private fun TextView.bind(product: Product, orderButton: OrderButton) {
        text = orderButton.title
        setOnClickListener {
            // With a single button the label is the product type alone. Otherwise the subtype is
            // appended, so type T with subtype S gives "T_S" and a null subtype gives "T_null".
            val pathLabel = (if (product.orderButtons.size == 1) {
                product.overview.type.toString()
            } else {
                "${product.overview.type}_${orderButton.subType?.toString()}"
            })

            FirebaseAnalytics.getInstance(context).logEvent(getString(R.string.ga_click_product_apply), Bundle().apply {
                putString(getString(R.string.ga_param_product_plan), pathLabel)
            })

            (requireActivity() as AppCompatActivity).findNavController(R.id.nav_root_fragment).navigate(
                GoToOrderFromProductDetailDirections.actionGoToOrderFromProductDetail(
                    product.overview.code,
                    product.overview.type.toString(),
                    orderButton.subType?.toString(),
                    product.coveragePlans.first().codeAS400
                )
            )
        }
    }

    // Gives expandedValue at fraction 0 and collapsedValue at fraction 1
    private fun lerp(collapsedValue: Float, expandedValue: Float, fraction: Float): Float {
        // For example, collapsed 16, expanded 24 and fraction 0.25 give 16 × 0.25 + 24 × 0.75 = 4
        // + 18 = 22.
        return collapsedValue * fraction + expandedValue * (1F - fraction)
    }

    /**
     * Creates each page through newInstance, so every page class needs a public no-argument
     * constructor.
     */
    private class ProductPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

        companion object {
            /**
             * The array order sets the page positions: introduction, coverage, FAQ.
             */
            private val fragments = arrayOf(
                ProductIntroductionFragment::class.java,
                ProductCoverageFragment::class.java,
                ProductFaqFragment::class.java
            )
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position].newInstance()
        }

        override fun getItemCount() = fragments.size
    }

    /**
     * Raw names for the three tabs, in the same order as the pager pages.
     */
    enum class Tab(val raw: String) {
        Introduction("introduction"),
        Coverage("coverage"),
        Faq("faq")
    }

    companion object {
        private val TAG = ProductDetailFragment::class.java.simpleName
    }
}
