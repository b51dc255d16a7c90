/*
 * A titled panel that inflates its layout, then shows one SummaryRowView per SummaryRow inside a
 * LinearLayout container. populate rebuilds the rows from a list, and setText sets the title text.
 */
package vn.elsatra.sdk.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.payment2.SummaryRow
import java.util.ArrayList
import vn.elsatra.sdk.R

class InfoPayment : RelativeLayout {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context, attrs)
    }

    lateinit var listView: LinearLayout
    lateinit var textView: TextView

    private fun initView(context: Context, attrs: AttributeSet?) {
        val view = LayoutInflater.from(context)
        // Attaching to this lets findViewById locate the text and the list container.
        view.inflate(R.layout.payme_info_payment, this, true)
        textView = findViewById(R.id.txtTitle)
        listView = findViewById(R.id.recipe_list_view)
    }

    fun populate(list: ArrayList<SummaryRow>) {
        // Clearing first makes repeated calls replace the rows rather than append to them, and an
        // empty list leaves the container empty.
        listView.removeAllViews();
        list.forEach {
            listView.addView(SummaryRowView(context, it))
        }
    }


    fun setText(text: String?) {
        textView.text = text
    }
}
