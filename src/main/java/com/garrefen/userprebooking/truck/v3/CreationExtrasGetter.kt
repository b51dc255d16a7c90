package com.garrefen.userprebooking.truck.v3

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasGetter(
    private val nullableParam1: (() -> CreationExtras)?,
    private val nullableParam2: Fragment
) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The activity's default extras are used only when no producer was passed.
        val ownerViewModel = nullableParam1?.invoke()
        return ownerViewModel ?: nullableParam2.requireActivity().defaultViewModelCreationExtras
    }
}
