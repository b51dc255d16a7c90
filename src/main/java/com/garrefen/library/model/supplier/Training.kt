/*
 * Pairs nullable course and category lists; either may be absent.
 */
package com.garrefen.library.model.supplier

data class Training (
    val courses: List<CoursesItem>?,
    val categories: List<CategoriesItem>?
)
