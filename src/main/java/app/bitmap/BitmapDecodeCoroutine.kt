/*
 * Re-encodes a bitmap as JPEG, downsamples it so its longer side lands near 2100 px, passes the
 * decoded result through ExtensionsKt.compressBitmap, and stores it in resultHolder. All the work
 * runs on the caller's dispatcher. Only the final callback switches to Main.
 */
package app.bitmap

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/**
 * Always invokes callback on Main with resultHolder.element. Any exception, including a null
 * inputBitmap, leaves element null.
 */
suspend fun decodeBitmapCoroutine(
    resultHolder: Ref.ObjectRef<Bitmap>, inputBitmap: Bitmap?, callback: (Bitmap?) -> Unit
) {
    val baos = ByteArrayOutputStream()
    try {
        inputBitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        val fileSize = baos.toByteArray().size
        // Integer division gives whole KiB, so only output over 1 MiB is re-encoded at quality 80.
        // For example, 1,049,600 bytes gives 1025 KiB and is re-encoded, while exactly 1,048,576
        // bytes gives 1024 KiB and is kept.
        if (fileSize / 1024 > 1024) {
            baos.reset()
            inputBitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos)
        }
        val jpegBytes = baos.toByteArray()
        val boundsStream = ByteArrayInputStream(jpegBytes)
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // With inJustDecodeBounds set, this decode fills outWidth and outHeight without allocating
        // pixels. The flag is cleared before the real decode.
        BitmapFactory.decodeStream(boundsStream, null, options)
        options.inJustDecodeBounds = false
        val width = options.outWidth
        val height = options.outHeight
        val maxHeight = 2100f
        val maxWidth = 2100f
        // sample down images whose longer side exceeds 2100 px
        var sampleSize = 1
        if (width > height && width > maxWidth) {
            // For example, a width of 5000 gives 5000 / 2100 = 2.38, truncated to 2, plus 1, so
            // the sample size is 3. BitmapFactory rounds a non-power-of-two size down to 2, so the
            // result is 2500 px wide.
            sampleSize = (options.outWidth / maxWidth).toInt() + 1
        } else if (width <= height && height > maxHeight) {
            sampleSize = (options.outHeight / maxHeight).toInt() + 1
        }
        if (sampleSize <= 0) sampleSize = 1
        options.inSampleSize = sampleSize
        val pixelStream = ByteArrayInputStream(baos.toByteArray())
        // A null decode result throws here and is handled by the catch, which leaves the holder
        // null.
        val decoded = BitmapFactory.decodeStream(pixelStream, null, options)!!
        runCatching {
            baos.flush()
            baos.close()
            pixelStream.close()
        }
        resultHolder.element = ExtensionsKt.compressBitmap(decoded)
    } catch (e: Exception) {
        e.printStackTrace()
        resultHolder.element = null
    }
    withContext(Dispatchers.Main) {
        callback(resultHolder.element)
    }
}
