/*
 * Collects one item description (a name, a size and four dimensions) and hands it back to the
 * caller as an activity result. onCreate seeds keyword, size and the dimension fields from the
 * launching intent, then observes the gateway's item list. Once that load succeeds or fails, the
 * search dialog opens if no keyword is set yet. Picking an entry sets keyword and redraws the size
 * views, while a blank pick closes the screen. Size taps and edits in any dimension field rerun
 * validateForm to enable the confirm button, and confirm packs the state into an ItemDescription
 * under ITEM_DESCRIPTION.
 */
package com.garrefen.userprebooking.truck

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.lifecycle.Observer
import app.analytics.AnalyticsManager
import app.binding4.TruckItemDetailBinding
import app.dialog2.InfoSheetDialog
import app.dialog2.SearchDialog
import app.extensions.orZero
import app.gateway.DataGateway
import com.garrefen.library.model.order.ItemDescription
import com.garrefen.userprebooking.R
import javax.inject.Inject
import livedata.repository.Status

class TruckItemDetailActivity : BaseTruckActivity(), View.OnClickListener {

    /**
     * Reads a field as Float and falls back to 0 when the text is blank or not a number, so "" or
     * "abc" give 0F while "2.5" gives 2.5F.
     */
    private fun parseFloatOrZero(editText: EditText): Float {
        return try {
            editText.text.toString().toFloat()
        } catch (e: Exception) {
            e.printStackTrace()
            0F
        }
    }

    private lateinit var binding: TruckItemDetailBinding
    /**
     * Selected item text. Submitting needs it non-blank, and a blank pick in the search dialog
     * closes the screen.
     */
    private var keyword: String? = null
    /**
     * Holds "S", "M", "L" or null; tapping the current size again resets it to null.
     */
    private var size: String? = null
    /**
     * Last list delivered by fetchItemDescriptions and handed to the search dialog. It stays null
     * until the first success or error arrives, and may still be null after one.
     */
    private var items: List<ItemDescription>? = null
    @Inject
    lateinit var apiController: DataGateway

    private fun observeItems() {
        apiController.fetchItemDescriptions()
            .observe(this, Observer {
                // Errors are handled like success, so the dialog still opens with whatever data
                // came back; other statuses are ignored. The dialog opens on each such emission
                // only while keyword is still blank.
                if (it.status == Status.SUCCESS || it.status == Status.ERROR) {
                    items = it.data
                    if (keyword.isNullOrBlank()) {
                        showAddItemDialog()
                    }
                }
            })
    }

    private fun submitItem() {
        // validateForm also refreshes the error text and field backgrounds. Because it requires a
        // non-blank keyword, the keyword!! below cannot fail.
        if (validateForm()) {
            val item = ItemDescription(
                keyword!!,
                size,
                parseFloatOrZero(binding.widthEdit),
                parseFloatOrZero(binding.lengthEdit),
                parseFloatOrZero(binding.heightEdit),
                parseFloatOrZero(binding.weightEdit)
            )
            val data = Intent()
            data.putExtra(ITEM_DESCRIPTION, item)
            setResult(Activity.RESULT_OK, data)
            finish()
        }
        // Sent on every confirm tap, whether or not the form passed.
        AnalyticsManager.trackEvent(
            "NewOrderTruck",
            "add_item_submit",
            dataGroup = AnalyticsManager.DataGroup.BasicGroup
        )
    }

    private fun showAddItemDialog() {
        // A null or blank selection finishes the activity without setting a result. A real
        // selection fills the item text and redraws the sizes.
        SearchDialog(listItem = items?.toList(), onSelectionChanged = {
            keyword = it?.text
            if (!keyword.isNullOrBlank()) {
                bindSizeViews()
            } else {
                finish()
            }
        }).show(supportFragmentManager, "AddItemDescDialog")
    }

    private fun bindSizeViews() {
        binding.itemText.setText(keyword)

        // normal texts
        val smallSize = getString(R.string.truck_size_s)
        val mediumSize = getString(R.string.truck_size_m)
        val largeSize = getString(R.string.truck_size_l)
        val smallSizeWeight = getString(R.string.truck_weight_s)
        val mediumWeight = getString(R.string.truck_weight_m)
        val largeWeight = getString(R.string.truck_weight_l)

        // Every size view is first reset to unselected with the normal format, then only the one
        // matching size is redrawn in the big format. Switching from S to M therefore leaves S
        // normal again.
        binding.sizeSmallText.isSelected = false
        binding.sizeMediumText.isSelected = false
        binding.sizeLargeText.isSelected = false
        binding.sizeSmallText.setHtmlText(
            getString(
                R.string.truck_size_text_format_normal_small,
                smallSize,
                smallSizeWeight
            )
        )
        binding.sizeMediumText.setHtmlText(
            getString(
                R.string.truck_size_text_format_normal_small,
                mediumSize,
                mediumWeight
            )
        )
        binding.sizeLargeText.setHtmlText(
            getString(
                R.string.truck_size_text_format_normal_small,
                largeSize,
                largeWeight
            )
        )
        // Any other value, including null, leaves all three views in the normal state.
        when (size) {
            "S" -> {
                binding.sizeSmallText.isSelected = true
                binding.sizeSmallText.setHtmlText(
                    getString(
                        R.string.truck_size_text_format_big_small,
                        smallSize,
                        smallSizeWeight
                    )
                )
            }

            "M" -> {
                binding.sizeMediumText.isSelected = true
                binding.sizeMediumText.setHtmlText(
                    getString(
                        R.string.truck_size_text_format_big_small,
                        mediumSize,
                        mediumWeight
                    )
                )
            }

            "L" -> {
                binding.sizeLargeText.isSelected = true
                binding.sizeLargeText.setHtmlText(
                    getString(
                        R.string.truck_size_text_format_big_small,
                        largeSize,
                        largeWeight
                    )
                )
            }
        }
        // Recomputes the button state, since size or keyword may have just changed.
        binding.confirmButton.isEnabled = validateForm()
    }

