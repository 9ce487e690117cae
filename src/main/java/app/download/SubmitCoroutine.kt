/*
 * Starts one download from a DownloadConfig as a two-state resumable task. State 0 builds the
 * request and calls the client's download, and state 1 only rethrows a failed resume result and
 * finishes. Setting label to 1 before the call lets a suspended download resume into the finishing
 * branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.download

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class SubmitCoroutine(
    val client: FileDownloader,
    val config: DownloadConfig,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SubmitCoroutine(client, config, completion as Continuation<Any?>)
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        return (create(scope, completion) as SubmitCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (this.label) {
            0 -> {
                result.throwOnFailure()
                // The request id is the current time in milliseconds
                val request = DownloadRequest(System.currentTimeMillis().toString(), config.url)
                this.label = 1
                // config.name is passed to download as the target name, separate from the id.
                if (client.download(request, config.name, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                Unit
            }
            1 -> {
                result.throwOnFailure()
                Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

}
