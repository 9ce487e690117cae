/*
 * Turns Retrofit calls into an Either. call runs the request and maps a successful non-null body
 * to Right. A failed response, a null body, error code 1 or a thrown exception becomes a Failure
 * in Left.
 */
package com.prilazo.alto.service.data.common.util

import com.prilazo.alto.service.data.remote.entities.common.BaseResponse
import com.prilazo.alto.service.domain.common.entities.Either
import com.prilazo.alto.service.domain.common.entities.Either.Left
import com.prilazo.alto.service.domain.common.entities.Either.Right
import com.prilazo.alto.service.domain.common.entities.Failure
import com.prilazo.alto.service.domain.entities.failure.ServerError
import com.prilazo.alto.service.domain.entities.failure.URLFailure
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import retrofit2.Response

suspend inline fun <T> call(function: suspend () -> Response<T>): Either<Failure, T> {
    return try {
        val response = function()
        if (response.isSuccessful) {
            val data = response.body()
            if (data != null) {
                // A BaseResponse with code 1 reports an error inside a successful HTTP response,
                // so it is mapped through parseError by its message.
                if (data is BaseResponse && data.code == 1) {
                    parseError(data)
                } else {
                    Right(data)
                }
            } else {
                Left(ServerError.ServerCommon())
            }
        } else {
            Left(ServerError.ServerCommon())
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the calling coroutine still stops instead of receiving a
        // Left.
        throw e
    } catch (e: Throwable) {
        println(e.message)
        handleException(e)
    }
}

fun <T> handleException(throwable: Throwable): Either<Failure, T> {
    // An unknown host gives URLFailure, and every other throwable is wrapped in Failure.Common.
    return if (throwable is UnknownHostException) {
        Left(URLFailure)
    } else {
        Left(Failure.Common(throwable))
    }
}

@JvmName("handleThrowable")
fun <T> Throwable.handleException(): Either<Failure, T> = handleException(this)

fun parseError(data: BaseResponse): Left<ServerError> {
    // Only these exact message texts map to specific errors. Any other text, even a slightly
    // different wording, becomes ServerCommon carrying the message.
    return when (data.message) {
        "Invalid request" -> Left(ServerError.ServerInvalidRequest())
        "Invalid Account name or Password" -> Left(ServerError.ServerInvalidAccount())
        "Invalid Password" -> Left(ServerError.ServerInvalidPassword())
        "Device Not Found" -> Left(ServerError.ServerInvalidDevice())
        "The selected device mac is invalid." -> Left(ServerError.ServerUnregistered())
        "Unauthenticated" -> Left(ServerError.ServerUnauthenticated())
        "Your device is deactivated" -> Left(ServerError.ServerDeactivated())
        else -> Left(ServerError.ServerCommon(data.message))
    }
}
