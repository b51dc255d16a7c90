/*
 * Maps a Destination to the screen that shows it. Activity destinations are resolved by matching
 * the destination's name against a fixed list of activity classes. Two dialog destinations are
 * built as new fragment instances instead. Both lookups keep no state and return null when nothing
 * matches, so callers must handle an unmatched destination.
 */
package app.ui

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.dialog2.PaymentMethodSheet
import com.garrefen.user.ClientMainActivity
import com.garrefen.user.balance.SelectAmountActivity
import com.garrefen.user.balance.UserBalanceActivity
import com.garrefen.user.balance.bank.BankAccountActivity
import com.garrefen.user.general.EmployeeManagerActivity
import com.garrefen.user.help.ZendeskHelpActivity
import com.garrefen.user.location.RequestLocationActivity
import com.garrefen.user.map.LocationOnMapsActivity
import com.garrefen.user.onboarding.OnBoardingActivity
import com.garrefen.user.profile.AccountVerifyActivity
import com.garrefen.user.searchaddress.AddPlaceActivity
import com.garrefen.user.searchaddress.ReportLocationActivity
import com.garrefen.user.searchaddress.SavedPlacesActivity
import com.garrefen.user.searchaddress.SearchAddressActivity
import com.garrefen.userauth.auth.AuthenticateActivity
import com.garrefen.userauth.password.PasswordActivity
import com.garrefen.usercore.model.Destination
import com.garrefen.userprebooking.create.NewOrderActivity
import com.garrefen.userprebooking.create.RecipientInfoActivity
import com.garrefen.userprebooking.create.ServiceSelectDialog
import com.garrefen.userprebooking.intercity.IntercityActivity
import com.garrefen.userprofile.category.UserCategoryActivity
import com.garrefen.userprofile.verification.AccountVerificationActivity
import com.garrefen.userprofile.verification.AskingVerifyCODActivity

object DestinationRouter {

    /**
     * Order matters here, because findActivityClass takes the first class whose name contains the
     * destination name. For example, a name of Verify would resolve to AskingVerifyCODActivity,
     * since it sits before AccountVerifyActivity.
     */
    private val ACTIVITIES = arrayListOf<Class<out AppCompatActivity>>(
        PasswordActivity::class.java,
        UserCategoryActivity::class.java,
        AskingVerifyCODActivity::class.java,
        EmployeeManagerActivity::class.java,
        ClientMainActivity::class.java,
        AccountVerificationActivity::class.java,
        AuthenticateActivity::class.java,
        UserBalanceActivity::class.java,
        RequestLocationActivity::class.java,
        SearchAddressActivity::class.java,
        ZendeskHelpActivity::class.java,
        BankAccountActivity::class.java,
        RecipientInfoActivity::class.java,
        NewOrderActivity::class.java,
        SelectAmountActivity::class.java,
        SavedPlacesActivity::class.java,
        AddPlaceActivity::class.java,
        ReportLocationActivity::class.java,
        IntercityActivity::class.java,
        OnBoardingActivity::class.java,
        AccountVerifyActivity::class.java,
        LocationOnMapsActivity::class.java
    )

    /**
     * Matching is a case-sensitive substring search on Class.name, which is the fully qualified
     * name, so package segments such as balance or searchaddress can match too. Returns null when
     * no entry contains the name.
     */
    fun findActivityClass(simpleName: Destination): Class<out Activity>? {
        return ACTIVITIES.firstOrNull {
            it.name.contains(simpleName.name)
        }
    }

    /**
     * Only two exact names map to fragments, and each call creates a new instance. Any other
     * destination yields null, including one that findActivityClass would resolve.
     */
    fun createFragment(simpleName: Destination): Fragment? {
        return when(simpleName.name){
            "PaymentMethodListDialog" -> PaymentMethodSheet()
            "ServicesInfoDialog" -> ServiceSelectDialog()
            else -> null
        }
    }
}
