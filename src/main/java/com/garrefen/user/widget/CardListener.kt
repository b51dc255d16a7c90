package com.garrefen.user.widget

import android.view.View

/**
 * Callbacks that receive the card view once it has collapsed or expanded.
 */
interface CardListener {

    /**
     * called when the card is collapsed
     *
     * @param view: card view
     */
    fun onCardCollapsed(view: View)

    /**
     * called when the card is expanded
     *
     * @param view: card view
     */
    fun onCardExpanded(view: View)
}
