/*
 * Lets the user describe one truck item (a keyword, one of three sizes and four numeric
 * dimensions) and returns it to the caller as an ItemDescription. onCreate seeds the keyword, size
 * and fields from the launching intent, then observeItems loads categories from apiController and
 * opens AddItemDescDialog when no keyword is set yet. The keyword and size fields are shared
 * state: the size labels and the dialog callback change them, updateViews redraws from them, and
 * canConfirm gates both the confirm button and confirmItem on them. A blank dialog choice closes
 * the screen without setting a result.
 */
package com.garrefen.user.module.truck

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.garrefen.library.model.order.ItemDescription
import com.garrefen.library.widget.HtmlTextView
import com.garrefen.user.R
import com.garrefen.user.order.create.AddItemDescDialog
import api.ApiController
import resource.ResourceStatus
import dialog.TruckItemDesGuideDialog
import javax.inject.Inject
import qm.m0

class TruckItemDetailActivity : TruckBaseActivity(), View.OnClickListener {

    @Inject
    lateinit var apiController: ApiController

    /**
     * Set from the "text" extra, the "item" extra or the dialog callback; confirming requires it
     * to be non-blank.
     */
    private var keyword: String? = null // if null -> show selection dialog

    /**
     * Set by the three size labels or taken from the "item" extra; any other value leaves no label
     * highlighted.
     */
    private var size: String? = null // "S" - "M" - "L"

