/*
 * Function wrapper that returns the same fragment it was built with on every call.
 */
package com.garrefen.userprebooking.truck.v3

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
