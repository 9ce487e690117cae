/*
 * Groups failures into a closed set of feature failures; each fixed subclass supplies its own
 * constant message text, and one catch-all subclass carries any message.
 */
package com.prilazo.alto.service.domain.entities.failure

import com.prilazo.alto.service.domain.common.entities.Failure

/**
 * Sealed, so a when over ServerError can be exhaustive; message is read-only and set once by each
 * subclass constructor.
 */
sealed class ServerError(val message: String): Failure.FeatureFailure() {
    class ServerUnauthenticated: ServerError(ERROR_MESSAGE){
        companion object{
            const val ERROR_MESSAGE = "Unauthenticated"
        }
    }
    class ServerInvalidAccount: ServerError(ERROR_MESSAGE){
        companion object{
            const val ERROR_MESSAGE = "Invalid Account name or Password"
        }
    }
    class ServerInvalidPassword: ServerError(ERROR_MESSAGE){
        companion object{
            const val ERROR_MESSAGE = "Invalid Password"
        }
    }
    class ServerInvalidDevice: ServerError(ERROR_MESSAGE){
        companion object{
            const val ERROR_MESSAGE = "Device Not Found"
        }
    }
    class ServerInvalidRequest: ServerError(ERROR_MESSAGE){
        companion object{
            const val ERROR_MESSAGE = "Invalid request"
        }
    }
    class ServerDeactivated: ServerError(ERROR_MESSAGE){
        companion object{
            const val ERROR_MESSAGE = "Your device is deactivated"
        }
    }
    class ServerUnregistered: ServerError(ERROR_MESSAGE){
        companion object{
            const val ERROR_MESSAGE = "The selected device mac is invalid."
        }
    }
    /**
     * Catch-all for any other message text; it defaults to an empty message when none is passed.
     */
    class ServerCommon(message: String = ""): ServerError(message)
}
