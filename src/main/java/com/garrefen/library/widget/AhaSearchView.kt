/*
 * Wraps an inflated search layout: an edit text plus a clear button whose visibility follows
 * whether the field has text. Construction inflates the layout, applies the text and hint
 * attributes, then installs the watcher, so the initial visibility is set by hand. Clicking clear
 * empties the field, which fires the watcher and hides the button.
 */
package com.garrefen.library.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import app.util.ViewUtils
import com.garrefen.library.R

class AhaSearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    var edtSearch: AppCompatEditText
    private var clearButton: ImageView

    private fun clearText(view: View) {
        edtSearch.setText("")
    }

    fun addTextWatcher(textWatcher: TextWatcher) {
        edtSearch.addTextChangedListener(textWatcher)
    }

    fun removeTextWatcher(textWatcher: TextWatcher) {
        edtSearch.removeTextChangedListener(textWatcher)
    }

    fun getText(): String {
        return edtSearch.text.toString()
    }

    fun setHint(text: CharSequence?) {
        edtSearch.hint = text
    }

    fun setOnEditorActionListener(onEditorActionListener: TextView.OnEditorActionListener) {
        edtSearch.setOnEditorActionListener(onEditorActionListener)
    }

    /**
     * Replaces any earlier focus listener on the field, and only the focus flag is passed on.
     */
    fun setOnFocusListener(callBack: (Boolean) -> Unit) {
        edtSearch.setOnFocusChangeListener { view, isFocused ->
            callBack.invoke(isFocused)
        }
    }

    fun setText(text: CharSequence?) {
        edtSearch.setText(text)
    }

    init {
        // With a root given, inflate attaches the layout to this view and returns this view, so
        // the lookups search its new children.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_aha_search_view, this)
        edtSearch = view.findViewById(R.id.edtSearch)
        clearButton = view.findViewById(R.id.imvClearSearch)

        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AhaSearchView)
            val text = typedArray.getString(R.styleable.AhaSearchView_text)
            setText(text)
            val hint = typedArray.getString(R.styleable.AhaSearchView_hint)
            setHint(hint)
            typedArray.recycle()
        }

        edtSearch.addTextChangedListener(
            object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    val text = s.toString()
                    if (text.isNotEmpty()) {
                        ViewUtils.visible(clearButton)
                    } else {
                        // Invisible keeps the button's space, so the field width does not change
                        // as text comes and goes.
                        ViewUtils.invisible(clearButton)
                    }
                }
            }
        )

        // The watcher was added after the attribute text was set, so it never saw that text; this
        // check covers it.
        if (getText().isNotEmpty()) {
            ViewUtils.visible(clearButton)
        }
        clearButton.setOnClickListener { clearText(it) }
        // Set after the superclass has read the attributes, so it replaces any background given in
        // XML.
        setBackgroundResource(R.drawable.bg_search_view_new)
    }

}
