/*
 * Shows a support chat page in a WebView when the view model reports the service online, and an
 * offline pane with a status message otherwise. The view model's connection state and its
 * feature-flag value, used here as the page language, are both observed, and each change goes
 * through updateStatusView, which picks the page or the message. The WebView's chrome client turns
 * page alerts into dialogs and serves file inputs by launching a chooser that offers picking an
 * image or taking a photo. The pending page callback and the photo path are held in fields until
 * the launcher result arrives. A layout listener detects the soft keyboard and sets the WebView's
 * bottom margin from the keyboard height.
 */
package com.pelmero.hlinsurance.presentation.ui.support

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.text.parseAsHtml
import androidx.lifecycle.ViewModelProvider
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
import com.pelmero.hlinsurance.presentation.ui.main.MainActivity
import androidx.activity.result.contract.ActivityResultContracts
import app.ui.binding.SupportBinding
import extensions.setClickable
import java.io.File
import java.io.IOException
import app.language.Language
import main.MainViewModel
import time.Timestamp
import time.TimestampFormatter
import app.filepicker.DeepLink
import app.filepicker.Logger

class SupportFragment : BaseFragment<MainViewModel, SupportBinding>() {
    /**
     * Request code sent with the permission request, so the host activity's result callback can
     * tell this request apart from others.
     */
    private val permissionRequestCode = 1
    /**
     * Page callback for the file input that is currently open; it is held between
     * onShowFileChooser and the launcher result, then set back to null so the launcher answers it
     * at most once.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * "file:" URI string of the temp photo file handed to the camera app; it becomes the result
     * when the chooser returns OK with no data, and is null when no camera app resolved.
     */
    private var cameraPhotoPath: String? = null

    /**
     * Last keyboard state seen by the layout listener, so adjustForKeyboard runs only when the
     * state flips, not on every layout pass.
     */
    private var keyboardVisible = false

