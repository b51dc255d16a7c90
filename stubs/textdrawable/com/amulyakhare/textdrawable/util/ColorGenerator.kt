// Stand-in for TextDrawable's ColorGenerator (com.amulyakhare:textdrawable): picks one colour of a
// fixed palette at random.
package com.amulyakhare.textdrawable.util

import java.util.Random

class ColorGenerator private constructor(private val colors: List<Int>) {
    private val random = Random(System.currentTimeMillis())

    fun getRandomColor(): Int = colors[random.nextInt(colors.size)]

    companion object {
        @JvmField
        val DEFAULT = ColorGenerator(listOf(0xfff16364.toInt(), 0xfff58559.toInt(), 0xfff9a43e.toInt(), 0xffe4c62e.toInt(),
            0xff67bf74.toInt(), 0xff59a2be.toInt(), 0xff2093cd.toInt(), 0xffad62a7.toInt()))
    }
}
