package app.state2

import app.state2.a_2

/**
 * True maps to On and false to Off; no other value is returned.
 */
fun fromBoolean(isOn: Boolean): a_2 {
    return if (isOn) a_2.On else a_2.Off
}
