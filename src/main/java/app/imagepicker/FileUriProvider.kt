/*
 * Turns a file into a content URI through FileProvider, using an authority derived from the
 * application package name.
 */
package app.imagepicker

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.util.Locale

/**
 * Provides [Uri] instances from [File] objects using the app's ImagePicker FileProvider.
 */
internal object FileUriProvider {

    fun getFileUri(context: Context, file: File): Uri {
        val applicationContext = context.applicationContext
        // Example: package com.example.app gives authority com.example.app.imagepicker.provider,
        // which a declared provider must match.
        val authority = String.format(
            Locale.ENGLISH, "%s%s", applicationContext.packageName, ".imagepicker.provider"
        )
        return FileProvider.getUriForFile(applicationContext, authority, file)
    }
}
