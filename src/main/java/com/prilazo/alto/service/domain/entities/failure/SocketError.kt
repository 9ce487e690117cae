/*
 * Wraps a caught Throwable so it can travel as a feature failure.
 */
package com.prilazo.alto.service.domain.entities.failure

import com.prilazo.alto.service.domain.common.entities.Failure

class SocketError(val exception: Throwable): Failure.FeatureFailure()
