package com.pelmero.hlinsurance.presentation.ui.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.ui.binding.SplashBinding
import com.hlinsurance.R
import main.MainViewModel

/**
 * The first screen. It stays up until MainActivity's version check has answered, then opens the
 * walkthrough on the first launch and the main screen on every later one. An outdated app is sent
 * to the outdated screen by MainActivity instead; a failed check or a missing network does not hold
 * the user here.
 */
class SplashFragment : Fragment() {

    /**
     * The view needs no reference kept; everything after inflation goes through the shared view
     * model.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        SplashBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).supportActionBar?.hide()

        // Shared with MainActivity, which runs the check
        val viewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        // Only states seen while this view exists are handled, so a recreated splash reacts again
        // to the current state.
        viewModel.getVersionState().observe(viewLifecycleOwner) { state ->
            when (state) {
                // A failed check and a missing network let the user through just like an
                // up-to-date app. Every other state, such as outdated or still checking, keeps the
                // splash up.
                MainViewModel.VersionState.UpToDate,
                MainViewModel.VersionState.Error,
                MainViewModel.VersionState.NoNetwork -> leave(viewModel.isEnabled())
                else -> {}
            }
        }
    }

    private fun leave(isFirstTimeLaunch: Boolean) {
        val navController = findNavController()
        // A deep link handled by MainActivity may already have reset the stack to the main screen.
        if (navController.currentDestination?.id != R.id.splash_fragment) return
        // Without the guard above, a state delivered again would navigate from a destination
        // lacking this action, which the Navigation library rejects with an exception.
        navController.navigate(
            if (isFirstTimeLaunch) R.id.go_to_walkthrough_from_splash else R.id.go_to_main_from_splash
        )
    }
}
