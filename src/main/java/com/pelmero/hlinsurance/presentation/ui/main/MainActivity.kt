/*
 * Hosts the app's navigation graph and routes incoming view intents into it. onCreate wires
 * observers on the shared MainViewModel. A feature-flag change recreates the activity so the
 * locale is applied again. An up-to-date version check replays the launch intent through
 * onNewIntent and handleIntent, while an outdated one opens the outdated screen. A system-status
 * event forces a logout to the login tab. onResume either blocks use with a dialog or restarts the
 * version, connection and contact checks, and resources come from a LocalizedContextWrapper built
 * in attachBaseContext, which runs before onCreate.
 */
package com.pelmero.hlinsurance.presentation.ui.main

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.AssetManager
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import com.hlinsurance.BuildConfig
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.presentation.ui.signuplogin.SignupAndLoginFragment
import com.pelmero.hlinsurance.presentation.ui.widget.ThemedAlertDialogBuilder
import com.pelmero.hlinsurance.presentation.ui.widget.createErasureInputDialog
import app.ui.binding.MainActivityBinding
import locale.LocalizedContextWrapper
import main.MainViewModel
import app.styles.NavigationActions
import app.viewmodel.factory.SkipFirstObserver
import app.filepicker.DeepLink
import app.filepicker.DeepLinkRouter
import util.logd

class MainActivity : AppCompatActivity() {
    companion object {
        private val TAG = MainActivity::class.java.simpleName
    }

    private lateinit var binding: MainActivityBinding
    private lateinit var viewModel: MainViewModel
    /**
     * Created in attachBaseContext; getResources and getAssets read from it, so every resource
     * lookup follows the wrapper's locale.
     */
    private lateinit var localizedContextWrapper: LocalizedContextWrapper
    /**
     * Count of keepScreenOn calls minus allowScreenOff calls; the window flag changes only when
     * this count crosses zero.
     */
    private var keepScreenOnCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = MainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A view intent clears the task once it is handled
        val intent = intent
        if (intent.action == Intent.ACTION_VIEW) {
            intent.flags = intent.flags or Intent.FLAG_ACTIVITY_CLEAR_TASK
            setIntent(intent)
        }

        // Scoped to the activity, so fragments that fetch MainViewModel from requireActivity share
        // this instance and its LiveData.
        viewModel = ViewModelProvider(this).get(MainViewModel::class.java)
        // Recreating runs attachBaseContext and onCreate again, which apply the locale from the
        // new flags.
        viewModel.getFeatureFlags().observe(this, SkipFirstObserver {
            recreate()
        })
        (application as HlApplication).appLocale = viewModel.getFeatureFlags().value!!.locale
        localizedContextWrapper.updateLocale(viewModel.getFeatureFlags().value!!.locale)

        viewModel.getVersionState().observe(this, SkipFirstObserver { state ->
            when (state) {
                // Replays the activity's current intent through onNewIntent, so a launching view
                // intent is routed only after the version check reports up to date.
                MainViewModel.VersionState.UpToDate -> onNewIntent(this.intent)
                MainViewModel.VersionState.Outdated -> {
                    getNavController().navigate(NavigationActions.iAppOutdated())
                }
                else -> {}
            }
        })

        // The emitted value is ignored; any emission navigates to the Login tab with the
        // forced-logout flag set.
        viewModel.getSystemStatus().observe(this, SkipFirstObserver { unit ->
            val direction = NavigationActions.iSignLoginUponTokenExpiration(
                SignupAndLoginFragment.AuthTab.Login.ordinal, 0
            ).setWasForcedLogout(true)
            getNavController().navigate(direction)
        })

