/*
 * Glide transformation that returns a square bitmap whose side is min(outWidth, outHeight). It
 * fills the bitmap with white and draws the source on top, scaled with centerInside and centered.
 * All instances compare equal, share a fixed hash and feed the same id bytes into the disk cache
 * key, so Glide treats them as one transformation.
 */
package com.daltatro.etnamobile.android.views.glide

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils

import java.security.MessageDigest

import kotlin.math.max
import kotlin.math.min

class WhiteBackgroundTransform : BitmapTransformation() {

    companion object {
        private const val id = "com.daltatro.etnamobile.android.views.glide.WhiteBackgroundTransform"
    }

    private val idBytes: ByteArray = id.toByteArray(Key.CHARSET)

    /**
     * A fixed value stays consistent with equals, which treats every instance as equal.
     */
    override fun hashCode() = -985568910

    override fun equals(other: Any?) = other is WhiteBackgroundTransform

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(idBytes)
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {

        val min = min(outWidth, outHeight)

        // getDirty may return a bitmap with leftover pixels; the white fill below overwrites all
        // of them.
        val result = pool.getDirty(min, min, Bitmap.Config.ARGB_8888)
        result.setHasAlpha(true)
        val scaled = TransformationUtils.centerInside(pool, toTransform, min, min)
        val canvas = Canvas(result)
        canvas.drawColor(Color.WHITE)
        // With min 100 and a scaled image of 100x50, the offsets are x 0 and y 25.
        val x = (min - scaled.width) / 2
        val y = (min - scaled.height) / 2
        canvas.drawBitmap(scaled, max(x, 0).toFloat(), max(y, 0).toFloat(), null)
        // Detaches the canvas so it no longer holds the result bitmap.
        canvas.setBitmap(null)
        return result
    }
}