    private fun validateForm(): Boolean {
        val hasSize = !size.isNullOrBlank()
        val allFields = mutableListOf<EditText>().apply {
            add(binding.lengthEdit)
            add(binding.widthEdit)
            add(binding.heightEdit)
            add(binding.weightEdit)
        }
        val valid = try {
            // Accepts whole numbers only: "" or "2.5" throws and makes valid false, and "0" fails
            // the > 0 test.
            allFields.all { it.text.toString().toInt() > 0 }
        } catch (e: Exception) {
            false
        }
        // True when at least one field has text, despite the name.
        val isEmpty = allFields.any { !it.text.isNullOrBlank() }
        // An error needs invalid fields plus either no size or some typed text. With a size chosen
        // and all four fields blank there is none, so size M with empty fields passes and submit
        // sends 0F for each dimension.
        val hasError = !valid && (!hasSize || isEmpty)
        // The visual error ignores size and shows only when some field has text and the set is not
        // valid. In that case blank fields get the error background and filled ones keep the
        // normal one. For example, length "3" with the rest blank marks width, height and weight,
        // while a field holding "0" stays unmarked.
        if (valid || !isEmpty) {
            binding.errorTxt.visibility = View.GONE
            allFields.forEach { it.setBackgroundResource(R.drawable.bg_custom_edit_text) }
        } else {
            allFields.forEach {
                it.setBackgroundResource(
                    if (it.text.isNullOrBlank()) {
                        R.drawable.bg_custom_edit_text_error
                    } else {
                        R.drawable.bg_custom_edit_text
                    }
                )
            }
            binding.errorTxt.visibility = View.VISIBLE
        }
        return !keyword.isNullOrBlank() && !hasError
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.sizeSTxt -> {
                // Tapping the selected size clears it and tapping another replaces it;
                // bindSizeViews then redraws all three views and the button.
                size = if (size == "S") null else "S"
                bindSizeViews()
            }

            R.id.sizeMTxt -> {
                size = if (size == "M") null else "M"
                bindSizeViews()
            }

            R.id.sizeLTxt -> {
                size = if (size == "L") null else "L"
                bindSizeViews()
            }

            R.id.guideBtn -> {
                InfoSheetDialog.factory
                    .newInstance()
                    .show(supportFragmentManager, "TruckItemDesGuideDialog")
            }

            // Reopens the search so the item can be changed; a blank pick there closes the screen.
            R.id.itemTypeLayout -> {
                showAddItemDialog()
            }

            R.id.confirmBtn -> {
                submitItem()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TruckItemDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        intent?.let {
            // TEXT supplies only a keyword. An ITEM extra, if present, overrides it and also
            // restores size and dimensions.
            keyword = it.getStringExtra(TEXT)
            it.getParcelableExtra<ItemDescription>(ITEM)?.let { intentData ->
                keyword = intentData.keyword
                size = intentData.size
                binding.widthEdit.setText(
                    with(intentData.width.orZero().toInt()) {
                        if (this > 0) {
                            this.toString()
                        } else {
                            ""
                        }
                    }
                )
                binding.lengthEdit.setText(
                    with(intentData.length.orZero().toInt()) {
                        if (this > 0) {
                            this.toString()
                        } else {
                            ""
                        }
                    }
                )
                binding.heightEdit.setText(
                    with(intentData.height.orZero().toInt()) {
                        if (this > 0) {
                            this.toString()
                        } else {
                            ""
                        }
                    }
                )
                binding.weightEdit.setText(
                    with(intentData.weight.orZero().toInt()) {
                        if (this > 0) {
                            this.toString()
                        } else {
                            ""
                        }
                    }
                )
            }
        }
        // The fields were filled before any text watcher was attached, so this call is what first
        // validates a prefilled form. A null keyword skips it and leaves the size views undrawn
        // until a selection is made.
        if (keyword != null) bindSizeViews()
        observeItems()
        binding.sizeSmallText.setOnClickListener(this)
        binding.sizeMediumText.setOnClickListener(this)
        binding.sizeLargeText.setOnClickListener(this)
        binding.guideButton.setOnClickListener(this)
        // Each of the four watchers reruns validateForm after every edit, which also updates the
        // error display.
        binding.lengthEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.confirmButton.isEnabled = validateForm()
            }
        })
        binding.widthEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.confirmButton.isEnabled = validateForm()
            }
        })
        binding.heightEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.confirmButton.isEnabled = validateForm()
            }
        })
        binding.weightEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.confirmButton.isEnabled = validateForm()
            }
        })
        binding.confirmButton.setOnClickListener(this)
        binding.itemTypeLayout.setOnClickListener(this)
    }

    companion object {
        /**
         * TEXT and ITEM are keys read from the launching intent; ITEM_DESCRIPTION is the key of
         * the result extra.
         */
        const val TEXT = "text"
        const val ITEM = "item"
        const val ITEM_DESCRIPTION = "ITEM_DESCRIPTION"
    }
}
