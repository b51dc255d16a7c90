/*
 * Picasso target that saves the downloaded front ID bitmap as a JPEG at quality 100 into the file
 * it was built with. A null bitmap or a failed load only logs a message. Errors while writing are
 * printed, and the stream is still closed in the finally block.
 */
package com.garrefen.user.verification.ui.ekyc

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import util.LogUtils

class FrontIdDownloadCallback(private val file: File) : Target {
    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
    }

    override fun onBitmapFailed(e: java.lang.Exception, errorDrawable: Drawable?) {
        LogUtils.debug("EKYC", "Download front ID image failed")
    }

    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
        if (bitmap != null) {
            LogUtils.debug("EKYC", "Download front ID image successful")
            var fos: FileOutputStream? = null
            try {
                // Opening the stream creates the file or truncates an existing one, so the new
                // bitmap replaces any earlier content at that path.
                fos = FileOutputStream(file)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            } finally {
                try {
                    fos?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        } else {
            LogUtils.debug("EKYC", "Download front ID image failed: null")
        }
    }
}