    /**
     * Asks for storage and camera access through the host activity only when at least one of the
     * three is missing; the answer arrives asynchronously, so onShowFileChooser checks again
     * before it uses them.
     */
    private fun requestPermissions() {
        val hostActivity = requireActivity() as AppCompatActivity
        if (!hasPermissions()) {
            hostActivity.requestPermissions(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                ),
                permissionRequestCode
            )
        }
    }

    /**
     * True only when all three permissions are granted; a single denied one is enough to send the
     * file chooser to the settings dialog instead.
     */
    private fun hasPermissions(): Boolean {
        val hostActivity = requireActivity() as AppCompatActivity
        return hostActivity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                hostActivity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                hostActivity.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Registered as a field initializer, so the launcher exists before the fragment starts, which
     * the activity result API requires.
     */
    private val fileChooserLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        filePathCallback?.apply {
            // A picked item wins; otherwise fall back to the photo taken with the camera
            val results = if (result.resultCode != Activity.RESULT_OK) null else if (result.data != null && result.data!!.data != null) {
                // The picked item's URI string is parsed back into a Uri and delivered as a
                // one-element array.
                if (result.data!!.dataString != null) arrayOf(Uri.parse(result.data!!.dataString)) else null
            } else {
                cameraPhotoPath?.let { arrayOf(Uri.parse(it)) }
            }
            // A null value tells the page that the selection was cancelled: either the result was
            // not OK, or there was no data and no camera path.
            onReceiveValue(results)
            filePathCallback = null
        }
    }

    override fun createBinding(layoutInflater: LayoutInflater, parent: ViewGroup?) =
        SupportBinding.inflate(layoutInflater)

    override fun createViewModel(): MainViewModel =
        ViewModelProvider(requireActivity()).get(MainViewModel::class.java)

    override fun onResume() {
        super.onResume()
        (activity?.application as? HlApplication)?.apply {
            // Logs an analytics event named after this fragment's class, with no parameters, each
            // time the fragment resumes.
            firebaseAnalytics.logEvent("${this@SupportFragment::class.java.name}", Bundle())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The WebView clients are set before the observers below, because an observer may call
        // loadUrl as soon as it is registered.
        setupWebView()

        requestPermissions()
        val activityRootView: View = view
        activityRootView.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            activityRootView.getWindowVisibleDisplayFrame(r)
            val screenHeight = activityRootView.rootView.height
            // With a 2000 px root, a visible frame ending at 1200 gives 800 px, above the 300 px
            // threshold, so the keyboard counts as open; a frame ending at 1900 gives 100 px and
            // counts as closed.
            val keypadHeight = screenHeight - r.bottom
            // Keyboard is opened
            if (keypadHeight > screenHeight * 0.15) {
                if (!keyboardVisible) {
                    keyboardVisible = true
                    adjustForKeyboard(true, keypadHeight)
                }
            } else {
                // Keyboard is hidden
                if (keyboardVisible) {
                    keyboardVisible = false
                    adjustForKeyboard(false, keypadHeight)
                }
            }
        }


        // Starts a connection check, so connectionState gets a value for the observer registered
        // next.
        viewModel.checkConnection()
        viewModel.connectionState.observe(viewLifecycleOwner) {
            // A connection state that arrives before featureFlags holds a value is skipped; the
            // featureFlags observer below repeats the update once flags arrive.
            val language = viewModel.featureFlags.value ?: return@observe
            updateStatusView(it, language)
        }
        // A flag change redraws the status with the latest connection state; a null state matches
        // no branch in updateStatusView and leaves the views unchanged.
        viewModel.featureFlags.observe(viewLifecycleOwner) {
            updateStatusView(viewModel.connectionState.value, it)
        }

        (requireActivity() as AppCompatActivity).supportActionBar?.apply {
            show()
        }
        // Without this movement method, the clickable span from buildOfflineStatusText would not
        // react to taps.
        binding.offlineReasonView.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun adjustForKeyboard(show: Boolean, keypadHeight: Int) {

        val heightDiff = (keypadHeight)
        print("keyboard $show")

        // The platform's navigation bar height is looked up by name at run time, because it is not
        // exposed as a public resource ID.
        val resourceId = requireContext().resources
            .getIdentifier("navigation_bar_height", "dimen", "android")
        //get default height
        val heightDefault = requireContext().resources.getDimensionPixelSize(resourceId)

        //change layout params
        val linearLayoutParams = binding.webView.layoutParams as ViewGroup.MarginLayoutParams
        // The bottom margin is the keyboard height minus the navigation bar height, for example
        // 800 - 126 = 674 px; when the gap on hide equals the bar height, the margin returns to 0.
        linearLayoutParams.setMargins(
            0,
            0,
            0,
            heightDiff - heightDefault
        )
        binding.webView.layoutParams = linearLayoutParams
    }

    private fun updateStatusView(
        state: MainViewModel.ServiceStatus?,
        language: Language?
    ) {
        when (state) {
            MainViewModel.ServiceStatus.Online -> {
                // Only Language.ZH_HANT_HK selects the Chinese chat page; any other value, null
                // included, selects the English one.
                val targetUrl = if (language == Language.ZH_HANT_HK)
                    "https://www.eprotel.hk/webchat/index.html?media=HLI_Chinese"
                else
                    "https://www.eprotel.hk/webchat/index.html?media=HLI_English"

                binding.webView.let {
                    val loadedUrl = it.url
                    // The page loads only when the current URL does not already contain the
                    // target, so repeated Online updates do not reload the chat; a language change
                    // gives a different target and does reload it.
                    if (loadedUrl == null || !loadedUrl.contains(targetUrl)) {
                        it.loadUrl(targetUrl)
                    }
                }
                binding.webView.visibility = View.VISIBLE
                binding.offlinePane.visibility = View.INVISIBLE
            }

            // These three states share one message, which includes a tappable contact link.
            MainViewModel.ServiceStatus.NonOfficeHour,
            MainViewModel.ServiceStatus.MasterOff,
            MainViewModel.ServiceStatus.ScheduleOff -> {
                binding.webView.visibility = View.INVISIBLE
                binding.offlineReasonView.text = buildOfflineStatusText()
                binding.offlinePane.visibility = View.VISIBLE
            }
            MainViewModel.ServiceStatus.Typhoon -> {
                binding.webView.visibility = View.INVISIBLE
                // The typhoon messages are HTML string resources rendered in compact mode.
                binding.offlineReasonView.text = Html.fromHtml(getString(R.string.support_status_typhoon), Html.FROM_HTML_MODE_COMPACT)
                binding.offlinePane.visibility = View.VISIBLE
            }
            MainViewModel.ServiceStatus.BeforeTyphoon -> {
                binding.webView.visibility = View.INVISIBLE
                binding.offlineReasonView.text = Html.fromHtml(getString(R.string.support_status_beforetyphoon), Html.FROM_HTML_MODE_COMPACT)
                binding.offlinePane.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    /**
     * Parses the offline HTML string, finds the contact-us phrase inside it and makes that range
     * tappable; a tap opens the contact-us deep link through MainActivity.handleIntent.
     */
    private fun buildOfflineStatusText(): Spannable {
        val offlineText = getString(R.string.support_status_offline).parseAsHtml()
        val stringBuilder = SpannableString.valueOf(offlineText)
        val clickableText = getString(R.string.support_status_offline_contact_us)
        val startIndex = stringBuilder.indexOf(clickableText.toString())

        // When the phrase is not in the parsed text, indexOf gives -1 and the message is returned
        // without a clickable part.
        if (startIndex != -1) {
            // For example, a phrase found at index 40 with length 10 makes characters 40 to 50
            // (end exclusive) clickable.
            val endIndex = startIndex + clickableText.length
            stringBuilder.setClickable(startIndex, endIndex) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(DeepLink.SettingDeepLink.ContactUs.getUrl()))
                (requireActivity() as MainActivity).handleIntent(intent)
            }
        }
        return stringBuilder
    }

    private fun setupWebView() {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webChromeClient = object : WebChromeClient() {
            // Returning true tells the WebView that the app shows the alert itself; every dialog
            // path (OK, Cancel or dismissal) resolves the JsResult, because the page's alert call
            // waits until it is confirmed or cancelled.
            override fun onJsAlert(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult
            ): Boolean {
                AlertDialog.Builder(requireContext(), R.style.AppAlertDialog)
                    .setMessage(message)
                    .setNegativeButton(android.R.string.cancel) { _, _ -> result.cancel() }
                    .setPositiveButton(android.R.string.ok) { _, _ -> result.confirm() }
                    .setOnCancelListener { result.cancel() }
                    .show()
                return true
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // At full progress the view is shown only when the main page has an SSL
                // certificate; getCertificate returns null for a page not loaded over a secure
                // connection.
                if (newProgress == 100) {
                    binding.webView?.apply {
                        visibility =
                            if (certificate == null) View.INVISIBLE else View.VISIBLE
                    }
                }
            }

            // Every branch returns true, so the app owns filePathCallback and must answer it
            // exactly once; each branch either answers it or stores it for fileChooserLauncher.
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // Without permissions, the page callback is answered with null at once, and the
                // dialog only offers to open this app's settings screen.
                if (!hasPermissions()) {
                    AlertDialog.Builder(requireContext(), R.style.AppAlertDialog)
                        .setMessage(R.string.support_request_permission)
                        .setNegativeButton(android.R.string.cancel) { _, _ -> }
                        .setPositiveButton(R.string.support_go_to_settings) { _, _ ->
                            val intent = Intent()
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            intent.data = Uri.fromParts("package", requireActivity().packageName, null)
                            startActivity(intent)
                        }
                        .show()
                    filePathCallback.onReceiveValue(null)
                    return true
                } else {
                    // A still-pending earlier request is answered with an empty array before the
                    // new callback replaces it.
                    this@SupportFragment.filePathCallback?.onReceiveValue(emptyArray())
                    this@SupportFragment.filePathCallback = filePathCallback

                    val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    // When no camera app resolves, the chooser is launched with picking only.
                    takePictureIntent.resolveActivity(context?.packageManager!!)?.also {
                        try {
                            val photoFile: File = createImageFile()
                            takePictureIntent.putExtra("PhotoPath", cameraPhotoPath)
                            // The path is stored with a "file:" scheme so fileChooserLauncher can
                            // hand it back as a Uri, while the camera app gets a FileProvider
                            // content URI for the same file.
                            cameraPhotoPath = "file:" + photoFile.absolutePath
                            takePictureIntent.putExtra(
                                MediaStore.EXTRA_OUTPUT,
                                FileProvider.getUriForFile(requireContext(), "com.hlinsurance.fileprovider", photoFile)
                            )
                            val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT)
                            contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)
                            contentSelectionIntent.type = "image/*"

                            // The chooser lists image pickers from the GET_CONTENT intent and adds
                            // the camera capture as an extra initial option.
                            val intentArray = arrayOf(takePictureIntent)
                            val chooserIntent = Intent(Intent.ACTION_CHOOSER)
                            chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent)
                            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)

                            fileChooserLauncher.launch(chooserIntent)
                        } catch (e: Exception) {
                            // On a failure the callback is answered with null so the page sees
                            // the request as cancelled.
                            Logger.logErrorWithException("SupportFragment: onShowFileChooser:168", "", e)
                            this@SupportFragment.filePathCallback?.onReceiveValue(null)
                            this@SupportFragment.filePathCallback = null
                        }
                    } ?: run {
                        // Clearing the path stops an earlier photo path from being returned if
                        // this chooser comes back OK with no data.
                        cameraPhotoPath = null
                        val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT)
                        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)
                        contentSelectionIntent.type = "image/*"
                        fileChooserLauncher.launch(Intent.createChooser(contentSelectionIntent, null))
                    }

                    return true
                }
            }

        }
    }

    /**
     * Creates an empty .jpg named with the current timestamp plus an underscore; createTempFile
     * inserts a unique part between the prefix and the suffix, so two calls in the same second do
     * not collide. From API 29 the app-specific pictures directory is used, and before that the
     * shared public Pictures directory.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        val timeStamp: String = Timestamp.now().format(TimestampFormatter.DEFAULT)
        val imageFileName = "${timeStamp}_"
        val storageDir =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) context?.getExternalFilesDir(
                Environment.DIRECTORY_PICTURES
            ) else Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        )
    }

    companion object {
        private val TAG = SupportFragment::class.java.simpleName
    }
}
