/*
 * Defers single-target actions behind one Runnable. run() selects a branch by id and casts the
 * target to the type that branch needs. Most branches make one call on the target, but several
 * hold their own logic: id 0 flushes marked custom keys to the metadata store, id 1 removes an
 * observer registration at most once, id 5 counts down a pending counter, id 6 recreates an
 * activity through a reflective path on older Android releases, id 7 continues a side-sheet
 * settle, and id 25 emits lifecycle pause and stop events. Any id outside 0 to 28 takes the else
 * branch. A mismatched target throws ClassCastException only when run() executes.
 */
package app.tasks

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.os.Build
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.lifecycle.F_2
import androidx.lifecycle.w_2

import appctx.AppContext
import compat.ContextHelper
import counting.PendingCounter
import dialogs.BackDialog
import endicons.ClearTextDelegate
import endicons.DropdownDelegate
import loaders.ContentLoader
import observers.PendingResult
import observers.Registration
import recreate.RecreateHelper
import recreate.RecreateLifecycleCallbacks
import runners.IndexedRunnable
import sheets.SettlingTracker
import userdata.UserDataHolder

import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.communicator.CommunicatorMessageImpl
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.my.target.a3_2
import com.my.target.bc
import com.my.target.common.MyTargetContentProvider
import com.my.target.common.views.StarsRatingView
import com.my.target.d9_2
import com.my.target.e3_2
import com.my.target.g5_2
import com.my.target.j3
import com.my.target.m0_2
import com.my.target.u9
import com.my.target.yb

import java.lang.reflect.Method
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

