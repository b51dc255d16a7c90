/*
 * Gets a PageViewModel scoped to this fragment and hands it a section number from the fragment
 * arguments in onCreate. onCreateView then returns a bare TextView.
 */
package com.garrefen.userprebooking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import viewmodel.PageViewModel

/**
 * A placeholder fragment containing a simple view.
 */
class PlaceholderFragment : Fragment() {
    private lateinit var pageViewModel: PageViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageViewModel = ViewModelProviders.of(this).get(PageViewModel::class.java).apply {
            // Bundle.getInt gives 0 for a missing key, so the fallback of 1 applies only when the
            // fragment has no arguments bundle at all.
            setSectionNumber(arguments?.getInt(ARG_SECTION_NUMBER) ?: 1)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The view is built in code on the fragment's context rather than inflated, and the
        // container is not used.
        val textView = TextView(context)
        return textView
    }

    companion object {
        /**
         * The fragment argument representing the section number for a
         * fragment.
         */
        private const val ARG_SECTION_NUMBER = "section_number"
    }
}
