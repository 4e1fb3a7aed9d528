/*
 * Hosts the bottom-tab area of the app: a child NavHostFragment holds the tab screens, and the
 * bottom navigation bar is kept in step with it through MainViewModel. A tab tap calls selectTab,
 * which navigates the child controller and logs an analytics event. Each destination change sends
 * its tab id to the view model's tabPosition, whose observer checks the matching menu item. On
 * view creation the screen picks its start tab from the "tab" argument, then from any pending
 * deep-link session. Back and Up presses are routed through the same controller.
 */
package com.pelmero.hlinsurance.presentation.ui.main

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import app.ui.binding.FragmentMainBinding
import app.biometric.BiometricSettingsFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import main.MainFragmentArgs
import main.MainViewModel
import app.filepicker.AnalyticsLogger
import app.filepicker.DeepLink
import ui.attachFragment

/**
 * The starting tab is read from MainFragmentArgs, and a deep link in the view model's session can
 * move to another tab.
 */
class MainFragment : Fragment() {

    companion object {
        private val TAG = MainFragment::class.java.simpleName
    }

    /**
     * Tabs are matched by ordinal against the integer "tab" argument (NotSet = 0, Home = 1 …
     * TravelHelper = 6), so reordering the entries changes which tab an existing argument opens.
     */
    enum class MainTab {
        NotSet,
        Home,
        ProductList,
        LiveChat,
        Claim,
        Profile,
        TravelHelper,
    }

    private val mainTabViewModel by navArgs<MainFragmentArgs>()

    private lateinit var mainNavController: NavController
    private lateinit var viewModel: MainViewModel

    // Back goes through handleBack while this screen's view exists
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = handleBack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentMainBinding.inflate(layoutInflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the activity, so this instance is shared with any other fragment of the same
        // activity that asks for it.
        viewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)

        viewModel.fetchContacts()

        // This child NavHostFragment holds every tab destination, and the rest of the class drives
        // only its controller.
        val navHost = childFragmentManager.findFragmentById(R.id.main_fragment_nav_root) as NavHostFragment
        mainNavController = navHost.navController

        attachFragment(BiometricSettingsFragment::class, savedInstanceState)
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // added again on the next onViewCreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        val bottomNavigation = childFragmentManager.findFragmentById(R.id.bottom_navigation_view)?.view
                as BottomNavigationView

