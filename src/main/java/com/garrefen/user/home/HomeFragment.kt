package com.garrefen.user.home

import com.garrefen.user.BaseHomeFragment

/**
 * The earlier home tab. The main screen's home graphs (nav_home, nav_dynamic_home) open
 * DynamicHomeFragment; BaseHomeFragment still counts this one as tab 0.
 */
open class HomeFragment : BaseHomeFragment()
