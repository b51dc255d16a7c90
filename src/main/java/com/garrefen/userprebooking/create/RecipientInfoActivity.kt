package com.garrefen.userprebooking.create

import androidx.lifecycle.Observer
import com.garrefen.library.model.order.ItemDescription

class   RecipientInfoActivity
{
    // Adapts a plain function to a LiveData Observer.
    private class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
        override fun onChanged(value: T) {
            function(value)
        }
    }

    private class DescriptionListAdder(private val activity: RecipientInfoActivity)
        : (ItemDescription?) -> Unit {
        override fun invoke(description: ItemDescription?) {
            // Only descriptions with non-null, non-empty text are added. Null or empty ones are
            // dropped.
            if (description != null && description.text != null && description.text!!.isNotEmpty()) {
                activity.binding.itemDescription.add(description)
            }
        }
    }
}