        viewModel.alert.observe(viewLifecycleOwner) {
            // Null values are skipped, and the OK button calls clearAlert; the dialog can't be
            // cancelled, so OK is the only way to dismiss it.
            it ?: return@observe
            AlertDialog.Builder(requireContext(), R.style.AppAlertDialog)
                .setTitle(it.title).setMessage(it.content)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    viewModel.clearAlert()
                }
                .show()
        }

        viewModel.tabPosition.observe(viewLifecycleOwner) {
            it ?: return@observe
            // The value is a bottom-menu item id set by the destination listener below, so a tab
            // reached by any route still shows as checked.
            val item = bottomNavigation.menu.findItem(it)
            if (!item.isChecked) {
                item.isChecked = true
            }
        }

        // Navigation happens first, then the same string key is sent both to Firebase Analytics
        // and to AnalyticsLogger; returning true leaves the tapped item shown as selected.
        bottomNavigation.setOnItemSelectedListener {
            selectTab(it.itemId)
            @StringRes val stringResId = when (it.itemId) {
                R.id.bottom_navigation_home -> R.string.ga_click_tab_home
                R.id.bottom_navigation_product -> R.string.ga_click_tab_get_insured
                R.id.bottom_navigation_support -> R.string.ga_click_tab_online_chat
                R.id.bottom_navigation_claim -> R.string.ga_click_tab_claim
                R.id.bottom_navigation_travel_helper -> R.string.ga_click_tab_travel_helper
                else -> return@setOnItemSelectedListener true
            }
            (activity?.application as? HlApplication)?.let { application ->
                val key = getString(stringResId)
                Log.d("FirebaseLogEvent", key)
                application.firebaseAnalytics.logEvent(key, Bundle())

                AnalyticsLogger.getInstance().logEvent(getString(stringResId), null)
            }
            true
        }

        mainNavController.addOnDestinationChangedListener { _, _, _ ->
            // A VIEW intent is turned back into a MAIN one once navigation happens
            val intent = requireActivity().intent
            if (intent.action == Intent.ACTION_VIEW) {
                intent.action = Intent.ACTION_MAIN
                requireActivity().intent = intent
            }

            // Both claim_tool and claim_main mark the Claim tab; any destination not listed, such
            // as the profile screens, returns early and leaves the checked tab as it is.
            @IdRes
            val tabId = when (mainNavController.currentDestination?.id) {
                R.id.main_home_fragment -> R.id.bottom_navigation_home
                R.id.main_product_list_fragment -> R.id.bottom_navigation_product
                R.id.main_support_fragment -> R.id.bottom_navigation_support
                R.id.main_claim_tool, R.id.main_claim_main -> R.id.bottom_navigation_claim
                R.id.main_travel_helper_fragment -> R.id.bottom_navigation_travel_helper
                else -> return@addOnDestinationChangedListener
            }

            viewModel.setTabPosition(tabId)
        }
        viewModel.booleanEvent.observe(viewLifecycleOwner) { isChecked ->
            val checked = isChecked.consume()
            // Any value that consume returns that is not null, true or false alike, switches to
            // the Claim tab.
            checked?.run { selectTab(R.id.bottom_navigation_claim) }
        }
        (requireActivity() as MainActivity).supportActionBar?.run { show() }
        // Needed so onOptionsItemSelected gets the toolbar's Up button.
        setHasOptionsMenu(true)

        // Example: a tab of 5 (Profile) has no branch of its own, is not NotSet, and so falls
        // through to Home; 0 selects nothing.
        when (mainTabViewModel.tab) {
            MainTab.Home.ordinal -> selectTab(R.id.bottom_navigation_home)
            MainTab.ProductList.ordinal -> selectTab(R.id.bottom_navigation_product)
            MainTab.LiveChat.ordinal -> selectTab(R.id.bottom_navigation_support)
            MainTab.Claim.ordinal -> selectTab(R.id.bottom_navigation_claim)
            MainTab.TravelHelper.ordinal -> selectTab(R.id.bottom_navigation_travel_helper)
            else -> if (mainTabViewModel.tab != MainTab.NotSet.ordinal) {
                selectTab(R.id.bottom_navigation_home)
            }
        }

        // Overwriting the argument with NotSet keeps a later pass over the same arguments bundle,
        // such as after recreation, from forcing the start tab again.
        arguments!!.putInt("tab", MainTab.NotSet.ordinal)

        // Promotion and Chat links clear the session once their tab is chosen, while a Claim link
        // keeps it. Alerts are observed only when there is no session at all.
        viewModel.session?.let { session ->
            when (session.group) {
                DeepLink.DeepLinkGroup.Promotion -> {
                    selectTab(R.id.bottom_navigation_product)
                    viewModel.clearSession()
                }
                DeepLink.DeepLinkGroup.Chat -> {
                    selectTab(R.id.bottom_navigation_support)
                    viewModel.clearSession()
                }
                DeepLink.DeepLinkGroup.Claim -> {
                    selectTab(R.id.bottom_navigation_claim)
                }
                // profile/* links: the profile screens read the link's type themselves; they lead
                // setting/* links on to Settings, which opens the page the link names
                DeepLink.DeepLinkGroup.Profile, DeepLink.DeepLinkGroup.Setting -> mainNavController.navigate(R.id.main_profile_main)
                else -> {}
            }
        } ?: run {
            viewModel.observeAlerts()
        }
    }

    override fun onStart() {
        super.onStart()
        val navController = mainNavController
        // These destinations count as top level and show no Up arrow; claim_tool and claim_main
        // are not listed, so they show one.
        val appBarConfiguration = AppBarConfiguration.Builder(
            R.id.main_travel_helper_fragment,
            R.id.main_home_fragment,
            R.id.main_product_list_fragment,
            R.id.main_support_fragment,
            R.id.main_claim_home,
            R.id.main_claim_guest
        ).build()
        NavigationUI.setupActionBarWithNavController(
            requireActivity() as AppCompatActivity,
            navController,
            appBarConfiguration
        )
    }

    /**
     * Navigates only when the current destination is outside the tab's list, so reselecting a tab
     * keeps its current screen. Example: at main_claim_home, selecting Claim does nothing, while
     * selecting Home navigates to main_home_fragment. An id without a branch throws
     * IllegalArgumentException.
     */
    private fun selectTab(@IdRes tabItemId: Int) {
        val destinations: List<Int> = when (tabItemId) {
            R.id.bottom_navigation_home -> listOf(R.id.main_home_fragment)
            R.id.bottom_navigation_product -> listOf(R.id.main_product_list_fragment)
            R.id.bottom_navigation_support -> listOf(R.id.main_support_fragment)
            R.id.bottom_navigation_claim -> listOf(
                R.id.main_claim_graph, R.id.main_claim_tool,
                R.id.main_claim_home, R.id.main_claim_guest
            )
            R.id.bottom_navigation_travel_helper -> listOf(R.id.main_travel_helper_fragment)
            else -> throw IllegalArgumentException()
        }

        if (mainNavController.currentDestination?.id !in destinations) {
            mainNavController.navigate(destinations[0])
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            mainNavController.navigateUp()
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * The main tab screens and the profile screens return to Home. Any other screen pops one entry
     * from the child back stack.
     */
    private fun handleBack() {
        val currentDestination = mainNavController.currentDestination?.id

        if (currentDestination == R.id.main_product_list_fragment
            || currentDestination == R.id.main_support_fragment
            || currentDestination == R.id.main_travel_helper_fragment
            || currentDestination == R.id.main_claim_guest
            || currentDestination == R.id.main_claim_home
            || currentDestination == R.id.main_profile_guest
            || currentDestination == R.id.main_profile_main
            || currentDestination == R.id.main_profile_logged_in
        ) {
            mainNavController.navigate(R.id.main_home_fragment)
        } else if (currentDestination == R.id.main_home_fragment) {
            // Let the activity handle back while this fragment's callback is off
            backPressedCallback.isEnabled = false
            requireActivity().onBackPressed()
            backPressedCallback.isEnabled = true
        } else {
            mainNavController.popBackStack()
        }
    }
}
