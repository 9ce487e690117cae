package app.firmware.core

import app.error.ServerFailure
import app.failure.FailureFactory
import app.network.RemoteCall
import app.network.model.ApiStatus
import app.result.ErrorOutcome
import app.result.Outcome
import app.result.SuccessOutcome
import kotlinx.coroutines.CancellationException

class SafeInvoker(val delegate: RemoteCall) {
    /**
     * Any Throwable but cancellation is printed and turned into a failure outcome instead of
     * propagating.
     */
    suspend fun runSafely(): Outcome = try {
        val result = delegate.call()
        when {
            result.a.b() -> {
                val body = result.b
                when {
                    // A successful call with no body still counts as a server failure.
                    body == null -> ErrorOutcome(ServerFailure())
                    // a body reporting status 1 is turned into a failure
                    body is ApiStatus && body.code() == 1 -> FailureFactory.fromStatus(body)
                    else -> SuccessOutcome(body)
                }
            }
            else -> ErrorOutcome(ServerFailure())
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        println(e.message)
        FailureFactory.fromThrowable(e)
    }
}
