/*
 * Groups the home, link and extra bars plus the ads flag, as read from remote config.
 */
package com.garralix.building.data

import androidx.annotation.Keep

@Keep
class RootBottomBars(
    val home: BottomBar?, val adsEnabled: Boolean = true, val link: BottomBar?,
    val others: List<BottomBar>?
)
