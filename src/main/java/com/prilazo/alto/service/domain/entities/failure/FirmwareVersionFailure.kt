/*
 * A single stateless failure value, shared as one object instance.
 */
package com.prilazo.alto.service.domain.entities.failure

import com.prilazo.alto.service.domain.common.entities.Failure

object FirmwareVersionFailure: Failure.FeatureFailure()
