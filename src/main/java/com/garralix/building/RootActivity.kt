/*
 * Builds the root screen: inflates the layout, binds its views into a RootBinding, then sets up
 * banner and reward ads and the bottom-bar buttons from remote-config strings. onCreate must run
 * before onResume, which reads the banner it creates and shows or hides the banner row based on
 * the stored free-ads time. A missing view throws. A bottom-bar string that cannot be read skips
 * all bar setup. A bar entry with no url ends onCreate early, leaving later bars unconfigured.
 */
package com.garralix.building

import actions.ClickAction
import ads.BannerHolder
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import base.BaseActivity
import com.garralix.building.data.BottomBar
import com.garralix.building.data.RootBottomBars
import com.google.adsbase.tools.AdsConfig
import com.google.gson.Gson
import config.RemoteConfig
import core.AdsSettings
import json.ConfigParser
import listeners.ActivityClickListener
import app.ui.listeners.BottomBarClickListener
import app.ui.listeners.DebugToggleClickListener
import loaders.RewardAdListener
import loaders.Rewards
import rewards.AdState
import utils.ContextHolder
import views.RootBinding

class RootActivity : BaseActivity() {

    lateinit var binding: RootBinding
    lateinit var banner: BannerHolder

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.root, null, false)

        // Fails fast with the resource name of the absent view. Every lookup below falls back to
        // it when it finds no view, so a layout lacking any listed id makes creation crash.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val container = ViewBindings.findChildViewById<LinearLayout>(view, R.id.container)
            ?: missingView(R.id.container)
        val freeAdsButton = ViewBindings.findChildViewById<Button>(view, R.id.freeAdsButton)
            ?: missingView(R.id.freeAdsButton)
        val mainButton = ViewBindings.findChildViewById<Button>(view, R.id.mainButton)
            ?: missingView(R.id.mainButton)
        val homeButton = ViewBindings.findChildViewById<Button>(view, R.id.homeButton)
            ?: missingView(R.id.homeButton)
        val linkButton = ViewBindings.findChildViewById<Button>(view, R.id.linkButton)
            ?: missingView(R.id.linkButton)
        val extraButton = ViewBindings.findChildViewById<Button>(view, R.id.extraButton)
            ?: missingView(R.id.extraButton)
        val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.titleText)
            ?: missingView(R.id.titleText)
        val root = view as LinearLayout
        val rootBinding = RootBinding()
        rootBinding.container = container
        rootBinding.freeAdsButton = freeAdsButton
        rootBinding.mainButton = mainButton
        rootBinding.homeButton = homeButton
        rootBinding.linkButton = linkButton
        rootBinding.extraButton = extraButton
        rootBinding.titleText = titleText
        binding = rootBinding
        setContentView(root)
        // Created before any early return below, so onResume can use it whenever view binding
        // succeeded.
        banner = BannerHolder(this)
        val config = ConfigParser.parse<AdsConfig>(
            RemoteConfig.getInstance().getString("bannerConfig")
        )
        // A null parse result leaves the banner without setup, while the rest of the screen still
        // loads.
        if (config != null) {
            banner.setup(config)
        }

        val rewardConfig = ConfigParser.parse<AdsConfig>(
            RemoteConfig.getInstance().getString("rewardConfig")
        )
        if (rewardConfig != null) {
            // Replace the queued reward ads with the ones built from the remote config
            val manager = Rewards.manager
            val rewardAds = rewardConfig.createReward(manager.context).toTypedArray()
            val states = manager.states
            // Both lists are cleared and then refilled in step, so index i of states always
            // belongs to index i of the queued ads.
            states.clear()
            val queuedAds = manager.ads
            queuedAds.clear()
            for (ad in rewardAds) {
                val state = AdState()
                state.pending = true
                // Inserting at index 0 reverses the order: ads [A, B, C] end up queued as [C, B,
                // A], and each state stays paired with its ad.
                states.add(0, state)
                queuedAds.add(0, ad)
                ad.setListener(RewardAdListener(state, manager, ad, 3))
            }
        }

        binding.titleText.setOnClickListener(DebugToggleClickListener())
        binding.mainButton.setOnClickListener(ActivityClickListener(this, DEFAULT_FLAG))
        binding.extraButton.setOnClickListener(ActivityClickListener(this, 1))
        val bbsStr = RemoteConfig.getInstance().getString("rootBottomBars")
        var rootBottomBars: RootBottomBars? = null
        try {
            // Any exception is swallowed, leaving rootBottomBars null, so none of the bottom bars
            // below are set up.
            rootBottomBars = Gson().fromJson(bbsStr, RootBottomBars::class.java)
        } catch (e: Exception) {
        }
        if (rootBottomBars != null) {
            // One action instance is shared by every bar listener created below.
            val clickAction = ClickAction(4, this)
            if (rootBottomBars.home != null) {
                // A home bar without a url returns from onCreate, so the link, free-ads and extra
                // bars are never set up.
                if (rootBottomBars.home.url == null) return
                binding.homeButton.visibility = View.VISIBLE
                binding.homeButton.setOnClickListener(
                    BottomBarClickListener(clickAction, rootBottomBars.home, 0)
                )
            }
            if (rootBottomBars.link != null) {
                // Same early exit: a link with no url skips the free-ads button and all extra
                // bars.
                if (rootBottomBars.link.url == null) return
                binding.linkButton.visibility = View.VISIBLE
                binding.linkButton.setOnClickListener(
                    BottomBarClickListener(clickAction, rootBottomBars.link, 1)
                )
            }
            if (rootBottomBars.adsEnabled) {
                // The free-ads button appears only when the config allows ads and the free-ads
                // duration is positive.
                if (AdsSettings.getFreeAdsDuration() > 0L) {
                    binding.freeAdsButton.visibility = View.VISIBLE
                    binding.freeAdsButton.setOnClickListener(ActivityClickListener(this, 2))
                }
            }
            if (rootBottomBars.others != null) {
                rootBottomBars.others.forEachIndexed { index, other ->
                    if (other.url == null) return
                    val button = Button(this).apply {
                        // Colors cycle by position: with three palette entries, the fourth button
                        // (index 3) reuses the first color.
                        setBackgroundColor(Color.parseColor(
                            BottomBar.BOTTOM_BAR_COLORS[index % BottomBar.BOTTOM_BAR_COLORS.size]
                        ))
                        setTextColor(Color.parseColor("#FFFFFF"))
                        // Converts 150 dp to pixels using the display density, e.g. 300 px at
                        // density 2.
                        minimumWidth = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 150f,
                            ContextHolder.getContext().resources.displayMetrics
                        ).toInt()
                        text = other.title
                        // The third argument is 2 for extra bars, versus 0 for home and 1 for
                        // link.
                        setOnClickListener(BottomBarClickListener(clickAction, other, 2))
                    }
                    binding.container.addView(button)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val bannerViews = banner.views
        // remaining is the stored end time minus now in ms. It is negative once that time has
        // passed or when nothing is stored (default 0). Example with a 3600000 ms duration: an end
        // time 1000000 ms ahead counts as free ads, so the banner row is hidden. An end time
        // 5000000 ms ahead exceeds the duration, counts as 0, and the row stays visible.
        val remaining = AdsSettings.instance.prefs.getLong("free_ads_time", 0L) -
            System.currentTimeMillis()
        // Remaining free-ads time beyond the allowed duration counts as none
        val freeAds = (if (remaining > AdsSettings.getFreeAdsDuration()) 0L else remaining) > 0L
        bannerViews.row.visibility = if (freeAds) View.GONE else View.VISIBLE
        bannerViews.bannerView.load()
        banner.resume()
    }
}
