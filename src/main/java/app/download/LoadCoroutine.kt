/*
 * Runs as a resumable state machine that fetches download info from the client's repository, then
 * either downloads the described file or passes the failure to FileDownloader.handleError. label
 * records the next step. Each suspending call sets it first, so a later resume through
 * invokeSuspend re-enters the right branch with that call's outcome in result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.download

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class LoadCoroutine(
    val client: FileDownloader,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return LoadCoroutine(client, completion as Continuation<Any?>)
    }

    /**
     * invoke always builds a fresh instance through create, so each run starts at label 0 with its
     * own state.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        return (create(scope, completion) as LoadCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // r holds the previous step's value: on resume it is the value delivered to invokeSuspend,
        // and when fetch returns without suspending, the loop continues with r set directly.
        var r: Any? = result.getOrNull()
        while (true) {
            when (this.label) {
                0 -> {
                    result.throwOnFailure()
                    this.label = 1
                    r = client.repository.fetch(null, this)
                    if (r !== COROUTINE_SUSPENDED) {
                        continue
                    }
                    return COROUTINE_SUSPENDED
                }
                1 -> {
                    result.throwOnFailure()
                    val loaded = r
                    if (loaded is Success<*>) {
                        // Download the file described by the loaded info
                        val info = loaded.value as DownloadInfo
                        this.label = 2
                        val file = info.file
                        // The file's name serves as both the request id and the target name.
                        val downloaded = client.download(DownloadRequest(file.name, file.url), info.file.name, this)
                        if (downloaded !== COROUTINE_SUSPENDED) {
                            continue
                        }
                        return COROUTINE_SUSPENDED
                    } else if (loaded is Failure) {
                        val error = loaded.value
                        this.label = 3
                        if (FileDownloader.handleError(this.client, error, this) !== COROUTINE_SUSPENDED) {
                            continue
                        }
                        return COROUTINE_SUSPENDED
                    } else {
                        throw ResultHelper(0)
                    }
                }
                // Download and error handling end the same way, and the values they return are
                // ignored.
                2, 3 -> {
                    result.throwOnFailure()
                    return Unit
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
    }

}
