package coroutine

import kotlinx.coroutines.CoroutineScope

// Wraps a suspending one-argument block into a scope block that calls it with the given value.
internal fun <T, R> invokeSuspending(block: suspend (T) -> R, value: T): suspend CoroutineScope.() -> R = {
    block(value)
}
