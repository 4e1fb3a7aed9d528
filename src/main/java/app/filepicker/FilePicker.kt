/*
 * Lets a fragment obtain a file from the camera, the image gallery or a PDF document picker, and
 * hands it to a PickCallback as a File in the app cache directory. A caller sets the callback,
 * then calls selectSource, which either shows a choice dialog or goes straight to one of three
 * entry methods. Each entry method records sourceType, checks runtime permissions, asks for any
 * missing ones through a permission launcher, and then starts the matching picker activity. Images
 * come back to result launchers that decode, orient, re-encode and compress them on a background
 * coroutine, while documents are copied and size-checked. Results and errors reach the callback on
 * the UI thread, and cameraUri carries the capture target from launch to result.
 */
package app.filepicker

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.hlinsurance.R
import com.pelmero.hlinsurance.presentation.ui.widget.HLICompressor
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Every launcher is registered in a property initializer, so an instance must be built while the
 * fragment is still being created, for example as a fragment field; the Activity Result API
 * refuses registration once the fragment has started.
 */
class FilePicker(val fragment: Fragment) {
    enum class SourceType {
        Camera,
        Gallery,
        Document
    }
    /**
     * InvalidFormat and PermissionDenied are reported only after the user confirms the matching
     * alert dialog, not when the failure is detected.
     */
    enum class PickError {
        UserCancelled,
        PermissionDenied,
        FileSizeOverLimit,
        FileNotExist,
        Unknown,
        InvalidFormat
    }

    /**
     * Compared by name with RootDetector's upper-cased manufacturer value: HUAWEI selects stream
     * decoding in parseFile, and XIAOMI selects ACTION_GET_CONTENT in startGalleryPicker.
     */
    enum class Vendor {
        XIAOMI,
        HUAWEI
    }

    /**
     * Set by launchCamera, launchGalleryPicker and requestDocumentPicker, and read by
     * generateFileName to choose the extension; calling generateFileName before any of them throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sourceType: SourceType

    /**
     * onPickStarted fires just before a picker activity is launched; each pick then normally ends
     * in either onFileReady or onError.
     */
    interface PickCallback {
        fun onPickStarted()
        fun onFileReady(type: SourceType, file: File)
        fun onError(error: PickError)
    }

    /**
     * Nullable, so every report is silently dropped until setCallback is called.
     */
    private var callback: PickCallback? = null

    /**
     * True only while the source choice dialog is showing; it stops a second call to selectSource
     * from stacking another dialog.
     */
    private var choosing = false
    private var cameraFile: File? = null
    /**
     * MediaStore row created by startCameraCapture and passed to the camera as EXTRA_OUTPUT;
     * cameraLauncher reads this field instead of the result intent, because the capture is written
     * to this URI.
     */
    private var cameraUri: Uri? = null
    /**
     * Camera capture needs CAMERA plus both storage permissions; an empty result map or any single
     * denial shows the denial dialog instead of starting the camera.
     */
    private val cameraPermissionLauncher = fragment.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { map ->
        if (map.isNotEmpty() && !map.values.contains(false)) {
            startCameraCapture()
        } else {
            showErrorDialog(fragment.getString(R.string.alert_message_permission_denied_camera))
        }
    }