        setSupportActionBar(binding.toolbar)
        // Destinations listed here are treated as top level, so the toolbar shows no Up arrow on
        // them.
        val appBarConfiguration = AppBarConfiguration.Builder(
            R.id.splash_fragment,
            R.id.walkthrough_fragment,
            R.id.main_fragment,
            R.id.app_outdated_fragment,
            R.id.forget_password_fragment,
            R.id.forget_password_successful_fragment,
            R.id.reset_password_fragment,
            R.id.reset_password_successful_fragment
        ).build()
        setupActionBarWithNavController(getNavController(), appBarConfiguration)
    }

    override fun getAssets(): AssetManager {
        return localizedContextWrapper.assets
    }

    override fun getResources(): Resources {
        return localizedContextWrapper.resources
    }

    override fun attachBaseContext(newBase: Context) {
        localizedContextWrapper = LocalizedContextWrapper(newBase)
        super.attachBaseContext(localizedContextWrapper)
    }

    override fun onSupportNavigateUp(): Boolean {
        return getNavController().navigateUp()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The view model is told only after the default back handling has already run.
        viewModel.onBackPressed()
    }

    fun allowScreenOff() {
        updateScreenOnFlag(-1)
    }

    fun keepScreenOn() {
        updateScreenOnFlag(1)
    }


    // Reference-counted FLAG_SECURE, applied only in the prod flavor
    private fun updateScreenOnFlag(isOnDiff: Int) {
        if (BuildConfig.FLAVOR != "prod") {
            return
        }
        // Example: two keepScreenOn calls move the count 0→1 (flag added), then 1→2 (no change);
        // two allowScreenOff calls go 2→1 (no change), then 1→0 (flag cleared).
        val oldCount = keepScreenOnCount
        keepScreenOnCount += isOnDiff
        val newCount = keepScreenOnCount
        if (oldCount > 0 && newCount == 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else if (oldCount == 0 && newCount > 0) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }


    override fun onResume() {
        super.onResume()

        Log.d(TAG, " check root: ${viewModel.isFlagEnabled()}")
        // If either check is true, a dialog is shown whose confirm button does nothing, and none
        // of the checks below run.
        if (viewModel.isFlagEnabled() || viewModel.isServiceAvailable()) {
            AlertDialog.Builder(this, R.style.AppAlertDialog)
                .setMessage(R.string.not_support_device)
                .setPositiveButton(R.string.confirm, ::onDialogDismiss)
                .show()
        } else {
            viewModel.checkVersion()
            viewModel.checkConnection()
            // Stopping before resuming restarts contact updates on every resume.
            viewModel.stopContactUpdates()
            viewModel.resumeContactUpdates()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    fun getNavController(): NavController {
        // The cast throws if the fragment with id nav_root_fragment is missing or is not a
        // NavHostFragment.
        return (supportFragmentManager.findFragmentById(R.id.nav_root_fragment) as NavHostFragment).navController
    }

    private fun onDialogDismiss(dialog: DialogInterface, which: Int) {
    }

    fun handleIntent(intent: Intent?) {
        // Only non-null ACTION_VIEW intents are handled; anything else returns without navigating.
        if (intent == null || intent.action != Intent.ACTION_VIEW) {
            return
        }

        Log.d("Deeplink", intent.data.toString())

        // A null data Uri turns into the string "null" here, and that string is what the parser
        // receives.
        val deepLink = DeepLinkRouter.Companion.parseDeepLink(intent.data.toString())
        if (deepLink != null) {
            handleDeepLink(deepLink)
        } else {
            // Not a known deep link: go back to the main destination
            intent.flags = intent.flags or Intent.FLAG_ACTIVITY_CLEAR_TASK
            this.intent = intent
            logd("MainActivity: onNewIntent:117", intent.data.toString())

            val navController = getNavController()
            val currentDestination = navController.currentDestination
            // On the order screen the reset waits for the dialog; confirming clears the session
            // first and then resets to main.
            if (currentDestination != null && currentDestination.id == R.id.order_fragment) {
                createErasureInputDialog(ThemedAlertDialogBuilder(this)
                ) {
                    viewModel.clearSession()
                    navController.navigate(R.id.reset_to_main)
                }.show()
            } else {
                navController.navigate(R.id.reset_to_main)
            }
        }
    }

    fun handleDeepLink(deepLink: DeepLink) {
        Log.d("Deeplink", deepLink.type.toString())
        // Failures from navigation or routing are caught and only logged, so a bad link does not
        // crash the activity.
        try {
            // Navigate to main destination before handle deeplink logic
            val navController = getNavController()
            navController.navigate(R.id.reset_to_main)

            DeepLinkRouter.Companion.handleDeepLink(deepLink)
        } catch (e: Exception) {
            Log.d("Deeplink", e.localizedMessage)
        }
    }
}
