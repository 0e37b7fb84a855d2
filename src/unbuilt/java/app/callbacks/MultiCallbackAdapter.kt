/*
 * Implements ten callback interfaces in one class, with kind choosing the branch in notifyListener
 * for transition events, in the constructor property for extractor lookup and in apply for record
 * conversion. The other methods ignore kind: get builds a video frame processor factory by
 * reflection, a always answers false, and convert, create, onSuccess, onComplete and
 * onSdkInitialized each forward to one fixed call or log one message. Nothing checks kind at
 * construction, so any int is accepted and unmatched values fall to the else branch of each when.
 */
package app.callbacks

import androidx.transition.Transition
import app.components.InstanceFactory
import app.container.DependencyContainer
import app.debug.DebugSettings
import app.extractor.Extractor
import app.function.ResultFunction
import app.mapping.ValueConverter
import app.provider.ValueProvider
import app.support.Logger
import app.tasks.ActionRunnable
import app.threads.MainThread
import app.util.AppUtils
import app.video.FrameProcessorFactory
import com.applovin.impl.d3_2
import com.applovin.impl.k3_2
import com.applovin.impl.m3_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.u2_2
import com.applovin.impl.y4
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinkRegistrar
import java.lang.reflect.Constructor

/**
 * Callback adapter whose behaviour for each interface is picked by [kind].
 */
class MultiCallbackAdapter(@JvmField val kind: Int) :
    AdapterCallback,
    k3_2.a_2,
    ValueProvider,
    ValueConverter,
    InstanceFactory,
    ResultFunction,
    OnSuccessListener<Any>,
    OnCompleteListener<Any>,
    Transition.TransitionNotification,
    AppLovinSdk.SdkInitializationListener {
    /**
     * The builder class is found by name at run time, and every failure inside the try, including
     * a missing class, constructor or build method or a failed cast, is rethrown as
     * IllegalStateException wrapping the cause.
     */
    override fun get(): FrameProcessorFactory {
        try {
            val builderClass =
                Class.forName("androidx.media3.effect.DefaultVideoFrameProcessor\$Factory\$Builder")
            val builder = builderClass.getConstructor().newInstance()
            val factory = builderClass.getMethod("build").invoke(builder)
            return factory as FrameProcessorFactory
        } catch (e: Exception) {
            throw IllegalStateException(e)
        }
    }

    /**
     * Always returns false, whatever the five arguments are.
     */
    override fun a(first: Int, second: Int, third: Int, fourth: Int, fifth: Int): Boolean {
        return false
    }

    override fun onSdkInitialized(sdkConfiguration: AppLovinSdkConfiguration) {
        AppUtils.logEvent("max", "sdk", null, "loaded")
    }

    override fun notifyListener(
        listener: Transition.TransitionListener,
        transition: Transition,
        isReverse: Boolean
    ) {
        // Kinds 11 to 14 map to start, end, cancel and pause, and every other kind delivers
        // resume; only start and end pass isReverse.
        when (kind) {
            11 -> listener.onTransitionStart(transition, isReverse)
            12 -> listener.onTransitionEnd(transition, isReverse)
            13 -> listener.onTransitionCancel(transition)
            14 -> listener.onTransitionPause(transition)
            else -> listener.onTransitionResume(
                transition
            )
        }
    }

    override fun convert(value: Any?): Any? {
        // A value that is neither null nor a Long fails at this cast before reaching m3_2.c.
        return m3_2.c(value as Long?)
    }

    override fun onComplete(task: Task<Any>) {
        val settings = DebugSettings.instance
        // The message is built before the logging check, and posting it to the main thread handler
        // runs the ActionRunnable later, not inside this callback.
        val message = "firebase init: " + task.isSuccessful
        if (settings.isLoggingEnabled()) {
            val runnable = ActionRunnable(23, message)
            MainThread.handler.post(runnable)
        }
    }

    override fun create(container: DependencyContainer): Any? {
        return FirebaseDynamicLinkRegistrar.a(container)
    }

    override fun onSuccess(result: Any?) {
        // A non-String result fails the cast, and a null one is printed as "null".
        Logger.info("Starting InAppMessaging runtime with Installation ID " + (result as String?))
    }

    /**
     * Gets the constructor of the extractor class. Returns null when the FLAC library is not available.
     */
    val constructor: Constructor<out Extractor>?
        get() {
            val extractorClass: Class<out Extractor>
            var constructor: Constructor<out Extractor>? = null
            // Kind 3 returns null when FlacLibrary reports it is unavailable; every other kind
            // returns the no-argument constructor of MidiExtractor. Missing classes or methods
            // throw rather than yield null.
            when (kind) {
                3 -> {
                    // Comparing with true means a null or non-Boolean result counts as
                    // unavailable.
                    if (true == Class.forName("androidx.media3.decoder.flac.FlacLibrary")
                            .getMethod("isAvailable")
                            .invoke(null)
                    ) {
                        extractorClass = Class.forName("androidx.media3.decoder.flac.FlacExtractor")
                            .asSubclass(Extractor::class.java)
                        // The FLAC extractor is looked up by its constructor that takes one
                        // primitive int.
                        constructor = extractorClass.getConstructor(Int::class.javaPrimitiveType)
                    }
                }

                else -> {
                    extractorClass = Class.forName("androidx.media3.decoder.midi.MidiExtractor")
                        .asSubclass(Extractor::class.java)
                    constructor = extractorClass.getConstructor()
                }
            }
            return constructor
        }

    override fun apply(value: Any?): Any? {
        val responseRecord = value as y4
        // Kinds 17 and 19 to 28 each pick one converter, while 18 and every other unmatched kind
        // go to u2_2.v.
        return when (kind) {
            17 -> d3_2.i(
                responseRecord
            )

            19 -> com.applovin.impl.sdk.ad.b_2.O(
                responseRecord
            )

            20 -> com.applovin.impl.sdk.ad.b_2.J(
                responseRecord
            )

            21 -> com.applovin.impl.sdk.ad.b_2.P(
                responseRecord
            )

            22 -> com.applovin.impl.sdk.ad.b_2.I(
                responseRecord
            )

            23 -> com.applovin.impl.sdk.ad.b_2.B(
                responseRecord
            )

            24 -> com.applovin.impl.sdk.ad.b_2.u(
                responseRecord
            )

            25 -> com.applovin.impl.sdk.ad.b_2.z(
                responseRecord
            )

            26 -> AppLovinNativeAdImpl.u(
                responseRecord
            )

            27 -> u2_2.t(
                responseRecord
            )

            28 -> u2_2.w(
                responseRecord
            )

            else -> u2_2.v(
                responseRecord
            )
        }
    }
}
