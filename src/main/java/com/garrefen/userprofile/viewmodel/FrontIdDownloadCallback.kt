/*
 * A Picasso target that writes a loaded front ID bitmap into the given file as a JPEG at quality
 * 100. Failed loads and null bitmaps are only logged. Errors while writing are printed and not
 * rethrown, so a failed save is never reported to the caller.
 */
package com.garrefen.userprofile.viewmodel

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import logging.Logger2

import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class FrontIdDownloadCallback(private val file: File) : Target {
    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
        Logger2.log("EKYC", "Download front ID image failed")
    }

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) = Unit

    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
        bitmap?.let { result ->
            Logger2.log("EKYC", "Download front ID image successful")
            var out: FileOutputStream? = null
            try {
                // Opening the stream truncates any existing file, so a new image fully replaces
                // the old one.
                out = FileOutputStream(file)
                result.compress(Bitmap.CompressFormat.JPEG, 100, out)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Closing in finally releases the stream even when compress throws; a close error
                // is only printed.
                try {
                    out?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        } ?: Logger2.log("EKYC", "Download front ID image failed: null")
    }
}
