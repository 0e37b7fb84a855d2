/*
 * Describes one configurable bottom-bar entry (title, type, url) and holds the color palette that
 * extra bar buttons cycle through.
 */
package com.garralix.building.data

import androidx.annotation.Keep

@Keep
class BottomBar(val title: String?, val type: Int = BOTTOM_BAR_INTENT, val url: String?) {
    companion object {
        const val BOTTOM_BAR_INTENT = 0
        const val BOTTOM_BAR_INNERWEB = 1

        val BOTTOM_BAR_COLORS = arrayOf("#7f8c8d", "#2ecc71", "#e74c3c")
    }
}
