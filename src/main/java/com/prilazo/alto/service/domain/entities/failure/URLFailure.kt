/*
 * Stateless singleton failure; it carries no details, so every use is the same instance.
 */
package com.prilazo.alto.service.domain.entities.failure

import com.prilazo.alto.service.domain.common.entities.Failure

object URLFailure: Failure.FeatureFailure()
