package com.pelmero.hlinsurance.presentation.ui.widget

import android.content.Context
import android.graphics.Bitmap
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality
import java.io.File

class HLICompressor {

	companion object {

		// Compresses to JPEG at quality 75, repeating while the result is larger than 3 MB and still shrinking.
		suspend fun compress(
			context: Context,
			file: File,
		): File {
			val compressedImageFile = id.zelory.compressor.Compressor.compress(context, file) {
				quality(75)
				format(Bitmap.CompressFormat.JPEG)
			}
			val size = compressedImageFile.length() / 1024f / 1024f

			// Recursion recompresses the already compressed output, so each pass loses quality
			// again; size is in MB, e.g. 3,500,000 bytes is about 3.34 and repeats. The output is
			// copied back over the input first, as the compressor copies its input into its own cache.
			return if (size > 3 && compressedImageFile.length() < file.length()) {
				compress(context, compressedImageFile.copyTo(file, true))
			} else {
				compressedImageFile
			}
		}
	}
}
