// Stand-in for the payment SDK's summary row (not in the tree): a label and its value on one line, in the row's
// colours, with a divider below unless it is the last row.
package vn.elsatra.sdk.component

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.payment2.SummaryRow

class SummaryRowView(context: Context, row: SummaryRow) : LinearLayout(context) {
    init {
        orientation = VERTICAL
        val line = LinearLayout(context).apply { orientation = HORIZONTAL }
        line.addView(TextView(context).apply {
            text = row.label
            textSize = row.textSize
            row.labelColor?.let { setTextColor(it) }
        }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        line.addView(TextView(context).apply {
            text = row.value
            textSize = row.textSize
            row.valueColor?.let { setTextColor(it) }
        }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(line)
        if (!row.isEnd) {
            addView(View(context).apply { setBackgroundColor(Color.LTGRAY) }, LayoutParams(LayoutParams.MATCH_PARENT, 1))
        }
    }
}
