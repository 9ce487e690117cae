/*
 * Returns a value chosen by an integer id from eleven numbered cases and a fallback. Each case
 * casts the single stored arg to the type it expects and builds or looks up one object from it. A
 * wrong arg type for the id fails with ClassCastException when invoke runs, not at construction.
 * Cases 0 and 2 nest further IndexedFunction objects.
 */
package app.service.factory

import app.collection.ItemSource
import app.firmware.data.IndexedFunction
import app.logging.FileLoggerFactory
import app.network.module.NetworkModule
import app.observer.FailureObserver
import app.observer.ScopedFailureObserver
import app.power.WakeManager
import app.result.Outcomes
import app.ui.FailureHost
import android.content.Context
import android.net.ConnectivityManager
import android.os.PowerManager

import H5.l_2
import J5.U_2
import J5.V_2
import g.i
import l.R0
import net.syrovel.NetworkMonitor

// Function object whose result is chosen by [id]
class ProviderFactory(val id: Int, val arg: Any) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (id) {
        0 -> {
            // The same arg is passed on as IndexedFunction(1, polymorphic), so the descriptor's
            // inner function receives it too.
            val polymorphic = arg as F5.e_2
            H5.b_2(
                Outcomes.buildDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    H5.c_2.d,
                    arrayOf<H5.g_2>(),
                    IndexedFunction(1, polymorphic)
                ),
                polymorphic.a
            )
        }

        1 -> V_2.d(arg as H5.h, (arg as H5.h).j)

        2 -> Outcomes.buildDescriptor("kotlin.Unit", l_2.g, arrayOf<H5.g_2>(), IndexedFunction(3, arg as U_2))

        3 -> {
            val module = arg as NetworkModule
            val json = module.json
            x6.a_2(module.contentType, R0(json))
        }

        4 -> {
            val activity = arg as i
            activity.reportFullyDrawn()
            // This case runs only for its side effect and always returns null.
            null
        }

        5 -> C.b_2.b(arg as Context, PowerManager::class.java)

        // If the manager holds no PowerManager, the safe call yields null instead of a wake lock.
        6 -> (arg as WakeManager).powerManager?.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK,
            "wake_manager"
        )

        7 -> Z4.i.K((arg as ItemSource).items)

        8 -> {
            val host = arg as FailureHost
            ScopedFailureObserver(host, host::handleFailure)
        }

        9 -> FailureObserver(arg as (Any?) -> Unit)

        10 -> ((arg as NetworkMonitor).context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)

        else -> {
            // Every id outside 0 to 10 lands here, negatives included, so arg must then be a
            // FileLoggerFactory whose config a and b are copied.
            F2.b_2()
                .apply {
                    F2.c_2.e()
                    c = true
                    (arg as FileLoggerFactory).config.let { a = it.a; b = it.b }
                }
        }
    }
}
