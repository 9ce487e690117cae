/*
 * Closed set of four logging priority objects; Logger.log defaults to Debug.
 */
package com.prilazo.alto.service.arch.logger

sealed class Level {
    object Debug : Level()
    object Info : Level()
    object Warning : Level()
    object Error : Level()
}
