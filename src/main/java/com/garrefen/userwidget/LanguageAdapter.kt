/*
 * Shows a list of languages built from three parallel resource arrays, each row with a name, an
 * icon and a radio button, and keeps one selected row by its index. That index is shared adapter
 * state: rows read it when bound to check their radio button, while a row tap and
 * setSelectedLanguage write it and then redraw every row. Only a tap on a new row passes its
 * Language to the onSelected callback; setSelectedLanguage does not. Until setSelectedLanguage is
 * called, the first row counts as selected.
 */
package com.garrefen.userwidget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class LanguageAdapter(context: Context, private val onSelected: (Language) -> Unit) : RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {



    data class Language(val name: String, val code: String, val icon: Int)
    /**
     * Inner, so the click listener and bind can read and write the adapter's data and
     * selectedIndex directly.
     */
    inner class ViewHolder(containerView: View, private val onSelected: (Language) -> Unit) : RecyclerView.ViewHolder(containerView) {

        private val layoutLanguage: View? = containerView.findViewById(R.id.layoutLanguage)
        private val imvLanguage: ImageView? = containerView.findViewById(R.id.imvLanguage)
        private val tvLanguage: TextView? = containerView.findViewById(R.id.tvLanguage)
        private val rdbSelection: RadioButton? = containerView.findViewById(R.id.rdbSelection)

        init {
            layoutLanguage?.setOnClickListener {
                // A tap on the row that is already selected, or on a row with no position while a
                // layout is pending, does nothing, so onSelected never fires twice in a row for the
                // same language.
                val position = absoluteAdapterPosition
                if (position == RecyclerView.NO_POSITION || selectedIndex == position) return@setOnClickListener

                // Every row is rebound, so the radio button that was checked clears and the tapped
                // one becomes checked.
                selectedIndex = position
                notifyDataSetChanged()

                val language =data.getOrNull(selectedIndex) ?: return@setOnClickListener

                onSelected.invoke(language)
            }
        }

        fun bind(language: Language) {
            tvLanguage?.text = language.name
            imvLanguage?.setImageResource(language.icon)
            rdbSelection?.isChecked = selectedIndex == adapterPosition
        }
    }

    private val data: ArrayList<Language> = ArrayList()
    private val layoutInflater = LayoutInflater.from(context)
    /**
     * Position in data, not a language code.
     */
    private var selectedIndex = 0

    init {
        data.addAll(getLanguagesData(context))
    }

    companion object {
        fun getLanguagesData(context: Context?): List<Language> {
            // Without a context no resources can be read, so the list is empty and the adapter
            // shows no rows.
            context ?: return emptyList()

            val result = ArrayList<Language>()

            val languageNames = context.resources.getStringArray(R.array.languages_name)
            val languageCodes = context.resources.getStringArray(R.array.languages_code)
            val languageIcons = context.resources.obtainTypedArray(R.array.languages_icon)

            // The three arrays are read by the same index, so the codes array must hold at least
            // as many entries as the names array or the lookup throws; an icon entry that is not a
            // resource gives id 0.
            languageNames.forEachIndexed { index, language ->
                val code = languageCodes[index]
                val icon = languageIcons.getResourceId(index, 0)

                result.add(
                    Language(
                        name = language,
                        code = code,
                        icon = icon
                    )
                )
            }

            // The TypedArray is recycled only after every id has been read; it must not be used
            // after this.
            languageIcons.recycle()

            return result
        }
    }

    override fun getItemCount(): Int = data.size

    fun setSelectedLanguage(language: String) {
        // Example: with codes en and vi, asking for fr gives -1 from indexOfFirst, so the first
        // row is selected instead.
        selectedIndex = data.indexOfFirst { it.code == language }
        if (selectedIndex < 0) selectedIndex = 0

        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(layoutInflater.inflate(R.layout.item_language, parent, false), onSelected)
    }
}