    /**
     * Categories from the last finished load, passed to the dialog; null until a load finishes,
     * and possibly null after an error that carries no data.
     */
    private var items: List<ItemDescription>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_truck_item_desc)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }
        if (intent != null) {
            // The "item" extra, when present, replaces this keyword with its own.
            keyword = intent.getStringExtra("text")
            val itemDes = intent.getParcelableExtra<ItemDescription>("item")
            // An item extra restores the keyword, size and all four dimensions for editing.
            if (itemDes != null) {
                //show item
                keyword = itemDes.keyword
                size = itemDes.size
                // The fraction is kept, so a stored width of 12.7 shows as "12.7" and is sent
                // back as 12.7 if left unedited.
                findViewById<AppCompatEditText>(R.id.widthEdit).setText(
                    itemDes.width.toString()
                )
                findViewById<AppCompatEditText>(R.id.lengthEdit).setText(
                    itemDes.length.toString()
                )
                findViewById<AppCompatEditText>(R.id.heightEdit).setText(
                    itemDes.height.toString()
                )
                findViewById<AppCompatEditText>(R.id.weightEdit).setText(
                    itemDes.weight.toString()
                )
            }
        }
        // The labels are redrawn only when a keyword is already known; otherwise the dialog
        // callback triggers the first redraw.
        if (keyword != null) {
            updateViews()
        }
        observeItems()
        findViewById<HtmlTextView>(R.id.sizeSTxt).setOnClickListener(this)
        findViewById<HtmlTextView>(R.id.sizeMTxt).setOnClickListener(this)
        findViewById<HtmlTextView>(R.id.sizeLTxt).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.guideBtn).setOnClickListener(this)
        // The dimension fields are filled above before these watchers are attached, so prefilling
        // does not run them. Each watcher re-checks canConfirm, which looks only at keyword and
        // size, so typing here re-evaluates the button but does not change its outcome.
        findViewById<AppCompatEditText>(R.id.lengthEdit).addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                //check here if we enable confirm button
                findViewById<AppCompatButton>(R.id.confirmBtn).setEnabled(canConfirm())
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })
        findViewById<AppCompatEditText>(R.id.widthEdit).addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                //check here if we enable confirm button
                findViewById<AppCompatButton>(R.id.confirmBtn).setEnabled(canConfirm())
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })
        findViewById<AppCompatEditText>(R.id.heightEdit).addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                //check here if we enable confirm button
                findViewById<AppCompatButton>(R.id.confirmBtn).setEnabled(canConfirm())
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })
        findViewById<AppCompatEditText>(R.id.weightEdit).addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                //check here if we enable confirm button
                findViewById<AppCompatButton>(R.id.confirmBtn).setEnabled(canConfirm())
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })
        findViewById<AppCompatButton>(R.id.confirmBtn).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.itemTypeLayout).setOnClickListener(this)
    }

    /**
     * Returns the field as a Float, or 0f when the text cannot be parsed: "" or "abc" gives 0f,
     * while "3.5" gives 3.5f. An empty dimension is therefore sent as 0 instead of blocking
     * confirmation.
     */
    private fun parseFloatText(text: EditText): Float {
        try {
            return text.text.toString().toFloat()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0f
    }

    private fun observeItems() {
        // Loading states are ignored, and both success and error end the wait. On error, items
        // takes whatever data the resource carries. Each finished emission reopens the dialog for
        // as long as the keyword is still blank.
        apiController.getItemCategories().observe(this) {
            if (it.status() == ResourceStatus.SUCCESS || it.status() == ResourceStatus.ERROR) {
                items = it.data() as List<ItemDescription>?
                //if already got keyword -> return
                if (keyword.isNullOrBlank())
                    showAddItemDialog()
            }
        }
    }

    /**
     * One listener serves every clickable view. The size labels store their code and redraw, and
     * the item row reopens the picker.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.confirmBtn -> {
                confirmItem()
            }
            R.id.guideBtn -> {
                TruckItemDesGuideDialog.newInstance().show(supportFragmentManager, "TruckItemDesGuideDialog")
            }
            R.id.sizeSTxt -> {
                size = "S"
                updateViews()
            }
            R.id.sizeMTxt -> {
                size = "M"
                updateViews()
            }
            R.id.sizeLTxt -> {
                size = "L"
                updateViews()
            }
            R.id.itemTypeLayout -> {
                showAddItemDialog()
            }
        }
    }

    /**
     * refresh views with keyword and size
     */
    private fun updateViews() {
        findViewById<AppCompatTextView>(R.id.itemTxt).setText(keyword)
        val sizeSText = getString(R.string.truck_size_s)
        val sizeMText = getString(R.string.truck_size_m)
        val sizeLText = getString(R.string.truck_size_l)
        val weightSText = getString(R.string.truck_weight_s)
        val weightMText = getString(R.string.truck_weight_m)
        val weightLText = getString(R.string.truck_weight_l)
        // Every label is first reset to unselected with the normal format, so only one can end up
        // highlighted. For example, switching from S to M clears S before M is drawn with the big
        // format.
        findViewById<HtmlTextView>(R.id.sizeSTxt).setSelected(false)
        findViewById<HtmlTextView>(R.id.sizeMTxt).setSelected(false)
        findViewById<HtmlTextView>(R.id.sizeLTxt).setSelected(false)
        //reset all of shit
        findViewById<HtmlTextView>(R.id.sizeSTxt).setHtmlText(
            getString(
                R.string.truck_size_text_format_normal_small, sizeSText, weightSText
            )
        )
        findViewById<HtmlTextView>(R.id.sizeMTxt).setHtmlText(
            getString(
                R.string.truck_size_text_format_normal_small, sizeMText, weightMText
            )
        )
        findViewById<HtmlTextView>(R.id.sizeLTxt).setHtmlText(
            getString(
                R.string.truck_size_text_format_normal_small, sizeLText, weightLText
            )
        )
        // A null or unknown size matches no branch, leaving all three labels unselected in the
        // normal format.
        when (size) {
            "S" -> {
                findViewById<HtmlTextView>(R.id.sizeSTxt).setSelected(true)
                findViewById<HtmlTextView>(R.id.sizeSTxt).setHtmlText(
                    getString(
                        R.string.truck_size_text_format_big_small, sizeSText, weightSText
                    )
                )
            }
            "M" -> {
                findViewById<HtmlTextView>(R.id.sizeMTxt).setSelected(true)
                findViewById<HtmlTextView>(R.id.sizeMTxt).setHtmlText(
                    getString(
                        R.string.truck_size_text_format_big_small, sizeMText, weightMText
                    )
                )
            }
            "L" -> {
                findViewById<HtmlTextView>(R.id.sizeLTxt).setSelected(true)
                findViewById<HtmlTextView>(R.id.sizeLTxt).setHtmlText(
                    getString(
                        R.string.truck_size_text_format_big_small, sizeLText, weightLText
                    )
                )
            }
        }

        //check here if we enable confirm button
        findViewById<AppCompatButton>(R.id.confirmBtn).setEnabled(canConfirm())
    }

    /**
     * Builds the result in constructor order: keyword, size, width, length, height, weight. The !!
     * operators rely on canConfirm having just found both keyword and size non-blank.
     */
    private fun confirmItem() {
        if (canConfirm()) {
            val intent = Intent()
            intent.putExtra(
                "ITEM_DESCRIPTION",
                ItemDescription(
                    keyword!!,
                    size!!,
                    parseFloatText(findViewById<AppCompatEditText>(R.id.widthEdit)),
                    parseFloatText(findViewById<AppCompatEditText>(R.id.lengthEdit)),
                    parseFloatText(findViewById<AppCompatEditText>(R.id.heightEdit)),
                    parseFloatText(findViewById<AppCompatEditText>(R.id.weightEdit))
                )
            )
            // The caller reads the ItemDescription from the "ITEM_DESCRIPTION" extra of this
            // RESULT_OK intent.
            setResult(Activity.RESULT_OK, intent)

            finish()
        }
    }

    /**
     * True only when both keyword and size are non-blank; the dimension values play no part.
     */
    private fun canConfirm() =
            try {
                !keyword.isNullOrBlank() && !size.isNullOrBlank()
            } catch (e: Exception) {
                false
            }

    private fun showAddItemDialog() {
        // The callback receives the chosen keyword. A null or blank choice finishes the activity
        // with no result set, which Android reports to the caller as RESULT_CANCELED. Any other
        // choice redraws the views with the new keyword.
        AddItemDescDialog(items?.m0(), {
            keyword = it
            if (keyword.isNullOrBlank()) {
                finish()
            } else
                updateViews()
        }).show(supportFragmentManager, "AddItemDescDialog")
    }
}
