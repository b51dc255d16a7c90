// Stand-in for the payment SDK's image loader (not in the tree): shows a drawable resource in an image view.
// style is the SDK's rendering hint; here every style shows the drawable as it is.
package image

import android.content.Context
import android.widget.ImageView
import androidx.core.content.ContextCompat

class DrawableLoader {
    fun load(context: Context, view: ImageView, drawableRes: Int, style: Int) {
        view.setImageDrawable(ContextCompat.getDrawable(context, drawableRes))
    }
}
