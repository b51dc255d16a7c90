/*
 * Builds the path of a named file under the app's private datastore folder.
 */
package app.datastore

import android.content.Context
import java.io.File

internal fun Context.getDataStoreFile(fileName: String): File {
  return File(applicationContext.filesDir, "datastore/$fileName")
}