    /**
     * Asks for READ_EXTERNAL_STORAGE before the gallery picker; a refusal leads to
     * PermissionDenied after the dialog is confirmed.
     */
    private val galleryPermissionLauncher =
        fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                startGalleryPicker()
            } else {
                showErrorDialog(fragment.getString(R.string.alert_message_permission_denied_file))
            }
        }

    /**
     * Same flow as the gallery permission, but on success it starts the PDF picker.
     */
    private val documentPermissionLauncher =
        fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                startDocumentPicker()
            } else {
                showErrorDialog(fragment.getString(R.string.alert_message_permission_denied_file))
            }
        }

    /**
     * Handles the camera result; on success the image at cameraUri is processed in the background,
     * and a missing cameraUri shows the invalid-format dialog.
     */
    private val cameraLauncher =
        fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != AppCompatActivity.RESULT_OK) {
                if (result.resultCode == AppCompatActivity.RESULT_CANCELED) {
                    // On cancel the empty MediaStore row inserted before launch is deleted, so no
                    // blank entry is left in the gallery.
                    cameraUri?.also {
                        // API 30 added the delete overload that takes a query Bundle; older
                        // releases use the selection and arguments form.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            fragment.requireContext().contentResolver.delete(it, null)

                        } else {
                            fragment.requireContext().contentResolver.delete(it, null, null)
                        }
                    }
                    callback?.onError(PickError.UserCancelled)
                }
                // Result codes other than OK and CANCELED return here without reaching the
                // callback.
                return@registerForActivityResult
            }
            // Decoding and compression run off the main thread; parseFile reports its own errors,
            // so only a non-null file is delivered, and that happens back on the UI thread.
            cameraUri?.also { uri ->
                GlobalScope.launch {
                    parseFile(uri)?.also {
                        fragment.requireActivity().runOnUiThread {
                            callback?.onFileReady(SourceType.Camera, it)
                        }
                    }
                }
            }?: showInvalidFormatError()
        }

    /**
     * Any non-OK result becomes UserCancelled or Unknown. On success the picked content URI goes
     * through the same parseFile path as camera images.
     */
    private val galleryLauncher =
        fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != AppCompatActivity.RESULT_OK) {
                if (result.resultCode == AppCompatActivity.RESULT_CANCELED) {
                    callback?.onError(PickError.UserCancelled)
                } else {
                    callback?.onError(PickError.Unknown)
                }
                return@registerForActivityResult
            }
            // A successful result that carries no URI is treated as an invalid format.
            result.data?.data?.also { uri ->
                GlobalScope.launch {
                    parseFile(uri)?.also {
                        fragment.requireActivity().runOnUiThread {
                            callback?.onFileReady(SourceType.Gallery, it)
                        }
                    }
                }
            } ?: showInvalidFormatError()
        }

    /**
     * Copies the chosen PDF into the cache without decoding it, then rejects it if it is larger
     * than 3 MB.
     */
    private val documentLauncher =
            fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode != AppCompatActivity.RESULT_OK) {
                    val error =  if (result.resultCode == AppCompatActivity.RESULT_CANCELED) {
                        PickError.UserCancelled
                    } else {
                        PickError.Unknown
                    }
                    callback?.onError(error)
                    return@registerForActivityResult
                }
                Log.d("ImagePicker", "${result.data?.data}")
                result.data?.data?.also { uri ->
                    try {
                        val inputStream = fragment.requireContext().contentResolver.openInputStream(uri)
                        // The copy gives the callback a plain File even when the provider only
                        // exposes a content stream.
                        val file = File(fragment.requireContext().cacheDir, generateFileName())
                        file.createNewFile()
                        val fileOutputStream = FileOutputStream(file)
                        inputStream?.copyTo(fileOutputStream)
                        fileOutputStream.flush()

                        // Bytes become megabytes by dividing twice by 1024: 3,500,000 bytes gives
                        // about 3.34, which is over the limit, while exactly 3,145,728 bytes gives
                        // 3.0 and is accepted.
                        val sizeInMB = file.length().toFloat() / 1024f / 1024f
                        if (sizeInMB > 3f) {
                            callback?.onError(PickError.FileSizeOverLimit)
                        } else {
                            fragment.requireActivity().runOnUiThread {
                                deliverFile(SourceType.Document, file)
                            }
                        }
                    } catch ( e: Exception) {
                        // Failures while opening or copying are only printed, and the callback is
                        // not told.
                        e.printStackTrace()
                    }
                }
            }

    /**
     * Turns an image URI into a compressed JPEG in the cache. Returns null after posting Unknown
     * when the stream cannot be opened, when the bitmap has zero bytes, or on IOException. Returns
     * null after showing the invalid-format dialog when decoding yields no bitmap.
     */
    private suspend fun parseFile(uri: Uri): File? {
        try {
            val inputStream = fragment.requireContext().contentResolver.openInputStream(uri)
            if (inputStream != null) {
                // On HUAWEI devices the bitmap is decoded straight from the stream with no EXIF
                // correction. Elsewhere the stream is opened but not read; decoding and EXIF
                // reading use the file path resolved by AppStorage.getRealPath.
                val bitmap = if (RootDetector.Companion.manufacturerUpper == Vendor.HUAWEI.name) {
                    BitmapFactory.decodeStream(inputStream)
                } else {
                    var x = BitmapFactory.decodeFile(AppStorage.getRealPath(fragment.requireContext(), uri))
                    // Apply the EXIF orientation to the decoded bitmap
                    val exif = ExifInterface(AppStorage.getRealPath(fragment.requireContext(), uri))
                    // A missing orientation tag counts as ORIENTATION_NORMAL, so the bitmap is
                    // left as decoded.
                    val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                    // Only plain rotations and single-axis mirrors are handled; transpose,
                    // transverse and unknown values leave the bitmap unchanged.
                    x = when (orientation) {
                        ExifInterface.ORIENTATION_ROTATE_90 -> rotateBitmap(x, 90f)
                        ExifInterface.ORIENTATION_ROTATE_180 -> rotateBitmap(x, 180f)
                        ExifInterface.ORIENTATION_ROTATE_270 -> rotateBitmap(x, 270f)
                        ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> flipBitmap(x, true, false)
                        ExifInterface.ORIENTATION_FLIP_VERTICAL -> flipBitmap(x, false, true)
                        else -> x
                    }
                    x
                }
                bitmap?.also { bitmap ->
                    if (bitmap.byteCount > 0) {
                        // The name embeds the current millisecond, so the exists check usually
                        // passes; if the name is taken, the existing file is compressed as is.
                        val file =
                                File(fragment.requireContext().cacheDir.absolutePath, generateFileName())
                        if (!file.exists()) {
                            val fileOutputStream = FileOutputStream(file)
                            // Quality 100 keeps the re-encode near lossless; size reduction is
                            // left to the compressor step that follows.
                            bitmap.compress(
                                    Bitmap.CompressFormat.JPEG,
                                    100,
                                    fileOutputStream
                            )
                            fileOutputStream.flush()
                            fileOutputStream.close()
                        }
                        inputStream.close()
                        // The caller receives the compressor's output file, not the full-quality
                        // JPEG written above.
                        return HLICompressor.compress(fragment.requireContext(), file)
                    }
                } ?: run {
                    // BitmapFactory returns null for data it cannot decode, which is reported as
                    // an invalid format rather than Unknown.
                    showInvalidFormatError()
                    inputStream.close()
                    return null
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Reached for a null stream, a zero-byte bitmap or a caught IOException.
        fragment.requireActivity().runOnUiThread {
            callback?.onError(PickError.Unknown)
        }
        return null
    }

    /**
     * runOnUiThread runs at once if called on the UI thread, so this is also safe to call from
     * code already on it.
     */
    private fun deliverFile(type: SourceType, file: File) {
        fragment.requireActivity().runOnUiThread {
            callback?.onFileReady(type, file)
        }
    }

    /**
     * Storage permissions are required alongside CAMERA; if any of the three is missing, all three
     * are requested together.
     */
    private fun launchCamera() {
        sourceType = SourceType.Camera
        if (ContextCompat.checkSelfPermission(
                fragment.requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(
                fragment.requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(
                fragment.requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            cameraPermissionLauncher.launch(
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )
        } else {
            startCameraCapture()
        }
    }

    /**
     * Sets sourceType before the permission check, so files created later get the .pdf extension.
     */
    private fun requestDocumentPicker() {
        sourceType = SourceType.Document
        if (ContextCompat.checkSelfPermission(
                fragment.requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            documentPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            startDocumentPicker()
        }
    }

    /**
     * Sets sourceType to Gallery so that cached copies are named with .jpg.
     */
    private fun launchGalleryPicker() {
        sourceType = SourceType.Gallery
        if (ContextCompat.checkSelfPermission(
                fragment.requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            galleryPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            startGalleryPicker()
        }
    }

    private fun rotateBitmap(source: Bitmap, angle: Float): Bitmap {
        val matrix =
            Matrix().apply { postRotate(angle) }
        // With filtering on, createBitmap returns a new bitmap sized to the rotated bounds, so
        // 4000x3000 turned 90 degrees becomes 3000x4000.
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    /**
     * Posted to the UI thread because parseFile calls it from a background coroutine; the error is
     * reported only after the user presses confirm.
     */
    private fun showInvalidFormatError() {
        fragment.requireActivity().runOnUiThread {
            AlertDialog.Builder(
                    fragment.requireContext(),
                    R.style.AppAlertDialog
            )
                    .setTitle(R.string.alert_title_failed)
                    .setMessage(R.string.error_message_format_incorrect)
                    .setCancelable(false)
                    .setPositiveButton(R.string.confirm) { dialog, which ->
                        callback?.onError(PickError.InvalidFormat)
                    }
                    .show()
        }
    }

    /**
     * Called from permission callbacks on the main thread, so it builds the dialog directly. It
     * always reports PermissionDenied, whatever message is shown.
     */
    private fun showErrorDialog(message: String) {
        AlertDialog.Builder(
                fragment.requireContext(),
                R.style.AppAlertDialog
        )
                .setTitle(R.string.alert_title_failed)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.confirm) { dialog, which ->
                    callback?.onError(PickError.PermissionDenied)
                }
                .show()
    }

    /**
     * Inserts a pending MediaStore image row, stores its URI in cameraUri, and launches the camera
     * to write into it. If the insert fails or the target already exists, it returns without
     * launching.
     */
    private fun startCameraCapture() {
        callback?.onPickStarted()

        val name = generateFileName()
        val contentValues = ContentValues()
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name)
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        // DATE_ADDED is stored in seconds while DATE_TAKEN uses milliseconds, hence the division
        // by 1000 here only.
        contentValues.put(
            MediaStore.MediaColumns.DATE_ADDED,
            System.currentTimeMillis() / 1000
        )
        contentValues.put(
            MediaStore.Images.Media.DATE_TAKEN,
            System.currentTimeMillis()
        )

        val intent: Intent
        // From API 29 the row is placed by RELATIVE_PATH under DCIM; earlier releases need an
        // absolute DATA path instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues.put(
                MediaStore.Images.Media.RELATIVE_PATH,
                Environment.DIRECTORY_DCIM
            )
            cameraUri =
                fragment.requireContext().contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues
                )
            cameraUri ?: return
            cameraFile = File(cameraUri?.path ?: return)
            intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        } else {
            val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                .toString()
            val file = File(dir, name)
            // An existing file with the same name stops the capture without launching anything.
            if (file.exists()) {
                return
            }
            contentValues.put(MediaStore.Images.Media.DATA, file.absolutePath)
            cameraUri =
                fragment.requireContext().contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues
                )
            cameraUri ?: return
            cameraFile = File(cameraUri?.path ?: return)
            intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        }

        // EXTRA_OUTPUT makes the camera write the full-size image to cameraUri instead of
        // returning a thumbnail.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
        cameraLauncher.launch(intent)
    }

    private fun startDocumentPicker() {
        callback?.onPickStarted()
        // CATEGORY_OPENABLE limits choices to content that openInputStream can read, which
        // documentLauncher relies on.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "application/pdf"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        documentLauncher.launch(intent)
    }

    private fun startGalleryPicker() {
        callback?.onPickStarted()
        // XIAOMI devices get ACTION_GET_CONTENT, and all other devices use ACTION_PICK; both ask
        // for any image type.
        val intent = if (RootDetector.Companion.manufacturerUpper == Vendor.XIAOMI.name) {
            Intent(Intent.ACTION_GET_CONTENT)
        } else {
            Intent(Intent.ACTION_PICK)
        }
        intent.type = "image/*"
        galleryLauncher.launch(intent)
    }

    private fun flipBitmap(
        source: Bitmap,
        horizontal: Boolean,
        vertical: Boolean
    ): Bitmap {
        val matrix = Matrix()
        // A scale of -1 mirrors that axis, so horizontal true with vertical false gives a
        // left-right mirror image.
        matrix.preScale(if (horizontal) -1f else 1f, if (vertical) -1f else 1f)
        return Bitmap.createBitmap(
            source,
            0,
            0,
            source.width,
            source.height,
            matrix,
            true
        )
    }

    /**
     * With more than one type, shows a single-choice dialog. With one type, that source launches
     * directly, and an empty array does nothing.
     */
    fun selectSource(types: Array<SourceType>) {
        // Duplicates count toward this total, so [Camera, Camera] still opens the dialog, which
        // then lists Camera only once.
        if (types.count() > 1) {
            if (choosing) {
                return
            }
            choosing = true

            // Starts at 0 to match the item preselected by setSingleChoiceItems, so confirming
            // without tapping picks the first listed source.
            var index = 0
            val sources = mutableListOf<String>()
            // Source type shown at each position of the choice list
            val sourceTypes = mutableListOf<SourceType>()
            // Entries are always listed in Camera, Gallery, Document order whatever the input
            // order, and sourceTypes mirrors it: for [Document, Camera], position 1 is Document.
            if (types.contains(SourceType.Camera)) {
                sources.add(fragment.getString(R.string.upload_document_from_camera))
                sourceTypes.add(SourceType.Camera)
            }
            if (types.contains(SourceType.Gallery)) {
                sources.add(fragment.getString(R.string.upload_document_from_album))
                sourceTypes.add(SourceType.Gallery)
            }
            if (types.contains(SourceType.Document)) {
                sources.add(fragment.getString(R.string.upload_document_from_document))
                sourceTypes.add(SourceType.Document)
            }
            AlertDialog.Builder(
                fragment.requireContext(),
                R.style.AppAlertDialog
            )
                .setTitle(fragment.getString(R.string.upload_document_upload_button))
                .setCancelable(false)
                .setSingleChoiceItems(
                    sources.toTypedArray(), 0
                ) { dialog, which ->
                        index = which
                    }
                    .setPositiveButton(R.string.confirm) { dialog, which ->
                        choosing = false
                        // index is a position in the displayed list, so it is mapped through
                        // sourceTypes rather than the caller's array.
                        when (sourceTypes[index]) {
                            SourceType.Camera -> launchCamera()
                            SourceType.Gallery -> launchGalleryPicker()
                            SourceType.Document -> requestDocumentPicker()
                        }
                    }
                    .setNegativeButton(R.string.cancel) { dialog, which ->
                        choosing = false
                        // Dismissing the chooser counts as a user cancel, and choosing is cleared
                        // first so a new dialog can open.
                        callback?.onError(PickError.UserCancelled)
                    }
                    .show()
        } else {
            // Here types has at most one element, so at most one of these branches runs.
            if (types.contains(SourceType.Camera)) {
                launchCamera()
            }
            if (types.contains(SourceType.Gallery)) {
                launchGalleryPicker()
            }
            if (types.contains(SourceType.Document)) {
                requestDocumentPicker()
            }
        }
    }

    /**
     * Replaces any earlier callback; results still in flight will go to the new one.
     */
    fun setCallback(callback: PickCallback) {
        this.callback = callback
    }

    /**
     * Builds "android_" plus the current epoch milliseconds plus jpg or pdf from sourceType, for
     * example android_<millis>.pdf for documents.
     */
    private fun generateFileName() = "android_" + Date().time + ".${when (sourceType) {
        SourceType.Camera -> "jpg"
        SourceType.Gallery -> "jpg"
        SourceType.Document -> "pdf"
    }}"

    companion object
}
