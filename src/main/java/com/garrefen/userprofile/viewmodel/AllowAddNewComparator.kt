/*
 * Sorts categories whose allowAddNew() is false ahead of those where it is true.
 */
package com.garrefen.userprofile.viewmodel

import com.garrefen.usercore.model.Category

class AllowAddNewComparator : Comparator<Category> {

    override fun compare(category1: Category, category2: Category) =
        compareValues(!category2.allowAddNew(), !category1.allowAddNew())
}
