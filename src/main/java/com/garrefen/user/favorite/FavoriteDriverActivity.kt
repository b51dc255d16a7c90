/*
 * Lists the user's favorite drivers and lets the user add one by phone number or remove one after
 * confirming. The list is fetched through OrderFacade into FavoriteDriverAdapter when the activity
 * is created and fetched again after each successful add. A removal instead drops the item from
 * the adapter locally and writes the remaining list to FavoriteDriverCache. The adapter's delete
 * tap goes to showRemoveDialog, and a tap on the content area opens AddDriverDialog, whose
 * callback adds the country prefix before sending the number. Success and error messages are
 * placed using a vertical offset computed from the overlay view's position.
 */
package com.garrefen.user.favorite

import android.content.Context
import android.os.Bundle
import android.view.View
import app.databinding.ActivityFavoriteDriverBinding
import app.repository.OrderFacade
import app.task.RequestCallback
import app.userdata.FavoriteDriverCache
import app.util.DisplayUtils
import app.util.ErrorMessages
import app.util.Logger
import app.util.ToastHelper
import com.garrefen.user.R
import com.garrefen.usercore.model.FavoriteDriver
import com.garrefen.userwidget.dialog.UserDialogUtils
import javax.inject.Inject

class FavoriteDriverActivity : FavoriteDriverActivityBase() {
    @Inject
    lateinit var dataRepository: OrderFacade

    @Inject
    lateinit var cacheHelper: FavoriteDriverCache
    private var adapter: FavoriteDriverAdapter? = null
    private lateinit var binding: ActivityFavoriteDriverBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFavoriteDriverBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowTitleEnabled(false)
        }
        // selected starts true for the first load, and position holds -1 until a load reports the
        // driver count.
        binding.setSelected(true)
        binding.setPosition(-1)
        adapter = FavoriteDriverAdapter(this) { driver: FavoriteDriver -> showRemoveDialog(driver) }
        binding.driverList.adapter = adapter
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.contentLayout.setOnClickListener { v: View? -> showAddDriverDialog() }
        loadFavoriteDrivers(true)
    }

    /**
     * isLoadData is true for the initial load and false for the refresh after an add, and
     * onRequest clears selected in both cases.
     */
    private fun loadFavoriteDrivers(isLoadData: Boolean) {
        binding.setSelected(isLoadData)
        dataRepository.fetchFavoriteDrivers(
            object : RequestCallback<List<FavoriteDriver>>() {
                public override fun onRequest() {
                    binding.setSelected(false)
                }

                public override fun onSuccess(result: List<FavoriteDriver>) {
                    adapter?.setData(result)
                    // position receives the number of drivers just loaded, or 0 for an empty list.
                    binding.setPosition(result?.size ?: 0)
                }
            })
    }

    private fun showAddDriverDialog() {
        val dlg = AddDriverDialog { phone: String -> addFavoriteDriver(phone) }
        dlg.show(supportFragmentManager, "AddDriverDialog")
    }

    private fun addFavoriteDriver(phone: String) {
        showLoading()
        // Local numbers get the 84 country prefix, in place of their leading 0 if they have one
        val phoneNumber = if (!phone.startsWith("84")) "84" + phone.removePrefix("0") else phone
        dataRepository.addFavoriteDriver(phoneNumber, object : RequestCallback<Unit>() {
            // The loading indicator shown above is hidden from onRequest, not from onSuccess or
            // onError.
            public override fun onRequest() {
                hideLoading()
            }

            public override fun onSuccess(result: Unit) {
                Logger.info("Rating", "Favorite driver successful")
                val context: Context = this@FavoriteDriverActivity
                // The offset is the screen height minus the overlay's y minus 24dp, so a 2000px
                // screen with the overlay at 1500 and 24dp equal to 72px gives 428.
                ToastHelper.showToast(context,
                    context.getString(R.string.add_favorite_driver_successful),
                    (DisplayUtils.getScreenHeight() - binding.overlay.y
                            - DisplayUtils.dpToPx(this@FavoriteDriverActivity, 24f)).toInt())
                // Reloads with isLoadData false, so the list refreshes without setting selected
                // back to true.
                loadFavoriteDrivers(false)
            }

            public override fun onError(error: Throwable): Boolean {
                // Returns false without showing a message when the activity is finishing, and
                // otherwise shows the resolved message or the retry fallback and returns true.
                if (isFinishing) return false
                ErrorMessages.resolveErrorMessage(
                    this@FavoriteDriverActivity,
                    error,
                    R.string.something_went_wrong_and_retry,
                    (DisplayUtils.getScreenHeight() - binding.overlay.y
                            - DisplayUtils.dpToPx(this@FavoriteDriverActivity, 24f)).toInt())
                return true
            }
        })
    }

    private fun showRemoveDialog(driver: FavoriteDriver) {
        UserDialogUtils.showDialog(
            this,
            getString(R.string.remove_fav_driver_title),
            getString(R.string.remove_fav_driver_description, driver.name),
            R.string.cancel, R.string.remove,
            R.color.dark_blue,
            R.color.asahi_red_2,
            { removeFavoriteDriver(driver) }
        )
    }

    private fun removeFavoriteDriver(driver: FavoriteDriver) {
        showLoading()
        dataRepository.removeFavoriteDriver(driver.id, object : RequestCallback<Unit>() {
            public override fun onRequest() {
                hideLoading()
            }

            public override fun onSuccess(result: Unit) {
                val context: Context = this@FavoriteDriverActivity
                ToastHelper.showMessage(context,
                    context.getString(R.string.remove_favorite_driver_successful),
                    (DisplayUtils.getScreenHeight() - binding.overlay.y
                            - DisplayUtils.dpToPx(this@FavoriteDriverActivity, 24f)).toInt())
                // Removes the driver locally instead of refetching, then updates position with the
                // new count and saves the remaining list to the cache.
                adapter?.removeDriver(driver)
                binding.setPosition(adapter?.itemCount ?: 0)
                adapter?.let { cacheHelper.saveFavoriteDrivers(it.data) }
            }

            public override fun onError(error: Throwable): Boolean {
                if (isFinishing) return false
                ErrorMessages.resolveErrorMessage(
                    this@FavoriteDriverActivity,
                    error,
                    R.string.something_went_wrong_and_retry,
                    (DisplayUtils.getScreenHeight() - binding.overlay.y
                            - DisplayUtils.dpToPx(this@FavoriteDriverActivity, 24f)).toInt())
                return true
            }
        })
    }
}
