/*
 * Holds the result of an operation as either a failure or a success. map and flatMap act only on
 * Right and pass a Left through unchanged, and getOrNull drops the failure.
 */
package com.prilazo.alto.service.domain.common.entities

/**
 * The result of an operation: Left holds its failure, Right its success.
 */
sealed class Either<out L, out R> {
    data class Left<out L>(val failure: L) : Either<L, Nothing>()

    data class Right<out R>(val success: R) : Either<Nothing, R>()

    /**
     * fold suspends, so either branch may call suspending code; both branches must return the same
     * T.
     */
    suspend fun <T> fold(onLeft: suspend (L) -> T, onRight: suspend (R) -> T): T = when (this) {
        is Left -> onLeft(failure)
        is Right -> onRight(success)
    }
}

inline fun <R, T> Either<Failure, R>.map(transform: (R) -> T): Either<Failure, T> = when (this) {
    is Either.Left -> this
    is Either.Right -> Either.Right(transform(success))
}

inline fun <R, T> Either<Failure, R>.flatMap(transform: (R) -> Either<Failure, T>): Either<Failure, T> = when (this) {
    is Either.Left -> this
    is Either.Right -> transform(success)
}

fun <R> Either<*, R>.getOrNull(): R? = (this as? Either.Right)?.success
