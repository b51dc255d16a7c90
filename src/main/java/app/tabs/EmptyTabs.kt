/*
 * Tab provider that supplies no tabs, returning an empty array.
 */
package app.tabs

import app.core.Tab
import app.core.TabProvider

class EmptyTabs : TabProvider() {
    override fun getTabs(): Array<Tab> = emptyArray()
}
