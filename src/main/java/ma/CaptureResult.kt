package ma

import android.app.Activity
import android.content.Intent

class CaptureResult {

    companion object {

        /**
         * reads azimuth, pitch and roll from the result intent
         */
        fun readOrientation(data: Intent?): Array<Float?> {
            // With a null intent all three values are null, and a missing extra reads as 0.
            val roll = data?.getFloatExtra("roll", 0f)
            val pitch = data?.getFloatExtra("pitch", 0f)
            val azimuth = data?.getFloatExtra("azimuth", 0f)
            return arrayOf(azimuth, pitch, roll)
        }

        /**
         * reads the captured file path from the result intent
         */
        fun getFilePath(data: Intent?): String? {
            return data?.getStringExtra("file_path")
        }

        /**
         * check if capture has been successful
         */
        fun isCaptureSuccessful(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
            // Only request code 10 counts, and an OK result without a file path still fails.
            return (resultCode == Activity.RESULT_OK) && (requestCode == 10) && (getFilePath(data) != null)
        }
    }
}
