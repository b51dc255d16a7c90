/*
 * Shows a bottom sheet with up to two tappable options, each with an icon and a label, and reports
 * the chosen one as 1 or 2 through a callback. Factory.create fills the fields through the setters
 * before the sheet is shown, and onViewCreated copies them into the inflated binding and wires the
 * clicks. An option whose name is null or empty is hidden along with its divider.
 */
package com.garrefen.userprebooking.draft

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding4.DialogOptionsBinding
import app.util.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ChoiceBottomSheet : BottomSheetDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; getBinding throws if it is read
     * outside that window.
     */
    private var binding: DialogOptionsBinding? = null
    private val getBinding get() = binding!!

    /**
     * Drawable resource ids; a null id leaves the layout's own icon in place.
     */
    private var icon1: Int? = null
    private var icon2: Int? = null
    private var name1: String? = null
    private var name2: String? = null
    /**
     * Receives 1 for the first option and 2 for the second; when null, a tap only closes the
     * sheet.
     */
    private var onClicked: ((Int) -> Unit)? = null


    fun setIcon1(icon1: Int?) {
        this.icon1 = icon1
    }

    fun setIcon2(icon2: Int?) {
        this.icon2 = icon2
    }

    fun setName1(name1: String?) {
        this.name1 = name1
    }

    fun setName2(name2: String?) {
        this.name2 = name2
    }

    fun setOnClicked(onClicked: ((Int) -> Unit)?) {
        this.onClicked = onClicked
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // A recreated instance has lost its names, icons and callback, so it is closed instead of shown.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        binding = DialogOptionsBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each value is applied only when set, so unset fields keep the layout defaults.
        icon1?.let { getBinding.iconOne.setImageResource(it) }
        icon2?.let { getBinding.iconTwo.setImageResource(it) }
        name1?.let { getBinding.nameOne.text = it }
        name2?.let { getBinding.nameTwo.text = it }
        getBinding.optionOne.setOnClickListener {
            // dismiss() is called before the callback runs, for both options.
            dismiss()
            onClicked?.invoke(1)
        }
        getBinding.optionTwo.setOnClickListener {
            dismiss()
            onClicked?.invoke(2)
        }
        // Visibility depends on the name alone, so an option that has an icon but name1 = "" is
        // still hidden with its divider.
        if (name1.isNullOrEmpty()) {
            ViewUtils.hide(getBinding.optionOne)
            ViewUtils.hide(getBinding.dividerOne)
        }
        if (name2.isNullOrEmpty()) {
            ViewUtils.hide(getBinding.optionTwo)
            ViewUtils.hide(getBinding.dividerTwo)
        }
    }

    companion object Factory {

        /**
         * All arguments are non-null here, yet an empty name still hides its option in
         * onViewCreated.
         */
        fun create(
            icon1: Int, icon2: Int, name1: String, name2: String, onClicked: ((Int) -> Unit)
        ): ChoiceBottomSheet {
            return ChoiceBottomSheet().apply {
                setIcon1(icon1)
                setIcon2(icon2)
                setName1(name1)
                setName2(name2)
                setOnClicked(onClicked)
            }
        }
    }

}
