package util

import app.filepicker.Logger

/** Debug log line under tag, through the app's Logger. */
fun logd(tag: String, message: String) {
    // Tag and message are passed to Logger unchanged.
    Logger.logDebug(tag, message)
}
