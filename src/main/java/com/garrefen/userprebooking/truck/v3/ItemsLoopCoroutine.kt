package com.garrefen.userprebooking.truck.v3

import f1.b0_2

/**
 * Suspending, so it must run inside a coroutine, such as the one ItemsAddClick launches.
 */
internal suspend fun ItemsLoopCoroutine(section: b0_2, i: Int) {
    section.m(i)
}
