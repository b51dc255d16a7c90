/*
 * Bottom sheet that lists languages in a RecyclerView, marks the current one and passes the picked
 * Language to a callback. show() sets language and onSelected before the sheet is displayed.
 * onCreateView inflates the binding, and onViewCreated wires up the adapter and the close button.
 */
package com.garrefen.userwidget.dialog

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrefen.userwidget.LanguageAdapter
import com.garrefen.userwidget.LanguageAdapter.Language
import com.garrefen.userwidget.databinding.DialogSelectLanguageBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SelectLanguageDialog : BottomSheetDialogFragment() {
	private var _binding: DialogSelectLanguageBinding? = null
	/**
	 * Throws while _binding is null, for example before onCreateView has run.
	 */
	private val binding get() = _binding!!

	var language: String? = null
	lateinit var onSelected: (Language) -> Unit

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View? {
		// Inflate the layout for this fragment
		_binding = DialogSelectLanguageBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.rcvLanguages.layoutManager = LinearLayoutManager(requireContext())
		binding.rcvLanguages.adapter =
			LanguageAdapter(requireContext()) {
				// Dismissal and the callback run 100 ms after the tap on the current thread's
				// looper, with dismiss first.
				Handler().postDelayed({
					dismiss()
					// Skips the callback when onSelected was never assigned, for example when the
					// fragment manager recreates the dialog without show().
					if (::onSelected.isInitialized) onSelected(it)
				}, 100L)
			}.apply {
				// Defaults to "vi" when no language was given.
				setSelectedLanguage(language ?: "vi")
			}

        binding.closeBtn.setOnClickListener { dismiss() }
	}

	companion object {
		fun show(
			fragmentManager: FragmentManager,
			language: String?,
			onSelected: (Language) -> Unit,
		) {
			SelectLanguageDialog().apply {
				// These are assigned before show() so that onViewCreated can read them.
				this.language = language
				this.onSelected = onSelected
				show(fragmentManager, "SelectLanguageDialog")
			}
		}
	}
}
