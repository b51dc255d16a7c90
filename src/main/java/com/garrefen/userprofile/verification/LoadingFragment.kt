package com.garrefen.userprofile.verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garrefen.userwidget.databinding.FragmentLoadingBinding

/**
 * Supplies the library loading fragment's view by inflating FragmentLoadingBinding without
 * attaching it to the container. It keeps the binding and returns its root.
 */
class LoadingFragment : com.garrefen.library.LoadingFragment(){

    private var binding: FragmentLoadingBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLoadingBinding.inflate(inflater, container, false)

        return binding?.root
    }
}
