/*
 * Groups the home, link and extra bars plus the ads flag, as read from remote config.
 */
package com.garralix.building.data

import androidx.annotation.Keep

@Keep
class RootBottomBars(
    val home: BottomBar? = null, val adsEnabled: Boolean = true, val link: BottomBar? = null,
    val others: List<BottomBar>? = null
)
