package com.prilazo.alto.service.data.remote.entities.common

/**
 * The fields every server answer carries: code 1 marks an error told by message. It is not
 * serializable itself: each answer declares and names these fields, and the no-argument
 * constructor is the one its serializer calls.
 */
abstract class BaseResponse() {
    abstract val code: Int
    abstract val message: String

    @Suppress("UNUSED_PARAMETER")
    constructor(code: Int, message: String) : this()
}
