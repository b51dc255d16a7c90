/*
 * Shows a static loading layout by inflating fragment_loading without attaching it to the
 * container.
 */
package com.garrefen.user.verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garrefen.user.R

class LoadingFragment : r6.BaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_loading, container, false)
}
