/*
 * Feeds a list of TypeIdentify choices to an AdapterView as radio-style rows. Each row shows the
 * item's title and a checked or unchecked icon chosen from its checked flag. getItemId simply
 * returns the position.
 */
package payment.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import app.payment2.TypeIdentify
import util.DrawableLoader
import vn.elsatra.sdk.R

class TypeIdentifyAdapter(private val context : Context, private val dataSource : ArrayList<TypeIdentify>) : BaseAdapter() {

    private val inflater : LayoutInflater
            = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getCount(): Int {
        return dataSource.size
    }

    override fun getItem(position: Int): Any {
        return dataSource[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val identify = dataSource[position] as TypeIdentify
        // A new row is inflated on every call, so each row reflects the item's current checked
        // flag.
        val rowView = inflater.inflate(R.layout.payme_item_type_indentify, null, true)
        val title =  rowView.findViewById<View>(R.id.title) as TextView
        val checkbox =  rowView.findViewById<View>(R.id.checkbox) as ImageView
        // checked must be set on every item; a null flag throws here instead of showing as
        // unchecked.
        if(identify.checked!!){
            DrawableLoader().load(context, checkbox, R.drawable.ic_radio_checked, 1)
        }else{
            checkbox.setImageResource(R.drawable.uncheck)
        }
        bindTitle(identify, title)
        return rowView
    }
    fun bindTitle(typeIdentify: TypeIdentify, titleText: TextView) {
        titleText.text = typeIdentify.title
    }


}
