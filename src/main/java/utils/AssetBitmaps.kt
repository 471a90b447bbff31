/*
 * Only IOException is caught; use closes the stream whether decoding succeeds or not.
 */
@file:JvmName("AssetBitmaps")

package utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.IOException

/** Decodes the asset at [path] into a Bitmap, or null when it is missing or not an image. */
fun loadAssetBitmap(context: Context, path: String): Bitmap? =
    try {
        context.assets.open(path).use { BitmapFactory.decodeStream(it) }
    } catch (e: IOException) {
        null
    }
