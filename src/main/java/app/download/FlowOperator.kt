/*
 * Implements one FlowCollector whose behavior depends on kind, with the untyped slots first,
 * second and third cast differently for each kind. Kind 0 handles a loaded download result:
 * failures are logged and reported to the downloader, a finished file goes to DoneCoroutine on the
 * main dispatcher, and a file name is copied. Kind 1 skips repeated values, kind 2 drops leading
 * values while a predicate holds, and every other kind emits downstream inside a fixed context
 * without redispatching.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.download

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.withContext

internal class FlowOperator(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : FlowCollector<Any?> {

    // Emits to the downstream collector inside the given context without dispatching
    constructor(downstream: FlowCollector<Any?>, emitContext: CoroutineContext) : this(
        emitContext,
        threadContextElements(emitContext),
        run<suspend (Any?) -> Unit> { { downstream.emit(it) } },
        3
    )

    /**
     * Every kind other than 0, 1 and 2, including the 3 set by the secondary constructor, reaches
     * the last branch, which applies first as the context, with second as its thread-context
     * elements, and runs the stored lambda on the value.
     */
    override suspend fun emit(value: Any?) {
        when (this.kind) {
            0 -> {
                val loaded = value
                val downloader = second as FileDownloader
                val logger = first as Logger?
                if (loaded is Failure) {
                    if (logger != null) {
                        val error = loaded.value
                        if (error is IoFailure) {
                            val cause = error.cause
                            logger.log(cause.message, Severity.ERROR, cause)
                        } else if (error is HttpFailure) {
                            val cause = error.cause
                            logger.log(cause.message, Severity.ERROR, cause)
                        } else if (error is ParseFailure) {
                            val cause = error.cause
                            logger.log(cause.message, Severity.ERROR, cause)
                        } else if (error !is CancelFailure) {
                            throw ResultHelper(0)
                        }
                        // Runs for every logged failure, so IO, HTTP and parse failures produce
                        // two entries (the cause's message, then the error's string), while a
                        // CancelFailure produces one.
                        logger.log(error.toString(), Severity.ERROR)
                    }
                    downloader.onFailure()
                } else if (loaded is Success<*>) {
                    val fileResult = loaded.value as FileResult
                    if (fileResult is FileDone) {
                        // Suspends emit until DoneCoroutine, run on the main dispatcher with the
                        // logger and the finished result, completes.
                        withContext(
                            Dispatchers.Main,
                            DoneCoroutine(logger, fileResult, null) as suspend CoroutineScope.() -> Any?
                        )
                    } else {
                        if (fileResult !is FileName) {
                            throw ResultHelper(0)
                        }
                        downloader.copyFile(fileResult.name, third as String)
                    }
                } else {
                    throw ResultHelper(0)
                }
            }
            1 -> {
                // Forwards only values that differ from the previous one
                val previous = second as Ref.ObjectRef<Any?>
                val last = previous.element
                // NULL means nothing has been emitted yet, so the first value always passes; for
                // example 1, 1, 2, 1 forwards 1, 2, 1.
                if (last === NULL || last != value) {
                    previous.element = value
                    (third as FlowCollector<Any?>).emit(value)
                }
            }
            2 -> {
                // Drops values while the predicate holds, then forwards all of them
                val matched = first as Ref.BooleanRef
                if (matched.element) {
                    (second as FlowCollector<Any?>).emit(value)
                } else {
                    // After the first false, matched stays true, so the predicate is never called
                    // again.
                    if ((third as suspend (Any?) -> Boolean)(value)) {
                        return
                    }
                    matched.element = true
                    (second as FlowCollector<Any?>).emit(value)
                }
            }
            else -> withContextUndispatched(
                first as CoroutineContext,
                value,
                second as Any,
                third as suspend (Any?) -> Unit
            )
        }
    }

}
