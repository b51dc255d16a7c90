/*
 * Extends InputListener with two rotary scroll callbacks, each returning a Boolean.
 */
package app.input

import m3.InputListener

interface RotaryScrollListener : InputListener {
    public fun onRotaryScrollEvent(event: RotaryScrollEvent): Boolean
    public fun onPreRotaryScrollEvent(event: RotaryScrollEvent): Boolean
}
