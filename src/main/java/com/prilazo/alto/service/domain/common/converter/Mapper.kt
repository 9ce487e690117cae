/*
 * Converts F to T, and converts a list element by element, keeping the order.
 */
package com.prilazo.alto.service.domain.common.converter

abstract class Mapper<F, T> {
    abstract fun map(from: F): T

    fun map(from: List<F>): List<T> = from.map { map(it) }
}
