/*
 * Builds the bottom navigation bar and keeps it in step with the activity-scoped MainViewModel.
 * Once the menu is inflated, each feature-flag emission relabels the items from string resources
 * so titles follow the current locale. Connection-state changes show or hide the support item.
 */
package com.pelmero.hlinsurance.presentation.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.forEach
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.hlinsurance.R
import app.ui.binding.MainBottomNavigationBinding
import main.MainViewModel

class MainBottomNavigationFragment : Fragment() {

    companion object { private val TAG = MainBottomNavigationFragment::class.java.simpleName }

    /**
     * Set in onViewCreated before the observers that read it are registered.
     */
    private lateinit var supportItem: MenuItem

    private fun updateMenuTitles() {
        // Assumes the fragment's root view is the BottomNavigationView; the cast throws otherwise.
        val menu = (view as BottomNavigationView).menu
        // Items with any other id skip to the next item and keep their current title.
        menu.forEach { item ->
            item.title = getString(
                when (item.itemId) {
                    R.id.bottom_navigation_claim -> R.string.bottom_navigation_claim
                    R.id.bottom_navigation_home -> R.string.bottom_navigation_home
                    R.id.bottom_navigation_product -> R.string.bottom_navigation_product
                    R.id.bottom_navigation_support -> R.string.bottom_navigation_support
                    R.id.bottom_navigation_travel_helper -> R.string.bottom_navigation_travel_helper
                    else -> return@forEach
                }
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return MainBottomNavigationBinding.inflate(layoutInflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as BottomNavigationView).apply {
            inflateMenu(R.menu.bottom_navigation)
            supportItem = menu.findItem(R.id.bottom_navigation_support)
        }

        // Fetched from the activity so this observes the same LiveData as MainActivity.
        val viewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        viewModel.getFeatureFlags().observe(viewLifecycleOwner) { language ->
            updateMenuTitles()
        }
        viewModel.getConnectionState().observe(viewLifecycleOwner) { state ->
            if (state != MainViewModel.ServiceStatus.Checking) {
                // Checking is ignored so the item keeps its last state; MasterOff hides and
                // disables it, and any other state shows and enables it.
                val visible = state != MainViewModel.ServiceStatus.MasterOff
                supportItem.isVisible = visible
                supportItem.isEnabled = visible
            }
        }
    }
}
