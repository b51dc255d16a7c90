/*
 * Lists the user's saved places and handles a tapped place according to the mode passed in the
 * intent: it edits the place through AddPlaceActivity, sends its code to the favourite destination
 * widget, or returns it to the caller as the result. The list starts from the places passed in the
 * intent. If that leaves the adapter empty, SearchAddressViewModel loads the places and its
 * observer refills the adapter. Adding and editing both run AddPlaceActivity under request code 1,
 * and a successful result triggers the same reload.
 */
package com.garrefen.user.searchaddress

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsManager
import app.databinding.ActivitySavedPlacesBinding
import app.util.SavePlaceAnalytics
import app.util.ViewUtils
import com.garrefen.library.model.SavePlace
import com.garrefen.user.R
import com.garrefen.user.appwidget.FavoriteDestinationWidget

class SavedPlacesActivity : BaseSavedPlacesActivity() {

    companion object

    private lateinit var binding: ActivitySavedPlacesBinding
    private var savedPlaces: MutableList<SavePlace>? = null
    private var adapter: SavedPlacesAdapter? = null
    private var mode: Int = 0
    private lateinit var savedPlacesViewModel: SearchAddressViewModel
    private val isProfileMode get() = mode == 1

    /**
     * Every finish, including those from the item click handler, plays the slide-out-to-left
     * transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_from_left)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // binding is lateinit and createContentView returns its root, so it is assigned before
        // super.onCreate in case that call reads it.
        binding = ActivitySavedPlacesBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_right)

        savedPlaces = intent.getParcelableArrayListExtra("extra_saved_places")
        mode = intent.getIntExtra("extra_mode", 0)
        savedPlacesViewModel = ViewModelProvider(this)[SearchAddressViewModel::class.java]
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        adapter = SavedPlacesAdapter(this, { position, place ->
            AnalyticsManager.trackEvent(
                sourceTag,
                "select_item",
                null,
                SavePlaceAnalytics.toAttributes(place)
            )
            // 1: edit the place from the profile, 2: pin it to the favourite widget, else: return it to the caller
            when (mode) {
                1 -> onEditPlaceRequested(place)
                2 -> {
                    openFavoriteWidget(place)
                    finish()
                }

                else -> {
                    val intent = Intent()
                    intent.putExtra("extra_selected_place", place)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }, onAddClick = {
            onAddPlaceRequested()
        })
        binding.savedPlacesList.layoutManager = LinearLayoutManager(this)
        binding.savedPlacesList.adapter = adapter
        binding.addPlaceButton.setOnClickListener {
            onAddPlaceRequested()
        }
        adapter?.setData(savedPlaces)
        // An empty starting list triggers a load, which shows the loading state until the observer
        // below delivers data. Otherwise the list or the empty layout is shown straight away.
        if (adapter?.isEmpty() == true) {
            reloadSavedPlaces()
        } else {
            refreshListVisibility()
        }

        // Each delivery replaces savedPlaces with a fresh list, rebinds the adapter and updates
        // visibility. It also sends a widget update with a null code.
        savedPlacesViewModel.savedPlaces.observe(this) { data ->
            savedPlaces = mutableListOf()
            savedPlaces?.addAll(data!!)
            hideLoading()
            adapter?.setData(savedPlaces)
            refreshListVisibility()
            openFavoriteWidget(null)
        }
        AnalyticsManager.trackScreen(sourceTag)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow behaves like the back button, and the item is still passed on to the
        // superclass.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun reloadSavedPlaces() {
        showLoading()
        savedPlacesViewModel.loadSavedPlaces()
    }

    private fun onAddPlaceRequested() {
        val intent = Intent(this, AddPlaceActivity::class.java)
        intent.putExtra("extra_mode", mode)
        // Edit requests use the same code 1, so onActivityResult reloads after either one.
        startActivityForResult(intent, 1)
        AnalyticsManager.trackEvent(
            sourceTag,
            "new_saved_place",
            null,
            SavePlaceAnalytics.toAttributes(null)
        )
    }

    private fun onEditPlaceRequested(place: SavePlace) {
        val intent = Intent(this, AddPlaceActivity::class.java)
        intent.putExtra("extra_saved_place", place)
        intent.putExtra("extra_mode", mode)
        startActivityForResult(intent, 1)
    }

    /**
     * Analytics screen name: mode 1 gives "ProfileSavedPlaces", and every other mode, including 0
     * and 2, gives "SearchLocationSavedPlaces".
     */
    private val sourceTag: String
        get() = if (isProfileMode) {
            "ProfileSavedPlaces"
        } else {
            "SearchLocationSavedPlaces"
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and request codes other than 1 leave the list unchanged.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                1 -> {
                    reloadSavedPlaces()
                }
            }
        }
    }

    private fun openFavoriteWidget(place: SavePlace?) {
        FavoriteDestinationWidget.sendUpdateBroadcast(this, place?.code)
    }

    /**
     * Also clears the loading state, since it runs both after the initial bind and after a reload.
     */
    private fun refreshListVisibility() {
        hideLoading()
        if (adapter?.isEmpty() == true) {
            ViewUtils.hide(binding.savedPlacesList)
            ViewUtils.show(binding.emptyPlaceLayout)
        } else {
            ViewUtils.show(binding.savedPlacesList)
            ViewUtils.hide(binding.emptyPlaceLayout)
        }
    }

    override fun createContentView(): ConstraintLayout {
        return binding.root
    }
}