/** Runs one of several deferred actions on a single target, chosen by [id]. */
class ActionRunnable(
    val id: Int,
    val target: Any?,
) : Runnable {
    override fun run() {
        when (id) {
            0 -> writePendingKeys()

            1 -> {
                // The removed flag makes this idempotent: a second run on the same registration
                // does nothing, and the callback hears about the removal before the registration
                // leaves its owner's collection.
                val registration = target as Registration
                if (!registration.removed) {
                    val callback = registration.callback
                    if (callback != null) {
                        callback.onRemoved(registration.key)
                    }
                    registration.owner.registrations.remove(registration)
                    registration.removed = true
                }
            }

            // Completes the pending result with a null value.
            2 -> (target as PendingResult).complete(null)

            3 -> (target as ContentLoader).refresh()

            4 -> {
                //show keyboard
                val view = target as View
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                ContextHelper.getSystemService(view.context, InputMethodManager::class.java).showSoftInput(view, 1)
            }

            5 -> decrementAndFinish(target)

            6 -> {
                val activity = target as Activity
                // An activity that is already finishing is left alone.
                if (!activity.isFinishing) {
                    val handler: Handler = RecreateHelper.mainHandler
                    val relaunchMethod: Method? = RecreateHelper.relaunchMethod
                    val sdk = Build.VERSION.SDK_INT
                    // On API 28 and above the platform recreate is used directly.
                    if (sdk >= 28) {
                        activity.recreate()
                    } else {
                        // On 26 and 27 the reflective relaunch method is required, and on every
                        // release a stop method or its fallback is; e.g. sdk 26 with no relaunch
                        // method fails the first clause and drops to the plain recreate below.
                        if ((sdk != 26 && sdk != 27 || relaunchMethod != null) &&
                            (RecreateHelper.stopMethod != null || RecreateHelper.stopMethodFallback != null)
                        ) {
                            try {
                                // Token and activity thread are read reflectively; if either is
                                // null, control falls through to the plain recreate.
                                val token = RecreateHelper.tokenField.get(activity)
                                if (token != null) {
                                    val activityThread = RecreateHelper.activityThreadField.get(activity)
                                    if (activityThread != null) {
                                        val application: Application = activity.application
                                        // Callbacks are registered and a runnable carrying the
                                        // token is posted before recreation starts, so they are in
                                        // place when the new instance appears.
                                        val callbacks = RecreateLifecycleCallbacks(activity)
                                        application.registerActivityLifecycleCallbacks(callbacks)
                                        handler.post(IndexedRunnable(callbacks, false, token, 2))
                                        val needsRelaunch = sdk == 26 || sdk == 27
                                        try {
                                            if (needsRelaunch) {
                                                // The outer condition guarantees relaunchMethod is
                                                // non-null on 26 and 27, so the !! cannot throw
                                                // here.
                                                relaunchMethod!!.invoke(
                                                    activityThread,
                                                    token, null, null, 0, false, null, null, false, false
                                                )
                                            } else {
                                                activity.recreate()
                                            }
                                        } finally {
                                            // Posted in finally so it is queued even when the
                                            // relaunch or recreate throws.
                                            handler.post(IndexedRunnable(application, false, callbacks, 3))
                                        }
                                        // Returning skips the fallback recreate, so a successful
                                        // reflective path recreates only once.
                                        return
                                    }
                                }
                            } catch (e: Throwable) {
                                // falls back to a plain recreate below
                            }
                        }
                        activity.recreate()
                    }
                }
            }

            7 -> {
                val tracker = target as SettlingTracker
                // Clearing the flag lets a later settle request post this runnable again.
                tracker.settlingPosted = false
                val behavior = tracker.behavior as SideSheetBehavior<*>
                val dragHelper: androidx.customview.widget.h_2? = behavior.i
                // If behavior.i exists and its g() returns true, settling continues toward
                // targetState; otherwise r is called with targetState only when behavior.h equals
                // 2.
                if (dragHelper != null && dragHelper.g()) {
                    tracker.continueSettling(tracker.targetState)
                } else if (behavior.h == 2) {
                    behavior.r(tracker.targetState)
                }
            }

            8 -> (target as ClearTextDelegate).animateIcon(true)

            9 -> {
                val dropdown = target as DropdownDelegate
                // The icon state and the popupShown flag are both taken from the popup's current
                // visibility, so they stay in step.
                val isShown = dropdown.autoCompleteView.isPopupShowing
                dropdown.setIconChecked(isShown)
                dropdown.popupShown = isShown
            }

            10 -> (target as TextInputLayout).e.requestLayout()

            11 -> {
                val backDialog: Dialog = target as BackDialog
                backDialog.show()
            }

            12 -> (target as a3_2).b()

            13 -> (target as bc).b()

            14 -> (target as d9_2).e()

            15 -> (target as e3_2).g()

            16 -> (target as e3_2.b_2).d()

            17 -> (target as g5_2).q()

            18 -> (target as j3).a()

            19 -> (target as m0_2).c()

            20 -> (target as u9).b()

            21 -> (target as yb).a()

            22 -> (target as MyTargetContentProvider).a()

            23 -> {
                // Duration 0 is Toast.LENGTH_SHORT; the toast uses the application context from
                // AppContext, not an activity.
                val message = target as String?
                Toast.makeText(AppContext.get(), "=:" + message, 0).show()
            }

            24 -> (target as StarsRatingView).a()

            25 -> {
                val owner = target as F_2
                val registry: w_2 = owner.g
                // When owner.c is 0, d is set and ON_PAUSE is emitted; then, when owner.b is 0 and
                // d is set, ON_STOP follows and e is set, so ON_STOP only follows a pause flagged
                // in this or an earlier run.
                if (owner.c == 0) {
                    owner.d = true
                    registry.c(androidx.lifecycle.n_2.ON_PAUSE)
                }
                if (owner.b == 0 && owner.d) {
                    registry.c(androidx.lifecycle.n_2.ON_STOP)
                    owner.e = true
                }
            }

            26 -> AppLovinFullscreenActivity.a(target as AppLovinFullscreenActivity?)

            27 -> MessagingServiceImpl.d(target as CommunicatorMessageImpl?)

            28 -> MaxAdViewImpl.i(target as MaxAdViewImpl?)

            else -> MaxFullscreenAdImpl.i(target as MaxFullscreenAdImpl?) //29
        }
    }

    /** Writes the marked keys map to the metadata store and clears its mark. */
    @Suppress("UNCHECKED_CAST")
    private fun writePendingKeys() {
        // pendingWrite is cleared first, so a new write can be scheduled while this one is still
        // running.
        val wr = target as KeysMapHolder
        (wr.pendingWrite as AtomicReference<Any?>).set(null)
        var defs: Map<String, String>? = null
        // Reading the keys and clearing the mark happen under one lock, so concurrent updates
        // cannot be lost between the two steps; the map itself stays in place, only unmarked.
        synchronized(wr) {
            if ((wr.keysRef as AtomicMarkableReference<KeysMap?>).isMarked) {
                defs = ((wr.keysRef as AtomicMarkableReference<KeysMap?>).reference as KeysMap).getKeys()
                val keysRef = wr.keysRef as AtomicMarkableReference<KeysMap?>
                keysRef.set(keysRef.reference as KeysMap?, false)
            }
        }
        // The disk write happens outside the lock; when nothing was marked, defs stays null and
        // nothing is written.
        defs?.let {
            val analyticsConnector = wr.owner as UserDataHolder
            (analyticsConnector.metadataStore as MetadataStore).writeKeyData(
                analyticsConnector.sessionId as String?,
                it,
                wr.isInternal
            )
        }
    }

    /** Counts down one pending item; finishes at zero and fails if the count goes negative. */
    private fun decrementAndFinish(target: Any?) {
        // Runs under the counter's lock and does nothing once the counter is closed.
        val counter = target as PendingCounter
        synchronized(counter.lock) {
            if (!counter.closed) {
                counter.pendingCount -= 1L
                val remaining = counter.pendingCount
                // For example, a count of 2 drops to 1 and returns, 1 drops to 0 and finishes, and
                // 0 drops to -1 and fails with IllegalStateException.
                if (remaining > 0L) {
                    return
                }
                if (remaining < 0L) {
                    counter.fail(IllegalStateException())
                    return
                }
                counter.finish()
            }
        }
    }
}
