/*
 * A composable function object that calls navigationBar with the profile_account_identified string
 * as the title and a BackPressDispatch as the back handler, so a back click is sent to the
 * activity's dispatcher and does nothing when activity is null.
 */
package accountverify

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garrefen.user.R
import aha.textfield.navigationBar

class EkycIdentifiedContent(

    private val activity: ComponentActivity?
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {

        navigationBar(
            title = stringResource(R.string.profile_account_identified),
            onBackClick = BackPressDispatch(activity)
        )
    }
}
