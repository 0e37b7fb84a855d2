/*
 * Makes one View.OnClickListener class serve as many handlers: kind picks a branch in onClick, and
 * target is cast to the type that branch expects, so a mismatched pair fails at the cast when the
 * view is clicked. Some branches act directly by clearing text, toggling password masking, going
 * back, dismissing dialogs or removing an overlay window. The rest hand the clicked view to a
 * handler of the target type. Kinds 0 to 15 are matched exactly, and every other kind is treated
 * as the IntegrationInspectorActivity case.
 */
package app.callbacks

import android.app.Activity
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.LinearLayout
import app.dialogs.ConfirmDialog
import app.overlay.OverlayController
import app.screens.ScreenFragment
import app.sheets.ActionDialog
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.android.gms.internal.ads.u2_2
import com.google.android.material.datepicker.l_2
import com.my.target.d_2
import com.my.target.l9
import com.my.target.x8_2
import com.my.target.x_2
import com.yandex.div.internal.widget.SelectView
import com.yandex.div.internal.widget.SwitchView
import com.yandex.div.internal.widget.menu.OverflowMenuWrapper
import com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity

/**
 * Click listener whose action is selected by [kind] and applied to [target].
 */
class ClickDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val dispatcher = target as ClearTextIconDelegate
                val editText = dispatcher.editText
                // Nothing happens when the delegate has no edit text; otherwise the text is
                // cleared and the icon refreshed to match.
                if (editText != null) {
                    editText.text?.clear()
                    dispatcher.refreshIconState()
                }
            }
            1 -> {
                val dispatcher = target as DropdownIconDelegate
                dispatcher.toggleDropdown()
            }
            2 -> {
                val dispatcher = target as PasswordToggleIconDelegate
                dispatcher.passwordField?.let { field ->
                    val selectionIndex = field.selectionEnd
                    val current = dispatcher.passwordField?.transformationMethod
                    // Masked text becomes visible by removing the method, and any other state,
                    // including null, becomes masked.
                    if (current is PasswordTransformationMethod) {
                        field.transformationMethod = null
                    } else {
                        field.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionIndex >= 0) {
                        field.setSelection(selectionIndex)
                    }
                    dispatcher.refreshIconState()
                }
            }
            3 -> {
                val dispatcher = target as ScreenFragment
                val activity = dispatcher.getActivity()
                // A fragment that is not attached to an activity gets null here, and the click is
                // ignored.
                activity?.onBackPressed()
            }
            4 -> {
                val dispatcher = target as ConfirmDialog
                // In both dialog branches dismissal comes before the callback; ActionDialog
                // reports result 0 only when a callback is set.
                dispatcher.dismiss()
                dispatcher.onConfirm.run()
            }
            5 -> {
                val dispatcher = target as ActionDialog
                dispatcher.dismiss()
                dispatcher.callback?.onResult(0)
            }
            6 -> {
                // Kinds 6 to 9 each cast target to a different type and pass it the clicked view.
                val dispatcher = target as d_2
                dispatcher.a(v)
            }
            7 -> {
                val dispatcher = target as l9
                dispatcher.a(v)
            }
            8 -> {
                val dispatcher = target as x_2
                dispatcher.a(v)
            }
            9 -> {
                val dispatcher = target as x8_2
                dispatcher.a(v)
            }
            10 -> {
                val dispatcher = target as OverlayController
                // After state is set to VISIBLE, the container's layout is removed from the
                // activity window synchronously by removeViewImmediate.
                dispatcher.state = View.VISIBLE
                (dispatcher.host as Activity).windowManager
                    .removeViewImmediate((dispatcher.container as u2_2).c as LinearLayout)
            }
            11 -> {
                val dispatcher = target as MaxNativeAd
                MaxNativeAdView.b(dispatcher, v)
            }
            12 -> {
                val view = target as l_2
                view.n()
                throw NullPointerException()
            }
            13 -> {
                val view = target as SelectView
                // Kinds 13 to 15 and the default branch pass the target and the clicked view to a
                // static handler on the target's class.
                SelectView.d(view, v)
            }
            14 -> {
                val view = target as SwitchView
                SwitchView.a(view, v)
            }
            15 -> {
                val view = target as OverflowMenuWrapper
                OverflowMenuWrapper.a(view, v)
            }
            else -> {
                val view = target as IntegrationInspectorActivity
                IntegrationInspectorActivity.d(view, v)
            }
        }
    }
}
