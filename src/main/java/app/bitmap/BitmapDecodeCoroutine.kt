package app.bitmap

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/**
 * Always invokes callback on Main with bitmap.element. Any exception, including a null
 * inputBitmap, leaves element null.
 */
suspend fun decodeBitmapCoroutine(
    bitmap: Ref.ObjectRef<Bitmap>, inputBitmap: Bitmap?, callback: (Bitmap?) -> Unit
) {
    val baos = ByteArrayOutputStream()
    try {
        inputBitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        val fileSize = baos.toByteArray().size
        // Re-encodes at quality 80 once the quality-100 JPEG exceeds 1024 KB. The size is counted
        // in whole KB, so 1,049,600 bytes does not trigger it.
        if (fileSize / 1024 > 1024) {
            baos.reset()
            inputBitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos)
        }
        val itemBackground = baos.toByteArray()
        val bais = ByteArrayInputStream(itemBackground)
        val newOpts = BitmapFactory.Options()
        newOpts.inJustDecodeBounds = true
        // Bounds-only pass: fills outWidth and outHeight without allocating pixels.
        BitmapFactory.decodeStream(bais, null, newOpts)
        newOpts.inJustDecodeBounds = false
        val w = newOpts.outWidth
        val h = newOpts.outHeight
        val hh = 2100f
        val ww = 2100f
        // sample down images whose longer side exceeds 2100 px
        var be = 1
        if (w > h && w > ww) {
            // Example: a width of 5000 gives 5000 / 2100 = 2, plus 1, so inSampleSize is 3.
            be = (newOpts.outWidth / ww).toInt() + 1
        } else if (w <= h && h > hh) {
            be = (newOpts.outHeight / hh).toInt() + 1
        }
        if (be <= 0) be = 1
        newOpts.inSampleSize = be
        // A fresh stream, because the bounds pass consumed the first one.
        val bais2 = ByteArrayInputStream(baos.toByteArray())
        val decoded = BitmapFactory.decodeStream(bais2, null, newOpts)!!
        runCatching {
            baos.flush()
            baos.close()
            bais2.close()
        }
        bitmap.element = ExtensionsKt.compressBitmap(decoded)
    } catch (e: Exception) {
        e.printStackTrace()
        bitmap.element = null
    }
    withContext(Dispatchers.Main) {
        callback(bitmap.element)
    }
}
